/*
 * Draws a filled circle with a stroked outline, of a fixed pixel radius, around a geographic point
 * on the map. On each draw the center is projected to screen pixels, and drawing is skipped when a
 * slightly padded square around the circle misses the canvas clip. The center, radius and paints
 * can be replaced between draws, and destroy nulls both paints so later draws paint nothing.
 */
package com.solviren.android.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

public class HoverOverlay extends Overlay {

    private static final String LOG_TAG = "mq.android.map.overlay";
    /**
     * Outline thickness in pixels.
     */
    private static final int STROKE_WIDTH = 5;

    private GeoPoint center;
    /**
     * Passed straight to drawCircle, so it is in screen pixels and the circle keeps its size on
     * screen at every zoom level.
     */
    private int radius;
    private Paint innerPaint;
    private Paint outerPaint;

    public HoverOverlay(GeoPoint center, int radius,
            int fillColor, int strokeColor, int opacity) {

        this.center = center;
        this.radius = radius;

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(fillColor);
        // Set after setColor so that this opacity, from 0 to 255, replaces any alpha in fillColor.
        innerPaint.setAlpha(opacity);

        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(strokeColor);
        outerPaint.setAlpha(100);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(STROKE_WIDTH);
    }

    public HoverOverlay(GeoPoint center, int radius) {

        this.center = center;
        this.radius = radius;

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(Color.BLUE);
        // 65 of 255 gives a mostly transparent blue fill.
        innerPaint.setAlpha(65);

        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(Color.WHITE);
        outerPaint.setAlpha(100);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(STROKE_WIDTH);
    }

    public void setCenter(GeoPoint center) { this.center = center;}

    public void setPaints(Paint inner, Paint outer) {
        this.innerPaint = inner;
        this.outerPaint = outer;
    }

    public void setRadius(int radius) {this.radius = radius;}

    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        Projection projection = mapView.getProjection();
        Point screenPts = projection.toPixels(center, null);

        int x = screenPts.x;
        int y = screenPts.y;

        Rect clipBounds = canvas.getClipBounds();
        // Example: center at (100,50) with radius 20 gives (80,30,120,70); the inset of -2 below
        // widens it to (78,28,122,72).
        Rect imageRegion = new Rect(x - radius, y - radius, x + radius, y + radius);
        int onePx = 2;
        imageRegion.inset(-onePx, -onePx);
        // intersect returns false when the square and the clip do not overlap, so off-screen
        // circles cost no drawing.
        if (imageRegion.intersect(clipBounds)) {
            // Each paint is checked on its own, so draw does nothing after destroy and skips
            // whichever paint setPaints was given as null.
            if (innerPaint != null)
                canvas.drawCircle(x, y, radius, innerPaint);
            if (outerPaint != null)
                canvas.drawCircle(x, y, radius, outerPaint);
        }
    }

    public void destroy() {
        outerPaint = null;
        innerPaint = null;
    }
}
