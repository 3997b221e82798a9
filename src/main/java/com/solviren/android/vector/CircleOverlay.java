/*
 * Describes a circle overlay with fill and stroke-width settings and two radius forms. A float
 * radius and an integer pixel radius are stored side by side, and the usePixels flag tells which
 * one is meant. The constructor sets the CIRCLE overlay type on the shared field.
 */
package com.solviren.android.vector;

/**
 * Overlay drawn as a circle, optionally filled, with its radius given either directly
 * or in pixels.
 */
public class CircleOverlay extends Overlay {

    /**
     * New circles are filled until setFill(false).
     */
    private boolean mFill = true;
    private float mWidth;
    private float mRadius;
    /**
     * Selects mPixelRadius over mRadius when true; false by default.
     */
    private boolean mUsePixels = false;
    private int mPixelRadius = 0;

    public CircleOverlay(final String tag) {
        super(tag);
        mType = OverlayType.CIRCLE;
    }

    public int getPixelRadius() {
        return mPixelRadius;
    }

    public float getRadius() {
        return mRadius;
    }

    public float getWidth() {
        return mWidth;
    }

    public boolean isFill() {
        return mFill;
    }

    public boolean isPixels() {
        return mUsePixels;
    }

    public void setFill(final boolean fill) {
        this.mFill = fill;
    }

    public void setPixelRadius(final int pixelRadius) {
        mPixelRadius = pixelRadius;
    }

    public void setPixels(final boolean usePixels) {
        mUsePixels = usePixels;
    }

    public void setRadius(final float radius) {
        this.mRadius = radius;
    }

    public void setWidth(final float width) {
        this.mWidth = width;
    }
}
