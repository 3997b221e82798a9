/*
 * Keeps a location service running only while the app is in the foreground or guidance is active,
 * and suspended otherwise. One shared instance holds the navigating flag. Attaching a service
 * applies that rule at once, then registers an app-state listener and a navigation listener that
 * reapply it through setToCorrectState whenever either input changes. Only the navigation listener
 * writes the flag: it sets it on start, clears it on stop and ignores every other navigation
 * event.
 */
package com.solviren.android.common.navigation;

import com.solviren.android.ace.config.AppStateListener;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;

/**
 * Keeps the {@link LocationService} in the proper state (active or suspended) based on application
 * and guidance status. This class listens for app status changes and navigation status changes to
 * make this determination.
 */
public class LocationServiceStateMaintainer {

    /**
     * Created eagerly when the class loads; the constructor is package-private, so code in this
     * package can still make separate instances with their own flag.
     */
    private static LocationServiceStateMaintainer sInstance = new LocationServiceStateMaintainer();

    /**
     * Starts false, so until a navigationStarted event arrives, foreground status alone decides
     * the service state.
     */
    private boolean mIsNavigating;

    LocationServiceStateMaintainer() {
    }

    public static LocationServiceStateMaintainer get() {
        return sInstance;
    }

    /**
     * Suspends only when both inputs are false; for example, background plus guiding keeps the
     * service restored.
     */
    private static void setToCorrectState(LocationService locationService, boolean isInForeground,
                                          boolean isGuiding) {
        if (isInForeground || isGuiding) {
            locationService.restore();
        } else {
            locationService.suspend();
        }
    }

    /**
     * Attaches the given {@code LocationService} to the given {@code AppStatusKeeper}.
     *
     * @param locationService the LocationService instance to maintain state for
     * @param appStatus       the {@code AppStatusKeeper} used to determine ongoing app status
     */
    public void attachLocationService(final LocationService locationService,
                                      final AppStatusKeeper appStatus) {
        // Uses the shared GuidanceInterfaces instance, so navigation events raised through it
        // reach this maintainer.
        attachLocationService(locationService, appStatus, GuidanceInterfaces.get());
    }

    void attachLocationService(final LocationService locationService, final AppStatusKeeper appState,
                               GuidanceInterfaces guidanceInterfaces) {
        ParamUtil.validateParamsNotNull(locationService, appState, guidanceInterfaces);

        // Applies the rule immediately, because the listeners fire only on later transitions;
        // without it, a service attached while backgrounded keeps its prior state until the next
        // event.
        setToCorrectState(locationService, appState.isInForeground(), mIsNavigating);

        appState.addAppStateListener(new AppStateListener() {
            @Override
            public void appEnteringBackground() {
                // Reads isInForeground from appState instead of assuming the event's direction, so
                // both callbacks share the same body.
                setToCorrectState(locationService, appState.isInForeground(), mIsNavigating);
            }

            @Override
            public void appEnteringForeground() {
                setToCorrectState(locationService, appState.isInForeground(), mIsNavigating);
            }
        });

        guidanceInterfaces.addNavigationListener(new GuidanceInterfaces.Navigation() {
            @Override
            public void navigationCanceled(boolean inaccurateLocation) {
            }

            @Override
            public void navigationDestinationReached(boolean destinationReached) {
            }

            @Override
            public void navigationManeuverUpdated(int maneuverIndex) {
            }

            @Override
            public void navigationPaused() {
            }

            @Override
            public void navigationPositionUpdated(GuidanceUpdate guidanceUpdate) {
            }

            @Override
            public void navigationResumed() {
            }

            @Override
            public void navigationRouteStatusChanged(boolean onRoute) {
            }

            @Override
            public void navigationRouteUpdated() {
            }

            @Override
            public void navigationStarted() {
                // The flag is written before the state is reapplied so that setToCorrectState sees
                // the new guiding value.
                mIsNavigating = true;
                setToCorrectState(locationService, appState.isInForeground(), mIsNavigating);
            }

            @Override
            public void navigationStopped() {
                mIsNavigating = false;
                setToCorrectState(locationService, appState.isInForeground(), mIsNavigating);
            }
        });
    }

}
