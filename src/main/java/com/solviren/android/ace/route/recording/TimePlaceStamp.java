package com.solviren.android.ace.route.recording;

import com.solviren.android.commoncore.model.LatLng;

import java.util.Date;

/**
 * Place and time when an event has occured.
 */
public class TimePlaceStamp {

    /**
     * Fields are set only by the constructors and never reassigned.
     */
    private Date mTime;
    private LatLng mPlace;

    /**
     * Creates a time place stamp with the current time and the provided place
     *
     * @param place current location
     */
    public TimePlaceStamp(LatLng place) {
        this(new Date(), place);
    }

    public LatLng place() {
        return mPlace;
    }

    public Date time() {
        return mTime;
    }

    public TimePlaceStamp(Date time, LatLng place) {
        this.mTime = time;
        this.mPlace = place;
    }
}
