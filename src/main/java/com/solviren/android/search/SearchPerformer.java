/*
 * Runs a search from a SearchInfo and reports the outcome through SearchCallbacks. The request URI
 * is built by SearchRequestUriBuilder from ConfigProvider values, with the API key appended last.
 * It is sent through one CancelSafeClientWrapper around a SearchClient, shared by every call on
 * this performer. cancelSearchRequest cancels whatever request that wrapper has in progress.
 * Volley errors are turned into RequestErrorInfo. A success that carries no parsed response is
 * reported as an unmarshalling error rather than a success.
 */
package com.solviren.android.search;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.common.util.RequestErrorInfo;
import com.solviren.android.common.util.VolleyErrorClassifier;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

public class SearchPerformer {

    /**
     * Name of the query parameter that carries the API key, added after all builder parameters.
     */
    private static final String KEY_PARAM = "key";
    private final ConfigProvider mConfigProvider;
    private final CancelSafeClientWrapper<Void, SearchResponse, SearchClient> mCancelSafeClientWrapper;

    public SearchPerformer(ConfigProvider configProvider) {
        ParamUtil.validateParamNotNull(configProvider);

        mConfigProvider = configProvider;
        mCancelSafeClientWrapper = new CancelSafeClientWrapper<>(new SearchClient());
    }

    public void cancelSearchRequest() {
        mCancelSafeClientWrapper.cancelAnyInProgressRequest();
    }

    public void makeSearchRequest(SearchInfo searchInfo, final SearchCallbacks callbacks) {
        // Both arguments are required; the listener reports to callbacks only.
        ParamUtil.validateParamsNotNull(searchInfo, callbacks);

        // The body is null because SearchClient's body type is Void.
        mCancelSafeClientWrapper.makeRequest(new SearchRequestUriBuilder().build(mConfigProvider, searchInfo), null, new CancelSafeClientWrapper.ResponseListener<SearchResponse>() {
            @Override
            public void onError(Request request, VolleyError error) {
                RequestErrorInfo errorInfo = RequestErrorInfo.forVolleyError(request, error);
                callbacks.onError(errorInfo);
            }

            @Override
            public void onSuccess(Request request, SearchResponse result) {

                // A null result becomes an error built from the request URL and the
                // UNMARSHALLING_ERROR reason, so onSuccess never receives null.
                if (result == null) {
                    RequestErrorInfo errorInfo = new RequestErrorInfo.Builder(request.getUrl(), VolleyErrorClassifier.RequestFailureReason.UNMARSHALLING_ERROR, new Exception("no response was unmarshalled")).build();
                    callbacks.onError(errorInfo);
                } else {
                    callbacks.onSuccess(result);
                }
            }
        });
    }

    /**
     * Supplies the server URL, the credentials and the identifiers that go into every request URL.
     */
    public interface ConfigProvider {

        String getSearchUrl();

        String getApiKey();

        String getClientId();

        String getSessionId();

        String getInstallId();

        String getAppVersion();
    }

    public interface SearchCallbacks {

        void onSuccess(SearchResponse response);

        void onError(RequestErrorInfo errorInfo);
    }

    private static class SearchRequestUriBuilder {

        public Uri build(ConfigProvider configProvider, SearchInfo searchInfo) {
            // getClientId is passed as the builder's appName argument.
            LocationSearchUrlBuilder urlBuilder = new LocationSearchUrlBuilder(configProvider.getSearchUrl(), configProvider.getClientId(), configProvider.getInstallId(), configProvider.getSessionId(), configProvider.getAppVersion());

            // Replaces the LOCATION type set by the builder's constructor.
            urlBuilder.setSearchType(searchInfo.getSearchType());
            if (searchInfo.getSearchType().equals(SearchType.MAP)) {
                // MAP searches add "clip=force" to the URL.
                urlBuilder.setClip("force");
            }

            if (searchInfo.getMapBounds() != null) {
                // Ordered maxLat, minLng, minLat, maxLng, the north-west corner and then the
                // south-east one. For example, bounds 40.6 to 40.8 and -74.1 to -73.9 give
                // "40.8,-74.1,40.6,-73.9".
                urlBuilder.setMapSearchArea(searchInfo.getMapBounds().getMaxLat() + "," + searchInfo.getMapBounds().getMinLng() + "," + searchInfo.getMapBounds().getMinLat() + "," + searchInfo.getMapBounds().getMaxLng());
            }

            // When unset, the builder keeps its default of 10 hits.
            if (searchInfo.getMaxHits() != null) {
                urlBuilder.setHits(searchInfo.getMaxHits());
            }

            // The key is added through Uri.Builder, which encodes the value and appends it after
            // every builder parameter.
            return Uri.parse(urlBuilder.toString(searchInfo.getQuery())).buildUpon().appendQueryParameter(KEY_PARAM, configProvider.getApiKey()).build();
        }
    }
}
