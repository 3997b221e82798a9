package com.solviren.android.ace.nightmode;

import android.content.Context;
import android.content.res.Configuration;

import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;

import java.util.Calendar;

public class NightModeController implements LocationListener {

    public static interface NightModeChangeListener {
        void onNightModeChange();
    }

    /**
     * A move of more than 2 degrees in latitude or longitude from the geofence center triggers a
     * new sunrise or sunset calculation.
     */
    private static final float LAT_LON_DELTA_FOR_SIGNIFICANT_CHANGE = 2f;

    private Context mContext;
    private LocationService mLocationService;
    private NightUtil mNightUtil;
    private NightModeAlarm mNightModeAlarm;
    private Location mGeofenceCenterLocation;
    private NightModeChangeListener mNightModeChangeListener;
    private NightModeType mLastNightModeType;

    NightModeController(Context context, LocationService locationApi, NightUtil nightUtil,
                        NightModeType nightModeType, NightModeChangeListener nightModeChangeListener) {
        // The application context is kept so the alarm's receiver registration does not hold on to
        // a shorter-lived context.
        mContext = context.getApplicationContext();
        mLocationService = locationApi;
        mNightUtil = nightUtil;
        mNightModeChangeListener = nightModeChangeListener;
        // mLastNightModeType starts null, so this call always applies the first type and starts or
        // stops the alarm.
        updateNightModeType(nightModeType);
    }

    static void onAlarmFired(NightModeController controller) {
        controller.checkIfChangedToDayOrNight();
        controller.startAlarm();
    }

    /**
     * Switches night mode on or off to match whether it is currently night at the last known
     * location.
     */
    private void checkIfChangedToDayOrNight() {
        Location lastKnownLocation = mLocationService.getLastKnownLocation();

        if (isValidLocation(lastKnownLocation)) {
            boolean nightTime = !isDaytime(lastKnownLocation);
            ensureInCorrectModeForState(nightTime);
        }
    }

    private void createAlarm(Calendar alarmTime) {
        // An alarm for a different time is replaced; one for the same time is kept. stopAlarm also
        // removes this controller as a location listener, which startAlarm adds back after this
        // returns.
        if (isAlarmSet() && !mNightModeAlarm.getAlarmTime().equals(alarmTime)) {
            stopAlarm();
        }

        if (!isAlarmSet()) {
            mNightModeAlarm = new NightModeAlarm(mContext, alarmTime, new NightModeAlarm.NightModeAlarmListener() {
                @Override
                public void handleAlarm() {
                    onAlarmFired(NightModeController.this);
                }
            });
            mNightModeAlarm.startAlarm();
        }
    }

    /**
     * @param isNightTime Is it nightTime now.
     */
    private void ensureInCorrectModeForState(boolean isNightTime) {
        // Only a real change is stored and published, so repeated checks send no duplicate events.
        if (isNightTime && !NightModeKeeper.INSTANCE.isNightModeEnabled()) {
            setAndNotifyNightModeEnabled(true);
        } else if (NightModeKeeper.INSTANCE.isNightModeEnabled() && !isNightTime) {
            setAndNotifyNightModeEnabled(false);
        }
    }

    public static NightModeController initialize(Context context, LocationService locationApi,
                                                 NightModeType nightModeType, NightModeChangeListener nightModeChangeListener) {
        ParamUtil.validateParamsNotNull(context, locationApi, nightModeType, nightModeChangeListener);
        return new NightModeController(context, locationApi, NightUtil.get(), nightModeType, nightModeChangeListener);
    }

    private boolean isDaytime(Location location) {
        return !mNightUtil.isNight(location);
    }

    private boolean isValidLocation(Location location) {
        boolean validLocation = true;
        // A coordinate of exactly 0 counts as unknown, so points on the equator or prime meridian
        // are never used.
        if (location == null
                || location.getLatitude() == 0
                || location.getLongitude() == 0) {
            validLocation = false;
        }
        return validLocation;
    }

    private void setAndNotifyNightModeEnabled(boolean nightModeEnabled) {
        NightModeKeeper.INSTANCE.setNightModeEnabled(nightModeEnabled);

        ThemeChangePublicationService.publishNightChangedEvent();
        mNightModeChangeListener.onNightModeChange();
    }

    private boolean shouldCheckForNewAlarmTime(Location latestLocation) {
        boolean checkForNewFlag = false;
        // With no valid center yet, any valid location causes a new calculation.
        if (!isValidLocation(mGeofenceCenterLocation)) {
            checkForNewFlag = true;
        } else if (Math.abs(latestLocation.getLatitude() - mGeofenceCenterLocation.getLatitude())
                > LAT_LON_DELTA_FOR_SIGNIFICANT_CHANGE) {
            checkForNewFlag = true;
        } else if (Math.abs(latestLocation.getLongitude() - mGeofenceCenterLocation.getLongitude())
                > LAT_LON_DELTA_FOR_SIGNIFICANT_CHANGE) {
            checkForNewFlag = true;
        }
        return checkForNewFlag;
    }

    /**
     * Attempt to start the alarm that will be fired at the next change between day and night. If a
     * valid location is available, an alarm is created for the sunset time during the day or the
     * sunrise time during the night. Afterwards this registers for location updates, unless no
     * alarm time could be calculated.
     */
    private void startAlarm() {
        Location lastKnownLocation = mLocationService.getLastKnownLocation();

        if (isValidLocation(lastKnownLocation)) {
            mGeofenceCenterLocation = lastKnownLocation;
            Calendar alarmTime;
            if (isDaytime(lastKnownLocation)) {
                alarmTime = mNightUtil.getSunsetTimeByLocation(mGeofenceCenterLocation);
            } else {
                alarmTime = mNightUtil.getSunriseTimeByLocation(mGeofenceCenterLocation);
                // After sunset today's sunrise has passed, so the alarm goes a day later, about the
                // next sunrise; the check when it fires sets the mode and the following alarm.
                if (alarmTime != null && alarmTime.before(mNightUtil.getCurrentCalendar())) {
                    alarmTime.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            // Returning here skips adding the location listener, so no further location updates
            // arrive to retry.
            if (alarmTime == null) {
                /* No sunrise or sunset time
                 * could be calculated.
                 */
                return;
            } else {
                createAlarm(alarmTime);
            }
        }

        // Also reached when the last known location is invalid, so a later valid location can
        // start the alarm.
        mLocationService.addListener(this);
    }

    private void stopAlarm() {
        mLocationService.removeListener(this);
        if (isAlarmSet()) {
            mNightModeAlarm.stopAlarm();
            mNightModeAlarm = null;
        }
    }

    /**
     * Reads the system night mode setting and applies it, unless it is undefined.
     */
    private void updateNightModeToMatchSystemSetting() {
        // uiMode packs several fields; masking keeps only the night bits.
        Configuration configuration = mContext.getResources().getConfiguration();
        /*
         * Please see Configuration#uiMode
         */
        int nightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            boolean nightModeEnabled = nightMode == Configuration.UI_MODE_NIGHT_YES;
            ensureInCorrectModeForState(nightModeEnabled);
        }
    }

    /**
     * Brings the night mode in line with the current {@code NightModeType}.
     */
    public void checkForChangeInNightMode() {
        if (mLastNightModeType == NightModeType.AUTOMATIC) {
            checkIfChangedToDayOrNight();
        } else if (mLastNightModeType == NightModeType.SYSTEM_DEFAULT) {
            // State handled by the system setting so no need for alarms.
            updateNightModeToMatchSystemSetting();
        } else {
            // ON forces night mode, OFF forces day mode
            boolean isNightMode = (mLastNightModeType == NightModeType.ON);
            ensureInCorrectModeForState(isNightMode);
        }
    }

    @Override
    public void onLocationChange(Location location) {
        if (mLastNightModeType == NightModeType.AUTOMATIC) {
            if (isValidLocation(location) && shouldCheckForNewAlarmTime(location)) {
                // startAlarm moves the geofence center to the last known location, which may
                // differ from the location passed in here.
                startAlarm();
                checkForChangeInNightMode();
            }
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("registered for location change when not in automatic mode"));
        }
    }

    @Override
    public void onGpsSignalAcquisition() {
        // We don't care about this event
    }

    @Override
    public void onGpsSignalLoss() {
        // We don't care about this event
    }

    public void onPause() {
        stopAlarm();
    }

    public void onResume() {
        // Mode is corrected first, then the alarm for the next transition is scheduled.
        checkForChangeInNightMode();

        if (mLastNightModeType == NightModeType.AUTOMATIC) {
            startAlarm();
        }
    }

    /**
     * Important: if the night mode type hasn't changed, this does nothing.
     */
    public void updateNightModeType(NightModeType nightModeType) {
        if (nightModeType != mLastNightModeType) {
            mLastNightModeType = nightModeType;

            checkForChangeInNightMode();

            if (nightModeType == NightModeType.AUTOMATIC) {
                startAlarm();
            } else {
                stopAlarm();
            }
        }
    }

    private boolean isAlarmSet() {
        return mNightModeAlarm != null;
    }

    public NightModeAlarm getAlarm() {
        return mNightModeAlarm;
    }
}
