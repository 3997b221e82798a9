/*
 * Runs one search-ahead query for the given text, centred on the middle of the given extent. Every
 * task shares one static URL builder, created lazily on the first networkCall from the task's
 * ConfigProvider. If that creation fails, the call returns null and the next task tries again. The
 * HTTP call has a ten-second timeout, and any exception gives a null response. onSuccess passes
 * the response, null or not, to the result handler. A network error is only logged and never
 * reaches the handler.
 */
package com.solviren.android.ace.search;

import com.solviren.android.common.search.SearchAheadResponse;
import com.solviren.android.common.search.SearchAheadUrlBuilder;
import com.solviren.android.common.util.Cancelable;
import com.solviren.android.common.util.SearchAheadHttpUtil;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * NetworkRequest subclass to perform a SearchAheadService search.
 */
public class SearchAheadTask extends NetworkRequest implements Cancelable {

    /**
     * Interface for delivering search-ahead results, either valid or an error.
     */
    public static interface SearchAheadResultHandler {
        public void handleSearchAheadResult(SearchAheadResponse response);
    }

    /**
     * Interface providing the configuration needed to perform a search-ahead search.
     */
    public static interface ConfigProvider {
        public String getSearchAheadUrl();

        public String getApiKey();

        public String getDeviceId();
    }

    /**
     * Shared by all tasks and built only once, so later tasks reuse the URL, key and device id of
     * the first successful build even if their ConfigProvider returns different values.
     */
    private static SearchAheadUrlBuilder sUrlBuilder;

    private final ConfigProvider mConfigProvider;

    private final String mQuery;

    private final LatLngExtent mExtent;

    private final SearchAheadResultHandler mResultHandler;

    /**
     * Constructs a new SearchAheadTask to perform a search for the given query in the given extent. Results are delivered
     * to the given SearchAheadResultHandler.
     */
    public SearchAheadTask(ConfigProvider configProvider, String query, LatLngExtent extent, SearchAheadResultHandler resultHandler) {

        ParamUtil.validateParamsNotNull(configProvider, query, extent, resultHandler);
        mConfigProvider = configProvider;
        mQuery = query;
        mExtent = extent;
        mResultHandler = resultHandler;
    }

    /**
     * Returns null when a provider getter or the builder constructor throws NullPointerException,
     * which networkCall treats as "skip this request".
     */
    private SearchAheadUrlBuilder createUrlBuilder() {
        SearchAheadUrlBuilder builder = null;
        try {
            builder = new SearchAheadUrlBuilder(mConfigProvider.getSearchAheadUrl(), mConfigProvider.getApiKey(),
                    mConfigProvider.getDeviceId());
        } catch (NullPointerException e) {
            L.e("Search Ahead failed: error while retrieving config values", e);
            HockeyAppLogger.logException(new HockeyAppLoggingException(
                    "Search Ahead failed: error while retrieving config values", e));
        }
        return builder;
    }

    @Override
    public void cancel() {
        super.cancel(true);
    }

    @Override
    public NetworkRequest clone() {
        return new SearchAheadTask(mConfigProvider, mQuery, mExtent, mResultHandler);
    }

    @Override
    protected SearchAheadResponse networkCall() {

        SearchAheadResponse response = null;

        // A failed build leaves the field null rather than caching the failure, so each later task
        // retries with its own provider.
        if (sUrlBuilder == null) {
            sUrlBuilder = createUrlBuilder();
            if (sUrlBuilder == null) {
                return response;
            }
        }

        // The query is biased toward the extent's centre, and the extent itself is also passed to
        // the builder.
        LatLng center = mExtent.getCenter();
        String url = sUrlBuilder.create(mQuery, center, mExtent);

        try {
            // No extra headers; 10000 ms gives a ten-second timeout.
            response = SearchAheadHttpUtil.executeAsSearchAheadReponse(url, null, 10000);
        } catch (Exception e) {
            L.w("Error requesting and parsing search ahead results", e);
        }
        return response;
    }

    @Override
    public void onNetworkError() {
        // The result handler is not notified here, so a caller waiting on it hears nothing after a
        // network error.
        L.e("Network Error occured with search ahead.");
    }

    @Override
    public void onSuccess(Object result) {
        // The response may be null after a config, HTTP or parse failure, so the handler must
        // accept null.
        SearchAheadResponse response = (SearchAheadResponse) result;
        if (mResultHandler != null) {
            mResultHandler.handleSearchAheadResult(response);
        }
        else {
            L.w("No result handler has been provided to SearchAheadTask!");
        }
    }

}
