/*
 * Holds the details of one failed Volley request: its URL, classified failure reason, request
 * body, HTTP status code and original exception. forVolleyError fills a Builder using
 * VolleyErrorClassifier and VolleyUtil. The private constructor copies the Builder's fields once,
 * and an instance has no setters afterwards.
 */
package com.solviren.android.common.util;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

public class RequestErrorInfo {

    private String mRequestUrl;

    private VolleyErrorClassifier.RequestFailureReason mRequestFailureReason;

    private String mRequestBody;

    /**
     * Null when the classifier finds no HTTP response, which includes every NoConnectionError and
     * ParseError.
     */
    private Integer mHttpResponseCode;

    private Exception mOriginalException;


    /**
     * Classifies e twice through VolleyErrorClassifier: once for the failure reason and once for
     * the HTTP code.
     */
    public static RequestErrorInfo forVolleyError(Request r, VolleyError e) {
        return new Builder(r.getUrl(), VolleyErrorClassifier.classifyVolleyError(e), e)
                .httpResponseCode(VolleyErrorClassifier.getVolleyErrorHttpCode(e))
                .requestBody(VolleyUtil.extractBody(r))
                .build();
    }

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

    /**
     * True only when the reason is OFFLINE, which the classifier assigns to a NoConnectionError.
     */
    public boolean isOfflineError() {
        return getRequestFailureReason().equals(VolleyErrorClassifier.RequestFailureReason.OFFLINE);
    }

    private RequestErrorInfo(Builder builder) {
        mRequestUrl = builder.mRequestUrl;
        mRequestFailureReason = builder.mRequestFailureReason;
        mRequestBody = builder.mRequestBody;
        mHttpResponseCode = builder.mHttpResponseCode;
        mOriginalException = builder.mOriginalException;
    }

    public static class Builder {

        // required
        private Exception mOriginalException;

        private String mRequestUrl;

        private VolleyErrorClassifier.RequestFailureReason mRequestFailureReason;

        // optional
        private String mRequestBody;

        private Integer mHttpResponseCode;

        /**
         * URL, reason and exception are required and are passed to ParamUtil before being stored.
         * Body and status code stay null unless they are set through the chained setters.
         */
        public Builder(String requestUrl, VolleyErrorClassifier.RequestFailureReason requestFailureReason,
                       Exception originalException) {
            ParamUtil.validateParamsNotNull(requestUrl, requestFailureReason, originalException);

            mRequestUrl = requestUrl;
            mRequestFailureReason = requestFailureReason;
            mOriginalException = originalException;
        }

        public RequestErrorInfo build() {
            return new RequestErrorInfo(this);
        }

        /**
         * Returns this so calls can chain; a second call overwrites the first value.
         */
        public Builder httpResponseCode(Integer code) {
            mHttpResponseCode = code;
            return this;
        }

        public Builder requestBody(String body) {
            mRequestBody = body;
            return this;
        }
    }

}
