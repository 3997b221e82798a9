package com.solviren.android.ace.ads.click2call;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;

/**
 * This class is used by {@link com.solviren.android.ace.ads.click2call.ClickToCallAdClient} to retrieve ad information
 * based on the set of data given.
 *
 */
class ClickToCallAdInfo {

    private final Collection<String> mTerms;
    private final Collection<String> mCategories;
    private final LatLngExtent mVisibleArea;
    private final int mNumResults;
    private final String mClientId;

    /**
     * Every reference argument must be non-null and numResults must be above zero; the collections
     * are stored as given, so later changes by the caller show up in requests.
     */
    public ClickToCallAdInfo(Collection<String> terms, Collection<String> categories, LatLngExtent visibleArea, int numResults, String adClientId) {
        ParamUtil.validateParamsNotNull(terms, categories, visibleArea, adClientId);
        ParamUtil.validateParamTrue(numResults > 0);
        mTerms = terms;
        mCategories = categories;
        mVisibleArea = visibleArea;
        mNumResults = numResults;
        mClientId = adClientId;
    }

    /**
     * Get the category criteria for this ad info request.
     * @return possibly empty, but never <code>null</code> list of categories criteria.
     */
    public Collection<String> getCategories() {
        return mCategories;
    }

    /**
     * Get the client id.
     * @return expected non-<code>null</code>, but possibly empty or blank String.
     */
    public String getClientId() {
        return mClientId;
    }

    /**
     * Get the number of ad results requested.
     * @return an int value greater than 0.
     */
    public int getNumResults() {
        return mNumResults;
    }

    /**
     * Get the search terms for this ad info request.
     * @return possibly empty, but never <code>null</code> list of search terms.
     */
    public Collection<String> getTerms() {
        return mTerms;
    }

    /**
     * Get the bounding box criteria for this ad info request.
     * @return expected non-<code>null</code> object.
     */
    public LatLngExtent getVisibleArea() {
        return mVisibleArea;
    }

}
