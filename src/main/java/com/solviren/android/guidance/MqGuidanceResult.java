package com.solviren.android.guidance;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.ShapeTransform;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Boundingbox;
import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.guidance.model.Extrouteoptions;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.guidance.model.Resultinfo;
import com.solviren.android.guidance.model.Routelocation;
import com.solviren.android.guidance.util.GuidanceLinkUtil;
import com.solviren.android.guidance.util.ManeuverTypeUtil;
import com.solviren.android.guidance.util.RouteLocationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Transformer;

/**
 * Contains the results of a MapQuest Guidance request.
 */
public class MqGuidanceResult {

    // FIXME - Make variables final
    private static final int SECONDS_PER_HOUR = (int)TimeUnit.HOURS.toSeconds(1);

    /**
     * Built from the builder's user locations and the result's route locations, so its size
     * follows getChosenLocations.
     */
    private final List<Address> mLocations;
    private final boolean mIsTrafficResponse;
    private final List<LatLng> mLocationRoutingLatLngs;

    /**
     * Replaced by collapseLinksAndNodes with a copy holding only the maneuver nodes; the original
     * link list is kept.
     */
    private Guidance.GuidanceResult mGuidanceResult;
    private List<MqGLink> mLinks;
    private List<Maneuver> mManeuvers;
    private List<SpeedInfo> mSpeedInfos;
    private List<LinkInfo> mLinkInfo;
    private double mTotalTime;
    private double mTotalDistance;
    /**
     * After createManeuvers this is the clipped sub-list, so indexes held by maneuvers and links
     * are relative to the clipped start.
     */
    private List<LatLng> mShapePoints;
    private Collection<LatLng> mBestFitPoints;

    /**
     * For use of the Builder object only
     */
    private MqGuidanceResult(final Builder builder) {
        // Created before any processing so the getters return empty collections, not null, even
        // when there are no nodes.
        mManeuvers = new ArrayList<Maneuver>();
        mBestFitPoints = new ArrayList<LatLng>();
        mGuidanceResult = builder.mGuidanceResult;
        mIsTrafficResponse = builder.mIsTrafficResponse;

        // Collapsing must run before decoding: processCompressedData shifts the indexes of the
        // collapsed links in mLinks. With no links, mLinks and mShapePoints stay null.
        if (mGuidanceResult.getLinkCount() > 0) {
            mLinkInfo = GuidanceLinkUtil.createLinkInfoList(mGuidanceResult.getLinkList());
            mLinks = new ArrayList<MqGLink>();

            collapseLinksAndNodes();

            List<LatLng> shapePoints = processCompressedData(mGuidanceResult.getShape());
            mShapePoints = shapePoints;
        }

        // Needs the collapsed nodes, mLinks and mShapePoints. It also clips mShapePoints, so it
        // must run after decoding.
        createManeuvers();
        mLocations = getChosenLocations(mGuidanceResult.getLocationList(), builder.mLocations);
        mLocationRoutingLatLngs = builder.locationRoutingLatLngs;
        // Runs last because it reads both the clipped shape points and mLocations.
        calculateBestFitPoints();
    }

    /**
     * Appends names of a link onto the link from the links ahead of it if this link doesn't have any names
     * of its own.
     */
    private void addNameFromFutureLinks(final List<Guidance.GLink> futureLinks, final Guidance.GLink.Builder currentLink, final MqGLink mq) {
        // Only the first link ahead that has names is used. Its speed and speed limit are copied
        // along with its names. If no link ahead has a name, the current link is left unchanged.
        for (int i = 0; i < futureLinks.size(); ++i) {
            Guidance.GLink link = futureLinks.get(i);
            if (link.getNameIndexCount() > 0) {
                currentLink.addAllNameIndex(link.getNameIndexList());
                currentLink.setSpeed(link.getSpeed());
                currentLink.setSpeedLimit(link.getSpeedLimit());
                mq.setLeadsToNamedRoad(true);
                break;
            }
        }
    }

    /**
     * The final node points one past the last collapsed link, so this builds a one-point link at
     * the last shape index. It has no length or time, so the totals do not change.
     */
    private MqGLink buildEndingLink(final int lastShapeIndex) {
        Guidance.GLink.Builder builder = Guidance.GLink.newBuilder();
        builder.setShapeIndex(lastShapeIndex);
        builder.setShapeCount(1);
        MqGLink mqLink = new MqGLink();
        mqLink.setGLink(builder.build());
        return mqLink;
    }

    /**
     * The best fit points are the points that should be considered the bounds of the entire route.
     */
    private void calculateBestFitPoints() {
        if (getShapePoints() != null) {
            // add points to specified extent
            LatLngExtent latLngExtent = new LatLngExtent(getShapePoints())
                    .extendedToInclude(CollectionUtils.collect(mLocations,
                            (Transformer<Address, LatLng>) Address::getDisplayGeoPoint));

            final LatLng upperLeft = latLngExtent.getUpperLeft();
            final LatLng lowerRight = latLngExtent.getLowerRight();

            // Both corners come from the shape plus the display points of every location, so a
            // location off the route is still kept in view.
            mBestFitPoints = Arrays.asList(upperLeft, lowerRight);
        } else {
            // fit route by specified bounding box
            Boundingbox.BoundingBox bbox = mGuidanceResult.getSummary().getBbox();
            // A corner is built only when all four bounds are present; a partial box is never
            // used.
            final boolean isBboxValid = bbox.hasMaxLat() && bbox.hasMinLat()
                    && bbox.hasMaxLng() && bbox.hasMinLng();

            if (isBboxValid) {
                // return specified bounds
                final LatLng upperLeft = LatLng.toValidClamp(bbox.getMaxLat(), bbox.getMinLng());
                final LatLng lowerRight = LatLng.toValidClamp(bbox.getMinLat(), bbox.getMaxLng());
                mBestFitPoints = Arrays.asList(upperLeft, lowerRight);
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException(
                        "Guidance result has no shape points and bounding box is incomplete, using center of US"));
                // Both points are the same, so callers get a zero-size extent rather than an empty
                // collection.
                mBestFitPoints = Arrays.asList(GeoUtil.GEOGRAPHIC_CENTER_OF_CONTIGUOUS_US, GeoUtil.GEOGRAPHIC_CENTER_OF_CONTIGUOUS_US);
            }
        }
    }

    /**
     * @return the time in seconds the given link will take
     */
    private float calculateTravelTimeSeconds(final float length, final float speed, final int turnCost) {
        // Length over speed gives hours, which is turned into seconds before adding the turn cost.
        // Example: length 2 at speed 60 is 2/60 h = 120 s, plus a turn cost of 5 gives 125 s.
        return (length / speed * SECONDS_PER_HOUR) + turnCost;
    }

    /**
     * Clips the beginning and end of the shape points list while updating the XXXXIndex values in
     * the maneuver and link beans so they point to the correct location in the new shape point list.
     *
     * @param newStartIndex the new shape point to start this list at.
     * @param newEndIndex the last shape point to end this list with (inclusive).
     */
    private void clipShapePoints(final int newStartIndex, final int newEndIndex) {
        // The end index is inclusive, so it gets +1. Example: start 3 and end 20 keep 18 points,
        // and a maneuver at index 10 moves to 7.
        mShapePoints = mShapePoints.subList(newStartIndex, newEndIndex + 1);
        for (Maneuver man : mManeuvers) {
            man.setShapeIndex(man.getShapeIndex() - newStartIndex);
        }

        for (MqGLink link : mLinks) {
            // Links at index 0 are not shifted, so a link starting at the first point keeps index
            // 0.
            if (link.getShapeIndex() != 0) {
                link.addShapeIndex(-newStartIndex);
            }
        }
    }

    private void collapseLink(final Guidance.GLink.Builder currentLinkbuilder,
            final Guidance.GLinkOrBuilder nextLinkBuilder) {

        // The merged link grows to end where the next link ends, covering any gap between the two.
        // Example: current 0+4 and next 5+3 give extents 4 and 8, so the count becomes 8.
        int currShapeExtent = currentLinkbuilder.getShapeIndex() + currentLinkbuilder.getShapeCount();
        int nextShapeExtent = nextLinkBuilder.getShapeIndex() + nextLinkBuilder.getShapeCount();
        int shapePointsToAdd = (nextShapeExtent - currShapeExtent);
        currentLinkbuilder.setShapeCount(currentLinkbuilder.getShapeCount() + shapePointsToAdd);

        currentLinkbuilder.setLength(currentLinkbuilder.getLength() + nextLinkBuilder.getLength());

        // bitwise OR the attributes together
        currentLinkbuilder.setAttributes(currentLinkbuilder.getAttributes() | nextLinkBuilder.getAttributes());

        // the collapsed link keeps the speed limit of its first link
        currentLinkbuilder.setSpeedLimit(currentLinkbuilder.getSpeedLimit());
    }

    private void collapseLinkWrapper(
            final MqGLink mqLink, final Guidance.GLinkOrBuilder linkToCollapse, final int prevTurnCost) {
        // The turn cost of the node before a link is charged to that link, so the first link pays
        // the first node's cost.
        mqLink.addTravelTimeSeconds(calculateTravelTimeSeconds(
                linkToCollapse.getLength(), linkToCollapse.getSpeed(), prevTurnCost));
        mqLink.addTotalTurnCost(prevTurnCost);
    }

    /*
     * Collapse the links and nodes of the GuidanceResult so that only nodes that have actual
     * maneuvers remain.
     */
    private void collapseLinksAndNodes() {
        List<Guidance.GNode> collapsedNodes = new ArrayList<Guidance.GNode>();
        List<MqGLink> collapsedLinks = new ArrayList<MqGLink>();
        final List<Guidance.GLink> oldLinks = mGuidanceResult.getLinkList();
        final List<Guidance.GNode> oldNodes = mGuidanceResult.getNodeList();
        Guidance.GLink.Builder currentLinkBuilder = null;

        int newNodeId = 1;
        try {
            // The first node is always kept. With an empty node list, get(0) throws and the catch
            // below leaves everything uncollapsed.
            collapsedNodes.add(oldNodes.get(0));

            int prevTurnCost = oldNodes.get(0).getTurnCost();
            MqGLink currentMqLink = new MqGLink();

            // The first node is skipped. Node i is entered by link i-1, so the loop
            // reads links 0 through size-2.
            for (int oldNodeId = 1; oldNodeId < oldNodes.size(); oldNodeId++) {
                final Guidance.GNode node = oldNodes.get(oldNodeId);
                final Guidance.GLink currentOldLink = oldLinks.get(oldNodeId - 1);
                // A null builder means the previous link was just saved. The old link then starts
                // a new merged link; otherwise it is merged into the open one.
                if (currentLinkBuilder == null) {
                    // first or first new link
                    currentLinkBuilder = Guidance.GLink.newBuilder(currentOldLink);
                } else {
                    collapseLink(currentLinkBuilder, currentOldLink);
                }

                collapseLinkWrapper(currentMqLink, currentOldLink, prevTurnCost);
                // Read after charging the current link, so the next link is charged with the turn
                // cost of the node between them.
                prevTurnCost = node.getTurnCost();

                // -- SPECIAL CASING --
                final Guidance.GLink linkAfterCurrent = (oldNodeId < oldLinks.size()) ? oldLinks.get(oldNodeId) : null;
                final boolean linkAfterCurrentIsRamp = (linkAfterCurrent != null &&
                        linkAfterCurrent.getType() == Guidance.GLink.LinkType.RAMP);
                final boolean currentLinkIsInternal = currentOldLink.getType() == Guidance.GLink.LinkType.INTERNAL;

                // an internal link followed by a ramp takes its name information from the links ahead
                final boolean currentIsOneWayLaneInternal = (currentLinkIsInternal && linkAfterCurrentIsRamp);
                final boolean currentLinkNeedsTargetLinkName = (currentOldLink.getNameIndexCount() == 0
                        || currentIsOneWayLaneInternal);

                // uses look ahead for special cases
                if (currentLinkNeedsTargetLinkName) {
                    // Looks at the links from the one after the current node up to the link before
                    // the last node.
                    final List<Guidance.GLink> oldLinksAhead =
                            oldLinks.subList(oldNodeId, oldNodes.size() - 1);
                    addNameFromFutureLinks(oldLinksAhead, currentLinkBuilder, currentMqLink);
                }

                // Only nodes with a maneuver close a merged link. Runs of nodes without one become
                // a single link.
                if (!ManeuverTypeUtil.isEmpty(node.getManeuverType())) {
                    saveLink(newNodeId, currentLinkBuilder, currentMqLink, collapsedLinks);
                    currentMqLink = new MqGLink();
                    saveNode(newNodeId, node, collapsedNodes);
                    newNodeId++;
                    currentLinkBuilder = null;
                }
            }

            // save off old values with new nodes and links
            Guidance.GuidanceResult.Builder builder = Guidance.GuidanceResult.newBuilder(mGuidanceResult);
            // Only the nodes are replaced here; the link list inside mGuidanceResult is left
            // uncollapsed.
            builder.clearNode();
            builder.addAllNode(collapsedNodes);
            mGuidanceResult = builder.build();
            // Assigned only after the whole loop succeeds. If anything throws first, mLinks stays
            // the empty list set before this call and the nodes stay unchanged.
            mLinks = collapsedLinks;

        } catch (Exception e) {
            // malformed data leaves the result uncollapsed
        }
    }

    /**
     * Create the list of maneuvers from the collapsed nodes and links.
     **/
    private void createManeuvers() {
        if (getNodesCount() == 0) {
            // no nodes, nothing to build
            return;
        }

        double maneuverDistance = 0;
        double maneuverTime = 0.0;
        int attributes = 0;
        int endShapeIndex = 0;
        int routeStartingPointIndex = 0;
        int routeEndingPointIndex = 0;
        int numStaticLegs = 0;
        double totalDistance = 0;
        double totalTime = 0;
        boolean initialManeuver = true;

        int nodeId = 0;
        for (final Guidance.GNode node : mGuidanceResult.getNodeList()) {

            // Nodes without a link id add nothing and do not advance nodeId.
            if (node.getLinkIdCount() == 0) continue;

            final int linkId = node.getLinkId(0);
            // After collapsing, a node's first link id is its new node id. A value equal to the
            // link count means the route end, which has no link of its own.
            final MqGLink mq = (linkId != mLinks.size()) ? mLinks.get(linkId) : buildEndingLink(endShapeIndex);  // build ending maneuver
            maneuverDistance += mq.getLengthDistanceUnits();
            maneuverTime += mq.getTravelTimeSeconds();

            totalDistance += mq.getLengthDistanceUnits();
            totalTime += mq.getTravelTimeSeconds();
            attributes |= mq.getAttributes();

            // Distance, time and attributes of nodes without a maneuver carry over into the next
            // maneuver.
            if (ManeuverTypeUtil.isEmpty(node.getManeuverType())) {
                nodeId++;
                continue;
            }

            Maneuver maneuver = new Maneuver();
            maneuver.setInitialManeuver(initialManeuver);
            maneuver.setNodeIndex(nodeId);
            maneuver.setAdvanceTts(getAdvanceTtsMessage(node));
            maneuver.setPreTts(node.getPreTts());
            maneuver.setPostTts(node.getPostTts());
            maneuver.setDisplayText(node.getListViewText());
            maneuver.setInfoStrings(buildInfoStringList(node));
            if (mq.getExitCount() > 0){
                maneuver.setGuidanceExits(mq.getExitList());
            }

            maneuver.setDistance(maneuverDistance);
            maneuver.setTime(maneuverTime);
            maneuver.setRoadAttributes(attributes);
            maneuver.setType(node.getManeuverType());
            maneuver.setTurnType(ManeuverTypeUtil.transformToTurnType(maneuver.getType()));

            // the maneuver after a destination starts a new leg
            initialManeuver = maneuver.isDestinationManeuver();

            maneuver.setTotalTurnCost(mq.getTotalTurnCost());
            maneuver.setShapeIndex(mq.getShapeIndex());
            // Uses the unclipped shape index, since clipping happens only after all maneuvers are
            // built.
            maneuver.setStartPoint(mShapePoints.get(mq.getShapeIndex()));

            if (this.mManeuvers.size() == 0) {
                // save off the starting point of the chopped up shape points
                routeStartingPointIndex = mq.getShapeIndex();
            }

            // save off current ending point index...last one wins
            endShapeIndex = mq.getShapeIndex() + mq.getShapeCount() - 1; // lastShapeIndex
            routeEndingPointIndex = endShapeIndex;

            maneuver.setLegIndex(numStaticLegs);
            // The destination itself stays in the leg it ends; only later maneuvers get the next
            // leg index.
            if (ManeuverTypeUtil.isDestination(maneuver.getType())) {
                numStaticLegs++;
            }

            if (mq.getNameIndexCount() > 0) {
                // The sign and the name may come from different roads: each loop takes the first
                // road that has its field.
                for (final Integer nameIndex : mq.getNameIndexList()) {
                    Guidance.GRoad gRoad = mGuidanceResult.getRoad(nameIndex);
                    if (gRoad.hasSign()) {
                        maneuver.setRoadSign(gRoad.getSign());
                        break;
                    }
                }

                // use the first road that has a name
                for (Integer nameIndex : mq.getNameIndexList()) {
                    Guidance.GRoad gRoad = mGuidanceResult.getRoad(nameIndex);
                    if (gRoad.hasName()) {
                        maneuver.setRoadName(gRoad.getName());
                        break;
                    }
                }
            }

            // The node's road names are a fallback, used only when no linked road gave a non-blank
            // name.
            if (StringUtils.isBlank(maneuver.getRoadName()) && !node.getRoadNamesList().isEmpty()) {
                maneuver.setRoadName(node.getRoadNames(0));
            }

            this.mManeuvers.add(maneuver);
            nodeId++;

            // reset counts
            maneuverDistance = 0.0;
            maneuverTime = 0.0;
            attributes = 0;
        }

        if (mManeuvers.size() > 0) {
            final Maneuver lastManeuver = mManeuvers.get(mManeuvers.size() - 1);
            // Distance and time on a maneuver belong to the segment ahead of it. The final
            // maneuver has nothing ahead, but its values are still counted in the totals.
            lastManeuver.setTime(0.0);
            lastManeuver.setDistance(0.0);
        }

        mTotalTime = totalTime;
        mTotalDistance = totalDistance;
        // With no maneuvers, both indexes are 0, so only the first shape point is kept.
        clipShapePoints(routeStartingPointIndex, routeEndingPointIndex);

        if (mGuidanceResult.getLinkCount() > 0) {
            mSpeedInfos = createSpeedInfos(routeStartingPointIndex);
        }
    }

    private List<SpeedInfo> createSpeedInfos(final int routeStartingPointIndex) {
        final List<SpeedInfo> speedInfos = new ArrayList<SpeedInfo>();
        for (final Guidance.GLink link : mGuidanceResult.getLinkList()) {
            // Reads the uncollapsed links and shifts them by the clip start, so their indexes
            // match the clipped shape.
            speedInfos.add(new SpeedInfo.Builder(link.getShapeIndex() - routeStartingPointIndex)
                                   .speed(link.getSpeed())
                                   .speedLimit(link.getSpeedLimit())
                                   .schoolZoneSpeed(link.getSchoolZoneSpeed())
                                   .recommendedSpeed(link.getRecommendedSpeed())
                                   .build());
        }
        return speedInfos;
    }

    /**
     * Return Advance Tts message if available, otherwise return pre TTS
     *
     * @param node        incoming node
     * @return preference in Tts
     */
    private String getAdvanceTtsMessage(Guidance.GNode node) {
        // Returns null when advance TTS is off. When it is on without its own text, it falls back
        // to the pre TTS.
        if (!node.getAdvanceTtsEnabled()) {
            return null;
        }
        return node.hasAdvanceTts() ? node.getAdvanceTts() : node.getPreTts();
    }

    /**
     * Decide if to use previous checked Address objects or create a new ones.
     *
     * @param routeLocations the locations set in a route query.
     * @param checkedLocations the checked locations.
     * @return a the checked locations in the original order.
     */
    private List<Address> getChosenLocations(final List<Routelocation.RouteLocation> routeLocations,
                                             final List<Address> checkedLocations) {
        // Equal counts: the first entry is rebuilt from the route's first location and the rest
        // are the user's addresses, in order.
        if (checkedLocations.size() == routeLocations.size()) {
            if (!checkedLocations.isEmpty()) {
                final List<Address> chosenLocations = new ArrayList<Address>();
                chosenLocations.add(RouteLocationUtil.toAddress(routeLocations.get(0)));
                chosenLocations.addAll(checkedLocations.subList(1, checkedLocations.size()));
                return chosenLocations;
            } else {
                // Both lists are empty.
                return new ArrayList<Address>();
            }
        } else if (!routeLocations.isEmpty() && checkedLocations.isEmpty()) {
            // TODO This should never happen. Debug if it does.
            final ErrorLoggingException error = new ErrorLoggingException(
                    "Problem choosing locations for MqGuidanceResult. Have route locations but no user locations. Using all route locations");
            ErrorConditionLogger.logException(error);
            return routeLocationsToAddressLocations(routeLocations);
        } else if (routeLocations.isEmpty() && !checkedLocations.isEmpty()) {
            // TODO This should never happen. Debug if it does.
            final ErrorLoggingException error = new ErrorLoggingException(
                    "Problem choosing locations for MqGuidanceResult. Have user locations but no route locations. Using all user locations");
            ErrorConditionLogger.logException(error);
            return checkedLocations;
        } else {
            // TODO This should never happen. Debug if it does.
            final String msg = "Problem choosing locations for MqGuidanceResult." +
                    " Unequal number of locations." +
                    " Route locations: " + routeLocations.size() +
                    " User locations: " + checkedLocations.size();
            ErrorConditionLogger.logException(new ErrorLoggingException(msg));
            return routeLocationsToAddressLocations(routeLocations);
        }
    }

    /**
     * Decode the compressed route shape and shift the shape index and count of each link to
     * account for the points culled while decoding.
     */
    private List<LatLng> processCompressedData(final String compressedData) {
        // The decoder is given the value 6. With optimizing on, it drops points and reports where
        // they were dropped.
        ShapeTransform decoder = new ShapeTransform(6);
        decoder.setOptimizeShape(true);
        final List<LatLng> shapePoints = decoder.decodeCompressed(compressedData);
        final List<Integer> culledShapeOffset = decoder.getCulledShapeOffsets();

        int currentCulledOffset = 0;
        for (final MqGLink link : mLinks) {
            int linkEndShapePoint = link.getShapeIndex() + link.getShapeCount();
            // Assumes the culled offsets are sorted and end with a value beyond every link's end.
            // Otherwise get() runs past the end of the list.
            while (link.getShapeIndex() >= culledShapeOffset.get(currentCulledOffset)) {
                currentCulledOffset++;
            }
            int numRemovedPoints = 0;
            int offset = currentCulledOffset;
            // Counts the dropped points inside this link. Example: link 4+6 with drops at 2, 5 and
            // 7 moves to index 3 with count 4.
            while (culledShapeOffset.get(offset) < linkEndShapePoint) {
                offset++;
                numRemovedPoints++;
            }
            link.addShapeIndex(-currentCulledOffset);
            link.addShapeCount(-numRemovedPoints);
        }

        return shapePoints;
    }

    private List<Address> routeLocationsToAddressLocations(final List<Routelocation.RouteLocation> locations) {
        List<Address> addressLocations = new ArrayList<Address>();
        for (Routelocation.RouteLocation routeLocation : locations) {
            addressLocations.add(RouteLocationUtil.toAddress(routeLocation));
        }

        return addressLocations;
    }

    private void saveLink(final int newNodeId, final Guidance.GLink.Builder currentLinkBuilder,
            final MqGLink currentMqLink, final List<MqGLink> collapsedLinks) {
        // Merged link n runs from new node n-1 to new node n, matching the node saved right after
        // it.
        currentLinkBuilder.setBeginNode(newNodeId - 1);
        currentLinkBuilder.setEndNode(newNodeId);

        currentMqLink.setGLink(currentLinkBuilder.build()); // final create
        // This string is built but never used.
        final String saving = "saving link with shapeIndex: " + currentMqLink.getShapeIndex() +
                " and shapeCount: " + currentMqLink.getShapeCount();
        collapsedLinks.add(currentMqLink);
    }

    private void saveNode(
            final int newNodeId, final Guidance.GNode node, final List<Guidance.GNode> collapsedNodes) {
        final Guidance.GNode.Builder nodeBuilder = Guidance.GNode.newBuilder(node);
        // The node's first link id is replaced by its new id, and createManeuvers looks that id up
        // in mLinks.
        nodeBuilder.setLinkId(0, newNodeId); //index of links to use
        collapsedNodes.add(nodeBuilder.build());
    }

    /**
     * Collects the notes present on the given node.
     *
     * @param node the incoming GNode.
     * @return a list of info strings for the incoming node.
     */
    public List<String> buildInfoStringList(Guidance.GNode node) {

        // The order is fixed: previous intersection, landmark, next intersection, gone too far.
        // Missing notes are skipped, so the list can be empty.
        final List<String> infoStrings = new ArrayList<String>();
        if (node.hasPreviousIntersectionNote()) {
            infoStrings.add(node.getPreviousIntersectionNote());
        }
        if (node.hasLandmarkPoiNote()) {
            infoStrings.add(node.getLandmarkPoiNote());
        }
        if (node.hasNextIntersectionNote()) {
            infoStrings.add(node.getNextIntersectionNote());
        }
        if (node.hasGoneTooFarEndNote()) {
            infoStrings.add(node.getGoneTooFarEndNote());
        }
        return infoStrings;
    }

    /**
     * Give back a list of valid Avoid objects parsed from the result if there are any.
     */
    public List<RouteOptions.Avoid> getAvoids() {
        final List<RouteOptions.Avoid> avoids = new ArrayList<RouteOptions.Avoid>();
        if (mGuidanceResult.hasOptions()) {
            final List<String> attributes = mGuidanceResult.getOptions().getAvoidAttributeList();
            for (String attribute : attributes) {
                // Attributes that create() returns null for are dropped.
                final RouteOptions.Avoid avoid = RouteOptions.Avoid.create(attribute);
                if (avoid != null) {
                    avoids.add(avoid);
                }
            }
        }
        return avoids;
    }

    /**
     * @return two corner points bounding the route of this MqGuidanceResult
     */
    public Collection<LatLng> getBestFitPoints() {
        // A read-only view; the list inside it is not copied.
        return Collections.unmodifiableCollection(mBestFitPoints);
    }

    /**
     * @return Most recent real-time traffic conditions ahead
     */
    public Conditionsahead.ConditionsAhead getConditionsAhead() {
        return mGuidanceResult.getConditionsAhead();
    }

    public EnumSet<LinkAttribute> getLinkAttributes() {
        EnumSet<LinkAttribute> attributes = EnumSet.noneOf(LinkAttribute.class);
        // Throws if mLinks is null, which happens when the result had no links.
        for (MqGLink link : mLinks) {
            attributes.addAll(LinkAttribute.resultsFromValue(link.getAttributes()));
        }
        return attributes;
    }

    public List<LinkInfo> getLinkInfo() {
        return mLinkInfo;
    }

    /**
     * @return the number of client side {@link MqGLink} objects.
     */
    public int getLinksCount() {
        return mLinks.size();
    }

    public List<MqGLink> getLinksList() {
        // The live list is returned, so callers can change this result's links.
        return mLinks;
    }

    /**
     * @return The geographic location (lat/lng pair) this object was routed near to for each Location provided in the request.
     */
    public List<LatLng> getLocationRoutingLatLngs() {
        return Collections.unmodifiableList(mLocationRoutingLatLngs);
    }

    public int getLocationsCount() {
        return mLocations.size();
    }

    public List<Address> getLocationsList() {
        return mLocations;
    }

    public List<Maneuver> getManeuvers() {
        return mManeuvers;
    }

    public int getNodesCount() {
        return mGuidanceResult.getNodeCount();
    }

    public List<Guidance.GNode> getNodesList() {
        return mGuidanceResult.getNodeList();
    }

    public Resultinfo.ResultInfo getResultInfo() {
        return mGuidanceResult.getResultInfo();
    }

    /**
     * @return the calculated route distance according to the units set in the request
     */
    public double getRouteDistance() {
        return mTotalDistance;
    }

    public Guidance.RouteSelection getRouteSelection() {
        return mGuidanceResult.getRouteSelection();
    }

    public int getRouteShapeCount() {
        return mShapePoints.size();
    }

    public double getRouteTimeSeconds() {
        return mTotalTime;
    }

    public Extrouteoptions.ExtRouteOptions.RouteType getRouteType() {
        return (mGuidanceResult.hasOptions() && mGuidanceResult.getOptions().hasRouteType()
                ? mGuidanceResult.getOptions().getRouteType() : null);
    }

    /**
     * @return Unique id associated with a route request
     */
    public String getSessionId() {
        return mGuidanceResult.getSessionId();
    }

    /**
     * The decoded route shape points. The shape index and shape count of each link refer to
     * this list.
     *
     * @see #getLinksList()
     */
    public List<LatLng> getShapePoints() {
        return mShapePoints;
    }

    public List<SpeedInfo> getSpeedInfo() {
        return mSpeedInfos;
    }

    public Resultinfo.ResultInfo.StatusCode getStatusCode() {
        return (mGuidanceResult.hasResultInfo() && mGuidanceResult.getResultInfo().hasStatusCode() ?
                mGuidanceResult.getResultInfo().getStatusCode() : null);
    }

    public int getTrafficNextCheckIntervalSeconds() {
        // 0 means there is no traffic conditions data, not a check right away.
        return hasConditionsAhead() ? getConditionsAhead().getNextCheckInterval() : 0;
    }

    public Extrouteoptions.ExtRouteOptions.UnitType getUnitType() {
        // MILES is used when the options give no units.
        final Extrouteoptions.ExtRouteOptions.UnitType unit = Extrouteoptions.ExtRouteOptions.UnitType.MILES;
        return (mGuidanceResult.hasOptions() && mGuidanceResult.getOptions().hasUnits() ?
                mGuidanceResult.getOptions().getUnits() : unit);
    }

    public boolean hasConditionsAhead() {
        return mGuidanceResult.hasConditionsAhead();
    }

    public boolean isTrafficReroute() {
        // True only for traffic responses whose result info reports a reroute.
        return mIsTrafficResponse && mGuidanceResult.hasResultInfo() && mGuidanceResult.getResultInfo().hasReroute()
                                     && mGuidanceResult.getResultInfo().getReroute();
    }

    public boolean isValid() {
        // All of these must be non-empty and the status must be SUCCESS. A result that had no
        // links has null shape points and fails here.
        return getNodesList() != null && getNodesCount() != 0
                       && getLinksList() != null && getLinksCount() != 0
                       && getManeuvers() != null && getManeuvers().size() != 0
                       && getShapePoints() != null && getRouteShapeCount() != 0
                       && getStatusCode() == Resultinfo.ResultInfo.StatusCode.SUCCESS;
    }

    /**
     * Utility class for building MqGuidanceResult objects.
     */
    public static class Builder {

        private final Guidance.GuidanceResult mGuidanceResult;
        /**
         * Left empty unless userLocations is called. getChosenLocations then logs and uses the
         * route locations.
         */
        private final List<Address> mLocations = new ArrayList<Address>();
        private final List<LatLng> locationRoutingLatLngs;
        private boolean mIsTrafficResponse;

        public Builder(final Guidance.GuidanceResult guidanceResult) {
            ParamUtil.validateParamNotNull(guidanceResult);
            mGuidanceResult = guidanceResult;
            this.mIsTrafficResponse = false;
            // Taken from the raw request locations, one lat/lng for each, in order.
            locationRoutingLatLngs = extractRoutingLatLngs(mGuidanceResult.getLocationList());
        }

        private List<LatLng> extractRoutingLatLngs(List<Routelocation.RouteLocation> locationList) {
            List<LatLng> locations = new ArrayList<LatLng>();
            for (Routelocation.RouteLocation rl : locationList) {
                locations.add(new LatLng(rl.getLat(), rl.getLng()));
            }
            return locations;
        }

        public MqGuidanceResult build() {
            return new MqGuidanceResult(this);
        }

        /**
         * Sets whether this object is going to be populated with data from a real-time traffic
         * request/response. (Default: false). This is used solely for populating the
         * {@link MqGuidanceResult#isTrafficReroute()} value, which is meaningless when the result
         * is not a traffic-based response.
         */
        public Builder setIsTrafficResponse(final boolean isTrafficResponse) {
            mIsTrafficResponse = isTrafficResponse;
            return this;
        }

        public Builder userLocations(final List<Address> locations) {
            ParamUtil.validateParamNotNull(locations);
            mLocations.clear();
            // Deep copied, so later changes to the caller's addresses do not reach the result.
            // Each call replaces the earlier list.
            mLocations.addAll(AddressUtil.deepCopy(locations));
            return this;
        }
    }
}
