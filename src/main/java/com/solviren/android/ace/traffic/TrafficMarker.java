/*
 * Wraps a traffic point of interest as a map marker placed at its geo point with empty title and
 * text, and takes equality and hashing from the wrapped point alone.
 */
package com.solviren.android.ace.traffic;

import com.solviren.android.maps.MapMarker;

public class TrafficMarker<T extends TrafficPoiData> extends MapMarker {

    private T mTrafficPoi;

    public TrafficMarker(T trafficPoi) {
        // trafficPoi must be non-null, since its geo point is read before anything is stored.
        super(trafficPoi.getGeoPoint(), "", "");
        mTrafficPoi = trafficPoi;
    }

    @Override
    public boolean equals(Object o) {
        // Any TrafficMarker matches here whatever its type argument; the wrapped points' equals
        // decides.
        if (!(o instanceof TrafficMarker)) {
            return false;
        }
        TrafficMarker other = (TrafficMarker) o;
        return this.mTrafficPoi.equals(other.getTrafficPoi());
    }

    public T getTrafficPoi() {
        return mTrafficPoi;
    }

    @Override
    public int hashCode() {
        return mTrafficPoi.hashCode();
    }
}
