package com.solviren.android.location.track;

import com.solviren.android.location.LocationListener;

/**
 * Records the locations it is handed into a track. A recorder is registered as a location
 * listener while it records.
 */
public interface ITrackRecorder extends LocationListener {

    /**
     * @return the id of the track being recorded, or -1 when nothing is recorded.
     */
    long getRecordingTrackId();

    /**
     * Starts recording; a new track is created unless one is already being recorded.
     */
    void startRecording(long trackId);

    void stopRecording();
}
