package com.solviren.android.searchahead;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.searchahead.model.SearchAheadQuery;
import com.solviren.android.searchahead.model.response.SearchAheadResponse;

import java.util.UUID;

/**
 * Issues Search Ahead requests. The device id is a GUID that is persisted in the SharedPreferences
 * storage when none is supplied.
 */
@SuppressWarnings("WeakerAccess")
public class SearchAheadService {

    private static final String TAG = SearchAheadService.class.getSimpleName();
    private final SearchAheadClient mSearchAheadClient;
    @SuppressWarnings("CanBeFinal")
    private Request mSearchAheadRequest;
    private static final String PREFERENCES_NAME = "search_ahead_preferences_name";
    private static final String DEVICE_ID_KEY = "search_ahead_device_id";

    SearchAheadService(Context context, SearchAheadClient searchAheadClient) {
        NetworkHelper.init(context);
        mSearchAheadClient = searchAheadClient;
    }

    /**
     * Example implementation:
     * <p>
     * SearchAheadService searchAheadService = new SearchAheadService(getApplication(), "ABC123");
     * searchAheadService.predictResultsFromQuery(query, new SearchAheadService.SearchAheadResponseCallback() {
     *
     * @Override public void onSuccess(SearchAheadResponse searchAheadResponse) {
     * // do stuff.
     * }
     * @Override public void onError(Exception exception) {
     * // do stuff.
     * }
     * });
     *
     * This is an asynchronous call.  If a request is currently in-flight, the previous request
     * is cancelled prior to issuing the new request.
     *
     */
    public void predictResultsFromQuery(final SearchAheadQuery query, final SearchAheadResponseCallback searchAheadResponseCallback) {
        // Only one request is tracked, so the previous one is cancelled first; otherwise a late
        // response for an older query could reach the caller after a newer one was issued.
        if (requestInFlight()) {
            mSearchAheadRequest.cancel();
        }

        // The returned request is held so it can be cancelled and so requestInFlight() can report
        // it; it must be stored before either listener clears it.
        mSearchAheadRequest = mSearchAheadClient.issueRequest(query, new Response.Listener<SearchAheadResponse>() {
            @Override
            public void onResponse(SearchAheadResponse response) {
                // The field is cleared before the callback runs, so a callback that issues a new
                // query does not cancel a request that has already finished.
                mSearchAheadRequest = null;
                searchAheadResponseCallback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors clear the in-flight marker the same way as successes, so the next query
                // starts without a cancel.
                mSearchAheadRequest = null;
                searchAheadResponseCallback.onError(volleyError);
            }
        });
    }

    /**
     * True from issueRequest until either listener runs; a request cancelled here keeps this true
     * until the next one replaces it.
     */
    public boolean requestInFlight() {
        return null != mSearchAheadRequest;
    }

    /**
     * Synchronized so two services built at once cannot each generate and store a different id. A
     * supplied id is returned untouched; otherwise the stored id is reused, and only when none
     * exists is a new random UUID created and written.
     */
    private static synchronized String generateDeviceIdIfNull(final String deviceId, Context context) {
        String deviceIdUse = deviceId;
        if (null == deviceIdUse) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            deviceIdUse = sharedPreferences.getString(DEVICE_ID_KEY, null);
            if (null == deviceIdUse) {
                deviceIdUse = UUID.randomUUID().toString();
                // commit() writes synchronously, so the id is stored before the first request can
                // use it.
                sharedPreferences.edit().putString(DEVICE_ID_KEY, deviceIdUse).commit();
            }
        }
        return deviceIdUse;
    }

    /**
     * Convenience constructor using the default Search Ahead base url.
     * <p>
     * A device id is generated from a new randomized UUID, persisted in local shared
     * preferences and reused in subsequent requests.
     *
     * @param context         Context; its application context is used.
     * @param searchAheadKey  The MapQuest developer account key
     */
    public SearchAheadService(Context context, String searchAheadKey) {
        this(context, searchAheadKey, null);
    }

    /**
     * Convenience constructor using the default Search Ahead base url.
     *
     * @param context      Context; its application context is used.
     * @param searchAheadKey  The MapQuest developer account key
     * @param device       GUID to use as the device identifier; generated and persisted when {@code null}.
     */
    public SearchAheadService(Context context, String searchAheadKey, String device) {
        // The device id is resolved before the client is built, so every request from this service
        // carries the same id.
        this(context.getApplicationContext(), new SearchAheadClient(context.getString(com.solviren.android.searchahead.R.string.search_ahead_uri), searchAheadKey, generateDeviceIdIfNull(device, context)));
    }

    /**
     * Constructor with a custom Search Ahead base url.
     * <p>
     * When no device id is given, one is generated from a new randomized UUID, persisted in local shared
     * preferences and reused in subsequent requests.
     *
     * @param context         Context; its application context is used.
     * @param searchAheadKey  The MapQuest developer account key
     * @param searchAheadUrl  The MapQuest Search Ahead base url
     * @param device          GUID to use as the device identifier; generated and persisted when {@code null}.
     */
    public SearchAheadService(Context context, String searchAheadKey, String searchAheadUrl, String device) {
        // The url is passed through unchanged; SearchAheadUrlBuilder's null check applies to it.
        this(context.getApplicationContext(), new SearchAheadClient(searchAheadUrl, searchAheadKey, generateDeviceIdIfNull(device, context)));
    }

    /**
     * Receives exactly one of the two calls per request that is not cancelled; onError gets the
     * VolleyError.
     */
    public interface SearchAheadResponseCallback {
        void onSuccess(SearchAheadResponse searchAheadResponse);

        void onError(Exception exception);
    }
}
