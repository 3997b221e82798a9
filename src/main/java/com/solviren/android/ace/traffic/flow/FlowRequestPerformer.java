/*
 * Fetches flow data for a map area by running FlowClient requests through a
 * CancelSafeClientWrapper, and hands each parsed GeoJSON result to the caller's callbacks. The
 * client and this class hold the same EndpointProvider: the client reads the API key from it, and
 * this class reads the base URI.
 */
package com.solviren.android.ace.traffic.flow;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.traffic.TrafficRequestPerformer;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

import org.json.JSONObject;

/**
 * A {@link com.solviren.android.ace.traffic.TrafficRequestPerformer} for flow data that uses a
 * {@link FlowClient} to fetch the data.
 */
public class FlowRequestPerformer implements
        TrafficRequestPerformer<FlowClient.FlowInfo, JSONObject> {

    private final CancelSafeClientWrapper<FlowClient.FlowInfo, JSONObject, FlowClient> mWrapper;
    private final EndpointProvider mEndpointProvider;

    /**
     * @param endpointProvider the {@link EndpointProvider} to pass to the {@link FlowClient} for
     *                         the path to the flow service, cannot be null
     */
    public FlowRequestPerformer(EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(endpointProvider);
        // The wrapper owns the only FlowClient, so every request and every cancellation goes
        // through it.
        mWrapper =
                new CancelSafeClientWrapper<FlowClient.FlowInfo, JSONObject, FlowClient>(
                        new FlowClient(endpointProvider));
        mEndpointProvider = endpointProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelCheck() {
        // Lets the wrapper drop a request that is still running, so a late response does not
        // arrive after the caller has moved on.
        mWrapper.cancelAnyInProgressRequest();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestUpdatedInfo(FlowClient.FlowInfo flowInfo,
            final Callbacks<JSONObject> callbacks) {
        // The base URI is read from the provider on every request, not stored at construction.
        mWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.TRAFFIC_URI_BASE), flowInfo,
                new CancelSafeClientWrapper.ResponseListener<JSONObject>() {
            @Override
            public void onSuccess(Request request, JSONObject response) {
                callbacks.onLoaded(response);
            }

            // Failures stop at this listener, so the callbacks hear nothing on error and onLoaded
            // runs only for a successful response.
            @Override public void onError(Request request, VolleyError e) {}
        });
    }
}
