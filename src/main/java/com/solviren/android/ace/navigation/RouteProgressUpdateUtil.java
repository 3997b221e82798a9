package com.solviren.android.ace.navigation;

import com.solviren.android.navigation.NavigationManager;

/**
 * Its only method ignores both arguments and always returns 0.
 */
public class RouteProgressUpdateUtil {
    public static double getDistanceRemainingToUpcomingManeuver(NavigationManager navMgr,
            NavigationManager.RouteProgress progress) {
        return 0;
    }
}
