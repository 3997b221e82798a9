/*
 * Cuts a route polyline into consecutive pieces, each tagged with a traffic condition.
 * getRouteSegments first places the optional current location on the shape, with
 * findClosestIndices picking the edge and findPointAlongRouteAtLocation snapping or interpolating,
 * and emits the travelled part as not applicable. It then walks each traffic section's length
 * along the shape with interpolateLatLng and ends with an unknown-traffic remainder. Positions are
 * an ExactPoint on a shape index or an InterpolatedPoint between two indices, and lastSegmentPoint
 * with nextIntersectionIndex carries each piece's end into the next piece's start, so neighbours
 * share their boundary point.
 */
package com.solviren.android.ace.navigation.display;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.ribbon.RouteSegmentWithTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public class RouteSegmenter {

    /**
     * Snap tolerance in meters: a location this close to its edge's first vertex, or an
     * interpolated point this close to its end vertex, becomes an ExactPoint on that index.
     */
    private static final double MAX_DISTANCE_TO_SNAP_TO_INDEX_METERS = .1d;

    /**
     * Returns the edge the location lies on, as two consecutive indices with the smaller first.
     */
    private static Pair<Integer, Integer> findClosestIndices(LatLng location, List<LatLng> route) {
        ParamUtil.validateParamTrue("More than one point needed to find the closest indices", route.size() > 1);
        int closestIndex = findClosestPoint(location, route).getIndex();

        // At the last point the pair is (last-1, last), so callers treat the final segment as
        // the bracketing one.
        if (closestIndex == route.size() - 1) {
            // We might be off the end, so we need to just grab the last two points
            return Pair.of(closestIndex - 1, closestIndex);
        }

        if (closestIndex == 0) {
            // We're at the beginning so don't use another point
            return Pair.of(0, 1);
        }

        int beforeIndex = closestIndex - 1;
        LatLng beforeClosest = route.get(Math.max(beforeIndex, 0));
        LatLng closest = route.get(closestIndex);

        int afterIndex = closestIndex + 1;
        LatLng afterClosest = route.get(Math.min(afterIndex, route.size() - 1));

        // There is a slight edge condition that can arise where we associate the location with
        // a point that is technically before it. This usually occurs when there's a segment
        // that zig zags, and so we then compute the distances before and after it to more
        // accurately place the point.
        float distanceToClosest = GeoUtil.distanceTo(location, closest);
        float distanceToBeforeClosestPoint = GeoUtil.distanceTo(location, beforeClosest);
        float distanceToAfterClosestPoint = GeoUtil.distanceTo(location, afterClosest);

        // When computing the weight, keep in mind that shorter edges indicate that we're
        // closer to the point when we're within the segment.
        float beforeWeight = (distanceToBeforeClosestPoint + distanceToClosest) /
                GeoUtil.distanceTo(closest, beforeClosest);
        float afterWeight = (distanceToClosest + distanceToAfterClosestPoint) /
                GeoUtil.distanceTo(closest, afterClosest);
        // Each weight is the detour through the location divided by the edge length, which is 1
        // when the location lies on that edge. Example: vertices at 0, 100 and 200 m on a line
        // with the location at 90 m give 100/100 = 1.0 before and 120/100 = 1.2 after, so (before,
        // closest) wins. Equal weights pick the after edge.
        if (beforeWeight < afterWeight) {
            return Pair.of(beforeIndex, closestIndex);
        }

        return Pair.of(closestIndex, afterIndex);
    }

    /**
     * @return  A ClosestPoint that describes the index into the route that's closest to the
     *          provided location, plus the LatLng represented by the index.
     */
    private static ClosestPoint findClosestPoint(LatLng location, List<LatLng> route) {
        // Sorting ascending by distance puts the nearest vertex first, and since Collections.sort
        // is stable an exact tie goes to the lowest index.
        List<Pair<LatLng, Pair<Integer, Float>>> sortedDistances = new ArrayList<Pair<LatLng, Pair<Integer, Float>>>();

        for (int i = 0, len = route.size(); i < len; i++) {
            LatLng point = route.get(i);
            sortedDistances.add(Pair.of(point, Pair.of(i, GeoUtil.distanceTo(location, point))));
        }

        Collections.sort(sortedDistances, new Comparator<Pair<LatLng, Pair<Integer, Float>>>() {
            @Override
            public int compare(Pair<LatLng, Pair<Integer, Float>> e1, Pair<LatLng, Pair<Integer, Float>> e2) {
                return Float.compare(e1.getRight().getRight(), e2.getRight().getRight());
            }
        });

        Pair<LatLng, Pair<Integer, Float>> result = sortedDistances.get(0);
        int indexPoint = result.getRight().getLeft();

        return new ClosestPoint(indexPoint, result.getLeft());
    }

    /**
     * Turns the edge into a position. A location within the snap tolerance of the first vertex
     * becomes an ExactPoint on it; otherwise the edge is split in proportion to the distances to
     * its two ends.
     */
    private static PointAlongRoute findPointAlongRouteAtLocation(LatLng location, List<LatLng> route) {
        Pair<Integer, Integer> indices = findClosestIndices(location, route);

        // the first index is the point before the location point
        LatLng locationPointBefore = route.get(indices.getLeft());
        LatLng locationPointAfter = route.get(indices.getRight());

        float distanceFromPointBeforeToLocation = GeoUtil.distanceTo(location, locationPointBefore);
        float distanceFromLocationToPointAfter = GeoUtil.distanceTo(location, locationPointAfter);
        float distanceFromPointBeforeToPointAfter = GeoUtil.distanceTo(locationPointBefore, locationPointAfter);
        // Only logged: for a zero-length edge the ratio below works out as 0/0, which is NaN.
        if (distanceFromPointBeforeToPointAfter == 0f) {
            ErrorConditionLogger.logException(new ErrorLoggingException("point before and point after are the same"));
        }
        if (distanceFromPointBeforeToLocation < MAX_DISTANCE_TO_SNAP_TO_INDEX_METERS) {
            return new ExactPoint(indices.getLeft());
        } else {
            // The edge length cancels out, leaving dBefore / (dBefore + dAfter); 30 m to the first
            // vertex and 70 m to the second give 0.3.
            float fractionComplete = distanceFromPointBeforeToLocation * distanceFromPointBeforeToPointAfter /
                    (distanceFromLocationToPointAfter + distanceFromPointBeforeToLocation) / distanceFromPointBeforeToPointAfter;
            return getPointAlongSegment(locationPointBefore, locationPointAfter, indices.getRight(), fractionComplete);
        }
    }

    /**
     * The third argument is the index of endPoint. A result within the snap tolerance of endPoint
     * becomes an ExactPoint there, otherwise an InterpolatedPoint carrying the index one less, the
     * vertex before it.
     */
    private static PointAlongRoute getPointAlongSegment(LatLng startPoint, LatLng endPoint,
                                                        int priorIntersectionIndex,
                                                        float ratioCompleted) {
        ParamUtil.validateParamsNotNull("start and end must not be null", startPoint, endPoint);
        // NaN fails this test too, so any ratio outside (0, 1] is logged and becomes 1.
        if (!(0 < ratioCompleted && ratioCompleted <= 1)) {
            ErrorConditionLogger.logException(new ErrorLoggingException("ratio completed must be in (0, 1] but is " + ratioCompleted));
            ratioCompleted = 1;
        }

        LatLng interpolatedPoint = startPoint.interpolate(endPoint, ratioCompleted);
        float distanceToEndPoint = GeoUtil.distanceTo(interpolatedPoint, endPoint);
        if (distanceToEndPoint <= MAX_DISTANCE_TO_SNAP_TO_INDEX_METERS) {
            return new ExactPoint(priorIntersectionIndex);
        } else {
            return new InterpolatedPoint(interpolatedPoint, priorIntersectionIndex - 1);
        }
    }

    /**
     * Needs at least two shape points, and a null startingLocation treats the whole shape as
     * ahead. Example: three points, no location and no traffic give one unknown-traffic piece
     * through all three; with two points the partial-remainder branch gives first to second.
     */
    public static Collection<RouteSegmentWithTrafficCondition> getRouteSegments(
            List<LatLng> routeShapePoints, List<RouteTrafficSection> trafficSections, LatLng startingLocation) {
        ParamUtil.validateParamsNotNull(routeShapePoints, trafficSections);
        ParamUtil.validateParamTrue("shape cannot have less than 2 points", routeShapePoints.size() >= 2);

        List<RouteSegmentWithTrafficCondition> segments = new ArrayList<RouteSegmentWithTrafficCondition>();
        // Index of the last shape point at or before the current position; it stays 0 without a
        // location.
        int pointAfterCurrentLocationIndex = 0;
        LatLng lastSegmentPoint = routeShapePoints.get(0);

        if (startingLocation != null) {
            PointAlongRoute pointAlongRoute = findPointAlongRouteAtLocation(startingLocation, routeShapePoints);

            if (pointAlongRoute instanceof InterpolatedPoint) {
                InterpolatedPoint point = (InterpolatedPoint) pointAlongRoute;
                pointAfterCurrentLocationIndex = point.getLastIndex();
                // The travelled piece runs from the first shape point to the interpolated
                // location. On the first edge lastIndex is 0, the range 1..0 is empty and the
                // piece is just those two points.
                segments.add(new RouteSegmentWithTrafficCondition(
                        getUniqueSegment(lastSegmentPoint, 1, pointAfterCurrentLocationIndex, routeShapePoints, point.getLatLng(), "consumed segment, interpolated endpoint"),
                        RouteTrafficCondition.TRAFFIC_NOT_APPLICABLE));

                lastSegmentPoint = point.getLatLng();
            } else {
                ExactPoint point = (ExactPoint) pointAlongRoute;
                pointAfterCurrentLocationIndex = point.getIndex();
                if (point.getIndex() > 0) {
                    segments.add(new RouteSegmentWithTrafficCondition(
                            getUniqueSegment(lastSegmentPoint, 1, pointAfterCurrentLocationIndex, routeShapePoints, null, "consumed segment, exact endpoint"),
                            RouteTrafficCondition.TRAFFIC_NOT_APPLICABLE));
                }
                lastSegmentPoint = new LatLng(routeShapePoints.get(pointAfterCurrentLocationIndex));// copy
            }
        }

        // The rest of the route begins at the next shape point, clamped to the last index.
        int nextIntersectionIndex = pointAfterCurrentLocationIndex + 1;
        // The first shape point ahead of lastSegmentPoint, never below 1, which interpolateLatLng
        // checks; at the last point it stays on the last index.
        nextIntersectionIndex = nextIntersectionIndex < routeShapePoints.size() ? nextIntersectionIndex : pointAfterCurrentLocationIndex;
        if (!trafficSections.isEmpty()) {
            float distanceToNextIntersection = GeoUtil.distanceTo(lastSegmentPoint, new LatLng(routeShapePoints.get(nextIntersectionIndex)));

            // Sections are laid end to end in list order, each starting at lastSegmentPoint, where
            // the previous one stopped.
            for (RouteTrafficSection section : trafficSections) {
                // section length converted from miles to meters
                PointAlongRoute pointAlongRoute = interpolateLatLng(nextIntersectionIndex,
                        distanceToNextIntersection,
                        lastSegmentPoint,
                        section.getLengthInMiles() * GeoUtil.METERS_PER_MILE, routeShapePoints);
                if (pointAlongRoute instanceof InterpolatedPoint) {
                    InterpolatedPoint point = (InterpolatedPoint) pointAlongRoute;
                    int lastIntersectionIndex = point.getLastIndex();
                    // Piece from lastSegmentPoint through the vertices up to the one before the
                    // new point, ending at that point.
                    segments.add(new RouteSegmentWithTrafficCondition(
                            getUniqueSegment(lastSegmentPoint, nextIntersectionIndex, lastIntersectionIndex, routeShapePoints, point.getLatLng(), "traffic segment, interpolated endpoint"),
                            section.getTrafficCondition()));
                    // Guard against walking off the end of the route.
                    nextIntersectionIndex = Math.min(lastIntersectionIndex + 1, routeShapePoints.size() - 1);
                    lastSegmentPoint = point.getLatLng();
                } else {
                    ExactPoint point = (ExactPoint) pointAlongRoute;
                    segments.add(new RouteSegmentWithTrafficCondition(
                            getUniqueSegment(lastSegmentPoint, nextIntersectionIndex, point.getIndex(), routeShapePoints, null, "traffic segment, exact endpoint"),
                            section.getTrafficCondition()));
                    // Once a section ends on the final shape point, the next finds zero distance
                    // and no edges left. It comes back as an ExactPoint there and gets a piece of
                    // that point repeated twice.
                    nextIntersectionIndex = Math.min(point.getIndex() + 1, routeShapePoints.size() - 1);
                    lastSegmentPoint = routeShapePoints.get(point.getIndex());
                }

                distanceToNextIntersection = GeoUtil.distanceTo(lastSegmentPoint, routeShapePoints.get(nextIntersectionIndex));
            }
        }

        // Whatever is left after the sections, or the rest of the shape when there are none, is
        // tagged unknown traffic. A lastSegmentPoint equal to the vertex at nextIntersectionIndex
        // is dropped so the piece starts on the shape.
        if (nextIntersectionIndex < routeShapePoints.size() - 1) {
            lastSegmentPoint = lastSegmentPoint.equals(routeShapePoints.get(nextIntersectionIndex))
                    ? null : lastSegmentPoint;
            segments.add(new RouteSegmentWithTrafficCondition(
                    getUniqueSegment(lastSegmentPoint, nextIntersectionIndex, routeShapePoints.size() - 1, routeShapePoints, null, "remainder, at least one segment"),
                    RouteTrafficCondition.TRAFFIC_UNKNOWN));
            if (trafficSections.isEmpty()) {

            }
        } else if (nextIntersectionIndex == routeShapePoints.size() - 1 && !lastSegmentPoint.equals(routeShapePoints.get(nextIntersectionIndex))) {
            // Only the final edge remains and the position lies short of its end, so the piece is
            // that position plus the last point; a position on the last point adds nothing.
            segments.add(new RouteSegmentWithTrafficCondition(
                    getUniqueSegment(lastSegmentPoint, nextIntersectionIndex, nextIntersectionIndex, routeShapePoints, null, "remainder, partial segment"),
                    RouteTrafficCondition.TRAFFIC_UNKNOWN));
            if (trafficSections.isEmpty()) {

            }
        }

        return segments;
    }

    /**
     * Inserts startPoint as the first point and endPoint as the last one.
     *
     * @param startPoint can be null
     * @param endIndex   inclusive. only used as an index into routeShapePoints
     * @param endPoint   can be null and be identical to the last item in the segment
     * @return at least one item if any args are non-null
     */
    private static List<LatLng> getUniqueSegment(LatLng startPoint, int startIndex, int endIndex,
                                                 List<LatLng> routeShapePoints, LatLng endPoint, String reason) {
        // Worked case: startPoint P, indices 2..3 and endPoint Q give [P, s2, s3, Q]. P is dropped
        // when it equals s2, and Q when it equals s3.
        List<LatLng> retval = new ArrayList<LatLng>();
        if (startPoint != null && (startIndex > endIndex || !routeShapePoints.get(startIndex).equals(startPoint))) {
            retval.add(new LatLng(startPoint));
        }
        for (int i = startIndex; i <= endIndex; ++i) {
            retval.add(new LatLng(routeShapePoints.get(i)));
        }
        if (endPoint != null && !retval.get(retval.size() - 1).equals(endPoint)) {
            retval.add(endPoint);
        }

        // An empty list only arises from a null startPoint with an empty index range and a null
        // endPoint; it is logged and returned empty.
        if (retval.isEmpty()) {
            StringBuilder report = new StringBuilder()
                    .append("unique segment contains only ").append(retval.size())
                    .append(" points. startPoint=").append((startPoint == null) ? "null" : "not null")
                    .append(", start index=").append(startIndex)
                    .append(", endIndex=").append(endIndex)
                    .append(", endPoint=").append((startPoint != null)
                            ? (retval.get(retval.size() - 1).equals(endPoint)) ? "duplicate" : "unique"
                            : "null")
                    .append(", source=").append(reason);
            ErrorConditionLogger.logException(new ErrorLoggingException(report.toString()));
        } else if (retval.size() == 1) {
            ErrorConditionLogger.logException(new ErrorLoggingException("getUniqueSegment: " + reason + " only one point in segment"));
            retval.add(retval.get(0));
        }

        return retval;
    }

    private static class ClosestPoint {

        private int mIndex;
        private LatLng mLatLng;

        public ClosestPoint(int index, LatLng latLng) {
            mIndex = index;
            mLatLng = latLng;
        }

        public int getIndex() {
            return mIndex;
        }

        public LatLng getLatLng() {
            return mLatLng;
        }
    }

    /**
     * Marker for a position on the shape; callers tell the two implementations apart with
     * instanceof and cast.
     */
    private interface PointAlongRoute {
    }

    private static class ExactPoint implements PointAlongRoute {

        private int mIndex;

        public ExactPoint(int index) {
            mIndex = index;
        }

        public int getIndex() {
            return mIndex;
        }
    }

    /**
     * A position strictly between two shape points. mLastIndex is the vertex before it, so the
     * piece ending here covers indices up to mLastIndex and the next resumes at mLastIndex + 1.
     */
    private static class InterpolatedPoint implements PointAlongRoute {

        private LatLng mLatLng;
        private int mLastIndex;

        public InterpolatedPoint(LatLng latLng, int lastIntersectionIndex) {
            ParamUtil.validateParamNotNull("must specify interpolated point", latLng);

            mLatLng = latLng;
            mLastIndex = lastIntersectionIndex;
        }

        public int getLastIndex() {
            return mLastIndex;
        }

        public LatLng getLatLng() {
            return mLatLng;
        }
    }

    /**
     * Compute the {@link com.solviren.android.commoncore.model.LatLng} for a point located at lengthInMeters
     * away from the startLatLng.
     *
     * @param startIntersectionIndex the index in latLngs to start at
     * @param lengthInMeters distance from the start latLng
     * @param startLatLng initial point (can be used as a non-exact intersection point)
     * @param latLngs  array of lat longs
     */
    private static PointAlongRoute interpolateLatLng(int startIntersectionIndex,
                                                     float distanceFromStartIndexToStartPointMeters,
                                                     LatLng startLatLng,
                                                     float lengthInMeters,
                                                     List<LatLng> latLngs) {
        ParamUtil.validateParamsNotNull(latLngs, startLatLng);
        ParamUtil.validateParamTrue(latLngs.size() >= 2);
        ParamUtil.validateParamTrue(
                "Start index must be larger than 0 and less than latLngs.size()",
                startIntersectionIndex > 0 && startIntersectionIndex < latLngs.size()
        );


        // The second argument is the gap from startLatLng to the vertex at startIntersectionIndex.
        // A section shorter than that gap ends on this partial edge: a 50 m gap and 20 m length
        // give ratio 0.4 toward that vertex.
        if (distanceFromStartIndexToStartPointMeters > lengthInMeters) {
            // We're done here. We are just finding some interpolated point along the already
            // computed distance between the point at startIndex - 1 and startIndex.
            float ratioCompleted = lengthInMeters / distanceFromStartIndexToStartPointMeters;
            return getPointAlongSegment(
                    startLatLng, latLngs.get(startIntersectionIndex), startIntersectionIndex, ratioCompleted);
        }

        // Otherwise the gap is used up and the rest is walked edge by edge. A 50 m gap and 120 m
        // length leave 70 m; a 40 m edge leaves 30 m, and a following 100 m edge holds the end at
        // ratio 0.3.
        float accumulatedIntersectionLengthMeters = lengthInMeters - distanceFromStartIndexToStartPointMeters;   // yes, we might be zero here
        int endIndex = latLngs.size() - 1;

        for (int i = startIntersectionIndex; i < endIndex; ++i) {
            LatLng startPoint = new LatLng(latLngs.get(i));
            LatLng endPoint = new LatLng(latLngs.get(i + 1));
            float segmentLengthMeters = GeoUtil.distanceTo(startPoint, endPoint);
            // What remains never goes negative, so zero-length edges from duplicate vertices never
            // hold the point and are passed over.
            if (segmentLengthMeters > accumulatedIntersectionLengthMeters) {
                // We're here, the point we want is between index i and i+1.
                float desiredInternalDistance = accumulatedIntersectionLengthMeters;
                float ratioCompleted = desiredInternalDistance / segmentLengthMeters;
                return getPointAlongSegment(
                        startPoint, endPoint, i + 1, ratioCompleted);
            }
            accumulatedIntersectionLengthMeters -= segmentLengthMeters;
        }

        if (accumulatedIntersectionLengthMeters > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("interpolation walked off the end of the route. traffic ribbon likely wrong. Missed by ")
                    .append(accumulatedIntersectionLengthMeters).append(" meters");
        }
        // A section longer than the rest of the route ends on the last shape point, and the
        // leftover length is dropped.
        return new ExactPoint(endIndex);
    }
}
