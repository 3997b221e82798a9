// Stand-in for HERE SDK routing (not served): what a route was built from, so it can be refreshed.
package com.here.sdk.routing;

import java.util.Collections;
import java.util.List;

public final class RouteHandle {
    final List<Waypoint> waypoints;

    RouteHandle(List<Waypoint> waypoints) {
        this.waypoints = Collections.unmodifiableList(waypoints);
    }
}
