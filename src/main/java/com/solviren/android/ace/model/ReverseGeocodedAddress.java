package com.solviren.android.ace.model;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Use this address subclass to obtain the actual geo point which was used to reverse geocode
 * the address. For example, {@link #getLatLng()} may not return the reverse geocoded geo point
 * if the result was unavailable and the location returned was simply cleaned up and nothing
 * returned. In that case, this object would be constructed with the gps location that was
 * used to reverse geocode the result.
 */
public class ReverseGeocodedAddress extends Address {

    /**
     * Never null, because the constructor rejects a null point. It can differ from getLatLng()
     * when the address came from a cleaned-up location instead of a real geocode result.
     */
    private LatLng mActualGeoPoint;

    /**
     * @param actualGeoPoint the location that was used to perform the reverse geocode request
     *                       on the address object that is passed in.
     */
    public ReverseGeocodedAddress(LatLng actualGeoPoint, Address address) {
        // super(address) must be the first statement, so the null check on the point runs after
        // the copy.
        super(address);
        ParamUtil.validateParamNotNull(actualGeoPoint);
        mActualGeoPoint = actualGeoPoint;
    }

    /**
     * @return geopoint used to reverse geocode this address.
     */
    public LatLng getActualGeoPoint() {
        return mActualGeoPoint;
    }
}
