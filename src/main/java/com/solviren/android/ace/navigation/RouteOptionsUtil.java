/*
 * Builds route options from the app configuration: units come from the config, each avoid type the
 * config enables is added, and traffic-influenced routing follows the config flag. The builder is
 * returned unbuilt, so callers can still change it.
 */
package com.solviren.android.ace.navigation;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteOptions;

public class RouteOptionsUtil {
    public static RouteOptions.Builder fromConfig(IAceConfiguration config) {
        ParamUtil.validateParamNotNull(config);
        RouteOptions.Builder builder = new RouteOptions.Builder();
        setUnitsFromConfig(builder, config);
        // Walks every Avoid constant, so a new enum value is checked against the config with no
        // change here.
        for (RouteOptions.Avoid avoid : RouteOptions.Avoid.values()) {
            if (config.isAvoidEnabled(avoid)) {
                builder.addAvoid(avoid);
            }
        }
        builder.trafficInduced(config.useTrafficInfluencedRoutes());
        return builder;
    }

    public static void setUnitsFromConfig(RouteOptions.Builder routeOptionsBuilder, IAceConfiguration config) {
        ParamUtil.validateParamNotNull(config);
        routeOptionsBuilder.withUnits(config.getUnits());
    }
}
