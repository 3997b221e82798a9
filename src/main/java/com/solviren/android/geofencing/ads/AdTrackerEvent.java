package com.solviren.android.geofencing.ads;

/**
 * Represents an ad tracking event.  An ad tracking event has an id and an
 * event type.
 */
public class AdTrackerEvent {

    private String mId;
    private AdTrackerEvent$AdTrackerEventType mEventType;

    /**
     * Neither value is checked, so null id or type is stored as given.
     */
    public AdTrackerEvent(String id, AdTrackerEvent$AdTrackerEventType eventType) {
        this.mId = id;
        this.mEventType = eventType;
    }

    public AdTrackerEvent$AdTrackerEventType getEventType() {
        return mEventType;
    }

    public String getId() {
        return mId;
    }
}
