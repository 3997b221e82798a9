/*
 * Builds Volley GET requests for traffic incidents inside a map extent and turns the JSON reply
 * into incidents. The URL overload converts its argument to a Uri and delegates to the Uri
 * overload. That overload appends the incidents path and the query parameters, including an API
 * key fetched from the endpoint provider each time a request is built. The nested request type
 * hands each JSON response to the shared incident unmarshaller, and every request gets a retry
 * policy that allows a single attempt.
 */
package com.solviren.android.ace.traffic.incidents;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.traffic.TrafficBoundingBoxMarshaller;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class IncidentClient extends BaseNetworkClient<LatLngExtent, Collection<Incident>> {

    /**
     * 20 seconds, i.e. 20000 ms; with no retries, this is the only wait a request gets before it
     * fails.
     */
    private static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    private static final int NUMBER_REQUEST_RETRIES = 0;

    private final EndpointProvider mConfigProvider;

    /**
     * The provider is kept so the API key is read again on every newRequest call.
     */
    public IncidentClient(EndpointProvider endPointProvder) {
        ParamUtil.validateParamsNotNull(endPointProvder);
        mConfigProvider = endPointProvder;
    }

    public Request newRequest(Uri baseUri,
                              LatLngExtent extent,
                              Response.Listener<Collection<Incident>> responseListener,
                              Response.ErrorListener errorListener) {

        // The bounding box string comes from the shared traffic marshaller applied to the extent,
        // and the filters parameter sends both construction and incidents.
        Uri requestUri = baseUri.buildUpon()
                                .appendEncodedPath("incidents")
                                .appendQueryParameter("key",
                                                      mConfigProvider.get(ServiceUris.Property.MQ_API_KEY))
                                .appendQueryParameter("boundingBox",
                                                      TrafficBoundingBoxMarshaller.INSTANCE.marshal(
                                                              extent))
                                .appendQueryParameter("inFormat", "kvp")
                                .appendQueryParameter("outFormat", "json")
                                .appendQueryParameter("filters", "construction,incidents")
                                .build();

        Request r = new TrafficIncidentRequest(requestUri.toString(),
                                               responseListener,
                                               errorListener);
        // Volley's DefaultRetryPolicy takes a timeout, a maximum retry count and a backoff
        // multiplier; with zero retries the multiplier of 1 never applies.
        r.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS, NUMBER_REQUEST_RETRIES, 1));

        return r;
    }

    @Override
    public Request newRequest(URL baseUrl,
                              LatLngExtent extent,
                              Response.Listener<Collection<Incident>> responseListener,
                              Response.ErrorListener errorListener) {
        // Going through the string form lets both overloads build exactly the same request URI.
        return newRequest(Uri.parse(baseUrl.toString()), extent, responseListener, errorListener);
    }

    private static class TrafficIncidentRequest
            extends UnmarshalledJsonObjectRequest<Collection<Incident>> {

        public TrafficIncidentRequest(
                String url,
                Response.Listener<Collection<Incident>> responseListener,
                Response.ErrorListener errorListener) {
            super(Request.Method.GET, url, null, responseListener, errorListener);
        }

        @Override
        protected List<Incident> unmarshal(JSONObject response) throws UnmarshallingException {
            // The unmarshaller returns a List, which fits the Collection type the response
            // listener expects.
            return IncidentUnmarshaller.INSTANCE.unmarshal(response);
        }
    }

}
