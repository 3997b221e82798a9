package com.solviren.android.location.track;

import android.content.Context;

import com.solviren.android.location.track.db.DbTrackRecorder;

/**
 * Makes the recorder a location service records its tracks with.
 */
public class TrackRecorderFactory {

    /**
     * Recorder type that stores tracks in the local track database.
     */
    public static final int DB_RECORDER = 0;

    public static ITrackRecorder getRecorder(int type, Context context) {
        // The database recorder is the only kind there is.
        return new DbTrackRecorder(context);
    }
}
