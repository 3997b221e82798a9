package com.solviren.android.location.track;

import com.solviren.android.common.model.track.Waypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * One continuous part of a track, with its waypoints in recording order.
 */
public class TrackSegment {
    private long mId;
    private long mTrackId;
    private List<Waypoint> mWaypoints = new ArrayList<Waypoint>();

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setTrackId(long trackId) {
        mTrackId = trackId;
    }

    public void setWaypoints(List<Waypoint> waypoints) {
        mWaypoints = waypoints;
    }
}
