/*
 * Supplies the camera-list endpoint to the shared traffic POI URL builder: the configured traffic
 * path plus a cameras segment, queried with the API key, key-value input and JSON output.
 */
package com.solviren.android.traffic.pois;

import android.net.Uri;

import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.traffic.config.ConfigProvider;

public class CameraUrlBuilder extends TrafficPoiUrlBuilder {

    public CameraUrlBuilder(ConfigProvider configProvider) {
        super(configProvider);
    }

    public CameraUrlBuilder(ConfigProvider configProvider, BoundingBox boundingBox) {
        super(configProvider, boundingBox);
    }

    @Override
    public Uri buildUri() {
        // The traffic URL goes in as an encoded path, so any escaping it needs must already be in
        // the configured value; only query values are encoded here.
        return new Uri.Builder()
                .encodedPath(mConfigProvider.getTrafficUrl())
                .appendEncodedPath("cameras")
                .appendQueryParameter("key", mConfigProvider.getApiKey())
                .appendQueryParameter("inFormat", "kvp")
                .appendQueryParameter("outFormat", "json")
                .build();
    }

}
