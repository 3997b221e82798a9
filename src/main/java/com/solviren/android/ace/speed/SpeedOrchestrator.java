/*
 * Ties a speed-limit controller and a current-speed controller to the navigation lifecycle. The
 * constructor builds both controllers from the views, configuration and location service, links
 * the limit controller to the current-speed controller, and registers itself for navigation
 * callbacks. Navigation start reads the type of the route being navigated and enables both
 * controllers with it. Navigation stop disables both, and speed info updates go to the limit
 * controller. destroy detaches the current-speed controller from the location service and
 * unregisters from navigation.
 */
package com.solviren.android.ace.speed;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.ui.speed.CurrentSpeedView;
import com.solviren.android.ace.ui.speed.SpeedLimitView;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.RouteOptions;

/**
 * Orchestrates between {@link SpeedLimitController} and {@link CurrentSpeedController}
 */
public class SpeedOrchestrator extends NavigationManager.NavigationCallbackAdapter {

    private final CurrentSpeedController mCurrentSpeedController;
    private final SpeedLimitController mSpeedLimitController;
    private final LocationService mLocationService;
    private final NavigationManager mNavigationManager;

    public SpeedOrchestrator(SpeedLimitView speedLimitView,
                             CurrentSpeedView currentSpeedView,
                             IAceConfiguration aceConfiguration,
                             LocationService locationService,
                             NavigationManager mNavigationManager) {
        // Runs before any field is assigned, any controller is built or this object registers
        // itself.
        ParamUtil.validateParamsNotNull(speedLimitView, currentSpeedView, aceConfiguration,
                locationService, mNavigationManager);
        mLocationService = locationService;
        this.mNavigationManager = mNavigationManager;
        mSpeedLimitController = new SpeedLimitController(speedLimitView, aceConfiguration);
        mCurrentSpeedController = new CurrentSpeedController(currentSpeedView, mLocationService,
                aceConfiguration);
        //The speed limit controller has a dependency on the current speed controller in order
        // to perform the speed buffer logic.
        mSpeedLimitController.setSpeedLimitControllerCallback(mCurrentSpeedController);
        // Registration comes last, so a navigation callback can only reach enableSpeeds or
        // disableSpeeds once both controllers exist; destroy undoes it.
        mNavigationManager.registerNavigationCallback(this);
    }

    private void disableSpeeds() {
        mSpeedLimitController.onNavigationStopped();
        mCurrentSpeedController.disable();
    }

    private void enableSpeeds() {
        // Assumes a route is being navigated whenever navigation has started; both controllers
        // then receive the same route type.
        RouteOptions options = mNavigationManager.routeCurrentlyNavigating().getOptions();
        mSpeedLimitController.onNavigationStarted(options.getType());
        mCurrentSpeedController.enable(options.getType());
    }

    /**
     * Disables neither controller; it only drops the location listener and the navigation
     * registration made in the constructor.
     */
    public void destroy() {
        mLocationService.removeListener(mCurrentSpeedController);
        mNavigationManager.unregisterNavigationCallback(this);
    }

    @Override
    public void onNavigationStarted() {
        enableSpeeds();
    }

    @Override
    public void onNavigationStopped() {
        disableSpeeds();
    }

    @Override
    public void onSpeedInfoUpdate(NavigationManager.SpeedInfo speedInfo) {
        // Only the speed limit controller receives these updates from here.
        mSpeedLimitController.onSpeedLimitChanged(speedInfo);
    }

}
