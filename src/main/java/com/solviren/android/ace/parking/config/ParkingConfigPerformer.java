/*
 * Fetches the parking bounds config from the endpoint provider's parking config URL and reports
 * the outcome to caller callbacks. Requests go through a CancelSafeClientWrapper around a
 * ParkingConfigClient, so cancelGetParkingConfig can drop a request still in progress. Failures
 * are logged before the callback is told.
 */
package com.solviren.android.ace.parking.config;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

public class ParkingConfigPerformer {

    private final CancelSafeClientWrapper<Void, ParkingBoundsConfig, ParkingConfigClient> mConfigClientWrapper;
    private final EndpointProvider mEndpointProvider;

    public ParkingConfigPerformer(EndpointProvider endpointProvider) {
        // The public constructor supplies a new client wrapper; the private constructor accepts
        // any wrapper.
        this(endpointProvider, new CancelSafeClientWrapper<Void, ParkingBoundsConfig, ParkingConfigClient>(new ParkingConfigClient()));
    }

    public void cancelGetParkingConfig() {
        mConfigClientWrapper.cancelAnyInProgressRequest();
    }

    public void getParkingConfig(final ParkingConfigCallbacks callbacks) {
        ParamUtil.validateParamNotNull(callbacks);
        // The URI is looked up on every call, and the request body is null since the client's body
        // type is Void.
        mConfigClientWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.PARKING_CONFIG_SERVICE_URL), null,
                new Response.Listener<ParkingBoundsConfig>() {
                    @Override
                    public void onResponse(ParkingBoundsConfig parkingBoundsConfig) {
                        callbacks.onSuccess(parkingBoundsConfig);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only the error's message is logged; onFailure receives no detail about
                        // the cause.
                        ErrorConditionLogger.logException(new ErrorLoggingException(volleyError.getMessage()));
                        callbacks.onFailure();
                    }

                });
    }

    private ParkingConfigPerformer(EndpointProvider endpointProvider,
                                   CancelSafeClientWrapper<Void, ParkingBoundsConfig, ParkingConfigClient> configClientWrapper) {
        ParamUtil.validateParamNotNull(endpointProvider);
        mEndpointProvider = endpointProvider;
        mConfigClientWrapper = configClientWrapper;
    }

    /**
     * onSuccess gets the parsed config; onFailure is called after the error has been logged.
     */
    public interface ParkingConfigCallbacks {

        void onSuccess(ParkingBoundsConfig config);

        void onFailure();
    }

}
