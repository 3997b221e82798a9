package com.solviren.android.ace.util;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.guidance.RouteOptions;

/**
 * Utility class related to creating a {@link com.solviren.android.guidance.RouteOptions} object.
 */
public class RouteOptionsUtil {

    /**
     * Creates a {@link com.solviren.android.guidance.RouteOptions} object configured using the
     * provided configuration.
     * @param aceConfig The configuration to use to setup the RouteOptions.
     * @return The newly-created {@link com.solviren.android.guidance.RouteOptions}
     */
    public static RouteOptions routeOptionsFromAppConfig(IAceConfiguration aceConfig) {
        RouteOptions options = new RouteOptions();

        DistanceUnits distanceUnits = aceConfig.getUnits();
        // Every unit other than kilometres is sent as miles.
        RouteOptions.Units units = (distanceUnits == DistanceUnits.KILOMETERS) ? RouteOptions.Units.KILOMETERS : RouteOptions.Units.MILES;
        options.setUnits(units);

        // add every avoid type that is enabled in the configuration
        for (RouteOptions.Avoid avoidType : RouteOptions.Avoid.values()) {
            if (aceConfig.isAvoidEnabled(toConfigAvoid(avoidType))) {
                options.addAvoid(avoidType);
            }
        }
        return options;
    }

    /**
     * The configuration keeps its avoid settings under the navigation names.
     */
    private static com.solviren.android.navigation.RouteOptions.Avoid toConfigAvoid(RouteOptions.Avoid avoid) {
        return avoid == RouteOptions.Avoid.SEASONAL_CLOSURE
                ? com.solviren.android.navigation.RouteOptions.Avoid.SEASONALLY_CLOSED_ROAD
                : com.solviren.android.navigation.RouteOptions.Avoid.valueOf(avoid.name());
    }
}
