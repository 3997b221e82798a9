/*
 * Builds Volley POST requests that send search activity feedback to a given URI, adding a platform
 * header set to "android" and a user-id header that carries the install id. The URL overload turns
 * the URL into a Uri and forwards to the Uri overload, so both end in a FeedbackRequest. The
 * response body is never read: parsing reports success with a null result, and the optional
 * listener receives that null.
 */
package com.solviren.android.ace.search;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Client for sending search activity feedback requests.
 */
public class SearchActivityServiceClient extends BaseNetworkClient<String, Void> {

    private static final String HEADER_PLATFORM_ARG = "x-mq-platform-id";
    private static final String HEADER_DEVICE_ID_ARG = "x-mq-user-id";
    private static final String HEADER_PLATFORM_TYPE = "android";

    /**
     * Rejects a null URI or install id before building; the listeners are passed on as given.
     */
    public Request newRequest(Uri requestUri, String installId, Listener<Void> listener, ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(requestUri, installId);
        return new FeedbackRequest(requestUri, installId, listener, errorListener);
    }

    @Override
    public Request newRequest(URL requestUrl, String apiKey, Listener<Void> listener, ErrorListener errorListener) {
        // The second argument is used as the install id, so its value is what goes into the
        // user-id header.
        return newRequest(Uri.parse(requestUrl.toString()), apiKey, listener, errorListener);
    }

    private static class FeedbackRequest extends Request<Void> {

        private Listener<Void> mListener;
        private String mInstallId;

        public FeedbackRequest(Uri requestUri, String installId, Listener<Void> listener, ErrorListener errorListener) {
            super(Method.POST, requestUri.toString(), errorListener);
            ParamUtil.validateParamNotNull(installId);
            mListener = listener;
            mInstallId = installId;
        }

        @Override
        protected void deliverResponse(Void response) {
            // A null listener is allowed; a success is then simply not reported.
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }

        @Override
        public Map<String, String> getHeaders() {
            // Built fresh on each call and holds exactly these two headers.
            Map<String, String> headers = new HashMap<>();
            headers.put(HEADER_PLATFORM_ARG, HEADER_PLATFORM_TYPE);
            headers.put(HEADER_DEVICE_ID_ARG, mInstallId);
            return headers;
        }

        @Override
        protected Response<Void> parseNetworkResponse(NetworkResponse response) {
            // The body is not parsed; success carries a null result.
            return VolleyUtil.responseSuccess(null, response);
        }
    }
}
