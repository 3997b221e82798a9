/*
 * Reports which optional speed values a SpeedInfo has, treating a null meters-per-second getter
 * result as absent.
 */
package com.solviren.android.navigation;

public abstract class SpeedInfoUtil {

    public static boolean hasSpeedLimit(NavigationManager.SpeedInfo speedInfo) {
        return (speedInfo.getSpeedLimitMetersPerSec() != null);
    }

    public static boolean hasSchoolZoneSpeed(NavigationManager.SpeedInfo speedInfo) {
        return (speedInfo.getSchoolZoneSpeedMetersPerSec() != null);
    }

    public static boolean hasRecommendedSpeed(NavigationManager.SpeedInfo speedInfo) {
        return (speedInfo.getRecommendedSpeedMetersPerSec() != null);
    }
}
