package com.solviren.android.common.model;

import com.solviren.android.commoncore.model.LatLng;

import java.util.Comparator;

/**
 * Orders addresses by their distance from a point, nearest first. Addresses without a point go
 * last.
 */
public class AddressProximityComparator implements Comparator<Address> {

    private final LatLng mOrigin;

    public AddressProximityComparator(float latitude, float longitude) {
        mOrigin = new LatLng(latitude, longitude);
    }

    private float distanceTo(Address address) {
        LatLng point = address.getGeoPoint();
        return point == null ? Float.MAX_VALUE : mOrigin.arcDistanceMeters(point);
    }

    @Override
    public int compare(Address lhs, Address rhs) {
        return Float.compare(distanceTo(lhs), distanceTo(rhs));
    }
}
