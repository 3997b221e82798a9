/*
 * Maps a VolleyError onto a coarse RequestFailureReason and extracts its HTTP status code; the
 * checks run in a fixed order and the first matching case wins.
 */
package com.solviren.android.common.network.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.HttpURLConnection;

public class VolleyErrorClassifier {

    public enum RequestFailureReason {
        OFFLINE, AUTHENTICATION_FAILURE, SERVER_ERROR, BAD_REQUEST, UNMARSHALLING_ERROR, OTHER_ERROR
    }

    private static final int SERVER_ERROR_CLASS = 5;

    private static final String BAD_SERVICE_SSL_CERT_ERROR_MESSAGE = "SSLHandshakeException";

    public static RequestFailureReason classifyVolleyError(VolleyError error) {
        ParamUtil.validateParamNotNull(error);

        // A NoConnectionError whose message mentions an SSL handshake failure is not treated as
        // offline and falls through to the later checks.
        if((error instanceof NoConnectionError) && !error.getMessage().contains(BAD_SERVICE_SSL_CERT_ERROR_MESSAGE)) {
            return RequestFailureReason.OFFLINE;
        } else if (error instanceof ParseError) {
            return RequestFailureReason.UNMARSHALLING_ERROR;
        } else if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            // 401, 403 and 407 all count as authentication failures.
            if(statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN || statusCode == HttpURLConnection.HTTP_PROXY_AUTH) {
                return RequestFailureReason.AUTHENTICATION_FAILURE;
            } if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                return RequestFailureReason.BAD_REQUEST;
            } else if (statusCodeClass(statusCode) == SERVER_ERROR_CLASS) {
                return RequestFailureReason.SERVER_ERROR;
            }
        }
        return RequestFailureReason.OTHER_ERROR;
    }

    public static Integer getVolleyErrorHttpCode(VolleyError volleyError) {
        ParamUtil.validateParamNotNull(volleyError);
        // These two types return null without looking at networkResponse, so callers see no status
        // code for them.
        if (volleyError instanceof NoConnectionError || volleyError instanceof ParseError) {
            return null;
        }

        NetworkResponse networkResponse = volleyError.networkResponse;
        return networkResponse != null ? Integer.valueOf(networkResponse.statusCode) : null;
    }

    private static int statusCodeClass(int statusCode) {
        return statusCode / 100;
    }
}
