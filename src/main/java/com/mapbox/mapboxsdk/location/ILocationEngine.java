package com.mapbox.mapboxsdk.location;

import android.location.Location;

import com.mapbox.services.android.telemetry.location.LocationEngineListener;

/**
 * This class defines an interface to the device location provider.
 * <p>
 * It offers an API that can be used to request location updates from the device.
 * </p>
 */
public interface ILocationEngine {

  /**
   * Request activation of the LocationEngine.
   */
  void activate();

  /**
   * Disconnect and release all resources
   */
  void deactivate();

  /**
   * Returns true if the underlying engine is currently connected.
   *
   * @return true if connected
   */
  boolean isConnected();

  /**
   * Add a location engine listener to receive callbacks
   *
   * @param listener The listener which will receive updates.
   */
  void addLocationEngineListener(LocationEngineListener listener);

  /**
   * Remove a location engine listener
   *
   * @param listener The listener to remove
   * @return true if removed successfully
   */
  boolean removeLocationEngineListener(LocationEngineListener listener);

  /**
   * Returns the last known location of the users device.
   *
   * @return the last known location of the user
   */
  Location getLastLocation();

  /**
   * Set the priority of request.
   *
   * @param priority the request priority
   */
  void setPriority(int priority);

  /**
   * Request the device location from the defined engine.
   */
  void requestLocationUpdates();
}
