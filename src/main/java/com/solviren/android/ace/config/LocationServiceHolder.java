package com.solviren.android.ace.config;

import com.solviren.android.location.service.LocationService;

/**
 * Interface used as a means to propagate {@link com.solviren.android.location.service.LocationService} instance.
 *
 */
public interface LocationServiceHolder {
    /**
     * Passes a LocationService instance to whoever needs it.
     */
    LocationService getLocationService();
}
