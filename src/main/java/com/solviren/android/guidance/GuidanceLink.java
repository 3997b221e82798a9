package com.solviren.android.guidance;

import java.util.List;

/**
 * Link info
 */
public class GuidanceLink
{
	/** Shape index of first shape point in link. */
	public int shapeIndex;
	/** Number of shape points in link. */
	public int shapeCount;
	/** List of road name indices */
	public List<Integer> roadInfoIndices;
	/** Link type */
	public int linkType;
	/** Maneuver index of highway entrance from non-highway. */
	public int exitIndex;
	public boolean isOffRamp;
	public int exitCount;
	/** Link length, miles */
	public float length;
	/** Total travel time, in hours */
	public float travelTime;
	/** Link speed, mph */
	public float speed;
	/**
	 * Added to remaining time in getTimeTilArrival, weighted by how much of the link is still
	 * ahead.
	 */
	public int totalTurnCost;
	public int attributes;
	public boolean leadsToNamedRoad;
	/**
	 * Used only by toString in this file.
	 */
	public int refNode;
	public int endNode;
	

	@Override
	public String toString()
	{
		return "Node:" + refNode + " Shapes:" + shapeIndex + "(" + shapeCount + ") Road indices:" + roadInfoIndices;
	}
}
