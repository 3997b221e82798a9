package com.solviren.android.navigation;

import com.solviren.android.guidance.Guidance;
import com.solviren.android.guidance.GuidanceResult;
import com.solviren.android.location.LocationListener;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.util.DistanceFormatter;

import java.util.Locale;

/**
 * Navigation engine driven by location updates. A route is expected to be set before start, and
 * clearRoute must be called before a new route is set.
 */
public interface INavigator extends LocationListener {

    /**
     * Sets the initial route for navigation.
     *
     * @param result The route result that we're navigating.
     */
    void setRoute(GuidanceResult result);

    /**
     * Sets the RouteOptions associated with the current route.
     */
    void setRouteOptions(RouteOptions routeOptions);

    /**
     * Returns a RouteOptions object associated with the current route being
     * navigated.
     *
     * @return RouteOptions used to create current route.
     */
    RouteOptions getRouteOptions();

    /**
     * Clears out any previous data and resets
     * any internal attributes so it is possible to
     * set up a new route
     */
    void clearRoute();

    /**
     * Returns the Guidance representing the currently navigating route.
     */
    Guidance getGuidance();

    /**
     * Gets the index of the next narration segment.
     *
     * @return The index of the next narration segment.
     */
    int getNarrativeIndex();

    /**
     * Start guidance. Any concrete implementations should implement platform
     * startup logic in this method.
     */
    void start();

    /**
     * Stops guidance. Any concrete implementations should implement platform
     * stop logic in this method.
     */
    void stop();

    /**
     * Destroy the internal state of the Navigator.
     */
    void destroy();

    /**
     * Change the locale of the Navigator to achieve localized text output
     * formats.
     */
    void changeLocale(DistanceFormatter distanceFormatter, Locale locale);

    /**
     * Returns true if currently navigating.
     *
     * @return True if currently navigating.
     */
    boolean isTripInProgress();

    /**
     * Returns true if currently waiting for route request.
     *
     * @return True if route is pending.
     */
    boolean isRoutePending();

    /**
     * Sets the request to route flag.
     *
     * @param routePending True to set the route request flag.
     */
    void setRoutePending(boolean routePending);

    /**
     * Returns true if the gps is inaccurate.
     *
     * @return True if the gps is inaccurate.
     */
    boolean isGpsInaccurate();

    /**
     * Generates the guidance advice.
     *
     * @return The generated guidance advice.
     */
    String generateAdvice();

    /**
     * Notifies subscribers of the current maneuver. This method should be
     * called, for example, when the user requests an update of their current
     * direction.
     */
    void requestManeuverEvent();

    /**
     * Tells the navigator that the route request has failed.
     */
    void routeRequestFailed();

    /**
     * Returns true if navigation is active.
     */
    boolean isNavigating();

    /**
     * Returns true if current location is off route.
     */
    boolean isOffRoute();

    /**
     * Returns true if the debug flag is set.
     *
     * @return True if the debug flag is set.
     */
    boolean isDebugEnabled();

    /**
     * Sets the debug flag.
     *
     * @param debugEnabled True to enable debug output.
     */
    void setDebugEnabled(boolean debugEnabled);

    /**
     * Returns true if the route is for pedestrians.
     *
     * @return True if the route is for pedestrians.
     */
    boolean isPedestrianRoute();

    /**
     * The current heading reported by the navigator.
     */
    float getHeading();

}
