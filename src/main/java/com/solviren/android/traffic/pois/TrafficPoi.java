/*
 * Common base for cameras and incidents: a public location and id.
 */
package com.solviren.android.traffic.pois;

import com.solviren.android.commoncore.model.LatLng;

public abstract class TrafficPoi {

    public LatLng geoPoint;
    public String id;

}
