/*
 * Wraps a traffic POI as a map marker placed at the POI's geo point, with its identity taken from
 * the POI itself.
 */
package com.solviren.android.traffic.pois.marker;

import com.solviren.android.maps.MapMarker;
import com.solviren.android.traffic.pois.TrafficPoi;

/**
 * A map marker to represent a TrafficPoi.
 */
public class TrafficMarker<T extends TrafficPoi> extends MapMarker {

    private T mTrafficPoi;

    public TrafficMarker(T trafficPoi) {
        super(trafficPoi.geoPoint, "", "");
        mTrafficPoi = trafficPoi;
    }

    public T getTrafficPoi() {
        return mTrafficPoi;
    }

    /**
     * Two markers are equal when their POIs are equal, and hashCode follows the POI so hashing
     * agrees with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TrafficMarker)) {
            return false;
        }
        TrafficMarker theOther = (TrafficMarker) other;
        return mTrafficPoi.equals(theOther.getTrafficPoi());
    }

    @Override
    public int hashCode() {
        return mTrafficPoi.hashCode();
    }

}
