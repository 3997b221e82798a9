/*
 * Records location updates as waypoints in the track database while recording is switched on.
 * startRecording builds the database helper and, if no track is held, creates a new track with its
 * first segment. onLocationChange appends each update to the current segment and opens a new
 * segment when the segment id has been cleared. stopRecording clears both ids, so the next start
 * begins a separate track.
 */
package com.solviren.android.location.track.db;

import android.content.Context;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.track.ITrackRecorder;

/**
 * Listen for and record location updates to the database.
 */
public class DbTrackRecorder implements LocationListener, ITrackRecorder {

    private static final String TAG = "mq.android.trackrecorder";

    /**
     * Held only to build the helper lazily in startRecording.
     */
    private Context mContext;
    private TrackDbHelper mDbHelper;

    private boolean mRecordingTrack = false;
    /**
     * -1 means no track; startRecording creates one only while this is <= 0, so calling it twice
     * without stopping keeps appending to the same track.
     */
    private long mRecordingTrackId = -1;
    private long mRecordingTrackSegmentId = -1;

    public DbTrackRecorder(Context context) {
        mContext = context;
    }

    public long getRecordingTrackId() {
        return mRecordingTrackId;
    }

    public boolean isRecording() {
        return mRecordingTrack;
    }


    public void onGpsSignalAcquisition() {
    }

    public void onGpsSignalLoss() {
        // Clearing the segment id means the next waypoint starts a fresh segment, which later
        // waypoints continue, so points after a signal gap do not join the earlier segment.
        mRecordingTrackSegmentId = -1;
    }

    public void onLocationChange(Location location) {
        if (mRecordingTrack) {
            L.d("mq.android.trackrecorder","recording waypoint:" + location.toString() );
            // mDbHelper is non-null here because mRecordingTrack only becomes true in
            // startRecording, after the helper is built.
            if ( mRecordingTrackSegmentId <= 0 ) {
                mRecordingTrackSegmentId = mDbHelper.createTrackSegment(mRecordingTrackId);
            }
            mDbHelper.createWaypoint(mRecordingTrackId, mRecordingTrackSegmentId, location);
        }

    }

    public void startRecording(long trackId) {

        if ( mDbHelper == null ) {
            mDbHelper = new TrackDbHelper(mContext);
        }

        if ( mRecordingTrackId <= 0 ) {
            mRecordingTrackId = mDbHelper.createTrack();
            mRecordingTrackSegmentId = mDbHelper.createTrackSegment(mRecordingTrackId);
        }


        mRecordingTrack = true;

    }

    public void stopRecording() {
        mRecordingTrack = false;
        // Resetting both ids makes the next startRecording create a new track and segment instead
        // of resuming this one.
        mRecordingTrackId = -1;
        mRecordingTrackSegmentId = -1;
    }
}
