package com.solviren.android.geofencing.ads;

import com.solviren.android.common.model.Address;

import java.util.List;

/**
 * Informs interested parties about changes to ad locations.
 */
public interface AdLocationBroadcaster {

    /**
     * Broadcast the ad locations for a particular campaign
     * @param campaignId The id associated with the campaignId returning these ads
     * @param addresses The result containing updated addresses
     */
    void broadcastUpdate(String campaignId, List<Address> addresses);

    /**
     * Broadcast that no addresses exist for the particular campaign.
     * @param campaignId The campaign id
     */
    void broadcastClear(String campaignId);

}
