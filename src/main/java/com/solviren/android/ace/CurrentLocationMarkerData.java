/*
 * Supplies map marker data for the device's current position, reading the last known location from
 * the location service on every call rather than storing it. The address comes from the geocoder's
 * cache when a reverse-geocode result exists for that location; otherwise it is built from the raw
 * position. Both paths go through the converter. Title, snippet and selection are fixed, and all
 * instances share one group key.
 */
package com.solviren.android.ace;

import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;

public class CurrentLocationMarkerData implements MarkerData {
    private static final String GROUP_KEY = "MY_LOCATION_MARKER";

    private LocationService mLocationService;
    private AddressCachingGeocoder mCachingGeocoder;
    private LatLngToAddressConverter mConverter;

    public CurrentLocationMarkerData(
            LocationService locationService,
            AddressCachingGeocoder addressCachingGeocoder,
            LatLngToAddressConverter latLngToAddressConverter) {
        // All three collaborators must be non-null, since getAddress and getLatLng dereference
        // them without further checks.
        ParamUtil.validateParamsNotNull(locationService,
                addressCachingGeocoder,
                latLngToAddressConverter);
        mLocationService = locationService;
        mCachingGeocoder = addressCachingGeocoder;
        mConverter = latLngToAddressConverter;
    }

    @Override
    public Address getAddress() {
        Address address = null;
        // This is null until a location is known, and the address then stays null.
        Location location = mLocationService.getLastKnownLocation();
        if (location != null) {
            // Only a cached result is read here and no lookup is started, so a cache miss falls
            // through to the position-based address.
            address = mCachingGeocoder.getCachedReverseGeocode(location);
            if (address != null) {
                address = mConverter.cleanupAddress(address);
            } else {
                address = mConverter.createAddressFromPosition(location);
            }
        }
        return address;
    }

    @Override
    public void setAddress(Address address) {
        // The address is always derived from the live location, so setting one always throws an
        // unchecked exception.
        throw new RuntimeException("this method does not apply");
    }

    @Override
    public LatLng getLatLng() {
        return mLocationService.getLastKnownLocation();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getGroupKey() {
        return GROUP_KEY;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean b) {

    }

}
