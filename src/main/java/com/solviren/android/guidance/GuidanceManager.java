/*
 * Tracks a traveller's progress along a route handed to setRoute and derives the next maneuver,
 * the distance and time to it, the time and distance to arrival, the off-route state and arrival
 * at the destination. setRoute stores the route's nodes, links, shape, speed infos and addresses,
 * builds the leg start indices, then calls advanceNextManeuver and updateNextManeuverInfo to seed
 * the maneuver state. Each updatePosition call snaps the location onto the shape through the
 * shared RouteFollower and moves the current link forward when the snapped shape index reaches a
 * later link's first shape point, gated by a pass point. It then recomputes the distance and time
 * to the next maneuver, or hands over to handleOffRouteCondition when the location is farther from
 * the route than the tolerance. Node and link lists are read with the same index, and link and
 * congestion lengths are converted to meters with mMetersPerDistanceUnit.
 */
package com.solviren.android.guidance;

import com.solviren.android.common.log.TextLogger;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.navigation.NavigationStateChangeListener;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.guidance.model.Extrouteoptions;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.guidance.util.ManeuverTypeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds all per-route state in mutable fields; most queries read the route lists directly, so they
 * need a route loaded by setRoute first.
 */
public class GuidanceManager {

    /**
     * Distance handed to RouteFollower.advanceAlongRoute when the pass point is placed past the
     * first shape point of the maneuver link.
     */
    private static final double PASS_POINT_THRESHOLD = 30.0;

    /**
     * Chosen in isValidCongestion: USING_CONGESTION when conditions-ahead segments still reach
     * past the distance travelled, INVALID_CONGESTION_DATA when segments exist but lie wholly
     * behind, NO_CONGESTION_DATA when there are none; each change is reported once through
     * congestionStateChange.
     */
    public enum CongestionState {
        USING_CONGESTION,
        NO_CONGESTION_DATA,
        INVALID_CONGESTION_DATA;
    }

    /**
     * Floor for the off-route tolerance, which is max(1.5 × accuracy, floor); with 20 m accuracy
     * that is max(30, 40) = 40 m.
     */
    private static final double MIN_OFF_ROUTE_DISTANCE_METERS = 40;
    /**
     * Larger floor used when the next maneuver is the destination; with 20 m accuracy the
     * tolerance becomes max(30, 100) = 100 m.
     */
    private static final double MIN_OFF_ROUTE_DISTANCE_LAST_LEG_METERS = 100;
    /**
     * Radius around the final address used only by the old driving arrival check, after the
     * snapped point failed the shape-end test.
     */
    private static final double ADDRESS_ARRIVAL_THRESHOLD_METERS = 30;
    /**
     * Used by both arrival algorithms, both against the route's end shape point and as the margin
     * for the distance-to-destination comparison.
     */
    private static final double DRIVING_ARRIVAL_THRESHOLD_METERS = 10;
    /**
     * Pedestrian arrival radius; the location accuracy is added on top, so 10 m with 15 m accuracy
     * gives 25 m.
     */
    private static final double PEDESTRIAN_ARRIVAL_THRESHOLD_METERS = 10;
    /**
     * Converts the hour result of getTimeToNextLink into the seconds used for all other times.
     */
    private static final double SECS_PER_HOUR = 3600;

    /**
     * Route links in route order; link i pairs with node i in mGuidanceNodes, and each link's
     * shape index is its first point in mShape.
     */
    private List<MqGLink> mGuidanceLinks;
    /**
     * Route nodes; their maneuver types drive next-maneuver search and leg splitting.
     */
    private List<Guidance.GNode> mGuidanceNodes;
    private List<LatLng> mGuidanceExits;
    /**
     * Node index at which each leg begins, built by createLegIndices; the first entry is 0.
     */
    private List<Integer> mLegIndices;
    /**
     * Route stops; the last entry is the final destination, and advanceLeg treats size - 2 as the
     * last leg index.
     */
    private List<Address> mAddresses;
    private List<Maneuver> mManeuvers;
    /**
     * Per-link identifiers with shape indices, read only by getLinkListFromShapeIndex.
     */
    private List<LinkInfo> mLinkInfos;

    /**
     * Congestion segments ahead, measured from the position at which
     * mDistanceAtConditionsAheadStartMeters was recorded.
     */
    private Conditionsahead.ConditionsAhead mConditionsAhead;

    /** The meters to arrival at the time the conditions ahead data was set. */
    private double mDistanceAtConditionsAheadStartMeters;

    /**
     * Route polyline; links, speed infos and leg starts all refer into it by shape index.
     */
    private List<LatLng> mShape;

    /**
     * Speed values keyed by starting shape index; findSpeedInfoIndex binary-searches it, so it
     * must stay sorted in SpeedInfo's comparison order.
     */
    private List<SpeedInfo> mSpeedInfos;
    private TextLogger mTextLogger;
    /**
     * Link count taken from the route result; it bounds every link walk instead of
     * mGuidanceLinks.size().
     */
    private int mRouteLinkCount;
    /**
     * Shape point count from the route result; it bounds the closest-point search in
     * getClosestRouteLL and the final-leg off-route window.
     */
    private int mRouteShapeCount;
    /**
     * Stored from the route and emptied by destroy; nothing else here reads it.
     */
    private List<LatLng> mRoutingLatLngs;

    /**
     * Current location snapped onto the route, used for distances along the link, time to the next
     * link and arrival checks.
     */
    private LatLng mClosestLL;
    /**
     * First shape point of the maneuver link, set together with the pass point; the pair decides
     * whether a link advance is accepted.
     */
    private LatLng mNextManeuverPoint;

    /** A point a short distance past the next maneuver, used to confirm the maneuver was passed. */
    private LatLng mNextPassPoint;
    /**
     * Meters travelled along the current link from its first shape point up to mClosestLL.
     */
    private double mPartialLinkDistanceMeters;
    /**
     * Seconds to the next maneuver, rebuilt by updateNextManeuverInfo; zeroed when off route long
     * enough.
     */
    private double mTimeToNextManeuver;

    private int mCurrentShapeIndex;
    private int mNextManeuverLinkIndex;
    private int mCurrentLinkIndex;
    private int mCurrentLegIndex;
    /**
     * Advances with the snapped shape index in updatePosition and is reset by resetRoute;
     * getSpeedInfo searches afresh instead of reading it.
     */
    private int mCurrentSpeedIndex;
    private double mMetersToNextManeuver;
    /**
     * Meters in one distance unit of link and congestion lengths; defaults to a mile and is
     * changed by setMetersPerUnit.
     */
    private double mMetersPerDistanceUnit = GeoUtil.METERS_PER_MILE;
    private boolean mOffRoute;
    /**
     * Latched true once the next maneuver is under 30 m away; cleared only on a link advance or
     * while off route.
     */
    private boolean mInManeuverZone;
    /**
     * One-shot flag so endOfRouteDestinationReached fires once per route; reset by setRoute and
     * clearRoute.
     */
    private boolean mLoggedDestinationReached;
    private float mHeading;
    /**
     * Consecutive updates handled by handleOffRouteCondition; its parity and multiples of four
     * pick when to re-search and when to clear maneuver info.
     */
    private int mOffRouteCount;
    private int mOnRouteCount;
    private double mDistanceFromRoute;
    private Extrouteoptions.ExtRouteOptions.RouteType mRouteType;
    private Guidance.GNode.ManeuverType mNextManeuverType;
    private String mCurrentRoadName;
    private GuidanceManagerCallbacks mGuidanceEventLogger;
    /**
     * Copy-on-write list, so listeners may be added or removed while a notify loop runs; each loop
     * walks a snapshot.
     */
    private List<NavigationStateChangeListener> mNavigationStateChangeListeners = new CopyOnWriteArrayList<NavigationStateChangeListener>();
    /**
     * Null until the first congestion check, so that first check always reports a state.
     */
    private CongestionState mCurrentCongestionState;
    /**
     * Shared route cursor; both updatePosition and setNextPassPoint move it, and updatePosition
     * repositions it from mCurrentShapeIndex at every call.
     */
    private RouteFollower mRouteFollower;

    public GuidanceManager(TextLogger textLogger, GuidanceManagerCallbacks eventLogger) {
        // Both collaborators are required; the event logger receives congestion and arrival
        // callbacks.
        ParamUtil.validateParamsNotNull(textLogger, eventLogger);
        mTextLogger = textLogger;
        mGuidanceEventLogger = eventLogger;
        mRouteFollower = new RouteFollower(this);
    }

    /**
     * Moves mNextManeuverLinkIndex to the first node after the current link that carries a
     * maneuver, then refreshes the pass point and logs the road name.
     */
    private void advanceNextManeuver() {
        mNextManeuverLinkIndex = findNextManeuver(mCurrentLinkIndex);
        // Bails out without changing the maneuver type when the search gives a negative index, as
        // with a single node where size - 2 is -1, or an index beyond the maneuver list.
        if(mNextManeuverLinkIndex < 0 || mNextManeuverLinkIndex > mManeuvers.size()){
            return;
        }

        mNextManeuverType = mGuidanceNodes.get(mNextManeuverLinkIndex).getManeuverType();

        // A pass point needs a link at the maneuver index; without one, the previous pass point
        // stays.
        if(mNextManeuverLinkIndex < mGuidanceLinks.size() ) {
            setNextPassPoint(mNextManeuverLinkIndex);
        }

        String roadName = "";
        if (mNextManeuverLinkIndex < mManeuvers.size()) {
            if(StringUtils.isNotBlank(mManeuvers.get(mNextManeuverLinkIndex).getRoadName())) {
                roadName = mManeuvers.get(mNextManeuverLinkIndex).getRoadName();
            }
        }

        mTextLogger.log("Next maneuver: " + mNextManeuverType + ", " + roadName + ", " + mNextManeuverLinkIndex);
    }

    /**
     * Fires the callback only on a change, so repeated calls with the same state report nothing.
     */
    private void checkCongestionStateChange(CongestionState newState) {
        if (mCurrentCongestionState == null || mCurrentCongestionState != newState) {
            mCurrentCongestionState = newState;
            mGuidanceEventLogger.congestionStateChange(newState);
        }
    }

    private static void clearCollection(Collection<?> c) {
        if (c != null) {
            c.clear();
        }
    }

    /**
     * Starts a leg at node 0 and at each node that follows a destination-type node; for node types
     * [start, turn, DEST, turn, DEST] the indices are [0, 3], and a destination on the final node
     * adds nothing because the loop ends.
     */
    private void createLegIndices() {
        mLegIndices = new ArrayList<>();
        boolean nextIsLeg = true;
        for(int i = 0; i < mGuidanceNodes.size(); i++){
            if(nextIsLeg){
                mLegIndices.add(i);
                nextIsLeg = false;
            }
            if(ManeuverTypeUtil.isDestination(mGuidanceNodes.get(i).getManeuverType())){
                nextIsLeg = true;
            }
        }
    }

    private double distanceUnitsToMeters(double distance) {
        return distance * mMetersPerDistanceUnit;
    }

    /**
     * Returns the first node after currentIndex whose type is not MN_NONE; when none is found it
     * falls back to size - 2, so with 10 nodes the result is 8.
     */
    private int findNextManeuver(int currentIndex) {
        for(int nextManeuver = currentIndex + 1; nextManeuver < mGuidanceNodes.size(); nextManeuver++){
            if(mGuidanceNodes.get(nextManeuver).getManeuverType() != Guidance.GNode.ManeuverType.MN_NONE){
                return nextManeuver;
            }
        }
        return mGuidanceNodes.size() - 2;
    }

    /**
     * Returns the index of the Speed Info object that corresponds to the given shape index
     */
    private int findSpeedInfoIndex(int shapeIndex) {
        SpeedInfo curSearch = new SpeedInfo.Builder(shapeIndex).build();
        // The probe carries only a shape index, so the search depends on SpeedInfo comparing by
        // shape index; with infos starting at shapes 0, 10 and 25, shape 14 yields -3 and maps to
        // index 1, the info starting at 10.
        int index = Collections.binarySearch(mSpeedInfos, curSearch);
        if (index < 0) {
            // Not found: binarySearch returns (-(insertion point) - 1), so this is the index
            // of the speed info just before the insertion point.
            return -index - 2;
        }
        return index;
    }

    /**
     * Returns the distance in meters along the shape from the shape point at startPrevInd
     * through the shape point at endPrevInd and on to endLatLng.
     */
    private double getDistanceAlongLink(int startPrevInd, int endPrevInd, LatLng endLatLng) {

        /**
         * 1.) Lets compute the distance for the shape points in between
         */
        double distanceBetweenShapes = 0;
        // Sums the polyline segments between the two shape indices; when they are equal the loop
        // is skipped and only the straight leg to endLatLng counts.
        for (int i = startPrevInd; i < endPrevInd; i++) {
            double stepDistance = GeoUtil.distanceTo(mShape.get(i), mShape.get(i + 1));
            distanceBetweenShapes += stepDistance;
        }

        /**
         * 2.) Add the remaining distance from the shape point to the end location.
         */
        double distanceToEndLocation = GeoUtil.distanceTo(mShape.get(endPrevInd), endLatLng);

        /**
         * 3.) Sum all the individual intervals
         */
        double distance = distanceToEndLocation + distanceBetweenShapes;

        return distance;
    }

    /**
     * Returns the meters along the route from the current position to the end of the first link
     * reaching the given distance, and the index of the link after it.
     */
    private double[] getMetersAndIndexPastDistance(double distance) {

        // include the current link in the distance
        double currentDistance = distanceUnitsToMeters(mGuidanceLinks.get(mCurrentLinkIndex).getLengthDistanceUnits()) - mPartialLinkDistanceMeters;

        // Walks whole links after the current one until the running total reaches distance or
        // links run out; the returned index is the first link not counted, stored as a double and
        // cast back by the caller.
        int linkIndex = mCurrentLinkIndex + 1;
        // Example: 300 m left on the current link and next links of 400 m and 600 m with distance
        // 800 give 700 then 1300, returning 1300 and the current index + 3.
        while (linkIndex < mRouteLinkCount && currentDistance < distance  ) {
            currentDistance += distanceUnitsToMeters(mGuidanceLinks.get(linkIndex).getLengthDistanceUnits());
            linkIndex++;
        }

        return new double[]{currentDistance, linkIndex};
    }

    /** Returns the normal off route tolerance but will return at least {@link GuidanceManager#MIN_OFF_ROUTE_DISTANCE_LAST_LEG_METERS} on the last leg.*/
    public static double getOffRouteTolerance(float accuracy, boolean isLastLeg) {
        // Tolerance grows with GPS accuracy; with 80 m accuracy it is 120 m on either leg, above
        // both floors.
        double accuracyMultiplier = 1.5d;
        if (isLastLeg) {
            return Math.max(accuracyMultiplier * accuracy, MIN_OFF_ROUTE_DISTANCE_LAST_LEG_METERS);
        } else {
            return Math.max(accuracyMultiplier * accuracy, MIN_OFF_ROUTE_DISTANCE_METERS);
        }
    }

    /**
     * Prorates the link's travel time by the part still ahead; a 1000 m, 120 s link with 250 m
     * travelled gives 90 s, and a zero-length or overrun link gives 0.
     */
    private double getPartialLinkTime(MqGLink link, double distance) {
        double linkLength = distanceUnitsToMeters(link.getLengthDistanceUnits());
        double remainingLength = linkLength - distance;
        double partialTime = 0;
        if(remainingLength > 0 && linkLength > 0) {
            double linkTime = link.getTravelTimeSeconds();
            partialTime = linkTime * (remainingLength / linkLength);
        }
        return partialTime;
    }

    private double getRemainingLinkTime(int startLinkIndex) {
        double travelTime = 0;
        // Sums whole-link travel times from startLinkIndex to the end; a start at or past the link
        // count gives 0.
        for(int linkInd = startLinkIndex; linkInd < mRouteLinkCount; linkInd++){
            travelTime += mGuidanceLinks.get(linkInd).getTravelTimeSeconds();
        }
        return travelTime;
    }

    /**
     * Same proration as getPartialLinkTime but for a congestion segment; a 500 m, 60 s segment
     * entered 150 m gives 42 s.
     */
    private double getRemainingSegmentTime(Conditionsahead.CongestionInfo segment, double distance) {
        // distance is relative to the start of the segment.
        double segmentLength = distanceUnitsToMeters(segment.getLength());
        double remainingLength = segmentLength - distance;
        double partialTime = 0;
        if(segmentLength > 0 && remainingLength > 0) {
            double congestionTime = segment.getSeconds();
            partialTime = congestionTime * (remainingLength / segmentLength);
        }
        return partialTime;
    }

    /**
     * Returns the remaining travel time and meters of the congestion data past the given distance.
     */
    private double[] getTimeAndMetersOfCongestionInfo(List<Conditionsahead.CongestionInfo> congestionInfos, double distance) {

        double currentDistance = 0.0;

        int index = 0;
        // Example with segments of 300, 500 and 200 m and distance 450: totals 300 then 800 stop
        // the loop at index 2, stepped back to segment 1 below.
        while (index < congestionInfos.size() && currentDistance < distance  ) {
            currentDistance += distanceUnitsToMeters(congestionInfos.get(index).getLength());
            index++;
        }

        // The loop overshoots by one segment; with no steps taken (distance 0 or less) the first
        // segment is used and distanceIntoSegment equals distance.
        if (index > 0) {
            index--;
        } else {
            currentDistance = distanceUnitsToMeters(congestionInfos.get(0).getLength());
        }
        Conditionsahead.CongestionInfo currentSegment = congestionInfos.get(index);
        // Continuing the example: 500 - (800 - 450) = 150 m into the 500 m segment, leaving 350 m
        // there plus the 200 m segment, so 550 m ahead.
        double distanceIntoSegment = distanceUnitsToMeters(currentSegment.getLength()) - (currentDistance - distance);

        double travelTime = getRemainingSegmentTime(currentSegment, distanceIntoSegment);
        double[] otherSegmentInfo = getTimeAndMetersOfCongestionInfoList(congestionInfos.subList(index + 1, congestionInfos.size()));
        travelTime += otherSegmentInfo[0];
        // When distance passes all segments this goes negative, which isValidCongestion reads as
        // no usable congestion data.
        double remainingDistance = (currentDistance - distance) + otherSegmentInfo[1];

        return new double[]{travelTime, remainingDistance};
    }

    /**
     * Returns the Travel time in seconds and the length of the list of segments.
     */
    private double[] getTimeAndMetersOfCongestionInfoList(List<Conditionsahead.CongestionInfo> congestionInfos) {
        // Null or empty input gives [0, 0].
        double travelTime = 0;
        double distance = 0;

        if(congestionInfos != null && congestionInfos.size() > 0) {
            for (Conditionsahead.CongestionInfo segment : congestionInfos) {
                travelTime += segment.getSeconds();
                distance += distanceUnitsToMeters(segment.getLength());
            }
        }

        return new double[] {travelTime, distance};
    }

    private double getTimeOfArrivalWithCongestion(List<Conditionsahead.CongestionInfo> congestionSegments) {
        // Meters travelled since the conditions-ahead data was recorded, found as the drop in
        // meters to arrival.
        double distance = mDistanceAtConditionsAheadStartMeters - getMetersToArrival();
        double[] timeAndMetersOfCongestionInfo = getTimeAndMetersOfCongestionInfo(congestionSegments, distance);
        double travelTime = timeAndMetersOfCongestionInfo[0];
        distance = timeAndMetersOfCongestionInfo[1];

        // When the metersAndIndexPastDistance added to the timeAndMetersOfCongestionInfo, there might be part of a link at the end that is already accounted for. So we
        // need to subtract the length of the partial link so that it isn't double counted.
        double[] metersAndIndexPastDistance = getMetersAndIndexPastDistance(distance);
        int overTheDistanceIndex = (int)metersAndIndexPastDistance[1];
        double linkDistance = metersAndIndexPastDistance[0];

        // Only when the coverage ends inside a link is its uncovered tail added. With 550 m
        // covered, 300 m left on the current link and a 400 m next link, the total is 700, so the
        // last 150 m of that link are timed by link speed.
        if(overTheDistanceIndex > 0 && overTheDistanceIndex <= mRouteLinkCount && linkDistance > distance ) {
            MqGLink last = mGuidanceLinks.get(overTheDistanceIndex - 1);
            double pastPartialDistance = linkDistance - distance;
            double previousDistanceUsed = distanceUnitsToMeters(last.getLengthDistanceUnits()) - pastPartialDistance;
            travelTime += getPartialLinkTime(last, previousDistanceUsed);
        }
        // Links wholly past the congestion coverage contribute their full travel times.
        travelTime += getRemainingLinkTime(overTheDistanceIndex);
        return travelTime;
    }

    private double getTimeOfArrivalWithoutCongestion() {
        // Remaining share of the current link plus every later link, all from link travel times.
        return getPartialLinkTime(mGuidanceLinks.get(mCurrentLinkIndex), mPartialLinkDistanceMeters) +
                getRemainingLinkTime(mCurrentLinkIndex + 1);
    }

    /**
     * Returns the travel time in hours.
     */
    private double getTimeToNextLink(int currentShapeIndex, int nextLinkShapeIndex, LatLng curLatLng) {

        // Speeds are multiplied by mMetersPerDistanceUnit so meter distances can be divided by
        // them; updateNextManeuverInfo multiplies the sum by SECS_PER_HOUR.
        int curSpeedInfoIndex = findSpeedInfoIndex(currentShapeIndex);
        float speed = mSpeedInfos.get(curSpeedInfoIndex).getSpeed() * (float)mMetersPerDistanceUnit;

        double timeToNextLink = 0;
        // At the next link's first shape point nothing remains, and the loop below does not run
        // either.
        if (currentShapeIndex == nextLinkShapeIndex) {
            timeToNextLink = 0;
        } else {
            timeToNextLink = GeoUtil.distanceTo(curLatLng, mShape.get(currentShapeIndex + 1)) / speed;
        }

        for (int i = currentShapeIndex + 1; i < nextLinkShapeIndex; i++) {

            // Switches to the next speed info once the shape point reaches its starting index,
            // moving at most one entry per shape point.
            if (curSpeedInfoIndex < mSpeedInfos.size() - 1 && i >= mSpeedInfos.get(curSpeedInfoIndex + 1).getShapeIndex()) {
                speed = mSpeedInfos.get(curSpeedInfoIndex + 1).getSpeed() * (float)mMetersPerDistanceUnit;
                curSpeedInfoIndex++;
            }

            timeToNextLink += GeoUtil.distanceTo(mShape.get(i), mShape.get(i + 1)) / speed;
        }

        return timeToNextLink;
    }

    /**
     * Searches a window from the current shape index to the next leg's first shape point, or to
     * the route shape count on the final leg, for a return to the route. It accepts only forward
     * progress and returns true when on route.
     */
    private boolean handleOffRouteCondition(Location curLocation) {
        // turn off the flag that we're in the maneuver zone when off route.
        mNextPassPoint = null;
        mInManeuverZone = false;

        mOnRouteCount = 0;
        mOffRouteCount++;
        // On earlier legs the window ends at the next leg's first shape point; the + 1 keeps that
        // point inside the exclusive subList end.
        int shapeCount = mRouteShapeCount;
        if (!isFinalLeg()) {
            int nextLegIndex = mCurrentLegIndex + 1;
            int lastShapeIndex = getLegShapeIndex(nextLegIndex);
            shapeCount = 1 + lastShapeIndex;
        }
        mTextLogger.log("handle offroute, current leg index = " + mCurrentLegIndex + "shapeCount = " + shapeCount);
        int prevShapeIndex = mCurrentShapeIndex;

        // only re-check the position against the route on every second off route update
        if(mOffRouteCount % 2 == 0){
            int[] nextShapeIndex = new int[]{0};
            double minSegmentDist = GuidanceManager.getOffRouteTolerance(curLocation.getAccuracy(), isNextManeuverDestination());
            mTextLogger.log("get subshape for determining off route " + prevShapeIndex + " to " + shapeCount + " (total length: " + mShape.size() + ")");
            List<LatLng> subShape = mShape.subList(prevShapeIndex, shapeCount);
            LatLng curLatLng = new LatLng(curLocation.getLatitude(),curLocation.getLongitude());

            if (subShape.isEmpty()) {
                mTextLogger.log("error: subShape is empty");
                ErrorConditionLogger.logException(new ErrorLoggingException("subShape is empty - prevShapeIndex:" + prevShapeIndex + " shapeCount:" + shapeCount + " mShape.size():" + mShape.size()));
            } else {
                // On an empty window mClosestLL keeps its previous value and the shape index
                // offset stays 0.
                mClosestLL = GeoUtil.closestPoint(curLatLng, subShape, subShape.size(), nextShapeIndex);
            }

            // The found index is relative to the sub-list, so prevShapeIndex is added back.
            mCurrentShapeIndex = prevShapeIndex + nextShapeIndex[0];

            double dist = GeoUtil.distanceTo(curLatLng, mClosestLL);
            if (dist < minSegmentDist) {
                mTextLogger.log("back on route");
                // leg holds the link index from before the rescan, to reject a match that lies
                // behind it.
                int leg = mCurrentLinkIndex;
                mCurrentLinkIndex = 0;
                // Rescans from link 0 for the last link whose first shape point is at or before
                // the matched shape index.
                while (mCurrentLinkIndex < mRouteLinkCount - 1 && mCurrentShapeIndex >= mGuidanceLinks.get(mCurrentLinkIndex + 1).getShapeIndex()) {
                    mCurrentLinkIndex++;
                }
                // Clears off-route only for a match at or after both the previous link and the
                // previous shape index; a backward match leaves the flags untouched.
                if (mCurrentLinkIndex >= leg && mCurrentShapeIndex >= prevShapeIndex) {
                    mOffRoute = false;
                    mOffRouteCount = 0;
                    mOnRouteCount++;
                    int prevLinkShapeIndex = mGuidanceLinks.get(mCurrentLinkIndex).getShapeIndex();
                    // Rebuilds the progress along the matched link before the maneuver is
                    // refreshed, since updateNextManeuverInfo reads it.
                    mPartialLinkDistanceMeters = getDistanceAlongLink(prevLinkShapeIndex, mCurrentShapeIndex, mClosestLL);
                    advanceNextManeuver();
                    updateNextManeuverInfo();
                }
            } else {
                mTextLogger.log("still off route");
                mOffRoute = true;
                // Every fourth count (4, 8, ...) blanks the maneuver info, so it stays shown
                // through the first off-route searches.
                if (mOffRouteCount % 4 == 0) {
                    mTimeToNextManeuver = 0;
                    mMetersToNextManeuver = 0;
                    mNextManeuverType = Guidance.GNode.ManeuverType.MN_NONE;
                    mCurrentRoadName = "";
                }
            }
        } else {
            mTextLogger.log("ignoring off route because " + mOffRouteCount + " % 2 != 0");
        }

        mTextLogger.log("handleOffRouteCondition returning " + !mOffRoute);
        // if off route, return false
        return !mOffRoute;
    }

    /**
     * Returns true if the destination was reached.
     */
    private boolean hasDestinationBeenReached(LatLng currentLatLng, LatLng finalDestinationLatLng, LatLng lastShapePointLatLng) {

        // d is the gap between the route's end and the destination address; arrival is either
        // within 10 m of the route end or closer to the destination than d + 10. With d = 25, a
        // user 30 m from the destination is reached since 30 < 35.
        float d = GeoUtil.distanceTo(lastShapePointLatLng, finalDestinationLatLng);

        float a = GeoUtil.distanceTo(currentLatLng, lastShapePointLatLng);
        if (a < DRIVING_ARRIVAL_THRESHOLD_METERS) {
            return true;
        }
        float b = GeoUtil.distanceTo(currentLatLng, finalDestinationLatLng);
        if (b < d + DRIVING_ARRIVAL_THRESHOLD_METERS) {
            return true;
        }

        return false;
    }

    private boolean isNextManeuverDestination() {
        Guidance.GNode.ManeuverType nextManeuverType = getNextManeuverType();
        return ManeuverTypeUtil.isDestination(nextManeuverType);
    }

    /**
     * Contains the original algorithm for determining whether the destination has been reached.
     */
    private boolean isOldAlgorithmReachedDestination(Location curLocation) {
        boolean reached = false;

        LatLng curLatLng = new LatLng(curLocation.getLatitude(),curLocation.getLongitude());
        LatLng finalDestinationLatLng = mAddresses.get(mAddresses.size()-1).getDisplayGeoPoint();
        double thresh;

        // Only checks when the next maneuver is a destination, so arrival cannot be reported on
        // earlier legs' interior.
        if (isNextManeuverDestination()) {
            mTextLogger.log("has reached destination check ... isNextManeuverDestination true. mCurrentLegIndex = " + mCurrentLegIndex);
            if(mRouteType == Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN) {
                thresh = PEDESTRIAN_ARRIVAL_THRESHOLD_METERS;
                // pedestrian routes compare to the final destination, allowing for the location accuracy
                if(finalDestinationLatLng != null){
                    float a3 = GeoUtil.distanceTo(curLatLng, finalDestinationLatLng);
                    // Pedestrians compare the raw location to the destination, widened by the
                    // reported accuracy.
                    if (a3 < thresh + curLocation.getAccuracy()) {
                        // done trip
                        reached = true;
                    }
                }
            }
            else {
                thresh = DRIVING_ARRIVAL_THRESHOLD_METERS;

                // compare the route position to the last shape point of the current link
                MqGLink currentLink = mGuidanceLinks.get(mCurrentLinkIndex);
                // Last point of the current link is its first shape index plus its point count
                // minus one.
                LatLng lastShapePointLatLng = mShape.get(currentLink.getShapeIndex() + currentLink.getShapeCount() - 1);

                float a2 = GeoUtil.distanceTo(mClosestLL, lastShapePointLatLng);
                // Uses the snapped position, so sideways GPS error does not matter for this test.
                if (a2 < thresh) {
                    // done trip
                    reached = true;
                }
                else if(finalDestinationLatLng != null){
                    float a3 = GeoUtil.distanceTo(curLatLng, finalDestinationLatLng);
                    // Falls back to the raw location within 30 m of the destination address.
                    if (a3 < ADDRESS_ARRIVAL_THRESHOLD_METERS) {
                        // done trip
                        reached = true;
                    }
                }
            }
        }

        return reached;
    }

    /**
     * Sets the pass point a short distance along the route from the start of the given link.
     */
    private void setNextPassPoint(int index) {
        int distInd;
        MqGLink currentLink = mGuidanceLinks.get(index);
        double length = distanceUnitsToMeters(currentLink.getLengthDistanceUnits());
        // Links under 100 m get no pass point, which turns off the pass-point gate in
        // updatePosition; mNextManeuverPoint then keeps its old value.
        if (length < 100.0)
            // The link is too short for a pass point.
        {
            mNextPassPoint = null;
        } else {
            // Else, update the pass point.
            distInd = currentLink.getShapeIndex();
            // Moves the shared RouteFollower to the link's first shape point and then
            // PASS_POINT_THRESHOLD further along.
            mRouteFollower.setRoutePosition(distInd);
            mNextManeuverPoint = mRouteFollower.getRoutePosition();
            mRouteFollower.advanceAlongRoute(PASS_POINT_THRESHOLD);
            mNextPassPoint = mRouteFollower.getRoutePosition();
        }
    }

    /**
     * Rebuilds the meters and seconds to the next maneuver: the rest of the current link plus
     * every whole link strictly between it and the maneuver link. mNextManeuverLinkIndex must be
     * current first.
     */
    private void updateNextManeuverInfo() {
        MqGLink currentLink = mGuidanceLinks.get(mCurrentLinkIndex);
        double currentLinkLength = distanceUnitsToMeters(currentLink.getLengthDistanceUnits());

        double distToNextManeuver = currentLinkLength - mPartialLinkDistanceMeters;
        // A negative remainder means the snapped point passed the link's end while the link
        // advance was held back, so it clamps to 0.
        if (distToNextManeuver < 0) {
            distToNextManeuver = 0;
        }

        mMetersToNextManeuver = distToNextManeuver;

        // Latches the zone flag once within 30 m; it is not cleared here when the distance grows
        // again.
        if (mMetersToNextManeuver < 30.0) {
            mInManeuverZone = true;
        }

        int shapeIndex;
        // On the last link the time runs to the final shape point, since there is no next link
        // start.
        if(mCurrentLinkIndex < mGuidanceLinks.size() - 1 ) {
            shapeIndex = mGuidanceLinks.get(mCurrentLinkIndex + 1).getShapeIndex();
        } else {
            shapeIndex = mShape.size() - 1;
        }

        mTimeToNextManeuver = getTimeToNextLink(mCurrentShapeIndex, shapeIndex, mClosestLL) * SECS_PER_HOUR;

        Guidance.GNode currentNode = mGuidanceNodes.get(mCurrentLinkIndex);
        // Adds the link's turn cost minus the node's own turn cost, scaled by the remaining
        // fraction; 20 s of cost with 50 of 200 m left adds 5 s.
        if (currentLinkLength > 0 && distToNextManeuver > 0) {
            double turnCost = currentLink.getTotalTurnCost() - currentNode.getTurnCost();
            mTimeToNextManeuver += turnCost * (distToNextManeuver / currentLinkLength);
        }

        // Example: with the maneuver link at current + 3, the lengths and times of links current +
        // 1 and current + 2 are added; the maneuver link itself is counted by getMetersToArrival.
        int linkIndex = mCurrentLinkIndex + 1;
        while (linkIndex < mNextManeuverLinkIndex) {
            MqGLink link = mGuidanceLinks.get(linkIndex);
            mMetersToNextManeuver += distanceUnitsToMeters(link.getLengthDistanceUnits());
            mTimeToNextManeuver += link.getTravelTimeSeconds();
            linkIndex++;
        }
    }

    public void addNavigationStateChangedListener(NavigationStateChangeListener listener){
        mNavigationStateChangeListeners.add(listener);
    }

    /**
     * With n addresses there are n - 1 legs, indexed 0 to n - 2; 3 addresses allow one advance,
     * from leg 0 to 1.
     */
    public void advanceLeg() {
        // Stops at the last leg, so calling this on the final leg only logs.
        if(mCurrentLegIndex < mAddresses.size() - 2){
            mTextLogger.log("advancing because " + mCurrentLegIndex + " < " + (mAddresses.size() - 2));
            mCurrentLegIndex++;
            // Jumps the current link to the next leg's first node index, relying on nodes and
            // links sharing indices.
            mCurrentLinkIndex = mLegIndices.get(mCurrentLegIndex);
            advanceNextManeuver();
            mTextLogger.log("advanced leg, now mCurrentLegIndex = " + mCurrentLegIndex + " and mCurrentLinkIndex = " + mCurrentLinkIndex);
        } else {
            mTextLogger.log("not advancing leg because " + mCurrentLegIndex + " >= " + (mAddresses.size() - 2));
        }
    }

    public void clearRoute() {
        // Resets progress first, then drops the route data; afterwards updatePosition returns true
        // at once because mShape is null.
        resetRoute();

        mGuidanceNodes = null;
        mGuidanceLinks = null;
        mGuidanceExits = null;
        mSpeedInfos = null;

        mTextLogger.log("addresses cleared");
        mAddresses = null;
        mManeuvers = null;
        mShape = null;
        mRouteLinkCount = 0;
        mLinkInfos = null;
        mConditionsAhead = null;
        mLoggedDestinationReached = false;
    }

    public void destroy() {
        // Empties each held list in place, leaving the fields pointing at the emptied lists.
        clearCollection(mShape);
        clearCollection(mGuidanceNodes);
        clearCollection(mGuidanceLinks);
        clearCollection(mGuidanceExits);
        clearCollection(mAddresses);
        clearCollection(mRoutingLatLngs);
        clearCollection(mManeuvers);
        clearCollection(mLegIndices);
    }

    public List<Address> getAddresses() {
        return AddressUtil.deepCopy(mAddresses);
    }

    /**
     * Returns a copy of the projection of the current position on the route.
     */
    public LatLng getClosestLL() {
        return new LatLng(mClosestLL.getLatitude(), mClosestLL.getLongitude());
    }

    /**
     * Returns the closest point on the path to {@code currentLatLng}.
     */
    public LatLng getClosestRouteLL(LatLng currentLatLng){
        // Searches the first mRouteShapeCount points of the whole shape regardless of progress,
        // and changes no state.
        int[] nextShapeIndex = new int[] {0};
        return GeoUtil.closestPoint(currentLatLng, mShape, mRouteShapeCount, nextShapeIndex);
    }

    public int getCurrentLegIndex() {
        return mCurrentLegIndex;
    }

    public int getCurrentLink() {
        return mCurrentLinkIndex;
    }

    public String getCurrentRoadName() {
        return mCurrentRoadName;
    }

    public int getCurrentShapeIndex(){
        return mCurrentShapeIndex;
    }

    public double getDistanceFromRoute() {
        return mDistanceFromRoute;
    }

    public int getLegShapeIndex(int legIndex) {
        // Logs the lookup before doing it; an index outside mLegIndices throws from the list
        // access.
        mTextLogger.log("leg index: " + legIndex + ", leg indices size: " + mLegIndices.size());
        mTextLogger.log("get leg shape index: " + getLink(mLegIndices.get(legIndex)).getShapeIndex());
        int firstLinkIndex = mLegIndices.get(legIndex);
        MqGLink firstLink = getLink(firstLinkIndex);
        return firstLink.getShapeIndex();
    }

    public MqGLink getLink(int linkIndex) {
        return mGuidanceLinks.get(linkIndex);
    }

    /**
     * Collects link identifiers, in list order, from link infos at or after shapeIndex, stopping
     * once numLinks are gathered.
     */
    public List<Long> getLinkListFromShapeIndex(int shapeIndex, int numLinks) {

        List<Long> linkList = new ArrayList<>();
        for (LinkInfo linkInfo : mLinkInfos) {

            if (linkInfo.getShapeIndex() >= shapeIndex) {
                linkList.add(linkInfo.getGefId());
            }

            if (linkList.size() >= numLinks) {
                break;
            }
        }

        return linkList;

    }

    /**
     * Returns the live list stored by setRoute, the same one getRouteManeuvers returns.
     */
    public List<Maneuver> getManeuvers() {
        return mManeuvers;
    }

    /**
     * Returns the distance to the arrival, including any future legs.
     */
    public double getMetersToArrival() {
        // Starts at the next maneuver link, because updateNextManeuverInfo already counted every
        // link before it.
        double metersToArrival = getMetersToNextManeuver();
        int linkIndex = mNextManeuverLinkIndex;
        while (linkIndex < mRouteLinkCount) {
            MqGLink link = mGuidanceLinks.get(linkIndex);
            metersToArrival += distanceUnitsToMeters(link.getLengthDistanceUnits());
            linkIndex++;
        }
        return metersToArrival;
    }

    public double getMetersToNextManeuver() {
        return mMetersToNextManeuver;
    }

    public int getNextManeuverIndex() {
        return mNextManeuverLinkIndex;
    }

    public Guidance.GNode.ManeuverType getNextManeuverType() {
        // Defaults a missing type to MN_NONE, so destination checks before any maneuver is found
        // read false.
        if (mNextManeuverType == null) {
            mNextManeuverType = Guidance.GNode.ManeuverType.MN_NONE;
        }

        return mNextManeuverType;
    }

    public int getOffRouteCount() {
        return mOffRouteCount;
    }

    public int getOnRouteCount() {
        return mOnRouteCount;
    }

    public float getRouteHeading() {
        return mHeading;
    }

    public List<Maneuver> getRouteManeuvers(){
        return mManeuvers;
    }

    public List<LatLng> getRouteShape(){
        return mShape;
    }

    public int getRouteShapeCount() {
        return mRouteShapeCount;
    }

    public List<LatLng> getShape() {
        return mShape;
    }

    public SpeedInfo getSpeedInfo() {
        // Finds the speed info by binary search on the current shape index rather than reading
        // mCurrentSpeedIndex.
        return mSpeedInfos.get(findSpeedInfoIndex(mCurrentShapeIndex));
    }

    public double getTimeToArrival() {
        // isValidCongestion also reports congestion state changes, so each arrival-time query can
        // fire that callback.
        if (isValidCongestion()) {
            return getTimeOfArrivalWithCongestion(mConditionsAhead.getCongestionInfoList());
        } else {
            return getTimeOfArrivalWithoutCongestion();
        }
    }

    public double getTimeToNextManeuver() {
        return mTimeToNextManeuver;
    }

    /**
     * Returns true if the user has reached destination according to the old algorithm.
     * The first time either the old or new algorithm reports arrival, the event is logged.
     */
    public boolean hasReachedDestination(Location curLocation){
        // Both algorithms run on every call so either can trigger the one-time arrival event, but
        // only the old one decides the return value.
        boolean reachedNewAlgorithm = isNewAlgorithmDestinationReached(curLocation);
        boolean reachedOldAlgorithm = isOldAlgorithmReachedDestination(curLocation);

        if (!mLoggedDestinationReached && (reachedOldAlgorithm || reachedNewAlgorithm)) {
            // keep track of the fact that we logged the reached destination so that it is logged only once per route
            mLoggedDestinationReached = true;

            LatLng currentLatLng = new LatLng(curLocation.getLatitude(),curLocation.getLongitude());
            LatLng finalDestinationLatLng = mAddresses.get(mAddresses.size() - 1).getDisplayGeoPoint();
            LatLng lastShapePointLatLng = mShape.get(mShape.size() - 1);
            mGuidanceEventLogger.endOfRouteDestinationReached(currentLatLng, finalDestinationLatLng, lastShapePointLatLng, reachedNewAlgorithm, reachedOldAlgorithm);
        }
        return reachedOldAlgorithm;
    }

    public boolean isFinalLeg(){
        // Final when the current leg is the last entry built by createLegIndices.
        boolean result = mCurrentLegIndex == mLegIndices.size() - 1;
        mTextLogger.log("checking is final leg, mCurrentLegIndex = " + mCurrentLegIndex + " mLegIndices.size() = " + mLegIndices.size() + " " + result);
        return result;
    }

    public boolean isInManeuverZone() {
        return mInManeuverZone;
    }

    /**
     * Returns true the user destination reached.
     * Destination is located using a new algorithm.
     */
    protected boolean isNewAlgorithmDestinationReached(Location curLocation) {
        boolean reachedNewAlgorithm = false;

        LatLng currentLatLng = new LatLng(curLocation.getLatitude(), curLocation.getLongitude());
        LatLng finalDestinationLatLng = mAddresses.get(mAddresses.size() - 1).getDisplayGeoPoint();
        LatLng lastShapePointLatLng = mShape.get(mShape.size() - 1);

        // If the next maneuver is a destination OR we are more than the threshold away from the route position
        if (isNextManeuverDestination() || GeoUtil.distanceTo(currentLatLng, mClosestLL) > DRIVING_ARRIVAL_THRESHOLD_METERS) {
            // If the route type is not for pedestrians then use the new algorithm to compare the current lat/long to the route end.
            if (mRouteType != Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN) {
                reachedNewAlgorithm = hasDestinationBeenReached(currentLatLng, finalDestinationLatLng, lastShapePointLatLng);
            }
            // The next maneuver is not a destination AND the user is off route. This case only applies for non-pedestrian.
        } else if (!isNextManeuverDestination() && isOffRoute()) {
            if (mRouteType != Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN) {
                reachedNewAlgorithm = hasDestinationBeenReached(currentLatLng, finalDestinationLatLng, lastShapePointLatLng);
            }
        }
        return reachedNewAlgorithm;
    }

    public boolean isOffRoute() {
        return mOffRoute;
    }

    /**
     * Indicates if there is valid congestion data.
     */
    protected boolean isValidCongestion() {
        if (mConditionsAhead != null && mConditionsAhead.getCongestionInfoCount() != 0) {
            // Measures progress since the data was recorded, then checks whether any congestion
            // distance remains ahead.
            double metersTraveled = mDistanceAtConditionsAheadStartMeters - getMetersToArrival();
            List<Conditionsahead.CongestionInfo> congestionList = mConditionsAhead.getCongestionInfoList();
            double[] dataInCongestion = getTimeAndMetersOfCongestionInfo(congestionList, metersTraveled);
            double mCongestionMeters = dataInCongestion[1];
            // If there is congestion data ahead.
            if (mCongestionMeters > 0){
                checkCongestionStateChange(CongestionState.USING_CONGESTION);
                return true;
            }
            checkCongestionStateChange(CongestionState.INVALID_CONGESTION_DATA);
        }
        else {
            checkCongestionStateChange(CongestionState.NO_CONGESTION_DATA);
        }
        return false;
    }

    public void notifyListenerOfNavigationStarted(){
        // Iterates a snapshot of the copy-on-write list.
        for(NavigationStateChangeListener listener : mNavigationStateChangeListeners){
            listener.onNavigationStart();
        }
    }

    public void notifyListenerOfNavigationStopped() {
        for(NavigationStateChangeListener listener : mNavigationStateChangeListeners){
            listener.onNavigationStop();
        }
    }

    public void removeNavigationStateChangedListener(NavigationStateChangeListener listener){
        mNavigationStateChangeListeners.remove(listener);
    }

    /**
     * Resets progress counters only; link index, next maneuver and route data are left for
     * setRoute or clearRoute.
     */
    public void resetRoute() {
        mOffRoute = false;
        mOffRouteCount = 0;
        mOnRouteCount = 0;
        mCurrentLegIndex = 0;
        mPartialLinkDistanceMeters = 0;
        mCurrentShapeIndex = 0;
        mCurrentSpeedIndex = 0;
        mInManeuverZone = false;
        mCurrentCongestionState = null;
    }

    public void setConditionsAhead(Conditionsahead.ConditionsAhead conditionsAhead) {
        // Records meters to arrival now as the baseline from which later progress through the
        // segments is measured.
        mConditionsAhead = conditionsAhead;
        mDistanceAtConditionsAheadStartMeters = getMetersToArrival();
    }

    public void setMetersPerUnit(double metersPerUnit) {
        // Applies to later conversions; stored distances change only at the next update.
        this.mMetersPerDistanceUnit = metersPerUnit;
    }

    public void setRoute(MqGuidanceResult routeResult) {
        mTextLogger.log();

        mLoggedDestinationReached = false;
        resetRoute();
        mCurrentLinkIndex = 0;
        mNextManeuverLinkIndex = 0;
        // resetRoute zeroed the count, so a new route starts as on route once.
        mOnRouteCount = 1;

        // Any missing part of the result leaves no route at all rather than a partial one.
        if (routeResult == null || routeResult.getNodesCount() == 0 || routeResult.getLinksCount() == 0 || routeResult.getLocationsCount() == 0
                || routeResult.getManeuvers() == null || routeResult.getShapePoints() == null) {
            clearRoute();
        } else {

            mRouteType = routeResult.getRouteType();

            mGuidanceNodes = routeResult.getNodesList();
            mGuidanceLinks = routeResult.getLinksList();
            mSpeedInfos = routeResult.getSpeedInfo();

            mTextLogger.log("addresses set from route: " + routeResult.getLocationsList().size());
            mAddresses = routeResult.getLocationsList();
            mManeuvers = routeResult.getManeuvers();
            mShape = routeResult.getShapePoints();
            mLinkInfos = routeResult.getLinkInfo();
            mRoutingLatLngs = routeResult.getLocationRoutingLatLngs();

            // Pedestrian routes drop conditions-ahead data, so their arrival time comes from link
            // travel times.
            if(mRouteType != Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN) {
                mConditionsAhead = routeResult.getConditionsAhead();
            }
            else {
                mConditionsAhead = null;
            }

            mRouteLinkCount = routeResult.getLinksCount();
            mRouteShapeCount = routeResult.getRouteShapeCount();
            mTextLogger.log("shape count from route: " + mRouteShapeCount);
            // Seeds the snapped position with a copy of link 0's first shape point so timing and
            // arrival checks have a position before the first update.
            LatLng currentShape = mShape.get(mGuidanceLinks.get(mCurrentLinkIndex).getShapeIndex());
            // Use a copy of the shape point rather than the shared instance.
            mClosestLL = new LatLng(currentShape.getLatitude(), currentShape.getLongitude());

            createLegIndices();
            // Order matters: updateNextManeuverInfo reads the index found by advanceNextManeuver,
            // and the baseline reads both.
            advanceNextManeuver();
            updateNextManeuverInfo();
            mDistanceAtConditionsAheadStartMeters = getMetersToArrival();
        }
    }
    /**
     * Replaces only the shape; counts, links and indices are left as they are.
     */
    public void setShape(List<LatLng> shape){
        mShape = shape;
    }

    /**
     * Returns false only when handleOffRouteCondition reports off route; missing data and normal
     * updates return true.
     */
    public boolean updatePosition(Location curLoc) {
        mTextLogger.log("update position, mCurrentLegIndex= " + mCurrentLegIndex + " mCurrentShapeIndex= " + mCurrentShapeIndex);
        if (mRouteShapeCount == 0 || mShape == null || mShape.size() == 0) {
            mTextLogger.log("missing data, returning true");
            return true;
        } else if (mOffRoute) {
            mTextLogger.log("handleOffRouteCondition because off route");
            return handleOffRouteCondition(curLoc);
        } else {
            LatLng curLatLng = new LatLng(curLoc.getLatitude(), curLoc.getLongitude());
            mRouteFollower.setRoutePosition(mCurrentShapeIndex, curLatLng);
            mClosestLL = mRouteFollower.getRoutePosition();
            mHeading = mRouteFollower.getHeading();
            mCurrentShapeIndex = mRouteFollower.getCurrentShapeIndex();
            // Tolerance is checked against this distance from the route, not against the raw
            // location.
            mDistanceFromRoute = mRouteFollower.getDistanceFromRoute();

            // Keeps the speed index at the last speed info starting at or before the snapped shape
            // index.
            while (mCurrentSpeedIndex < mSpeedInfos.size() - 1 && mCurrentShapeIndex >= mSpeedInfos.get(mCurrentSpeedIndex + 1).getShapeIndex()) {
                mCurrentSpeedIndex++;
            }
            mTextLogger.log("update position, after done updating stuff. mCurrentLegIndex= " + mCurrentLegIndex + " mCurrentShapeIndex= " + mCurrentShapeIndex);

            // at this point, we know we have a route
            double minSegmentDist = GuidanceManager.getOffRouteTolerance(curLoc.getAccuracy(), isNextManeuverDestination());
            if (mDistanceFromRoute > minSegmentDist) {
                mTextLogger.log("handleOffRouteCondition because mDistanceFromRoute " + mDistanceFromRoute + " > tolerance");
                return handleOffRouteCondition(curLoc);
            } else {
                mOffRouteCount = 0;
                mOnRouteCount++;

                boolean advance = false;
                int linkIndex = mCurrentLinkIndex;
                // Finds the last link whose first shape point the snapped position has reached,
                // possibly several links ahead.
                while (linkIndex < mRouteLinkCount - 1) {
                    if (mCurrentShapeIndex >= mGuidanceLinks.get(linkIndex + 1).getShapeIndex()) {
                        advance = true;
                        linkIndex++;
                    } else {
                        break;
                    }
                }

                // If we decide to advance to a next link and we can have pass points
                if (advance && mNextPassPoint != null) {
                    // If we are on the same side of the pass point as we are the next maneuver
                    //  we will not advance.  This is needed because the
                    //  pass point is put down a short distance past the maneuver
                    advance = GeoUtil.closestPoint(mClosestLL, mNextManeuverPoint, mNextPassPoint).equals(mNextPassPoint);
                }

                // A blocked advance keeps the current link, so the partial distance below can
                // exceed the link length and is clamped in updateNextManeuverInfo.
                if (advance) {
                    if (mNextPassPoint == null) {
                        mTextLogger.log("Advancing link; no passpoint.");
                    } else {
                        mTextLogger.log("Advancing link; Points:" + mClosestLL + mNextManeuverPoint + mNextPassPoint);
                    }
                    mCurrentLinkIndex = linkIndex;
                    mInManeuverZone = false;
                    // Looks for a new maneuver only once the current link reaches the maneuver
                    // link.
                    if (mCurrentLinkIndex >= mNextManeuverLinkIndex) {
                        advanceNextManeuver();
                    }
                }

                // Recomputed on every on-route update from the current link's first shape point to
                // the snapped position.
                mPartialLinkDistanceMeters = getDistanceAlongLink(mGuidanceLinks.get(mCurrentLinkIndex).getShapeIndex(), mCurrentShapeIndex, mClosestLL);

                updateNextManeuverInfo();
            }

            mTextLogger.log("update position finished, on route, mCurrentLegIndex= " + mCurrentLegIndex + " mCurrentShapeIndex= " + mCurrentShapeIndex);

            return true;
        }
    }
}
