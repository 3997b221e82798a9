package com.solviren.android.geofencing.ads;

import com.solviren.android.common.model.Address;

import java.util.List;

/**
 * Allows implementors to receive updates from a campaign source.
 */
public interface AdLocationUpdater {

    /**
     * Receives the addresses found for the given coordinate.
     */
    void handleUpdatedAdLocations(float latitude, float longitude, List<Address> addresses);

}
