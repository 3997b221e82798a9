package com.solviren.android.location.track;

import com.solviren.android.common.model.track.Waypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A recorded track: its segments, and the waypoints stored outside any segment.
 */
public class Track {
    public long mId;
    public String mName;
    public String mDescription;

    /**
     * Creation time, milliseconds since the epoch.
     */
    public long mTime;

    public List<TrackSegment> mTrackSegments = new ArrayList<TrackSegment>();
    public List<Waypoint> mWaypoints = new ArrayList<Waypoint>();

    public void setName(String name) {
        mName = name;
    }

    public void setTime(long time) {
        mTime = time;
    }
}
