/*
 * Describes which map style URL to use. It holds a list of directives, each pairing a style URL
 * with one or more bounds polygons, plus a fallback URL for everywhere else. A Builder gathers the
 * fallback and the directives, and build snapshots them into an unmodifiable MapStyle. The builder
 * can therefore keep changing, or build again, without affecting styles already built.
 */
package com.solviren.android.maps.styles;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.geometry.StyleBoundsPolygon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;

public class MapStyle implements Serializable {
    private String mEverywhereElseUrl;
    private List<MapStyleDirective> mMapStyleDirectives;

    private MapStyle(Builder builder) {
        mEverywhereElseUrl = Builder.readEverywhereElseUrl(builder);
        // Copies the builder's list into a new ArrayList before wrapping it as unmodifiable, so
        // this style's directives stay fixed even if the builder later gains more.
        mMapStyleDirectives = new UnmodifiableList<>(new ArrayList<>(Builder.readMapStyleDirectives(builder)));
    }

    public String getEverywhereElseUrl() {
        return mEverywhereElseUrl;
    }

    public List<MapStyleDirective> getMapStyleDirectives() {
        return mMapStyleDirectives;
    }


    public static class MapStyleDirective implements Serializable {
        private List<StyleBoundsPolygon> mStyleBoundsPolygons;
        private String mStyleUrl;

        /**
         * The separate first parameter forces at least one polygon at compile time and is
         * null-checked. The varargs follow it in the list. Example: (url, p1, p2, p3) stores [p1,
         * p2, p3].
         */
        public MapStyleDirective(String styleUrl, StyleBoundsPolygon styleBoundsPolygon, StyleBoundsPolygon... styleBoundsPolygons) {
            ParamUtil.validateParamNotBlank(styleUrl);
            ParamUtil.validateParamNotNull("at least one styleBoundsPolygon required", styleBoundsPolygon);
            mStyleUrl = styleUrl;
            List<StyleBoundsPolygon> directives = new ArrayList<>(1 + styleBoundsPolygons.length);
            directives.add(styleBoundsPolygon);
            directives.addAll(Arrays.asList(styleBoundsPolygons));
            mStyleBoundsPolygons = Collections.unmodifiableList(directives);
        }

        public MapStyleDirective(String styleUrl, List<StyleBoundsPolygon> styleBoundsPolygons) {
            ParamUtil.validateParamNotBlank(styleUrl);
            // A null list throws a NullPointerException from isEmpty. The list is copied, so later
            // changes by the caller do not reach this directive.
            ParamUtil.validateParamTrue("at least one styleBoundsPolygon required", !styleBoundsPolygons.isEmpty());
            mStyleUrl = styleUrl;
            mStyleBoundsPolygons = Collections.unmodifiableList(new ArrayList<>(styleBoundsPolygons));
        }

        public List<StyleBoundsPolygon> getStyleBoundsPolygons() {
            return mStyleBoundsPolygons;
        }

        public String getStyleUrl() {
            return mStyleUrl;
        }
    }


    public static class Builder {
        private String mEverywhereElseUrl;
        private List<MapStyleDirective> mMapStyleDirectives = new LinkedList<>();

        public Builder(String everywhereUrl) {
            ParamUtil.validateParamNotBlank(everywhereUrl);
            mEverywhereElseUrl = everywhereUrl;
        }

        static String readEverywhereElseUrl(Builder builder) {
            return builder.mEverywhereElseUrl;
        }

        /**
         * Returns the raw live list, not a copy; MapStyle's constructor does the copying.
         */
        static List readMapStyleDirectives(Builder builder) {
            return builder.mMapStyleDirectives;
        }

        public MapStyle build() {
            return new MapStyle(this);
        }

        /**
         * Adding A then B leaves the list as [B, A], so the latest directive is read first.
         */
        public Builder withSpecificDirective(MapStyleDirective mapStyleDirective) {
            ParamUtil.validateParamNotNull("cannot add null MapStyleDirective", mapStyleDirective);
            // newer directives are placed at the front of the list
            mMapStyleDirectives.add(0, mapStyleDirective);
            return this;
        }
    }
}
