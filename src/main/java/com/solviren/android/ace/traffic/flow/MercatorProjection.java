/*
 * Converts between latitude/longitude and spherical Mercator coordinates in meters. FlowClient
 * calls transform2 on the two lower map corners to measure the map's width in meters.
 */
package com.solviren.android.ace.traffic.flow;

import com.solviren.android.commoncore.model.LatLng;

/**
 * Transforms geocoordinates to Mercator map points in meters and back
 */
public class MercatorProjection {

    public static final double EARTH_RADIUS_METERS = 6378137.0;

    public static final double RADIANS_PER_DEGREE = 0.017453292519943295;

    public static final double DEGREES_PER_RADIAN = 57.29577951308232;

    public static final double PI_OVER2 = 1.5707963267948966;

    /**
     * Equals EARTH_RADIUS_METERS times RADIANS_PER_DEGREE, the meters per degree of longitude at
     * the equator. The next two constants are the reciprocals of this value and of the radius.
     */
    public static final double DEGREES_TO_METERS_ON_EARTH = 111319.49079327357;

    public static final double METERS_TO_DEGREES_ON_EARTH = 8.983152841195214e-06;

    public static final double INVERSE_EARTH_RADIUS_METERS = 1.567855942887398e-07;

    public static final double INCHES_PER_METER = 39.37;

    private MercatorProjection() {

    }

    /**
     * Reverses transform2: x scales straight back to degrees of longitude, and y goes through
     * 2·atan(e^(y/R)) − π/2 back to latitude.
     */
    public static LatLng inverseTransform(MapPoint mapPoint) {
        double mercXmetersX = mapPoint.x * METERS_TO_DEGREES_ON_EARTH;
        double mercYmetersY = 2
                * Math.atan(Math.exp(INVERSE_EARTH_RADIUS_METERS * mapPoint.y)) - PI_OVER2;
        double latitude = mercYmetersY * DEGREES_PER_RADIAN;
        return new LatLng((float) latitude, (float) mercXmetersX);
    }

    public static MapPoint transform2(LatLng coord) {
        final double latitude = coord.getLatitude();
        final double longitude = coord.getLongitude();
        final double mercXMeters = DEGREES_TO_METERS_ON_EARTH * longitude;
        // At latitude 0, tan(45°) = 1 and ln 1 = 0, so y = 0; longitude 1 gives x ≈ 111319.49
        // meters.
        final double mercYMeters = EARTH_RADIUS_METERS
                * Math.log(Math.tan((latitude + 90) * 0.5 * RADIANS_PER_DEGREE));
        return new MapPoint((float) mercXMeters, (float) mercYMeters);

    }

}
