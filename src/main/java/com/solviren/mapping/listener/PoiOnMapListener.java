package com.solviren.mapping.listener;

import com.solviren.mapping.utils.PoiOnMapData;

import java.util.List;

/**
 * Receives a list, so one click can report several POIs.
 */
public interface PoiOnMapListener {

    /**
     * Called when a map POI is clicked.
     */
    public void onPoiOnMapClicked(List<PoiOnMapData> selected);
}
