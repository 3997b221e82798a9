package com.solviren.tracking.core.provider;

import android.location.LocationManager;

/** Simple implementation of the {@link LocationProviderDeterminationStrategy} interface. */
public class SimpleLocationProviderDeterminationStrategy implements LocationProviderDeterminationStrategy {

    /** A location determination strategy that always returns {@link LocationManager#GPS_PROVIDER}. */
    public static final LocationProviderDeterminationStrategy GPS_STRATEGY = new SimpleLocationProviderDeterminationStrategy
            (LocationManager.GPS_PROVIDER);

    private String mProviderName;

    public SimpleLocationProviderDeterminationStrategy(String providerName) {
        mProviderName = providerName;
    }

    /**
     * Ignores the LocationManager and returns the fixed name, whether or not that provider is
     * enabled or present on the device.
     */
    @Override
    public String determineLocationProvider(LocationManager locationManager) {
        return mProviderName;
    }
}
