/*
 * Forwards each map-move callback to the traffic manager, refreshing incidents and cameras only
 * when their flags are set, and refreshing flow on every move for the new extent.
 */
package com.solviren.android.ace;

import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.mapquest3d.MapTracker$MapTrackerHandler;

class ACETrafficManager$1
  implements MapTracker$MapTrackerHandler
{
  final ACETrafficManager trafficManager;

  ACETrafficManager$1(ACETrafficManager manager)
  {
    this.trafficManager = manager;
  }

  public void moved(LatLngExtent extent)
  {
    if (this.trafficManager.showIncidents)
      this.trafficManager.refreshIncidents(extent);
    if (this.trafficManager.showCameras)
      this.trafficManager.refreshCameras(extent);
    this.trafficManager.refreshFlow(extent);
  }
}
