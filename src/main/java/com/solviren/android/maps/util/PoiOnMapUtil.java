/*
 * Finds the points of interest under a map click by projecting the click to a screen point and
 * querying rendered features in the primary POI layer. Only if that returns nothing does it query
 * the navigation POI layer, so results from the two layers are never merged. Each point feature
 * then becomes a PoiOnMapData with its name, id and location.
 */
package com.solviren.android.maps.util;

import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.maps.MapUtils;
import com.solviren.android.maps.PoiOnMapData;

import java.util.ArrayList;
import java.util.List;

public class PoiOnMapUtil {

    public static final String POIS_ON_MAP_LAYER = "pois-on-map-layer";
    public static final String POIS_ON_MAP_NAV_LAYER = "pois-on-map-layer-nav";

    private static final String POIS_ON_MAP_PROPERTY_NAME = "name";
    private static final String POIS_ON_MAP_PROPERTY_ID = "id";
    private static final String MQ_ID = "mqId:";

    public static List<PoiOnMapData> getPoiOnMapDataFromFeatures(MapboxMap mapboxMap, LatLng clickLatLng) {
        PointF pointF = mapboxMap.getProjection().toScreenLocation(clickLatLng);
        List<Feature> features = mapboxMap.queryRenderedFeatures(
                pointF,
                POIS_ON_MAP_LAYER);
        if (features.isEmpty()) {
            features = mapboxMap.queryRenderedFeatures(
                    pointF,
                    POIS_ON_MAP_NAV_LAYER);
        }
        List<PoiOnMapData> poiOnMapDataList = new ArrayList<>(features.size());
        // Any feature that is not a point throws IllegalStateException, discarding every entry
        // collected so far.
        for (Feature feature : features) {
            Geometry geometry = feature.geometry();
            if (geometry instanceof Point) {
                com.solviren.android.commoncore.model.LatLng loc = MapUtils.toMapQuestLatLng((Point) geometry);
                // replace drops every occurrence of the MQ_ID prefix, so an id of "mqId:123"
                // becomes "123"; an id without the prefix passes through unchanged.
                poiOnMapDataList.add(new PoiOnMapData(
                        feature.getStringProperty(POIS_ON_MAP_PROPERTY_NAME),
                        feature.getStringProperty(POIS_ON_MAP_PROPERTY_ID).replace(MQ_ID, ""),
                        loc));
            } else {
                throw new IllegalStateException("POM layer contains a feature that is not a point");
            }
        }
        return poiOnMapDataList;
    }
}
