/*
 * Sends a search request and reports the outcome through SearchCallbacks. makeSearchRequest builds
 * the URI with the nested builder, reading every ConfigProvider value at that call. It then passes
 * the URI to the single CancelSafeClientWrapper owned by this instance. The wrapper's listener
 * turns Volley errors, and successful calls with no parsed response, into RequestErrorInfo.
 * cancelSearchRequest acts through that same wrapper.
 */
package com.solviren.android.ace.search.request;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Calling the public <code>makeSearchRequest(SearchInfo, SearchCallbacks)</code> method will have
 * a search request sent to the search API and a {@link SearchResponse} returned via the success
 * callback. If an error occurs, an error descriptor is returned via the error callback.
 *
 * The supplied {@link ConfigProvider} is invoked by accessing the config values only at the moment
 * when a search request is being executed.
 */
public class SearchPerformer {

    public interface ConfigProvider {

        String getApiKey();

        String getAppVersion();

        String getClientId();

        String getInstallId();

        String getSearchUrl();

        String getSessionId();

    }

    public interface SearchCallbacks {
        
        void onError(RequestErrorInfo error);

        void onSuccess(SearchResponse response);

    }

    /**
     * Combines config values and the query into a URI. The search type is always set and clip is
     * forced for MAP searches. Map area and hit count are added only when present, and the API key
     * is appended last as the key query parameter, which Uri.Builder encodes.
     */
    private static class SearchRequestUriBuilder {

        public Uri build(ConfigProvider configProvider, SearchInfo queryInfo) {
            LocationSearchUrlBuilder builder = new LocationSearchUrlBuilder(
                    configProvider.getSearchUrl(),
                    configProvider.getClientId(),
                    configProvider.getInstallId(),
                    configProvider.getSessionId(),
                    configProvider.getAppVersion()
            );
            builder.setSearchType(queryInfo.getSearchType());
            if(queryInfo.getSearchType().equals(SearchType.MAP)) {
                builder.setClip("force");
            }
            if (queryInfo.getMapBounds() != null) {
                // The area is written as max lat, min lng, min lat, max lng, that is the
                // north-west corner followed by the south-east corner.
                builder.setMapSearchArea(queryInfo.getMapBounds().getMaxLat() + "," +
                        queryInfo.getMapBounds().getMinLng() + "," +
                        queryInfo.getMapBounds().getMinLat() + "," +
                        queryInfo.getMapBounds().getMaxLng());
            }
            if (queryInfo.getMaxHits() != null) {
                builder.setHits(queryInfo.getMaxHits());
            }
            Uri uri = Uri.parse(builder.toString(queryInfo.getQuery()));
            Uri.Builder uriBuilder = uri.buildUpon();
            uriBuilder.appendQueryParameter(KEY_PARAM, configProvider.getApiKey());
            return uriBuilder.build();
        }

    }

    private static final String KEY_PARAM = "key";

    private final ConfigProvider mConfigProvider;
    
    /**
     * Shared by every request of this performer, so cancelSearchRequest reaches whichever request
     * is in progress.
     */
    private final CancelSafeClientWrapper<Void, SearchResponse, SearchClient> mCancelSafeClientWrapper;

    public SearchPerformer(final ConfigProvider configProvider) {
        ParamUtil.validateParamNotNull(configProvider);
        mConfigProvider = configProvider;
        mCancelSafeClientWrapper = new CancelSafeClientWrapper<Void, SearchResponse, SearchClient>(
                new SearchClient()
        );
    }

    public void cancelSearchRequest() {
        mCancelSafeClientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * ParamUtil validates both arguments before any URI is built. onSuccess receives only non-null
     * responses; a null response is reported to onError as an UNMARSHALLING_ERROR carrying the
     * request URL.
     */
    public void makeSearchRequest(SearchInfo queryInfo, final SearchCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(queryInfo, callbacks);

        SearchRequestUriBuilder searchUriFactory = new SearchRequestUriBuilder();
        Uri searchUri = searchUriFactory.build(mConfigProvider, queryInfo);
        mCancelSafeClientWrapper.makeRequest(searchUri, null, new CancelSafeClientWrapper.ResponseListener<SearchResponse>() {
            @Override
            public void onError(Request request, VolleyError error) {
                RequestErrorInfo errorInfo = RequestErrorInfo.forVolleyError(request, error);
                callbacks.onError(errorInfo);
            }

            @Override
            public void onSuccess(Request request, SearchResponse response) {
                if (response == null) {
                    RequestErrorInfo errorInfo = new RequestErrorInfo.Builder(
                            request.getUrl(),
                            VolleyErrorClassifier.RequestFailureReason.UNMARSHALLING_ERROR,
                            new Exception("no response was unmarshalled")
                    ).build();
                    callbacks.onError(errorInfo);
                } else {
                    callbacks.onSuccess(response);
                }
            }
        });
    }

}
