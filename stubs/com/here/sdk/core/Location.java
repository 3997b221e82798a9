// Stand-in for HERE SDK core (not served): a position fix with its optional measurements.
package com.here.sdk.core;

import java.util.Date;

public final class Location {
    public GeoCoordinates coordinates;
    public Double bearingInDegrees;
    public Double bearingAccuracyInDegrees;
    public Double horizontalAccuracyInMeters;
    public Double speedInMetersPerSecond;
    public Double speedAccuracyInMetersPerSecond;
    public Date time;
    public Long timestampSinceBootInMilliseconds;

    public Location(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
