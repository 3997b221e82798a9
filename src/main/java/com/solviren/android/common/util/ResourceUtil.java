package com.solviren.android.common.util;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class provides utility methods related resourcing items as one might find in config.xml.
 */
public class ResourceUtil {

    // Suppress default constructor to ensure non-instantiability
    private ResourceUtil() {
        // Intentionally do nothing.
    }

    /**
     * Get a URL from a URL string stored in string resources.
     * @param context The context to use when looking up the URL string.
     * @param stringResId The string resource ID for the URL to return.
     * @return The requested URL.
     */
    public static URL getUrl(Context context, int stringResId) {
        // The resource value must be a full absolute URL. Otherwise the call below throws.
        return getUrl(context.getString(stringResId));
    }

    /**
     * Get a URL from a URL string.
     * @param urlString The URL string to return as a URL after sanity checking
     * @return The requested URL.
     */
    public static URL getUrl(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            // The checked exception becomes unchecked, because a malformed configured URL is
            // treated as a programming error.
            throw new RuntimeException("Malformed URL string: \"" + urlString + "\".", e);
        }
    }

}
