package com.solviren.android.ace.navigation.display;

import androidx.annotation.ColorRes;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.ribbon.RouteTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficSection;
import com.solviren.android.navigation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class containing methods to help with route congestion on the {@link EtaView} route progress bar.
 */
public class EtaCongestionUtil {

    /**
     * Given a {@link Route} returns a list of {@link CongestionDisplayInfo} that represent traffic congestion lengths
     * and colors for the route.
     */
    public static List<CongestionDisplayInfo> extractCongestionFromRoute(Route route) {
        ParamUtil.validateParamNotNull(route);

        List<CongestionDisplayInfo> congestion = new ArrayList<>();

        // Sections are in route order, and each becomes one bar segment, in miles converted to
        // meters.
        List<RouteTrafficSection> sections = route.getSequentialCongestionInfo();
        for (RouteTrafficSection section : sections) {
            congestion.add(new CongestionDisplayInfo(GeoUtil.milesToMeters(section.getLengthInMiles()),
                                                     getColor(section.getTrafficCondition())));
        }
        return congestion;
    }

    /**
     * Any condition not listed, including free flow and not applicable, falls back to the
     * free-flow color.
     */
    @ColorRes
    static int getColor(RouteTrafficCondition condition) {
        switch (condition) {
            case TRAFFIC_MODERATE:
                return R.color.eta_moderate_traffic;
            case ROAD_CLOSED:
                return R.color.eta_closed_road;
            case TRAFFIC_HEAVY:
                return R.color.eta_heavy_traffic;
            default:
                return R.color.eta_free_flow;
        }
    }

    /**
     * Get the {@link RouteProgressDrawable.DisplayInfo} from a route, so we can display the route and its traffic
     * congestion on a horizontal progress bar.
     */
    public static RouteProgressDrawable.DisplayInfo getDisplayInfoForRoute(Route route) {
        // The not-applicable condition resolves to the free-flow color through the default branch.
        // It is the bar's color where no congestion section is given.
        return new RouteProgressDrawable.DisplayInfo(route.getDistanceInMeters(),
                                                     extractCongestionFromRoute(route),
                                                     getColor(RouteTrafficCondition.TRAFFIC_NOT_APPLICABLE));
    }

    /**
     * Data bucket for route congestion status information.
     */
    public static class CongestionDisplayInfo {

        private final double mLengthInMeters;
        private final int mColorResourceId;

        public CongestionDisplayInfo(double lengthInMeters, int colorResourceId) {
            mLengthInMeters = lengthInMeters;
            mColorResourceId = colorResourceId;
        }

        public int getColorRes() {
            return mColorResourceId;
        }

        public double getLengthInMeters() {
            return mLengthInMeters;
        }
    }

}
