/*
 * Builds a search-ahead request URL from a fixed base path, key and device id, plus a query given
 * on each call and an optional GPS position and bounding box.
 */
package com.solviren.android.common.search;

import android.net.Uri;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;

/**
 * Builds urls for search ahead requests.
 */
public class SearchAheadUrlBuilder {

    private static final int RESULT_LIMIT = 10;

    private final String mKey;

    private final String mBaseUrl;

    private final String mDeviceId;

    public SearchAheadUrlBuilder(String baseUrl, String key, String deviceId) {
        mBaseUrl = baseUrl;
        mKey = key;
        mDeviceId = deviceId;
    }

    /**
     * The query must be non-null because its length is read. The token parameter is that length,
     * so "cafe" gives token=4. The limit parameter is always 10, and each appended value is
     * percent-encoded by Uri.Builder.
     */
    public String create(String query, LatLng gpsLocation, LatLngExtent boundingBox) {
        Uri.Builder uriBuilder = new Uri.Builder()
                .encodedPath(mBaseUrl)
                .appendQueryParameter("query", query)
                .appendQueryParameter("strategy", "rankedCollection")
                .appendQueryParameter("key", mKey)
                .appendQueryParameter("mobileDeviceID", mDeviceId)
                .appendQueryParameter("limit", Integer.toString(RESULT_LIMIT))
                .appendQueryParameter("token", Integer.toString(query.length()));
        if (gpsLocation != null) {
            uriBuilder.appendQueryParameter("gpsLocation",
                    Float.toString(gpsLocation.getLatitude()) + "," + Float.toString(gpsLocation.getLongitude()));
        }
        if (boundingBox != null) {
            // Corners are written in the order maxLat, minLng, minLat, maxLng. An extent from 1 to
            // 2 in latitude and 3 to 4 in longitude gives "2.0,3.0,1.0,4.0" if the getters return
            // floats.
            uriBuilder.appendQueryParameter("boundingBox",
                    boundingBox.getMaxLat() + "," + boundingBox.getMinLng() + "," + boundingBox.getMinLat() + "," + boundingBox.getMaxLng());
        }
        // No scheme or authority is set, so the result is the base URL exactly as given, followed
        // by the encoded query string.
        return uriBuilder.toString();
    }

}
