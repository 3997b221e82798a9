/*
 * Chooses camera follow behavior and zoom from the navigation state. Bearing-matching is used only
 * while navigating without north lock, and a closer zoom only while navigating a pedestrian route.
 */
package com.solviren.android.ace.navigation.display;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.RouteOptions;

/**
 * Utility class for determining follow modes for various app states.
 */
public class FollowModeUtil {

    private static final int FOLLOW_ZOOM_OUTSIDE_NAV = 16;
    private static final int NAV_DEFAULT_ZOOM_LEVEL = 16;
    private static final int NAV_DEFAULT_ZOOM_LEVEL_PEDESTRIAN = 17;


    public static CameraAndLocationMarkerManager.FollowType determineFollowModeBehaviorForCurrentState(NavigationManager navigationManager, IAceConfiguration aceConfiguration) {
        ParamUtil.validateParamsNotNull(navigationManager, aceConfiguration);

        // Both conditions are needed: north lock forces NORTH_UP even during navigation, and
        // NORTH_UP is also used whenever navigation is off.
        if (navigationManager.isNavigating() && !aceConfiguration.isLockedNorth()) {
            return CameraAndLocationMarkerManager.FollowType.MATCH_BEARING;
        } else {
            return CameraAndLocationMarkerManager.FollowType.NORTH_UP;
        }
    }

    /**
     * isNavigating is checked first, so routeCurrentlyNavigating is read only while navigation is
     * active. Any non-pedestrian route during navigation gets the same zoom of 16 as outside
     * navigation.
     */
    public static int getFollowingZoom(NavigationManager navigationManager) {
        // Pedestrian navigation zooms in closer than the default follow zoom
        if (navigationManager.isNavigating() &&
                navigationManager.routeCurrentlyNavigating().getOptions().getType() == RouteOptions.RouteType.PEDESTRIAN) {
            return NAV_DEFAULT_ZOOM_LEVEL_PEDESTRIAN;
        } else {
            return FOLLOW_ZOOM_OUTSIDE_NAV;
        }
    }
}
