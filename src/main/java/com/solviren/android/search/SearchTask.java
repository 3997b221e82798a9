/*
 * Runs one SearchRequest over the network. networkCall builds a URL from the ConfigProvider's
 * endpoint and the three identifiers, adds the request's search type, its map bounds and an
 * optional hit cap, fetches JSON with HttpUtil and parses it into a SearchResponse. That result
 * goes to onSuccess, which attaches the optional category item and forwards it to the
 * SearchHandler, while onNetworkError reports a Volley NetworkError to the same handler. Without a
 * handler, both paths only log.
 */
package com.solviren.android.search;

import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.util.Cancelable;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.android.volley.NetworkError;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.network.NetworkRequestType;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * A handler that asynchronously executes a search request and handles the response.
 */
public class SearchTask extends NetworkRequest implements Cancelable {

    /**
     * Defines the data needed in order to initiate a search
     */
    public interface ConfigProvider {

        public String getAppVersion();

        public String getClientId();

        public String getDeviceId();

        /**
         * networkCall passes this endpoint, together with the client id, device id and app
         * version, into the LocationSearchUrlBuilder constructor.
         */
        public String getSearchUrl();

    }

    /**
     * Builder pattern for construction of a <code>SearchTask</code> object
     */
    public static class Builder {

        private CategoryItem mCategoryItem;

        private final ConfigProvider mConfigProvider;

        private SearchHandler mHandler;

        /**
         * Boxed so that null can mean "not set"; in that case networkCall adds no hit count to the
         * URL.
         */
        private Integer mMaxHits;

        private final SearchRequest mSearchRequest;

        /**
         * Neither argument is checked, and a null request or provider makes networkCall return
         * null from its first try block.
         */
        public Builder(SearchRequest searchRequest, ConfigProvider configProvider) {
            mSearchRequest = searchRequest;
            mConfigProvider = configProvider;
        }

        public SearchTask build() {
            return new SearchTask(mSearchRequest, mConfigProvider, mMaxHits, mCategoryItem, mHandler);
        }

        public Builder categoryItem(CategoryItem categoryItem) {
            mCategoryItem = categoryItem;
            return this;
        }

        public Builder handler(SearchHandler handler) {
            mHandler = handler;
            return this;
        }

        public Builder maxHits(int maxHits) {
            // Rejects zero and negative counts before storing.
            ParamUtil.validateParamTrue(maxHits > 0);
            mMaxHits = maxHits;
            return this;
        }

    }

    private final CategoryItem mCategoryItem;
    private final ConfigProvider mConfigProvider;
    private final SearchHandler mHandler;
    private String mInput;
    private final Integer mMaxHits;
    private LatLng mUpdatedQueryLocation;
    private final SearchRequest mSearchRequest;
    private int mZoomLevel;

    SearchTask(SearchRequest request, ConfigProvider configProvider, Integer maxHits, CategoryItem categoryItem, SearchHandler handler) {
        mSearchRequest = request;
        mConfigProvider = configProvider;
        mMaxHits = maxHits;
        mCategoryItem = categoryItem;
        mHandler = handler;
    }

    @Override
    public void cancel() {
        super.cancel(true);
    }

    @Override
    public NetworkRequest clone() {
        return null;
    }

    public CategoryItem getCategoryItem() {
        return mCategoryItem;
    }

    public LatLng getQueryLocation() {
        return mUpdatedQueryLocation;
    }

    @Override
    public NetworkRequestType getType() {
        return NetworkRequestType.MODAL;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    @Override
    protected SearchResponse networkCall() {

        SearchRequest request  = mSearchRequest;
        SearchResponse response = null;

        // Build the url
        LocationSearchUrlBuilder urlBuilder;
        // Any exception while creating the URL builder or setting its type ends the call with
        // null, and unlike the parse failure below it is not logged.
        try {
            urlBuilder = new LocationSearchUrlBuilder(mConfigProvider.getSearchUrl(), null, mConfigProvider.getClientId(),
                    mConfigProvider.getDeviceId(), mConfigProvider.getAppVersion());
            urlBuilder.setSearchType(request.searchType());
        } catch (Exception e) {
            return null;
        }

        // Only MAP adds the "force" clip value; every other type, including the builder default
        // LOCATION, adds nothing here.
        switch (request.searchType()) {
            case MAP:   urlBuilder.setClip("force");
                break;
        }

        if (request.mapBounds() != null) {
            // The leading "" forces string concatenation instead of numeric addition. Corners go
            // in the order maxLat,minLng,minLat,maxLng, so latitudes 10 to 20 and longitudes 30 to
            // 40 yield the values 20,30,10,40 in that order.
            urlBuilder.setMapSearchArea("" + request.mapBounds().getMaxLat() + "," + request.mapBounds().getMinLng() + "," +
                request.mapBounds().getMinLat() + "," + request.mapBounds().getMaxLng());
        }

        if (mMaxHits != null) {
            urlBuilder.setHits(mMaxHits);
        }

        // The query text is supplied only here, after all other parameters are set.
        String url = urlBuilder.toString(request.query());

        L.d("Sending Search URL: " + url);

        // HTTP and parse failures are both logged and turned into a null return, so they do not go
        // through onNetworkError from this method.
        try {

            String json = HttpUtil.execute(url);

            // The parser reads the JSON only; the live SearchParser takes no exact-match flag.
            SearchParser parser = new SearchParser();
            parser.parseJson(json);
            response = parser.getResult();

        } catch (Exception e) {
             L.e("Unable to parse search result.", e);
             return null;
        }

        return response;
    }

    @Override
    public void onNetworkError() {
        if ( mHandler != null ) {
            // The handler gets a new, empty NetworkError, so it learns only that the request
            // failed.
            mHandler.handleNetworkError(new NetworkError());
        } else {
            L.d("no error handlers have been added to this task");
        }
    }

    @Override
    public void onSuccess(Object result) {
        if ( mHandler != null ) {
            // A null result, as networkCall returns on any failure, never reaches the handler and
            // is only logged.
            if (result != null) {
                Object castValue = result;
                SearchResponse r = (SearchResponse)castValue;
                // Only applied when a category item was given to the Builder, so the response
                // otherwise keeps whatever the parser set.
                if (mCategoryItem != null){
                    r.setCategoryItem(mCategoryItem);
                }
                mHandler.handleSearchResponse(r);
            } else {
                L.d("NULL SearchResponse: " + mInput);
            }
        } else {
            L.d("no SearchHandlers have been added to this task");
        }
    }

}
