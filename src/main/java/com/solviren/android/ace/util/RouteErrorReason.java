package com.solviren.android.ace.util;

import com.solviren.android.common.util.RequestErrorInfo;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Resultinfo;

/**
 * This class wraps a {@link com.solviren.android.common.util.RequestErrorInfo} object and provides
 * additional details for errors that occur after a request to the Guidance API server.  Requests to
 * the MapQuest web API may succeed at the transport layer (no exception is thrown, so there is a
 * response to parse), but the response itself indicates that the desired data was not returned for
 * some reason (e.g. an invalid path in a directions or a session times out).
 */
public class RouteErrorReason {

    /**
     * Wrapper for information about errors that happened removed from the transport layer - these
     * can happen if a request is successfully made to the API server but the server sends response data
     * that indicates that a failure has occurred.
     */
    public static abstract class SuccessfulErrorInfo {
        private String mRequestBody;
        private String mRequestUrl;

        /**
         * The URL is required, while the request body may be null.
         */
        SuccessfulErrorInfo(String requestUrl, String requestBody) {
            ParamUtil.validateParamNotNull("request url required", requestUrl);

            mRequestUrl = requestUrl;
            mRequestBody = requestBody;
        }

        public String getRequestBody() {
            return mRequestBody;
        }

        public String getRequestUrl() {
            return mRequestUrl;
        }

        public abstract boolean isSessionExpiredError();
    }

    public static class SuccessfulDirectionsErrorInfo extends SuccessfulErrorInfo {
        private String[] mMessages;

        public SuccessfulDirectionsErrorInfo(String requestUrl, String requestBody, String[] messages) {
            super(requestUrl, requestBody);
            mMessages = messages;
        }

        public String getCombinedMessages() {
            StringBuilder combined = new StringBuilder();

            // Joins messages with single spaces; trim drops the trailing one. The messages array
            // must not be null.
            for (String message : mMessages) {
                combined.append(message).append(" ");
            }

            return combined.toString().trim();
        }

        @Override
        public boolean isSessionExpiredError() {
            return false;
        }
    }

    public static class SuccessfulGuidanceErrorInfo extends SuccessfulErrorInfo {
        private Resultinfo.ResultInfo.StatusCode mCode;

        public SuccessfulGuidanceErrorInfo(String requestUrl, String requestBody,
                                           Resultinfo.ResultInfo.StatusCode code) {
            super(requestUrl, requestBody);
            mCode = code;
        }

        public String getCodeValue() {
            // Falls back to "no code" when no status code was given.
            return mCode == null ? "no code" : String.valueOf(mCode.getNumber());
        }

        @Override
        public boolean isSessionExpiredError() {
            // Comparing from the constant side keeps a null code from throwing.
            return Resultinfo.ResultInfo.StatusCode.SESSION_ERROR.equals(mCode);
        }
    }

    private SuccessfulErrorInfo mSuccessfulErrorInfo;
    private RequestErrorInfo mRequestError;

    /**
     * requestFailureReason must not be null
     */
    public RouteErrorReason(final RequestErrorInfo requestFailureReason) {
        ParamUtil.validateParamNotNull(requestFailureReason);

        mRequestError = requestFailureReason;
        // Exactly one of the two fields is set, which is what isRequestError and isSuccessfulError
        // rely on.
        mSuccessfulErrorInfo = null;
    }

    /**
     * successfulError must not be null
     */
    public RouteErrorReason(final SuccessfulErrorInfo successfulError) {
        ParamUtil.validateParamNotNull(successfulError);

        mSuccessfulErrorInfo = successfulError;
        mRequestError = null;
    }

    public RequestErrorInfo getRequestErrorInfo() {
        return mRequestError;
    }

    public SuccessfulErrorInfo getSuccessfulError() {
        return mSuccessfulErrorInfo;
    }

    public boolean isRequestError() {
        return mRequestError != null;
    }

    public boolean isSuccessfulError() {
        return mSuccessfulErrorInfo != null;
    }
}
