package com.solviren.platformservices;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.platformservices.marshalling.AddressMarshaller;
import com.solviren.platformservices.marshalling.AdvancedOptionsMarshaller;
import com.solviren.platformservices.marshalling.RouteResponseUnmarshaller;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for route(s) using the MapQuest web services.
 */
public class RouteRequest extends JsonObjectRequest {

    /**
     * Builds a RouteRequest
     *
     * @see com.solviren.platformservices.marshalling.AddressMarshaller
     * @see com.solviren.platformservices.RouteResponse for details on how the result of this
     * request will be returned.
     */
    public static class Builder {

        /**
         * The base URL.
         */
        private Uri mBaseUri;

        /**
         * The key to use when request routes.
         */
        private String mKey;

        /**
         * The maximum number of routes that you want returned.
         */
        private int mMaxRoutes;

        /**
         * The locations to route between.
         */
        List<Address> mLocations;

        /**
         * Constructs a new builder for a RouteRequest.
         *
         * @param key
         *     your MapQuest developer key
         * @param baseUrl
         *     The base URL to use for request routes.
         * @param listener
         *     the listener to invoke on a successful response
         * @param errorListener
         *     the error listener to invoke on an error which occurs making the request
         */
        public Builder(String key, String baseUrl, final Response.Listener<RouteResponse> listener,
                       Response.ErrorListener errorListener) {
            // The key is only appended as a query parameter in buildUrl; it is not checked for
            // null or blank here.
            mKey = key;
            mBaseUri = Uri.parse(baseUrl);
            // Wraps the caller's listener so that, on a 200 status, user-specific properties of
            // the added addresses are copied onto the locations returned in the route before the
            // caller sees the response.
            mListener = new Response.Listener<RouteResponse>() {

                @Override
                public void onResponse(RouteResponse response) {
                    // Only a status of 200 triggers the copy; any other status passes the response
                    // through unchanged.
                    if (response.getInfo().getStatusCode() == 200) {
                        // Uses mLocations as it is when the response arrives, so addresses added
                        // after build() also take part in the copy.
                        AddressUtil.copyUserSpecificPropertiesFromAddresses(mLocations, response.getValue().getLocations());
                    }
                    listener.onResponse(response);
                }
            };
            mErrorListener = errorListener;
            // With 1 the request goes to the "route" path; any larger value switches to
            // "alternateroutes".
            mMaxRoutes = 1; // Default to 1
            mLocations = new ArrayList<>();
            mAdvancedOptions = new AdvancedOptions();
        }

        private String buildUrl() {
            Uri.Builder builder = mBaseUri.buildUpon();

            if (mMaxRoutes > 1) {
                builder.appendPath("alternateroutes");
            } else {
                builder.appendPath("route");
            }
            builder.appendQueryParameter("key", mKey);
            return builder.build().toString();
        }

        /**
         * The listener to respond to a successful request.
         */
        Response.Listener<RouteResponse> mListener;

        /**
         * The listener to respond to an error making a request.
         */
        Response.ErrorListener mErrorListener;

        /**
         * The URL for the request.
         */
        String mDirectionsUrl;

        /**
         * The JSON object used for the request
         */
        JSONObject mJsonObject;

        /**
         * The advanced options to specify in this request.
         */
        private AdvancedOptions mAdvancedOptions;

        /**
         * Adds a location to this request.
         *
         * @param address
         *     the address used for this request.  See the {@link AddressMarshaller} javadocs to see
         *     how the instance is marshalled to the web service API.
         *
         * @return the builder
         */
        public Builder addAddress(Address address) {
            mLocations.add(address);
            return this;
        }

        /**
         * Builds the request.
         *
         * @return the RouteRequest
         */
        public RouteRequest build() {
            // Fills mDirectionsUrl and mJsonObject before constructing the request, because the
            // RouteRequest constructor reads both fields from this builder.
            try {
                mDirectionsUrl = buildUrl();

                // Build the json object
                mJsonObject = new JSONObject();

                // First build a json array of locations
                JSONArray locationsJson = new JSONArray();
                // Locations are sent in the order they were added; an empty list yields an empty
                // "locations" array, not an error.
                for (Address address : mLocations) {
                    locationsJson.put(AddressMarshaller.get().marshall(address));
                }

                // Set the max routes
                mJsonObject.put("maxRoutes", mMaxRoutes);

                // Set the locations
                mJsonObject.put("locations", locationsJson);

                // Set the advanced options.
                mJsonObject.put("options", AdvancedOptionsMarshaller.get().marshall(mAdvancedOptions));

                // Each call rebuilds the URL and body from the builder's current state, so one
                // builder can produce several requests.
                return new RouteRequest(this);
            } catch (JSONException e) {
                // JSON failures are unchecked here, so callers of build() need not handle
                // JSONException.
                throw new RuntimeException("Failed to create request.", e);
            }
        }

        /**
         * Sets the maximum number of routes to request; must be at least 1.
         *
         * @param maxRoutes
         *     the maximum number of routes
         *
         * @return the builder
         */
        public Builder maxRoutes(int maxRoutes) {
            // Zero and negative values are rejected; there is no upper bound here.
            if (maxRoutes <= 0) {
                throw new IllegalArgumentException("Max routes must be at least 1");
            }
            mMaxRoutes = maxRoutes;
            return this;
        }

        /**
         * Sets advanced options to use when requesting routes.
         *
         * @param options
         *     the options
         *
         * @return the builder
         */
        public Builder withAdvancedOptions(AdvancedOptions options) {
            // A null value is stored as is and only fails later, when build() marshals it.
            mAdvancedOptions = options;
            return this;
        }
    }

    /**
     * Each constant carries the text stored in mName; that text is public and mutable.
     */
    public enum Avoids {
        HIGHWAYS("Limited Access"),
        TOLL_ROADS("Toll Road"),
        FERRIES("Ferry"),
        UNPAVED_ROADS("Unpaved"),
        SEASONAL_CLOSURES("Seasonal Closure"),
        COUNTRY_CROSSINGS("Country Crossing");

        public String mName;

        Avoids(String name) {
            mName = name;
        }
    }

    RouteRequest(Builder builder) {
        // Always a POST, with the builder's JSON object as the body.
        super(Request.Method.POST, builder.mDirectionsUrl, builder.mJsonObject, createJsonListener(builder.mListener), builder.mErrorListener);
    }

    /**
     * Converts the raw JSON reply into a RouteResponse before handing it to the wrapped listener;
     * an unmarshalling exception propagates out of onResponse.
     */
    private static Response.Listener<JSONObject> createJsonListener(final Response
                                                                        .Listener<RouteResponse> listener) {
        return new Response.Listener<JSONObject>() {

            @Override
            public final void onResponse(JSONObject response) {

                RouteResponse routeResponse = new RouteResponseUnmarshaller().unmarshal(
                        response);
                listener.onResponse(routeResponse);
            }
        };
    }
}
