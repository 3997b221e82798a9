package com.solviren.android.geofencing.ads;

/**
 * An interface for general publication of AdTracker events.
 */
public interface AdTrackerPublicationService {

    /**
     * Publishes one event to whatever subscribers are currently registered.
     */
    void publishEvent(AdTrackerEvent event);

}
