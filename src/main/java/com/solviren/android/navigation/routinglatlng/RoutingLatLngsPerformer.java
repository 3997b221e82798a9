package com.solviren.android.navigation.routinglatlng;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Cancelable;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.StateStoringCancelable;

import java.util.List;

/**
 * Interacts with the routing service to support routing to arbitrary lat/lngs.
 */
public class RoutingLatLngsPerformer {

    private static final String KEY_QUERY_PARAM = "key";

    private final CancelSafeClientWrapper<List<RoutePoints.NormalizedWaypoint>, List<LatLng>, RoutingLatLngsClient>
            mClient;
    private final Uri mRoutingLatLngEndpoint;

    /**
     * The API key is added as the "key" query parameter once here, so every request reuses the
     * same URI.
     */
    public RoutingLatLngsPerformer(Uri endpoint, String apiKey) {
        ParamUtil.validateParamsNotNull(endpoint, apiKey);
        mRoutingLatLngEndpoint = endpoint
                .buildUpon()
                .appendQueryParameter(KEY_QUERY_PARAM, apiKey)
                .build();
        mClient = new CancelSafeClientWrapper<>(new RoutingLatLngsClient());
    }

    /**
     * Initiates a call to the server to obtain the routing LatLngs of the specified locations.
     * The results will be delivered asynchronously to the specified {@code callback}.
     *
     * @param locations locations to obtain the routing LatLngs of
     * @param callback  the callback to deliver the results(or errors) to
     * @return a Cancelable which can be safely used to cancel the call if needed
     */
    public Cancelable requestRoutingLatLngs(List<RoutePoints.NormalizedWaypoint> locations, final RoutingLatLngsCallback callback) {
        ParamUtil.validateParamsNotNull(locations, callback);

        // The caller cancels through this object; the request itself still completes, and its
        // result is just not delivered.
        final StateStoringCancelable cancelable = new StateStoringCancelable();

        mClient.makeRequest(mRoutingLatLngEndpoint, locations, new CancelSafeClientWrapper.ResponseListener<List<LatLng>>() {
            @Override
            public void onSuccess(Request request, List<LatLng> latLngs) {
                // Checked on delivery so that a callback never fires after the caller has
                // canceled.
                if (!cancelable.wasCanceled()) {
                    callback.onSuccess(latLngs);
                }
            }

            @Override
            public void onError(Request request, VolleyError volleyError) {
                if (!cancelable.wasCanceled()) {
                    callback.onFailure(RequestErrorInfo.forVolleyError(request, volleyError));
                }
            }
        });

        return cancelable;
    }

    public interface RoutingLatLngsCallback {

        void onSuccess(List<LatLng> latLngs);

        void onFailure(RequestErrorInfo e);
    }
}
