/*
 * Process-wide holder for the chosen default map provider and a cache of configs per provider. The
 * single instance comes from a lazy holder class and is built on the first getInstance call. The
 * default-provider methods pass the current default to the matching per-provider methods, so
 * changing the default changes what they look up. setMapProviderConfig stores a config at most
 * once per provider and then calls the notification step.
 */
package com.solviren.android.vectorsdk;

import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfigCache;

public final class VectorSdk {

    private final MapProviderConfigCache mMapProviderConfigCache;
    private DefaultMapProvider mDefaultMapProvider;


    /**
     * Package-private, so outside code reaches the instance through getInstance; TOM_TOM is the
     * default until setDefaultMapProvider changes it.
     */
    VectorSdk() {
        this.mMapProviderConfigCache = new MapProviderConfigCache();
        this.mDefaultMapProvider = DefaultMapProvider.TOM_TOM;
    }

    /**
     * Creates and returns single instance of this class.
     * @return Single instance of VectorSdk.
     */
    public static VectorSdk getInstance() {
        // The JVM initializes LazyHolder on first access to INSTANCE, so the constructor runs
        // once, even if several threads call this at the same time.
        return LazyHolder.INSTANCE;
    }


    public final DefaultMapProvider getDefaultMapProvider() {
        return mDefaultMapProvider;
    }


    public final MapProviderConfig getDefaultMapProviderConfig() {
        return getMapProviderConfig(mDefaultMapProvider);
    }

    public final  MapProviderConfig getMapProviderConfig(final MapProvider mapProvider) {
        return mMapProviderConfigCache.getConfig(mapProvider);
    }

    public final boolean isDefaultMapProviderConfigAvailable() {
        return isMapProviderConfigAvailable(mDefaultMapProvider);
    }

    public final boolean isMapProviderConfigAvailable(final MapProvider mapProvider) {
        return mMapProviderConfigCache.isConfigAvailable(mapProvider);
    }


    public final void setDefaultMapProvider(final DefaultMapProvider defaultMapProvider) {
        // Only the selection changes; cached configs stay, and the default-provider getters then
        // look up the new provider.
        mDefaultMapProvider = defaultMapProvider;
    }


    public final void setMapProviderConfig(final DefaultMapProvider mapProvider, final MapProviderConfig mapProviderConfig) {
        // The first non-null config for a provider wins. A null config, or a provider that already
        // has one, makes the call a no-op, and notification happens only when something was
        // stored.
        if (mapProviderConfig != null && !mMapProviderConfigCache.isConfigAvailable(mapProvider)) {
            mMapProviderConfigCache.setConfig(mapProvider, mapProviderConfig);
            notifyMapProviderConfigAvailableCallbacks(mapProvider);
        }
    }


    private void notifyMapProviderConfigAvailableCallbacks(final MapProvider mapProvider) {

    }


    private static class LazyHolder {
        static final VectorSdk INSTANCE = new VectorSdk();
    }
}
