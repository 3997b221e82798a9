package com.solviren.android.ace.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;

import org.json.JSONObject;

/**
 * Key-value store filled from the remote value configuration ({@link
 * ServiceUris.Property#REMOTE_VALUE_CONFIG}). Values last received are kept in shared preferences;
 * until one arrives, or when a stored value is unusable, the default from {@link
 * RemoteKeyValueDefaults} is returned.
 */
public class RemoteKeyValueStore implements KeyValueStore {

    private static final String PREFERENCES_NAME = "remote_key_values";

    private static RemoteKeyValueStore sInstance;

    private final SharedPreferences mPreferences;
    private final EndpointProvider mEndpointProvider;

    public static RemoteKeyValueStore getFor(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            sInstance = new RemoteKeyValueStore(
                    appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
                    EndpointProvider.getInstance(appContext));
        }
        return sInstance;
    }

    RemoteKeyValueStore(SharedPreferences preferences, EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(preferences, endpointProvider);
        mPreferences = preferences;
        mEndpointProvider = endpointProvider;
    }

    /**
     * Asks the remote configuration for new values; a failed request keeps the stored ones.
     */
    public void attemptValueRefresh() {
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET,
                mEndpointProvider.get(ServiceUris.Property.REMOTE_VALUE_CONFIG), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        storeValues(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // the stored values stay in use
                    }
                });
        NetworkHelper.requestQueue().add(request);
    }

    /**
     * Stores every known item the response holds; items it does not hold keep their value.
     */
    void storeValues(JSONObject response) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (Item item : Item.values()) {
            if (response.has(item.getKey()) && !response.isNull(item.getKey())) {
                editor.putString(item.getKey(), response.optString(item.getKey()));
            }
        }
        editor.apply();
    }

    @Override
    public String getStringValue(StringItem item) {
        return getValue(item.getItem());
    }

    @Override
    public int getIntValue(IntItem item) {
        try {
            return Integer.parseInt(getValue(item.getItem()).trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(RemoteKeyValueDefaults.KEY_VALUE_DEFAULTS.get(item.getItem()));
        }
    }

    private String getValue(Item item) {
        return mPreferences.getString(item.getKey(), RemoteKeyValueDefaults.KEY_VALUE_DEFAULTS.get(item));
    }

}
