/*
 * Map marker for an advertisement campaign. It keeps the campaign next to the address it inherits,
 * takes its image from the campaign's banner content for the screen density, and always asks for a
 * details link.
 */
package com.solviren.android.ace.geofencing.ads;

import android.content.res.Resources;

import com.solviren.android.ace.search.AddressMarker;
import com.solviren.android.common.model.Address;
import com.solviren.android.geofencing.ads.AdvertisementCampaign;

public class AdMarker extends AddressMarker {

    private AdvertisementCampaign mAdvertisementCampaign;

    public AdMarker(Address address, AdvertisementCampaign adCampaign) {
        super(address);
        mAdvertisementCampaign = adCampaign;
    }

    public AdvertisementCampaign getAdvertisementCampaign() {
        return mAdvertisementCampaign;
    }

    @Override
    public String getImageUrl(Resources resources) {
        // densityDpi comes from the Resources passed in, so the banner that is picked depends on
        // the current device's display density.
        return mAdvertisementCampaign.getBannerContentForDensity(resources.getDisplayMetrics().densityDpi);
    }

    @Override
    public boolean showDetailsLink() {
        return true;
    }
}
