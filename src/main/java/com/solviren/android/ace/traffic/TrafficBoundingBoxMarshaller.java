package com.solviren.android.ace.traffic;

import com.solviren.android.commoncore.marshalling.StringMarshaller;
import com.solviren.android.commoncore.model.LatLngExtent;

/**
 * Returns a string of a {@link com.solviren.android.commoncore.model.LatLngExtent} with values
 * in the following order: northLat, westLng, southLat, eastLng.
 */
public enum TrafficBoundingBoxMarshaller implements StringMarshaller<LatLngExtent> {

    INSTANCE;

    @Override
    public String marshal(LatLngExtent value) {
        // Example: an extent spanning lat 39 to 40 and lng -105 to -104 gives
        // "40.0,-105.0,39.0,-104.0"; the order differs from min/max grouping, so swapping terms
        // silently shifts the box.
        return value.getMaxLat() + "," + value.getMinLng() + "," + value.getMinLat() + "," +
                value.getMaxLng();
    }

}
