package com.solviren.android.ace.ads;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is responsible for registering {@link com.solviren.android.ace.ads.AdsService}'s that can be used to
 * fetch and process ads. Client classes will delegate most lifecycle events to this `implementation of
 * {@link com.solviren.android.ace.ads.AdsServiceEvents}, which in turn send all these events to all registered
 * services.
 */
public class AdsServiceHolder implements AdsServiceEvents {

    /**
     * Keyed by the registration key; registering a second service under the same key replaces the
     * first, so each key maps to at most one service.
     */
    private final Map<String, AdsService<?>> mAdsServices;

    public AdsServiceHolder() {
        mAdsServices = new HashMap<String, AdsService<?>>();
    }

    /**
     * Get the {@link com.solviren.android.ace.ads.AdsService} registered with this holder for the provided
     * unique key.
     *
     * @param key unique key identifying an AdsService.
     *
     * @return expected non-<code>null</code> AdsService instance.
     *
     * @throws IllegalStateException if no ads service registered with the key
     *                               parameter.
     */
    @SuppressWarnings("unchecked")
    public <A extends AdsService<?>> A getAdsService(String key) {
        ParamUtil.validateParamNotBlank(key);
        // Checked with containsKey rather than a null result, because registerService rejects null
        // services and a missing key must fail loudly instead of returning null.
        if (!mAdsServices.containsKey(key))
            throw new IllegalStateException("no service registered for " + key);
        // Unchecked cast: the caller's type argument is not verified here, so asking for the wrong
        // service type fails with a ClassCastException at the call site, not in this method.
        return (A) mAdsServices.get(key);
    }

    /**
     * The <code>onAdCategoriesChange</code> is used to notify recipient classes
     * that the user changed the given category types.
     *
     * @param categories an expected non-<code>null</code> Collection of categories
     *                   changed.
     */
    @Override
    public void onAdCategoriesChange(Collection<String> categories) {
        // Fans the event out to every registered service; HashMap iteration order is unspecified,
        // so no service may rely on being notified before another.
        for (AdsService<?> adsService : mAdsServices.values())
            adsService.onAdCategoriesChange(categories);
    }

    /**
     * The <code>onAdTermsChange</code> is used to notify recipient classes
     * that the user changed the terms for which ads are currently relevant to.
     *
     * @param terms an expected non-<code>null</code> Collection of terms
     *              changed.
     */
    @Override
    public void onAdTermsChange(Collection<String> terms) {
        for (AdsService<?> adsService : mAdsServices.values())
            adsService.onAdTermsChange(terms);
    }

    /**
     * The <code>onMapAreaChanged</code> is used to notify recipient listeners
     * of the new area the user is viewing on the map.
     *
     * @param extent an expected non-<code>null</code> object representing the new
     *               LatLngExtent.
     */
    @Override
    public void onMapAreaChanged(LatLngExtent extent) {
        for (AdsService<?> adsService : mAdsServices.values())
            adsService.onMapAreaChanged(extent);
    }

    /**
     * The <code>onPause</code> is used to notify recipient listeners when the
     * activity this service is bound to has been paused by the operating system.
     */
    @Override
    public void onPause() {
        for (AdsService<?> adsService : mAdsServices.values())
            adsService.onPause();
    }

    /**
     * The <code>onResume</code> is used to notify receipient listeners when the
     * activity this service is bound to has been resumed by the operating
     * system.
     */
    @Override
    public void onResume() {
        for (AdsService<?> adsService : mAdsServices.values())
            adsService.onResume();
    }

    /**
     * Registers or replaces the service for the key; blank keys and null services are rejected,
     * which keeps lookups in getAdsService null-free.
     */
    public void registerService(String key, AdsService<?> service) {
        ParamUtil.validateParamNotBlank(key);
        ParamUtil.validateParamNotNull(service);
        mAdsServices.put(key, service);
    }

}
