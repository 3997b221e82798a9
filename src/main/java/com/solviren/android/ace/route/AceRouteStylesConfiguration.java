/*
 * Supplies the colour sets used to draw route segments, read from app resources. Colours for each
 * congestion severity are resolved once in the constructor into a map that later lookups reuse.
 * Unknown severities fall back to the free-flow set. Consumed-route colours are the exception and
 * are read from resources again on every call.
 */
package com.solviren.android.ace.route;

import static com.solviren.android.common.util.DeprecationUtil.getColor;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.models.polygons.RouteHighlight;
import com.solviren.android.maps.models.polygons.RouteHighlight.RouteStylesConfiguration;
import com.solviren.android.maps.models.polygons.RouteHighlight.SegmentColors;

import java.util.HashMap;
import java.util.Map;

public class AceRouteStylesConfiguration implements RouteStylesConfiguration {

    final Resources mResources;
    /**
     * Free-flow colours. The same object serves as the rest-of-route colours and as the FREE_FLOW
     * and NO_SPEEDS map entries.
     */
    final SegmentColors mDefaultColors;
    private final Map<MapManager.CongestionSeverity, SegmentColors> mSegmentColorsByCongestionSeverity;

    public AceRouteStylesConfiguration(Resources resources) {
        mResources = resources;

        // This field must be assigned before buildMap runs, because the map initializer reads it.
        // Reversing the order would store null for FREE_FLOW and NO_SPEEDS.
        mDefaultColors = new SegmentColors(getColor(mResources, R.color.route_casing_free_flow),
                getColor(mResources, R.color.route_outside_free_flow),
                getColor(mResources, R.color.route_inside_free_flow));

        mSegmentColorsByCongestionSeverity = buildMap();
    }

    @Override
    public RouteHighlight.SegmentColors getPedestrianRouteColors() {
        return mSegmentColorsByCongestionSeverity.get(MapManager.CongestionSeverity.PEDESTRIAN_ROUTE);
    }

    @Override
    public RouteHighlight.SegmentColors getConsumedRouteColors() {
        // Outside and inside both use route_consumed, so only the casing differs, and a new object
        // is built on each call.
        return new RouteHighlight.SegmentColors(getColor(mResources, R.color.route_casing_consumed),
                getColor(mResources, R.color.route_consumed),
                getColor(mResources, R.color.route_consumed));
    }

    @Override
    public RouteHighlight.SegmentColors getRestOfRouteColors() {
        return mDefaultColors;
    }

    @Override
    public RouteHighlight.SegmentColors colorsForCongestionInfo(MapManager.CongestionSeverity congestionSeverity) {
        SegmentColors segmentColors = mSegmentColorsByCongestionSeverity.get(congestionSeverity);
        // A severity with no entry, or null, yields the FREE_FLOW entry, which is mDefaultColors.
        // Each of the seven mapped severities returns its own set.
        return segmentColors == null ? mSegmentColorsByCongestionSeverity.get(MapManager.CongestionSeverity.FREE_FLOW) : segmentColors;
    }

    public HashMap<MapManager.CongestionSeverity, SegmentColors> buildMap() {
        // Double-brace initialization: an anonymous HashMap subclass whose initializer reads the
        // outer mResources and mDefaultColors. Each call builds a separate map.
        return new HashMap<MapManager.CongestionSeverity, SegmentColors>() {{
            put(MapManager.CongestionSeverity.FREE_FLOW, mDefaultColors);
            put(MapManager.CongestionSeverity.PEDESTRIAN_ROUTE, new SegmentColors(getColor(mResources, R.color.route_casing_walking),
                    getColor(mResources, R.color.route_outside_walking),
                    getColor(mResources, R.color.route_inside_walking)));
            put(MapManager.CongestionSeverity.APPROXIMATE_ROUTE, new SegmentColors(getColor(mResources, R.color.route_casing_approximate),
                    getColor(mResources, R.color.route_outside_approximate),
                    getColor(mResources, R.color.route_inside_approximate)));
            put(MapManager.CongestionSeverity.NO_SPEEDS, mDefaultColors);
            put(MapManager.CongestionSeverity.SLOW, new SegmentColors(getColor(mResources, R.color.route_casing_slow),
                    getColor(mResources, R.color.route_outside_slow),
                    getColor(mResources, R.color.route_inside_slow)));
            put(MapManager.CongestionSeverity.STOP_AND_GO, new SegmentColors(getColor(mResources, R.color.route_casing_stop_go),
                    getColor(mResources, R.color.route_outside_stop_go),
                    getColor(mResources, R.color.route_inside_stop_go)));
            // Closed segments use the single-colour SegmentColors constructor.
            put(MapManager.CongestionSeverity.CLOSED, new SegmentColors(getColor(mResources, R.color.route_closed)));
        }};
    }
}
