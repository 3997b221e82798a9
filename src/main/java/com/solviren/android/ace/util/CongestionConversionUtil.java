package com.solviren.android.ace.util;

import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.guidance.model.PathShapeProtos;
import com.solviren.android.maps.MapManager;
import com.solviren.android.ribbon.RouteTrafficCondition;
import com.solviren.android.ribbon.RouteTrafficSection;

import java.util.ArrayList;
import java.util.List;

public class CongestionConversionUtil {
    private CongestionConversionUtil() {
        // do nothing
    }

    /**
     * Any severity not listed maps to TRAFFIC_UNKNOWN.
     */
    private static RouteTrafficCondition convertCongestionSeverity(final Conditionsahead.CongestionInfo.Severity severity) {
        RouteTrafficCondition ret;

        switch (severity) {
            case CLOSED:
                ret = RouteTrafficCondition.ROAD_CLOSED;
                break;
            case FREE_FLOW:
                ret = RouteTrafficCondition.TRAFFIC_FREE_FLOW;
                break;
            case SLOW:
                ret = RouteTrafficCondition.TRAFFIC_SLOW;
                break;
            case STOP_AND_GO:
                ret = RouteTrafficCondition.TRAFFIC_STOP_AND_GO;
                break;
            default:
                ret = RouteTrafficCondition.TRAFFIC_UNKNOWN;
        }

        return ret;
    }

    /**
     * Maps a path shape congestion severity to the severity the route drawing colours by; UNKNOWN has no speeds.
     */
    public static MapManager.CongestionSeverity convertCongestionSeverity(final PathShapeProtos.PathShape.CongestionSeverity severity) {
        switch (severity) {
            case GREEN:
                return MapManager.CongestionSeverity.FREE_FLOW;
            case YELLOW:
                return MapManager.CongestionSeverity.SLOW;
            case RED:
                return MapManager.CongestionSeverity.STOP_AND_GO;
            case CLOSED:
                return MapManager.CongestionSeverity.CLOSED;
            default:
                return MapManager.CongestionSeverity.NO_SPEEDS;
        }
    }

    /**
     * Extracts the congestion severities from the congestion information returned by a conditionsahead
     * request.  Any congestion info without a positive length is omitted.
     *
     * @param congestion congestion info returned from a conditions ahead request
     *
     * @return the traffic sections for the congestion info with a positive length
     */
    public static List<RouteTrafficSection> extractCongestionSeverityInfo(final List<Conditionsahead.CongestionInfo> congestion) {
        ArrayList<RouteTrafficSection> conditionsAheadRibbonInfo = new ArrayList<RouteTrafficSection>();
        float length;

        for (Conditionsahead.CongestionInfo info : congestion) {
            length = info.getLength();

            // Zero, negative and NaN lengths all fail this test and produce no section.
            if (length > 0.0f) {
                conditionsAheadRibbonInfo.add(new RouteTrafficSection(convertCongestionSeverity(info.getSeverity()), length));
            } else {
                String message;
                message = "omitting congestion with invalid length: " + length;
            }
        }

        return conditionsAheadRibbonInfo;
    }
}
