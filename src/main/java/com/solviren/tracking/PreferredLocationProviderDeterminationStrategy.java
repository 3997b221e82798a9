/*
 * Picks which location provider to request: GPS if enabled, otherwise the network provider,
 * otherwise null, logging each fallback. A single shared INSTANCE is exposed because the strategy
 * holds no state.
 */
package com.solviren.tracking;

import android.location.LocationManager;
import android.util.Log;

import com.solviren.tracking.core.provider.LocationProviderDeterminationStrategy;
import com.solviren.tracking.logging.LogUtil;

public class PreferredLocationProviderDeterminationStrategy
        implements LocationProviderDeterminationStrategy {

  public static final PreferredLocationProviderDeterminationStrategy INSTANCE =
          new PreferredLocationProviderDeterminationStrategy();

  private static final String LOGGING_TAG =
          LogUtil.generateLoggingTag(PreferredLocationProviderDeterminationStrategy.class);

  @Override
  public String determineLocationProvider(LocationManager locationManager) {
    // Null is the result when neither provider is enabled, so callers must handle a missing
    // provider.
    String locationProvider = null;

    // GPS is checked first, so it wins whenever both providers are enabled.
    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      locationProvider = LocationManager.GPS_PROVIDER;
    } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      Log.i(LOGGING_TAG, "GPS provider not enabled. Falling back to the network location " +
              "provider.");
      locationProvider = LocationManager.NETWORK_PROVIDER;
    } else {
      Log.w(LOGGING_TAG, "GPS and network location providers are both disabled.");
    }

    return locationProvider;
  }
}
