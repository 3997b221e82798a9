/*
 * Turns a SearchInfo into a search-ahead GET URI and sends it through a CancelSafeClientWrapper
 * around one SearchAheadClient. Results go to the caller's Volley listeners. The endpoint, device
 * id and API key come from a ConfigProvider that is read on every request, so each call uses
 * whatever values the provider returns at that moment. The same wrapper instance serves both
 * makeSearchAheadRequest and cancelSearchAheadRequest, so a cancel acts on the wrapper that
 * earlier requests went through.
 */
package com.solviren.android.ace.search;

import android.net.Uri;

import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.common.search.SearchAheadResponse;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.search.SearchInfo;

public class SearchAheadPerformer {

    private final CancelSafeClientWrapper<SearchAheadClient.SearchAheadRequestInfo, SearchAheadResponse, SearchAheadClient> mCancelSafeClientWrapper;

    private final ConfigProvider mConfigProvider;

    public SearchAheadPerformer(ConfigProvider configProvider) {
        // The provider is kept as given, and its getters are called again for each request instead
        // of being read once here.
        mConfigProvider = configProvider;
        SearchAheadClient client = new SearchAheadClient();
        mCancelSafeClientWrapper =
                new CancelSafeClientWrapper<SearchAheadClient.SearchAheadRequestInfo, SearchAheadResponse, SearchAheadClient>(client);
    }

    /**
     * Query parameters are added in a fixed order. The query text is also carried in requestInfo
     * beside the API key, and limit is the decimal form of getMaxHits, e.g. 10 gives "10".
     */
    public void makeSearchAheadRequest(SearchInfo searchInfo,
                                       Response.Listener<SearchAheadResponse> successListener,
                                       Response.ErrorListener errorListener) {

        // build the request
        Uri.Builder uriBuilder = new Uri.Builder()
                .encodedPath(mConfigProvider.getSearchAheadUrl())
                .appendQueryParameter("query", searchInfo.getQuery())
                .appendQueryParameter("strategy", "rankedCollection")
                .appendQueryParameter("mobileDeviceID", mConfigProvider.getDeviceId())
                .appendQueryParameter("limit", Integer.toString(searchInfo.getMaxHits()));

        // Location parameters are sent only when map bounds exist; without them the request
        // carries just query, strategy, device id and limit.
        if (searchInfo.getMapBounds() != null) {
            LatLng center = searchInfo.getMapBounds().getCenter();
            // gpsLocation is the bounds centre as "lat,lng" built from float values, e.g. a centre
            // of 39.5, -74.5 gives "39.5,-74.5".
            uriBuilder.appendQueryParameter("gpsLocation", Float.toString(center.getLatitude()) + "," +
                    Float.toString(center.getLongitude()));
            // boundingBox lists max latitude, min longitude, min latitude and max longitude, that
            // is the north-west corner and then the south-east corner. For example, latitudes
            // 39..40 and longitudes -75..-74 are sent as 40, -75, 39, -74 in that order.
            uriBuilder.appendQueryParameter("boundingBox",
                    searchInfo.getMapBounds().getMaxLat() + "," +
                            searchInfo.getMapBounds().getMinLng() + "," +
                            searchInfo.getMapBounds().getMinLat() + "," +
                            searchInfo.getMapBounds().getMaxLng());
        }

        // The config URL was set with encodedPath, so it is used as it stands, while
        // appendQueryParameter encodes each parameter value.
        Uri searchAheadUri = uriBuilder.build();

        SearchAheadClient.SearchAheadRequestInfo requestInfo =
                new SearchAheadClient.SearchAheadRequestInfo(mConfigProvider.getApiKey(), searchInfo.getQuery());

        // Success or failure is reported only through the two listeners passed in.
        mCancelSafeClientWrapper.makeRequest(searchAheadUri, requestInfo, successListener, errorListener);
    }

    /**
     * Takes no request argument, so it applies to whatever the shared wrapper has in progress.
     */
    public void cancelSearchAheadRequest() {
        mCancelSafeClientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * Supplies the endpoint and credentials for each request; both config classes in this package
     * implement it.
     */
    public interface ConfigProvider {
        String getSearchAheadUrl();

        String getApiKey();

        String getDeviceId();
    }
}
