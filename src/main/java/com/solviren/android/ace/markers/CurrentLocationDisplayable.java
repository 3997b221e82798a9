/*
 * Shows the current location on an information sheet, always typed CURRENT_LOCATION, with a
 * reverse geocoded address that the constructor does not check and that may be null.
 */
package com.solviren.android.ace.markers;

import com.solviren.android.ace.address.Address;

public class CurrentLocationDisplayable implements InfosheetDisplayable {

    private final Address mReverseGeocodedAddress;

    public CurrentLocationDisplayable(Address reverseGeocodedAddress){
        mReverseGeocodedAddress = reverseGeocodedAddress;
    }

    @Override
    public Type getType() {
        return Type.CURRENT_LOCATION;
    }

    @Override
    public boolean hasAddress() {
        return MarkerInfosheetUtil.hasAssociatedAddress(this);
    }

    @Override
    public Address getAssociatedAddress() {
        return mReverseGeocodedAddress;
    }
}
