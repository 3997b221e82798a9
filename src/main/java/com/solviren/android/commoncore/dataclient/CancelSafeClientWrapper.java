/*
 * Issues batches of requests through a BaseNetworkClient so that starting a new batch, or calling
 * cancelAnyInProgressRequest, discards the previous batch. Each batch is tagged with a random
 * per-instance prefix plus the current value of a counter. Cancelling cancels that tag on the
 * queue and then advances the counter, and every callback compares its captured id with the
 * counter before forwarding. The single-request makeRequest overloads wrap makeRequests and adapt
 * its position-based listener.
 */
package com.solviren.android.commoncore.dataclient;

import android.net.Uri;
import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class CancelSafeClientWrapper<T, U, V extends BaseNetworkClient<T, U>> {

    private V mBaseNetworkClient;
    /**
     * Id of the batch whose callbacks are still delivered. It only grows, by one per cancel.
     */
    private AtomicInteger mCurrentRequestId = new AtomicInteger(0);
    /**
     * Random per instance, so two wrappers that share one queue do not cancel each other's
     * requests by tag.
     */
    private String mUniqueTagPrefix;

    public CancelSafeClientWrapper(V baseNetworkClient) {
        ParamUtil.validateParamNotNull(baseNetworkClient);
        mBaseNetworkClient = baseNetworkClient;
        mUniqueTagPrefix = UUID.randomUUID().toString();
    }

    public void cancelAnyInProgressRequest() {
        // Cancels queued requests tagged with the current id, then increments it. Example: with id
        // 1, the tag prefix+"1" is cancelled and the id becomes 2. Any batch-1 callback that still
        // arrives then compares 1 with 2 and is dropped.
        mBaseNetworkClient.getRequestQueue().cancelAll(makeTag(mCurrentRequestId.getAndIncrement()));
    }

    public Request makeRequest(Uri uri,
                               T requestData,
                               final Response.Listener<U> listener,
                               final Response.ErrorListener errorListener) {
        // Adapts plain Volley listeners. Either listener may be null, and that outcome is then
        // ignored.
        return makeRequest(uri,
                requestData,
                new ResponseListener<U>() {
                    @Override
                    public void onSuccess(Request request, U response) {
                        if (listener != null) {
                            listener.onResponse(response);
                        }
                    }

                    @Override
                    public void onError(Request request,
                                        VolleyError error) {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    }
                });
    }

    public List<Request> makeRequests(List<Pair<Uri, T>> uriToRequestDataPairs,
                                      final MultiRequestResponseListener<U> listener) {
        ParamUtil.validateParamsNotNull(uriToRequestDataPairs);

        // Cancelling first means each call supersedes the previous batch. The id is read after
        // this increment, so the new batch gets the fresh value.
        cancelAnyInProgressRequest();
        final List<Request> requests = new ArrayList<Request>(uriToRequestDataPairs.size());

        final int requestId = mCurrentRequestId.get();
        for (int i = 0; i < uriToRequestDataPairs.size(); i++) {
            final Uri uri = uriToRequestDataPairs.get(i).first;
            final T requestData = uriToRequestDataPairs.get(i).second;
            final int requestPosition = i;
            final Request request = mBaseNetworkClient.newRequest(ResourceUtil.getUrl(uri.toString()),
                    requestData,
                    new Response.Listener<U>() {
                        @Override
                        public void onResponse(U response) {
                            // Each request is added to the list before it is issued, so
                            // requests.get(requestPosition) finds it when the callback runs.
                            if (requestId == mCurrentRequestId.get() && listener != null) {
                                listener.onSuccess(requestPosition, requests.get(requestPosition), response);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (requestId == mCurrentRequestId.get() && listener != null) {
                                listener.onError(requestPosition, requests.get(requestPosition), error);
                            }
                        }
                    });
            // cancelAnyInProgressRequest cancels by this tag, so it is set before issueRequest
            // hands the request to the queue.
            request.setTag(makeTag(requestId));
            requests.add(request);
            mBaseNetworkClient.issueRequest(request);
        }
        return requests;
    }

    public Request makeRequest(Uri uri,
                               T requestData,
                               final ResponseListener<U> responseListener) {
        // responseListener is invoked without a null check, so callers must pass a non-null
        // listener.
        final List<Request> requests = makeRequests(Collections.singletonList(new Pair<Uri, T>(uri, requestData)), new MultiRequestResponseListener<U>() {
            @Override
            public void onSuccess(int position, Request request, U response) {
                responseListener.onSuccess(request, response);
            }

            @Override
            public void onError(int position, Request request, VolleyError error) {
                responseListener.onError(request, error);
            }
        });
        // This is a one-element batch, so index 0 is the request just issued.
        return requests.get(0);
    }

    private String makeTag(int requestId) {
        return mUniqueTagPrefix + requestId;
    }

    /**
     * position is the request's index in the list given to makeRequests, which lets callers match
     * responses to their inputs.
     */
    public static interface MultiRequestResponseListener<W> {
        public void onSuccess(int position, Request request, W response);

        public void onError(int position, Request request, VolleyError error);
    }

    public static interface ResponseListener<W> {
        public void onSuccess(Request request, W response);

        public void onError(Request request, VolleyError error);
    }
}
