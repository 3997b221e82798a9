/*
 * Reports whether a name starts with the layer_ad prefix; null yields false.
 */
package com.solviren.android.geofencing.ads;

public final class AdUtil {

    private AdUtil() {}

    public static boolean isAdvertisementCampaignMarker(String name) {
        return name != null && name.startsWith("layer_ad");
    }

}
