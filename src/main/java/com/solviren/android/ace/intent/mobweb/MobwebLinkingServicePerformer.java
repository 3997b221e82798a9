/*
 * Resolves a short-link key through the mobweb linking service. The constructor reads the service
 * URI and client id from the EndpointProvider and wraps a new client in a CancelSafeClientWrapper.
 * makeMobwebRequest then sends the key with a listener that applies the result to the
 * IntentActionHandler. cancelMobwebRequest cancels any in-progress request through the same
 * wrapper.
 */
package com.solviren.android.ace.intent.mobweb;

import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.intent.IntentActionHandler;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

public class MobwebLinkingServicePerformer {

    private final CancelSafeClientWrapper<MobwebLinkingServiceClient.MobwebLinkingRequestData, MobwebLinkingServiceResponse, MobwebLinkingServiceClient> mClientWrapper;
    private final Uri mServiceUri;
    private final String mClientId;

    /**
     * Constructs a MobwebLinkingServicePerformer to execute the mobweb linking service.
     */
    public MobwebLinkingServicePerformer(EndpointProvider endpointProvider) {
        ParamUtil.validateParamNotNull(endpointProvider);
        mClientWrapper =
                new CancelSafeClientWrapper<MobwebLinkingServiceClient.MobwebLinkingRequestData, MobwebLinkingServiceResponse, MobwebLinkingServiceClient>(
                        new MobwebLinkingServiceClient());
        // Both endpoint values are read once at construction and reused for every request this
        // instance makes.
        mServiceUri = endpointProvider.getUri(ServiceUris.Property.MOB_WEB_SERVICE_URL);
        mClientId = endpointProvider.get(ServiceUris.Property.MOB_WEB_CLIENT_ID);
    }

    public void cancelMobwebRequest() {
        mClientWrapper.cancelAnyInProgressRequest();
    }

    public void makeMobwebRequest(Intent intent, String key, IntentActionHandler actionHandler) {
        ParamUtil.validateParamNotNull(actionHandler);
        // A blank key is rejected before a listener or request is created, so nothing is sent for
        // it; the client id is validated again inside the request data.
        ParamUtil.validateParamNotBlank(key);

        MobwebLinkingServiceResponseListener responseListener =
                new MobwebLinkingServiceResponseListener(intent, actionHandler);

        MobwebLinkingServiceClient.MobwebLinkingRequestData requestData =
                new MobwebLinkingServiceClient.MobwebLinkingRequestData(key, mClientId);
        mClientWrapper.makeRequest(mServiceUri, requestData, responseListener);
    }
}
