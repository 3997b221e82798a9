package com.solviren.android.styles;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.geometry.StyleBoundsPolygon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;

/**
 * A class which facilitates and represents the map style customization hierarchy.
 */
public class MapStyle {

    private static final String DEFAULT_LOGGING_KEY = "custom-map-style";

    private String mEverywhereElseUrl;
    private List<MapStyleDirective> mMapStyleDirectives;
    private String mLoggingKey;

    /**
     * Returns the URL of the last choice in the hierarchy, which is the URL that that is used if
     * the map location is outside all of the styles bounds of the directive list or no directives
     * have been provided.
     */
    public String getEverywhereElseUrl() {
        return mEverywhereElseUrl;
    }

    /**
     * Returns the logging key for this map style.
     */
    public String getLoggingKey() {
        return mLoggingKey;
    }

    /**
     * Returns a list of MapStyleDirective in an immutable list.
     */
    public List<MapStyleDirective> getMapStyleDirectives() {
        return mMapStyleDirectives;
    }

    private MapStyle(Builder builder) {
        mEverywhereElseUrl = builder.mEverywhereElseUrl;
        // Copies the builder list, so later builder changes do not reach this style.
        mMapStyleDirectives = new UnmodifiableList<>(new ArrayList<>(builder.mMapStyleDirectives));
        mLoggingKey = builder.mLoggingKey;
    }

    /**
     * A class which provides a way to build an {@link com.solviren.android.styles.MapStyle}.
     */
    public static class Builder {

        private List<MapStyleDirective> mMapStyleDirectives;
        private String mEverywhereElseUrl;
        private String mLoggingKey;

        /**
         * Constructor accepting required mapStyle attributes.
         *
         * @param everywhereElseUrl URL for basic map style that can be used anywhere
         */
        public Builder(String everywhereElseUrl) {
            // A LinkedList keeps the repeated inserts at the head cheap.
            mMapStyleDirectives = new LinkedList<>();
            mLoggingKey = DEFAULT_LOGGING_KEY;
            // The logging key defaults before validation; a blank everywhere-else URL fails the
            // constructor.
            ParamUtil.validateParamNotBlank(everywhereElseUrl);
            mEverywhereElseUrl = everywhereElseUrl;
        }

        /**
         * Returns the constructed {@link com.solviren.android.styles.MapStyle} object.
         *
         * @return the constructed map style object
         */
        public MapStyle build() {
            MapStyle mapStyle = new MapStyle(this);
            return mapStyle;
        }

        /**
         * Adds a MapStyleDirective to the specific top section of this MapStyle's directive list.
         */
        public Builder withSpecificDirective(MapStyleDirective mapStyleDirective) {
            ParamUtil.validateParamNotNull("cannot add null MapStyleDirective", mapStyleDirective);
            // Inserted at the front, so the last directive added ends up first in the list and
            // before earlier ones.
            mMapStyleDirectives.add(0, mapStyleDirective);
            return this;
        }

    }

    /**
     * A container class which associates a mapStyle URL with the bounds in which the URL should be
     * used.  A directive may hold one or more bounds polygons.
     */
    public static class MapStyleDirective {

        private String mStyleUrl;

        public List<StyleBoundsPolygon> getStyleBoundsPolygons() {
            return mStyleBoundsPolygons;
        }

        public String getStyleUrl() {
            return mStyleUrl;
        }

        private List<StyleBoundsPolygon> mStyleBoundsPolygons;

        /**
         * Constructs a mapStyle directive.
         *
         * @param mapStyleUrl     URL for this mapStyle directive
         * @param boundsPolygon   region which filters this map style
         * @param boundsPolygons  additional regions which filter the map style
         */
        public MapStyleDirective(String mapStyleUrl,
                                 StyleBoundsPolygon boundsPolygon,
                                 StyleBoundsPolygon ... boundsPolygons) {
            ParamUtil.validateParamNotBlank(mapStyleUrl);
            // The first polygon is required separately so a directive can never hold zero bounds;
            // the varargs array may be empty.
            ParamUtil.validateParamNotNull("at least one styleBoundsPolygon required", boundsPolygon);
            mStyleUrl = mapStyleUrl;
            List<StyleBoundsPolygon> boundsPolygonList = new ArrayList<>(boundsPolygons.length + 1);
            boundsPolygonList.add(boundsPolygon);
            boundsPolygonList.addAll(Arrays.asList(boundsPolygons));
            mStyleBoundsPolygons = Collections.unmodifiableList(boundsPolygonList);
        }

        /**
         * Constructs a mapStyle directive.
         *
         * @param mapStyleUrl     URL for this mapStyle directive
         * @param boundsPolygonList   polygons defining the locations for this filter
         */
        public MapStyleDirective(String mapStyleUrl, List<StyleBoundsPolygon> boundsPolygonList) {
            ParamUtil.validateParamNotBlank(mapStyleUrl);
            // A null list throws NullPointerException before this check runs.
            ParamUtil.validateParamTrue("at least one styleBoundsPolygon required",
                    !boundsPolygonList.isEmpty());
            mStyleUrl = mapStyleUrl;
            // Copied, so later changes to the caller's list do not reach this directive.
            mStyleBoundsPolygons = Collections.unmodifiableList(new ArrayList<>(boundsPolygonList));
        }

    }

}
