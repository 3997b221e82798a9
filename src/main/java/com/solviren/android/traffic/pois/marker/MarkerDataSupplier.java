/*
 * Turns each traffic POI into a MarkerData that holds a title, snippet, icons, icon anchors and
 * z-index, and copies part of that onto Mapbox MarkerOptions. Subclasses implement markerDataFor
 * and fill a MarkerData through its Builder. The caller then passes each result to applyToMarker.
 * That method reads only the title, the snippet and the unselected icon with its anchor.
 */
package com.solviren.android.traffic.pois.marker;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.traffic.pois.TrafficPoiData;
import com.solviren.android.maps.MarkerIconCache;
import com.solviren.android.commoncore.drawable.PaddedDrawableWrapper;

public abstract class MarkerDataSupplier<T extends TrafficPoiData> {

    /**
     * Anchor fractions meant for the Builder's anchor setters: 0.5 is the middle of the icon and
     * 1.0 is its far edge.
     */
    protected static final float CENTER_ON_POI_ANCHOR = 0.5f;
    protected static final float ABOVE_POI_ANCHOR = 1.0f;

    /**
     * Called once per POI when a layer builds its markers, so it should return a fresh MarkerData
     * for the given datum.
     */
    public abstract MarkerData markerDataFor(T trafficPoiData);

    public static class MarkerData {

        private final String mTitle;
        private final String mSnippet;
        private final Drawable mSelectedIcon;
        private final PointF mSelectedIconAnchor;
        private final Drawable mUnselectedIcon;
        private final PointF mUnselectedIconAnchor;
        /**
         * Boxed so that null can mean no z-index was set.
         */
        private final Integer mZIndex;

        /**
         * Private, so instances come only from Builder.build; the fields never change afterwards.
         */
        private MarkerData(String title, String snippet, Integer zIndex,
                Drawable selectedIcon, PointF selectedIconAnchor,
                Drawable unselectedIcon, PointF unselectedIconAnchor) {
            this.mTitle = title;
            this.mSnippet = snippet;
            this.mZIndex = zIndex;
            this.mSelectedIcon = selectedIcon;
            this.mSelectedIconAnchor = selectedIconAnchor;
            this.mUnselectedIcon = unselectedIcon;
            this.mUnselectedIconAnchor = unselectedIconAnchor;
        }

        /**
         * options must not be null, but iconCache is not checked. A null title, snippet or icon
         * leaves that property of options as it was.
         */
        public void applyToMarker(MarkerOptions options, MarkerIconCache iconCache) {
            ParamUtil.validateParamNotNull(options);
            if (mTitle != null) {
                options.title(mTitle);
            }
            if (mSnippet != null) {
                options.snippet(mSnippet);
            }
            if (mUnselectedIcon != null) {
                // With an anchor set, the icon is wrapped with the anchor's x and y. For example,
                // unselectedIconAnchor(0.5f, 1.0f) passes 0.5 and 1.0. Without an anchor, the raw
                // drawable is used.
                Drawable paddedIcon = mUnselectedIconAnchor != null
                        ? new PaddedDrawableWrapper(mUnselectedIcon, mUnselectedIconAnchor.x, mUnselectedIconAnchor.y)
                        : mUnselectedIcon;
                // The drawable goes through the shared cache to become a Mapbox icon, so icons can
                // be shared across markers.
                options.icon(iconCache.getIcon(paddedIcon));
            }
        }

        /**
         * Every field starts as null, so build() with no setters called gives a MarkerData that
         * applyToMarker leaves without effect. A setter called twice keeps only the last value.
         */
        public static class Builder {

            private String mTitle;
            private String mSnippet;
            private Integer mZIndex;
            private Drawable mSelectedIcon;
            private PointF mSelectedIconAnchor;
            private Drawable mUnselectedIcon;
            private PointF mUnselectedIconAnchor;

            public MarkerData build() {
                return new MarkerData(mTitle,
                        mSnippet,
                        mZIndex,
                        mSelectedIcon, mSelectedIconAnchor,
                        mUnselectedIcon, mUnselectedIconAnchor);
            }

            public Builder selectedIcon(Drawable selectedIcon) {
                this.mSelectedIcon = selectedIcon;
                return this;
            }

            /**
             * Each call stores a new PointF, replacing any earlier anchor.
             */
            public Builder selectedIconAnchor(float x, float y) {
                this.mSelectedIconAnchor = new PointF(x, y);
                return this;
            }

            public Builder snippet(String snippet) {
                this.mSnippet = snippet;
                return this;
            }

            public Builder title(String title) {
                this.mTitle = title;
                return this;
            }

            public Builder unselectedIcon(Drawable unselectedIcon) {
                this.mUnselectedIcon = unselectedIcon;
                return this;
            }

            public Builder unselectedIconAnchor(float x, float y) {
                this.mUnselectedIconAnchor = new PointF(x, y);
                return this;
            }

            /**
             * The int is boxed into the Integer field. Once this is called, the z-index is
             * non-null.
             */
            public Builder zIndex(int zIndex) {
                this.mZIndex = zIndex;
                return this;
            }
        }

    }

}
