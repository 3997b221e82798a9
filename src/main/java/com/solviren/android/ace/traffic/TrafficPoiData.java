/*
 * Base for traffic points of interest, holding an id and a map position that subclasses can read
 * through the protected fields.
 */
package com.solviren.android.ace.traffic;

import com.solviren.android.commoncore.model.LatLng;

public abstract class TrafficPoiData {

    protected final String mId;

    protected final LatLng mGeoPoint;

    public TrafficPoiData(String id, LatLng geoPoint) {
        mId = id;
        mGeoPoint = geoPoint;
    }

    public LatLng getGeoPoint() {
        return mGeoPoint;
    }

    public String getId() {
        return mId;
    }

}
