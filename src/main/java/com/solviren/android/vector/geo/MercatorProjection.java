package com.solviren.android.vector.geo;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Vector2;

import java.util.Collection;

/**
 * Useful static methods for converting between Latitude/Longitude coordinate pairs to 3D
 * projected world coordinates, and back.
 */
public class MercatorProjection
{

    /**
     * Meters per degree along the equator: 2 * PI * RADIUS_M / 360. METERS_TO_DEGREES is its
     * reciprocal.
     */
    public static final double DEGREES_TO_METERS = 111319.49079327357;
    public static final double INCHES_PER_METER = 39.37;
    public static final double METERS_TO_DEGREES = 8.983152841195214e-06;

    /**
     * Degrees to radians conversion const
     */
    public static final double DEGREES_TO_RADIANS = Math.PI / 180.0;

    /**
     * Radians to degrees conversion const
     */
    public static final double RADIANS_TO_DEGREES = 180.0 / Math.PI;

    /**
     * Range from negative Pi/2 to positive Pi/2
     */
    public static final double PI_OVER2 = Math.PI / 2.0;

    public static final double RADIUS_M = 6378137;

    /**
     * Equals 1 / RADIUS_M; keep the two in step if the radius changes.
     */
    public static final double INV_RADIUS_M = 1.567855942887398e-07;


    private MercatorProjection()
    {

    }


    /**
     * Converts coordinate in meters to a LatLng.
     *
     * @param worldPoint an x, y pair in meters representing a projected world coordinate
     * @return the LatLng equivalent of worldPoint
     */
    public static LatLng inverseTransform(final Point2 worldPoint)
    {
        // Inverse spherical Mercator: lat = 2 * atan(exp(y / R)) - PI/2. Example: y = 0 gives
        // latitude 0.
        final double latitude = RADIANS_TO_DEGREES * (2 * Math.atan(Math.exp(worldPoint.y * INV_RADIUS_M)) - PI_OVER2);
        final double longitude = worldPoint.x * METERS_TO_DEGREES;
        return new LatLng((float) latitude, (float) longitude);
    }


    /**
     * Converts coordinate in meters to a LatLng.
     *
     * @param worldPoint an x, y, z triple in meters representing a projected world coordinate
     * @return the LatLng equivalent of worldPoint
     */
    public static LatLng inverseTransform(final Point3 worldPoint)
    {
        // Same formula as the Point2 overload; z is ignored.
        final double latitude = RADIANS_TO_DEGREES * (2 * Math.atan(Math.exp(worldPoint.y * INV_RADIUS_M)) - PI_OVER2);
        final double longitude = worldPoint.x * METERS_TO_DEGREES;
        return new LatLng((float) latitude, (float) longitude);
    }


    /**
     * Converts a LatLng coordinate into a world coordinate in meters (z = 0).
     *
     * @param latLon lat/lon pair to be transformed
     * @return a point in meters in world space relative to origin at (0,0,0) where +x is parallel to the equator and
     *         +y is parallel to the poles.
     */
    public static Point3 transform(final LatLng latLon)
    {
        // Spherical Mercator y = R * ln(tan(PI/4 + lat/2)). It grows without bound near the poles
        // and is infinite at plus or minus 90 degrees; the float cast loses precision far from the
        // origin.
        final double y = Math.log(Math.tan((90.0 + latLon.getLatitude()) * .5 * DEGREES_TO_RADIANS)) * RADIUS_M;
        return new Point3((float) (DEGREES_TO_METERS * latLon.getLongitude()), (float) y, 0f);
    }


    /**
     * Converts a LatLng coordinate into a Point2 object representing a world coordinate in meters.
     *
     * @param latLon lat/lon pair to be transformed
     * @return a 2d point in world space
     */
    public static Point2 transform2(final LatLng latLon)
    {
        final double y = Math.log(Math.tan((90.0 + latLon.getLatitude()) * .5 * DEGREES_TO_RADIANS)) * RADIUS_M;
        return new Point2((float) (DEGREES_TO_METERS * latLon.getLongitude()), (float) y);
    }

    /**
     * Converts a LatLng coordinate into a 2d world coordinate in meters, offset by the given vector.
     *
     * @param latLon lat/lon pair to be transformed
     * @param offset the 2d offset applied to the projected point, in world meters.
     * @return the projected point moved by <b>offset</b>, where +x is parallel to the equator
     *         and +y is parallel to the poles.
     */
    public static Point2 transformWithOffset(final LatLng latLon, final Vector2 offset)
    {
        final Point2 p = transform2(latLon);
        // The offset is applied in place on the freshly projected point.
        p.offset(offset);
        return p;
    }


    /**
     * The result keeps the collection's iteration order; an empty collection gives an empty array.
     */
    public static Point2[] transformWithOffset(final Collection<LatLng> latLngs, final Vector2 offset)
    {
        final Point2[] projections = new Point2[latLngs.size()];
        int i = 0;
        for (final LatLng latLng : latLngs)
        {
            projections[i++] = transformWithOffset(latLng, offset);
        }
        return projections;
    }

}
