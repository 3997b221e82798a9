/*
 * Captures why a Volley request failed, with its URL, body, HTTP status and original exception, in
 * a value built through the nested Builder and not changed afterwards. forVolleyError fills every
 * field from a request and its error, using VolleyErrorClassifier for the failure reason and the
 * status code.
 */
package com.solviren.android.common.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

/**
 * Contains info relating to a server request that can help to dictate logic.
 */
public class RequestErrorInfo {

    public static RequestErrorInfo forVolleyError(Request request, VolleyError volleyError) {
        // The URL, the classified reason and the error itself are required by the Builder; the
        // status code may be null, for example for a NoConnectionError or ParseError.
        return new Builder(request.getUrl(), VolleyErrorClassifier.classifyVolleyError(volleyError), volleyError)
                .httpResponseCode(VolleyErrorClassifier.getVolleyErrorHttpCode(volleyError))
                .requestBody(VolleyUtil.extractBody(request)).build();
    }

    public boolean isOfflineError() {
        // Compares against the reason set at construction, which the Builder has already checked
        // is non-null.
        return getRequestFailureReason().equals(VolleyErrorClassifier.RequestFailureReason.OFFLINE);
    }

    private RequestErrorInfo(Builder builder) {
        mRequestUrl = builder.mRequestUrl;
        mRequestFailureReason = builder.mRequestFailureReason;
        mRequestBody = builder.mRequestBody;
        mHttpResponseCode = builder.mHttpResponseCode;
        mOriginalException = builder.mOriginalException;
    }

    /**
     * Contains the HTTP response code if it is relevant, null otherwise.
     */
    private Integer mHttpResponseCode;
    private Exception mOriginalException;
    private String mRequestBody;
    private VolleyErrorClassifier.RequestFailureReason mRequestFailureReason;
    private String mRequestUrl;

    public Integer getHttpResponseCode() {
        return mHttpResponseCode;
    }

    public Exception getOriginalException() {
        return mOriginalException;
    }

    public String getRequestBody() {
        return mRequestBody;
    }

    public VolleyErrorClassifier.RequestFailureReason getRequestFailureReason() {
        return mRequestFailureReason;
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    public static class Builder {

        private Integer mHttpResponseCode;
        private Exception mOriginalException;
        private String mRequestBody;
        private VolleyErrorClassifier.RequestFailureReason mRequestFailureReason;
        private String mRequestUrl;

        public Builder(String requestUrl, VolleyErrorClassifier.RequestFailureReason reason, Exception originalException) {
            // Rejects a null URL, reason or exception up front, so the getters for these three
            // never return null; the code and body stay optional.
            ParamUtil.validateParamsNotNull(requestUrl, reason, originalException);

            mRequestUrl = requestUrl;
            mRequestFailureReason = reason;
            mOriginalException = originalException;
        }

        /**
         * Copies the builder's current values, so later calls on the builder do not affect
         * instances already built.
         */
        public RequestErrorInfo build() {
            return new RequestErrorInfo(this);
        }

        /**
         * Null marks a failure with no HTTP response code to report.
         */
        public Builder httpResponseCode(Integer httpResponseCode) {
            mHttpResponseCode = httpResponseCode;
            return this;
        }

        public Builder requestBody(String requestBody) {
            mRequestBody = requestBody;
            return this;
        }
    }
}
