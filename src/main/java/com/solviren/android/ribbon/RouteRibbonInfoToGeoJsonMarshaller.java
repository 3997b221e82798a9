package com.solviren.android.ribbon;

import com.solviren.android.commoncore.marshalling.Marshaller;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.GeojsonSourceBuilder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One LineString feature per {@link RouteSegmentWithTrafficCondition}, with the properties type
 * ("route_ribbon"), selected, mode (walk/drive) and traffic (light/medium/heavy/closed/unknown),
 * as {@link com.solviren.android.maps.ribbon.RouteRibbonInfoToGeoJsonMarshaller} writes them.
 */
public class RouteRibbonInfoToGeoJsonMarshaller implements Marshaller<Collection<RouteRibbonInfo>, String> {

    private static String getModeProperty(RouteRibbonDisplayer.RouteType routeType) {
        return routeType == RouteRibbonDisplayer.RouteType.WALKING ? "walk" : "drive";
    }

    private static String getTrafficProperty(RouteTrafficCondition condition) {
        switch (condition) {
            case TRAFFIC_FREE_FLOW:
                return "light";
            case TRAFFIC_SLOW:
                return "medium";
            case TRAFFIC_STOP_AND_GO:
                return "heavy";
            case ROAD_CLOSED:
                return "closed";
            case TRAFFIC_UNKNOWN:
                return "unknown";
            default:
                return "not_applicable";
        }
    }

    @Override
    public String marshal(Collection<RouteRibbonInfo> ribbonInfos) {
        ParamUtil.validateParamNotNull(ribbonInfos);
        GeojsonSourceBuilder builder = new GeojsonSourceBuilder();
        for (RouteRibbonInfo ribbonInfo : ribbonInfos) {
            for (RouteSegmentWithTrafficCondition segment : ribbonInfo.getSegments()) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("type", "route_ribbon");
                properties.put("selected", ribbonInfo.isSelected());
                properties.put("mode", getModeProperty(ribbonInfo.getRouteType()));
                properties.put("traffic", getTrafficProperty(segment.getRouteTrafficCondition()));
                builder.addLineString(segment.getSegmentShape(), properties);
            }
        }
        return builder.build();
    }
}
