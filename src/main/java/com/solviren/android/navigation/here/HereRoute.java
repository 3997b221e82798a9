/*
 * Wraps a HERE SDK route as the app's Route, including routes re-requested partway through a trip,
 * where the part already driven comes from an earlier HereRoute and the rest from a newer HERE
 * route. One constructor builds a route for a new request with nothing behind it. Another builds a
 * skip-along route: it copies the past legs, maneuvers, shape points and distance from the earlier
 * route, using the current RouteProgress, and takes everything ahead from the new HERE route. A
 * third keeps the same HERE route but replaces its maneuvers. Maneuvers, shape points, traffic
 * runs, overall congestion, contain statuses and the section-to-leg map are each built on first
 * use and cached in plain fields, with no locking.
 */
package com.solviren.android.navigation.here;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.navigation.ManeuverProgress;
import com.here.sdk.routing.RefreshRouteOptions;
import com.here.sdk.routing.RoadType;
import com.here.sdk.routing.Section;
import com.here.sdk.routing.SectionNoticeCode;
import com.here.sdk.routing.SectionTransportMode;
import com.here.sdk.routing.TrafficSpeed;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.ribbon.RouteSegmentWithTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficSection;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.here.instruction.ManeuverInstructionCreator;
import com.solviren.android.util.HereConversionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.collection.ArraySet;

/**
 * Fields fall into three groups. The "past" fields hold what was already travelled before the
 * latest HERE route was requested. The "HERE" fields describe that latest route. The derived
 * fields stay null until a getter fills them.
 */
public class HereRoute extends Route
{

    /*
    OUR ROUTE INTERFACE STUFF
     */

    private final int mNumberPastLegs;

    /**
     * Options from the first route, passed unchanged through every skip-along copy and returned by
     * getOriginalHereOptions.
     */
    private final RefreshRouteOptions mHereOptions;
    /**
     * When true, containsCountryCrossing answers YES without looking at the maneuvers' country
     * codes.
     */
    private final boolean mFailedToAvoidCountryCrossing;

    /**
     * Shared unchanged by all routes derived from this one and handed to every HereManeuver built
     * in generateManeuvers.
     */
    private final ManeuverInstructionCreator mManeuverInstructionCreator;

    // maneuvers already passed, in the order the user saw them
    private final List<Maneuver> mPastManeuversFromPastLegs, mPastManeuversInCurrentLeg;

    /**
     * The travelled polyline. generateShapePoints drops its last point on the assumption that this
     * point repeats the latest route's first vertex.
     */
    private final List<LatLng> mPastShapePoints;

    /**
     * Duration of the first HERE route, carried through skip-alongs. getDurationSeconds instead
     * reads the latest route.
     */
    private final long mOriginalDurationEstimateSeconds;

    /**
     * One routing point per waypoint of the original request. The first constructor checks the
     * count and that no entry is null, and derived routes share the same list.
     */
    private final List<LatLng> mWaypointRoutingLatLngs;
    /**
     * Metres driven before the latest route started; getDistanceInMeters adds it to the latest
     * route's length.
     */
    private final double mPastDistanceMeters;

    /*
    HERE STUFF
     */

    private final com.here.sdk.routing.Route mLatestHereRoute;

    /**
     * Maps a latest-route section index to a leg index counted from the latest route's own start,
     * without past legs. getActualLegIndexFrom converts that to a whole-route leg index.
     */
    private Map<Integer, Integer> mSectionIndexToLegIndex;

    /**
     * When non-null, replaces the sections' own maneuvers in collectHereMansPerLeg and is grouped
     * into legs by each maneuver's section index. When null, the maneuvers are read from the
     * sections.
     */
    private final List<com.here.sdk.routing.Maneuver> mOverrideMansFromLatestRoute;

    /**
     * When false and the current leg has past maneuvers, the latest route's first maneuver is
     * treated as a repeat of the last past one. It is left out of getManeuvers, and index math in
     * both generateManeuvers and determineActualManeuverIndex subtracts one for it.
     */
    private final boolean mLatestRouteHasStartManeuver;

    /*
    DERIVED HERE STUFF
     */
    private List<RouteTrafficSection> mRouteTrafficSections;
    /**
     * The three traffic fields are assigned together by processTrafficInfo, so the first call to
     * any traffic getter fills all of them.
     */
    private List<RouteSegmentWithTrafficCondition> mRouteSegmentWithTrafficConditions;
    private DirectionsManager.RouteCongestionLevel mOverallCondition;
    /**
     * Holds a status for every Containable, computed on the first contains call.
     */
    private Map<DirectionsManager.Containable, DirectionsManager.ContainStatus> mContainableStatusMap;
    private List<Maneuver> mManeuvers;
    /**
     * Latest route vertices converted once. Later skip-alongs read this list from their source
     * route in getPastShapePoints.
     */
    private List<LatLng> mLatestRouteShapePoints;
    private List<LatLng> mShapePoints;

    /**
     * Builds a route for a new request, with no past legs, maneuvers, shape points or distance. It
     * fails if the waypoint point count differs from the request's waypoints, or if the HERE
     * route's legs differ from the number of destinations.
     */
    public HereRoute(DirectionsManager.RouteRequestInfo routeRequestInfo,
              RefreshRouteOptions ops,
              List<LatLng> waypointRoutingLatLngs,
              com.here.sdk.routing.Route latestRoute,
              boolean didFailToAvoidCountry,
              ManeuverInstructionCreator manCreator)
    {
        super(routeRequestInfo);

        ParamUtil.validateParamsNotNull(latestRoute, ops, waypointRoutingLatLngs);
        ParamUtil.validateParamFalse("waypoint routing lls must not contain null",
                                     IterableUtils.matchesAny(waypointRoutingLatLngs,
                                                               (ll) -> (ll == null)));
        ParamUtil.validateParamTrue(
                "must have routing lat lngs equal to number of waypoints",
                waypointRoutingLatLngs.size() == routeRequestInfo.getOriginalStops().getWaypoints().size());

        // Nothing has been travelled yet, so leg and maneuver indices from the HERE route are
        // already whole-route indices.
        mNumberPastLegs = 0;
        mPastManeuversFromPastLegs = Collections.emptyList();
        mPastManeuversInCurrentLeg = Collections.emptyList();
        mPastShapePoints = Collections.emptyList();
        mPastDistanceMeters = 0;

        mLatestHereRoute = latestRoute;

        // A new route keeps its own first maneuver and reads maneuvers straight from its sections.
        mLatestRouteHasStartManeuver = true;
        mOverrideMansFromLatestRoute = null;

        // Recorded as the original estimate, which every later skip-along keeps.
        mOriginalDurationEstimateSeconds = latestRoute.getDuration()
                                                      .getSeconds();

        mFailedToAvoidCountryCrossing = didFailToAvoidCountry;
        mHereOptions = ops;

        // The caller's list is copied into a new list, so later changes to it do not reach this
        // route.
        mWaypointRoutingLatLngs = ListUtils.unmodifiableList(new ArrayList<>(waypointRoutingLatLngs));

        // getLegCount builds and caches the section-to-leg map here. mNumberPastLegs must already
        // be 0, because getLegCount adds it to the count.
        if (routeRequestInfo.getOriginalStops()
                            .numberOfDestinations() != getLegCount())
        {
            throw new IllegalArgumentException("route does not match request info");
        }

        mManeuverInstructionCreator = manCreator;
    }

    /**
     * Continues skippedAlong from routeProgress. skippedAlongRoute is the HERE route from the
     * current position on, and maneuvers replace its section maneuvers. The indices in
     * routeProgress are read against skippedAlong.getManeuvers(), which already includes
     * skippedAlong's own past maneuvers, so past state builds up across repeated skips.
     */
    public HereRoute(HereRoute skippedAlong,
              NavigationManager.RouteProgress routeProgress,
              boolean omitStartManeuver,
              com.here.sdk.routing.Route skippedAlongRoute,
              List<com.here.sdk.routing.Maneuver> maneuvers)
    {
        super(skippedAlong.mOriginalInfo);

        ParamUtil.validateParamsNotNull(skippedAlong, routeProgress, skippedAlongRoute, maneuvers);


        // The current leg index becomes the count of past legs, so leg 0 of the new HERE route is
        // numbered as the leg the user is on.
        mNumberPastLegs = getNumberPastLegs(skippedAlong, routeProgress);
        mPastManeuversFromPastLegs = getPastLegsPastManeuvers(skippedAlong, routeProgress);
        mPastManeuversInCurrentLeg = getCurrentLegPastManeuvers(skippedAlong, routeProgress);
        mPastShapePoints = getPastShapePoints(skippedAlong, routeProgress, skippedAlongRoute);
        // Must run after mPastShapePoints is assigned, because getPastDistanceMeters returns 0
        // when that list is empty.
        mPastDistanceMeters = getPastDistanceMeters(skippedAlong, routeProgress);

        mLatestHereRoute = skippedAlongRoute;
        // The flag is inverted: omitting the start maneuver means the latest route's leading
        // maneuver is dropped from getManeuvers.
        mLatestRouteHasStartManeuver = !omitStartManeuver;
        mOverrideMansFromLatestRoute = maneuvers;

        // The original estimate and the avoid-crossing result come from the first route, not from
        // skippedAlongRoute.
        mOriginalDurationEstimateSeconds = skippedAlong.mOriginalDurationEstimateSeconds;
        mFailedToAvoidCountryCrossing = skippedAlong.mFailedToAvoidCountryCrossing;
        mHereOptions = skippedAlong.mHereOptions;

        // these should be the same as the source route
        mWaypointRoutingLatLngs = skippedAlong.mWaypointRoutingLatLngs;
        mManeuverInstructionCreator = skippedAlong.mManeuverInstructionCreator;
    }

    /**
     * Reuses skippedAlong's HERE route with a new maneuver list. skippedAlong's past legs,
     * maneuvers, shape points and distance are not carried over, so the result starts at the
     * latest route's origin.
     */
    public HereRoute(HereRoute skippedAlong, List<com.here.sdk.routing.Maneuver> maneuversOverride)
    {
        super(skippedAlong.mOriginalInfo);

        ParamUtil.validateParamsNotNull(skippedAlong, maneuversOverride);

        mNumberPastLegs = 0;
        mPastManeuversFromPastLegs = Collections.emptyList();
        mPastManeuversInCurrentLeg = Collections.emptyList();
        mPastShapePoints = Collections.emptyList();
        mPastDistanceMeters = 0;

        mLatestHereRoute = skippedAlong.mLatestHereRoute;
        mLatestRouteHasStartManeuver = true;
        mOverrideMansFromLatestRoute = maneuversOverride;

        mOriginalDurationEstimateSeconds = skippedAlong.mOriginalDurationEstimateSeconds;
        mFailedToAvoidCountryCrossing = skippedAlong.mFailedToAvoidCountryCrossing;
        mHereOptions = skippedAlong.mHereOptions;
        mWaypointRoutingLatLngs = skippedAlong.mWaypointRoutingLatLngs;
        mManeuverInstructionCreator = skippedAlong.mManeuverInstructionCreator;
    }

    /**
     * Converts a latest-route leg index to a whole-route one; for example, with 2 past legs, leg 0
     * of the latest route is leg 2.
     */
    private int getActualLegIndexFrom(int indexInNonSkippedRoute)
    {
        return mNumberPastLegs + indexInNonSkippedRoute;
    }

    /**
     * Maps a maneuver index reported against the latest route to an index in getManeuvers().
     * Example: 4 maneuvers from past legs and 3 in the current leg with the start omitted gives 7
     * - 1 = 6, so progress index 0 lands on the last past maneuver at index 6. With the start kept
     * it lands on index 7, the latest route's first maneuver.
     */
    int determineActualManeuverIndex(ManeuverProgress maneuverProgress_)
    {
        int numSkipped = mPastManeuversFromPastLegs.size() + mPastManeuversInCurrentLeg.size();

        if (!mPastManeuversInCurrentLeg.isEmpty() && !mLatestRouteHasStartManeuver)
        {
            // if the leading in-leg maneuver isn't in the latest maneuvers leave it out of the manually created list
            // so we don't incorrectly shift the list
            numSkipped -= 1;
        }

        return maneuverProgress_.maneuverIndex + numSkipped;
    }

    /**
     * Looks up the section in the latest route's map and adds the past legs. A section index
     * outside the latest route gives null, and requireNonNull then throws.
     */
    int determineLegIndex(int sectionIndex)
    {
        Integer fromNonSkipped = getLatestRouteSectionIndexToLegIdMap()
                .get(sectionIndex);

        // this should never happen
        Objects.requireNonNull(fromNonSkipped);

        return getActualLegIndexFrom(fromNonSkipped);
    }



    /*
    HERE RELATED INTERNAL METHODS
     */

    private double getPastDistanceMeters(HereRoute skipped, NavigationManager.RouteProgress routeProgress)
    {
        // Distance travelled is the earlier route's full distance minus what progress reports as
        // remaining; for example, 10000 - 7500 = 2500 metres. No past points means nothing was
        // travelled, so the result is 0.
        if (mPastShapePoints.size() == 0)
        {
            return 0;
        }
        else
        {
            return skipped.getDistanceInMeters() - routeProgress.distanceUntilArrivalMeters();
        }
    }

    /**
     * The leg index of the progress is used as-is; the skipped route argument is not read.
     */
    private static int getNumberPastLegs(HereRoute skipped, NavigationManager.RouteProgress routeProgress)
    {
        return routeProgress.currentLegIndex();
    }

    // maneuvers from the first maneuver of the current leg up to and including the current maneuver
    private static List<Maneuver> getCurrentLegPastManeuvers(HereRoute skipped, NavigationManager.RouteProgress routeProgress)
    {
        int index = routeProgress.currentManeuverIndex();

        Maneuver man = skipped.getManeuvers().get(index);

        while (!man.getPlacementInLeg().isFirst())
        {
            index -= 1;
            man = skipped.getManeuvers().get(index);
        }
        return skipped.getManeuvers().subList(index, routeProgress.currentManeuverIndex() + 1);
    }

    // goes back to the first maneuver of the current leg, then lists every maneuver before it
    private static List<Maneuver> getPastLegsPastManeuvers(HereRoute skipped, NavigationManager.RouteProgress routeProgress)
    {
        int index = routeProgress.currentManeuverIndex();

        Maneuver man = skipped.getManeuvers().get(index);

        while (!man.getPlacementInLeg().isFirst())
        {
            index -= 1;
            man = skipped.getManeuvers().get(index);
        }

        return skipped.getManeuvers().subList(0, index);
    }

    /**
     * Extends the earlier route's past points with the vertices of its latest route that the user
     * has driven past, then joins them to the new route's first vertex. Distance travelled is the
     * earlier latest route's length minus the remaining distance now.
     */
    private static List<LatLng> getPastShapePoints(HereRoute skipped, NavigationManager.RouteProgress routeProgress,
                                              com.here.sdk.routing.Route skippedAlongRoute)
    {
        List<LatLng> pointsTillNow = new ArrayList<>(skipped.mPastShapePoints);

        double distanceRemainingWhenSkipped = skipped.mLatestHereRoute.getLengthInMeters();
        double distanceRemainingNow = routeProgress.distanceUntilArrivalMeters();
        double distanceTraveledSinceSkip = distanceRemainingWhenSkipped - distanceRemainingNow;

        // An exact zero means no movement since the earlier route was built, so its past points
        // are returned unchanged, without joining them to the new start.
        if (distanceTraveledSinceSkip == 0)
        {
            return pointsTillNow;
        }

        // With no earlier past, the polyline is seeded with the origin of the earlier route so the
        // travelled line starts where that route did.
        if (pointsTillNow.isEmpty())
        {
            pointsTillNow.add(skipped.getLatestRouteShapePoints().get(0));
        }

        double distSum = 0;

        // add all shape points already traveled along the latest route
        for (int i = 1; i < skipped.getLatestRouteShapePoints().size(); i++)
        {
            // start at 1 so we can compare vertex i to i - 1
            LatLng prevPoint = skipped.getLatestRouteShapePoints().get(i - 1);
            LatLng curPoint = skipped.getLatestRouteShapePoints().get(i);

            double additionalDistance = GeoUtil.distanceTo(prevPoint, curPoint);
            distSum += additionalDistance;

            // Only vertices strictly short of the travelled distance are kept. Example: vertices
            // every 100 m and 250 m travelled add the points at 100 and 200, then stop at 300.
            if (distSum < distanceTraveledSinceSkip)
            {
                pointsTillNow.add(curPoint);
            }
            else // this vertex is past the distance the user has traveled
            {
                break;
            }
        }

        // A new route with no vertices leaves the past points without a joining point.
        if (!skippedAlongRoute.getGeometry().vertices.isEmpty())
        {
            LatLng newStart = HereConversionUtils.fromHerePoint(
                    skippedAlongRoute.getGeometry().vertices.get(0));

            if (!newStart.equals(pointsTillNow.get(pointsTillNow.size() - 1)))
            {
                // connect the past points to the start of the new route
                pointsTillNow.add(newStart);
            }
            else if (pointsTillNow.size() == 1)
            {
                // the only past point is the start of the new route, so there is nothing past to keep
                pointsTillNow.clear();
            }
        }

        return pointsTillNow;
    }

    /**
     * Placement by position; for example, with 3 items, index 0 is FIRST_OF_MULTIPLE, 1 is MIDDLE
     * and 2 is LAST_OF_MULTIPLE, while a count of 1 gives ONLY for any index.
     */
    private static Maneuver.Placement placementInList(int index, List<?> theList)
    {
        return placementInList(index, theList.size());
    }

    private static Maneuver.Placement placementInList(int index, int count)
    {
        if (count == 1)
        {
            return Maneuver.Placement.ONLY;
        }
        else if (index == 0)
        {
            return Maneuver.Placement.FIRST_OF_MULTIPLE;
        }
        else if (index == count - 1)
        {
            return Maneuver.Placement.LAST_OF_MULTIPLE;
        }
        else
        {
            return Maneuver.Placement.MIDDLE;
        }
    }

    /**
     * The maneuver offset is used as an index into the latest route's geometry vertices. This
     * gives the bearing of the segment ending at that vertex, or null at the first vertex, where
     * there is no segment before it.
     */
    private Double bearingBefore(com.here.sdk.routing.Route route,
                                 com.here.sdk.routing.Maneuver maneuver)
    {
        int index = maneuver.getOffset();

        if (index == 0)
        {
            return null;
        }

        return bearingIndexToNext(route.getGeometry().vertices, index - 1);
    }

    /**
     * Bearing of the segment leaving the maneuver's vertex, or null at the last vertex, where
     * there is no segment after it.
     */
    private Double bearingAfter(com.here.sdk.routing.Route route, com.here.sdk.routing.Maneuver maneuver)
    {
        int index = maneuver.getOffset();

        if (index == route.getGeometry().vertices.size() - 1)
        {
            return null;
        }

        return bearingIndexToNext(route.getGeometry().vertices, index);
    }

    /**
     * The caller must keep index + 1 inside the vertex list; bearingBefore and bearingAfter make
     * sure of this.
     */
    private double bearingIndexToNext(List<GeoCoordinates> vs, int index)
    {
        return GeoUtil.bearingTo(HereConversionUtils.fromHerePoint(vs.get(index)),
                                 HereConversionUtils.fromHerePoint(vs.get(index + 1)));
    }

    /**
     * Puts the past maneuvers first, then wraps the latest route's maneuvers leg by leg. Leg 0's
     * counts and indices are shifted by the current leg's past maneuvers so placements run on
     * across the skip. Example: 2 past maneuvers, 4 HERE maneuvers and the start omitted give a
     * count of 5, j=0 is skipped, and j=3 gets index 4, which is LAST. With the start kept the
     * count is 6 and j=3 gets index 5.
     */
    private List<Maneuver> generateManeuvers()
    {
        List<List<com.here.sdk.routing.Maneuver>> lhm = collectHereMansPerLeg();
        List<Maneuver> maneuvers = new ArrayList<>();
        maneuvers.addAll(mPastManeuversFromPastLegs);
        maneuvers.addAll(mPastManeuversInCurrentLeg);

        for (int i = 0; i < lhm.size(); i++)
        {
            int actualLeg = getActualLegIndexFrom(i);

            List<com.here.sdk.routing.Maneuver> inLeg = lhm.get(i);
            // The leg's placement among all legs of the whole route, using the actual leg index
            // rather than the latest-route index.
            Maneuver.PlacementInfo legPlacement = placementInList(actualLeg, getLegCount());

            int inLegCount = inLeg.size();

            if (i == 0 && !mPastManeuversInCurrentLeg.isEmpty())
            {
                inLegCount += mPastManeuversInCurrentLeg.size();

                if (!mLatestRouteHasStartManeuver)
                {
                    // since we're using maneuvers from the skip-along to fill in the  start of the leg, we also need
                    //  to correct the count for any omitted maneuver in the new route
                    inLegCount -= 1;
                }
            }

            for (int j = 0; j < inLeg.size(); j++)
            {
                if (i == 0 && j == 0 && !mPastManeuversInCurrentLeg.isEmpty())
                {
                    // the leading maneuver of the latest route is left out when its start maneuver is omitted,
                    // since the past maneuvers of this leg already cover it
                    if (!mLatestRouteHasStartManeuver)
                    {
                        continue;
                    }
                }

                // in the first leg, the latest route's maneuvers follow the past maneuvers already in that leg
                int indexInLeg = i == 0 && !mPastManeuversInCurrentLeg.isEmpty() ?
                        j + mPastManeuversInCurrentLeg.size() :
                        j;

                if (i == 0 && !mPastManeuversInCurrentLeg.isEmpty() && !mLatestRouteHasStartManeuver)
                {
                    // one less, since the latest route's leading maneuver is left out
                    indexInLeg -= 1;
                }

                com.here.sdk.routing.Maneuver man = inLeg.get(j);

                Maneuver.Placement hereMansPlacementInLeg = placementInList(indexInLeg, inLegCount);

                // placement across the whole route: first only in the first leg, last only in the last leg
                Maneuver.Placement placementInLeg =
                        legPlacement.isFirst() && hereMansPlacementInLeg.isFirst() ?
                                Maneuver.Placement.FIRST_OF_MULTIPLE :
                                legPlacement.isLast() && hereMansPlacementInLeg.isLast() ?
                                        Maneuver.Placement.LAST_OF_MULTIPLE : // if we're the last in an 'end', then we're still an 'end'
                                        Maneuver.Placement.MIDDLE;

                // Only the last maneuver of a leg carries arrival info: the destination address
                // for the actual leg, its 1-based stop number, and the total number of
                // destinations.
                Maneuver.ArrivalInfo arrivalSummary = !hereMansPlacementInLeg.isLast() ?
                                                      null :
                                                      new Maneuver.ArrivalInfo(mOriginalInfo.getNormalizedStops()
                                                                                            .getDestinationAddresses()
                                                                                            .get(actualLeg),
                                                                               actualLeg + 1,
                                                                               mOriginalInfo.getNormalizedStops()
                                                                                            .numberOfDestinations());

                // The maneuver's section index must refer to a section of mLatestHereRoute; this
                // applies to override maneuvers too.
                SectionTransportMode mode = mLatestHereRoute.getSections()
                                                            .get(man.getSectionIndex())
                                                            .getSectionTransportMode();

                maneuvers.add(new HereManeuver(man,
                                               mManeuverInstructionCreator,
                                               mode,
                                               mOriginalInfo.getOptions(),
                                               hereMansPlacementInLeg,
                                               placementInLeg,
                                               arrivalSummary,
                                               bearingBefore(mLatestHereRoute, man),
                                               bearingAfter(mLatestHereRoute, man)));

            }
        }

        return maneuvers;
    }

    /**
     * Adds a matching entry to both output lists, or to neither, so the two stay in step. The
     * section list records length in miles, and the segment list records the sublist of points.
     */
    private void addNewConditionToLists(RouteTrafficCondition condition,
                                        int fromOffset,
                                        int toOffset,
                                        List<LatLng> fromLatLngs,
                                        List<RouteTrafficSection> newSequentialTrafficSections,
                                        Collection<RouteSegmentWithTrafficCondition> newSegmentsWithTrafficCondition)
    {
        // the offset given to the section is inclusive, ie start at pt 0 to pt 1 == 2 pts (0, 1) == offset 1
        List<LatLng> subList = fromLatLngs.subList(fromOffset, toOffset + 1);
        float length = lengthAlongLineInMeters(subList);

        // A run whose points add up to no length is logged and dropped instead of being added.
        if (length > 0) // don't add 0 length segments
        {
            newSequentialTrafficSections.add(new RouteTrafficSection(condition,
                                                                     (float) GeoUtil.metersToMiles(length)));
            newSegmentsWithTrafficCondition.add(new RouteSegmentWithTrafficCondition(subList, condition));
        }
        else
        {
            ErrorConditionLogger.logException(new ErrorLoggingException("ignoring a traffic condition" +
                                                                                " segment with 0 length"),
                                              "would have been " + condition);
        }
    }

    /**
     * Builds the traffic lists. The travelled part comes first, as one not-applicable entry. Then,
     * inside each section, consecutive traffic speeds with the same condition are merged into one
     * run. Offsets index the section's own vertex list, and a run never crosses a section
     * boundary.
     */
    private void processTrafficInfo()
    {
        List<RouteTrafficSection> newSequentialTrafficSections = new ArrayList<>(
                mLatestHereRoute.getSections()
                                .size());

        List<RouteSegmentWithTrafficCondition> newSegmentsWithTrafficCondition = new ArrayList<>(
                mLatestHereRoute.getSections()
                                .size());

        // The past points become the first segment; this list is a copy of the past points.
        List<LatLng> currentPoints = new ArrayList<>(mPastShapePoints);

        if (!currentPoints.isEmpty())
        {
            RouteTrafficCondition cond = RouteTrafficCondition.TRAFFIC_NOT_APPLICABLE;

            // the past part of the route has no traffic condition
            newSequentialTrafficSections.add(new RouteTrafficSection(cond,
                                                                     (float) GeoUtil.metersToMiles(mPastDistanceMeters)));

            newSegmentsWithTrafficCondition.add(new RouteSegmentWithTrafficCondition(currentPoints, cond));
        }

        // A null condition means no run is open. It is reset at the end of every section.
        RouteTrafficCondition activeCondition = null;

        int activeStart, activeEnd, idx;
        activeStart = activeEnd = 0;

        for (Section section : mLatestHereRoute.getSections())
        {
            idx = 0;

            List<LatLng> hm = HereConversionUtils.fromPoints(section.getGeometry().vertices);

            while (idx < section.getTrafficSpeeds().size())
            {
                TrafficSpeed ts = section.getTrafficSpeeds().get(idx);

                RouteTrafficCondition iterCond = jamFactorToCondition(ts.jamFactor);

                int thisOffset = ts.offset;

                // the last traffic speed of a section runs to the end of the section
                int endingOffset = idx == section.getTrafficSpeeds().size() - 1 ?
                                   hm.size() - 1 : section.getTrafficSpeeds().get(idx + 1).offset;

                // an open segment needs to end
                if (iterCond != activeCondition && activeCondition != null)
                {
                    addNewConditionToLists(activeCondition,
                                           activeStart,
                                           activeEnd,
                                           hm,
                                           newSequentialTrafficSections,
                                           newSegmentsWithTrafficCondition);
                    activeCondition = null;
                }

                if (activeCondition == null)
                {
                    activeStart = thisOffset;
                    activeCondition = iterCond;
                }

                activeEnd = endingOffset;
                idx += 1;
            }

            // Closes the run still open at the end of the section. A section with no traffic
            // speeds adds nothing.
            if (activeCondition != null)
            {
                addNewConditionToLists(activeCondition,
                                       activeStart,
                                       activeEnd,
                                       hm,
                                       newSequentialTrafficSections,
                                       newSegmentsWithTrafficCondition);
                activeCondition = null;
            }
        }

        mRouteTrafficSections = Collections.unmodifiableList(newSequentialTrafficSections);

        mRouteSegmentWithTrafficConditions = Collections.unmodifiableList(newSegmentsWithTrafficCondition);
        mOverallCondition = computeOverallCondition(mRouteTrafficSections);
    }

    /**
     * Joins the travelled points and the latest route's vertices into one polyline for
     * getShapePoints.
     */
    private List<LatLng> generateShapePoints()
    {
        List<LatLng> currentShapePointsSource = new ArrayList<>(mPastShapePoints);

        // the last past point is the first point of the latest route, so drop it to avoid a duplicate
        if (!currentShapePointsSource.isEmpty())
        {
            currentShapePointsSource.remove(currentShapePointsSource.size() - 1);
        }

        currentShapePointsSource.addAll(getLatestRouteShapePoints());

        return currentShapePointsSource;
    }

    /**
     * Creates getLegCount() lists indexed by leg within the latest route. Lists beyond the latest
     * route's legs stay empty, so generateManeuvers adds nothing for them.
     */
    private List<List<com.here.sdk.routing.Maneuver>> collectHereMansPerLeg()
    {
        List<List<com.here.sdk.routing.Maneuver>> ms = new ArrayList<>();

        for (int i = 0; i < getLegCount(); i++)
        {
            ms.add(new ArrayList<>());
        }

        if (mOverrideMansFromLatestRoute == null)
        {
            for (int i = 0; i < mLatestHereRoute.getSections().size(); i++)
            {
                Section section = mLatestHereRoute.getSections().get(i);

                ms.get(getLatestRouteSectionIndexToLegIdMap().get(i))
                        .addAll(section.getManeuvers());
            }
        }
        else
        {
            for (com.here.sdk.routing.Maneuver man : mOverrideMansFromLatestRoute)
            {
                int sectionIndex = man.getSectionIndex();
                ms.get(getLatestRouteSectionIndexToLegIdMap().get(sectionIndex))
                        .add(man);
            }
        }

        return ms;
    }

    /**
     * Returns YES if the avoid option was violated or any maneuver is on a highway road type.
     * Otherwise it returns MAYBE, since no highway maneuver does not prove the route has none.
     */
    private DirectionsManager.ContainStatus bestGuessContainsHighway()
    {
        if (containsSectionNotice(SectionNoticeCode.VIOLATED_AVOID_CONTROLLED_ACCESS_HIGHWAY))
        {
            return DirectionsManager.ContainStatus.YES;
        }

        for (Section sec : mLatestHereRoute.getSections())
        {
            for (com.here.sdk.routing.Maneuver man : sec.getManeuvers())
            {
                if (RoadType.HIGHWAY.equals(man.getRoadType()))
                {
                    return DirectionsManager.ContainStatus.YES;
                }
            }
        }

        return DirectionsManager.ContainStatus.MAYBE;
    }

    /**
     * Only the violated-avoid notice can give YES here; there is no other check.
     */
    private DirectionsManager.ContainStatus bestGuessContainsUnpaved()
    {
        if (containsSectionNotice(SectionNoticeCode.VIOLATED_AVOID_DIRT_ROAD))
        {
            return DirectionsManager.ContainStatus.YES;
        }

        return DirectionsManager.ContainStatus.NO;
    }

    /**
     * The checks run in order: a violated avoid, then any section with tolls, and only after those
     * the missing-toll-data notice, which downgrades the answer from NO to MAYBE.
     */
    private DirectionsManager.ContainStatus containsToll()
    {
        if (containsSectionNotice(SectionNoticeCode.VIOLATED_AVOID_TOLL_ROAD))
        {
            // the route was unable to avoid tolls, so it contains tolls
            return DirectionsManager.ContainStatus.YES;
        }

        for (Section section : mLatestHereRoute.getSections())
        {
            if (!section.getTolls().isEmpty())
            {
                return DirectionsManager.ContainStatus.YES;
            }
        }

        if (containsSectionNotice(SectionNoticeCode.TOLLS_DATA_UNAVAILABLE))
        {
            // without toll data there could still be tolls
            return DirectionsManager.ContainStatus.MAYBE;
        }

        return DirectionsManager.ContainStatus.NO;
    }

    /**
     * Returns YES on the violated-avoid notice or any section travelled by ferry.
     */
    private DirectionsManager.ContainStatus containsFerry()
    {
        if (containsSectionNotice(SectionNoticeCode.VIOLATED_AVOID_FERRY))
        {
            return DirectionsManager.ContainStatus.YES;
        }

        for (Section section : mLatestHereRoute.getSections())
        {
            if (section.getSectionTransportMode() == SectionTransportMode.FERRY)
            {
                return DirectionsManager.ContainStatus.YES;
            }
        }

        return DirectionsManager.ContainStatus.NO;
    }

    /**
     * Without the stored avoid failure, counts distinct maneuver country codes; more than one
     * means the route crosses a border.
     */
    private DirectionsManager.ContainStatus containsCountryCrossing()
    {
        if (mFailedToAvoidCountryCrossing)
        {
            return DirectionsManager.ContainStatus.YES;
        }

        Set<Object> countries = new ArraySet<>();

        for (Section section : mLatestHereRoute.getSections())
        {
            for (com.here.sdk.routing.Maneuver man : section.getManeuvers())
            {
                countries.add(man.getCountryCode());
            }
        }

        return countries.size() > 1 ? DirectionsManager.ContainStatus.YES : DirectionsManager.ContainStatus.NO;
    }

    /**
     * Reading getSequentialCongestionInfo may trigger processTrafficInfo. The result is true when
     * ROAD_CLOSED runs, meaning a jam factor of 10 or more, add up to a positive length.
     */
    private boolean containsRecentClosure()
    {
        float totalLength = 0;

        for (RouteTrafficSection section : getSequentialCongestionInfo())
        {
            if (section.getTrafficCondition()
                       .equals(RouteTrafficCondition.ROAD_CLOSED))
            {
                totalLength += section.getLengthInMiles();
            }
        }

        return totalLength > 0;
    }

    /**
     * A violated vehicle restriction, a blocked-road notice or closed traffic runs each count as a
     * closed road.
     */
    private DirectionsManager.ContainStatus containsClosedRoad()
    {
        if (containsSectionNotice(SectionNoticeCode.VIOLATED_VEHICLE_RESTRICTION) ||
                    containsSectionNotice(SectionNoticeCode.VIOLATED_BLOCKED_ROAD) ||
                    containsRecentClosure())
        {
            return DirectionsManager.ContainStatus.YES;
        }

        return DirectionsManager.ContainStatus.NO;
    }

    private DirectionsManager.ContainStatus containsSeasonalClosure()
    {
        if (containsSectionNotice(SectionNoticeCode.SEASONAL_CLOSURE))
        {
            return DirectionsManager.ContainStatus.YES;
        }

        return DirectionsManager.ContainStatus.NO;
    }

    private DirectionsManager.ContainStatus containsNotableHovLane()
    {
        if (containsSectionNotice(SectionNoticeCode.VIOLATED_CARPOOL))
        {
            return DirectionsManager.ContainStatus.YES;
        }

        return DirectionsManager.ContainStatus.NO;
    }

    /**
     * Every Containable value needs a case. An unhandled value reaches the exception, and it does
     * so on the first contains call, because determineWhatRouteContains evaluates all values at
     * once.
     */
    private DirectionsManager.ContainStatus determineIfContains(DirectionsManager.Containable item)
    {
        switch (item)
        {
            case HIGHWAY:
                return bestGuessContainsHighway();
            case TOLL:
                return containsToll();
            case TRANSPONDER_TOLL:
                return containsSectionNotice(SectionNoticeCode.TOLL_TRANSPONDER) ?
                       DirectionsManager.ContainStatus.YES :
                       DirectionsManager.ContainStatus.NO;
            case FERRY:
                return containsFerry();
            case UNPAVED:
                return bestGuessContainsUnpaved();
            case COUNTRY_CROSSING:
                return containsCountryCrossing();
            case SEASONALLY_CLOSED_ROAD:
                return containsSeasonalClosure();
            case CLOSED_ROAD:
                return containsClosedRoad();
            case NOTABLE_HOV_LANE:
                return containsNotableHovLane();
        }

        throw new RuntimeException("failed to handle new containable type");
    }

    /**
     * Evaluates every value up front, so the CLOSED_ROAD check also runs traffic processing the
     * first time.
     */
    private Map<DirectionsManager.Containable, DirectionsManager.ContainStatus> determineWhatRouteContains()
    {
        Map<DirectionsManager.Containable, DirectionsManager.ContainStatus> map = new HashMap<>();

        for (DirectionsManager.Containable containableItem : DirectionsManager.Containable.values())
        {
            map.put(containableItem, determineIfContains(containableItem));
        }

        return map;
    }

    /**
     * Ranges: null gives unknown; a negative value is logged and gives unknown; [0,4) is free
     * flow, [4,8) moderate, [8,10) heavy, and 10 or more road closed. For example, 7.9 gives
     * moderate and 10.0 gives road closed.
     */
    private static RouteTrafficCondition jamFactorToCondition(Double fn)
    {
        if (fn == null)
        {
            return RouteTrafficCondition.TRAFFIC_UNKNOWN;
        }

        if (fn < 0)
        {
            ErrorConditionLogger.logException(new ErrorLoggingException("invalid jam factor"),
                                              String.valueOf(fn));
            return RouteTrafficCondition.TRAFFIC_UNKNOWN;
        }
        else if (fn < 4)
        {
            return RouteTrafficCondition.TRAFFIC_FREE_FLOW;
        }
        else if (fn < 8)
        {
            return RouteTrafficCondition.TRAFFIC_MODERATE;
        }
        else if (fn < 10)
        {
            return RouteTrafficCondition.TRAFFIC_HEAVY;
        }
        else
        {
            return RouteTrafficCondition.ROAD_CLOSED;
        }
    }

    /**
     * ROAD_CLOSED, TRAFFIC_UNKNOWN and any other condition not listed all map to UNKNOWN.
     */
    private static DirectionsManager.RouteCongestionLevel congestionLevelForTrafficCondition(RouteTrafficCondition condition)
    {
        switch (condition)
        {
            case TRAFFIC_HEAVY:
                return DirectionsManager.RouteCongestionLevel.HEAVY;
            case TRAFFIC_MODERATE:
                return DirectionsManager.RouteCongestionLevel.MODERATE;
            case TRAFFIC_FREE_FLOW:
                return DirectionsManager.RouteCongestionLevel.LOW;
        }
        return DirectionsManager.RouteCongestionLevel.UNKNOWN;
    }

    /**
     * Sums miles per congestion level, skipping not-applicable runs, and returns the level with
     * the most miles. For example, LOW 3.0, HEAVY 1.2 and UNKNOWN 0.5 give LOW. Closed roads add
     * to UNKNOWN. When every total is 0 the result is UNKNOWN, and equal totals leave the winner
     * to HashMap iteration order.
     */
    private static DirectionsManager.RouteCongestionLevel computeOverallCondition(List<RouteTrafficSection> sections_)
    {
        Map<DirectionsManager.RouteCongestionLevel, Double> milesByCondition = new HashMap<>();

        for (DirectionsManager.RouteCongestionLevel cond : DirectionsManager.RouteCongestionLevel.values())
        {
            milesByCondition
                    .put(cond, 0.0);
        }

        for (RouteTrafficSection section : sections_)
        {
            if (section.getTrafficCondition() == RouteTrafficCondition.TRAFFIC_NOT_APPLICABLE)
            {
                // sections without applicable traffic don't count toward the overall condition
                continue;
            }

            DirectionsManager.RouteCongestionLevel translated =
                    congestionLevelForTrafficCondition(section.getTrafficCondition());

            milesByCondition.put(translated, milesByCondition.get(translated) + section.getLengthInMiles());
        }

        List<Map.Entry<DirectionsManager.RouteCongestionLevel, Double>> entries =
                new ArrayList<>(milesByCondition.entrySet());

        // longest total length first
        Collections.sort(entries, (e1, e2) -> java.lang.Double.compare(e2.getValue(), e1.getValue()));

        return !entries.isEmpty() && entries.get(0).getValue() > 0 ?
               entries.get(0).getKey() :
               DirectionsManager.RouteCongestionLevel.UNKNOWN;
    }

    /**
     * Adds up the distances between consecutive points; fewer than two points give 0.
     */
    private static float lengthAlongLineInMeters(List<LatLng> pts)
    {
        float sum = 0;

        for (int i = 0; i < pts.size() - 1; i++)
        {
            sum += GeoUtil.distanceTo(pts.get(i), pts.get(i + 1));
        }

        return sum;
    }

    com.here.sdk.routing.Route getHereRoute()
    {
        return mLatestHereRoute;
    }

    /**
     * Built once from the latest route. The next leg starts after any section whose arrival place
     * has a waypoint index. Example: three sections where sections 1 and 2 arrive at waypoints map
     * to legs {0:0, 1:0, 2:1}.
     */
    private Map<Integer, Integer> getLatestRouteSectionIndexToLegIdMap()
    {
        if (mSectionIndexToLegIndex == null)
        {
            Map<Integer, Integer> map = new HashMap<>();

            int legIndex = 0;

            for (int i = 0; i < mLatestHereRoute.getSections().size(); i++)
            {
                map.put(i, legIndex);
                // a section arriving at a waypoint ends the leg
                if (mLatestHereRoute.getSections()
                                    .get(i)
                                    .getArrivalPlace().waypointIndex != null)
                {
                    legIndex += 1;
                }
            }

            mSectionIndexToLegIndex = Collections.unmodifiableMap(map);
        }

        return mSectionIndexToLegIndex;
    }

    /**
     * Converted once and reused by generateShapePoints and by later skip-alongs built from this
     * route.
     */
    private List<LatLng> getLatestRouteShapePoints()
    {
        if (mLatestRouteShapePoints == null)
        {
            mLatestRouteShapePoints = HereConversionUtils.fromPoints(mLatestHereRoute.getGeometry().vertices);
        }

        return mLatestRouteShapePoints;
    }

    RefreshRouteOptions getOriginalHereOptions()
    {
        return mHereOptions;
    }

    /**
     * Returns true as soon as any section has a notice with the given code.
     */
    static boolean containsSectionNotice(com.here.sdk.routing.Route route, SectionNoticeCode code)
    {
        for (Section section : route.getSections())
        {
            if (IterableUtils.matchesAny(section.getSectionNotices(), (notice) -> code.equals(notice.code)))
            {
                return true;
            }
        }

        return false;
    }

    private boolean containsSectionNotice(SectionNoticeCode code)
    {
        return containsSectionNotice(mLatestHereRoute, code);
    }

    /*
    BEGIN OVERRIDES
     */

    @Override
    public String getRouteName()
    {
        return "--";
    }

    @Override
    public double getDistanceInMeters()
    {
        // Past distance plus the latest route's length; for example, 2500 + 7500 = 10000 metres.
        return  mPastDistanceMeters + mLatestHereRoute.getLengthInMeters();
    }

    @Override
    public List<LatLng> getShapePoints()
    {
        // Built on the first call and then returned unchanged, as an unmodifiable list.
        if (mShapePoints == null)
        {
            mShapePoints = Collections.unmodifiableList(generateShapePoints());
        }

        return mShapePoints;
    }

    @Override
    public List<RouteSegmentWithTrafficCondition> getCongestionSegments()
    {
        if (mRouteSegmentWithTrafficConditions == null)
        {
            processTrafficInfo();
        }

        return mRouteSegmentWithTrafficConditions;
    }

    @Override
    public List<RouteTrafficSection> getSequentialCongestionInfo()
    {
        if (mRouteTrafficSections == null)
        {
            processTrafficInfo();
        }

        return mRouteTrafficSections;
    }

    @Override
    public DirectionsManager.RouteCongestionLevel getOverallCongestionLevel()
    {
        if (mOverallCondition == null)
        {
            processTrafficInfo();
        }

        return mOverallCondition;
    }

    @Override
    public DirectionsManager.ContainStatus contains(DirectionsManager.Containable containable)
    {
        ParamUtil.validateParamsNotNull(containable);

        if (mContainableStatusMap == null)
        {
            mContainableStatusMap = Collections.unmodifiableMap(determineWhatRouteContains());

        }

        DirectionsManager.ContainStatus status = mContainableStatusMap.get(containable);

        Objects.requireNonNull(status);

        return status;
    }

    @Override
    public long getDurationSeconds()
    {
        // Only the latest route's duration is reported; time already driven is not added, unlike
        // distance.
        return mLatestHereRoute.getDuration()
                               .getSeconds();
    }

    @Override
    public int getLegCount()
    {
        // Leg count is the map value of the last section plus one, plus the past legs. Example: a
        // last-section value of 1 with 2 past legs gives 4. A route with no sections looks up -1,
        // gets null and throws on unboxing.
        int legCountLatestRoute =getLatestRouteSectionIndexToLegIdMap().get(mLatestHereRoute.getSections()
                                                                                            .size() - 1) + 1;
        return mNumberPastLegs + legCountLatestRoute;
    }

    @Override
    public List<Maneuver> getManeuvers()
    {
        if (mManeuvers == null)
        {
            mManeuvers = Collections.unmodifiableList(generateManeuvers());
        }

        return mManeuvers;
    }

    @Override
    public List<LatLng> getPreciseStopRoutingLatLngs()
    {
        // The same unmodifiable list is returned every time and shared with derived routes.
        return mWaypointRoutingLatLngs;
    }

    @Override
    public LatLng getPreciseRoutingLatLngOfStop(int legIdx)
    {
        // The index is checked against the waypoint count, and a new LatLng is built from the
        // stored point on each call.
        ParamUtil.validateParamTrue("not valid stop index: " + legIdx, legIdx >= 0 &&
                legIdx < mWaypointRoutingLatLngs.size());
        return new LatLng(mWaypointRoutingLatLngs.get(legIdx));
    }
}
