package com.solviren.android.parking;

import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;

/**
 * An abstraction for deciding when parking data should be rendered. If the parking bbox is null, the
 * client is free to assume the map area has no parking data.
 */
public interface ParkingRenderChecker {

    /**
     * Gets the bounds of the parking data for the given map location.
     * @return the parking bounds, or null if there is no parking data for this location.
     */
    BoundingBox getParkingBounds(final LatLng mapLatLng);
}
