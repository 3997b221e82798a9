// Stand-in for HERE SDK core (not served): a line through coordinates.
package com.here.sdk.core;

import java.util.ArrayList;
import java.util.List;

public final class GeoPolyline {
    public List<GeoCoordinates> vertices;

    public GeoPolyline(List<GeoCoordinates> vertices) {
        this.vertices = new ArrayList<>(vertices);
    }

    public double getLengthInMeters() {
        double length = 0;
        for (int i = 1; i < vertices.size(); i++) {
            length += vertices.get(i - 1).distanceTo(vertices.get(i));
        }
        return length;
    }
}
