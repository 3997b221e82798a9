package com.solviren.android.maps.styles;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapFragment;

/**
 * Pushes GeoJSON strings into named map sources. All work is skipped while the map is unavailable.
 */
public class GeojsonSourceRenderer {

    public final static String ROUTE_RIBBON_SOURCE_NAME = "route_ribbon";
    public final static String TRAFFIC_FLOW_SOURCE_NAME = "traffic-flow";
    public final static String MAP_MARKER_UNSELECTED_DEFAULT_SOURCE_NAME = "map_marker_rest_other";
    public final static String MAP_MARKER_SELECTED_SOURCE_NAME = "map_marker_selected";
    public final static String PARKING_SOURCE_NAME = "realtime-parking";

    private final MapFragment mMapFragment;

    public GeojsonSourceRenderer(MapFragment mapView) {
        ParamUtil.validateParamsNotNull(mapView);
        mMapFragment = mapView;
    }


    /**
     * Remove all the geojson data for the source referenced by {@code sourceName}.
     *
     * @param sourceName the id of the source to clear
     */
    public void removeData(String sourceName) {
        // Does nothing when the map is not available, so nothing is logged or cleared in that
        // case.
        if (mMapFragment.isMapAvailable()) {
            GeojsonUtil.removeGeojsonFromSource(mMapFragment.getMapboxMap(), sourceName);
        }
    }

    /**
     * Render the geoJson feature collection string at {@code geojsonData} for the mapbox source identified by
     * {@code sourceName}.
     *
     * @param sourceName  the id of the source to display the data on
     * @param geojsonData the geojson feature collection
     */
    public boolean renderData(String sourceName, String geojsonData) {
        // Blank data is rejected even when the map is unavailable, because the check runs first.
        ParamUtil.validateParamNotBlank(geojsonData);
        // Stays false when the map is unavailable, so callers can tell the data was not applied.
        boolean result = false;
        if (mMapFragment.isMapAvailable()) {
            result = GeojsonUtil.setGeojsonForSource(mMapFragment.getMapboxMap(), sourceName, geojsonData);
        }
        return result;
    }


}
