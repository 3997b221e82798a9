package com.solviren.android.ace.util;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Classifies Volley errors into a high-level reason for failure.
 */
public class VolleyErrorClassifier {

    /**
     * High-level categories callers can act on instead of raw status codes.
     */
    public static enum RequestFailureReason {
        OFFLINE,
        AUTHENTICATION_FAILURE,
        SERVER_ERROR,
        BAD_REQUEST,
        OTHER_ERROR
    }

    private static final int SERVER_ERROR_CLASS = 5;

    public static RequestFailureReason classifyVolleyError(VolleyError volleyError) {
        ParamUtil.validateParamNotNull(volleyError);
        final RequestFailureReason requestFailureReason;
        if (volleyError instanceof NoConnectionError) {
            requestFailureReason = RequestFailureReason.OFFLINE;
        } else if (volleyError.networkResponse != null) {
            // A 503 gives class 5 and maps to SERVER_ERROR; 404 falls through to OTHER_ERROR.
            int statusCode = volleyError.networkResponse.statusCode;
            // 401, 403 and 407 are the HTTP unauthorized, forbidden and proxy-authentication
            // codes.
            if (statusCode == 401 || statusCode == 403 || statusCode == 407) {
                return RequestFailureReason.AUTHENTICATION_FAILURE;
            } else if (statusCode == 400) {
                return RequestFailureReason.BAD_REQUEST;
            } else if (statusCodeClass(statusCode) == SERVER_ERROR_CLASS) {
                requestFailureReason = RequestFailureReason.SERVER_ERROR;
            } else {
                requestFailureReason = RequestFailureReason.OTHER_ERROR;
            }
        } else {
            // Errors with no response, such as timeouts other than a missing connection, end up
            // here.
            requestFailureReason = RequestFailureReason.OTHER_ERROR;
        }
        return requestFailureReason;
    }


    /**
     * Returns the class of the status code. As with Status-Code, the first digit of the Status-Code defines the class of
     * response, while the last two digits do not have any categorization role.
     */
    private static int statusCodeClass(int statusCode) {
        // Integer division drops the last two digits, e.g. 502 / 100 = 5.
        return statusCode / 100;
    }

}
