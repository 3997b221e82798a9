/*
 * Draws route ribbon GeoJSON into one named map source and clears that source again. Both actions
 * take effect only while the fragment reports a map available.
 */
package com.solviren.android.ribbon;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapFragment;
import com.solviren.android.maps.styles.GeojsonUtil;

/**
 * A class responsible for painting route ribbons onto the map.
 */
public class RouteRibbonRenderer {
    private static final String ROUTE_RIBBON_SOURCE_NAME = "route_ribbon";

    private MapFragment mMapFragment;

    public RouteRibbonRenderer(MapFragment mapFragment) {
        ParamUtil.validateParamsNotNull(mapFragment);
        mMapFragment = mapFragment;
    }

    void removeRoute() {
        // Does nothing without a map, so calling it before a map exists or after it is gone has no
        // effect.
        if (mMapFragment.isMapAvailable()) {
            GeojsonUtil.removeGeojsonFromSource(mMapFragment.getMapboxMap(), ROUTE_RIBBON_SOURCE_NAME);
        }
    }

    boolean renderRoute(String routeRibbonGeoJson) {
        ParamUtil.validateParamNotBlank(routeRibbonGeoJson);
        if (mMapFragment.isMapAvailable()) {
            return GeojsonUtil.setGeojsonForSource(mMapFragment.getMapboxMap(),
                    ROUTE_RIBBON_SOURCE_NAME,
                    routeRibbonGeoJson);
        }
        // Returns false when no map is available, so callers can tell a skipped draw apart from
        // the result reported by the source update.
        return false;
    }
}
