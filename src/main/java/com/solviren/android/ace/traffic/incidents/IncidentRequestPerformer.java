/*
 * Runs incident requests for a map extent through a cancel-aware wrapper around one
 * IncidentClient, and reports loaded incidents through the caller's callbacks. requestUpdatedInfo
 * builds a listener for that call and asks the wrapper to fetch from the traffic base URI.
 * cancelCheck asks the same wrapper to cancel whatever request it still has running. The performer
 * and its client share one endpoint provider: it supplies the base URI here and the API key in the
 * client.
 */
package com.solviren.android.ace.traffic.incidents;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.traffic.TrafficRequestPerformer;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;

/**
 * A helper class to take care of performing the incidents request, and propagating the results back
 * to the caller by way of the callbacks.
 */
public class IncidentRequestPerformer implements TrafficRequestPerformer<LatLngExtent,
                                                                          Collection<Incident>> {

    private final EndpointProvider mEndpointProvider;
    private final CancelSafeClientWrapper<LatLngExtent, Collection<Incident>, IncidentClient>
            mWrapper;

    public IncidentRequestPerformer(EndpointProvider endpointProvider) {
        mEndpointProvider = endpointProvider;
        mWrapper = new CancelSafeClientWrapper<>(new IncidentClient(endpointProvider));
    }

    /**
     * Cancels any request that is still in progress.
     */
    @Override
    public void cancelCheck() {
        mWrapper.cancelAnyInProgressRequest();
    }

    @Override
    public void requestUpdatedInfo(final LatLngExtent extent,
                                   final Callbacks<Collection<Incident>> callbacks) {

        ParamUtil.validateParamsNotNull(extent, callbacks);

        // Only a successful result reaches the callbacks, through onLoaded; the error handler
        // leaves them untouched.
        CancelSafeClientWrapper.ResponseListener<Collection<Incident>> responseListener =
                new CancelSafeClientWrapper.ResponseListener<Collection<Incident>>() {
                    @Override
                    public void onError(Request r, VolleyError error) {
                    }

                    @Override
                    public void onSuccess(Request r, Collection<Incident> incidents) {
                        callbacks.onLoaded(incidents);
                    }
                };

        // The base URI is looked up on each call rather than stored at construction.
        mWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.TRAFFIC_URI_BASE), extent,
                             responseListener);
    }
}
