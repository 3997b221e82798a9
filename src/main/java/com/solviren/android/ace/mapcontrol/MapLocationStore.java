package com.solviren.android.ace.mapcontrol;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.R;

/**
 * Class used to store certain map location data in shared preferences for later use.
 */
public class MapLocationStore {
    private final SharedPreferences mSharedPreferences;
    private static MapLocationStore mInstance;

    private static final String MAP_LAST_ZOOM_LEVEL = "map_last_zoom_level";
    private static final String MAP_CENTER_LATITUDE = "map_center_latitude";
    private static final String MAP_CENTER_LONGITUDE = "map_center_longitude";
    private static final String MAP_MANAGER_SHARED_PREFERENCES_FILE_NAME_SUFFIX = "_mapmanagerPreferences";

    private float mDefaultZoomLevel;

    /**
     * This is a lazy singleton with no synchronization. The first context passed fixes which
     * preferences file is used and the default zoom.
     */
    public static MapLocationStore getInstance(Context context) {
        ParamUtil.validateParamNotNull(context);
        if (mInstance == null) {
            mInstance = new MapLocationStore(context);
        }
        return mInstance;
    }

    /**
     * Gets a map center LatLng from shared preferences.  Defaults to the Center of US
     * from GeoUtil if nothing is stored in Shared Preferences.
     * @return LatLng last stored center latlng for map.
     */
    public LatLng getCenterFromSharedPreferences() {
        // Latitude and longitude are read separately. Each one falls back to the US center on its
        // own, so a half-written pair gives a mixed point.
        LatLng defaultMapCenter = GeoUtil.GEOGRAPHIC_CENTER_OF_CONTIGUOUS_US;
        float lastMapLatitude = mSharedPreferences.getFloat(
                MapLocationStore.MAP_CENTER_LATITUDE,
                defaultMapCenter.getLatitude());
        float lastMapLongitude = mSharedPreferences.getFloat(
                MapLocationStore.MAP_CENTER_LONGITUDE,
                defaultMapCenter.getLongitude());
        return new LatLng(lastMapLatitude, lastMapLongitude);
    }

    /**
     * Gets a map Zoom Level from shared preferences.
     * If nothing is stored in shared preferences, it will return a default zoom level.
     * @return float last stored zoom level if found in Shared Preferences.
     *         or default zoom level from the default_map_fragment_zoom resource.
     */
    public float getZoomLevelFromSharedPreferences() {
        // If no zoom has been stored, this returns the integer resource default converted to
        // float.
        return mSharedPreferences.getFloat(MapLocationStore.MAP_LAST_ZOOM_LEVEL, mDefaultZoomLevel);
    }

    /**
    *  Stores the last map center and zoom level.
    *
    **/
    public void updateMapSharedPreferences(LatLng mapCenter, float mapZoom) {
        mSharedPreferences.edit().putFloat(
                MapLocationStore.MAP_CENTER_LATITUDE,
                mapCenter.getLatitude()).apply();
        mSharedPreferences.edit().putFloat(
                MapLocationStore.MAP_CENTER_LONGITUDE,
                mapCenter.getLongitude()).apply();
        mSharedPreferences.edit().putFloat(
                MapLocationStore.MAP_LAST_ZOOM_LEVEL,
                mapZoom).apply();
    }

    private MapLocationStore(Context context) {
        // The file name is the package name plus a suffix, so changing the suffix loses the stored
        // location.
        mSharedPreferences = context.getSharedPreferences(
                context.getPackageName() + MAP_MANAGER_SHARED_PREFERENCES_FILE_NAME_SUFFIX,
                Context.MODE_PRIVATE);
        mDefaultZoomLevel = (float) context.getResources().getInteger(R.integer.default_map_fragment_zoom);
    }
}
