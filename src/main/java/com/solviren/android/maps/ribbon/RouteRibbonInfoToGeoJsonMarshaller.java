/*
 * Turns a map of route keys to ribbon infos into one GeoJSON FeatureCollection string. marshal
 * walks every entry and every segment in it, and appendFeature writes one LineString per segment
 * through a single shared GeojsonSourceBuilder, whose build call closes the collection at the end.
 * Route-level values (the map key, the selection flag and the mode) are copied onto each of that
 * route's segment features. Traffic comes from the segment itself.
 */
package com.solviren.android.maps.ribbon;

import com.solviren.android.commoncore.marshalling.Marshaller;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.GeojsonSourceBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * <h3>Produces</h3>
 * <ul>
 *     <li>One LineString feature per {@link RouteSegmentWithTrafficCondition}</li>
 * </ul>
 *
 * <h3>LineString feature properties</h3>
 * <ul>
 *     <li>type: "route_ribbon"</li>
 *     <li>selected: true/false</li>
 *     <li>mode: (walk/bike/drive)</li>
 *     <li>traffic: (light/medium/heavy/closed/unknown)</li>
 * </ul>
 *
 */
public class RouteRibbonInfoToGeoJsonMarshaller implements Marshaller<Map<String, RouteRibbonInfo>, String> {
    /**
     * The map key passed to marshal is written under this property on every feature of that route,
     * so features of one route can be matched back to it.
     */
    public static final String ROUTE_ID_PROPERTY = "route_index";
    public static final String TYPE_PROPERTY = "type";
    public static final String TYPE_VALUE_ROUTE_RIBBON = "route_ribbon";
    private static final String SELECTED_PROPERTY = "selected";
    private static final String MODE_PROPERTY = "mode";
    private static final String MODE_VALUE_DRIVE = "drive";
    private static final String MODE_VALUE_BIKE = "bike";
    private static final String MODE_VALUE_WALK = "walk";
    private static final String TRAFFIC_PROPERTY = "traffic";
    private static final String TRAFFIC_VALUE_FREE_FLOW = "light";
    private static final String TRAFFIC_VALUE_MODERATE = "medium";
    private static final String TRAFFIC_VALUE_HEAVY = "heavy";
    private static final String TRAFFIC_VALUE_ROAD_CLOSED = "closed";
    private static final String TRAFFIC_VALUE_UNKNOWN = "unknown";
    private static final String TRAFFIC_VALUE_NOT_APPLICABLE = "not_applicable";

    /**
     * Builds a fresh property map for each feature. Because it is a HashMap, the order of the keys
     * in the JSON is not fixed. Example output: type route_ribbon, selected true, mode drive,
     * traffic heavy, route_index 0.
     */
    private void appendFeature(GeojsonSourceBuilder sourceBuilder, String routeId, RouteRibbonInfo routeRibbonParam, RouteSegmentWithTrafficCondition segmentWithTrafficCondition) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(TYPE_PROPERTY, TYPE_VALUE_ROUTE_RIBBON);
        properties.put(SELECTED_PROPERTY, routeRibbonParam.isSelected());
        properties.put(MODE_PROPERTY, getModeProperty(routeRibbonParam.getRouteType()));
        properties.put(TRAFFIC_PROPERTY, getTrafficProperty(segmentWithTrafficCondition.getRouteTrafficCondition()));
        properties.put(ROUTE_ID_PROPERTY, routeId);
        sourceBuilder.addLineString(segmentWithTrafficCondition.getSegmentShape(), properties);
    }

    /**
     * Maps the three handled route types to mode strings. Any other RouteType value throws a
     * RuntimeException, which aborts the whole marshal call.
     */
    private String getModeProperty(RouteRibbonDisplayer.RouteType routeType) {
        String value;
        switch (routeType) {
            case WALKING:
                value = MODE_VALUE_WALK;
                break;
            case BIKING:
                value = MODE_VALUE_BIKE;
                break;
            case DRIVING:
                value = MODE_VALUE_DRIVE;
                break;
            default:
                throw new RuntimeException("failed to handle display of route type: " + routeType);
        }
        return value;
    }

    /**
     * Unlike the mode lookup this never throws: TRAFFIC_NOT_APPLICABLE, the only enum constant
     * without its own case, falls through to not_applicable.
     */
    private String getTrafficProperty(RouteTrafficCondition routeTrafficCondition) {
        String value;
        switch (routeTrafficCondition) {
            case TRAFFIC_FREE_FLOW:
                value = TRAFFIC_VALUE_FREE_FLOW;
                break;
            case TRAFFIC_MODERATE:
                value = TRAFFIC_VALUE_MODERATE;
                break;
            case TRAFFIC_HEAVY:
                value = TRAFFIC_VALUE_HEAVY;
                break;
            case ROAD_CLOSED:
                value = TRAFFIC_VALUE_ROAD_CLOSED;
                break;
            case TRAFFIC_UNKNOWN:
                value = TRAFFIC_VALUE_UNKNOWN;
                break;
            default:
                value = TRAFFIC_VALUE_NOT_APPLICABLE;
                break;
        }
        return value;
    }

    @Override
    public String marshal(Map<String, RouteRibbonInfo> input) {
        ParamUtil.validateParamNotNull(input);
        GeojsonSourceBuilder geojsonSourceBuilder = new GeojsonSourceBuilder();
        // Feature order follows the input map's iteration order. A route with an empty segment
        // list adds nothing, and an empty map yields a collection with an empty features array.
        // Example: two routes with 3 and 2 segments give 5 LineString features.
        for (Map.Entry<String, RouteRibbonInfo> routeIdToRouteRibbonParamEntry : input.entrySet()) {
            for (RouteSegmentWithTrafficCondition segmentWithTrafficCondition : routeIdToRouteRibbonParamEntry.getValue().getSegments()) {
                appendFeature(geojsonSourceBuilder, routeIdToRouteRibbonParamEntry.getKey(), routeIdToRouteRibbonParamEntry.getValue(), segmentWithTrafficCondition);
            }
        }
        return geojsonSourceBuilder.build();
    }
}
