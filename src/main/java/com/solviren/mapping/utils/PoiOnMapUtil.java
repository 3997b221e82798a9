package com.solviren.mapping.utils;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for handling poi rendered on the map data, it contains several methods
 * for querying such data from the map rendered data and to change text properties of the rendered
 * text.
 */
public class PoiOnMapUtil {

    public static final String POIS_ON_MAP_LAYER = "pois-on-map-layer";
    private static final String POIS_ON_MAP_PROPERTY_NAME = "name";
    private static final String POIS_ON_MAP_PROPERTY_ID = "id";
    private static final String NAME_DISPLAY_TEXT_FIELD = "{name}";
    private static final String MQ_ID = "mqId:";

    /**
     * Queries the map for the rendered poi features at the screen location of the given
     * coordinate and returns a list with the poi on map data.
     */
    public static List<PoiOnMapData> getPoiOnMapDataFromFeatures (MapboxMap mapbox, LatLng latLng) {
        // The screen point is computed from the current camera, so the same coordinate can return
        // different features after the map moves.
        final List<Feature> features = mapbox.queryRenderedFeatures(mapbox.getProjection().toScreenLocation(latLng), POIS_ON_MAP_LAYER);
        final List<PoiOnMapData> poisOnMap = new ArrayList<>(features.size());
        for (Feature feature : features) {
            // The cast assumes every feature in this layer has Point geometry. Any other geometry
            // throws ClassCastException.
            final Point point = (Point) feature.geometry();
            // Coordinates are narrowed to float like the other conversions, losing precision
            // beyond about 7 significant digits.
            com.solviren.android.commoncore.model.LatLng poiLatLng = new com.solviren.android.commoncore.model.LatLng((float) point.latitude(), (float) point.longitude());
            poisOnMap.add(new PoiOnMapData(feature.getStringProperty(POIS_ON_MAP_PROPERTY_NAME),
                    feature.getStringProperty(POIS_ON_MAP_PROPERTY_ID).replace(MQ_ID, ""),
                    poiLatLng));
        }
        return poisOnMap;
    }

    /**
     * Set a text property in layer that is used to draw text to the map,
     * so we can turn on and off this text based on a boolean.
     */
    public static void setPoisOnMapTextVisibility(final MapboxMap mapbox, final boolean visibility) {
        ParamUtil.validateParamNotNull(mapbox);
        // Runs once the style is loaded, so the change may apply after this method returns.
        mapbox.getStyle(style -> {
            final Layer layer = style.getLayer(POIS_ON_MAP_LAYER);
            // A style without this layer is left unchanged.
            if (layer != null) {
                // An empty text field hides the labels while the icons stay. Showing them again
                // restores the "{name}" token, so each label reads the feature's name property.
                layer.setProperties(PropertyFactory.textField(visibility ? NAME_DISPLAY_TEXT_FIELD : ""));
            }
        });
    }

    /**
     * Set a visibility property in layer that is used to draw text and icons to the map,
     * so we can turn on and off text and icons.
     */
    public static void setPoisOnMapVisibility(final MapboxMap mapbox, final boolean visibility) {
        ParamUtil.validateParamNotNull(mapbox);
        mapbox.getStyle(style -> {
            final Layer layer = style.getLayer(POIS_ON_MAP_LAYER);
            if (layer != null) {
                // NONE hides both icons and text. Unlike the text toggle, this leaves the text
                // field as it was.
                layer.setProperties(PropertyFactory.visibility( visibility ? Property.VISIBLE : Property.NONE ));
            }
        });
    }

}
