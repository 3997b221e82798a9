/*
 * Builds the incident request URI by appending the encoded "incidents" path segment to the
 * configured traffic base URL. It then adds the API key, the input and output formats, and a
 * filter for construction and incidents as query parameters. The bounding box is only handed to
 * the superclass.
 */
package com.solviren.android.traffic.pois.incidents;

import android.net.Uri;

import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiUrlBuilder;

/**
 * Build a Uri for the base incident request
 */
public class IncidentUrlBuilder extends TrafficPoiUrlBuilder {

    public IncidentUrlBuilder(ConfigProvider configProvider, BoundingBox boundingBox) {
        super(configProvider, boundingBox);
    }

    @Override
    public Uri buildUri() {
        return Uri.parse(mConfigProvider.getTrafficUrl())
                .buildUpon()
                .appendEncodedPath("incidents")
                .appendQueryParameter("key", mConfigProvider.getApiKey())
                .appendQueryParameter("inFormat", "kvp")
                .appendQueryParameter("outFormat", "json")
                .appendQueryParameter("filters", "construction,incidents")
                .build();
    }
}
