package com.solviren.android.guidance;

import com.solviren.android.commoncore.model.LatLng;

/**
 * Callbacks for specific actions related to guidance.
 */
public interface GuidanceManagerCallbacks {

    /**
     * Called when there is a change to the congestion state based on the user's current position along the
     * route.
     */
    public void congestionStateChange(GuidanceManager.CongestionState congestionState);

    /**
     * Callback fired when the user has reached the end destination of the route.
     */
    public void endOfRouteDestinationReached(LatLng rawLocation, LatLng snappedLocation, LatLng destinationLocation, boolean stopReached, boolean waypointsReached);

}
