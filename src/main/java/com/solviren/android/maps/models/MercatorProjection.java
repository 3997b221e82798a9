/*
 * Converts between latitude/longitude degrees and spherical Mercator meters on an earth radius of
 * 6378137 m; inverseTransform undoes transform2, up to float rounding.
 */
package com.solviren.android.maps.models;

import com.solviren.android.commoncore.model.LatLng;

public class MercatorProjection {
    public static final double DEGREES_PER_RADIAN = 57.29577951308232D;
    public static final double RADIANS_PER_DEGREE = 0.017453292519943295D;
    public static final double EARTH_RADIUS_METERS = 6378137.0D;
    public static final double INVERSE_EARTH_RADIUS_METERS = 1.567855942887398E-07D;
    public static final double INCHES_PER_METER = 39.37D;
    /**
     * Equals EARTH_RADIUS_METERS times RADIANS_PER_DEGREE, the meters in one degree along the
     * equator; METERS_TO_DEGREES_ON_EARTH is its reciprocal.
     */
    public static final double DEGREES_TO_METERS_ON_EARTH = 111319.49079327357D;
    public static final double METERS_TO_DEGREES_ON_EARTH = 8.983152841195214E-06D;
    public static final double PI_OVER2 = 1.5707963267948966D;

    private MercatorProjection() {
    }

    public static LatLng inverseTransform(MapPoint waypoint) {
        float lonDegrees = (float)((double)waypoint.x * METERS_TO_DEGREES_ON_EARTH);
        // Latitude is 2·atan(exp(y/R)) − π/2, converted to degrees; y = 0 gives 2·atan(1) − π/2 =
        // 0, the equator.
        float latDegrees = (float)(DEGREES_PER_RADIAN * (2.0D * Math.atan(Math.exp((double)waypoint.y * INVERSE_EARTH_RADIUS_METERS)) - PI_OVER2));
        return new LatLng(latDegrees, lonDegrees);
    }

    public static MapPoint transform2(LatLng latLng) {
        // Computes y = R·ln(tan(45° + lat/2)); at latitude 0 this is ln(tan 45°) = ln 1 = 0, and y
        // grows without bound toward the poles.
        double latitude = (90.0D + latLng.getLatitude()) * 0.5D * RADIANS_PER_DEGREE;
        double y = Math.log(Math.tan(latitude)) * EARTH_RADIUS_METERS;
        double x = latLng.getLongitude() * DEGREES_TO_METERS_ON_EARTH;
        return new MapPoint((float)x, (float)y);
    }
}
