package com.solviren.android.commoncore.util;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Line;

/**
 * Utility class for geometry.
 */
public class GeometryUtil {

    /**
     * Tolerance below which lines are treated as parallel.
     */
    private static final double EPSILON = 0.0001;

    /**
     * Returns a LatLng of the intersection point of the two Lines.
     *
     * @param firstLine  first line
     * @param secondLine second line
     * @return The LatLng of the intersection point of the two Lines.
     */
    private static LatLng calculateIntersectionPoint(Line firstLine, Line secondLine) {
        // This is the x where the two lines meet. Longitude is x and latitude is y. Equal slopes
        // would divide by zero, so callers must pass non-parallel lines.
        float longitude = (secondLine.getYIntercept() - firstLine.getYIntercept())
                / (firstLine.getSlope() - secondLine.getSlope());
        float latitude = (secondLine.getSlope() * longitude) + secondLine.getYIntercept();
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns the intersection point of the segments p1 -> p2 and p3 -> p4, or null if they are (nearly) parallel or
     * do not intersect.
     */
    public static LatLng findIntersectionOfLinesContainingLineSegments(LatLng p1, LatLng p2, LatLng p3, LatLng p4) {

        float p1ToP2Latitude = p2.getLatitude() - p1.getLatitude();
        float p1ToP2Longitude = p2.getLongitude() - p1.getLongitude();

        float p3ToP4Latitude = p4.getLatitude() - p3.getLatitude();
        float p3ToP4Longitude = p4.getLongitude() - p3.getLongitude();

        // This is the 2D cross product of the two direction vectors. Near zero means they are
        // parallel or collinear, and collinear overlaps also return null.
        float denom = (p1ToP2Latitude * p3ToP4Longitude - p1ToP2Longitude * p3ToP4Latitude);
        if (Math.abs(denom) < EPSILON) { //The lines are parallel (or close enough to it)
            return null;
        }
        // r is the fraction along p1→p2 and s the fraction along p3→p4. Both must be in [0,1] for
        // the segments, not just the lines, to meet.
        float r = ((p3.getLatitude() - p1.getLatitude()) * p3ToP4Longitude - (p3.getLongitude() - p1.getLongitude()) * p3ToP4Latitude) / denom;
        float s = ((p3.getLatitude() - p1.getLatitude()) * p1ToP2Longitude - (p3.getLongitude() - p1.getLongitude()) * p1ToP2Latitude) / denom;

        if (s >= 0 && s <= 1 && r >= 0 && r <= 1) {
            // The point is clamped into the valid lat/lng range.
            return LatLng.toValidClamp(p1.getLatitude() + r * p1ToP2Latitude, p1.getLongitude() + r * p1ToP2Longitude);
        }

        return null; // no collision
    }

    /**
     * Finds the coordinate considered to be perpendicular to the passed Line intercepting the passed LatLng.
     *
     * @param line  regular line
     * @param point coordinate
     * @return LatLng value
     */
    public static LatLng findIntersectionOfPerpendicularLineThroughPoint(Line line, LatLng point) {
        if (line.isVerticalLine()) {
            return new LatLng(point.getLatitude(), line.getVerticalLineXValue());
        } else if (line.isHorizontalLine()) {
            return new LatLng(line.getYIntercept(), point.getLongitude());
        } else {
            //the lines diag to the point, so we have to solve for non vertical perpendicular lines.
            Line perpendicularLine = findPerpendicularLine(line, point);
            return calculateIntersectionPoint(line, perpendicularLine);
        }
    }

    /**
     * Finds and returns the line that contains the given line segment.
     *
     * @param firstPoint  first point
     * @param secondPoint second point
     * @return the line that contains the given line segment
     */
    public static Line findLineContaining(LatLng firstPoint, LatLng secondPoint) {
        ParamUtil.validateParamsNotNull(firstPoint, secondPoint);
        if (firstPoint.equals(secondPoint)) {
            // An equal pair is only logged, not rejected. It falls into the vertical-line branch.
            ErrorConditionLogger.logException(new ErrorLoggingException("firstPoint and secondPoint are equal, so there are infinitely many possible lines."));
            //it shouldn't really matter here which point we pass in as each solution is equal
        }

        // a vertical line cannot take a slope, everything else can
        if (secondPoint.getLongitude() == firstPoint.getLongitude()) {
            return new Line(secondPoint.getLongitude());
        } else {
            float slope = (secondPoint.getLatitude() - firstPoint.getLatitude()) /
                    (secondPoint.getLongitude() - firstPoint.getLongitude());
            // This is b = y − m·x with latitude as y. For example, (0,1)→(2,5) gives m=2, b=1.
            float yIntercept = (-slope * firstPoint.getLongitude()) + firstPoint.getLatitude();
            return new Line(slope, yIntercept);
        }
    }

    /**
     * Finds the perpendicular of a given line.
     *
     * @param line  regular line
     * @param point coord
     * @return a perpendicular line
     */
    public static Line findPerpendicularLine(Line line, LatLng point) {
        ParamUtil.validateParamsNotNull(line, point);
        if (line.isHorizontalLine()) {
            return new Line(point.getLongitude());
        } else if (line.isVerticalLine()) {
            return new Line(0f, point.getLatitude());
        } else {
            // Perpendicular slopes multiply to −1. For example, a slope of 2 gives −0.5.
            float perpendicularSlope = -1f / line.getSlope();
            float perpendicularYIntercept = point.getLatitude() - (point.getLongitude() * perpendicularSlope);
            return new Line(perpendicularSlope, perpendicularYIntercept);
        }
    }

    /**
     * Checks if two line segments intersect
     *
     * @param p1 First coord of line A
     * @param p2 Last coord of line A
     * @param p3 First coord of line B
     * @param p4 Last coord of line B
     * @return can two line segments intersect
     */
    public static boolean lineSegmentsIntersect(LatLng p1, LatLng p2, LatLng p3, LatLng p4) {
        LatLng intersect = findIntersectionOfLinesContainingLineSegments(p1, p2, p3, p4);
        if (intersect == null) {
            return false;
        } else {
            // The intersection already lies within both segments, so this bounding-box test mostly
            // guards against float rounding. One segment is enough.
            return pointOnLineSegment(p1, p2, intersect) || pointOnLineSegment(p3, p4, intersect);
        }
    }

    /**
     * Checks to see if a given point is on the line of the given line segment point A -> point B
     *
     * @param pointA  first end point of the line
     * @param pointB  last end point of the line
     * @param pointOn a point that could be on this line segment
     * @return true if pointOn is on the line segment formed by from pointA -> pointB
     */
    public static boolean pointOnLineSegment(LatLng pointA, LatLng pointB, LatLng pointOn) {
        // This is a bounding-box check only. It does not test collinearity, so it is meaningful
        // only for points already known to lie on the line.
        return ((pointOn.getLatitude() <= Math.max(pointA.getLatitude(), pointB.getLatitude())) &&
                (pointOn.getLatitude() >= Math.min(pointA.getLatitude(), pointB.getLatitude())) &&
                (pointOn.getLongitude() <= Math.max(pointA.getLongitude(), pointB.getLongitude())) &&
                (pointOn.getLongitude() >= Math.min(pointA.getLongitude(), pointB.getLongitude())));
    }
}
