package com.solviren.android.common.geocode;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Wraps all geocode client functionality in a convenient to use class for when basic geocoding functionality is
 * needed. Also allows for one command to be cancelled if sequential geocode commands are issued.
 */
public class GeocodePerformer {

    /**
     * Permits callbacks to other classes when a geocode request finishes successfully or not.
     */
    public interface GeocodeCallbacks {

        void onFailure(RequestErrorInfo errorInfo);
        void onSuccess(Address address);

    }

    private final GeocodeClient mGeocodeClient;
    /**
     * Requests go through the wrapper, so cancelling can drop the current request before its
     * callbacks run.
     */
    private final CancelSafeClientWrapper<LatLng, Address, GeocodeClient> mClientWrapper;

    private final Uri mBaseUri;

    /**
     * Construct a new performer to perform geocoding.
     *
     * @param baseUri The base uri of the geocode service.
     * @param key The developer key sent with each request.
     */
    public GeocodePerformer(Uri baseUri, String key) {
        // Both arguments are checked up front. A bad base uri or key fails here, not on the first
        // request.
        ParamUtil.validateParamNotNull(baseUri);
        ParamUtil.validateParamNotBlank(key);
        mGeocodeClient = new GeocodeClient(key);
        mClientWrapper = new CancelSafeClientWrapper<LatLng, Address, GeocodeClient>(mGeocodeClient);
        mBaseUri = baseUri;
    }

    /**
     * Cancel any in progress geocode request.
     */
    public void cancelGeocodeRequest() {
        mClientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * Make an asynchronous geocode request.
     *
     * @param location The location to geocode.
     * @param callbacks Observer callbacks invoked upon success or failure.
     */
    public void makeGeocodeRequest(LatLng location, final GeocodeCallbacks callbacks) {
        // Every request goes to the base uri given at construction, and only the location changes
        // between calls.
        ParamUtil.validateParamsNotNull(location, callbacks);

        CancelSafeClientWrapper.ResponseListener<Address> listener =
            new CancelSafeClientWrapper.ResponseListener<Address>() {
            @Override
            public void onError(Request request, VolleyError error) {
                // Volley errors, including an empty geocode result, reach the caller as
                // RequestErrorInfo.
                callbacks.onFailure(RequestErrorInfo.forVolleyError(request, error));
            }

            @Override
            public void onSuccess(Request request, Address address) {
                callbacks.onSuccess(address);
            }
        };

        // Whether an earlier in-progress request is dropped is decided by the wrapper, not here.
        mClientWrapper.makeRequest(mBaseUri, location, listener);
    }

}
