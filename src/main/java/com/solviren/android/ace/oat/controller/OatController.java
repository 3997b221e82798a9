package com.solviren.android.ace.oat.controller;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;

import com.solviren.android.ace.oat.dataclient.OatDatabaseClient;
import com.solviren.android.ace.oat.model.OatConfiguration;
import com.solviren.android.ace.oat.receivers.ActiveUpdateAlarmReceiver;
import com.solviren.android.ace.oat.receivers.LocationUpdateReceiver;
import com.solviren.android.ace.oat.service.OatConfigurationLoader;
import com.solviren.android.ace.oat.service.OatLocationCache;
import com.solviren.android.common.oat.model.TrackingLocation;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.PackageUtil;

/**
 * Runs the OAT location trace: passive location updates go into the location cache while tracking
 * is enabled, an alarm asks for an active update when none came for the configured time, and a low
 * battery stops both until the battery is fine again.
 */
public class OatController {

    static final String EXTRA_IS_ACTIVE_LOCATION_UPDATE = "intent_extra_is_active_location_update";

    private static final int DEFAULT_MINIMUM_UPDATE_TIME_ELAPSED_MILLIS = 60000;
    private static final double DEFAULT_MINIMUM_UPDATE_DISTANCE_METERS = 50;
    private static final int DEFAULT_MAXIMUM_TIME_BETWEEN_UPDATES_MILLIS = 15 * 60000;

    private static OatController sInstance;

    private final Context mContext;
    private final OatConfigurationLoader mConfigLoader;
    private final OatLocationCache mLocationCache;
    private boolean mBatteryLow;

    public static synchronized OatController get(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            sInstance = new OatController(appContext, OatConfigurationLoader.get(appContext),
                    new OatLocationCache(appContext, new OatDatabaseClient(appContext)));
        }
        return sInstance;
    }

    OatController(Context context, OatConfigurationLoader configLoader, OatLocationCache locationCache) {
        mContext = context;
        mConfigLoader = configLoader;
        mLocationCache = locationCache;
        mLocationCache.initialize();
        updateLocationListening();
    }

    public synchronized void handleLocationUpdateReceived(Location location) {
        if (location == null || mBatteryLow || !isTrackingEnabled()) {
            return;
        }
        mLocationCache.offerLocation(new TrackingLocation(location,
                PackageUtil.getAppVersionCode(mContext), Build.VERSION.SDK_INT));
        scheduleActiveUpdateAlarm();
    }

    public synchronized void handleBatteryLevelChange(boolean isLowBattery) {
        mBatteryLow = isLowBattery;
        updateLocationListening();
    }

    /**
     * No location came for the configured time: ask for one active update, which the passive
     * updates then carry to the cache.
     */
    public synchronized void handleActiveUpdateAlarm() {
        OatConfiguration configuration = mConfigLoader.getCurrentConfiguration();
        if (mBatteryLow || configuration == null || !configuration.isTrackingEnabled()
                || !configuration.isActiveLocationUpdatingEnabled() || !hasLocationPermission()) {
            return;
        }
        getLocationManager().requestSingleUpdate(LocationManager.GPS_PROVIDER,
                locationUpdateIntent(true));
        scheduleActiveUpdateAlarm();
    }

    private boolean isTrackingEnabled() {
        OatConfiguration configuration = mConfigLoader.getCurrentConfiguration();
        return configuration != null && configuration.isTrackingEnabled();
    }

    private void updateLocationListening() {
        LocationManager locationManager = getLocationManager();
        PendingIntent passiveIntent = locationUpdateIntent(false);
        if (mBatteryLow || !isTrackingEnabled() || !hasLocationPermission()) {
            locationManager.removeUpdates(passiveIntent);
            getAlarmManager().cancel(activeUpdateAlarmIntent());
            return;
        }
        OatConfiguration configuration = mConfigLoader.getCurrentConfiguration();
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                configuration.getMinimumUpdateTimeElapsed(DEFAULT_MINIMUM_UPDATE_TIME_ELAPSED_MILLIS),
                (float) configuration.getMinimumUpdateDistance(DEFAULT_MINIMUM_UPDATE_DISTANCE_METERS),
                passiveIntent);
        scheduleActiveUpdateAlarm();
    }

    private void scheduleActiveUpdateAlarm() {
        OatConfiguration configuration = mConfigLoader.getCurrentConfiguration();
        if (configuration == null || !configuration.isActiveLocationUpdatingEnabled()) {
            return;
        }
        getAlarmManager().set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime()
                        + configuration.getMaximumTimeBetweenUpdates(DEFAULT_MAXIMUM_TIME_BETWEEN_UPDATES_MILLIS),
                activeUpdateAlarmIntent());
    }

    private PendingIntent locationUpdateIntent(boolean activeUpdate) {
        Intent intent = new Intent(mContext, LocationUpdateReceiver.class)
                .putExtra(EXTRA_IS_ACTIVE_LOCATION_UPDATE, activeUpdate);
        return PendingIntent.getBroadcast(mContext, activeUpdate ? 1 : 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | DeprecationUtil.pendingIntentFlagMutable());
    }

    private PendingIntent activeUpdateAlarmIntent() {
        return PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, ActiveUpdateAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | DeprecationUtil.pendingIntentFlagImmutable());
    }

    private boolean hasLocationPermission() {
        return mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private AlarmManager getAlarmManager() {
        return (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

}
