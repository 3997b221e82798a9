/*
 * Issues airport delay requests and keeps a reference to the last one it created, so each new call
 * can cancel its predecessor first. newRequest builds the AirportDelayRequest and records it.
 * cancelLastRequest cancels and forgets it, and cancelLastAndIssueRequest runs the two in that
 * order.
 */
package com.solviren.android.ace.details.airport;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;

import java.net.URL;

/**
 * Client for retrieving airport delay related information sent in response to an
 * HTTP GET request.
 *
 */
public class AirportDelayClient extends BaseNetworkClient<Void, AirportDelay> {

    /**
     * Set by newRequest and cleared by cancelLastRequest; null when no request is tracked.
     */
    private Request mLastRequest;

    public Request cancelLastAndIssueRequest(URL url, Response.Listener<AirportDelay> listener) {
        return cancelLastAndIssueRequest(url, listener, null);
    }

    public void cancelLastRequest() {
        if (mLastRequest != null && !mLastRequest.isCanceled()) {
            mLastRequest.cancel();
        }
        // Cleared even when the request was already cancelled, so a later cancel does nothing.
        mLastRequest = null;
    }

    public Request cancelLastAndIssueRequest(URL url, Response.Listener<AirportDelay> listener,
                                             Response.ErrorListener errorListener) {
        // Cancelling before issuing stops the previous request from running alongside the new one.
        cancelLastRequest();
        return issueRequest(url, listener, errorListener);
    }

    /**
     * @see BaseNetworkClient#newRequest(java.net.URL, Object, Response.Listener, Response.ErrorListener)
     */
    @Override
    public Request newRequest(URL url, Void extras, Response.Listener<AirportDelay> listener,
                              Response.ErrorListener errorListener) {
        mLastRequest = new AirportDelayRequest(url.toString(), listener, errorListener);
        return mLastRequest;
    }

    Request getLastRequest() {
        return mLastRequest;
    }
}
