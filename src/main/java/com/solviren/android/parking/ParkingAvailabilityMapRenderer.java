package com.solviren.android.parking;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.maps.styles.GeojsonUtil;

/**
 * A class responsible for everything related to rendering real-time parking data on the map. This class
 * handles querying the related Gl tool-kit classes, translations of data types that are relevant and other Gl
 * specific constructs and tasks.
 */
public class ParkingAvailabilityMapRenderer {

    /**
     * Removing and rendering both address this one source name, so a render replaces the previous
     * parking data instead of adding to it.
     */
    private static final String PARKING_SOURCE_NAME = "realtime-parking";

    public void removeParking(final MapboxMap map) {
        GeojsonUtil.removeGeojsonFromSource(map, PARKING_SOURCE_NAME);
    }

    /**
     * Returns whatever GeojsonUtil reports for the update; ParkingDisplay counts parking as first
     * shown only when this is true.
     */
    public boolean renderParking(final MapboxMap map, final String geoJson){
        return GeojsonUtil.setGeojsonForSource(map, PARKING_SOURCE_NAME, geoJson);
    }
}
