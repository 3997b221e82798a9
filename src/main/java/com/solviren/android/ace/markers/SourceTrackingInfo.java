/*
 * Records which marker a flow began from, whether it began at the current location, and that
 * location's address. The constructor requires that an address be given only when
 * fromCurrentLocation is true; a true flag with a null address is allowed.
 */
package com.solviren.android.ace.markers;

import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.markers.Marker;

/**
 * Holds the original source marker and, when the source is the current location, its address.
 */
public class SourceTrackingInfo {

    private final Marker mMarkerSource;
    private final Address mCurrentLocationAddress;
    private final boolean mFromCurrentLocation;

    public SourceTrackingInfo(Marker markerSource, Address currentLocationAddressIfIndyLocation, boolean fromCurrentLocation) {
        // Passing an address with fromCurrentLocation false fails this check; the marker itself is
        // not checked.
        ParamUtil.validateParamTrue(fromCurrentLocation || currentLocationAddressIfIndyLocation == null);
        mMarkerSource = markerSource;
        mCurrentLocationAddress = currentLocationAddressIfIndyLocation;
        mFromCurrentLocation = fromCurrentLocation;
    }

    public Address getCurrentLocationAddress() {
        return mCurrentLocationAddress;
    }

    public Marker getMarkerSource() {
        return mMarkerSource;
    }

    public boolean isFromCurrentLocation() {
        return mFromCurrentLocation;
    }
}
