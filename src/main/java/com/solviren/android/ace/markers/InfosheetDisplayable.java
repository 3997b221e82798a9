package com.solviren.android.ace.markers;

import com.solviren.android.ace.address.Address;

/**
 * Any object that is able to be represented in an information sheet form implements
 * this interface.
 */
public interface InfosheetDisplayable {

    /**
     * Each implementing class fixes or restricts which of these it reports.
     */
    public static enum Type{
        LAYER,
        SEARCH,
        WAYPOINT,
        RFCSA,
        DROPPED_PIN,
        MYMAP_POINT,
        POI_ON_MAP,
        CURRENT_LOCATION,
        TRAFFIC
    }

    public Type getType();

    public boolean hasAddress();

    //Important note: don't guarantee this, just return null if not present
    public Address getAssociatedAddress();
}
