package com.solviren.android.traffic.flow;

/**
 * Picks the line width in pixels from the map zoom.
 */
public class TrafficFlowWidthConfiguration {

    // default width
    private static final int TRAFFIC_POLYLINE_WIDTH_PIXELS = 4;
    // width used at "close" zoom levels
    private static final int CLOSE = TRAFFIC_POLYLINE_WIDTH_PIXELS + 2;
    // width used at "far" zoom levels
    private static final int FAR = TRAFFIC_POLYLINE_WIDTH_PIXELS - 2;

    public static int getWidthForZoom(double zoom) {
        // For example, zoom 16 gives 6, zoom 9 gives 2, and anything from 10 to 15 inclusive gives
        // 4.
        if (zoom > 15.0) {
            return CLOSE;
        } else if (zoom < 10.0) {
            return FAR;
        }
        return TRAFFIC_POLYLINE_WIDTH_PIXELS;
    }


}
