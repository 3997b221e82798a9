// Stand-in for HERE SDK routing (not served): a point a route starts at, passes or ends at.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

public final class Waypoint {
    public GeoCoordinates coordinates;
    public WaypointType type = WaypointType.STOPOVER;

    public Waypoint(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
