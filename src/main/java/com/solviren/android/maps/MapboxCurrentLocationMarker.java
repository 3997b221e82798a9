/*
 * Marker for a current-location point with a fixed title, an empty third constructor argument and
 * its own group key, plus an Address that is set separately.
 */
package com.solviren.android.maps;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;

public class MapboxCurrentLocationMarker extends MapMarker {

    private final static String GROUP_KEY = "MY_LOCATION_MARKER";
    private final static String CURRENT_LOCATION = "Current location";
    /**
     * Stays null until setCurrentAddress is called, since the constructor never assigns it.
     */
    private Address mCurrentAddress;

    public MapboxCurrentLocationMarker(LatLng latLng) {
        super(latLng, CURRENT_LOCATION, "");
        setGroupKey(GROUP_KEY);
    }

    public Address getCurrentAddress() {
        return mCurrentAddress;
    }

    public void setCurrentAddress(Address currentAddress) {
        this.mCurrentAddress = currentAddress;
    }
}
