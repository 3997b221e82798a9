/*
 * Pairs a result's coordinates with its address parts. Both are required and fixed at
 * construction, and toString prints the coordinates before the address.
 */
package com.solviren.android.searchahead.model.response;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Place {

    private final AddressProperties mAddressProperties;

    private final LatLng mLatLng;

    public Place(LatLng latLng, AddressProperties addressProperties) {
        // Both arguments pass through ParamUtil.validateParamsNotNull before they are stored in
        // the final fields.
        ParamUtil.validateParamsNotNull(latLng, addressProperties);
        mLatLng = latLng;
        mAddressProperties = addressProperties;
    }

    public AddressProperties getAddressProperties() {
        return mAddressProperties;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("mLatLng", mLatLng);
        toStringBuilder.append("mAddressProperties", mAddressProperties);
        return toStringBuilder.toString();
    }

}
