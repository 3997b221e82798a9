package com.solviren.android.ace.address;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This is an address returned by the reverse geocoding service, together with the
 * actual location that was used for the request.
 */
public class ReverseGeocodedAddress extends Address {

    private LatLng mActualGeoPoint;

    /**
     * 
     * @param latLng The actual location used to seed the reverse geocoding service.
     * @param reverseGeocodedAddress the address returned for that location
     */
    public ReverseGeocodedAddress(LatLng latLng, Address reverseGeocodedAddress) {
        // The copy constructor runs first, so the address copy is made even when the point then
        // fails validation.
        super(reverseGeocodedAddress);
        ParamUtil.validateParamNotNull(latLng);

        mActualGeoPoint = latLng;
    }

    public LatLng getActualGeoPoint() {
        return mActualGeoPoint;
    }
}
