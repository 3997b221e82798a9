package com.solviren.android.ace.geocoding;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.address.Address;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * A thin wrapper around {@link GeocodeClient}.
 */
public class GeocodePerformer {

    private final GeocodeClient mGeocodeClient;
    private final CancelSafeClientWrapper<LatLng, Address, GeocodeClient> mClientWrapper;
    private final Uri mBaseUri;

    /**
     * Create a new GeocodePerformer using a provided Uri to the service and the geocode key.
     *
     * @param baseUri    The uri to the geocode service.
     * @param keyAccount the geocode key.
     * @throws IllegalArgumentException if {@code baseUri} is null or {@code keyAccount} is blank.
     */
    public GeocodePerformer(Uri baseUri, String keyAccount)
            throws IllegalArgumentException {
        ParamUtil.validateParamNotNull(baseUri);
        ParamUtil.validateParamNotBlank(keyAccount);
        mGeocodeClient = new GeocodeClient(keyAccount);
        // Requests go through the cancel-safe wrapper so cancelGeocodeRequest can cancel whatever
        // request is in progress.
        mClientWrapper = new CancelSafeClientWrapper<LatLng, Address, GeocodeClient>(
                mGeocodeClient);
        mBaseUri = baseUri;
    }

    public static interface GeocodeCallbacks {

        void onFailure(RequestErrorInfo errorInfo);

        void onSuccess(Address response);

    }


    public void cancelGeocodeRequest() {
        mClientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * Throws IllegalArgumentException if either argument is null; results arrive through exactly
     * one of the two callbacks.
     */
    public void makeGeocodeRequest(LatLng latLng, final GeocodePerformer.GeocodeCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(latLng, callbacks);
        mClientWrapper.makeRequest(mBaseUri, latLng,
                new CancelSafeClientWrapper.ResponseListener<Address>() {
                    @Override
                    public void onError(Request request, VolleyError error) {
                        // The Volley error is converted here so callers depend only on
                        // RequestErrorInfo, not Volley types.
                        callbacks.onFailure(RequestErrorInfo.forVolleyError(request, error));
                    }

                    @Override
                    public void onSuccess(Request request, Address response) {
                        callbacks.onSuccess(response);
                    }
                });
    }

}
