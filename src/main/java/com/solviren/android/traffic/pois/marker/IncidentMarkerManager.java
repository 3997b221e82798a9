/*
 * Fetches traffic incidents through the shared marker manager, supplying incident-specific
 * unmarshalling and request URL building; the data needs no post-processing, so the base class
 * draws what was parsed.
 */
package com.solviren.android.traffic.pois.marker;

import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MarkerGroupController;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.Incident;
import com.solviren.android.traffic.pois.IncidentUnmarshaller;
import com.solviren.android.traffic.pois.IncidentUrlBuilder;

import java.util.List;

/**
 * Handles retrieval and display of traffic incident markers on the map.
 */
public class IncidentMarkerManager extends TrafficMarkerManager<Incident>{

    public IncidentMarkerManager(ConfigProvider configProvider, MapManager mapManager, MarkerDataSupplier<Incident> dataSupplier, int minZoom, String markerGroupKey, MarkerGroupController markerGroupController) {
        super(configProvider,
                mapManager,
                dataSupplier,
                new IncidentUnmarshaller(),
                new IncidentUrlBuilder(configProvider),
                minZoom,
                markerGroupKey,
                markerGroupController);
    }

    @Override
    protected List<Incident> postProcess(List<Incident> incidents) {
        // The list is returned unchanged, null or empty included, which the base class treats as
        // no results and answers by clearing the incident markers.
        return incidents;
    }

}
