/*
 * Builds a Volley POST that asks a routing service for one or more routes and hands the caller a
 * parsed RouteResponse. Builder gathers the key, base URL, addresses, route count and
 * AdvancedOptions. build() turns these into a URL and a JSON body, stores both on the builder and
 * passes the builder to the constructor. Responses go through RouteResponseUnmarshaller, then the
 * builder's wrapping listener, then the caller's listener.
 */
package com.solviren.android.platformservices;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.platformservices.marshalling.AddressMarshaller;
import com.solviren.android.platformservices.marshalling.AdvancedOptionsMarshaller;
import com.solviren.android.platformservices.marshalling.RouteResponseUnmarshaller;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteRequest extends JsonObjectRequest {

    RouteRequest(Builder builder) {
        // Reads mDirectionsUrl and mJsonObject, which only build() sets, so requests are made
        // through build().
        super(Request.Method.POST, builder.mDirectionsUrl, builder.mJsonObject, createJsonListener(builder.mListener), builder.mErrorListener);
    }

    /**
     * A fresh RouteResponseUnmarshaller parses each JSON response before the given listener
     * receives the result.
     */
    private static Response.Listener<JSONObject> createJsonListener(final Response.Listener<RouteResponse> listener) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                RouteResponseUnmarshaller unmarshaller = new RouteResponseUnmarshaller();
                RouteResponse directionsResponse = unmarshaller.unmarshal(response);
                listener.onResponse(directionsResponse);
            }
        };
    }

    public enum Avoids {
        HIGHWAYS("Limited Access"), TOLL_ROADS("Toll Road"), FERRIES("Ferry"),
        UNPAVED_ROADS("Unpaved"), SEASONAL_CLOSURES("Seasonal Closure"), COUNTRY_CROSSINGS("Country Crossing");

        public String mName;

        Avoids(String name) {
            mName = name;
        }
    }

    public static class Builder {

        String mDirectionsUrl;
        JSONObject mJsonObject;
        private final String mKey;
        private final Uri mBaseUri;
        private int mMaxRoutes;
        final Response.ErrorListener mErrorListener;
        final Response.Listener<RouteResponse> mListener;
        final List<Address> mLocations;
        private AdvancedOptions mAdvancedOptions;

        public Builder(String key, String baseUrl, final Response.Listener<RouteResponse> listener, Response.ErrorListener errorListener) {
            mKey = key;
            mBaseUri = Uri.parse(baseUrl);
            // When the response Info reports no errors, the builder's addresses and the returned
            // locations go to AddressUtil before the caller sees the response. With errors, the
            // response is passed on untouched. mLocations is read when the response arrives, not
            // when build() ran.
            mListener = new Response.Listener<RouteResponse>() {
                @Override
                public void onResponse(RouteResponse response) {
                    // If there are no errors, copy to addresses, otherwise just pass along the error.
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

        private String buildUrl() {
            Uri.Builder uriBuilder = mBaseUri.buildUpon();
            // One route uses the "route" path and two or more use "alternateroutes". For example,
            // maxRoutes 3 on base path /v2 gives /v2/alternateroutes?key=<key>.
            if (mMaxRoutes > 1) {
                uriBuilder.appendPath("alternateroutes");
            } else {
                uriBuilder.appendPath("route");
            }
            uriBuilder.appendQueryParameter("key", mKey);
            return uriBuilder.build().toString();
        }

        public Builder addAddress(Address address) {
            mLocations.add(address);
            return this;
        }

        public RouteRequest build() {
            try {
                // Stored on the builder because the constructor reads them from there; each call
                // to build() overwrites them.
                mDirectionsUrl = this.buildUrl();
                mJsonObject = new JSONObject();

                JSONArray locations = new JSONArray();
                for (Address address : mLocations) {
                    JSONObject jsonAddress = AddressMarshaller.get().marshal(address);
                    locations.put(jsonAddress);
                }
                // The body holds maxRoutes, the addresses as a locations array in insertion order
                // (empty if none were added), and the marshalled options.
                mJsonObject.put("maxRoutes", mMaxRoutes);
                mJsonObject.put("locations", locations);
                JSONObject advancedOptions = AdvancedOptionsMarshaller.get().marshal(mAdvancedOptions);
                mJsonObject.put("options", advancedOptions);

                return new RouteRequest(this);
            } catch (JSONException e) {
                // A JSONException becomes an unchecked RuntimeException, so build() declares no
                // checked exception.
                throw new RuntimeException("Failed to create request.", e);
            }
        }

        public Builder maxRoutes(int maxRoutes) {
            // Zero or negative counts throw; the default set in the constructor is 1.
            if (maxRoutes < 1) {
                throw new IllegalArgumentException("Max routes must be at least 1");
            }
            mMaxRoutes = maxRoutes;
            return this;
        }

        public Builder withAdvancedOptions(AdvancedOptions options) {
            mAdvancedOptions = options;
            return this;
        }
    }
}
