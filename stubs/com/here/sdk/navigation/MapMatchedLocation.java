// Stand-in for HERE SDK navigation (not served): a position snapped onto the route.
package com.here.sdk.navigation;

import com.here.sdk.core.GeoCoordinates;

public final class MapMatchedLocation {
    public GeoCoordinates coordinates;
    public Double bearingInDegrees;

    public MapMatchedLocation(GeoCoordinates coordinates, Double bearingInDegrees) {
        this.coordinates = coordinates;
        this.bearingInDegrees = bearingInDegrees;
    }
}
