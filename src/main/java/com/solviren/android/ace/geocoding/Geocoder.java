package com.solviren.android.ace.geocoding;

import com.solviren.android.commoncore.model.LatLng;

/**
 * Reverse geocoding interface that takes a location and returns the address
 * associated with that location via a callback to {@link GeocodePerformer.GeocodeCallbacks}. See
 * implementing classes for details.
 */
public interface Geocoder {
    /**
     * Reverse geocode a location and receive the associated address
     * via {@link GeocodePerformer.GeocodeCallbacks}.
     */
    void reverseGeocode(LatLng latlng, GeocodePerformer.GeocodeCallbacks callbacks);
}
