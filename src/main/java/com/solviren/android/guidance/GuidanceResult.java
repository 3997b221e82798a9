package com.solviren.android.guidance;

import android.util.Log;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Maneuver;
import com.solviren.android.model.ManeuverType;
import com.solviren.android.model.RoadShield;
import com.solviren.android.model.RouteResult;
import com.solviren.android.model.TurnType;
import com.solviren.android.util.ShapeTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * GuidanceResult is a special RouteResult used for turn-by-turn guidance.
 */
public class GuidanceResult extends RouteResult {

	// Positions of the speech and list text in a node's info strings
	private static final int SPEECH_TEXT_POS = 0;
	private static final int NARR_TEXT_POS = 1;
	
	public int routeLinkCount;
	public List<RoadInfo> roadInfoList;
	public List<GuidanceNode> guidanceNodes;
	public List<GuidanceLink> guidanceLinks;
	public List<GuidanceExit> guidanceExits;
	public List<SpeedInfo> speedInfoList;
	public boolean rerouteFlag;							// Reroute
	public int startShapeIndex;
	public int endShapeIndex;
	public GuidanceInfo guidanceInfo;
	public RouteSelection routeSelection;

	public void createManeuvers() {
		// Every later step decodes shape as cmp6, so processCompressedData always builds a
		// six-digit ShapeTransform whatever format the response declared.
		shapeFormat = "cmp6"; // HACK! Forcing cmp6.
		// If we have no maneuvers, can't do anything
		if (guidanceNodes == null || guidanceNodes.size() == 0)
			return;

		processCompressedData();
		// Once decoded, the compressed text is dropped; a second call would decode null, so this
		// method is meant to run once per result.
		compressedRouteData = null;
		
		// Create speed array for later use
		createSpeedList();
		// Collapse the links / nodes into ones with single intersections
		collapse();
		
		// Allocate the maneuvers list
		if (maneuvers == null)
			maneuvers = new ArrayList<Maneuver>();

		double cumDist = 0;
		double cumTime = 0;
		double totalTime = 0;
		double totalDist = 0;
		boolean initialManeuverIsNext = true;
		
		// Create init man
		Maneuver man = new Maneuver();
		man.narrative = "Placeholder for route summary";
		man.narrativeListText = "Placeholder for route summary";
		man.maneuverType = ManeuverType.None;
		man.turnType = TurnType.None;
		man.shapeIndex = 0;
		man.startPoint = routeData.get(0);
		man.roadShields = new ArrayList<RoadShield>();
		man.roadInfos = new ArrayList<RoadInfo>();
		man.distance = 0;
		man.time = 0;
		maneuvers.add(man);
		
		// Fill in maneuvers list, skipping over entries without maneuvers
		int nodeIndex = 0;
		int legIndex = 0;
		int attributes = 0;
		for (int i = 0; i < routeLinkCount; i++)
		{
			GuidanceNode node = (GuidanceNode)guidanceNodes.get(i);
			// A node with no link ids adds no distance, time or maneuver, and nodeIndex is not
			// advanced for it either.
			if (node.linkIds.size() == 0) {
				Log.d("mq.android.model.RouteResult", "No link ids found for node");
				continue;
			}
			int linkId = ((Integer)node.linkIds.get(0)).intValue();
			GuidanceLink link = (GuidanceLink)guidanceLinks.get(linkId);
			
			// Sum running distance from last maneuver
			cumDist += link.length;
			cumTime += link.travelTime;

			// Sum total distance and time
			totalDist += link.length;
			totalTime += link.travelTime;

			// Sum any road attributes along the way
			attributes |= link.attributes;
			// If this is a maneuver point, create a maneuver
			if (node.maneuverType != null)
			{
				man = new Maneuver();
				// The first maneuver after the start and the first after each destination maneuver
				// are flagged as initial, which marks the start of every leg.
				man.isInitialManeuver = initialManeuverIsNext;
				initialManeuverIsNext = false;
				man.nodeIndex = nodeIndex;
				man.narrative = node.infoStrings.get(SPEECH_TEXT_POS);
				// List text is optional
				if (node.infoStrings.size() > 1)
					man.narrativeListText = node.infoStrings.get(NARR_TEXT_POS);	
				else
					man.narrativeListText = node.infoStrings.get(SPEECH_TEXT_POS);
				// Tag on remainder of strings, if present
				if (node.infoStrings.size() > 2)
					man.infoStrings = node.infoStrings.subList(2, node.infoStrings.size());

				// Tag on guidance exits that belong to route
				if (link.exitCount> 0) {
				  if (node.maneuverType.isExit())
					  man.guidanceExits = guidanceExits.subList(link.exitIndex, link.exitIndex+link.exitCount);
	          else
	            man.guidanceExits = guidanceExits.subList(link.exitIndex, link.exitIndex+link.exitCount);
				}
				
				// Distance and time sum every link since the previous maneuver, including
				// collapsed ones; the running totals reset here while the route totals keep
				// growing.
				man.distance = cumDist;
				cumDist = 0;
				man.maneuverType = node.maneuverType;
				man.turnType = ManeuverType.transformToTurnType(node.maneuverType);
				if (man.isDestinationManeuver())
					initialManeuverIsNext = true;
				man.time = cumTime;
				cumTime = 0;
				man.totalTurnCost = link.totalTurnCost;
				man.shapeIndex = link.shapeIndex;
				man.startPoint = routeData.get(link.shapeIndex);
				man.roadAttributes = attributes;
				attributes = 0;
				// Only the start maneuver is in the list yet, so this is the first real maneuver;
				// every later one moves the end index, and the last one sets the clipped shape
				// range.
				if (maneuvers.size() == 1)
					startShapeIndex = link.shapeIndex;
				else
					endShapeIndex = link.shapeIndex;
				man.roadInfos = new ArrayList<RoadInfo>();
				man.roadShields = new ArrayList<RoadShield>();
				// Mark any road infos that would occur before the maneuver
				// IF maneuver is an arrival point, we need to increment the leg before adding the road infos for this maneuver
				man.legIndex = legIndex;
				if (isArrival(man.maneuverType))
					legIndex++;
				if (link.roadInfoIndices != null && link.roadInfoIndices.size() > 0) {
				    for (Integer index : link.roadInfoIndices) {
				        RoadInfo ri = roadInfoList.get(index);
				        man.roadInfos.add(ri);
				        for (RoadShield shield : ri.roadShields) {
				            man.roadShields.add(shield);
				        }
				    }
				}
				maneuvers.add(man);
			}
			nodeIndex++;
		}

		// The last maneuver carries no time or distance
		if (maneuvers != null && maneuvers.size() > 0) {
			Maneuver lastManeuver = (Maneuver)maneuvers.get(maneuvers.size()-1);
			lastManeuver.time = 0;
			lastManeuver.distance = 0;
		}
		
		time = totalTime;
		distance = totalDist;
	}
	
	private void createSpeedList() {
		speedInfoList = new ArrayList<SpeedInfo>();
		// The first value only has to differ from any real speed, so the first link always starts
		// an entry; afterwards an entry is added only when the speed changes.
		float currentSpeed = -999;
		for (int i = 0; i < routeLinkCount; i++)
		{
			GuidanceLink l = (GuidanceLink)guidanceLinks.get(i);
			if (l.speed != currentSpeed) {
				SpeedInfo speedInfo = new SpeedInfo(l.shapeIndex, l.speed);
				speedInfoList.add(speedInfo);
				currentSpeed = l.speed;
			}
		}
	}
	
	// Collapse the links / nodes into ones with single intersections.
	private void collapse() {
		// The first node and link are always kept as they are; the last node is added after the
		// loop with no new link, so node count ends at link count plus one.
		List<GuidanceNode> optNodes = new ArrayList<GuidanceNode>();
		List<GuidanceLink> optLinks = new ArrayList<GuidanceLink>();
		try {
				
			GuidanceNode lastNode = (GuidanceNode)guidanceNodes.get(0);
			GuidanceLink lastLink = (GuidanceLink)guidanceLinks.get(0);
			int lastIndex = 0;
			optNodes.add(lastNode);
			optLinks.add(lastLink);
			ManeuverType lastManeuverType = ManeuverType.None;
			int i = 1;
			// The last node is excluded and is always appended after the loop, so it is never
			// merged into the link before it.
			for (i = 1; i < guidanceNodes.size()-1; i++)
			{
				GuidanceNode node = (GuidanceNode)guidanceNodes.get(i);
				GuidanceLink link = (GuidanceLink)guidanceLinks.get(i);
				// If no maneuver, collapse
				// Merges are collapsed into the preceding link as well
				if (node.maneuverType == null || node.maneuverType.isMerge()) {
					// countAdj counts shape points lying between the end of the previous link and
					// the start of this one, so the merged link still covers a continuous run of
					// shape points.
					int countAdj = link.shapeIndex - (lastLink.shapeIndex + lastLink.shapeCount);
					lastLink.shapeCount += link.shapeCount + countAdj;
					lastLink.length += link.length;
					// Travel time is seconds from miles over miles per hour; for example 0.5 at 30
					// gives 60 seconds, plus the node's turn cost. A zero speed here makes the
					// result infinite.
					lastLink.travelTime += ((link.length/link.speed) * 3600) + node.turnCost;
					lastLink.totalTurnCost += node.turnCost;
					lastLink.attributes |= link.attributes;
				} else {
					// Zip forward until we find a link with roadname
					if (link.roadInfoIndices == null) {
						// A link with no road name takes the road info and speed of the next named
						// link, and is flagged so the link before it can be marked as an off ramp.
						for (int j = i+1; j < guidanceNodes.size()-1; j++) {
							GuidanceLink l = (GuidanceLink)guidanceLinks.get(j);
							if (l.roadInfoIndices != null) {
							    // The link currently being processed should truly have the road info
                                link.roadInfoIndices = l.roadInfoIndices;
								link.speed = l.speed;
								link.leadsToNamedRoad = true;
								break;
							}
						}
					}
					// Mark the previous link as an off ramp if it leads to a named road
					if (!lastManeuverType.isMerge() && optLinks.size() > 0) {
						GuidanceLink l = (GuidanceLink)optLinks.get(optLinks.size()-1);
						if (l.leadsToNamedRoad) {
							l.isOffRamp = true;
						}
					}
					// Otherwise we can add it and adjust start / end nodes
					optNodes.add(node);
					optLinks.add(link);
					lastLink = link;
					lastIndex++;
					link.refNode = lastIndex;
					link.endNode = lastIndex+1;
					// Node i's first link id now points to its own position in the merged list,
					// which createManeuvers uses to find the link.
					if (node.linkIds.size() > 0)
						node.linkIds.set(0, lastIndex);
					link.travelTime = ((link.length/link.speed) * 3600) + node.turnCost;
					link.totalTurnCost = node.turnCost;
				}

				// Remember the last maneuver type
				if (node.maneuverType != null)
					lastManeuverType = node.maneuverType;
			}
			if (i < guidanceNodes.size())
				optNodes.add((GuidanceNode)guidanceNodes.get(i));
			guidanceNodes = optNodes;
			guidanceLinks = optLinks;
			// Update node count
			routeLinkCount = guidanceLinks.size();
		} catch (Exception e) {
			e.printStackTrace();
			error = true;
		}
	}


    @Override
    public void processCompressedData()
    {
        ShapeTransform st = null;
        if ("cmp".equalsIgnoreCase(shapeFormat)) {
            st = new ShapeTransform();
        } else if ("cmp6".equalsIgnoreCase(shapeFormat)) {
            st = new ShapeTransform(6);
        }

        if (st != null) {
            st.setOptimizeShape(true);
            routeData = st.decodeCompressed(compressedRouteData);

            // Shift link shape indexes and counts to account for culled shape points
            List<Integer> optOffsets = st.getCulledShapeOffsets();
            int offset = 0;
            for (GuidanceLink l : guidanceLinks)
            {
                int endSeg = l.shapeIndex + l.shapeCount;
                // optOffsets is taken as a sorted list of culled point positions; the offset
                // counts culls before this link, and the list has to end with a value larger than
                // any index or these scans go past its end.
                while (l.shapeIndex >= optOffsets.get(offset)) {
                    offset++;
                }
                int countAdj = 0;
                for (int i = offset; optOffsets.get(i) < endSeg; i++)
                    countAdj++;
                l.shapeIndex -= offset;
                l.shapeCount -= countAdj;
            }
        }
    }
	
	/**
	 * Get the shape data points from the start through the end shape index, inclusive.
	 * @return  List<GeoPoint>
	 */
	public List<GeoPoint> getClippedRouteData() {
		// The end index is inclusive, so one is added for subList; the view shares its storage
		// with routeData.
		List<GeoPoint> newRouteData = routeData.subList(startShapeIndex, endShapeIndex+1);
		return newRouteData;
	}
	
	private boolean isArrival(ManeuverType man) {
		if (man == ManeuverType.Arrive || man == ManeuverType.Arrive_On_Left || man == ManeuverType.Arrive_On_Right)
			return true;
		else
			return false;
	}
	
	/**
	 * The link count may not exceed the link list, since createManeuvers reads links by position
	 * up to that count.
	 */
	public boolean isValid() {
		return (error == false &&
				guidanceNodes != null &&
				guidanceLinks != null &&
				roadInfoList != null &&
				locations != null &&
				maneuvers != null &&
				routeData != null &&
				routeLinkCount != 0 &&
				routeLinkCount <= guidanceLinks.size());
	}

}
