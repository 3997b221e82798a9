/*
 * Volley JSON request whose parse step turns the response body into a JSONObject and hands it,
 * with the raw response, to a pluggable handler. Parse and unmarshal failures come back as Volley
 * error responses instead of being thrown.
 */
package com.solviren.android.searchahead;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a convenience subclass of Volley's JsonRequest that takes care of a fair amount of boilerplate. */
public class JsonNetworkResponseRequest<T> extends JsonRequest<T> {
    /**
     * Gets the raw NetworkResponse as well as the parsed JSON, so a handler can read response
     * headers as well as the body.
     */
    public static interface JsonNetworkResponseHandler<T> {
        T unmarshal(JSONObject json, NetworkResponse response) throws UnmarshallingException;
    }

    private final JsonNetworkResponseHandler<T> mResponseHandler;

    public JsonNetworkResponseRequest(
            String url, String requestBody, JsonNetworkResponseHandler<T> responseHandler,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The method follows the body: a null body sends a GET, and any other body sends a POST.
        this(requestBody == null ? Method.GET : Method.POST, url, requestBody, responseHandler, listener, errorListener);
    }

    public JsonNetworkResponseRequest(
            int method, String url, String requestBody, JsonNetworkResponseHandler<T> responseHandler,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.mResponseHandler = responseHandler;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A body that is not a JSON object and a handler failure both go to the error listener
        // through responseError; only a fully unmarshalled value reaches responseSuccess.
        try {
            JSONObject json = VolleyUtil.parseJsonObject(response);
            T unmarshalledResponse = unmarshal(json, response);
            return VolleyUtil.responseSuccess(unmarshalledResponse, response);
        } catch (JSONException | UnmarshallingException e) {
            return VolleyUtil.responseError(e);
        }
    }

    /**
     * Subclasses may override this to unmarshal without a handler; the default delegates to the
     * handler given at construction.
     */
    protected T unmarshal(JSONObject json, NetworkResponse response) throws UnmarshallingException {
        return mResponseHandler.unmarshal(json, response);
    }
}
