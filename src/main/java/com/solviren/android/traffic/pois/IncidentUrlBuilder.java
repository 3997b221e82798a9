/*
 * Supplies the incident endpoint to the shared traffic POI URL builder: the configured traffic
 * path plus an incidents segment, queried with the API key, key-value input and JSON output.
 */
package com.solviren.android.traffic.pois;

import android.net.Uri;

import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.traffic.config.ConfigProvider;

public class IncidentUrlBuilder extends TrafficPoiUrlBuilder {

    public IncidentUrlBuilder(ConfigProvider configProvider) {
        super(configProvider);
    }

    public IncidentUrlBuilder(ConfigProvider configProvider, BoundingBox boundingBox) {
        super(configProvider, boundingBox);
    }

    @Override
    public Uri buildUri() {
        // The filters parameter limits results to construction and incidents; appendQueryParameter
        // escapes its comma as %2C, while the base path must already be encoded.
        return new Uri.Builder()
                .encodedPath(mConfigProvider.getTrafficUrl())
                .appendEncodedPath("incidents")
                .appendQueryParameter("key", mConfigProvider.getApiKey())
                .appendQueryParameter("inFormat", "kvp")
                .appendQueryParameter("outFormat", "json")
                .appendQueryParameter("filters", "construction,incidents")
                .build();

    }
}
