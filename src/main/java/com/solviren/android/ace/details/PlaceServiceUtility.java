/*
 * Builds a place service Uri from a base path and an API path, and always adds the client=ace
 * query parameter. A sponsored request also gets a sponsored path segment before the API path and
 * a template=75 parameter.
 */
package com.solviren.android.ace.details;

import android.net.Uri;

public class PlaceServiceUtility {
    private static final String[] CLIENT_PARAM = {"client", "ace"};
    private static final String SPONSORED_PATH = "sponsored";
    private static final String[] TEMPLATE_PARAM = {"template", "75"};

    public static Uri buildPlaceServiceUrl(String placeServicePath, String placeServiceApi, boolean isSponsored) {
        Uri.Builder builder = new Uri.Builder()
                .encodedPath(placeServicePath);

        if (isSponsored) {
            builder.appendPath(SPONSORED_PATH);
        }

        // One leading slash is removed unless the API path is only "/". For example, base
        // "/places", API "/v1/x" and sponsored give
        // "/places/sponsored/v1/x?client=ace&template=75".
        builder.appendEncodedPath(placeServiceApi.length() > 1 && placeServiceApi.startsWith("/") ? placeServiceApi.substring(1) : placeServiceApi);
        builder.appendQueryParameter(CLIENT_PARAM[0], CLIENT_PARAM[1]);

        if (isSponsored) {
            builder.appendQueryParameter(TEMPLATE_PARAM[0], TEMPLATE_PARAM[1]);
        }

        return builder.build();
    }
}
