package com.solviren.mapping.constants;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Collection of mapquest map styles.
 */
public class Style extends com.mapbox.mapboxsdk.constants.Style {

    /**
     * SOURCE retention: the annotation exists only for compile-time and lint checks that a String
     * argument is one of the constants listed here. It is absent at runtime and constrains nothing
     * there, so new style constants belong in this list too.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            MAPQUEST_STREETS,
            MAPQUEST_NIGHT,
            MAPQUEST_SATELLITE
    })
    public @interface StyleUrl {
    }

    /**
     * A map style URL which points to the MapQuest streets map style. Refer to Style for other
     * default map style URLs.
     *
     * @see com.mapbox.mapboxsdk.constants.Style#MAPBOX_STREETS
     */
    public static final String MAPQUEST_STREETS = "mapbox://styles/mapquest/cikjeyl7j0083bgm1lk3ru6cb";
    /**
     * A MapQuest style URL which points to the MapQuest night map style. Refer to Style for
     * other default map style URLs.
     *
     * @see com.mapbox.mapboxsdk.constants.Style#MAPBOX_STREETS
     */
    public static final String MAPQUEST_NIGHT = "mapbox://styles/mapquest/cizenxdtg00b42rnqon3wj7r7";
    /**
     * A MapQuest style URL which points to the MapQuest satellite map style. Refer to Style for other
     * default map style URLs.
     *
     * @see com.mapbox.mapboxsdk.constants.Style#MAPBOX_STREETS
     */
    public static final String MAPQUEST_SATELLITE = "mapbox://styles/mapquest/cikjfv57c0085bgm1kuxiha08";

}
