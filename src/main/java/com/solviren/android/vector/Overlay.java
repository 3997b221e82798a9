/*
 * Holds the common state of a map overlay: a name, a color string starting at "#000000", a list of
 * LatLng points, a render style starting as null, and a z-index. The type stays null unless a
 * subclass sets it.
 */
package com.solviren.android.vector;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.style.RenderStyle;

import java.util.List;

/**
 * Base class for overlays.
 */
public class Overlay {

    public enum OverlayType {
        LINE, POLYGON, CIRCLE, IMAGE
    }

    private String mColor;
    private String mName;
    private List<LatLng> mPoints;
    private RenderStyle mStyle;
    private int mZIndex;

    /**
     * Subclass constructors assign this; PolygonOverlay sets POLYGON.
     */
    protected OverlayType mType;

    public Overlay(String name) {
        mColor = "#000000";
        mName = name;
        setStyle(null);
    }

    public void destroy() {
        // setPoints stores the caller's own list, so clear() empties it for the caller too; once
        // mPoints is null, repeat calls do nothing.
        if (mPoints != null) {
            mPoints.clear();
            mPoints = null;
        }
    }

    public String getColor() {
        return mColor;
    }

    public String getName() {
        return mName;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public RenderStyle getStyle() {
        return mStyle;
    }

    public OverlayType getType() {
        return mType;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPoints(List<LatLng> points) {
        mPoints = points;
    }

    public void setStyle(RenderStyle style) {
        mStyle = style;
    }

    public void setZIndex(int zIndex) {
        mZIndex = zIndex;
    }

}
