/*
 * Sorts Volley errors into RequestFailureReason values and pulls out their HTTP status codes;
 * RequestErrorInfo.forVolleyError calls both methods. Both methods test the error type first, so a
 * NoConnectionError or ParseError never reaches the status-code checks.
 */
package com.solviren.android.common.util;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.util.ParamUtil;

public class VolleyErrorClassifier {

    private static final int SERVER_ERROR_CLASS = 5;

    public enum RequestFailureReason {
        OFFLINE,
        AUTHENTICATION_FAILURE,
        SERVER_ERROR,
        BAD_REQUEST,
        UNMARSHALLING_ERROR,
        OTHER_ERROR
    }

    public static RequestFailureReason classifyVolleyError(VolleyError e) {
        ParamUtil.validateParamNotNull(e);
        if (e instanceof NoConnectionError) {
            return RequestFailureReason.OFFLINE;
        }
        if (e instanceof ParseError) {
            return RequestFailureReason.UNMARSHALLING_ERROR;
        }
        NetworkResponse response = e.networkResponse;
        if (response != null) {
            int statusCode = response.statusCode;
            // Checks run in order: auth codes, then 400, then the 5xx class. Other codes such as
            // 404 or 302 fall through to OTHER_ERROR, as does an error with no response.
            if (statusCode == 401 || statusCode == 403 || statusCode == 407) {
                return RequestFailureReason.AUTHENTICATION_FAILURE;
            } else if (statusCode == 400) {
                return RequestFailureReason.BAD_REQUEST;
            } else if (statusCodeClass(statusCode) == SERVER_ERROR_CLASS) {
                return RequestFailureReason.SERVER_ERROR;
            }
        }
        return RequestFailureReason.OTHER_ERROR;
    }

    /**
     * Returns null if the network response is absent or indicates that the error is client-side.
     *
     * @param e the error to inspect
     * @return the HTTP status code, or null
     */
    public static Integer getVolleyErrorHttpCode(VolleyError e) {
        ParamUtil.validateParamNotNull(e);
        // Returns null for these types even if a response is attached, which keeps the code in
        // step with classifyVolleyError.
        if (e instanceof NoConnectionError || e instanceof ParseError) {
            return null;
        }
        NetworkResponse response = e.networkResponse;
        if (response != null) {
            return response.statusCode;
        }
        return null;
    }

    /**
     * Integer division gives the hundreds digit: 503 / 100 = 5, matching SERVER_ERROR_CLASS, while
     * 499 / 100 = 4.
     */
    private static int statusCodeClass(int statusCode) {
        return statusCode / 100;
    }
}
