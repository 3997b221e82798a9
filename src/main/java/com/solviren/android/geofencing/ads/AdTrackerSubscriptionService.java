package com.solviren.android.geofencing.ads;

/**
 * An interface for subscribing and unsubscribing to AdTracker events.
 */
public interface AdTrackerSubscriptionService {

    /**
     * Accepts any object; the implementation decides what a valid subscriber is.
     */
    void subscribe(Object subscribedObject);

    void unsubscribe(Object subscribedObject);

}
