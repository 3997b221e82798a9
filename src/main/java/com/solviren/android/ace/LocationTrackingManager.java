/*
 * Owns one process-wide location tracker and starts or stops it according to the user's sharing
 * consent held in the configuration. The tracker is built once, when the singleton is created. If
 * building fails it stays null and every later operation skips it. Each tracker call is wrapped so
 * that its exceptions are logged and never reach the caller. A navigation listener opens a
 * tracking session when guidance starts and closes it when guidance ends.
 */
package com.solviren.android.ace;

import android.content.Context;

import com.solviren.android.ace.config.AppState;
import com.solviren.android.ace.config.IPlatformConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.navigation.GuidanceInterfaces;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.tracking.LocationTracker;

public class LocationTrackingManager {

    private static LocationTrackingManager sInstance;

    private LocationTracker mTracker;
    private IPlatformConfiguration mConfiguration;

    /**
     * The instance is created lazily on the first call. Later calls return the same instance and
     * ignore the context and configuration they pass.
     */
    public static LocationTrackingManager getInstance(Context context, IPlatformConfiguration configuration){
        if(sInstance == null){
            sInstance = new LocationTrackingManager(context, configuration);
        }
        return sInstance;
    }

    private LocationTrackingManager(Context context, IPlatformConfiguration configuration){
        ParamUtil.validateParamNotNull("A context is required.", context);
        ParamUtil.validateParamNotNull("A configuration is required.", configuration);
        this.mConfiguration = configuration;
        this.mTracker = buildTracker(context);
    }

    private static LocationTracker buildTracker(Context context) {
        // The tracker is built with the API key read from the endpoint provider.
        String mqApiKey = EndpointProvider.getInstance(context).get(ServiceUris.Property.MQ_API_KEY);
        LocationTracker tracker = null;
        try {
            tracker = new LocationTracker.Builder(context, mqApiKey)
                    .buildAndInitialize();
        } catch (Exception e) {
            // A failed build is logged and yields null, which the other methods check before they
            // use the tracker.
            HockeyAppLogger.logException(new HockeyAppLoggingException("Error building tracker: ", e));
        }
        return tracker;
    }

    public void syncLocationTrackingState() {
        // Tracking is stopped whenever consent is missing, so revoking opt-in takes effect on the
        // next sync.
        if (!startTrackingIfAllowed()) {
            stopTracking();
        }
    }

    /**
     * The return value reflects consent only. It is true even when the tracker is null or when
     * starting it throws.
     */
    public boolean startTrackingIfAllowed() {
        boolean trackingAllowed = true;
        if (!isTrackingAllowed(mConfiguration)) {
            trackingAllowed = false;
        } else {
            if(mTracker != null) {
                if (!mTracker.isTracking()) {
                    try {
                        mTracker.startTrackingActively();
                    } catch (Exception e) {
                        HockeyAppLogger.logException(new HockeyAppLoggingException("Error starting tracker: ", e));
                    }
                }
            }
        }
        return trackingAllowed;
    }

    public void stopTracking(){
        if(mTracker != null && mTracker.isTracking()) {
            try {
                mTracker.stopTracking();
            } catch (Exception e) {
                HockeyAppLogger.logException(new HockeyAppLoggingException("Error stopping tracker: ", e));
            }
        }
    }

    private static boolean isTrackingAllowed(IPlatformConfiguration configuration) {
        // Both conditions are needed. A user who answered the sharing message but declined gets
        // false, and so does one who has not answered yet.
        return configuration.userRespondedToSharingInfoMessage() && configuration.isSharingInfoOptedIn();
    }

    /**
     * Used to start/stop tracking when a navigation session begins/ends.
     * @return A listener to be added to the Navigation object.
     */
    public GuidanceInterfaces.Navigation createNavigationListener() {
        return new LocationTrackingNavigationListener();
    }

    private class LocationTrackingNavigationListener extends GuidanceInterfaces.DefaultNavigation {
        @Override
        public void navigationStarted() {
            if(mTracker != null) {
                try {
                    // Only a new session is begun here. Whether tracking runs is still governed by
                    // startTrackingIfAllowed and stopTracking.
                    mTracker.startNewSession();
                } catch (Exception e) {
                    HockeyAppLogger.logException(new HockeyAppLoggingException("Error starting tracker session: ", e));
                }
            }
        }

        @Override
        public void navigationStopped() {
            if(mTracker != null) {
                try {
                    mTracker.endSession();
                } catch (Exception e) {
                    HockeyAppLogger.logException(new HockeyAppLoggingException("Error ending tracker session: ", e));
                }

                // if we aren't in foreground when navigation is stopped, then stop location tracking as well
                if(!AppState.get().isInForeground()) {
                    // This runs only when the app is in the background. In the foreground,
                    // tracking keeps running after the session ends.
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
