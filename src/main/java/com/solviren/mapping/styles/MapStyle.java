package com.solviren.mapping.styles;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.mapping.styles.geometry.StyleBoundsPolygon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;

public class MapStyle {

    private List<MapStyleDirective> mMapStyleDirectives;
    private String mEverywhereElseUrl;
    private static final String DEFAULT_LOGGING_KEY = "custom-map-style";
    private String mLoggingKey;

    public String getEverywhereElseUrl() {
        return mEverywhereElseUrl;
    }

    public String getLoggingKey() {
        return mLoggingKey;
    }

    public List<MapStyleDirective> getMapStyleDirectives() {
        return mMapStyleDirectives;
    }

    private MapStyle(Builder builder) {
        mEverywhereElseUrl = builder.mEverywhereElseUrl;
        // Copied into an unmodifiable list so later builder calls cannot change a built style.
        mMapStyleDirectives = new UnmodifiableList<MapStyleDirective>(new ArrayList(builder.mMapStyleDirectives));
        mLoggingKey = builder.mLoggingKey;
    }

    public static class Builder {

        private String mEverywhereElseUrl;
        private List<MapStyleDirective> mMapStyleDirectives;
        private String mLoggingKey;

        /**
         * Directives start empty and the logging key defaults, so a style with only an
         * everywhere-else URL is valid.
         */
        public Builder(String everywhereElseUrl) {
            mMapStyleDirectives = new LinkedList<>();
            mLoggingKey = DEFAULT_LOGGING_KEY;
            ParamUtil.validateParamNotBlank(everywhereElseUrl);
            mEverywhereElseUrl = everywhereElseUrl;
        }

        public MapStyle build() {
            return new MapStyle(this);
        }

        /**
         * @param loggingKey value to identify this MapStyle object via analytics
         * @return A reference to the Builder for chaining further calls
         */
        Builder loggingKey(String loggingKey) {
            ParamUtil.validateParamNotBlank(loggingKey);
            mLoggingKey = loggingKey;
            return this;
        }

        /**
         * @param mapStyleDirective MapStyleDirective to be checked for before everywhere else style
         * @return A reference to the Builder for chaining further calls
         */
        public Builder withSpecificDirective(MapStyleDirective mapStyleDirective) {
            ParamUtil.validateParamNotNull("cannot add null MapStyleDirective", mapStyleDirective);
            // Inserted at the front, so the most recently added directive comes first in the list
            // and the first added comes last.
            mMapStyleDirectives.add(0, mapStyleDirective);
            return this;
        }
    }

    public static class MapStyleDirective {

        private List<StyleBoundsPolygon> mStyleBoundsPolygons;
        private String mStyleUrl;

        /**
         * Constructor taking one polygon and optionally more.
         *
         * @param styleUrl            String specifying the remote style source
         * @param styleBoundsPolygon  StyleBoundsPolygon applied on the retrieved style
         * @param moreStyleBoundPolys optional additional StylePolygons to apply
         */
        public MapStyleDirective(String styleUrl, StyleBoundsPolygon styleBoundsPolygon, StyleBoundsPolygon... moreStyleBoundPolys) {
            ParamUtil.validateParamNotBlank(styleUrl);
            ParamUtil.validateParamNotNull("at least one styleBoundsPolygon required", styleBoundsPolygon);
            mStyleUrl = styleUrl;
            // Sized for the required polygon plus the varargs; nulls inside the varargs are not
            // checked.
            List<StyleBoundsPolygon> styleBoundsPolygons = new ArrayList<>(1 + moreStyleBoundPolys.length);
            styleBoundsPolygons.add(styleBoundsPolygon);
            styleBoundsPolygons.addAll(Arrays.asList(moreStyleBoundPolys));
            mStyleBoundsPolygons = Collections.unmodifiableList(styleBoundsPolygons);
        }

        /**
         * Multiple polygon constructor.
         *
         * @param styleUrl          String specifying the remote style source
         * @param styleBoundsPolygons List of StyleBoundsPolygon's applied on the retrieved style
         */
        public MapStyleDirective(String styleUrl, List<StyleBoundsPolygon> styleBoundsPolygons) {
            ParamUtil.validateParamNotBlank(styleUrl);
            // The list is dereferenced here, so a null list fails before the check message is
            // used.
            ParamUtil.validateParamTrue("at least one styleBoundsPolygon required", !styleBoundsPolygons.isEmpty());
            mStyleUrl = styleUrl;
            // Copied, so changes to the caller's list after construction do not reach this
            // directive.
            mStyleBoundsPolygons = Collections.unmodifiableList(new ArrayList(styleBoundsPolygons));
        }

        public List<StyleBoundsPolygon> getStyleBoundsPolygons() {
            return mStyleBoundsPolygons;
        }

        public String getStyleUrl() {
            return mStyleUrl;
        }

    }

}
