/*
 * Receives the POI list a layer has just handled, which may be empty or null.
 */
package com.solviren.android.traffic.pois.marker;

import com.solviren.android.traffic.pois.TrafficPoiData;

import java.util.List;

public interface TrafficMarkerListener<T extends TrafficPoiData> {

    void onMarkersChanged(List<T> trafficData);

}
