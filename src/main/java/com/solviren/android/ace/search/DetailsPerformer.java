package com.solviren.android.ace.search;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Requests a place's details from the place service ({@link ServiceUris.Property#PLACE_SERVICE_URI}).
 * At most one request is live: a new one, or {@link #cancelDetailsRequest()}, drops the answer of
 * the one before.
 */
public class DetailsPerformer {

    public interface DetailsRequestListener {

        void onFailure(RequestErrorInfo info);

        void onSuccess(Address loadedAddress);
    }

    private final EndpointProvider mEndpointProvider;
    private final CancelSafeClientWrapper<DetailsClient.DetailsRequestInfo, Address, DetailsClient> mClientWrapper;

    public DetailsPerformer(EndpointProvider endpointProvider, DetailsClient detailsClient) {
        ParamUtil.validateParamsNotNull(endpointProvider, detailsClient);
        mEndpointProvider = endpointProvider;
        mClientWrapper = new CancelSafeClientWrapper<DetailsClient.DetailsRequestInfo, Address, DetailsClient>(detailsClient);
    }

    public void cancelDetailsRequest() {
        mClientWrapper.cancelAnyInProgressRequest();
    }

    public void makeDetailsRequest(DetailsClient.DetailsRequestInfo requestInfo, final DetailsRequestListener listener) {
        ParamUtil.validateParamsNotNull(requestInfo, listener);
        mClientWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.PLACE_SERVICE_URI), requestInfo,
                new CancelSafeClientWrapper.ResponseListener<Address>() {
                    @Override
                    public void onError(Request request, VolleyError error) {
                        listener.onFailure(RequestErrorInfo.forVolleyError(request, error));
                    }

                    @Override
                    public void onSuccess(Request request, Address loadedAddress) {
                        listener.onSuccess(loadedAddress);
                    }
                });
    }
}
