package com.solviren.android.vector;

public class LineOverlay extends Overlay {

    /**
     * Zero until setWidth is called.
     */
    private float mWidth;

    /**
     * The LineOverlay builds upon the base Overlay class to provide the ability to render
     * a continuous line segment.  The width of the lines is configurable.
     *
     * @param overlayId This is inherited from the base class.<br/>
     */
    public LineOverlay(String overlayId) {
        super(overlayId);
        mType = Overlay.OverlayType.LINE;
    }

    public float getWidth() {
        return mWidth;
    }

    /**
     * The width of the line being rendered.
     */
    public void setWidth(float width) {
        mWidth = width;
    }
}
