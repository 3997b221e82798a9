package com.solviren.android.geofencing.ads;

/**
 * Interface that classes can implement to handle publishing a notification about a tracker that is to
 * be fired.
 */
public interface TrackerSubmissionService {

    /**
     * Receives a tracker that is to be fired; implementations decide how the notification is
     * published.
     */
    void notifyTracker(Tracker tracker);

}
