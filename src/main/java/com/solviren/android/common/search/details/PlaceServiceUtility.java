/*
 * Builds the relative path-and-query Uri used to request one place from the place service.
 */
package com.solviren.android.common.search.details;

import android.net.Uri;

public class PlaceServiceUtility {

    private static final String[] CLIENT_PARAM = new String[]{"client", "ace"};
    private static final String[] TEMPLATE_PARAM = new String[]{"template", "75"};
    private static final String SPONSORED_PATH = "sponsored";

    public static Uri buildPlaceServiceUrl(String vendor, String id, boolean sponsored) {
        Uri.Builder builder = new Uri.Builder().encodedPath(vendor);

        if (sponsored) {
            builder.appendPath(SPONSORED_PATH);
        }

        // A single leading slash is dropped so the path holds no double slash: vendor "v", id
        // "/123", sponsored true gives "v/sponsored/123?client=ace&template=75". An id of exactly
        // "/" is kept, and id must be non-null.
        String idParam = id.length() > 1 && id.startsWith("/") ? id.substring(1) : id;
        builder.appendEncodedPath(idParam);

        builder.appendQueryParameter(CLIENT_PARAM[0], CLIENT_PARAM[1]);

        if (sponsored) {
            builder.appendQueryParameter(TEMPLATE_PARAM[0], TEMPLATE_PARAM[1]);
        }

        return builder.build();
    }
}
