package com.mapbox.mapboxsdk.maps.widgets;

import android.location.Location;

import com.mapbox.mapboxsdk.location.ILocationEngine;
import com.mapbox.services.android.telemetry.location.LocationEngine;
import com.mapbox.services.android.telemetry.location.LocationEngineListener;

/**
 * Forwards every {@link ILocationEngine} call to a wrapped {@link LocationEngine}.
 */
public class LocationEngineDelagator implements ILocationEngine {

  /**
   * The delegator keeps no state of its own. Listeners, connection state and priority all live in
   * this engine.
   */
  private final LocationEngine mLocationEngine;

  /**
   * A null engine is not rejected here. It fails only on the first forwarded call.
   */
  public LocationEngineDelagator(LocationEngine locationEngine) {
    mLocationEngine = locationEngine;
  }

  /**
   * Request activation of the LocationEngine.
   */
  @Override
  public void activate() {
    mLocationEngine.activate();
  }

  /**
   * Disconnect and release all resources
   */
  @Override
  public void deactivate() {
    mLocationEngine.deactivate();
  }

  /**
   * Returns true if the underlying engine is currently connected.
   *
   * @return true if connected
   */
  @Override
  public boolean isConnected() {
    return mLocationEngine.isConnected();
  }

  /**
   * Add a location engine listener to receive callbacks
   *
   * @param listener The listener which will receive updates.
   */
  @Override
  public void addLocationEngineListener(LocationEngineListener listener) {
    mLocationEngine.addLocationEngineListener(listener);
  }

  /**
   * Remove a location engine listener
   *
   * @param listener The listener to remove
   * @return true if removed successfully
   */
  @Override
  public boolean removeLocationEngineListener(LocationEngineListener listener) {
    // The result comes straight from the wrapped engine, so false means that engine did not remove
    // the listener.
    return mLocationEngine.removeLocationEngineListener(listener);
  }

  /**
   * Returns the last known location of the users device.
   *
   * @return the last known location of the user
   */
  @Override
  public Location getLastLocation() {
    return mLocationEngine.getLastLocation();
  }

  /**
   * Set the priority of request.
   *
   * @param priority the request priority
   */
  @Override
  public void setPriority(int priority) {
    mLocationEngine.setPriority(priority);
  }

  /**
   * Request the device location from the defined engine.
   */
  @Override
  public void requestLocationUpdates() {
    mLocationEngine.requestLocationUpdates();
  }
}
