/*
 * Sends requests through a BaseNetworkClient while keeping at most one request current. Each
 * makeRequest first cancels whatever is queued under the current id and advances that id, then
 * tags the new request with the advanced id. The new request's listeners are wrapped so callbacks
 * arrive only while their id is still current. The shared counter is therefore the single source
 * of truth for which callbacks are live.
 */
package com.solviren.android.ace.util;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.util.ResourceUtil;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps the use of a BaseNetworkClient such that canceling requests is easy and safe. Ignores
 * server responses for requests that have been canceled.
 */
public class CancelSafeClientWrapper<T, U, V extends BaseNetworkClient<T, U>> {

    private V mBaseNetworkClient;

    /**
     * Read by the wrapping listeners to decide whether a callback belongs to the latest request.
     */
    AtomicInteger mCurrentRequestId = new AtomicInteger(0);

    public CancelSafeClientWrapper(V baseNetworkClient) {
        ParamUtil.validateParamNotNull(baseNetworkClient);
        mBaseNetworkClient = baseNetworkClient;
    }

    public void cancelAnyInProgressRequest() {
        // Cancels queued requests tagged with the current id and advances the counter in one
        // atomic step. For example, at id 0 this cancels tag 0 and moves the counter to 1, so any
        // late callback holding 0 is ignored.
        mBaseNetworkClient.getRequestQueue().cancelAll(mCurrentRequestId.getAndIncrement());
    }

    public void makeRequest(Uri webServiceUri, T httpPostBody, Response.Listener<U> originalResponseListener,
                            Response.ErrorListener originalErrorListener) {
        ParamUtil.validateParamNotNull(webServiceUri);

        cancelAnyInProgressRequest();

        // Read after the cancel, so the new request carries the advanced id rather than the
        // canceled one.
        final int currentRequestId = mCurrentRequestId.get();
        Request networkRequest = mBaseNetworkClient.newRequest(ResourceUtil.getUrl(webServiceUri.toString()),
            httpPostBody,
            new CancelSafeClientWrapper$1(this, currentRequestId, originalResponseListener),
            new CancelSafeClientWrapper$2(this, currentRequestId, originalErrorListener)
        );
        networkRequest.setTag(currentRequestId);
        mBaseNetworkClient.issueRequest(networkRequest);
    }
}
