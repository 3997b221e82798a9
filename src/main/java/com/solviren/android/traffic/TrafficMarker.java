/*
 * Pairs a map marker with the traffic POI it shows. The MapMarker base is built at the POI's
 * location with the marker's title and snippet, and equality and hashing depend only on the POI.
 */
package com.solviren.android.traffic;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.solviren.android.maps.MapMarker;
import com.solviren.android.traffic.pois.TrafficPoiData;

/**
 * Basic Traffic Marker.
 */
public class TrafficMarker<T extends TrafficPoiData> extends MapMarker {

    private T mTrafficPoi;

    public TrafficMarker(T trafficPoi, Marker marker) {
        // The base starts with empty title and snippet; the next lines copy both from the marker.
        super(trafficPoi.getGeoPoint(), "", "");
        mTrafficPoi = trafficPoi;
        setMarker(marker);
        setTitle(marker.getTitle());
        setSnippet(marker.getSnippet());
    }

    public T getTrafficPoi() {
        return mTrafficPoi;
    }

    /**
     * Markers wrapping equal POI data compare equal and hash alike even when they hold different
     * map markers, so a hash set keeps only one of them.
     */
    @Override
    public int hashCode() {
        return mTrafficPoi.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TrafficMarker)) {
            return false;
        }
        TrafficMarker rhs = (TrafficMarker) object;
        // Markers are equal when their poi data is equal.
        return mTrafficPoi.equals(rhs.getTrafficPoi());
    }
}
