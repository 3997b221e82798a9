package com.solviren.android.ace.endpoints;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

public class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * Retrieves a {@link URL} out of the referenced string resource.
     *
     * @return A non null URL
     */
    public static URL getUrl(Context context, int resId) {
        // Throws if the resource string is not a valid URL; the result is never null.
        return getUrl(context.getString(resId));
    }

    public static URL getUrl(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            // Callers get an unchecked exception, so a bad endpoint string fails fast instead of
            // forcing checked handling.
            throw new RuntimeException("Malformed URL string: \"" + urlString + "\".", e);
        }
    }

}
