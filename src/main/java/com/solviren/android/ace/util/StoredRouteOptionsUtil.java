package com.solviren.android.ace.util;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.navigation.RouteOptions;

/**
 * Utility class to transform all of our application level route options in one place.
 */
public class StoredRouteOptionsUtil {

    /**
     * Converts the given app configuration into a {@link RouteOptions} object.
     *
     * @return a converted {@link RouteOptions} object
     */
    public static RouteOptions routeOptionsFromAppConfig(IAceConfiguration config) {

        RouteOptions.Builder builder = new RouteOptions.Builder();

        builder.withUnits(config.getUnits());

        // Every Avoid value is checked, so new enum values are picked up automatically when config
        // enables them.
        for (RouteOptions.Avoid avoid : RouteOptions.Avoid.values()) {
            if (config.isAvoidEnabled(avoid)) {
                builder.addAvoid(avoid);
            }
        }

        return builder.build();
    }
}
