package com.solviren.android.mapquest3d;

/**
 * The line overlay class draws a line of a specific width over the map.
 * 
 */
public class LineOverlay extends Overlay {

    /**
     * Starts at zero until setWidth is called; no unit or range is enforced here.
     */
    private float width;

    public LineOverlay(String name) {
        super(name);
        type = Overlay.OverlayType.LINE;
    }

    @Override
    public void destroy() {
        // This override adds nothing; all teardown is left to Overlay.
        super.destroy();
    }

    public float getWidth() {
        return width;
    }    

    public void setWidth(float width) {
        this.width = width;
    }
       
}
