package com.solviren.android.ace.ads;

import com.solviren.android.commoncore.model.LatLngExtent;

import java.util.Collection;

/**
 * Classes implementing this interface receive notifications that can be used by
 * a registered {@link com.solviren.android.ace.ads.AdsService} to update the search terms and map area used for queries
 * for displaying ads.
 */
public interface AdsServiceEvents {

    /**
     * The <code>onAdCategoriesChange</code> is used to notify recipient classes
     * that the user changed the given category types.
     *
     * @param categories an expected non-<code>null</code> Collection of categories
     *                   changed.
     */
    void onAdCategoriesChange(Collection<String> categories);

    /**
     * The <code>onAdTermsChange</code> is used to notify recipient classes
     * that the user changed the terms for which ads are currently relevant to.
     *
     * @param terms an expected non-<code>null</code> Collection of terms
     *              changed.
     */
    void onAdTermsChange(Collection<String> terms);

    /**
     * The <code>onMapAreaChanged</code> is used to notify recipient listeners
     * of the new area the user is viewing on the map.
     *
     * @param extent an expected non-<code>null</code> object representing the new
     *               LatLngExtent.
     */
    void onMapAreaChanged(LatLngExtent extent);

    /**
     * The <code>onPause</code> is used to notify recipient listeners when the
     * activity this service is bound to has been paused by the operating system.
     */
    void onPause();

    /**
     * The <code>onResume</code> is used to notify receipient listeners when the
     * activity this service is bound to has been resumed by the operating
     * system.
     */
    void onResume();

}
