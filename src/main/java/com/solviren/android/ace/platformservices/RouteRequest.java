/*
 * Builds a Volley POST request that asks the platform server for one or more routes through an
 * ordered list of addresses. The nested Builder collects the key, base URL, addresses, route count
 * and advanced options. Its build() method turns these into a URL and a JSON body and stores both
 * on the builder, where the private constructor reads them. A reply is unmarshalled into a
 * RouteResponse. The builder's wrapping listener then copies user-specific address properties onto
 * the returned locations before calling the caller's listener.
 */
package com.solviren.android.ace.platformservices;

import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.ace.platformservices.marshalling.AddressMarshaller;
import com.solviren.android.ace.platformservices.marshalling.AdvancedOptionsMarshaller;
import com.solviren.android.ace.platformservices.marshalling.RouteResponseUnmarshaller;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a route object from the platform server.
 */
public class RouteRequest extends JsonObjectRequest {

    public static class Builder {
        /**
         * Addresses in request order. The response listener reads this same list when a reply
         * arrives, so it sees whatever the list holds at that moment, not a snapshot taken at
         * build().
         */
        final List<Address> mLocations;
        private final Uri mBaseUri;
        private final String mKey;
        private final Response.Listener<RouteResponse> mListener;
        private final Response.ErrorListener mErrorListener;
        private int mMaxRoutes;
        private AdvancedOptions mAdvancedOptions;

        private String mDirectionsUrl;
        private JSONObject mJsonObject;

        public Builder(final String key, String baseUrl, final Response.Listener<RouteResponse> listener, Response.ErrorListener errorListener) {
            mKey = key;
            mBaseUri = Uri.parse(baseUrl);

            mListener = new Response.Listener<RouteResponse>() {
                @Override
                public void onResponse(RouteResponse response) {
                    // User-specific properties are copied only for an error-free response; the
                    // caller's listener is called in both cases.
                    if (!response.getInfo().hasErrors()) {
                        AddressUtil.copyUserSpecificPropertiesFromAddresses(mLocations, response.getValue().getLocations());
                    }
                    listener.onResponse(response);
                }
            };
            mErrorListener = errorListener;
            mMaxRoutes = 1;
            mLocations = new ArrayList<Address>();
            mAdvancedOptions = new AdvancedOptions();
        }

        public Builder addAddress(Address address) {
            mLocations.add(address);
            return this;
        }

        public Builder maxRoutes(int maxRoutes) {
            // Zero and negative counts are rejected, so buildUrl only ever sees 1 or more.
            if (maxRoutes < 1) {
                throw new IllegalArgumentException("Max routes must be at least 1");
            }
            mMaxRoutes = maxRoutes;
            return this;
        }

        public Builder withAdvancedOptions(AdvancedOptions advancedOptions) {
            mAdvancedOptions = advancedOptions;
            return this;
        }

        public RouteRequest build() {
            try {
                mDirectionsUrl = buildUrl();
                mJsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (Address address : mLocations) {
                    jsonArray.put(AddressMarshaller.get().marshal(address));
                }
                // Locations are marshalled one by one in insertion order, and options come from
                // the advanced options marshaller.
                mJsonObject.put("maxRoutes", mMaxRoutes);
                mJsonObject.put("locations", jsonArray);
                mJsonObject.put("options", AdvancedOptionsMarshaller.get().marshal(mAdvancedOptions));
                return new RouteRequest(this);
            } catch (JSONException e) {
                throw new RuntimeException("Failed to create request.", e);
            }
        }

        private String buildUrl() {
            Uri.Builder uri = mBaseUri.buildUpon();
            // For example, maxRoutes 3 gives <base>/alternateroutes?key=<key> and 1 gives
            // <base>/route?key=<key>. The segment is appended after any path already in the base
            // URL.
            if (mMaxRoutes > 1) {
                uri.appendPath("alternateroutes");
            } else {
                uri.appendPath("route");
            }
            uri.appendQueryParameter("key", mKey);
            return uri.build().toString();
        }
    }

    public enum Avoids {
        HIGHWAYS ("Limited Access"),
        TOLL_ROADS ("Toll Road"),
        FERRIES ("Ferry"),
        UNPAVED_ROADS ("Unpaved"),
        SEASONAL_CLOSURES ("Seasonal Closure"),
        COUNTRY_CROSSINGS ("Country Crossing");

        public String mName;

        Avoids (String name) {
            mName = name;
        }
    }

    private static Response.Listener<JSONObject> createJsonListener(final Response.Listener<RouteResponse> listener) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The body is unmarshalled before the listener runs, so the caller receives a
                // RouteResponse rather than raw JSON.
                RouteResponse routeResponse = new RouteResponseUnmarshaller().unmarshal(response);
                listener.onResponse(routeResponse);
            }
        };
    }

    private RouteRequest(Builder builder) {
        // Reads the URL and body that build() stored on the builder just before calling this
        // constructor.
        super(Method.POST, builder.mDirectionsUrl, builder.mJsonObject, createJsonListener(builder.mListener), builder.mErrorListener);
    }
}
