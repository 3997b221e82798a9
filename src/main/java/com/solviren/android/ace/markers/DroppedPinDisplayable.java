/*
 * Shows a dropped pin on an information sheet, always typed DROPPED_PIN, holding required
 * coordinates and an optional address.
 */
package com.solviren.android.ace.markers;

import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

public class DroppedPinDisplayable implements InfosheetDisplayable {

    private final LatLng mLatLng;
    //May be null
    private final Address mAddress;
    /**
     * Only latLng is validated; a null address is accepted and later returned by
     * getAssociatedAddress, which the interface allows.
     */
    public DroppedPinDisplayable(LatLng latLng, Address address){
        ParamUtil.validateParamsNotNull(latLng);
        mLatLng = latLng;
        mAddress = address;
    }
    @Override
    public Type getType() {
        return Type.DROPPED_PIN;
    }

    @Override
    public boolean hasAddress() {
        return MarkerInfosheetUtil.hasAssociatedAddress(this);
    }

    @Override
    public Address getAssociatedAddress() {
        return mAddress;
    }

    public LatLng getLatLng(){
        return mLatLng;
    }
}
