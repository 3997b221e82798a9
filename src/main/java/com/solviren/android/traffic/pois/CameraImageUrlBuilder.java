/*
 * Builds the URL of one camera's image: the configured traffic base path plus a cameraImage
 * segment, with the API key and camera id added as query parameters.
 */
package com.solviren.android.traffic.pois;

import android.net.Uri;

import com.solviren.android.traffic.config.ConfigProvider;

public final class CameraImageUrlBuilder {

    private CameraImageUrlBuilder() {
        // don't instantiate me
    }

    public static String buildCameraImageUrl(ConfigProvider configProvider, String cameraId) {
        // Uri.Builder escapes the query values, so an id with spaces or ampersands arrives
        // encoded; the base path is taken as already encoded.
        Uri uri = new Uri.Builder()
                .encodedPath(configProvider.getTrafficUrl())
                .appendEncodedPath("cameraImage")
                .appendQueryParameter("key", configProvider.getApiKey())
                .appendQueryParameter("id", cameraId)
                .build();
        return uri.toString();
    }

}
