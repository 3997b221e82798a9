/*
 * Holds the inputs for one ad request: search terms, categories, the visible map area, the number
 * of ads wanted and a client id. ClickToCallAdClient.newRequest reads these to build the query
 * string.
 */
package com.solviren.android.ace.ads;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;

class ClickToCallAdInfo {

    private final Collection<String> mTerms;

    private final Collection<String> mCategories;

    private final LatLngExtent mVisibleArea;

    private final int mNumResults;

    private final String mClientId;

    public ClickToCallAdInfo(final Collection<String> terms, final Collection<String> categories,
                             final LatLngExtent visibleArea, final int numResults, final String clientId) {
        // Every reference must be non-null and numResults must be at least 1. The collections are
        // stored by reference, so later changes by the caller show through the getters.
        ParamUtil.validateParamsNotNull(terms, categories, visibleArea, clientId);
        ParamUtil.validateParamTrue(numResults > 0);
        mTerms = terms;
        mCategories = categories;
        mVisibleArea = visibleArea;
        mNumResults = numResults;
        mClientId = clientId;
    }

    public Collection<String> getCategories() {
        return mCategories;
    }

    public String getClientId() {
        return mClientId;
    }

    public int getNumResults() {
        return mNumResults;
    }

    public Collection<String> getTerms() {
        return mTerms;
    }

    public LatLngExtent getVisibleArea() {
        return mVisibleArea;
    }
}
