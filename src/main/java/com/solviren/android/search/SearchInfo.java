/*
 * Describes one search: a query, a search type, optional map bounds and an optional hit limit.
 * SearchPerformer reads these when building the request URL. The Builder checks at construction
 * that the type is non-null and the query non-blank, and setMaxHits rejects values below 1.
 * build() copies its state into a new instance.
 */
package com.solviren.android.search;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

public class SearchInfo {

    private final String mQuery;
    private final SearchType mSearchType;
    private final LatLngExtent mMapBounds;
    /**
     * Null means no limit was given, and the URL then uses LocationSearchUrlBuilder's default of
     * 10.
     */
    private Integer mMaxHits;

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

    private SearchInfo(Builder builder) {
        mQuery = builder.mQuery;
        mSearchType = builder.mSearchType;
        // Wraps the builder's extent in a new LatLngExtent instead of sharing the same reference;
        // null bounds stay null.
        mMapBounds = builder.mMapBounds != null ? new LatLngExtent(builder.mMapBounds) : null;
        mMaxHits = builder.mMaxHits;
    }

    public static class Builder {

        private final String mQuery;
        private final SearchType mSearchType;
        private LatLngExtent mMapBounds;
        private Integer mMaxHits;

        public Builder(String query, SearchType searchType) {
            ParamUtil.validateParamNotNull(searchType);
            ParamUtil.validateParamNotBlank(query);

            mQuery = query;
            mSearchType = searchType;
        }

        public SearchInfo build() {
            return new SearchInfo(this);
        }

        public Builder setMapBounds(LatLngExtent mapBounds) {
            mMapBounds = mapBounds;
            return this;
        }

        public Builder setMaxHits(int maxHits) {
            // Rejects 0 and negative values through ParamUtil, so a stored limit is always at
            // least 1.
            ParamUtil.validateParamTrue(maxHits > 0);

            mMaxHits = maxHits;
            return this;
        }
    }
}
