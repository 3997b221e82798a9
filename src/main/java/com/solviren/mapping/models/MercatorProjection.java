package com.solviren.mapping.models;

import android.graphics.PointF;

import com.solviren.android.commoncore.model.LatLng;

/**
 * Implements the mercator projection transform and inverse transform for WGS 84 data.
 */
public class MercatorProjection {

    public static final double EARTH_RADIUS_METERS = 6378137;
    public static final double INVERSE_EARTH_RADIUS_METERS = 1d / EARTH_RADIUS_METERS;
    public static final double RADIANS_PER_DEGREE = Math.PI / 180d;
    public static final double DEGREES_PER_RADIAN = 180d / (Math.PI);
    /**
     * Reciprocal of DEGREES_TO_METERS_ON_EARTH: earth radius times pi / 180 gives metres per
     * degree of longitude at the equator.
     */
    public static final double METERS_TO_DEGREES_ON_EARTH = 8.983152841195214e-06;
    public static final double INCHES_PER_METER = 39.37d;
    public static final double DEGREES_TO_METERS_ON_EARTH = 111319.49079327357;
    public static final double PI_OVER2 = Math.PI / 2;

    private MercatorProjection() {
    }

    /**
     * Inverse 'unrolls' the 'mapPoint' originating in Mercator projected space back into EPSG:4326 'lat/lng' values.
     * <p/>
     * <p>'unprojecting' the algorithm used is like so:</p>
     * <ol>
     * <li>lngValue = x / meters per degree on map (on the equator)</li>
     * <li>latValue = 2 * atan(e ^ (y / (earth's radius in meters))) - PI/2</li>
     * <li>convert lat/lng values from radians into degrees for output</li>
     * </ol>
     * <p/>
     * <p>x and y values defining the mapPoint parameter are both interpreted as Mercator Projected meter values.</p>
     *
     * @param mapPoint The mapPoint to unproject.  Must <em>not</em> be <code>null</code>.
     * @return A LatLng Object (with LatLng#getLatitude and LatLng#getLongitude)
     */
    public static LatLng inverseTransform(PointF mapPoint) {
        // Gudermannian inverse of transform's y; the float cast keeps about 7 significant digits.
        float latitude = (float)((Math.atan(Math.exp(INVERSE_EARTH_RADIUS_METERS * mapPoint.y)) * 2 - PI_OVER2) * DEGREES_PER_RADIAN);
        // Longitude scales linearly with x; x = 20037508 m maps to about 180 degrees.
        float longitude = (float)(mapPoint.x * METERS_TO_DEGREES_ON_EARTH);
        return new LatLng(latitude, longitude);
    }

    /**
     * Applies a Mercator projection to input 'latLng' latlng coordinates in EPSG:4326.
     * <p/>
     * <p>Using the typical Mercator projection algorithm:
     * <ol>
     * <li>x = latLng.lng * meters per degree at the equator</li>
     * <li>y = 6,378,137 * ln(tan(PI / 4 + latLng.lat * (PI / 360)))</li>
     * </ol>
     *
     * @param latLng Input coords in EPSG 4326
     * @return mapPoint coords in meters
     */
    public static PointF transform(LatLng latLng) {
        // tan((90 + lat) / 2) equals tan(pi/4 + lat/2). At lat 0 this is ln(1) = 0; near +-90 it
        // grows without limit, so poles give infinite or huge y.
        double y = (EARTH_RADIUS_METERS * Math.log(Math.tan((90d + latLng.getLatitude()) * 0.5 * RADIANS_PER_DEGREE)));
        // Float output loses sub-metre precision at large x; x near 2e7 resolves only to about 2
        // m.
        double x = DEGREES_TO_METERS_ON_EARTH * latLng.getLongitude();
        return new PointF((float)x, (float)y);
    }

}
