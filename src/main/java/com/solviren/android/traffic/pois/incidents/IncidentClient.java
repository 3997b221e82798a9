/*
 * Fetches incidents inside a bounding box over Volley. issueRequest builds the URL with
 * IncidentUrlBuilder and wraps it in a TrafficIncidentRequest. That request parses the JSON body
 * with IncidentUnmarshaller, and the resulting list or the VolleyError is forwarded to the
 * caller's handler. newRequest builds the same request type from a ready URL for the
 * BaseNetworkClient path, without setting a retry policy.
 */
package com.solviren.android.traffic.pois.incidents;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;
import com.solviren.android.traffic.pois.marker.TrafficMarkerClient;

import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Client to query MapQuest for incident(s).
 */
public class IncidentClient extends BaseNetworkClient<Void, List<Incident>> implements TrafficMarkerClient<Incident> {

    /**
     * Allows 20 seconds per attempt, and zero retries means a failed or timed-out request is
     * reported once, straight to onFailure.
     */
    private static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    private static final int NUMBER_REQUEST_RETRIES = 0;

    private ConfigProvider mConfigProvider;

    public IncidentClient(ConfigProvider configProvider) {
        mConfigProvider = configProvider;
    }

    @Override
    public Request issueRequest(BoundingBox bb, final TrafficPoiResponseHandler<Incident> trafficPoiResponseHandler) {
        IncidentUrlBuilder urlBuilder = new IncidentUrlBuilder(mConfigProvider, bb);
        String url = urlBuilder.buildUriString();
        Request request = new TrafficIncidentRequest(url, new Response.Listener<List<Incident>>() {
            @Override
            public void onResponse(List<Incident> response) {
                trafficPoiResponseHandler.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                trafficPoiResponseHandler.onFailure(error);
            }
        });

        // The policy must be set before the request is handed off for sending. Only requests
        // created in this method get it; those from newRequest keep whatever policy they are built
        // with.
        request.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS, NUMBER_REQUEST_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Hands the request to the BaseNetworkClient overload and returns what it returns, so the
        // caller can hold the request.
        return issueRequest(request);
    }

    @Override
    public Request<?> newRequest(URL url, Void parameters, Response.Listener<List<Incident>> listener, Response.ErrorListener errorListener) {
        return new TrafficIncidentRequest(url.toString(), listener, errorListener);
    }

    private static class TrafficIncidentRequest extends UnmarshalledJsonObjectRequest<List<Incident>> {

        /**
         * Each request owns its own unmarshaller instance.
         */
        private IncidentUnmarshaller mIncidentUnmarshaller;

        public TrafficIncidentRequest(String url,
                                      Response.Listener<List<Incident>> responseListener,
                                      Response.ErrorListener errListner) {
            super(Request.Method.GET, url, null, responseListener, errListner);
            mIncidentUnmarshaller = new IncidentUnmarshaller();
        }

        @Override
        protected List<Incident> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            // Called by the superclass with the parsed JSON body. An UnmarshallingException thrown
            // here propagates to the superclass instead of reaching the listener as a list.
            return mIncidentUnmarshaller.unmarshal(jsonObject);
        }
    }
}
