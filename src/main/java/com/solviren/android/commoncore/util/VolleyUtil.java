/*
 * Static helpers for Volley requests and responses. parseJsonObject builds on parseString, which
 * decodes the response bytes in the charset its headers name. responseSuccess with a
 * NetworkResponse first turns the response headers into a cache entry and then wraps the result.
 * responseError wraps any exception as a ParseError.
 */
package com.solviren.android.commoncore.util;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collection of convenience utilities when working with volley HTTP abstract volley classes.
 */
public class VolleyUtil {

    /**
     * Fallback charset for parseCharset when the response headers name none.
     */
    private static final String STRING_PROTOCOL_CHARSET = "UTF-8";

    public static String extractBody(Request request) {
        ParamUtil.validateParamNotNull("must provide request", request);
        try {
            byte[] body = request.getBody();
            // A null body gives null; otherwise the bytes are decoded with the platform default
            // charset, not STRING_PROTOCOL_CHARSET.
            return body != null ? new String(body) : null;
        } catch (AuthFailureError ignored) {
            // An auth failure also gives null, so callers cannot tell it apart from an absent
            // body.
            return null;
        }
    }

    public static Cache.Entry getCacheEntry(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    public static JSONObject parseJsonObject(NetworkResponse response) throws JSONException {
        // Throws JSONException when the decoded body is not a JSON object.
        return new JSONObject(parseString(response));
    }

    public static String parseString(NetworkResponse response) {
        try {
            return new String(response.data, HttpHeaderParser.parseCharset(response.headers, STRING_PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException ignored) {
            // If the header charset name is unsupported, the bytes are decoded with the platform
            // default charset.
            return new String(response.data);
        }
    }

    public static <T> Response responseError(Exception ex) {
        // Wrapping as ParseError sends any failure to the request's error path.
        return Response.error(new ParseError(ex));
    }

    public static <T> Response responseSuccess(T t, NetworkResponse response) {
        return responseSuccess(t, getCacheEntry(response));
    }

    public static <T> Response responseSuccess(T t, Cache.Entry cacheEntry) {
        return Response.success(t, cacheEntry);
    }

    private VolleyUtil() {}
}
