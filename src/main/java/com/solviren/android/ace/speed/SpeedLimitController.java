package com.solviren.android.ace.speed;

import android.view.View;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.ui.speed.SpeedLimitView;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.RouteOptions;

/**
 * Controller responsible for showing the speed limit when the user is driving.
 */
public class SpeedLimitController {

    public interface SpeedLimitControllerCallbacks {
        void onNoSpeedLimitDisplayed();

        void onSpeedLimitDisplayed(float speedLimitMetersPerSecond);
    }

    private SpeedLimitView mSpeedLimitView;
    private IAceConfiguration mConfig;

    // null if none set
    private SpeedLimitControllerCallbacks mCallback;

    public SpeedLimitController(SpeedLimitView speedLimitView, IAceConfiguration config) {
        ParamUtil.validateParamsNotNull(speedLimitView, config);

        mSpeedLimitView = speedLimitView;
        mConfig = config;
    }

    private void setSchoolZone(boolean isActive) {
        mSpeedLimitView.setSchoolZone(isActive);
    }

    private void showSpeedLimit(float speedLimitMetersPerSecond) {
        // The view shows a rounded whole number in the configured units, while the callback
        // receives the exact value in m/s.
        mSpeedLimitView.setSpeedLimit(Math.round(
                SpeedConverter.metersPerSecondToUnitsPerHour(speedLimitMetersPerSecond, mConfig.getUnits())));
        if (mCallback != null) {
            mCallback.onSpeedLimitDisplayed(speedLimitMetersPerSecond);
        }
    }

    private void showUnknownSpeedLimit() {
        mSpeedLimitView.setSpeedLimitUnknown();
        if (mCallback != null) {
            mCallback.onNoSpeedLimitDisplayed();
        }
    }

    /**
     * Call this when starting turn by turn navigation
     */
    public void onNavigationStarted(RouteOptions.RouteType routeType) {
        if (!mConfig.shouldShowSpeedAndSpeedLimit()) {
            return;
        }
        // Any route type other than pedestrian, including ones that are not driving, shows the
        // speed limit view.
        if (routeType == RouteOptions.RouteType.PEDESTRIAN) {
            return;
        }

        // Each navigation start resets the view to an unknown limit and tells the callback that no
        // limit is known.
        showUnknownSpeedLimit();
        mSpeedLimitView.setUnits(mConfig.getUnits());
        mSpeedLimitView.setVisibility(View.VISIBLE);
    }

    /**
     * Call this when stopping turn by turn navigation, and will cause the speed limit to disappear.
     * Will work regardless of the rest of the state of the controller, so can be safely called regardless of proper
     * initialization.
     */
    public void onNavigationStopped() {
        mSpeedLimitView.setVisibility(View.GONE);
    }

    /**
     * Call this when the speed limit (or school zone speed) changes.  This will cause the view to update, but will not
     * have an effect if onNavigationStarted has not shown the view or if onNavigationStopped has been called.
     *
     * @param speedInfo speed info, potentially containing a speed limit or school zone speed.
     */
    public void onSpeedLimitChanged(NavigationManager.SpeedInfo speedInfo) {
        ParamUtil.validateParamsNotNull(speedInfo);
        // Visibility serves as the "navigation active" flag: GONE after stopping, and never
        // VISIBLE when the config is off or the route is pedestrian.
        if (mSpeedLimitView.getVisibility() != View.VISIBLE) {
            return;
        }

        // Priority order: school zone speed first, then the recommended speed, then the posted
        // limit; only a school zone sets the school-zone style.
        if (speedInfo.hasSchoolZoneSpeed()) {
            setSchoolZone(true);
            showSpeedLimit(speedInfo.getSchoolZoneSpeedMetersPerSec());
        } else if (speedInfo.hasRecommendedSpeed()) {
            setSchoolZone(false);
            showSpeedLimit(speedInfo.getRecommendedSpeedMetersPerSec());
        } else {
            setSchoolZone(false);
            if (speedInfo.hasSpeedLimit()) {
                showSpeedLimit(speedInfo.getSpeedLimitMetersPerSec());
            } else {
                showUnknownSpeedLimit();
            }
        }
    }

    public void setSpeedLimitControllerCallback(SpeedLimitControllerCallbacks callback) {
        mCallback = callback;
    }
}
