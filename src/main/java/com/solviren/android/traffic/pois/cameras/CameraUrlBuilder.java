package com.solviren.android.traffic.pois.cameras;

import android.net.Uri;

import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiUrlBuilder;

/**
 * <pre>
 * Builds the fully qualified URL to be used by a {@code CameraClient} when fetching camera data.
 *
 * <br/>
 * <br/>
 * For example:
 * {@code http://trafficurl/cameras?key=qwerty&inFormat=kvp&outFormat=json&boundingBox=***}
 * </pre>
 */
public class CameraUrlBuilder extends TrafficPoiUrlBuilder {


    public CameraUrlBuilder(ConfigProvider configProvider, BoundingBox boundingBox) {
        super(configProvider, boundingBox);
    }

    @Override
    public Uri buildUri() {
        Uri base = Uri.parse(mConfigProvider.getTrafficUrl());
        // Appends "cameras" to the traffic url path; the base class later adds the bounding box.
        return base.buildUpon().appendEncodedPath("cameras")
                .appendQueryParameter("key", mConfigProvider.getApiKey())
                .appendQueryParameter("inFormat", "kvp")
                .appendQueryParameter("outFormat", "json")
                .build();
    }
}
