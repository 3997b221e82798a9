package com.solviren.android.commoncore.dataclient;

import com.android.volley.Request;
import com.android.volley.Response;

import java.net.URL;

/**
 * Interface for constructing requests for remote invocation of an API.
 */
public interface RequestConstructor<RequestDataType, ResponseDataType> {

    /**
     * Generates a <code>Request</code> for accessing a URL of the API while supplying the mechanism to be informed about and detect
     * failure of requests.
     *
     * @param url              endpoint to target
     * @param requestData      to be supplied
     * @param responseListener to be informed if any response is received (after successful processing)
     * @param errorListener    to be informed if any error response returned.
     * @return a <code>Request</code> that is suitable for issuing to the service for which this object generates requests for.
     */
    public Request newRequest(URL url,
                              RequestDataType requestData,
                              Response.Listener<ResponseDataType> responseListener,
                              Response.ErrorListener errorListener);
}
