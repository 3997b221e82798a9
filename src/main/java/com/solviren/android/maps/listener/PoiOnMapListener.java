package com.solviren.android.maps.listener;

import com.solviren.android.maps.PoiOnMapData;

import java.util.List;

/**
 * A listener for when POIs on the map have been clicked.
 */
public interface PoiOnMapListener {

    /**
     * Called when a POI has been clicked
     */
    void onPoiOnMapClicked(List<PoiOnMapData> poiOnMapDataList);

}
