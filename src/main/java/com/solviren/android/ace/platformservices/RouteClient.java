/*
 * Turns RouteRequestData into a Volley POST request to the routing service and the JSON reply into
 * a RouteResponse. The URL path is chosen from the requested route count, and the API key is added
 * as a query parameter. RouteDataMarshaller builds the request body, and RouteRequest unmarshals
 * the reply through RouteResponseUnmarshaller. Each request gets a retry policy built from the
 * request data's timeout.
 */
package com.solviren.android.ace.platformservices;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.platformservices.marshalling.AddressMarshaller;
import com.solviren.android.ace.platformservices.marshalling.AdvancedOptionsMarshaller;
import com.solviren.android.ace.platformservices.marshalling.RouteResponseUnmarshaller;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteClient extends BaseNetworkClient<RouteRequestData, RouteResponse> {

    private static final String SINGLE_ROUTE_PATH = "route";
    private static final String ALT_ROUTES_PATH = "alternateroutes";
    private static final String API_KEY_KEY = "key";

    /**
     * Appends one path segment to whatever path the base URL already has. With maxRoutes 1 the
     * result is base/route?key=K; with 3 it is base/alternateroutes?key=K.
     */
    private Uri buildUrl(Uri baseUrl, RouteRequestData routeRequestData) {
        Uri.Builder out = baseUrl.buildUpon();
        if (routeRequestData.getMaxRoutes() > 1) {
            out.appendPath(ALT_ROUTES_PATH);
        } else {
            out.appendPath(SINGLE_ROUTE_PATH);
        }
        out.appendQueryParameter(API_KEY_KEY, routeRequestData.getKey());
        return out.build();
    }

    @Override
    public Request<?> newRequest(URL url, RouteRequestData postData, Response.Listener<RouteResponse> onSuccess,
                                 Response.ErrorListener onFailure) {
        // Converts the URL to a Uri through its string form, so both entry points share the Uri
        // overload.
        return newRequest(Uri.parse(url.toString()), postData, onSuccess, onFailure);
    }

    public Request<?> newRequest(Uri url, RouteRequestData postData, Response.Listener<RouteResponse> onSuccess,
                                 Response.ErrorListener onFailure) {

        // The body is marshalled here, when the request is created, so a marshalling failure is
        // thrown from this call rather than reported to onFailure.
        Request<RouteResponse> request = new RouteRequest(buildUrl(url, postData),
                new RouteDataMarshaller().marshal(postData), onSuccess, onFailure);
        // In Volley's DefaultRetryPolicy the arguments are the timeout in milliseconds, the retry
        // count and the backoff multiplier. Zero retries means a single attempt bounded by the
        // timeout, which makes the multiplier irrelevant.
        request.setRetryPolicy(new DefaultRetryPolicy(postData.getRequestTimeout(), 0, 1.0f));
        return request;
    }

    private static class RouteRequest extends UnmarshalledJsonObjectRequest<RouteResponse> {

        public RouteRequest(Uri url, JSONObject jsonRequest, Response.Listener<RouteResponse> listener,
                            Response.ErrorListener errorListener) {
            // Sends the marshalled JSON as a string body with the POST method.
            super(Request.Method.POST, url.toString(), jsonRequest.toString(), listener, errorListener);
        }

        @Override
        protected RouteResponse unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            // Uses a new unmarshaller for each reply. Its UnmarshallingException passes up to the
            // base request class.
            return new RouteResponseUnmarshaller().unmarshal(jsonObject);
        }

    }

    private static class RouteDataMarshaller implements JsonObjectMarshaller<RouteRequestData> {

        private static final String LOCATIONS_KEY = "locations";
        private static final String MAX_ROUTES_KEY = "maxRoutes";
        private static final String OPTIONS_KEY = "options";

        /**
         * Marshals addresses in list order, which keeps the stop order of the route. An empty list
         * yields an empty JSON array.
         */
        private JSONArray marshallLocations(List<Address> locations) {
            JSONArray marshalledLocations = new JSONArray();
            for (Address l : locations) {
                marshalledLocations.put(AddressMarshaller.get().marshal(l));
            }
            return marshalledLocations;
        }

        @Override
        public JSONObject marshal(RouteRequestData data) {
            final JSONObject out = new JSONObject();
            try {
                out.put(MAX_ROUTES_KEY, data.getMaxRoutes());
                out.put(LOCATIONS_KEY, marshallLocations(data.getLocations()));
                out.put(OPTIONS_KEY, AdvancedOptionsMarshaller.get().marshal(data.getAdvancedOptions()));
            } catch (JSONException e) {
                throw new RuntimeException("failed to marshall route info", e);
            }
            return out;
        }

    }

}
