/*
 * Saves the map's last center and zoom level in a per-app SharedPreferences file and reads them
 * back, with fallbacks. A single lazily created instance holds the preferences handle. When
 * nothing is stored, the getters fall back to the geographic center of the contiguous US and to a
 * zoom level taken from resources. updateMapSharedPreferences overwrites all three stored values.
 */
package com.solviren.android.ace;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;

public class MapLocationStore {
    private static final String MAP_CENTER_LATITUDE = "map_center_latitude";
    private static final String MAP_CENTER_LONGITUDE = "map_center_longitude";
    private static final String MAP_LAST_ZOOM_LEVEL = "map_last_zoom_level";

    private final SharedPreferences mSharedPreferences;
    /**
     * The file name is the package name plus this suffix, so package "com.example" uses the file
     * "com.example_mapmanagerPreferences".
     */
    private static final String MAP_MANAGER_SHARED_PREFERENCES_FILE_NAME_SUFFIX = "_mapmanagerPreferences";
    private float mDefaultZoomLevel;

    private static MapLocationStore mInstance;

    private MapLocationStore(final Context context) {
        mSharedPreferences =
                context.getSharedPreferences(context.getPackageName() + MAP_MANAGER_SHARED_PREFERENCES_FILE_NAME_SUFFIX,
                        Context.MODE_PRIVATE);
        // The integer resource is widened to float and is used only when no zoom level has been
        // stored.
        mDefaultZoomLevel = context.getResources().getInteger(R.integer.default_map_fragment_zoom);
    }

    public static MapLocationStore getInstance(final Context context) {
        ParamUtil.validateParamNotNull(context);
        // Only the context from the first call builds the instance; later calls check their
        // context for null but otherwise ignore it.
        if (mInstance == null) {
            mInstance = new MapLocationStore(context);
        }
        return mInstance;
    }

    public LatLng getCenterFromSharedPreferences() {
        // Latitude and longitude fall back independently, so a file holding only one of the keys
        // yields a center mixed from stored and default values.
        final float centerLat =
                mSharedPreferences.getFloat(MAP_CENTER_LATITUDE,
                        GeoUtil.GEOGRAPHIC_CENTER_OF_CONTIGUOUS_US.getLatitude());
        final float centerLng =
                mSharedPreferences.getFloat(MAP_CENTER_LONGITUDE,
                        GeoUtil.GEOGRAPHIC_CENTER_OF_CONTIGUOUS_US.getLongitude());
        return new LatLng(centerLat, centerLng);
    }

    public float getZoomLevelFromSharedPreferences() {
        return mSharedPreferences.getFloat(MAP_LAST_ZOOM_LEVEL, mDefaultZoomLevel);
    }

    public void updateMapSharedPreferences(LatLng center, float zoomLevel) {
        // Each value is written through its own editor and applied asynchronously; a null center
        // throws before anything is written.
        mSharedPreferences.edit().putFloat(MAP_CENTER_LATITUDE, center.getLatitude()).apply();
        mSharedPreferences.edit().putFloat(MAP_CENTER_LONGITUDE, center.getLongitude()).apply();
        mSharedPreferences.edit().putFloat(MAP_LAST_ZOOM_LEVEL, zoomLevel).apply();
    }
}
