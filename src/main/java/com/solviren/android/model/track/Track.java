/*
 * Holds a track's loose waypoints and its segments of points, plus an id, name, description and a
 * time in epoch milliseconds. Both lists start empty rather than null.
 */
package com.solviren.android.model.track;

import java.util.ArrayList;
import java.util.List;

public class Track {
    public List<Waypoint> waypoints = new ArrayList<Waypoint>();
    public List<TrackSegment> trackSegments = new ArrayList<TrackSegment>();
    public long id;
    public String name;
    public String description;

    public long time;

    @Override
    public String toString() {
        return String.format("{ track [ id:%s, name:%s description:%s, time:%s]}",
                id, name, description, time);
    }
}
