package com.solviren.android.location.mock;

import com.solviren.android.commoncore.model.Location;

/**
 * Interface that should be implemented by all location simulation strategies.
 */
public interface LocationSimulationStrategy {

    /**
     * Simulates the next location.
     */
    public Location getLocation(Location lastLocation);

}
