/*
 * Sends an optional body through Volley's JsonRequest and turns the textual response into an
 * object with a supplied Unmarshaller. VolleyUtil.parseString supplies the response body as a
 * string, and VolleyUtil wraps the result as a success or error response.
 */
package com.solviren.android.commoncore.dataclient;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.net.URL;

/**
 * A volley request that takes the textual response body obtained following a request and transforms it into an arbitrary object
 * specified by the client of this request object.
 *
 * @param <T> type of object resulting from the unmarshalling process.
 */
public abstract class StringUnmarshallingRequest<T> extends JsonRequest<T> {

    private final Unmarshaller<String, T> mUnmarshaller;

    public StringUnmarshallingRequest(URL url,
                                      String requestBody,
                                      Unmarshaller<String, T> unmarshaller,
                                      Response.Listener<T> listener,
                                      Response.ErrorListener errorListener) {
        // The method follows the body: a null requestBody gives GET, and any other value, even an
        // empty string, gives POST.
        this((requestBody == null) ? Method.GET : Method.POST, url, requestBody, unmarshaller, listener, errorListener);
    }

    public StringUnmarshallingRequest(int method,
                                      URL url,
                                      String requestBody,
                                      Unmarshaller<String, T> unmarshaller,
                                      Response.Listener<T> listener,
                                      Response.ErrorListener errorListener) {
        super(method, url.toString(), requestBody, listener, errorListener);
        mUnmarshaller = unmarshaller;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Volley calls parseNetworkResponse on its network thread, so the unmarshaller runs
            // off the main thread before the listener receives the result.
            T responseObject = mUnmarshaller.unmarshal(VolleyUtil.parseString(response));
            return VolleyUtil.responseSuccess(responseObject, response);
        }
        catch (UnmarshallingException e) {
            return VolleyUtil.responseError(e);
        }
    }
}
