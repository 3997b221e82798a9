/*
 * A Volley JSON request whose response body is parsed into a JSONObject and handed to the
 * subclass's unmarshal method to build the result of type T. A parse or unmarshal failure is
 * returned as an error response instead of being thrown, so Volley sends it to the error listener.
 * When no method is given, the constructors use GET if there is no body and POST otherwise.
 */
package com.solviren.android.commoncore.dataclient;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UnmarshalledJsonObjectRequest<T> extends JsonRequest<T> {

    public UnmarshalledJsonObjectRequest(String url, Listener<T> listener, ErrorListener errorListener) {
        this(url, null, listener, errorListener);
    }

    public UnmarshalledJsonObjectRequest(String url, String requestBody, Listener<T> listener, ErrorListener errorListener) {
        // A null body means a GET request; any other body, even an empty string, sends a POST.
        this(requestBody == null ? Method.GET : Method.POST, url, requestBody, listener, errorListener);
    }

    public UnmarshalledJsonObjectRequest(int method, String url, Listener<T> listener, ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public UnmarshalledJsonObjectRequest(int method, String url, String requestBody, Listener<T> listener, ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    /**
     * Subclasses turn the parsed JSON into T, throwing UnmarshallingException when the data does
     * not fit.
     */
    protected abstract T unmarshal(JSONObject jsonObject) throws UnmarshallingException;

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject jsonObject = VolleyUtil.parseJsonObject(response);
            return VolleyUtil.responseSuccess(unmarshal(jsonObject), response);
        } catch (JSONException | UnmarshallingException e) {
            return VolleyUtil.responseError(e);
        }
    }
}
