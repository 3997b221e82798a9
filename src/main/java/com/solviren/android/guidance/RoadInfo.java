package com.solviren.android.guidance;

import com.solviren.android.model.RoadShield;

import java.util.List;

/**
 * Class corresponding to "Road" element.
 */
public class RoadInfo {
	/**
	 * A road can have any number of shields, and createManeuvers copies all of them into each
	 * maneuver that refers to this road.
	 */
	public String name;
	public String standardName;
	public List<RoadShield> roadShields;
}
