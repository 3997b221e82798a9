/*
 * Shows and clears incident markers on the map by passing each call to the marker display utility,
 * together with the controller given at construction.
 */
package com.solviren.android.ace.traffic.incidents;

import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.traffic.TrafficDataDisplayer;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.markers.MapMarkerController;

import java.util.Collection;

/**
 * Show incidents data on the map.
 */
public class IncidentDisplayer implements TrafficDataDisplayer<Collection<Incident>> {

    private final MapMarkerController mMapMarkerController;

    public IncidentDisplayer(MapMarkerController mapMarkerController) {
        ParamUtil.validateParamsNotNull();
        mMapMarkerController = mapMarkerController;
    }

    @Override
    public void clearData() {
        MarkerDisplayUtil.removeIncidentMarkers(mMapMarkerController);
    }

    @Override
    public void displayData(Collection<Incident> incidents) {
        MarkerDisplayUtil.displayIncidentMarkers(incidents, mMapMarkerController);
    }

    /**
     * Incident markers stay as they are when the map style changes.
     */
    @Override
    public void handleMapStyleChange() {
    }
}
