package com.solviren.android.ace.searchahead.legacy.model.response;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The location and address details of a search result.
 */
public class Place {

    /**
     * An address model object that will be a part of this object
     */
    private final AddressProperties mAddressProperties;

    /**
     * Contains the location of the location(latitude and longitude)
     */
    private final LatLng mLatLng;


    /**
     * A place always has both a position and an address; neither may be null.
     */
    public Place(LatLng latLng, AddressProperties addressProperties) {
        ParamUtil.validateParamsNotNull(latLng, addressProperties);
        mLatLng = latLng;
        mAddressProperties = addressProperties;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mLatLng", mLatLng)
                .append("mAddressProperties", mAddressProperties)
                .toString();
    }

    /** An address model object that will be a part of this object */
    public AddressProperties getAddressProperties() {
        return mAddressProperties;
    }

    /**  Contains the location of the location(latitude and longitude) */
    public LatLng getLatLng() {
        return mLatLng;
    }

}
