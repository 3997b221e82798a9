/*
 * Keeps the location service restored while the app's activity is visible or navigation is
 * running, and suspended otherwise. A single shared instance is given the service and app state
 * through attachLocationService and a navigation manager through attachToNavigationService. Each
 * app-state or navigation event recomputes the wanted state from scratch in setToCorrectState
 * rather than tracking transitions. Until attachLocationService has run, every event does nothing.
 */
package com.solviren.android.ace;

import androidx.annotation.NonNull;

import com.solviren.android.ace.config.AppStateListener;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.navigation.NavigationManager;

/**
 * Simple singleton that suspends or restores the location service depending on whether the app is visible
 * or navigation is running.
 */
public class LocationServiceStateMaintainer extends NavigationManager.NavigationCallbackAdapter
        implements AppStateListener {

    /**
     * Created eagerly when the class loads; get always returns this instance.
     */
    private static LocationServiceStateMaintainer sInstance = new LocationServiceStateMaintainer();
    private LocationService mLocationService;
    private NavigationManager mNavigationManager;
    private AppStatusKeeper mAppState;

    LocationServiceStateMaintainer() {
    }

    /**
     * Any dependency may still be null: a missing app state or navigation manager counts as false
     * for its half of the test.
     */
    private void setToCorrectState() {
        if (mLocationService == null) {
            return;
        }

        // Example: the app moves to the background during navigation; visibility is false but
        // navigating is true, so the service is restored, not suspended.
        if ((mAppState != null && mAppState.isActivityVisible()) || (mNavigationManager != null && mNavigationManager.isNavigating())) {
            mLocationService.restore();
        } else {
            mLocationService.suspend();
        }
    }

    @Override
    public void appEnteringBackground() {
        setToCorrectState();
    }

    @Override
    public void appEnteringForeground() {
        setToCorrectState();
    }

    public void attachLocationService(@NonNull LocationService locationService,
                                      @NonNull AppStatusKeeper appState) {
        ParamUtil.validateParamsNotNull(locationService, appState);

        mLocationService = locationService;
        mAppState = appState;
        // Registration happens before the first state computation so later foreground and
        // background changes reach this object.
        mAppState.addAppStateListener(this);

        setToCorrectState();
    }

    public void attachToNavigationService(@NonNull NavigationManager navigationManager) {
        ParamUtil.validateParamNotNull(navigationManager);

        // Attaching the same manager again skips re-registration; a different manager first
        // detaches the old one, so at most one manager holds this callback.
        if (mNavigationManager != navigationManager) {
            detachFromNavigationService();
            mNavigationManager = navigationManager;
            mNavigationManager.registerNavigationCallback(this);
        }

        setToCorrectState();
    }

    public void detachFromNavigationService() {
        if (mNavigationManager != null) {
            mNavigationManager.unregisterNavigationCallback(this);
            // Clearing the field makes the navigation half of the test false, so a backgrounded
            // app is suspended by the recomputation below.
            mNavigationManager = null;
        }
        setToCorrectState();
    }

    @Override
    public void onNavigationStarted() {
        setToCorrectState();
    }

    @Override
    public void onNavigationStopped() {
        setToCorrectState();
    }

    public static LocationServiceStateMaintainer get() {
        return sInstance;
    }
}
