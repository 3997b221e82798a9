/*
 * Fetches cameras for a map area through a CameraClient wrapped in a CancelSafeClientWrapper and
 * passes the results to traffic callbacks. requestUpdatedInfo sends the request to the provider's
 * traffic base URI. On success the loaded collection goes to callbacks.onLoaded; errors are
 * dropped, so callers get no notice when a request fails. cancelCheck asks the wrapper to cancel
 * any request still in progress.
 */
package com.solviren.android.ace.traffic.cameras;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.traffic.TrafficRequestPerformer;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;

public class CameraRequestPerformer implements TrafficRequestPerformer<LatLngExtent, Collection<CameraData>> {

    private final EndpointProvider mEndpointProvider;
    private final CancelSafeClientWrapper<LatLngExtent, Collection<CameraData>, CameraClient> mWrapper;

    public CameraRequestPerformer(EndpointProvider provider) {
        // Checking here makes a null provider fail at construction rather than on the first
        // request.
        ParamUtil.validateParamsNotNull(provider);
        mEndpointProvider = provider;
        CameraClient client = new CameraClient(mEndpointProvider);
        mWrapper = new CancelSafeClientWrapper<>(client);
    }

    @Override
    public void cancelCheck() {
        mWrapper.cancelAnyInProgressRequest();
    }

    @Override
    public void requestUpdatedInfo(LatLngExtent area, final TrafficRequestPerformer.Callbacks<Collection<CameraData>> callbacks) {
        // Both area and callbacks must be non-null, since callbacks is used later from the success
        // listener.
        ParamUtil.validateParamsNotNull(area, callbacks);
        // The base URI is read from the provider on every request rather than stored at
        // construction.
        mWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.TRAFFIC_URI_BASE),
                area,
                new CancelSafeClientWrapper.ResponseListener<Collection<CameraData>>() {
                    @Override
                    public void onSuccess(Request request, Collection<CameraData> result) {
                        callbacks.onLoaded(result);
                    }

                    @Override
                    public void onError(Request request, VolleyError e) {
                        // errors are ignored
                    }
                });
    }
}
