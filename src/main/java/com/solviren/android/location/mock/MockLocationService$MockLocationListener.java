package com.solviren.android.location.mock;

/**
 * This listener is triggered on different actions fired by
 * the location service
 * 
 */
public interface MockLocationService$MockLocationListener {

  
  /**
   * Triggered when the following mode changes
   * @param isFollowing
   */
  public void onFollowingChanged(boolean isFollowing);
  
  /**
   * Triggered when the current location change
   * @param isEnabled
   */
  public void onCurrentLocationEnabledChange(boolean isEnabled);
  
}
