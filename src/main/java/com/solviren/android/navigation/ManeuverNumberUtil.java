/*
 * Turns the zero-based current maneuver index into a one-based number, so index 0 shows as 1.
 */
package com.solviren.android.navigation;

public abstract class ManeuverNumberUtil {

    public static int getDisplayManeuverNumber(NavigationManager.RouteProgress progress) {
        return progress.currentManeuverIndex() + 1;
    }

}
