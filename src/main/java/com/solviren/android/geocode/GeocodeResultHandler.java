package com.solviren.android.geocode;

import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;

import java.util.List;

/**
 * User implemented interface for receiving geocode results
 */
public interface GeocodeResultHandler extends NetworkHandler {

    /**
     * handleGeocodeResult will be called back with the parsed result
     * from a forward geocode request
     *
     * @param results the result of the forward geocode request
     */
    public void handleGeocodeResult(List<Address> results);

    /**
     * handleReverseGeocodeResult will be called back with the parsed result
     * from a reverse geocode request
     *
     * @param result the result of the reverse geocode request
     */
    public void handleReverseGeocodeResult(Address result);
}
