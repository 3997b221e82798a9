package com.solviren.android.common.geocode;

import com.solviren.android.commoncore.network.NetworkHandler;

/**
 * Interface to implement to handle geocode responses
 */
public interface GeocodeHandler extends NetworkHandler {

  /**
   * Receives a non-null response, but its location list may still be empty.
   */
  void handleGeocodeResponse(GeocodeResponse response);
}
