/*
 * Tracks progress along a precomputed route for turn-by-turn guidance. setRoute takes the links,
 * nodes, shape points, speeds and maneuvers of a GuidanceResult and resets progress. Each later
 * updatePosition call snaps a fix onto the shape through the shared RouteFollower, moves the link,
 * speed segment and next maneuver forward, and recomputes distance and time to that maneuver.
 * Fixes beyond tolerance go to handleOffRouteCondition, which counts consecutive misses and tries
 * a rematch within the current leg on every second one. Links and nodes are indexed in step, so
 * node i's maneuver sits at the first shape point of link i.
 */
package com.solviren.android.guidance;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.model.Location;
import com.solviren.android.model.Maneuver;
import com.solviren.android.model.ManeuverType;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds current navigation state during turn by turn navigation, such as turn
 * distance and direction, guided roads, and turn list.
 */
public class Guidance
{
	private static final String LOG_TAG = "mq.android.guidance";

	public List<Maneuver> maneuverCollection;
	
	/**
	 * Route point nearest the latest matched fix; getClosestLL hands out a copy.
	 */
	private GeoPoint closestLL;
	/**
	 * Meters from the first shape point of the current link to closestLL, measured along the
	 * shape.
	 */
	private double partialLinkDistance;
	/**
	 * Node index, also used as a link index, of the next node with a non-None maneuver.
	 */
	private int nextManeuverIndex;
	private String nextRoadName;
	private String nextRoadStandardName;
	private boolean nextRoadLeadsToNamedRoad;

	public List<Address> locations;
	public List<GuidanceNode> guidanceNodeCollection;
	public List<GuidanceLink> guidanceLinkCollection;
	public List<GeoPoint> guidanceExitCollection;
	public List<RoadInfo> roadInfoList;
	private List<SpeedInfo> speedInfoList;

	public List<Integer> legIndices;

	/**
	 * Node indices of every node whose maneuver is not None, built by createManeuverIndices.
	 */
	private ArrayList<Integer> maneuverIndices;
	private GeoPoint nextManeuverPoint;
	private GeoPoint nextPassPoint;
	private ManeuverType nextManeuverType;
	private ManeuverType previousManeuverType;
	/**
	 * Meters and seconds to the next maneuver, set by updateNextManeuverInfo.
	 */
	private double distTilNextManeuver;
	private double timeTilNextManeuver;

	private String currentRoadName;
	private String currentRoadStandardName;

	/**
	 * Index of the link being driven; it moves forward only once any pass point of the next
	 * maneuver has been passed.
	 */
	private int currentLink;
	private boolean offRoute;
	/**
	 * Consecutive on-route fixes.
	 */
	private int onRouteCount;

	private int currentLegIndex;
	/**
	 * Consecutive calls to handleOffRouteCondition; its parity decides whether a rematch is tried.
	 */
	private int offRouteCount;
	private int currentShapeIndex;
	/**
	 * One past the last shape index of the route: the last link's shapeIndex plus its shapeCount.
	 */
	private int routeShapeCount;

	/**
	 * Index of the last link, not a count: setRoute stores the result's routeLinkCount - 1.
	 */
	private int routeLinkCount;

	/**
	 * The off-route tolerance never drops below 40 meters, however good the fix accuracy.
	 */
	private static final double minOffRouteDistance = 40.0;
	/**
	 * Used twice: a pass point is placed 30 meters past each maneuver point, and being under 30
	 * meters from the maneuver sets inManeuverZone.
	 */
	private static final double passPointThreshold = 30.0;
	/**
	 * Arrival radius in meters for hasReachedDestination.
	 */
	private static final double arrivalThreshold = 75.0;
	/**
	 * Set once the next maneuver is under 30 meters away; cleared when the link advances or the
	 * route is lost.
	 */
	private boolean inManeuverZone;

	private boolean routeShapeChanged;
	private double distanceFromRoute;
	private float currentSpeed;
	private float heading;
	private boolean speeding;
	private List<GeoPoint> shape;
	private boolean hasVia;


	/**
	 * Shared by position updates and pass point placement; updatePosition repositions it on every
	 * fix before reading it, so setNextPassPoint may leave it anywhere.
	 */
	private RouteFollower follower = new RouteFollower(this);
	private static final double SECS_PER_HOUR = 3600;
	private RouteOptions.Units distanceUnit = RouteOptions.Units.MILES;
	/**
	 * Converts link lengths into meters in updateNextManeuverInfo; setDistanceUnit changes it.
	 */
	private double metersPerUnit = 1609.344f;
	private boolean debugEnabled;
	/**
	 * Index into speedInfoList of the speed segment containing currentShapeIndex.
	 */
	private int currentSpeedIndex;

	
	public Guidance()
	{
	}

	
	/**
	 * @param result
	 */
	public Guidance(GuidanceResult result)
	{
		// setRoute marks the shape as changed; clearing the flag here means a route given at
		// construction is not reported through hasRouteShapeChanged.
		setRoute(result);
		routeShapeChanged = false;
	}


	/**
	 * Empties the route lists in place; they are the lists setRoute took from the GuidanceResult
	 * by reference, so their other holders see them emptied too.
	 */
	public void destroy()
	{
		if(shape != null)
			shape.clear();
		if(guidanceNodeCollection != null)
			guidanceNodeCollection.clear();
		if(guidanceLinkCollection != null)
			guidanceLinkCollection.clear();
		if(guidanceExitCollection != null)
			guidanceExitCollection.clear();
		if(roadInfoList != null)
			roadInfoList.clear();
		if(locations != null)
			locations.clear();
		if(maneuverCollection != null)
			maneuverCollection.clear();
		if(maneuverIndices != null)
			maneuverIndices.clear();
	}


	/**
	 * @param result
	 */
	public void setRoute(GuidanceResult result)
	{
		// Stays true until a caller resets it with setRouteShapeChanged(false).
		routeShapeChanged = true;
		offRoute = false;
		offRouteCount = 0;
		onRouteCount = 1;
		currentLink = 1;
		currentLegIndex = 0;
		partialLinkDistance = 0.0;
		nextManeuverIndex = currentShapeIndex = currentSpeedIndex = 0;
		previousManeuverType = ManeuverType.None;
		inManeuverZone = false;

		// With any of these lists missing, the route is dropped by clearRoute after the progress
		// fields above are reset.
		if(result == null || result.guidanceNodes == null || result.guidanceLinks == null || result.roadInfoList == null ||
				result.locations == null || result.maneuvers == null || result.routeData == null)
		{
			clearRoute();
			return;
		}
		
		guidanceNodeCollection = result.guidanceNodes;
		guidanceLinkCollection = result.guidanceLinks;
		roadInfoList = result.roadInfoList;
		speedInfoList = result.speedInfoList;
		locations = result.locations;
		maneuverCollection = result.maneuvers;
		shape = result.routeData;
		// The result's count becomes the index of the last link, the upper bound of later link
		// scans.
		routeLinkCount = result.routeLinkCount - 1;

		GuidanceLink lastLink = guidanceLinkCollection.get(routeLinkCount);
		// Example: a last link starting at shape 120 with 8 points gives routeShapeCount 128.
		routeShapeCount = lastLink.shapeIndex + lastLink.shapeCount;

		currentRoadName = getLinkName(currentLink);
		currentRoadStandardName = getLinkStandardName(currentLink);

		// closestLL starts as a copy of link 1's first shape point rather than the shape list's
		// own object.
		GeoPoint gp = shape.get(guidanceLinkCollection.get(currentLink).shapeIndex);
		closestLL = new GeoPoint(gp.getLatitudeE6(), gp.getLongitudeE6());

		// Order matters: legs and maneuver indices are built first, then advanceNextManeuver sets
		// nextManeuverIndex, which updateNextManeuverInfo needs to sum links up to the maneuver.
		createManeuverIndices();
		advanceNextManeuver();
		updateNextManeuverInfo();
	}
	
	/**
	 * Drops all route data after resetting leg and counters; updatePosition then returns right
	 * after storing the speed, since shape is null.
	 */
	public void clearRoute()
	{
		resetRoute();
		
		guidanceNodeCollection = null;
		guidanceLinkCollection = null;
		guidanceExitCollection = null;
		roadInfoList = null;
		speedInfoList = null;
		locations = null;
		maneuverCollection = null;
		shape = null;
		routeLinkCount = 0;
	}

	/**
	 * Resets only the leg, counters and maneuver zone; link, shape index and maneuver fields keep
	 * their values.
	 */
	public void resetRoute()
	{
		currentLegIndex = 0;
		offRouteCount = onRouteCount = 0;
		previousManeuverType = ManeuverType.None;
		inManeuverZone = false;
	}


	/**
	 * Scans nodes 0 to routeLinkCount - 1, so the last link's node is not examined. Legs start at
	 * node 0 and at the node after each destination: a destination at node 3 starts the next leg
	 * at node 4. idx always equals i.
	 */
	private void createManeuverIndices()
	{
		int idx = 0;
		legIndices = new ArrayList<Integer>();
		boolean needLeg = true;
		maneuverIndices = new ArrayList<Integer>();

		for(int i = 0; i < routeLinkCount; i++)
		{
			GuidanceNode node = guidanceNodeCollection.get(i);

			if(needLeg)
			{
				legIndices.add(i);
				needLeg = false;
			}

			if(node.maneuverType != null)
			{
				if(node.maneuverType != ManeuverType.None)
					maneuverIndices.add(new Integer(idx));
				if(node.maneuverType.isDestination())
					needLeg = true;
			}
			idx++;
		}
	}

	/**
	 * Returns false only when handleOffRouteCondition reports the vehicle off route. On route, the
	 * fix is projected onto the shape from currentShapeIndex onward, then speed segment, link,
	 * next maneuver and partial link distance are moved forward in that order.
	 */
	public boolean updatePosition(Location location)
	{
		boolean result = true;
		// Speed is stored before the empty-route check, so it follows every fix even without a
		// route.
		currentSpeed = location.speed;
		
		if(routeShapeCount == 0 || shape == null || shape.size() == 0)
			return result;		
		
		// While off route, fixes skip projection and only the rematch logic runs.
		if(offRoute)
		{
			result = handleOffRouteCondition(location);
		}
		else
		{
			GeoPoint gp = new GeoPoint(GeoUtil.to1E6(location.lat), GeoUtil.to1E6(location.lng));
			follower.setRoutePosition(currentShapeIndex, gp);
			closestLL = follower.getRoutePosition();
			heading = follower.getHeading();
			currentShapeIndex = follower.getCurrentShapeIndex();
			// The loop below moves currentSpeedIndex to the last speed segment starting at or
			// before currentShapeIndex: segments at shapes 0, 10 and 25 with shape 12 give index
			// 1.
			distanceFromRoute = follower.getDistanceFromRoute();
			
			// Advance speed index
			while(currentSpeedIndex < speedInfoList.size() - 1 && currentShapeIndex >= speedInfoList.get(currentSpeedIndex + 1).shapeIndex)
				currentSpeedIndex++;
			
			// If far enough away from route, treat as off route
			if(distanceFromRoute > getOffRouteTolerance(location.accuracy))
			{
				// A fix beyond tolerance starts the off-route count; this first call still returns
				// true because handleOffRouteCondition only tests on even counts.
				result = handleOffRouteCondition(location);
			}
			else
			{
				// On route again
				offRouteCount = 0;
				onRouteCount++;
				boolean advanceLink = false;

				// DON'T advance link if we don't have to
				int linkIndex;
				// linkIndex ends at the last link starting at or before currentShapeIndex, capped
				// at the final link; advanceLink is set only if that lies past currentLink.
				for(linkIndex = currentLink; linkIndex < routeLinkCount - 1 && currentShapeIndex >= guidanceLinkCollection.get(linkIndex + 1).shapeIndex; linkIndex++)
					advanceLink = true;

				// Advance link when beyond pass point, no pass point, or next
				// maneuver -- or we may have advanced to the next part of the route
				if(advanceLink)
				{
					// With a pass point, the switch waits until GeoUtil.closestPoint of the
					// position against the maneuver point and pass point returns the pass point
					// itself; short maneuver links have no pass point and switch at once.
					if(nextPassPoint == null || 
							GeoUtil.closestPoint(closestLL, nextManeuverPoint, nextPassPoint).equals(nextPassPoint))
					{
						if(nextPassPoint == null)
							log("Advancing link; no passpoint.");
						else
							log("Advancing link; Points:" + closestLL.toString() + nextManeuverPoint.toString() + nextPassPoint.toString());
						currentLink = linkIndex;
						currentRoadName = getLinkName(currentLink);
						currentRoadStandardName = getLinkStandardName(currentLink);
						inManeuverZone = false;
						// The next maneuver is recomputed only once the link reaches or passes its
						// node.
						if(currentLink >= nextManeuverIndex)
							advanceNextManeuver();
					}
				}
				
				// Computed even when the link switch was held back; the shape index may then lie
				// in a later link, making this exceed the link length, which
				// updateNextManeuverInfo clamps to zero remaining.
				partialLinkDistance = getDistanceAlongLink(guidanceLinkCollection.get(currentLink).shapeIndex, currentShapeIndex, closestLL);
				updateNextManeuverInfo();
			}
		}
		
		return result;
	}

	
	/**
	 * True only when the next maneuver is a destination and either the snapped position is within
	 * 75 meters of the current link's last shape point, or the raw fix is within 75 meters of the
	 * leg's destination address or its display point.
	 */
	public boolean hasReachedDestination(Location updatedLocation)
	{
		boolean reached = true;
		
        if(getNextManeuverType().isDestination())
        {
            GuidanceLink curLink = guidanceLinkCollection.get(currentLink);
            GeoPoint dest = shape.get(curLink.shapeIndex + curLink.shapeCount - 1);
    		if(GeoUtil.distanceTo(closestLL, dest) < arrivalThreshold)
    			return reached;
    		
    		GeoPoint gp = new GeoPoint(GeoUtil.to1E6(updatedLocation.lat), GeoUtil.to1E6(updatedLocation.lng));
    		// Leg n ends at location n + 1, the same address getCurrentDestination returns.
    		Address address = locations.get(currentLegIndex + 1);
    		if(GeoUtil.distanceTo(gp, address.geoPoint) < arrivalThreshold ||
    		   (address.displayGeoPoint != null && GeoUtil.distanceTo(gp, address.displayGeoPoint) < arrivalThreshold))
    			return reached;
        }
        
        return false;
	}
	
	/**
	 * @param linkIndex
	 */
	private int findNextManeuver(int linkIndex)
	{
		// Takes the first node after linkIndex whose maneuver is neither null nor None.
		for(int i = linkIndex + 1; i < guidanceNodeCollection.size(); i++)
		{
			ManeuverType maneuverType = guidanceNodeCollection.get(i).maneuverType;
			if(maneuverType != null && maneuverType != ManeuverType.None)
				return i;
		}
		// With none found, falls back to the second-to-last node index.
		return guidanceNodeCollection.size() - 2;
	}


	private void advanceNextManeuver()
	{
		nextManeuverIndex = findNextManeuver(currentLink);
		// Out-of-range results leave nextManeuverIndex set but type, pass point and next road
		// names unchanged.
		if(nextManeuverIndex < 0 || nextManeuverIndex >= maneuverCollection.size()) return;		

		// The old next maneuver becomes the previous one before being overwritten.
		previousManeuverType = nextManeuverType;
		nextManeuverType = guidanceNodeCollection.get(nextManeuverIndex).maneuverType;

		setNextPassPoint(nextManeuverIndex);

		// The final node has no following road, so next road names are blanked.
		if(nextManeuverIndex == guidanceNodeCollection.size() - 1)
		{
			nextRoadName = "";
			nextRoadStandardName = "";
			nextRoadLeadsToNamedRoad = false;
		}
		else
		{
			nextRoadName = getLinkName(nextManeuverIndex);
			nextRoadStandardName = getLinkStandardName(nextManeuverIndex);
			nextRoadLeadsToNamedRoad = guidanceLinkCollection.get(nextManeuverIndex).leadsToNamedRoad;
		}

		log("Next maneuver: " + nextManeuverType);
	}


	/**
	 * @param maneuverIndex
	 */
	private void setNextPassPoint(int maneuverIndex)
	{
		// Places the maneuver point at the first shape point of the maneuver's link and the pass
		// point 30 meters further along the route. When GeoUtil.toMeters gives the link under 100
		// meters, the pass point is null and link advancement is not held back.
		GuidanceLink link = guidanceLinkCollection.get(maneuverIndex);
		if(GeoUtil.toMeters(link.length) < 100)
		{
			log("Next maneuver too close to set passpoint.");
			nextPassPoint = null;
		}
		else
		{
			int shapeIndex = link.shapeIndex;
			follower.setRoutePosition(shapeIndex);
			nextManeuverPoint = follower.getRoutePosition();
			follower.advanceAlongRoute(passPointThreshold);
			nextPassPoint = follower.getRoutePosition();
			log("New passpoint = " + nextPassPoint.toString());
		}
	}


	/**
	 * Distance is the rest of the current link plus every whole link before the maneuver's link;
	 * time is the current link's remaining hours plus those links' travel times, scaled to
	 * seconds, with node turn costs added after scaling.
	 */
	private void updateNextManeuverInfo()
	{
		double intersectionCost = 0;
		GuidanceLink link = guidanceLinkCollection.get(currentLink);
		// Example: a 0.5 mile link with metersPerUnit 1609.344 is 804.7 meters; with 300 meters
		// done, 504.7 remain.
		double length = link.length * metersPerUnit - partialLinkDistance;
		
		// A negative remainder, from a position already beyond the link, is clamped and the
		// partial distance reset with it.
		if(length < 0.0)
		    length = partialLinkDistance = 0.0;
		distTilNextManeuver = length;
		if(distTilNextManeuver < passPointThreshold)
			inManeuverZone = true;
		
		// Reads link currentLink + 1, so the current link must not be the last one.
		timeTilNextManeuver = getTimeToNextLink(currentShapeIndex, guidanceLinkCollection.get(currentLink + 1).shapeIndex, closestLL);

		// With currentLink + 1 == nextManeuverIndex this loop adds nothing.
		for(int index = currentLink + 1; index < nextManeuverIndex; index++)
		{
			intersectionCost += guidanceNodeCollection.get(index).turnCost;
			length = guidanceLinkCollection.get(index).length * metersPerUnit;
			distTilNextManeuver += length;
			timeTilNextManeuver += guidanceLinkCollection.get(index).travelTime;
		}
		timeTilNextManeuver *= SECS_PER_HOUR;
		timeTilNextManeuver += intersectionCost;	
	}


	/**
	 * Meters along the shape from idx1 to idx2, plus the straight hop from point idx2 to
	 * closestPt; with idx2 <= idx1 only the hop counts.
	 */
	private double getDistanceAlongLink(int idx1, int idx2, GeoPoint closestPt)
	{
		double len = 0.0;
		for(int i = idx1; i < idx2; i++)
			len += GeoUtil.distanceTo(shape.get(i), shape.get(i+1));
		return len + GeoUtil.distanceTo(shape.get(idx2), closestPt);
	}	


	/**
	 * Hours from closestPt to shape point idx2, changing speed as each new speed segment starts;
	 * the first stretch runs from closestPt to point idx1 + 1 at the speed of idx1's segment.
	 */
	private double getTimeToNextLink(int idx1, int idx2, GeoPoint closestPt)
	{
		// Speeds are mph, so meters over this product give hours: 30 mph is 48,280 m/h and 482.8
		// meters take 0.01 hours, 36 seconds.
		final float toMetersPerHour = 1609.344f;
		
		int speedIndex = findSpeedInfoIndex(idx1);
		float speed = speedInfoList.get(speedIndex).speed * toMetersPerHour;
		double time = GeoUtil.distanceTo(closestPt, shape.get(idx1 + 1)) / speed;
		
		for(int i = idx1 + 1; i < idx2; i++)
		{
			if(speedIndex < speedInfoList.size() - 1 && i >= speedInfoList.get(speedIndex + 1).shapeIndex)
			{
				speedIndex++;
				speed = speedInfoList.get(speedIndex).speed * toMetersPerHour;
			}
			time += (GeoUtil.distanceTo(shape.get(i), shape.get(i+1)) / speed);
		}
		return time; // time in hours
	}	


	private int findSpeedInfoIndex(int shapeIndex)
	{
		int infoIndex = Collections.binarySearch(speedInfoList, new SpeedInfo(shapeIndex, 0.0f));
		if(infoIndex < 0)
		{
			// A miss returns -(insertion point) - 1, so this yields the entry before the insertion
			// point: segments at 0, 10, 25 and shape 12 give insertion point 2, result -3, index
			// 1. A shape before the first segment gives -1.
			infoIndex = -infoIndex - 2;
		}
		return infoIndex;
	}
	
	
	/**
	 * @param location
	 */
	private boolean handleOffRouteCondition(Location location)
	{
		// Every off-route call drops the pass point and maneuver zone, so link advancement is not
		// held back once back on route.
		nextPassPoint = null;
		inManeuverZone = false;
		offRouteCount++;
		onRouteCount = 0;

		int shapeCount, prevShapeIndex;

		// Limit rematch area to current leg
		shapeCount = routeShapeCount;
		// The rematch area ends at the next leg's first shape point, inclusive, so the search
		// stays within the current leg; on the final leg it runs to routeShapeCount.
		if(!isFinalLeg())
			shapeCount = getLegShapeIndex(currentLegIndex + 1) + 1;
		prevShapeIndex = currentShapeIndex;

        int[] idx = { 0 };
		// Only even counts try a rematch; odd counts just return the current state.
		if(offRouteCount % 2 == 0)
		{
			// shape.subList(start,end) returns list(start, end-1).
			// end should be (ending index + 1).
			List<GeoPoint> subShape = shape.subList(prevShapeIndex, shapeCount);
			GeoPoint gp = new GeoPoint(GeoUtil.to1E6(location.lat), GeoUtil.to1E6(location.lng));
			// The search starts at prevShapeIndex, so a match never lies behind the last known
			// position; currentShapeIndex and closestLL take the match even if it is later
			// rejected.
			closestLL = GeoUtil.closestPoint(gp, subShape, subShape.size(), idx);
            currentShapeIndex = idx[0] + prevShapeIndex;
			double distance = GeoUtil.distanceTo(gp, closestLL);
			if(distance < getOffRouteTolerance(location.accuracy))
			{
				// currentLink is recomputed from 0 as the last link starting at or before the
				// matched shape.
				int prevLink = currentLink;
				// Conservative reset
				for(currentLink = 0; currentLink < routeLinkCount - 1 && currentShapeIndex >= guidanceLinkCollection.get(currentLink + 1).shapeIndex; currentLink++)
					;

				// Don't let link or shape index go backwards!
				if(currentLink >= prevLink && currentShapeIndex >= prevShapeIndex)
				{
					// Accepted rematch: counters reset and road names, next maneuver and its
					// distance and time are rebuilt from the new link.
					offRoute = false;
					offRouteCount = 0;
					onRouteCount++;

					partialLinkDistance = getDistanceAlongLink(guidanceLinkCollection.get(currentLink).shapeIndex, currentShapeIndex, closestLL);
					currentRoadName = getLinkName(currentLink);
					currentRoadStandardName = getLinkStandardName(currentLink);
					advanceNextManeuver();
					updateNextManeuverInfo();
				}
			}
			else
			{
				offRoute = true;
				// Every fourth consecutive off-route call (4, 8, ...) blanks the guidance and
				// shows OFF ROUTE as the next road.
				if(offRouteCount % 4 == 0)
				{
					timeTilNextManeuver = distTilNextManeuver = 0;
					nextManeuverType = ManeuverType.None;
					currentRoadName = currentRoadStandardName = "";
					nextRoadStandardName = nextRoadName = "OFF ROUTE";
				}
			}
		}
		
		// True unless offRoute is set; a rejected close match leaves offRoute as it was.
		return !offRoute;
	}


	/**
	 * @param linkIndex
	 */
	public String getLinkName(int linkIndex)
	{
		// Name from the link's first road info; empty when the index is past the end, the link is
		// null or it has no road info indices.
		String name = "";
		
		if(linkIndex < guidanceLinkCollection.size())
		{
			GuidanceLink guidanceLink = guidanceLinkCollection.get(linkIndex);
			if(guidanceLink != null)
			{
				int infoIndexSize = guidanceLink.roadInfoIndices != null ? guidanceLink.roadInfoIndices.size() : 0;
				name = infoIndexSize > 0 ? roadInfoList.get(guidanceLink.roadInfoIndices.get(0)).name : name;
			}
		}

		return name;
	}


	/**
	 * @param linkIndex
	 */
	public String getLinkStandardName(int linkIndex)
	{
		// Same lookup as getLinkName, returning the road info's standardName.
		String name = "";
		
		if(linkIndex < guidanceLinkCollection.size())
		{
			GuidanceLink guidanceLink = guidanceLinkCollection.get(linkIndex);
			if(guidanceLink != null)
			{
				int infoIndexSize = guidanceLink.roadInfoIndices != null ? guidanceLink.roadInfoIndices.size() : 0;
				name = infoIndexSize > 0 ? roadInfoList.get(guidanceLink.roadInfoIndices.get(0)).standardName : name;
			}
		}

		return name;
	}


	/**
	 * Meters to the end of the current leg: distance to the next maneuver plus GeoUtil.toMeters of
	 * each maneuver distance from nextManeuverIndex up to, not including, the first destination.
	 */
	public double getDistanceToArrival()
	{
		double meters = getDistTilNextManeuver();
		List<Maneuver> subList = maneuverCollection.subList(nextManeuverIndex, maneuverCollection.size());
		for(Maneuver maneuver : subList)
		{
			if(maneuver.maneuverType.isDestination())
				break;
			meters += GeoUtil.toMeters(maneuver.distance);
		}
		return meters;
	}


	/**
	 * Seconds to the end of the current leg, summed like getDistanceToArrival from maneuver times,
	 * plus a share of the current link's turn cost.
	 */
	public double getTimeTilArrival()
	{
		double seconds = getTimeTilNextManeuver();
		GuidanceLink link = guidanceLinkCollection.get(currentLink);
		if(link.travelTime > 0)
		{
			// The fraction of the link still ahead (remaining seconds over link travel time)
			// scales the link's total turn cost. Both are seconds: GuidanceResult.collapse sets
			// link travel times in seconds (miles over mph times 3600, plus turn costs).
			double linkPercent = (double)(seconds / link.travelTime);
			// Example: 60 seconds left of a 120-second link with 20 seconds of turn cost adds 10
			// seconds.
			double amortizedTurnCost = linkPercent * link.totalTurnCost;
			seconds += amortizedTurnCost;
		}
		List<Maneuver> subList = maneuverCollection.subList(nextManeuverIndex, maneuverCollection.size());
		for(Maneuver maneuver : subList)
		{
			if(maneuver.maneuverType.isDestination())
				break;
			seconds += maneuver.time;
		}
		return seconds;
	}

	
	/**
	 * Example: accuracy 20 gives max(30, 40) = 40 meters; accuracy 50 gives 75.
	 */
	private double getOffRouteTolerance(float horizontalAccuracy)
	{
		return Math.max(horizontalAccuracy * 1.5, minOffRouteDistance);
	}
	
	
	public boolean isOffRoute()
	{
		return offRoute;
	}
	
	
	public boolean isNextManeuverDestination()
	{
		return getNextManeuverType().isDestination();
	}


	public boolean isNextManeuverFinalDestination()
	{
		return getNextManeuverType().isDestination() && isFinalLeg();
	}

	
	public boolean isSpeeding()
	{
		return speeding;
	}
	
	
	public boolean hasRouteShapeChanged()
	{
		return routeShapeChanged;
	}

	
	public void setRouteShapeChanged(boolean routeShapeChanged)
	{
		this.routeShapeChanged = routeShapeChanged;
	}

	
	public int getOffRouteCount()
	{
		return offRouteCount;
	}
	
	
	public int getOnRouteCount()
	{
		return onRouteCount;
	}
	
	
	public int getRouteShapeCount()
	{
		return routeShapeCount;
	}

	
	public List<GeoPoint> getRouteShape()
	{
		return shape;
	}
	
	
	public String getCurrentRoadName()
	{
		return currentRoadName;
	}


	public String getCurrentRoadStandardName()
	{
		return currentRoadStandardName;
	}


	public float getCurrentSpeed()
	{
		return currentSpeed;
	}
	
	
	public Address getCurrentDestination()
	{
		return locations.get(currentLegIndex + 1);
	}


	public List<GeoPoint> getShape()
	{
		return shape;
	}

	
	public void setShape(List<GeoPoint> shape)
	{
		this.shape = shape;
	}

	
	public int getCurrentLegIndex()
	{
		return currentLegIndex;
	}


	public int getRouteLinkCount()
	{
		return routeLinkCount;
	}

	
	public boolean hasVia()
	{
		return hasVia;
	}

	
	public List<GuidanceNode> getGuidanceNodeCollection()
	{
		return guidanceNodeCollection;
	}

	
	public List<GuidanceLink> getGuidanceLinkCollection()
	{
		return guidanceLinkCollection;
	}

	
	public List<GeoPoint> getGuidanceExitCollection()
	{
		return guidanceExitCollection;
	}

	
	public List<RoadInfo> getRoadInfoList()
	{
		return roadInfoList;
	}

	
	public List<Address> getLocations()
	{
		return locations;
	}

	
	public void setLocations(List<Address> locations)
	{
		this.locations = locations;
	}

	
	public List<Maneuver> getRouteManeuvers()
	{
		return maneuverCollection;
	}

	
	/**
	 * A null type is replaced by None and stored, so callers can test isDestination without a null
	 * check.
	 */
	public ManeuverType getNextManeuverType()
	{
		if(nextManeuverType == null)
			nextManeuverType = ManeuverType.None;
		return nextManeuverType;
	}

	
	public ManeuverType getPreviousManeuverType()
	{
		if(previousManeuverType == null)
			previousManeuverType = ManeuverType.None;
		return previousManeuverType;
	}

	
	public int getNextManeuverIndex()
	{
		return nextManeuverIndex;
	}

	/**
	 * Takes a maneuver index but places the pass point from that maneuver's nodeIndex.
	 */
	public void setNextManeuverIndex(int index)
	{
		nextManeuverIndex = index;
		setNextPassPoint(maneuverCollection.get(index).nodeIndex);
	}
	
	
	public double getTimeTilNextManeuver()
	{
		return timeTilNextManeuver;
	}


	public double getDistTilNextManeuver()
	{
		return distTilNextManeuver;
	}


	public String getNextRoadName()
	{
		return nextRoadName;
	}


	public String getNextRoadStandardName()
	{
		return nextRoadStandardName;
	}


	public boolean nextRoadLeadsToNamedRoad()
	{
		return nextRoadLeadsToNamedRoad;
	}


	public int getCurrentShapeIndex()
	{
		return currentShapeIndex;
	}


	public int getCurrentLink()
	{
		return currentLink;
	}


	public GuidanceLink getLink(int index)
	{
		return guidanceLinkCollection.get(index);
	}
	
	
	public GuidanceNode getNode(int index)
	{
		return guidanceNodeCollection.get(index);
	}

	
	public double getPartialLinkDistance()
	{
		return partialLinkDistance;
	}


	public ArrayList<Integer> getManeuverIndices()
	{
		return maneuverIndices;
	}
	

	/**
	 * Returns a copy, so callers cannot move the stored position.
	 */
	public GeoPoint getClosestLL()
	{
		return new GeoPoint(closestLL.getLatitudeE6(), closestLL.getLongitudeE6());
	}
	
	
	public float getRouteHeading()
	{
		return heading;
	}
	
	
	/**
	 * Searches the whole route shape, not just the current leg; the matched shape index is
	 * discarded.
	 */
	public GeoPoint getClosestRouteLL(GeoPoint ll)
	{
        int[] shapeIndex = { 0 };
		GeoPoint gp = GeoUtil.closestPoint(ll, shape, routeShapeCount, shapeIndex);
		return gp;
	}
	
	
	public double getDistanceFromRoute()
	{
		return distanceFromRoute;
	}
	
	
	public float getCurrentLinkSpeed()
	{
		// 0 when there is no speed list or the index is past its end.
		return (speedInfoList == null || currentSpeedIndex >= speedInfoList.size()) ? 0.f : speedInfoList.get(currentSpeedIndex).speed;
	}
	
	
	public RouteOptions.Units getDistanceUnit()
	{
		return distanceUnit;
	}
	

	/**
	 * Units other than miles and kilometers keep the previous metersPerUnit.
	 */
	public void setDistanceUnit(RouteOptions.Units distanceUnit)
	{
		this.distanceUnit = distanceUnit;
		if(distanceUnit == RouteOptions.Units.MILES)
			metersPerUnit = 1609.344f;
		else if(distanceUnit == RouteOptions.Units.KILOMETERS)
			metersPerUnit = 1000.0;
	}


	/**
	 * Moves on only while a later leg remains: with 3 locations, legs 0 and 1 exist. currentLink
	 * jumps to the new leg's first node and the next maneuver is recomputed; road names and
	 * distances wait for the next position update.
	 */
	public void advanceLeg()
	{
		if(currentLegIndex < locations.size() - 2)
		{
			currentLegIndex++;
			currentLink = legIndices.get(currentLegIndex);
			advanceNextManeuver();
		}
	}
	
	
	public boolean isInManeuverZone()
	{
		return inManeuverZone;
	}
	
	
	/**
	 * legIndices holds one start per leg, so its last entry marks the final leg.
	 */
	public boolean isFinalLeg()
	{
		return currentLegIndex == legIndices.size() - 1;
	}
	
	
	/**
	 * First shape point of the given leg's first link; bounds off-route rematching.
	 */
	public int getLegShapeIndex(int legIndex)
	{
		return getLink(legIndices.get(legIndex)).shapeIndex;
	}
	
	
	/**
	 * Writes to standard output only while debug is enabled.
	 */
	private void log(String message)
	{
		if(debugEnabled)
		{
			System.out.println("Guidance: " + message);
		}
	}


	/**
	 * Also switches the follower's logging.
	 */
	public void setDebugEnabled(boolean debugEnabled)
	{
		this.debugEnabled = debugEnabled;
		follower.setDebugEnabled(this.debugEnabled);
	}
}
