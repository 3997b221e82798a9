package com.solviren.android.common.util;

import android.net.Uri;

import com.solviren.android.commoncore.log.L;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Helpers for building request URLs.
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * Percent-encodes a value for use in a query string (UTF-8). When the encoding fails the value
     * is logged and returned unchanged.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            L.w("Failed to encode.", e);
            return value;
        }
    }

    /**
     * @return a builder holding the given URL, to which query parameters can be appended
     */
    public static Uri.Builder urlToUriBuilder(String url) {
        return Uri.parse(url).buildUpon();
    }
}
