package com.solviren.android.traffic.pois;

import com.solviren.android.commoncore.model.LatLng;

/**
 * <pre>
 * Abstract class to hold traffic poi data.
 * </pre>
 */
public abstract class TrafficPoiData {

    protected final String mId;
    protected final LatLng mGeoPoint;

    /**
     * Neither value is checked; a null id or point is stored as given and returned by the getters.
     */
    public TrafficPoiData(String id, LatLng geoPoint) {
        mId = id;
        mGeoPoint = geoPoint;
    }

    /**
     * Returns a {@link com.solviren.android.commoncore.model.LatLng} that gives the geographic location of the traffic
     * POI.
     *
     * @return the geo point where this POI is located
     */
    public LatLng getGeoPoint() {
        // The same instance passed to the constructor is returned.
        return mGeoPoint;
    }

    /**
     * Return an identifier for this POI.
     *
     * @return a string uniquely identifying this POI
     */
    public String getId() {
        return mId;
    }
}
