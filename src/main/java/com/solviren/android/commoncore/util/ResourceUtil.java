package com.solviren.android.commoncore.util;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

public class ResourceUtil {

    /**
     * Convenience function for retrieving a URL resource.
     * 
     * @param context The runtime context.
     * @param resourceId The ID of the string resource containing the URL name.
     * @return A URL instance of the resource retrieved by {@code resourceId}.
     */
    public static URL getUrl(Context context, int resourceId) {
        // The resource string has to hold an absolute URL; a malformed one surfaces as a
        // RuntimeException from the overload below.
        return getUrl(context.getString(resourceId));
    }

    /**
     * Convenience function for getting a URL from a URL string that doesn't have to be caught with
     * try/catch. Generally, this should only be used where you have a URL string that you are
     * positive is well-formed.
     * 
     * @param urlString A string representing the URL.
     * @return A URL instance.
     * @throws RuntimeException if the URL string is malformed.
     */
    public static URL getUrl(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException cause) {
            // The checked exception is wrapped so that callers with known-good URLs can skip
            // try/catch, while the original cause is kept.
            throw new RuntimeException("Malformed URL string: \"" + urlString + "\".", cause);
        }
    }

    // Non-instantiable
    private ResourceUtil() {}
}
