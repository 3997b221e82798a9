/*
 * One run of points within a track, with its own id and its track's id.
 */
package com.solviren.android.model.track;

import java.util.ArrayList;
import java.util.List;

public class TrackSegment {
	public long id;
	public long trackId;
	public List<Waypoint> waypoints = new ArrayList<Waypoint>();
}
