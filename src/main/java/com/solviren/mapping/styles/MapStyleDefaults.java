/*
 * Builds three ready-made MapStyle presets, street, satellite and night, once when the class is
 * first loaded. Each preset pairs a fallback style URL, passed to the Builder, with one
 * MapStyleDirective that uses a second URL inside the North America polygon list. Each preset also
 * swaps the Builder's default logging key for its own one-letter key. The constants below only
 * feed the static block, and the three public fields are the only values callers read.
 */
package com.solviren.mapping.styles;

import com.solviren.mapping.styles.geometry.StyleBoundsPolygonList;

public class MapStyleDefaults {

    /**
     * Final, so it must be assigned exactly once, which the static block does; the satellite and
     * night fields follow the same rule.
     */
    public static final MapStyle DEFAULT_MQ_STYLE_STREET;

    public static final MapStyle DEFAULT_MQ_STYLE_SATELLITE;

    public static final MapStyle DEFAULT_MQ_STYLE_NIGHT;

    /**
     * The preset URLs come in pairs: the first of each pair is the everywhere-else style, and the
     * second is the style applied inside the directive's bounds.
     */
    private static final String MQ_STREET_OPEN = "https://styles-cdn.example/shared/map_styles/map-sdk-production/osm_street_prod.json";

    private static final String MQ_STREET_TOMTOM = "https://styles-cdn.example/shared/map_styles/map-sdk-production/tomtom_street_prod.json";

    private static final String MQ_SATELLITE_OPEN = "https://styles-cdn.example/shared/map_styles/map-sdk-production/osm_satellite_prod.json";

    private static final String MQ_SATELLITE_TOMTOM = "https://styles-cdn.example/shared/map_styles/map-sdk-production/tomtom_satellite_prod.json";

    private static final String MQ_NIGHT_OPEN = "https://styles-cdn.example/shared/map_styles/map-sdk-production/osm_night_prod.json";

    private static final String MQ_NIGHT_TOMTOM = "https://styles-cdn.example/shared/map_styles/map-sdk-production/tomtom_night_prod.json";

    private static final String MQB2B_STREET_OPEN = "https://styles-cdn.example/shared/map_styles/map-sdk-production-b2b/osm_street_prod.json";

    private static final String MQB2B_STREET_TOMTOM = "https://styles-cdn.example/shared/map_styles/map-sdk-production-b2b/tomtom_street_prod.json";

    private static final String MQB2B_SATELLITE_OPEN = "https://styles-cdn.example/shared/map_styles/map-sdk-production-b2b/osm_satellite_prod.json";

    private static final String MQB2B_SATELLITE_TOMTOM = "https://styles-cdn.example/shared/map_styles/map-sdk-production-b2b/tomtom_satellite_prod.json";

    private static final String MQB2B_NIGHT_OPEN = "https://styles-cdn.example/shared/map_styles/map-sdk-production-b2b/osm_night_prod.json";

    private static final String MQB2B_NIGHT_TOMTOM = "https://styles-cdn.example/shared/map_styles/map-sdk-production-b2b/tomtom_night_prod.json";

    /**
     * Each preset passes one of these to loggingKey, which rejects blank keys; the presets can
     * then be told apart in analytics instead of all sharing the default key.
     */
    private static final String LOGGING_KEY_STREET = "m";
    private static final String LOGGING_KEY_SATELLITE = "s";
    private static final String LOGGING_KEY_NIGHT = "h";

    private static final String DEBUG_MQ_STREET_OPEN = "https://s3.amazonaws.com/styles-bucket-public/shared/map_styles/map-sdk-staging/osm_street_stage.json";

    private static final String DEBUG_MQ_STREET_TOMTOM = "https://s3.amazonaws.com/styles-bucket-public/shared/map_styles/map-sdk-staging/tomtom_street_stage.json";

    private static final String DEBUG_MQ_SATELLITE_OPEN = "https://s3.amazonaws.com/styles-bucket-public/shared/map_styles/map-sdk-staging/osm_satellite_stage.json";

    private static final String DEBUG_MQ_SATELLITE_TOMTOM = "https://s3.amazonaws.com/styles-bucket-public/shared/map_styles/map-sdk-staging/tomtom_satellite_stage.json";

    private static final String DEBUG_MQ_NIGHT_OPEN = "https://s3.amazonaws.com/styles-bucket-public/shared/map_styles/map-sdk-staging/osm_night_stage.json";

    private static final String DEBUG_MQ_NIGHT_TOMTOM = "https://s3.amazonaws.com/styles-bucket-public/shared/map_styles/map-sdk-staging/tomtom_night_stage.json";

    static {
        // withSpecificDirective inserts at index 0, so with one directive the order is trivial;
        // build copies the directives into an unmodifiable list, so the preset cannot change
        // through the builder.
        DEFAULT_MQ_STYLE_STREET = new MapStyle.Builder(MQ_STREET_OPEN)
                .withSpecificDirective(new MapStyle.MapStyleDirective(MQ_STREET_TOMTOM, StyleBoundsPolygonList.NORTH_AMERICA_POLYGON_LIST))
                .loggingKey(LOGGING_KEY_STREET)
                .build();
        DEFAULT_MQ_STYLE_SATELLITE = new MapStyle.Builder(MQ_SATELLITE_OPEN)
                .withSpecificDirective(new MapStyle.MapStyleDirective(MQ_SATELLITE_TOMTOM, StyleBoundsPolygonList.NORTH_AMERICA_POLYGON_LIST))
                .loggingKey(LOGGING_KEY_SATELLITE)
                .build();
        // Same shape as the street preset: a night fallback URL, a North America directive and the
        // key from LOGGING_KEY_NIGHT.
        DEFAULT_MQ_STYLE_NIGHT = new MapStyle.Builder(MQ_NIGHT_OPEN)
                .withSpecificDirective(new MapStyle.MapStyleDirective(MQ_NIGHT_TOMTOM, StyleBoundsPolygonList.NORTH_AMERICA_POLYGON_LIST))
                .loggingKey(LOGGING_KEY_NIGHT)
                .build();
    }


}
