package com.solviren.android.ace.search;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapMarker;

/**
 * An extension of Map marker for use with MQ specific functionality.
 */
public class AddressMarker extends MapMarker {

    private Address mAddress;

    public AddressMarker(Address address) {
        // The single-argument form places the marker at the address point; createForDisplayPoi
        // uses the display point.
        this(address, address.getGeoPoint());
    }

    /**
     * Create an AddressMarker with its display geopoint set to the Address' display point rather than the total
     * Address point.
     */
    public static AddressMarker createForDisplayPoi(Address address) {
        return new AddressMarker(address, address.getDisplayGeoPoint());
    }

    public AddressMarker(Address address, LatLng point) {
        // The marker is created with empty title and snippet; the address itself is kept in
        // mAddress.
        super(point, "", "");
        // The check runs after the superclass constructor because super must come first, so a null
        // address fails only after the marker is built.
        ParamUtil.validateParamNotNull(address);
        mAddress = address;
    }

    public Address getAddress() {
        return mAddress;
    }

    /**
     * The null checks guard only a null favorite type, since the constructor and setter never
     * store a null address.
     */
    public boolean isFavorite() {
        return mAddress != null && mAddress.getFavoriteType() != null &&
                        mAddress.getFavoriteType() != Address.FavoriteType.NONE;
    }

    public void setAddress(Address address) {
        ParamUtil.validateParamNotNull(address);
        mAddress = address;
    }

}
