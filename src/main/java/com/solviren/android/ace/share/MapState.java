/*
 * Holds an immutable snapshot of a map view: its type, center, zoom, pixel size and traffic flag.
 * Instances are created only through MapStateBuilder, whose setters chain and whose build passes
 * along the values set so far. Any field that was never set stays null, 0 or false.
 */
package com.solviren.android.ace.share;

import com.solviren.android.ace.styles.StyleKeeper;
import com.solviren.android.commoncore.model.LatLng;

public class MapState {

    private final MapType mType;
    private final LatLng mCenter;
    private final int mZoom;
    private final int mWidth;
    private final int mHeight;
    private final boolean mTrafficOn;

    public enum MapType {
        MAP, SAT, HYB
    }

    /**
     * Only SATELLITE maps to SAT; every other style, including null, maps to MAP. As a result,
     * this method never produces HYB.
     */
    public static MapType translateStyleToMapType(StyleKeeper.Style style) {
        return (style == StyleKeeper.Style.SATELLITE) ? MapType.SAT : MapType.MAP;
    }

    private MapState(MapType type, LatLng center, int zoom, int width, int height, boolean trafficOn) {
        mType = type;
        // A new LatLng is built from the center, so the snapshot does not share the caller's
        // object. A null center stays null instead of failing.
        mCenter = (center == null) ? null : new LatLng(center);
        mZoom = zoom;
        mWidth = width;
        mHeight = height;
        mTrafficOn = trafficOn;
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public int getHeight() {
        return mHeight;
    }

    public MapType getType() {
        return mType;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getZoom() {
        return mZoom;
    }

    public boolean isTrafficOn() {
        return mTrafficOn;
    }


    /**
     * The builder can be reused: each call to build gives a separate MapState from the values it
     * holds at that moment.
     */
    public static class MapStateBuilder {
        private MapType mType;
        private LatLng mCenter;
        private int mZoom;
        private int mWidth;
        private int mHeight;
        private boolean mTrafficOn;

        public MapState build() {
            return new MapState(mType, mCenter, mZoom, mWidth, mHeight, mTrafficOn);
        }

        public MapStateBuilder setCenter(LatLng mCenter) {
            this.mCenter = mCenter;
            return this;
        }

        public MapStateBuilder setHeight(int mHeight) {
            this.mHeight = mHeight;
            return this;
        }

        public MapStateBuilder setTrafficOn(boolean mTrafficOn) {
            this.mTrafficOn = mTrafficOn;
            return this;
        }

        public MapStateBuilder setType(MapType mType) {
            this.mType = mType;
            return this;
        }

        public MapStateBuilder setWidth(int mWidth) {
            this.mWidth = mWidth;
            return this;
        }

        public MapStateBuilder setZoom(int mZoom) {
            this.mZoom = mZoom;
            return this;
        }
    }
}
