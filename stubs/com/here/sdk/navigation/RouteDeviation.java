// Stand-in for HERE SDK navigation (not served): the traveller left the route.
package com.here.sdk.navigation;

public final class RouteDeviation {
    public NavigableLocation currentLocation;
    /** The last position that was on the route, or null if none was. */
    public NavigableLocation lastLocationOnRoute;

    public RouteDeviation(NavigableLocation currentLocation, NavigableLocation lastLocationOnRoute) {
        this.currentLocation = currentLocation;
        this.lastLocationOnRoute = lastLocationOnRoute;
    }
}
