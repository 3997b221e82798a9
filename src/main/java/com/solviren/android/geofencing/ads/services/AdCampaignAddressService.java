/*
 * Contract for refreshing a campaign's addresses from a query near a latitude/longitude.
 */
package com.solviren.android.geofencing.ads.services;

public interface AdCampaignAddressService {

    void updateAdCampaignAddresses(String id, String query, float lat, float lng);

}
