/*
 * Volley JSON request whose parsed body is turned into a typed model by a pluggable handler.
 * Volley calls parseNetworkResponse on its network thread with the raw response. That method
 * parses the body into a JSONObject and passes it, plus the whole NetworkResponse, to the handler
 * so headers can feed the model. It then wraps the result as a success. Parse or unmarshalling
 * failures become an error response, so they reach the error listener instead of being thrown.
 */
package com.solviren.android.ace.searchahead.legacy;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonNetworkResponseRequest<T> extends JsonRequest {

    /**
     * Implementations receive the full NetworkResponse, not just its headers, and signal bad data
     * by throwing UnmarshallingException.
     */
    public interface JsonNetworkResponseHandler<T> {
        T unmarshal(JSONObject response, NetworkResponse headers) throws UnmarshallingException;
    }

    private final JsonNetworkResponseHandler<T> mResponseHandler;

    /**
     * Subclasses can override this to change unmarshalling; by default it delegates to the handler
     * given at construction.
     */
    protected T unmarshal(JSONObject response, NetworkResponse headers) throws UnmarshallingException {
        return mResponseHandler.unmarshal(response, headers);
    }

    public JsonNetworkResponseRequest(String url, String requestBody, JsonNetworkResponseHandler<T> responseHandler, Response.Listener listener, Response.ErrorListener errorListener) {
        // A null body selects GET, and any non-null body, even an empty string, selects POST.
        this(requestBody == null ? Request.Method.GET : Request.Method.POST, url, requestBody, responseHandler, listener, errorListener);
    }

    public JsonNetworkResponseRequest(int method, String url, String requestBody, JsonNetworkResponseHandler<T> responseHandler, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        mResponseHandler = responseHandler;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject json = VolleyUtil.parseJsonObject(response);
            T modelObjectWithHeaders = unmarshal(json, response);
            return VolleyUtil.responseSuccess(modelObjectWithHeaders, response);
        } catch (JSONException | UnmarshallingException e) {
            return VolleyUtil.responseError(e);
        }
    }

}
