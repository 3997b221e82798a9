/*
 * Wraps a map fragment and, through GeojsonUtil, pushes GeoJSON text into or clears named sources
 * on its map, doing nothing while the map is unavailable.
 */
package com.solviren.android.styles;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapFragment;
import com.solviren.android.maps.styles.GeojsonUtil;

/**
 * Renders raw GeoJSON (String) on pre-defined map sources, or removes it from them.
 */
public class GeojsonSourceRenderer {

    /**
     * Names of map sources that callers can pass as sourceName.
     */
    public static final String PARKING_SOURCE_NAME = "realtime-parking";
    public static final String TRAFFIC_FLOW_SOURCE_NAME = "traffic-flow";
    public static final String ROUTE_RIBBON_SOURCE_NAME = "route_ribbon";
    public static final String MAP_MARKER_UNSELECTED_DEFAULT_SOURCE_NAME = "map_marker_rest_other";
    public static final String MAP_MARKER_SELECTED_SOURCE_NAME = "map_marker_selected";
    private final MapFragment mMapFragment;

    public GeojsonSourceRenderer(MapFragment mapFragment) {
        ParamUtil.validateParamsNotNull(mapFragment);
        mMapFragment = mapFragment;
    }

    /**
     * Silently does nothing when the map is unavailable.
     */
    public void removeData(String sourceName) {
        if (mMapFragment.isMapAvailable()) {
            GeojsonUtil.removeGeojsonFromSource(mMapFragment.getMapboxMap(), sourceName);
        }
    }

    /**
     * The blank check runs before the availability check; the result is false when the map is
     * unavailable, and otherwise whatever GeojsonUtil reports.
     */
    public boolean renderData(String sourceName, String rawGeojson) {
        ParamUtil.validateParamNotBlank(rawGeojson);
        if (mMapFragment.isMapAvailable()) {
            return GeojsonUtil.setGeojsonForSource(mMapFragment.getMapboxMap(), sourceName, rawGeojson);
        }
        return false;
    }
}
