package com.solviren.android.common.util;

import com.solviren.android.common.model.BoundingBox;
import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * General geographical calculations utilities, used commonly enough that it was worth adding to one
 * class.
 */
public final class GeoUtil {

    public static final float EARTH_RADIUS_MILES = 3963.205f;
    public static final float EARTH_RADIUS_METERS = 6.37816E06f;
    public static final float METERS_PER_MILE = 1609.344f;
    public static final float METERS_PER_KILOMETER = 1000.0f;
    public static final float MILES_PER_METER = 0.0006213712f;
    public static final float MILES_PER_KILOMETER = 0.6213712f;

    /**
     * Boxes whose corners are given as (north-west, south-east); isAddressUSorCA returns true if
     * any one of them holds the point, so boxes may overlap.
     */
    public static List<BoundingBox> boundingBoxesForNorthAmerica;
    public static List<BoundingBox> boundingBoxesForCanada;
    /**
     * Corners of the polygon tested by contains(LatLng), in ring order; the last corner joins back
     * to the first.
     */
    public static List<LatLng> boundary;

    public static LatLng GEOGRAPHIC_CENTER_OF_USA;

    static {
        boundingBoxesForNorthAmerica = new ArrayList<BoundingBox>();
        boundingBoxesForCanada = new ArrayList<BoundingBox>();
        boundary = new ArrayList<LatLng>();

        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(79.16f, -143.26f), new LatLng(32.5341f, -76.11328f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(79.16f, -76.1133f), new LatLng(32.534f, -48.457027f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(33.605072f,  -84.90234f), new LatLng(24.361616f, -79.0f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(79.16091f, -143.26172f), new LatLng(32.534134f, -117.126686f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(32.535f, -108.279854f), new LatLng(31.758423f, -106.475815f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(32.535f, -111.07617f), new LatLng(31.341288f, -108.21307f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(32.7874f, -114.89651f), new LatLng(31.3412f, -108.21307f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(31.758423f, -106.475815f), new LatLng(28.958178f, -102.39153f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(31.758423f, -102.39153f), new LatLng(25.826794f, -95.73047f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(33.2f, -96.0f), new LatLng(24.3f, -85.0f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(22.611853f, -161.3191f), new LatLng(18.230574f, -153.25464f)));
        boundingBoxesForNorthAmerica.add(new BoundingBox(new LatLng(72.46699f, -169.6289f), new LatLng(52.850086f, -140.09766f)));

        boundingBoxesForCanada.add(new BoundingBox(new LatLng(46.029266f, -83.40025f), new LatLng(41.805992f, -76.91832f)));

        boundary.add(new LatLng(85.0f, -105.0f));
        boundary.add(new LatLng(85.0f, -75.0f));
        boundary.add(new LatLng(35.0f, -75.0f));
        boundary.add(new LatLng(35.0f, -105.0f));

        GEOGRAPHIC_CENTER_OF_USA = new LatLng(39.8333f, -98.5833f);
    }

    /**
     * Returns the initial great-circle bearing in degrees, in the range [0, 360); equal points
     * give 0 instead of an undefined angle.
     */
    public static float bearingTo(LatLng from, LatLng to) {
        if (from.equals(to)) {
            return 0.0f;
        } else {
            // Initial great-circle bearing from the first point to the second
            double lat1 = Math.toRadians(from.getLatitude());
            double lat2 = Math.toRadians(to.getLatitude());
            double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
            double y = Math.sin(dLon) * Math.cos(lat2);
            double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
            float result = (float) Math.toDegrees(Math.atan2(y, x));
            // atan2 yields (-180, 180], so west-pointing results are shifted up; for example -90
            // becomes 270.
            if (result < 0) {
                result += 360;
            }
            return result;
        }
    }

    /**
     * Computes the closest point on a line segment to the given reference point.
     *
     * @param ref      coordinate to find the closest point to
     * @param subRange first point of the line segment to search
     * @param superRange second point of the line segment to search
     * @return the coordinate which is closest to the reference point along the line segment
     */
    public static LatLng closestPoint(LatLng ref, LatLng subRange, LatLng superRange) {
        // Treats longitude as x and latitude as y on a flat plane, so the result is a planar
        // projection, not a great-circle one.
        float p1x = subRange.getLongitude();
        float p1y = subRange.getLatitude();

        float diffX = superRange.getLongitude() - p1x;
        float diffY = superRange.getLatitude() - p1y;

        float xEst;
        float yEst;

        // A segment of zero length would divide by zero when computing t, so its single point is
        // the answer.
        if ((diffX == 0) && (diffY == 0)) {
            xEst = subRange.getLongitude();
            yEst = subRange.getLatitude();
        } else {
            float dot = (ref.getLongitude() - p1x) * diffX + (ref.getLatitude() - p1y) * diffY;

            if (dot <= 0) { // case where the projected nearest point is before the first location in the subrange
                xEst = subRange.getLongitude();
                yEst = subRange.getLatitude();
            } else {
                // t is the fraction along the segment of the projected point; with dot > 0 it is
                // positive, and values of 1 or more clamp to the second point.
                float t = dot / (diffX * diffX + diffY * diffY);

                if (t >= 1.0) { // case where projected nearest point is outside of max range
                    xEst = superRange.getLongitude();
                    yEst = superRange.getLatitude();
                } else {
                    xEst = p1x + diffX * t;
                    yEst = p1y + diffY * t;
                }
            }
        }
        return new LatLng(yEst, xEst);
    }

    /**
     * Computes the closest point on a series of line segments to the given reference point. While
     * iterating through the line segments, the index of the starting point closest to the reference
     * point will be set on the out parameter of this method.
     *
     * @param ref   coordinate to find the closest point to
     * @param geom  list of coordinates
     * @param index how many coordinates from the geometry to consider
     * @param out   the out parameter which will be set with the closest line segment geometry index
     * @return the coordinate which is closest to the reference point along the geometry
     */
    public static LatLng closestPoint(LatLng ref, List<LatLng> geom, int index, int[] out) {
        // Each out[0] update records the start index of the segment holding the best point so far;
        // out must have at least one element.
        float x = ref.getLongitude();
        float y = ref.getLatitude();
        float minDistSqr = Float.MAX_VALUE;
        float xEst = 0;
        float yEst = 0;

        // Default to end point in case all projected nearest locations along line segments
        // exceed max range
        boolean closestIsEndPoint = true;

        // Use the smaller of the given index and the geom size
        int maxIndex = Math.max(0, Math.min(geom.size(), index) - 1);

        for (int i = 0; i < maxIndex; i += 1) {
            float p1x = geom.get(i).getLongitude();
            float p1y = geom.get(i).getLatitude();
            float diffX = geom.get(i + 1).getLongitude() - p1x;
            float diffY = geom.get(i + 1).getLatitude() - p1y;

            // Zero-length segments are skipped and leave closestIsEndPoint as it stands.
            if (!((diffX == 0) && (diffY == 0))) {
                float xa = x - p1x;
                float ya = y - p1y;

                float dot = diffX * xa + diffY * ya;

                if (dot <= 0) { // case where projected nearest point is before start of the current range
                    float segLengthSqr = xa * xa + ya * ya;

                    if (segLengthSqr < minDistSqr) {
                        // Only update if a smaller distance has been found
                        minDistSqr = segLengthSqr;
                        xEst = geom.get(i).getLongitude();
                        yEst = geom.get(i).getLatitude();
                        out[0] = i;
                    }
                    // The flag tracks only the last segment that is not degenerate, so the end
                    // point is checked only when that segment projects past its end.
                    closestIsEndPoint = false;
                } else {
                    float t = dot / (diffX * diffX + diffY * diffY);

                    if (t >= 1.0) { // case where projected nearest point is outside of current range
                        closestIsEndPoint = true;
                    } else { // case where projected nearest point is within this range
                        float x_ = p1x + t * diffX;
                        float y_ = p1y + t * diffY;
                        // Squared distances are compared throughout, so no square roots are
                        // needed.
                        float sqrDist = distSqr(x - x_, y - y_);

                        if (sqrDist < minDistSqr) {
                            // Only update if a smaller distance has been found
                            minDistSqr = sqrDist;
                            xEst = x_;
                            yEst = y_;
                            out[0] = i;
                        }
                        closestIsEndPoint = false;
                    }
                }
            }
        }
        // The distance is measured to geom[maxIndex], and that same end point of the selected
        // range is returned.
        if (closestIsEndPoint && (distSqr(x - geom.get(maxIndex).getLongitude(),
                y - geom.get(maxIndex).getLatitude()) < minDistSqr)) {
            // We still need to check how close we are to the end of the selected range
            xEst = geom.get(maxIndex).getLongitude();
            yEst = geom.get(maxIndex).getLatitude();
            // For index 0 or 1 this becomes 0.
            out[0] = Math.max(0, maxIndex - 1);
        }
        return new LatLng(yEst, xEst);
    }

    /**
     * Determines if a point is within the boundary polygon.
     *
     * @param point the point to check
     * @return true if the point lies inside the boundary
     */
    public static boolean contains(LatLng point) {

        // Ray casting: every boundary edge crossed by a horizontal ray to the west of the point
        // flips the result, so an odd count means inside.
        boolean result = false;
        int j = 0;
        int n = boundary.size();

        double x = point.getLongitude();
        double y = point.getLatitude();

        for (int i = 0; i < n; i++) {
            // j is the corner after i, wrapping to 0, so the closing edge from the last corner to
            // the first is also tested.
            j++;

            if (j == n) {
                j = 0;
            }

            // The mixed < and >= makes a vertex at exactly height y count for only one of its two
            // edges, so it is not counted twice; horizontal edges never pass, which avoids
            // dividing by zero below.
            if (((boundary.get(i).getLatitude() < y) && (boundary.get(j).getLatitude() >= y))
                    ||
                    ((boundary.get(j).getLatitude() < y) && (boundary.get(i).getLatitude() >= y))
                    ) {
                // This is the longitude at which the edge reaches latitude y; crossings west of
                // the point toggle the result.
                if (boundary.get(i).getLongitude() + (y - boundary.get(i).getLatitude()) /
                        (boundary.get(j).getLatitude() - boundary.get(i).getLatitude()) *
                                (boundary.get(j).getLongitude() - boundary.get(i).getLongitude()) < x) {
                    result = !result;
                }
            }
        }

        return result;
    }

    public static double toMeters(double miles) {
        return miles * METERS_PER_MILE;
    }

    /**
     * Converts microdegrees to degrees; for example 39833300 becomes 39.8333.
     */
    public static double from1E6(int value) {
        return value * 1e-06;
    }

    /**
     * Calculate your destination when given the start lat lng, a bearing, and a distance in meters.
     *
     * @param oLatLng  origin latlng
     * @param distance in meters of how far to travel away
     * @param bearing  in degrees, amount to travel at away from oLatLng
     * @return LatLng destination latlng
     */
    public static LatLng destinationTo(LatLng oLatLng, double distance, float bearing) {
        // convert latlng coords from degrees to radians
        double lat1 = Math.toRadians(oLatLng.getLatitude());
        double lng1 = Math.toRadians(oLatLng.getLongitude());

        // convert bearing to radians
        double bearingRadians = Math.toRadians(bearing);

        // ratio between distance from one latlng to another and earth's radius
        double d = distance / EARTH_RADIUS_METERS;

        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(bearingRadians));
        // The longitude is not wrapped, so results can fall outside [-180, 180] near the
        // antimeridian.
        double lng2 = lng1 + Math.atan2(Math.sin(bearingRadians) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));

        return new LatLng((float) Math.toDegrees(lat2), (float) Math.toDegrees(lng2));
    }

    public static float distSqr(float x, float y) {
        return x * x + y * y;
    }

    /**
     * Calculate the distance between two latlng points in meters.  Geographical calculations
     * that use distance math functions should use this method to reduce rounding errors.
     *
     * @param oCoord Point A
     * @param tCoord Point B
     * @return distance in meters between the two points
     */
    public static float distanceTo(LatLng oCoord, LatLng tCoord) {
        // Equal points return 0 early, skipping acos near 1 where float error is largest.
        if (oCoord.equals(tCoord)) {
            return 0;
        }

        double theta = tCoord.getLongitude() - oCoord.getLongitude();
        double oLatRad = Math.toRadians(oCoord.getLatitude());
        double tLatRad = Math.toRadians(tCoord.getLatitude());

        // Spherical law of cosines: dist is the cosine of the central angle between the points.
        double dist = Math.sin(oLatRad) * Math.sin(tLatRad) +
                Math.cos(oLatRad) * Math.cos(tLatRad) *
                        Math.cos(Math.toRadians(theta));

        // Rounding can push the cosine just outside [-1, 1], where acos gives NaN. Below -1 the
        // points are antipodal and half the circumference is returned; 1 or more gives 0.
        if (dist < -1) {
            return 2.0037582E07f;
        } else if (dist >= 1) {
            return 0;
        }

        return (float) (Math.acos(dist) * EARTH_RADIUS_METERS);
    }

    public static boolean isAddressUSorCA(LatLng oLatLng) {
        for (BoundingBox box : boundingBoxesForNorthAmerica) {
            if (box.contains(oLatLng)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Given a latlng, this will return true if the latlng exists in Canada and false if not
     *
     * @param oLatLng to check for Canadian bounding boxes
     * @return true if the latlng is in Canada
     */
    public static boolean isCanadian(LatLng oLatLng) {
        // Any latitude north of this value is treated as Canadian, whatever the longitude.
        if (oLatLng.getLatitude() > 48.2410205) {
            return true;
        }

        // East of this longitude, the latitude threshold drops; the box list then covers the
        // remaining area to the south.
        if (oLatLng.getLongitude() > -90.783065 &&
                oLatLng.getLatitude() > 44.10521) {
            return true;
        }

        for (BoundingBox box : boundingBoxesForCanada) {
            if (box.contains(oLatLng)) {
                return true;
            }
        }
        return false;

    }

    public static boolean withinTolerance(LatLng a, LatLng b, float tolerance) {
        // The tolerance and the coordinates are both scaled by 1e6, so the test is in
        // microdegrees. A tolerance of 0.0001 becomes 100.
        int toleranceE6 = GeoUtil.to1E6((double) tolerance);
        return Math.abs(GeoUtil.to1E6(a.getLatitude()) - GeoUtil.to1E6(b.getLatitude())) < toleranceE6
                && Math.abs(GeoUtil.to1E6(a.getLongitude()) - GeoUtil.to1E6(b.getLongitude())) < toleranceE6;
    }

    public static int to1E6(double value) {
        // The cast truncates toward zero, and values beyond the int range saturate at
        // Integer.MIN_VALUE or Integer.MAX_VALUE.
        return (int) (1E06 * value);
    }

    /**
     * Converts the given value in meters to value in kilometers.
     *
     * @param meters value measured in meters
     * @return value measured in kilometers
     */
    public static double toKilometers(double meters) {
        return meters / METERS_PER_KILOMETER;
    }

    /**
     * Converts the given value in meters to value in miles.
     *
     * @param meters value measured in meters
     * @return value measured in miles
     */
    public static double toMiles(double meters) {
        return meters / METERS_PER_MILE;
    }

    /**
     * Linearly interpolates between two latlngs.
     *
     * @param oLatLng    origin latlng
     * @param tLatLng    target latlng
     * @param percentage fraction of the way from oLatLng to tLatLng
     * @return #LatLng
     */
    public static LatLng interpolate(LatLng oLatLng, LatLng tLatLng,
                                     float percentage) {
        // percentage is not clamped, so values outside [0, 1] extrapolate along the same straight
        // line.
        float yInterpolate = oLatLng.getLatitude() + (tLatLng.getLatitude() - oLatLng.getLatitude()) * percentage;
        float xInterpolate = oLatLng.getLongitude() + (tLatLng.getLongitude() - oLatLng.getLongitude()) * percentage;

        return new LatLng(yInterpolate, xInterpolate);
    }
}
