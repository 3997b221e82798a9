package com.solviren.android.ace.navigation;

import com.solviren.android.navigation.NavigationManager;

/**
 * Reads the distance left to the upcoming maneuver from a route progress update.
 */
public class RouteProgressUpdateUtil {
    public static double getDistanceRemainingToUpcomingManeuver(NavigationManager navMgr,
            NavigationManager.RouteProgress progress) {
        return progress.distanceUntilUpcomingManeuverMeters();
    }
}
