/*
 * Fetches traffic incidents inside a map extent, turning it into a bounding box for
 * IncidentUrlBuilder and parsing with IncidentUnmarshaller. The inherited adapt passes the list on
 * unchanged.
 */
package com.solviren.android.traffic.pois;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.traffic.config.ConfigProvider;

public class IncidentTask extends TrafficPoiTask<Incident> {

    public IncidentTask(ConfigProvider configProvider, LatLngExtent latLngExtent, TrafficPoiResponseHandler<Incident> responseHandler) {
        super(new IncidentUrlBuilder(configProvider, getBoundingBoxFromExtent(latLngExtent)),
                new IncidentUnmarshaller(), responseHandler);
    }
}
