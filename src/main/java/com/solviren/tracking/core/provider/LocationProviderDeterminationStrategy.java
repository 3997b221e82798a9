package com.solviren.tracking.core.provider;

import android.location.LocationManager;

/**
 * Interface for a {@link LocationProviderDeterminationStrategy} that can choose a location provider based on the availability
 * of the passed {@link LocationManager}.
 */
public interface LocationProviderDeterminationStrategy {

    /** @return a location provider compatible with the passed {@link LocationManager}. */
    String determineLocationProvider(LocationManager locationManager);
}
