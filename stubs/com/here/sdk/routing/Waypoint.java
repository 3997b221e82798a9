// Stand-in for HERE SDK routing (not served): a point a route starts at, passes or ends at.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

public final class Waypoint {
    public GeoCoordinates coordinates;
    public WaypointType type = WaypointType.STOPOVER;
    /** Direction of travel at the waypoint, or null if unknown. */
    public Double headingInDegrees;
    /** Distance after the waypoint without maneuvers, in meters. */
    public Integer minCourseDistanceInMeters;

    public Waypoint(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
