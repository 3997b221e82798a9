package com.solviren.android.search;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * A data object that represents a single search query. This search can
 * be based on the user's location, the map's center (if map-based search),
 * or no location at all.
 */
public class SearchRequest {

    /**
     * Builder pattern for consruction of a <code>SearchRequest</code> object.
     */
    public static class Builder {

        LatLngExtent mMapBounds;

        String mQuery;

        SearchType mSearchType;

        boolean mExactMatch;

        /**
         * The query must not be blank. A new builder defaults to a LOCATION search with exact
         * matching and no map bounds.
         */
        public Builder(String query) {
            ParamUtil.validateParamNotBlank(query);
            mQuery = query;
            mSearchType = SearchType.LOCATION;
            mExactMatch = true;

        }

        public SearchRequest build() {
            return new SearchRequest(this);
        }

        public Builder exactMatch(boolean exactMatch) {
            mExactMatch = exactMatch;
            return this;
        }

        public Builder mapBounds(LatLngExtent mapBounds) {
            mMapBounds = mapBounds;
            return this;
        }

        /**
         * Null is rejected, so a built request always has a search type.
         */
        public Builder searchType(SearchType searchType) {
            ParamUtil.validateParamNotNull(searchType);
            mSearchType = searchType;
            return this;
        }

    }

    private final boolean mExactMatch;
    private final LatLngExtent mMapBounds;
    private final String mQuery;
    private final SearchType mSearchType;

    /**
     * The builder's values are copied here, so later setter calls on the builder do not change
     * this request.
     */
    SearchRequest(Builder builder) {
        mQuery = builder.mQuery;
        mSearchType = builder.mSearchType;
        mMapBounds = builder.mMapBounds;
        mExactMatch = builder.mExactMatch;
    }

    public boolean isExactMatch() {
        return mExactMatch;
    }

    /**
     * Null when no bounds were set on the builder.
     */
    public LatLngExtent mapBounds() {
        return mMapBounds;
    }

    public String query() {
        return mQuery;
    }

    public SearchType searchType() {
        return mSearchType;
    }

}
