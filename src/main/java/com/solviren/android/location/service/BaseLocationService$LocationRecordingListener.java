package com.solviren.android.location.service;

/**
 * Told when a location service starts and stops recording a track, so the recording can be
 * resumed with the same track id.
 */
public interface BaseLocationService$LocationRecordingListener {

    void onRecordingStart(long trackId);

    void onRecordingStop();
}
