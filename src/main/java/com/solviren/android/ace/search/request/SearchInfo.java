/*
 * Describes one search, built through Builder. Builder requires a non-blank query and a non-null
 * type, and accepts optional map bounds and a positive hit limit.
 */
package com.solviren.android.ace.search.request;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

public class SearchInfo {

    private final LatLngExtent mMapBounds;

    /**
     * Null means no hit limit was set; setMaxHits only ever stores values above zero.
     */
    private Integer mMaxHits;

    private final String mQuery;

    private final SearchType mSearchType;

    private SearchInfo(final Builder builder) {
        mQuery = builder.mQuery;
        mSearchType = builder.mSearchType;
        // Builds a new LatLngExtent from the builder's bounds instead of keeping the builder's
        // reference.
        mMapBounds = builder.mMapBounds != null ? new LatLngExtent(builder.mMapBounds) : null;
        mMaxHits = builder.mMaxHits;
    }

    public LatLngExtent getMapBounds() {
        return mMapBounds;
    }

    public Integer getMaxHits() {
        return mMaxHits;
    }

    public String getQuery() {
        return mQuery;
    }

    public SearchType getSearchType() {
        return mSearchType;
    }

    public static class Builder {

        private LatLngExtent mMapBounds;

        private Integer mMaxHits;

        private final String mQuery;

        private final SearchType mSearchType;

        public Builder(final String query, final SearchType searchType) {
            ParamUtil.validateParamNotNull(searchType);
            ParamUtil.validateParamNotBlank(query);

            mQuery = query;
            mSearchType = searchType;
        }

        public SearchInfo build() {
            return new SearchInfo(this);
        }

        public SearchInfo.Builder setMapBounds(final LatLngExtent mapBounds) {
            mMapBounds = mapBounds;
            return this;
        }

        public SearchInfo.Builder setMaxHits(final int maxHits) {
            // Rejects zero or negative limits: 0 fails the check, while 1 is stored.
            ParamUtil.validateParamTrue(maxHits > 0);
            mMaxHits = maxHits;
            return this;
        }

    }

}
