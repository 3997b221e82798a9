/*
 * Polygon overlay that adds a fill flag, true by default, and a width, 0 until set, and sets its
 * type to POLYGON for getType().
 */
package com.solviren.android.vector;

/**
 * A polygon overlay.
 */
public class PolygonOverlay extends Overlay {

    private float mWidth;
    private boolean mFill;

    public PolygonOverlay(String name) {
        super(name);
        mFill = true;
        mType = OverlayType.POLYGON;
    }

    public float getWidth() {
        return mWidth;
    }

    public boolean isFill() {
        return mFill;
    }

    public void setFill(boolean fill) {
        mFill = fill;
    }

    public void setWidth(float width) {
        mWidth = width;
    }
}
