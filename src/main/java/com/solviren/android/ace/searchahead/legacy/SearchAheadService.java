/*
 * Issues one search-ahead request at a time and reports the outcome through a callback. The public
 * constructor resolves a device id and builds the client with it. That id is either the caller's
 * or a UUID persisted in private SharedPreferences. predictResultsFromQuery cancels any request
 * still pending before issuing a new one. The listeners clear the tracked request when it
 * completes, and requestInFlight reports whether one is still tracked.
 */
package com.solviren.android.ace.searchahead.legacy;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.searchahead.legacy.model.SearchAheadQuery;
import com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResponse;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.UUID;

public class SearchAheadService {
    private static final String TAG = "SearchAheadService";
    private static final String PREFERENCES_NAME = "search_ahead_preferences_name";
    private static final String DEVICE_ID_KEY = "search_ahead_device_id";
    private final SearchAheadClient mSearchAheadClient;
    /**
     * Latest issued request, non-null from issue until one of its listeners runs; it is read and
     * written without locking, and Volley delivers listener callbacks on the main thread by
     * default.
     */
    private Request mSearchAheadRequest;

    public SearchAheadService(Context context, String key, String searchAheadUrl, String deviceId) {
        // The device id is resolved before the client exists because the client sends it on every
        // request.
        this(context.getApplicationContext(), new SearchAheadClient(searchAheadUrl, key, generateDeviceIdIfNull(deviceId, context)));
    }

    /**
     * Package-private so a prepared client can be injected; it still initialises NetworkHelper
     * with the given context.
     */
    SearchAheadService(Context appContext, SearchAheadClient searchAheadClient) {
        NetworkHelper.init(appContext);
        mSearchAheadClient = searchAheadClient;
    }

    /**
     * Synchronized so concurrent first calls cannot each generate and store a different UUID; once
     * saved, the same id is reused on later launches.
     */
    private static synchronized String generateDeviceIdIfNull(String deviceId, Context context) {
        if (deviceId == null) {
            SharedPreferences searchAheadPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            String savedDeviceId = searchAheadPreferences.getString(DEVICE_ID_KEY, null);
            if (savedDeviceId == null) {
                savedDeviceId = UUID.randomUUID().toString();
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so a later call in this process already sees the new id.
                searchAheadPreferences.edit().putString(DEVICE_ID_KEY, savedDeviceId).apply();
            }
            deviceId = savedDeviceId;
        }
        return deviceId;
    }

    public boolean requestInFlight() {
        return mSearchAheadRequest != null;
    }

    public void predictResultsFromQuery(SearchAheadQuery query, final SearchAheadResponseCallback searchAheadResponseCallback) {
        if (requestInFlight()) {
            // A cancelled Volley request delivers to neither listener, so only the newest query's
            // callback fires and the old request cannot clear the field.
            mSearchAheadRequest.cancel();
        }
        mSearchAheadRequest = mSearchAheadClient.issueRequest(query, new Response.Listener<SearchAheadResponse>() {
            @Override
            public void onResponse(SearchAheadResponse response) {
                // Cleared before calling back so the callback can issue a new query without
                // cancelling an already finished request.
                mSearchAheadRequest = null;
                searchAheadResponseCallback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogInstrumentation.e(TAG, "SearchAhead request error: ", error);

                // Same ordering as the success path; the VolleyError is passed on as the
                // callback's Exception.
                mSearchAheadRequest = null;
                searchAheadResponseCallback.onError(error);
            }
        });
    }

    public interface SearchAheadResponseCallback {
        void onSuccess(SearchAheadResponse response);

        void onError(Exception exception);
    }
}
