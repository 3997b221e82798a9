/*
 * Issues airport delay requests through the base network client and keeps at most one request in
 * flight from the cancel-and-issue path. newRequest records each request it builds in
 * mLastRequest, which is the one piece of state that the cancel methods read and clear.
 */
package com.solviren.android.common.dataclient.airport;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.model.airport.AirportDelay;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;

import java.net.URL;

/**
 * A client which can be used to request airport delay data from the service.
 */
public class AirportDelayClient extends BaseNetworkClient<Void, AirportDelay> {

    private Request<?> mLastRequest;

    public Request<?> cancelLastAndIssueRequest(URL url, Response.Listener<AirportDelay> listener) {
        return cancelLastAndIssueRequest(url, listener, null);
    }

    public void cancelLastRequest() {
        // A request that is already cancelled is skipped. The field is cleared either way, so
        // calling this a second time does nothing.
        if (mLastRequest != null && !mLastRequest.isCanceled()) {
            mLastRequest.cancel();
        }
        mLastRequest = null;
    }

    Request<?> getLastRequest() {
        return mLastRequest;
    }

    public Request<?> cancelLastAndIssueRequest(URL url, Response.Listener<AirportDelay> listener, Response.ErrorListener errorListener) {
        // Cancelling first stops the earlier request's listener from receiving a late result after
        // a newer request has started.
        cancelLastRequest();
        return issueRequest(url, listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL url, Void parameter, Response.Listener<AirportDelay> listener, Response.ErrorListener errorListener) {
        mLastRequest = new AirportDelayRequest(url.toString(), listener, errorListener);
        return mLastRequest;
    }
}
