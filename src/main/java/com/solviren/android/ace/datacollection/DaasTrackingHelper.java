package com.solviren.android.ace.datacollection;

import android.content.Context;

import com.solviren.android.ace.config.AdConfigHolder;
import com.solviren.android.ace.config.AppState;
import com.solviren.android.ace.config.DeviceIdConfigHolder;
import com.solviren.android.ace.config.SharedInfoConfigHolder;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.util.GoogleAdIdTask;
import com.solviren.android.common.navigation.GuidanceInterfaces;
import com.solviren.android.commoncore.PermissionChecker;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.tracking.LocationTracker;

import java.lang.ref.WeakReference;

/**
 * Singleton class that controls starting and stopping DaaS.
 * This class is not threadsafe and all public methods should be called from main thread.
 */
public class DaasTrackingHelper {

    // Singleton instance
    private static DaasTrackingHelper sInstance;
    /**
     * Only the application context is held, weakly. Once it is cleared, trackingIsAllowed returns
     * false.
     */
    private final WeakReference<Context> mWeakContext;
    private final GoogleAdIdTask.GoogleAdIdCallback mGoogleAdIdCallback;
    private final SharedInfoConfigHolder mSharedInfoConfigHolder;
    private final DeviceIdConfigHolder mDeviceIdConfigHolder;
    private final AdConfigHolder mAdConfigHolder;
    private final LocationTracker mTracker;
    /**
     * Tracking stays off until GoogleAdIdTask reports the real setting.
     */
    private boolean mLimitAdTracking = true; // Assume we shouldn't do anything locally

    private DaasTrackingHelper(Context context, SharedInfoConfigHolder sharedInfoConfigHolder,
            DeviceIdConfigHolder deviceIdConfigHolder, AdConfigHolder adConfigHolder) {

        ParamUtil.validateParamsNotNull(context, sharedInfoConfigHolder, deviceIdConfigHolder,
                adConfigHolder);
        mWeakContext = new WeakReference<>(context.getApplicationContext());

        mGoogleAdIdCallback = createGoogleAdIdCallback();

        // Save these for later
        mSharedInfoConfigHolder = sharedInfoConfigHolder;
        mDeviceIdConfigHolder = deviceIdConfigHolder;
        mAdConfigHolder = adConfigHolder;

        // Null if building failed, so every use of mTracker checks for null first.
        mTracker = buildTracker(context);
    }

    /**
     * Only the first call's arguments are used. Later calls return the same instance and ignore
     * theirs.
     */
    public static DaasTrackingHelper getInstance(
            Context context,
            SharedInfoConfigHolder sharedInfoConfigHolder,
            DeviceIdConfigHolder deviceIdConfigHolder,
            AdConfigHolder adConfigHolder) {

        if (sInstance == null) {
            sInstance = new DaasTrackingHelper(context, sharedInfoConfigHolder, deviceIdConfigHolder,
                    adConfigHolder);
        }

        return sInstance;
    }

    private static LocationTracker buildTracker(Context context) {
        final String apiKey = EndpointProvider.getInstance(context).get(ServiceUris.Property.MQ_API_KEY);
        LocationTracker tracker = null;
        try {
            tracker = new LocationTracker.Builder(context, apiKey)
                    .buildAndInitialize();
        } catch (Exception e) {
            // The tracker could not be built.  Log it instead of crashing; the tracker stays null.
            HockeyAppLogger.logException(new HockeyAppLoggingException("Error building tracker: ", e));
        }
        return tracker;
    }

    /**
     * Call when the app has come to the foreground.
     */
    public void onAppForegrounded() {
        // Cache ad info in preparation for starting DaaS
        setAdInfoInBackground();
    }

    /**
     * Call when the app has gone to the background.
     */
    public void onAppBackgrounded(boolean isInNavigation) {
        // If we are not navigating we can stop DaaS
        if (!isInNavigation) {
            // While navigating, tracking keeps running in the background. navigationStopped stops
            // it once the session ends.
            stopTracking();
        }
    }

    /**
     * Call when the app configuration has changed.
     */
    public void onConfigurationChange(String key) {
        // Only keys that affect tracking status cause a re-evaluation.
        if (mSharedInfoConfigHolder.isSignifigantKeyForTrackingStatus(key)) {
            updateTrackingState();
        }
    }

    /**
     * Call to re-evaluate the current tracking state.
     */
    public void reevaluateAndSetCorrectTrackingState() {
        updateTrackingState();
    }

    private GoogleAdIdTask.GoogleAdIdCallback createGoogleAdIdCallback() {
        return new GoogleAdIdTask.GoogleAdIdCallback() {
            @Override
            public void onComplete(String deviceId, boolean isDeviceIdAdId, boolean isLimitAdTrackingEnabled) {
                // The flag must be stored before updateTrackingState, because trackingIsAllowed
                // reads it.
                mLimitAdTracking = isLimitAdTrackingEnabled;
                updateTrackingState();
            }
        };
    }

    private void setAdInfoInBackground() {

        Context context = mWeakContext.get();

        // If the context is gone no new lookup runs, and mLimitAdTracking keeps its last value.
        if (context != null) {
            new GoogleAdIdTask(context, mAdConfigHolder,
                    mDeviceIdConfigHolder, mGoogleAdIdCallback).execute();
        }
    }

    private void updateTrackingState() {
        // If we aren't allowed to collect data, stop data collection
        if (!startTrackingIfAllowed()) {
            stopTracking();
        }
    }

    private boolean startTrackingIfAllowed() {

        if (trackingIsAllowed()) {

            // Make sure the tracker exists and it is not tracking
            if (mTracker != null && !mTracker.isTracking()) {
                try {
                    mTracker.startTrackingActively();
                } catch (Exception e) {
                    // Starting the tracker failed.  Log it instead of crashing.
                    HockeyAppLogger.logException(new HockeyAppLoggingException("Error starting tracker: ", e));
                }
            }

            return true;
        }

        return false;
    }

    private void stopTracking() {
        if (mTracker != null && mTracker.isTracking()) {
            try {
                mTracker.stopTracking();
            } catch (Exception e) {
                // Stopping the tracker failed.  Log it instead of crashing.
                HockeyAppLogger.logException(new HockeyAppLoggingException("Error stopping tracker: ", e));
            }

        }
    }

    private boolean trackingIsAllowed() {

        if (mWeakContext.get() == null) {
            return false;
        }

        // All three must hold: ad tracking not limited, user settings allow tracking, and location
        // permission granted.
        return !mLimitAdTracking &&
                mSharedInfoConfigHolder.settingsAllowTrackingOfUser() &&
                PermissionChecker.forContext(mWeakContext.get()).hasLocationPermission();
    }

    public GuidanceInterfaces.Navigation createNavigationListener() {
        return new LocationTrackingNavigationListener();
    }

    private class LocationTrackingNavigationListener extends GuidanceInterfaces.DefaultNavigation {
        @Override
        public void navigationStarted() {
            // Sessions start and end whether or not tracking is currently allowed.
            if (mTracker != null) {
                try {
                    mTracker.startNewSession();
                } catch (Exception e) {
                    HockeyAppLogger.logException(new HockeyAppLoggingException("Error starting tracker session: ", e));
                }
            }

        }

        @Override
        public void navigationStopped() {
            if (mTracker != null) {
                try {
                    mTracker.endSession();
                } catch (Exception e) {
                    HockeyAppLogger.logException(new HockeyAppLoggingException("Error ending tracker session: ", e));
                }

                // stop tracker if app is in background
                if(!AppState.get().isInForeground()) {
                    try {
                        mTracker.stopTracking();
                    } catch (Exception e) {
                        HockeyAppLogger.logException(new HockeyAppLoggingException("Error stop tracker: ", e));
                    }

                }
            }

        }
    }
}
