/*
 * Pairs a Date with a LatLng and exposes both through read-only accessors, so one event's time and
 * place travel together.
 */
package com.solviren.android.ace.navigation.recording;

import com.solviren.android.commoncore.model.LatLng;

import java.util.Date;

/**
 * Connection between a date and a location.
 */
public class TimePlaceStamp {

    public TimePlaceStamp(LatLng place) {
        // Takes the current time at construction, not at when it is read.
        this(new Date(), place);
    }

    public TimePlaceStamp(Date time, LatLng place) {
        mTime = time;
        mPlace = place;
    }

    public Date time() {
        return mTime;
    }

    public LatLng place() {
        return mPlace;
    }

    private Date mTime;
    private LatLng mPlace;
}
