// Stand-in for HERE SDK routing (not served): where a section starts or ends.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

public final class Place {
    public GeoCoordinates coordinates;
    /** Index of the waypoint this place is, or null if it is none. */
    public Integer waypointIndex;

    public Place(GeoCoordinates coordinates, Integer waypointIndex) {
        this.coordinates = coordinates;
        this.waypointIndex = waypointIndex;
    }
}
