package com.solviren.tracking.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import com.solviren.tracking.AlarmManagementUtil;
import com.solviren.tracking.core.listener.CachingLocationListener;
import com.solviren.tracking.core.provider.LocationProviderDeterminationStrategy;
import com.solviren.tracking.core.provider.SimpleLocationProviderDeterminationStrategy;
import com.solviren.tracking.core.receiver.ActiveLocationUpdateAlarmReceiver;
import com.solviren.tracking.core.receiver.LocationReportingAlarmReceiver;
import com.solviren.tracking.core.reporting.LocationReporter;
import com.solviren.tracking.core.storage.LocationStore;
import com.solviren.tracking.core.transformation.LocationTransformer;
import com.solviren.tracking.logging.LogUtil;

/**
 * Listens for locations (actively from one provider, or passively with optional timed active updates),
 * hands each to the store and reports the stored locations on an alarm. One instance per process.
 */
public class LocationTrackingManager<StorageLocation> {
    private static final String LOGGING_TAG = LogUtil.generateLoggingTag(LocationTrackingManager.class);

    private static LocationTrackingManager<?> sInstance;

    private final Context mContext;
    private final LocationStore<StorageLocation> mLocationStore;
    private final LocationReporter mLocationReporter;
    private final CachingLocationListener<StorageLocation> mLocationListener;
    private final Builder<StorageLocation> mConfig;

    private boolean mListening;
    private boolean mListeningPassively;

    private LocationTrackingManager(Builder<StorageLocation> builder) {
        mContext = builder.mContext;
        mLocationStore = builder.mLocationStore;
        mLocationReporter = builder.mLocationReporter;
        mLocationListener = new CachingLocationListener<>(builder.mLocationTransformer, builder.mLocationStore);
        mConfig = builder;
    }

    public static <L> Builder<L> singletonBuilder(Context context, LocationTransformer<L> locationTransformer,
            LocationStore<L> locationStore, LocationReporter locationReporter) {
        return new Builder<>(context, locationTransformer, locationStore, locationReporter);
    }

    public static LocationTrackingManager<?> getInstance() {
        return sInstance;
    }

    /** Restores the reporting state left by an earlier process: reporting runs while its alarm exists. */
    public synchronized void initialize() {
        if (isReporting()) {
            Log.i(LOGGING_TAG, "Location reporting alarm found.");
        }
    }

    public synchronized boolean isListening() {
        return mListening;
    }

    public synchronized boolean isReporting() {
        return LocationReportingAlarmReceiver.getExistingPendingIntent(mContext) != null;
    }

    public synchronized boolean startListeningActively(long locationUpdateIntervalDuration, float minimumLocationDistance) {
        stopListening();
        String provider = mConfig.mActiveStrategy.determineLocationProvider(getLocationManager());
        if (provider == null) {
            return false;
        }
        try {
            getLocationManager().requestLocationUpdates(provider, locationUpdateIntervalDuration,
                    minimumLocationDistance, mLocationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(LOGGING_TAG, "Location updates refused for provider " + provider, e);
            return false;
        }
        mListening = true;
        return true;
    }

    public synchronized void startListeningPassively() {
        stopListening();
        try {
            getLocationManager().requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    mConfig.mPassiveMinimumIntervalDuration, mConfig.mPassiveMinimumDistance, mLocationListener,
                    Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(LOGGING_TAG, "Passive location updates refused.", e);
        }
        mListening = true;
        mListeningPassively = true;
        scheduleActiveLocationUpdate();
    }

    public synchronized void stopListening() {
        if (mListening) {
            getLocationManager().removeUpdates(mLocationListener);
        }
        PendingIntent activeUpdateIntent = ActiveLocationUpdateAlarmReceiver.getExistingPendingIntent(mContext);
        if (activeUpdateIntent != null) {
            AlarmManagementUtil.getAlarmManager(mContext).cancel(activeUpdateIntent);
            activeUpdateIntent.cancel();
        }
        mListening = false;
        mListeningPassively = false;
    }

    public synchronized void startReporting() {
        scheduleReporting();
    }

    /** Stops the reporting alarm; a stop the user asked for first reports what is stored. */
    public synchronized void stopReporting(boolean userInitiatedStop) {
        PendingIntent reportingIntent = LocationReportingAlarmReceiver.getExistingPendingIntent(mContext);
        if (reportingIntent != null) {
            AlarmManagementUtil.getAlarmManager(mContext).cancel(reportingIntent);
            reportingIntent.cancel();
        }
        if (userInitiatedStop && mLocationStore.hasLocations()) {
            mLocationReporter.reportLocations();
        }
    }

    public synchronized void handleLocationReportingAlarm() {
        if (mLocationStore.hasLocations()) {
            mLocationReporter.reportLocations();
        }
        scheduleReporting();
    }

    /**
     * While listening passively, asks for one active location when none was stored within the active update
     * interval, then sets the next alarm.
     */
    public synchronized void handleActiveLocationUpdateAlarm(long elapsedRealtime) {
        if (!mListeningPassively || mConfig.mActiveUpdateIntervalDuration == null) {
            return;
        }
        Long lastAcceptance = mLocationStore.getLastLocationAcceptanceTime();
        if (lastAcceptance == null || elapsedRealtime - lastAcceptance >= mConfig.mActiveUpdateIntervalDuration) {
            String provider = mConfig.mPassiveStrategy.determineLocationProvider(getLocationManager());
            if (provider != null) {
                try {
                    getLocationManager().requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException e) {
                    Log.w(LOGGING_TAG, "Active location update refused for provider " + provider, e);
                }
            }
        }
        scheduleActiveLocationUpdate();
    }

    private void scheduleActiveLocationUpdate() {
        if (mConfig.mActiveUpdateIntervalDuration == null) {
            return;
        }
        int alarmType = Boolean.TRUE.equals(mConfig.mWakeForActiveUpdates)
                ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME;
        AlarmManagementUtil.setAlarm(mContext, alarmType,
                SystemClock.elapsedRealtime() + mConfig.mActiveUpdateIntervalDuration,
                ActiveLocationUpdateAlarmReceiver.getPendingIntent(mContext));
    }

    private void scheduleReporting() {
        int alarmType = mConfig.mWakeForReporting ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME;
        AlarmManagementUtil.setAlarm(mContext, alarmType, SystemClock.elapsedRealtime() + mConfig.mReportingInterval,
                LocationReportingAlarmReceiver.getPendingIntent(mContext));
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static class Builder<L> {
        private final Context mContext;
        private final LocationTransformer<L> mLocationTransformer;
        private final LocationStore<L> mLocationStore;
        private final LocationReporter mLocationReporter;
        private Long mActiveUpdateIntervalDuration;
        private Boolean mWakeForActiveUpdates;
        private long mReportingInterval = 60000L;
        private boolean mWakeForReporting = true;
        private float mPassiveMinimumDistance;
        private long mPassiveMinimumIntervalDuration;
        private LocationProviderDeterminationStrategy mActiveStrategy =
                SimpleLocationProviderDeterminationStrategy.GPS_STRATEGY;
        private LocationProviderDeterminationStrategy mPassiveStrategy =
                SimpleLocationProviderDeterminationStrategy.GPS_STRATEGY;

        private Builder(Context context, LocationTransformer<L> locationTransformer, LocationStore<L> locationStore,
                LocationReporter locationReporter) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            mLocationTransformer = locationTransformer;
            mLocationStore = locationStore;
            mLocationReporter = locationReporter;
        }

        public Builder<L> withActiveUpdatesDuringPassiveListening(long intervalDuration, boolean wakeForUpdates) {
            mActiveUpdateIntervalDuration = intervalDuration;
            mWakeForActiveUpdates = wakeForUpdates;
            return this;
        }

        public Builder<L> withReportingInterval(long reportingInterval) {
            mReportingInterval = reportingInterval;
            return this;
        }

        public Builder<L> withWakeForReporting(boolean wakeForReporting) {
            mWakeForReporting = wakeForReporting;
            return this;
        }

        public Builder<L> withPassiveListeningMinimumLocationUpdateDistance(float minimumDistance) {
            mPassiveMinimumDistance = minimumDistance;
            return this;
        }

        public Builder<L> withPassiveListeningMinimumLocationUpdateIntervalDuration(long minimumDuration) {
            mPassiveMinimumIntervalDuration = minimumDuration;
            return this;
        }

        public Builder<L> withActiveListeningLocationProviderDeterminationStrategy(
                LocationProviderDeterminationStrategy strategy) {
            mActiveStrategy = strategy;
            return this;
        }

        public Builder<L> withPassiveListeningLocationProviderDeterminationStrategy(
                LocationProviderDeterminationStrategy strategy) {
            mPassiveStrategy = strategy;
            return this;
        }

        /** Builds the process's manager; a second build throws unless reinitialization is allowed. */
        public LocationTrackingManager<L> build(boolean reinitializationAllowed) {
            synchronized (LocationTrackingManager.class) {
                if (sInstance != null && !reinitializationAllowed) {
                    throw new IllegalStateException("The location tracking manager is already initialized.");
                }
                if (sInstance != null) {
                    sInstance.stopListening();
                }
                LocationTrackingManager<L> manager = new LocationTrackingManager<>(this);
                sInstance = manager;
                return manager;
            }
        }
    }
}
