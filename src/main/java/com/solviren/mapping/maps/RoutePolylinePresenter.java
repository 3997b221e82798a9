/*
 * Draws route polylines as GeoJSON source and LineLayer pairs placed directly below the map's
 * road-label symbol layers, so those labels render above the route. Each drawn polyline gets a
 * number from a static counter, and the number names both its layer and source; the map from
 * options to number lets removal find them again. Work that touches the style runs inside getStyle
 * callbacks, which run once a style is loaded. When the style is reloaded, the listener resets the
 * cached insertion point and redraws any recorded polyline whose layer the new style lacks. If no
 * road-label layer exists, a polyline is added as a plain annotation instead.
 */
package com.solviren.mapping.maps;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RoutePolylinePresenter {

    public static final String ROAD_LABEL_LAYER_ID = "road_label";
    private static final String LAYER_ID_PREFIX = "ROUTE_LINE";
    private static final String SOURCE_ID_PREFIX = "ROUTE_LINE_SOURCE";
    /**
     * Static, so numbers keep rising across every presenter instance and layer ids stay distinct
     * between them.
     */
    private static long sLayerCounter = 0;
    /**
     * Id of the layer new routes go below; null means not yet found in the current style, which
     * makes the next lookup scan again.
     */
    private String mLayerIdToInsertBelow;
    private final MapboxMap mMapboxMap;
    /**
     * Only polylines drawn as layers are recorded here; annotation fallbacks never enter the map.
     */
    private final Map<PolylineOptions, Long> mPolylineToLayerIdMap = new ConcurrentHashMap<>();

    private final com.mapbox.mapboxsdk.maps.MapView.OnDidFinishLoadingStyleListener mOnMapLoadedListener = new com.mapbox.mapboxsdk.maps.MapView.OnDidFinishLoadingStyleListener() {
        @Override
        public void onDidFinishLoadingStyle() {
            Style style = mMapboxMap.getStyle();
            if (style != null) {
                // A new style may order its layers differently, so the insertion point must be
                // found again.
                mLayerIdToInsertBelow = null;

                if (!mPolylineToLayerIdMap.isEmpty()) {
                    for (PolylineOptions polylineOptions : mPolylineToLayerIdMap.keySet()) {
                        Long layerIdLong = mPolylineToLayerIdMap.get(polylineOptions);
                        // A polyline whose layer still exists in the new style is left alone; only
                        // missing ones are redrawn.
                        Layer layer = style.getLayer(getLayerIdString(layerIdLong));
                        if (layer == null) {
                            // The newly loaded style lacks this polyline's layer, so the polyline is added again.
                            mPolylineToLayerIdMap.remove(polylineOptions);
                            addPolyline(polylineOptions);
                        }
                    }
                }
            }
        }
    };

    public RoutePolylinePresenter(MapView mapView,
                                  MapboxMap mapboxMap) {
        mMapboxMap = mapboxMap;
        mapView.addOnDidFinishLoadingStyleListener(mOnMapLoadedListener);

        // Warms the cache when a style is already loaded; otherwise the first add or style load
        // fills it.
        if (mMapboxMap.getStyle() != null) {
            // Initialize the value of mLayerIdToInsertBelow
            getLayerToInsertBelow(mMapboxMap.getStyle());
        }
    }

    private void addPolylineAsLayer(PolylineOptions polylineOptions, Style style) {
        String layerToInsertBelow = getLayerToInsertBelow(style);

        // Pre-increment, so the first polyline gets 1; with counter value 3 the ids are
        // "ROUTE_LINE3" and "ROUTE_LINE_SOURCE3".
        sLayerCounter++;
        String layerId = getLayerIdString(sLayerCounter);
        String sourceId = getSourceIdString(sLayerCounter);

        mPolylineToLayerIdMap.put(polylineOptions, sLayerCounter);

        List<Point> lineStringPoints = new ArrayList<>();
        for (LatLng latLng : polylineOptions.getPoints()) {
            // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
            lineStringPoints.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(
                Arrays.asList(Feature.fromGeometry(LineString.fromLngLats(lineStringPoints)))
        );

        GeoJsonSource source = new GeoJsonSource(sourceId, featureCollection);

        Layer startAndEndMarkerLayer = new LineLayer(layerId, sourceId);

        // Width, alpha and color are copied from the options onto the line layer.
        startAndEndMarkerLayer.setProperties(
                PropertyFactory.lineWidth(polylineOptions.getWidth()),
                PropertyFactory.lineOpacity(polylineOptions.getAlpha()),
                PropertyFactory.lineColor(polylineOptions.getColor())
        );

        // Add the source and layer to the style
        style.addSource(source);
        // The source is added first because the layer refers to it by sourceId.
        style.addLayerBelow(startAndEndMarkerLayer, layerToInsertBelow);
    }

    private String getLayerIdString(Long layerIdLong) {
        return LAYER_ID_PREFIX + layerIdLong;
    }

    /**
     * The match is on the symbol layer's source-layer name. For example, scanning from the top,
     * layers D (other symbol), C and B (road label), A (line) give C, then B, then stop at A,
     * returning B. Until a match, other layers are skipped; with no match the result stays null
     * and the scan repeats on the next call.
     */
    private String getLayerToInsertBelow(Style style) {
        // The layer is added immediately below the road label layer. Layers are scanned from the top down, and
        // among adjacent layers with ROAD_LABEL_LAYER_ID as their id, the lowest one is chosen.

        if (mLayerIdToInsertBelow == null) {
            boolean shouldLayerGoBelowFollowingLayer = false;

            // The last index is the topmost layer in the style, so this walks from top to bottom.
            for (int layerIndex = style.getLayers().size() - 1; layerIndex >= 0; layerIndex--) {
                Layer layer = style.getLayers().get(layerIndex);

                // If the layer is a road label, the polyline layer will be added below it
                if (layer instanceof SymbolLayer) {
                    if (((SymbolLayer) layer).getSourceLayer().equals(ROAD_LABEL_LAYER_ID)) {
                        mLayerIdToInsertBelow = layer.getId();
                        shouldLayerGoBelowFollowingLayer = true;
                    } else if (shouldLayerGoBelowFollowingLayer) {
                        shouldLayerGoBelowFollowingLayer = false;
                        break;
                    }
                } else if (shouldLayerGoBelowFollowingLayer) {
                    shouldLayerGoBelowFollowingLayer = false;
                    break;
                }
            }
        }

        // May be null, which addPolyline treats as the signal to use an annotation.
        return mLayerIdToInsertBelow;
    }

    private String getSourceIdString(Long layerIdLong) {
        return SOURCE_ID_PREFIX + layerIdLong;
    }

    public void addPolyline(final PolylineOptions polylineOptions) {
        // The callback runs only once a style is loaded, so the add may happen after this method
        // returns.
        mMapboxMap.getStyle((Style.OnStyleLoaded) style -> {
            if (getLayerToInsertBelow(style) == null) {
                // Annotation polylines are not recorded, so removePolyline and clearAllPolylines
                // do not reach them.
                mMapboxMap.addPolyline(polylineOptions);

            } else {
                addPolylineAsLayer(polylineOptions, style);
            }
        });
    }

    public void addPolylines(List<PolylineOptions> polyLinesList) {
        addPolylines(polyLinesList.toArray(new PolylineOptions[polyLinesList.size()]));
    }

    public void clearAllPolylines() {
        // Each removal runs in a later style callback; the concurrent map tolerates entries
        // vanishing during this loop.
        for (PolylineOptions polylineOptions : mPolylineToLayerIdMap.keySet()) {
            removePolyline(polylineOptions);
        }
    }

    public void removePolyline(final PolylineOptions polylineOptions) {
        // Unknown options do nothing; the number is read before the callback so the ids can be
        // built inside it.
        Long layerIdLong = mPolylineToLayerIdMap.get(polylineOptions);
        if (layerIdLong != null) {
            mMapboxMap.getStyle((Style.OnStyleLoaded) style -> {
                style.removeLayer(getLayerIdString(layerIdLong));
                style.removeSource(getSourceIdString(layerIdLong));
                // The entry is dropped only after its layer and source are removed from the style.
                mPolylineToLayerIdMap.remove(polylineOptions);
            });

        }
    }

    public void removePolylines(List<PolylineOptions> polyLinessList) {
        removePolylines(polyLinessList.toArray(new PolylineOptions[polyLinessList.size()]));
    }

    public void addPolylines(PolylineOptions[] polyLinesArray) {
        for (PolylineOptions polyLine : polyLinesArray) {
            addPolyline(polyLine);
        }
    }

    public void removePolylines(PolylineOptions[] polyLinesArray) {
        for (PolylineOptions polyLine : polyLinesArray) {
            removePolyline(polyLine);
        }
    }

}
