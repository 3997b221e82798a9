package com.solviren.android.commoncore.util;

import android.graphics.PointF;

import com.solviren.android.common.util.MathUtil;
import com.solviren.android.commoncore.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Utility methods for geography.
 */
public final class GeoUtil {

    /**
     * The earth's radius in miles.
     */
    public static final float EARTH_RADIUS_MILES = 3963.205f;


    /**
     * Approximate earth radius in Meters (value is taken over radius of earth at the equator).
     */
    public static final float EARTH_RADIUS_METERS = 6378160f;

    /**
     * Meters per mile.
     */
    public static final float METERS_PER_MILE = 1609.344f;

    /**
     * Conversion factor from meters to miles.
     */
    public static final float MILES_PER_METER = 0.0006213712f;

    /**
     * Conversion factor from kilometers to miles.
     */
    public static final float MILES_PER_KILOMETER = 0.6213712f;

    /**
     * Conversion factor from kilometers to meters.
     */
    public static final float METERS_PER_KILOMETER = 1000f;


    /**
     * The geographic center of the contiguous United States.
     */
    public static final LatLng GEOGRAPHIC_CENTER_OF_CONTIGUOUS_US = new LatLng(39.8282f, -98.5795f);

    /**
     * North on a compass corresponds to 0 degrees.
     */
    public static final float NORTH_BEARING_DEGREES = 0f;

    /**
     * Approximate level of precision when examining locations at an individual street level.
     */
    public static final float INDIVIDUAL_STREET_PRECISION_DECIMAL_DEGREES = 1E-4f;

    /**
     * Approximate level of precision when examining locations at a neighborhood level.
     */
    public static final float NEIGHBORHOOD_PRECISION_DECIMAL_DEGREES = 1E-3f;

    /**
     * Approximate level of precision when examining locations at a town level.
     */
    public static final float TOWN_PRECISION_DECIMAL_DEGREES = 1E-2f;

    /**
     * Approximate level of precision when examining locations at a district level.
     */
    public static final float DISTRICT_PRECISION_DECIMAL_DEGREES = 1E-1f;

    /**
     * Approximate level of precision when examining locations at a country level.
     */
    public static final float COUNTRY_PRECISION_DECIMAL_DEGREES = 1f;

    /**
     * Returns the closest point to an origin {@code point} on an arbitrary line defined by {@code lineStart} and {@code
     * lineEnd}.
     *
     * @param point      Origin point
     * @param lineStart  Start point of line
     * @param lineEnd    End point of line
     * @return closest point to origin point on the segment defined by {@code lineStart} and {@code lineEnd}
     */
    public static LatLng closestPoint(LatLng point, LatLng lineStart, LatLng lineEnd){
        // This works on flat lon/lat coordinates and ignores curvature. It is only fit for short
        // segments.
        float px = point.getLongitude();
        float py = point.getLatitude();
        float x1 = lineStart.getLongitude();
        float y1 = lineStart.getLatitude();
        float x2 = lineEnd.getLongitude();
        float y2 = lineEnd.getLatitude();

        float vx = x2 - x1;
        float vy = y2 - y1;
        // For a degenerate segment the start is returned, which also avoids dividing by zero.
        if (vx == 0 && vy == 0) {
            return new LatLng(lineStart);
        }

        // d is the dot product of the segment and start-to-point vectors. If d <= 0, the
        // projection falls before the start.
        float d = vx * (px-x1) + vy * (py-y1);
        if (d <= 0) {
            return new LatLng(lineStart);
        }

        float dst2 = vx * vx + vy * vy;
        // f is the fraction along the segment. For example, segment (0,0)→(2,0) with point (1,5)
        // gives d=2, dst2=4, f=0.5, so the result is (1,0).
        float f = d / dst2;
        if (f >= 1) {
            return new LatLng(lineEnd);
        }

        return new LatLng(y1 + f * vy, x1 + f * vx);
    }



    /**
     * Calculates the distance in meters between two points on a sphere with the earth's radius, using the
     * spherical law of cosines.
     *
     * @param from the point from which to begin calculating the distance (can not be {@code null})
     * @param to   the destination point of the distance query (can not be {@code null})
     * @return the distance between two points
     */
    public static float distanceTo(final LatLng from, final LatLng to) {
        if (from.equals(to)) {
            // Optimization to reduce work.
            return 0;
        }

        final double deltalng = to.getLongitude() - from.getLongitude();
        final double x_1 = from.getLatitude();
        final double x_2 = to.getLatitude();

        double angle = Math.sin(Math.toRadians(x_1)) * Math.sin(Math.toRadians(x_2)) +
                Math.cos(Math.toRadians(x_1)) * Math.cos(Math.toRadians(x_2))
                        * Math.cos(Math.toRadians(deltalng));

        // Rounding can push the cosine just outside [-1,1], which would make acos return NaN. Such
        // values are clamped to antipodal (half the circumference) or zero.
        if (angle < -1) {
            return (float) Math.PI * EARTH_RADIUS_METERS;
        } else if (angle >= 1) {
            return 0f;
        }

        float result = (float) (EARTH_RADIUS_METERS * Math.acos(angle));
        return result;
    }

    /**
     * Converts a double to an integer value multiplied by 1e6.
     *
     * @param e6 value to translate into 1e6 coordinates.
     * @return multiplied value as an integer; offers parity with other conversions in the class.
     */
    public static int to1E6(final double e6) {
        // The cast truncates toward zero; for example, 1.9999999 gives 1999999. Values beyond int
        // range saturate.
        return (int) (e6 * 1E6);
    }

    public static float bearingTo(final LatLng from, final LatLng to) {
        if (from.equals(to)) {
            return NORTH_BEARING_DEGREES;
        }

        final double lat1 = Math.toRadians(from.getLatitude());
        final double lat2 = Math.toRadians(to.getLatitude());
        final double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());

        final double y = Math.sin(dLon) * Math.cos(lat2);
        final double x = Math.cos(lat1) * Math.sin(lat2) -
                Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);

        // atan2 gives -180..180. Negatives are shifted so the result is in [0,360), with 0 as
        // north.
        final float result = (float) Math.toDegrees(Math.atan2(y, x));

        return (result < 0) ? 360 + result : result;
    }

    public static double normalizeLng(double longitude) {
        if (MathUtil.outOfRange(longitude, -180, 180)) {
            double sign = MathUtil.sign(longitude);
            // This wraps into -180..180. For example, 190 → (190+180)%360−180 = −170, and −190 →
            // 170.
            longitude = (longitude + sign * 180) % 360 - sign * 180;
        }
        return longitude;
    }

    public static float distanceAlongPointsInMeters(List<LatLng> points) {
        ParamUtil.validateParamNotNull(points);
        float totalDistance = 0f;
        // Fewer than two points give 0.
        for (int i = 0; i < points.size() - 1; i++) {
            totalDistance += distanceTo(points.get(i), points.get(i + 1));
        }
        return totalDistance;
    }

    /**
     * Converts kilometers to meters.
     *
     * @param kilometers value in kilometers
     * @return meters
     */
    public static double kilometersToMeters(double kilometers) {
        return kilometers * METERS_PER_KILOMETER;
    }

    /**
     * Converts meters to kilometers.
     *
     * @param meters value in meters
     * @return kilometers
     */
    public static double metersToKilometers(double meters) {
        // The compound assignment only changes the local copy; the caller's value is untouched.
        return (meters /= METERS_PER_KILOMETER);
    }

    /**
     * Converts meters to miles.
     *
     * @param meters value in meters
     * @return miles
     */
    public static double metersToMiles(double meters) {
        return (meters /= METERS_PER_MILE);
    }

    /**
     * Converts miles to meters.
     *
     * @param miles value in miles
     * @return meters
     */
    public static double milesToMeters(double miles) {
        return (miles *= METERS_PER_MILE);
    }

    /**
     * Converts meters per second to miles per hour.
     *
     * @param metersPerSecond speed in meters per second
     * @return value in miles per hour
     */
    public static double metersPerSecondToMilesPerHour(double metersPerSecond) {
        // This multiplies by 3600 seconds per hour. For example, 1 m/s ≈ 2.2369 mph.
        return metersPerSecond * TimeUnit.HOURS.toSeconds(1) / METERS_PER_MILE;
    }

    /**
     * Converts miles per hour to meters per second.
     *
     * @param milesPerHour rate of change in miles per hour
     * @return rate of change in meters per second
     */
    public static double milesPerHourToMetersPerSecond(double milesPerHour) {
        return milesPerHour * (1.0 / 3600) * METERS_PER_MILE;
    }

    /**
     * Returns the distance between two points using the Pythagorean theorem.
     *
     * @param x1 Start coordinate x (or lng)
     * @param y1 Start coordinate y (drawn, or lat)
     * @param x2 End coordinate x (or lng)
     * @param y2 End coordinate y (drawn, or lat)
     * @return Distance between points
     */
    public static double distanceTo(final float x1, final float y1, final float x2, final float y2){
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    public static double distanceTo(final PointF aP1, final PointF aP2) {
        return distanceTo(aP1.x, aP1.y, aP2.x, aP2.y);
    }


    /**
     * Returns the squared length of the vector ({@code x}, {@code y}). Cheaper than the distance itself and useful
     * when the main goal is comparison between two distances.
     *
     * @param x x component
     * @param y y component
     * @return the squared length
     */
    public static float distSqr(final float x, final float y){
        return (x * x) + (y * y);
    }

    /**
     * Calculates the closest point on the specified shape to the specified origin point.
     *
     * @param originLatLng       The starting point of the solution, in deg lng and lat.
     * @param destinationShape   The shape in deg lng and lat of the route.
     * @param destinationVertexCount the number of lat lngs in destinationShape to operate on
     * @param vertexIndex        index of the closest vertex found within destinationShape
     * @return The point within the shape at the minimum distance from the origin.
     */
    public static LatLng closestPoint(final LatLng originLatLng,
                                      final List<LatLng> destinationShape, int destinationVertexCount, int[] vertexIndex){

        // This rejects an empty list. vertexIndex must have at least one slot and is written only
        // when a closer point is found.
        ParamUtil.validateNotEmpty("shape list is empty", destinationShape);

        float closestLat = 0;
        float closestLng = 0;

        float minDist = Float.MAX_VALUE;

        float originX = originLatLng.getLongitude();
        float originY = originLatLng.getLatitude();

        boolean lastLegLoop = true;

        // The leg count is the number of usable vertices minus one, never negative. With one
        // usable vertex, no legs run and only the end-point check applies.
        final int originalShapeSize = Math.max(0, Math.min(destinationShape.size(), destinationVertexCount) - 1);

        for (int i = 0; i < originalShapeSize; i++) {

            float shapeStartLng = destinationShape.get(i).getLongitude();
            float shapeStartLat = destinationShape.get(i).getLatitude();

            float destinLegLng = destinationShape.get(i + 1).getLongitude() - shapeStartLng;
            float destinLegLat = destinationShape.get(i + 1).getLatitude() - shapeStartLat;

            // zero-length legs are skipped and leave lastLegLoop unchanged
            if (destinLegLng == 0 && destinLegLat == 0) {
                continue;
            }

            float deltaLng = originX - shapeStartLng;
            float deltaLat = originY - shapeStartLat;

            //the origin point projected onto the current leg
            float projectedLngOnLeg = destinLegLng * deltaLng + destinLegLat * deltaLat;

            // Here the origin lies behind the leg start, so the start vertex is the candidate.
            // minDist holds squared distances throughout.
            if (projectedLngOnLeg <= 0) {
                float distSqr = deltaLng * deltaLng + deltaLat * deltaLat;
                if (distSqr < minDist) {
                    minDist = distSqr;
                    closestLat = destinationShape.get(i).getLatitude();
                    closestLng = destinationShape.get(i).getLongitude();
                    vertexIndex[0] = i;
                }
            } else {
                float proportionOfLegToProjection = projectedLngOnLeg / (destinLegLat * destinLegLat + destinLegLng * destinLegLng);

                // Beyond the leg end, the end vertex is left for the next leg's start or the final
                // check.
                if (proportionOfLegToProjection >= 1) {
                    lastLegLoop = true;
                    continue;
                }

                float closestPointLatOnLeg = shapeStartLat + destinLegLat* proportionOfLegToProjection;
                float closestPointLngOnLeg = shapeStartLng + destinLegLng* proportionOfLegToProjection;

                float distSqrToProjection = distSqr(originX - closestPointLngOnLeg, originY - closestPointLatOnLeg);
                if (distSqrToProjection < minDist) {
                    vertexIndex[0] = i;
                    minDist = distSqrToProjection;
                    closestLat = closestPointLatOnLeg;
                    closestLng = closestPointLngOnLeg;

                }
            }

            // This is reached only when the projection fell on or before the leg, so a final check
            // happens only if the last non-zero leg overshot.
            lastLegLoop = false;

        }

        if (lastLegLoop) {
            // The distance and the coordinates both use the vertex at originalShapeSize, the last
            // vertex within destinationVertexCount.
            float deltaLngToEnd = originX - destinationShape.get(originalShapeSize).getLongitude();

            float deltaLatToEnd = originY - destinationShape.get(originalShapeSize).getLatitude();

            float distSqrToEnd = distSqr(deltaLngToEnd, deltaLatToEnd);

            if (distSqrToEnd < minDist) {

                closestLat = destinationShape.get(originalShapeSize).getLatitude();
                closestLng = destinationShape.get(originalShapeSize).getLongitude();

                vertexIndex[0] = Math.max(0, destinationVertexCount - 2);
            }
        }
        return new LatLng(closestLat, closestLng);
    }

    /** Interpolates between two latLngs.
     * @param startPt starting point.
     * @param endPt ending point.
     * @param ratio percentage along segment to interpolate
     * @return coordinate of interpolates point.
     */
    public static LatLng interpolate(LatLng startPt, LatLng endPt, float ratio) {
        return new LatLng(startPt.getLatitude() + ((endPt.getLatitude() - startPt.getLatitude()) * ratio), startPt.getLongitude() + ((endPt.getLongitude() - startPt.getLongitude() ) * ratio));
    }

}
