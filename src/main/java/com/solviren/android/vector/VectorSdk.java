/*
 * Process-wide single instance that holds the location service, the chosen default map provider
 * and a cache of map provider configs. The instance is made on the first call to get() through a
 * holder class, which JVM class initialization makes lazy and thread-safe. getLocationService
 * returns null until initLocationService has run.
 */
package com.solviren.android.vector;

import android.content.Context;

import com.solviren.android.location.service.LocationService;
import com.solviren.android.location.service.LocationServiceSelector;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.model.mapprovider.MapProviderConfig;
import com.solviren.android.vector.model.mapprovider.MapProviderConfigCache;

public final class VectorSdk {

    public static VectorSdk get() {
        return LazyHolder.INSTANCE;
    }

    private LocationService mLocationService;
    private DefaultMapProvider mDefaultMapProvider = DefaultMapProvider.TOM_TOM;
    private final MapProviderConfigCache mMapProviderConfigCache = new MapProviderConfigCache();


    // Explicitly declared, so it's not public
    VectorSdk() {
    }

    public DefaultMapProvider getDefaultMapProvider() {
        return mDefaultMapProvider;
    }

    /**
     * Looks up the config for whichever provider is default at call time, so changing the default
     * changes what this returns.
     */
    public MapProviderConfig getDefaultMapProviderConfig() {
        return getMapProviderConfig(mDefaultMapProvider);
    }

    public LocationService getLocationService() {
        return mLocationService;
    }

    public MapProviderConfig getMapProviderConfig(MapProvider mapProvider) {
        return mMapProviderConfigCache.getConfig(mapProvider);
    }

    /**
     * Only builds the service through the selector; each call replaces the earlier instance.
     */
    public void initLocationService(Context context) {
        // Create LocationService immediately, but don't start it
        mLocationService = LocationServiceSelector.getLocationService(context);
    }

    public boolean isDefaultMapProviderConfigAvailable() {
        return isMapProviderConfigAvailable(mDefaultMapProvider);
    }

    public boolean isMapProviderConfigAvailable(MapProvider mapProvider) {
        return mMapProviderConfigCache.isConfigAvailable(mapProvider);
    }

    public void setDefaultMapProvider(DefaultMapProvider newDefaultMapProvider) {
        mDefaultMapProvider = newDefaultMapProvider;
    }

    /**
     * A config is stored only when it is non-null and none is cached yet for that provider, so the
     * first config wins and later ones are ignored; the callbacks run only on that first store.
     */
    public void setMapProviderConfig(DefaultMapProvider mapProvider, MapProviderConfig mapProviderConfig) {
        if (mapProviderConfig != null && !mMapProviderConfigCache.isConfigAvailable(mapProvider)) {
            mMapProviderConfigCache.setConfig(mapProvider, mapProviderConfig);
            notifyMapProviderConfigAvailableCallbacks(mapProvider);
        }
    }

    private void notifyMapProviderConfigAvailableCallbacks(MapProvider mapProvider) {
    }

    /**
     * The nested class is not loaded until get() reads INSTANCE, which defers creating the
     * instance until first use.
     */
    private static class LazyHolder {
        static final VectorSdk INSTANCE = new VectorSdk();

        private LazyHolder() {
        }
    }
}
