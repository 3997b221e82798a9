/*
 * Funnels every issueRequest overload into one path. Missing error listeners and request data
 * become null, and the subclass's newRequest builds the Volley Request. enqueueRequest then adds
 * it to the queue from getRequestQueue, which by default is the shared NetworkHelper queue.
 */
package com.solviren.android.commoncore.dataclient;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.net.URL;

/**
 * Base class for the NetworkClient implemented by making requests through the Volley network layer.
 */
public abstract class BaseNetworkClient<RequestDataType, ResponseDataType> implements NetworkClient<RequestDataType, ResponseDataType>,
        RequestConstructor<RequestDataType, ResponseDataType> {

    protected Request enqueueRequest(Request request) {
        // Returns what RequestQueue.add returns, which is the same request that was added, so
        // callers can keep it to tag or cancel it.
        return getRequestQueue().add(request);
    }

    @Override
    public RequestQueue getRequestQueue() {
        return NetworkHelper.requestQueue();
    }

    @Override
    public Request issueRequest(URL url, Response.Listener<ResponseDataType> responseListener) {
        return issueRequest(url, responseListener, null);
    }

    @Override
    public Request issueRequest(URL url, Response.Listener<ResponseDataType> responseListener, Response.ErrorListener errorListener) {
        // Passes null request data, so newRequest must accept a null requestData for these
        // URL-only calls.
        return issueRequest(url, null, responseListener, errorListener);
    }

    @Override
    public Request issueRequest(URL url, RequestDataType requestData, Response.Listener<ResponseDataType> responseListener) {
        return issueRequest(url, requestData, responseListener, null);
    }

    @Override
    public Request issueRequest(URL url, RequestDataType requestData, Response.Listener<ResponseDataType> responseListener,
            Response.ErrorListener errorListener) {
        return issueRequest(newRequest(url, requestData, responseListener, errorListener));
    }

    @Override
    public Request issueRequest(Request request) {
        // Also called directly with requests already built through newRequest, as
        // CancelSafeClientWrapper does after tagging them.
        return enqueueRequest(request);
    }
}
