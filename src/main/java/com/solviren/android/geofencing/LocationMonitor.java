/*
 * Location listener that drives CampaignManager. On each update it converts the location and
 * starts a campaign reload at most once per six hours. It then prunes expired campaigns and
 * forwards the location to the campaigns. It reads the manager's fields directly and keeps the
 * latest converted location for it.
 */
package com.solviren.android.geofencing;

import android.location.Location;

import com.solviren.android.common.util.LocationConverter;
import com.solviren.android.location.LocationListener;

class LocationMonitor implements LocationListener {

  private static final long MILLISECONDS_PER_HOUR = 3600 * 1000;
  final CampaignManager manager;
  private Location mCurrentLocation;
  /**
   * Zero means no load has started yet; the first call is passed to loadCampaigns as the initial
   * load.
   */
  private long mNextCampaignLoadTime;

  LocationMonitor(final CampaignManager cm) {
    manager = cm;
    mNextCampaignLoadTime = 0;
  }

  public Location getCurrentLocation() {
    return mCurrentLocation;
  }

  @Override
  public void onGpsSignalAcquisition() {
    // no op
  }

  @Override
  public void onGpsSignalLoss() {
    // no op
  }

  /**
   * 1. Loads the current campaigns using the given location if needed.
   * 2. Removes the expired campaigns.
   * 3. Sends location to all campaigns
   */
  @Override
  public void onLocationChange(com.solviren.android.commoncore.model.Location location) {
    mCurrentLocation = LocationConverter.convert(location);
    long now = System.currentTimeMillis();
    if (now > mNextCampaignLoadTime) {
      // For a first update at time T, 0 < T, so it loads with initialLoad true. The next load is
      // due at T + 21,600,000 ms, set at once even though the load runs on its own thread and may
      // fail.
      manager.loadCampaigns(mCurrentLocation, mNextCampaignLoadTime == 0);
      mNextCampaignLoadTime = now + 6 * MILLISECONDS_PER_HOUR;
    }
    if (now > manager.mFirstExpiryTime) {
        manager.removeExpiredCampaigns();
    }
    // Trace campaigns get updates only while tracing is enabled; ad campaigns get every update.
    if (manager.mTraceEnabled) {
      for (Campaign campaign : manager.mTraceCampaigns) {
        campaign.updateLocation(mCurrentLocation);
      }
    }

    for (Campaign adCampaign : manager.mAdvertisementCampaigns) {
      adCampaign.updateLocation(mCurrentLocation);
    }
  }
}
