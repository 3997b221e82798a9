package com.solviren.android.common.util;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collection of utilities for simplifying working implementing Volley network requests.
 */
public class VolleyUtil {

    private VolleyUtil() {

    }

    public static Cache.Entry getCacheEntry(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    /**
     * Parses a volley network response and returns a JSONObject representation of it.
     *
     * @param response the network response to parse into a JSON object
     * @return a JSON object representing this network response
     * @throws JSONException if there is an error in parsing the network response
     */
    public static JSONObject parseJsonObject(NetworkResponse response) throws JSONException {
        String jsonString = parseString(response);
        return new JSONObject(jsonString);
    }

    /**
     * Parses a volley network response and returns a String representation of it.
     */
    public static String parseString(NetworkResponse response) {
        String jsonString;
        try {
            // Decodes with the charset named in the response headers, falling back to UTF-8 when
            // the headers name none.
            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, STRING_PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException e) {
            // If the named charset is unsupported, the bytes are decoded with the platform default
            // charset, so parsing can continue.
            jsonString = new String(response.data);
        }
        return jsonString;
    }

    /**
     * Returns an error response wrapping the given exception in a ParseError.
     *
     * @param e exception representing an error response
     * @return a volley response containing the exception
     */
    public static <T> Response<T> responseError(Exception e) {
        return Response.error(new ParseError(e));
    }

    /**
     * Returns a volley response containing the given object.
     *
     * @param object the object to include in the response
     * @param cache  information for cache to store/consume response.
     * @return a volley response containing the given object
     */
    public static <T> Response<T> responseSuccess(T object, Cache.Entry cache) {
        // The cache entry travels with the result, so Volley can store the response or serve it
        // from cache.
        return Response.success(object, cache);
    }

    /**
     * Returns a volley response containing the given object.
     *
     * @param object  the object to include in the response
     * @param headers to derive a cache entry from to store/consume response
     * @return a volley response containing the given object
     */
    public static <T> Response<T> responseSuccess(T object, NetworkResponse headers) {
        // The cache entry comes from the response headers, so the caching rules follow what the
        // server sent.
        return responseSuccess(object, getCacheEntry(headers));
    }

    /**
     * Default charset for decoding response bodies when the headers name none.
     */
    private static final String STRING_PROTOCOL_CHARSET = "UTF-8";
}
