package com.solviren.android.ace.route;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.ribbon.RouteSegmentWithTrafficCondition;
import com.solviren.android.ribbon.RouteTrafficCondition;
import com.solviren.android.ribbon.RouteTrafficSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public class RouteSegmenter {
    private static final double MAX_DISTANCE_TO_SNAP_TO_INDEX_METERS = 0.1E-0;

    private static Pair<Integer, Integer> findClosestIndices(LatLng probe,
                                                             List<LatLng> shape) {
        ParamUtil.validateParamTrue("More than one point needed to find the closest indices",
                shape.size() > 1 );

        ClosestPoint closestPoint = findClosestPoint( probe, shape );

        int index = closestPoint.getIndex();
        int lastIndex = shape.size() - 1;
        // At either end of the shape only one neighbouring segment exists, so it is returned
        // without comparing ratios. At the last index the pair is (last - 1, last).
        if( index == lastIndex ) {
            return Pair.of( index - 1, index );

        } else if ( index == 0 ) {
            return Pair.of( 0, 1 );
        }

        // sample the points
        LatLng pointBefore = shape.get( Math.max( index - 1, 0 ) );
        LatLng pointOn = shape.get( index );
        LatLng pointAfter = shape.get( Math.min( index + 1, shape.size() - 1 ) );

        float straightLineDistancePointToOn = GeoUtil.distanceTo(probe, pointOn);
        float straightLineDistancePointToBefore = GeoUtil.distanceTo(probe, pointBefore);
        float straightLineDistancePointToAfter = GeoUtil.distanceTo(probe, pointAfter);

        // The sum of the probe's distances to the two ends, divided by the segment length, is 1
        // when the probe lies on that segment and grows as it strays off it, so the smaller ratio
        // picks the neighbouring segment the probe sits on. Example: distances 3 and 4 over a
        // segment of length 7 give 1.0.
        float ratioBefore = (straightLineDistancePointToBefore + straightLineDistancePointToOn) / GeoUtil.distanceTo(pointOn, pointBefore);
        float ratioAfter = (straightLineDistancePointToOn + straightLineDistancePointToAfter) / GeoUtil.distanceTo(pointOn, pointAfter);
        if ( ratioBefore < ratioAfter ) {
            return Pair.of( index - 1, index );
        } else {
            return Pair.of( index, index + 1 );
        }
    }

    private static ClosestPoint findClosestPoint(LatLng currentLocation, List<LatLng> latLngsSingleSegment) {
        List<Pair<LatLng,Pair<Integer, Float>>> latLngDistances  = new ArrayList<Pair<LatLng,Pair<Integer, Float>>>();
        for (int i = 0; i < latLngsSingleSegment.size(); i++) {
            LatLng latLng = latLngsSingleSegment.get(i);
            latLngDistances.add(Pair.of(latLng,Pair.of( i, GeoUtil.distanceTo( currentLocation, latLng ) )));
        }
        // This is a stable sort, so when distances are equal the earlier point along the route
        // stays first. This sorts the whole shape just to find a minimum, which costs O(n log n)
        // for each lookup.
        Collections.sort( latLngDistances, new Comparator<Pair<LatLng,Pair<Integer, Float>>>() {
            @Override
            public int compare(final Pair<LatLng,Pair<Integer, Float>> lhs,
                               final Pair<LatLng, Pair<Integer, Float>> rhs) {
                return Float.compare( lhs.getRight().getRight(),
                                      rhs.getRight().getRight() );

            }
        } );

        Pair<LatLng,Pair<Integer, Float>> closestPointPair = latLngDistances.get( 0 );
        int closestpointIndex = closestPointPair.getRight().getLeft(); // if there are multiple points at the same distance, this is going to take the first one in order of how they appear along the route
        return new ClosestPoint( closestpointIndex, closestPointPair.getLeft() );
    }

    private static PointAlongRoute findPointAlongRouteAtLocation(LatLng currentLocation,
                                                                 List<LatLng> latLngsSingleSegment) {
        Pair<Integer, Integer> closestIndices = findClosestIndices( currentLocation,
                latLngsSingleSegment );
        LatLng pointBefore = latLngsSingleSegment.get( closestIndices.getLeft() );
        LatLng pointAfter = latLngsSingleSegment.get( closestIndices.getRight() );

        float distanceFromBefore = GeoUtil.distanceTo( currentLocation, pointBefore );
        float distanceFromAfter = GeoUtil.distanceTo( currentLocation, pointAfter );
        float distanceFromLineSegment = GeoUtil.distanceTo(pointBefore, pointAfter);
        if ( distanceFromLineSegment == 0.0f ) {
            ErrorConditionLogger.logException( new ErrorLoggingException( "point before and point after are the same" ) );
        }

        // check to see if the current location is close enough to snap to an index
        if ( distanceFromBefore < MAX_DISTANCE_TO_SNAP_TO_INDEX_METERS ) {
            // return the index (the point after is not needed)
            return new ExactPoint( closestIndices.getLeft() );
        } else {
            // otherwise, get an interpolated point
            return getPointAlongSegment( pointBefore, pointAfter, closestIndices.getRight(),
                    distanceFromBefore * distanceFromLineSegment / (distanceFromAfter + distanceFromBefore) / distanceFromLineSegment );
        }
    }

    /**
     * Splits the route shape into segments with traffic conditions: the part already traveled, one segment per traffic
     * section, and the remainder of the route with an unknown traffic condition.
     *
     * @return A list containing one or more Traffic Section Segments.
     */
    public static Collection<RouteSegmentWithTrafficCondition> getRouteSegments(List<LatLng> latLngsSingleSegment,
                                                                                List<RouteTrafficSection> trafficSections,
                                                                                LatLng mCurrentLocation) {
        ParamUtil.validateParamsNotNull( latLngsSingleSegment, trafficSections );
        ParamUtil.validateParamTrue( "shape cannot have less than 2 points", latLngsSingleSegment.size() >= 2 );
        Collection<RouteSegmentWithTrafficCondition> result = new ArrayList<RouteSegmentWithTrafficCondition>();

        // build the first traffic segment, the part of the route we've already traveled
        int index = 0;
        LatLng previousPoint = latLngsSingleSegment.get( index );
        if (mCurrentLocation != null) {
            PointAlongRoute pointAlongRoute = findPointAlongRouteAtLocation( mCurrentLocation,
                    latLngsSingleSegment );
            if ( pointAlongRoute instanceof InterpolatedPoint) {
                InterpolatedPoint interpolatedPoint = (InterpolatedPoint)pointAlongRoute;
                index = interpolatedPoint.getLastIndex();
                result.add(
                    new RouteSegmentWithTrafficCondition( getUniqueSegment( previousPoint, 1, index, latLngsSingleSegment, interpolatedPoint.getLatLng(), "consumed segment, interpolated endpoint" ),
                            RouteTrafficCondition.TRAFFIC_NOT_APPLICABLE ));

                previousPoint = interpolatedPoint.getLatLng();
            } else {
                ExactPoint exactPoint = (ExactPoint)pointAlongRoute;
                index = exactPoint.getIndex();
                if ( index > 0 ) {
                    result.add(
                        new RouteSegmentWithTrafficCondition(  getUniqueSegment( previousPoint, 1, index, latLngsSingleSegment, null, "consumed segment, exact endpoint"),
                                RouteTrafficCondition.TRAFFIC_NOT_APPLICABLE ));
                }

                previousPoint = new LatLng(latLngsSingleSegment.get( index ));
            }
        }

        // increment one index to begin processing the rest of the route from
        if (index + 1 < latLngsSingleSegment.size()) {
            index++;
        }
        if (!trafficSections.isEmpty()) {
            float lengthOfTheRemainingSegmentM = GeoUtil.distanceTo(previousPoint, new LatLng( latLngsSingleSegment.get( index ) ) );
            // create the traffic segments. Use interpolate latlng when a segment overshoots the traffic segment it should end at
            for ( RouteTrafficSection sourceSegment : trafficSections ) {
                // traffic sections use miles, we need meters
                float trafficSectionEndMeters = sourceSegment.getLengthInMiles() * GeoUtil.METERS_PER_MILE;
                PointAlongRoute pointAlongRoute = interpolateLatLng( index, lengthOfTheRemainingSegmentM, previousPoint, trafficSectionEndMeters, latLngsSingleSegment );
                if ( pointAlongRoute instanceof InterpolatedPoint ) {
                    InterpolatedPoint interpolatedPoint = (InterpolatedPoint)pointAlongRoute;
                    result.add(new RouteSegmentWithTrafficCondition( getUniqueSegment( previousPoint, index, interpolatedPoint.getLastIndex(), latLngsSingleSegment, interpolatedPoint.getLatLng(), "traffic segment, interpolated endpoint" ),
                            sourceSegment.getTrafficCondition() ));
                    // increment index
                    index = Math.min( interpolatedPoint.getLastIndex() + 1, latLngsSingleSegment.size() - 1 );
                    previousPoint = interpolatedPoint.getLatLng();
                } else {
                    ExactPoint exactPoint = (ExactPoint) pointAlongRoute;
                    result.add(new RouteSegmentWithTrafficCondition( getUniqueSegment( previousPoint, index, exactPoint.getIndex(), latLngsSingleSegment, null, "traffic segment, exact endpoint" ),
                            sourceSegment.getTrafficCondition() ));
                    // increment index
                    index = Math.min( exactPoint.getIndex() + 1, latLngsSingleSegment.size() - 1 );
                    previousPoint = latLngsSingleSegment.get( exactPoint.getIndex() );
                }
                // This recomputes the distance left on the segment that now starts at
                // previousPoint. It is 0 when previousPoint is the vertex at index, so the next
                // call then walks whole segments.
                lengthOfTheRemainingSegmentM = GeoUtil.distanceTo(previousPoint, latLngsSingleSegment.get(index));
            }
        }


        // add the last one if we haven't exactly hit a segment
        if (index < latLngsSingleSegment.size() - 1) {
            // add the remaining traffic segment
            boolean isBrokenAfterInterpolation = ! previousPoint.equals( latLngsSingleSegment.get(index));
            LatLng optionalEndpointIfInterpolted = isBrokenAfterInterpolation ? previousPoint : null;
            result.add(new RouteSegmentWithTrafficCondition( getUniqueSegment( optionalEndpointIfInterpolted, index, latLngsSingleSegment.size() -1, latLngsSingleSegment, null, "remainder, at least one segment" ),
                    RouteTrafficCondition.TRAFFIC_UNKNOWN ));
            if (!trafficSections.isEmpty()) {
                // the traffic ribbon did not reach the end of the route
            }
        } else if ( index == latLngsSingleSegment.size() - 1 && ! previousPoint.equals( latLngsSingleSegment.get(index))){
            // add the remaining traffic segment
            result.add(new RouteSegmentWithTrafficCondition( getUniqueSegment( previousPoint, index, index, latLngsSingleSegment, null, "remainder, partial segment" ),
                    RouteTrafficCondition.TRAFFIC_UNKNOWN ));

            if ( ! trafficSections.isEmpty()) {
                // the traffic ribbon ended on the last segment of the route
            }
        }

        return result;
    }

    /**
     *
     * @param optionalStart optional start point (nullable), added first unless it equals the source point at startIndex
     * @param startIndex index of the first source point to copy
     * @param endIndex index of the last source point to copy
     * @param constantsSingleSegment source point collection
     * @param optionalEndPointRequiresEquality optional end point (nullable), added unless it equals the last copied point
     * @param source description of the caller, used in error logs
     * @return the points of the segment; a segment with a single point gets that point duplicated
     */
    private static List<LatLng> getUniqueSegment( LatLng optionalStart, int startIndex, int endIndex,
                                                  List<LatLng> constantsSingleSegment, LatLng optionalEndPointRequiresEquality, String source) {
        List<LatLng> result = new ArrayList<LatLng>();
        // When startIndex > endIndex the loop copies nothing. The start point is then always
        // added, so the segment is not left empty.
        if ( optionalStart != null && (startIndex > endIndex || ! constantsSingleSegment.get( startIndex ).equals( optionalStart )) ) { // the start point may not be on the shape, so add it when it differs from the first source point
            LatLng latLng = new LatLng(optionalStart);
            result.add(latLng);
        }
        // copy over any points between the start and end of the list
        for (int i = startIndex; i <= endIndex; i++) {
            result.add( new LatLng(constantsSingleSegment.get( i )) );
        }
        if ( optionalEndPointRequiresEquality != null
                && ! result.get( result.size() - 1).equals( optionalEndPointRequiresEquality ) ) { // same as above but reversed for end.
            result.add( optionalEndPointRequiresEquality );
        }
        // Callers such as the ribbon get at least two points, so a zero-length segment still draws
        // as a line.
        if ( result.size() == 1 ) { // edge case passing in the exact same point.
            ErrorConditionLogger.logException( new ErrorLoggingException( "getUniqueSegment: " + source + " only one point in segment" ));
            result.add( result.get( 0 ) );
        } else if ( result.isEmpty() ){
            ErrorConditionLogger.logException( new ErrorLoggingException( "unique segment contains only " +  result.size()
                    + " points. startPoint=" + (optionalStart == null ? "null" : "not null") + ", start index=" + startIndex + ", endIndex=" + endIndex
                    + ", endPoint=" + (optionalStart != null ? result.get( result.size() - 1 ).equals( optionalEndPointRequiresEquality ) ? "duplicate" : "unique" : "null" ) + ", source=" + source ));
        }
        return result;
    }

    /**
     * Walks forward along the latlngs from previousLatLng until the target distance (in meters) is reached or the end of
     * the list is hit.
     *
     * @param startIndex index of the latlng that ends the current segment, must be larger than 0
     * @param lengthOfTheRemainingSegmentM the distance between previousLatLng and the latlng at startIndex
     * @param previousLatLng point to start walking from
     * @param targetLengthRemainingM distance to walk from previousLatLng
     * @param latLngs list of latlngs
     *
     * @return the point reached, or the last point of the list if the walk went off the end
     */
    private static PointAlongRoute interpolateLatLng(int startIndex, float lengthOfTheRemainingSegmentM,
                                                     LatLng previousLatLng, float targetLengthRemainingM, List<LatLng> latLngs ) {
        ParamUtil.validateParamsNotNull( latLngs, previousLatLng );
        ParamUtil.validateParamTrue( latLngs.size() >= 2 );
        ParamUtil.validateParamTrue( "Start index must be larger than 0 and less than latLngs.size()", startIndex > 0 && startIndex < latLngs.size() ); // must have an element after start index

        // A strict comparison means an exact match falls into the walk. The walk then starts at a
        // segment of length 0 remaining and returns the next vertex.
        if( lengthOfTheRemainingSegmentM > targetLengthRemainingM ) {
            // the target distance lies on the current segment. Interpolate on this segment.
            return getPointAlongSegment( previousLatLng, latLngs.get( startIndex ), startIndex, targetLengthRemainingM / lengthOfTheRemainingSegmentM );
        } else {
            // Consume the current segment, and advance to the next segment.

            // first consume lengthOfTheRemainingRouteM length off of the target length remaining
            targetLengthRemainingM -= lengthOfTheRemainingSegmentM;

            // walk the remaining segments one at a time
            final int lastIndex = latLngs.size() - 1;
            LatLng beforeSegmentLatlng, afterSegmentLatlng;
            while( startIndex < lastIndex ) {

                // set the next segment latlngs
                beforeSegmentLatlng = new LatLng(latLngs.get( startIndex ));
                afterSegmentLatlng = new LatLng(latLngs.get( startIndex + 1 ));
                float segmentLengthM = GeoUtil.distanceTo(beforeSegmentLatlng, afterSegmentLatlng);
                // Strict again. Reaching a vertex exactly makes the walk consume this segment and
                // carry on, ending with ExactPoint for the last index when the list runs out.
                if ( segmentLengthM > targetLengthRemainingM ) {
                    // we've got a partial on this segment, return it
                    return getPointAlongSegment( beforeSegmentLatlng, afterSegmentLatlng, startIndex + 1, targetLengthRemainingM / segmentLengthM );
                }
                targetLengthRemainingM -= segmentLengthM;
                startIndex++;
            }

            // no next segment, so return the last point
            if ( targetLengthRemainingM > 0 ) {
                String problem = "interpolation walked off the end of the route. traffic ribbon likely wrong. Missed by " + targetLengthRemainingM + " meters";
            }

            // Any distance still left over after the last point is dropped. The result is clamped
            // to the route end.
            return new ExactPoint( lastIndex );
        }
    }

    /**
     * The marker type for the result of a lookup. Callers branch on ExactPoint versus
     * InterpolatedPoint with instanceof.
     */
    private static interface PointAlongRoute {}

    /**
     * This holds the index of the nearest vertex and the point itself. Only the index is read in
     * this class.
     */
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
     * Interpolates a point on the route with respect to its containing segment line
     * @param start start of the segment
     * @param end end of the segment
     * @param previousIndex index of the end of the segment
     * @param latLngCompleted ratio of the segment completed, in (0, 1]
     * @return the exact end point if the interpolated point is close enough to it, otherwise the interpolated point
     */
    private static PointAlongRoute getPointAlongSegment(LatLng start, LatLng end, int previousIndex, float latLngCompleted) {
        ParamUtil.validateParamsNotNull( "start and end must not be null", start, end );
        // A ratio outside (0, 1], including NaN from a zero-length segment, is logged and forced
        // to 1, which puts the point on the end.
        if ( !( 0 < latLngCompleted && latLngCompleted <= 1 )) {
            ErrorConditionLogger.logException( new ErrorLoggingException( "ratio completed must be in (0, 1] but is " + latLngCompleted ));
            latLngCompleted = 1;
        }
        LatLng interpolatedLatLng = start.interpolate( end, latLngCompleted );
        // This snaps within 0.1 m of the end. The point is then reported as an exact vertex, so no
        // near-duplicate point is added to the segments.
        if ( GeoUtil.distanceTo(interpolatedLatLng, end) <= MAX_DISTANCE_TO_SNAP_TO_INDEX_METERS) {
            // the interpolated point snaps to the end of the segment
            return new ExactPoint( previousIndex );
        } else {
            // The last index is the vertex before the interpolated point, i.e. the start of the
            // containing segment.
            return new InterpolatedPoint( interpolatedLatLng, previousIndex - 1 );
        }
    }

    /**
     * For when we need to represent a point on the route that is exactly at a source point.
     */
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
     * For when we need to represent a point on the route that is not exactly at a source.
     */
    private static class InterpolatedPoint implements PointAlongRoute {
        private int mLastIndex;
        private LatLng mLatLng;

        public InterpolatedPoint(LatLng latLng, int lastIndex) {
            ParamUtil.validateParamNotNull( "must specify interpolated point", latLng);
            mLatLng = latLng;
            mLastIndex = lastIndex;
        }

        public int getLastIndex() {
            return mLastIndex;
        }

        public LatLng getLatLng() {
            return mLatLng;
        }
    }
}
