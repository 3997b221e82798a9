package com.solviren.android.traffic.pois.cameras;

import android.net.Uri;

import com.solviren.android.traffic.config.ConfigProvider;

/**
 * Static helper only; the private constructor prevents instances.
 */
public final class CameraImageUrlBuilder {

    private CameraImageUrlBuilder() {}

    /**
     * Build the url to the camera image from the traffic base url, camera id, and api key.
     *
     * @return the generated camera image url
     */
    public static String buildCameraImageUrl(ConfigProvider configProvider, String cameraId) {
        Uri base = Uri.parse(configProvider.getTrafficUrl());
        // Appends "cameraImage" after any path already in the traffic url, then key and id, e.g.
        // ".../cameraImage?key=K&id=42".
        return base.buildUpon().appendEncodedPath("cameraImage")
                .appendQueryParameter("key", configProvider.getApiKey())
                .appendQueryParameter("id", cameraId)
                .build().toString();
    }
}
