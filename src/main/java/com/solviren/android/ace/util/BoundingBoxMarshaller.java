package com.solviren.android.ace.util;

import com.solviren.android.commoncore.marshalling.StringMarshaller;
import com.solviren.android.commoncore.model.LatLngExtent;

/**
 * Serializes a lat/lng extent as "(maxLat,minLng,minLat,maxLng)", north-west corner then
 * south-east, e.g. "(42.0,-88.0,41.0,-87.0)".
 */
public enum BoundingBoxMarshaller implements StringMarshaller<LatLngExtent> {
    INSTANCE;

    @Override
    public String marshal(LatLngExtent item) {
        return "(" + item.getMaxLat() + "," + item.getMinLng() + "," + item.getMinLat() + "," + item.getMaxLng() + ")";
    }
}
