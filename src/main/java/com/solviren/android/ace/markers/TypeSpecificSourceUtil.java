/*
 * Tells a map builder which named marker source each marker display type draws from, so that
 * waypoint, result and traffic markers land in three separate sources.
 */
package com.solviren.android.ace.markers;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

public class TypeSpecificSourceUtil {
    private static final String REST_RESULT_SOURCE_NAME = "map_marker_rest_result";
    private static final String REST_WAYPOINT_SOURCE_NAME = "map_marker_rest_waypoint";
    private static final String REST_TRAFFIC_SOURCE_NAME = "map_marker_rest_traffic";

    public static void registerTypesToSources(MapManager.Builder builder) {
        // The builder is checked before any rule is added.
        ParamUtil.validateParamNotNull(builder);

        // WAYPOINT and MYMAP_WAYPOINT share the waypoint source, and LAYER and SEARCH share the
        // result source; INDIVIDUAL, POI_ON_MAP and MYMAP_POINT get no rule here.
        builder.addMarkerSourceRule(MarkerDisplayUtil.Type.WAYPOINT.getTypeName(), REST_WAYPOINT_SOURCE_NAME);
        builder.addMarkerSourceRule(MarkerDisplayUtil.Type.MYMAP_WAYPOINT.getTypeName(), REST_WAYPOINT_SOURCE_NAME);
        builder.addMarkerSourceRule(MarkerDisplayUtil.Type.LAYER.getTypeName(), REST_RESULT_SOURCE_NAME);
        builder.addMarkerSourceRule(MarkerDisplayUtil.Type.SEARCH.getTypeName(), REST_RESULT_SOURCE_NAME);
        builder.addMarkerSourceRule(MarkerDisplayUtil.Type.TRAFFIC.getTypeName(), REST_TRAFFIC_SOURCE_NAME);
    }
}
