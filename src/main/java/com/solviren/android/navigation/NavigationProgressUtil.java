package com.solviren.android.navigation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class NavigationProgressUtil {

    /**
     * Returns the list of remaining stops on the route, preceded by a placeholder for the current location of the user.
     */
    public static List getRouteStopsWithCurrent(NavigationManager manager) {
        List retVal = new ArrayList(manager.remainingStopsInNavigation());
        // Inserted at index 0 so the list starts with an origin like RoutePoints does.
        retVal.add(0, new RoutePoints.CurrentLocationPlaceholder());
        return retVal;
    }

    public static int getCurrentManeuverIndex(NavigationManager manager) {
        return manager.currentProgress().currentManeuverIndex();
    }

    public static double getDistanceUntilArrivalMeters(NavigationManager manager) {
        return manager.routeCurrentlyNavigating().convertFromRequestUnitsToMeters(manager.distanceUntilArrivalRequestUnits());
    }

    public static double getDistanceUntilArrivalRequestUnits(NavigationManager manager) {
        return manager. currentProgress().distanceUntilArrivalRequestUnits();
    }

    /**
     * Returns the maneuver that will need to be done following the currently upcoming maneuver.
     */
    public static Maneuver getNextManeuver(NavigationManager manager) {
        Objects.requireNonNull(manager.routeCurrentlyNavigating());
        // The maneuver after the upcoming one; null when the upcoming one is the last.
        int nextIndex = manager.upcomingManeuverIndex()+1;
        if (nextIndex >= manager.routeCurrentlyNavigating().getManeuvers().size()) {
            return null;
        } else {
            return manager.routeCurrentlyNavigating().getManeuvers().get(nextIndex);
        }
    }

    /**
     * Returns the maneuver at the current maneuver index.
     */
    public static Maneuver getCurrentManeuver(NavigationManager manager) {
        // Throws if no route is being navigated or the index is out of range.
        return manager.routeCurrentlyNavigating().getManeuvers().get(manager.currentManeuverIndex());
    }

    /**
     * Returns the next maneuver which will be handled.
     */
    public static Maneuver getUpcomingManeuver(NavigationManager manager) {
        Route route = manager.routeCurrentlyNavigating();
        Objects.requireNonNull(route);
        // Unlike getNextManeuver, an out-of-range index throws instead of returning null.
        return route.getManeuvers().get(manager.upcomingManeuverIndex());
    }


    public static long getTimeUntilArrivalSeconds(NavigationManager manager) {
        return manager.currentProgress().timeUntilArrivalSeconds();
    }

    public static int getUpcomingManeuverIndex(NavigationManager manager) {
        return manager.currentProgress().upcomingManeuverIndex();
    }
}
