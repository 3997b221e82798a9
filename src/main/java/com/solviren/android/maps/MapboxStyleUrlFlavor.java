/*
 * Two flavors, each carrying the key string it is looked up by.
 */
package com.solviren.android.maps;

public enum MapboxStyleUrlFlavor {
    MAPBOX_RELEASE_URLS_KEY("RELEASE"),
    MAPBOX_DEBUG_URLS_KEY("DEBUG");

    private String mFlavourKey;

    MapboxStyleUrlFlavor(String flavorKey) {
        mFlavourKey = flavorKey;
    }

    public String getFlavorKey() {
        return mFlavourKey;
    }

    /**
     * Only an exact, case-sensitive "DEBUG" gives the debug flavor; "debug" or any other string
     * gives release, and a null key throws.
     */
    public static MapboxStyleUrlFlavor getFlavour(String flavorKey) {
        return flavorKey.equals(MapboxStyleUrlFlavor.MAPBOX_DEBUG_URLS_KEY.getFlavorKey()) ? MapboxStyleUrlFlavor.MAPBOX_DEBUG_URLS_KEY : MapboxStyleUrlFlavor.MAPBOX_RELEASE_URLS_KEY;
    }
}
