/*
 * Converts an icon's pixel rectangle on a square atlas page into texture coordinates and a display
 * size.
 */
package com.solviren.android.vector.labels;

/**
 * A class for metrics related to texture position and offsets of an sprite icon within the 
 * atlas region.
 */
public class IconMetrics {

    public int mPageId;
    public float mWidth;
    public float mHeight;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    
    public IconMetrics(final int pageId, final int atlasPageSize, 
                       final float screenDensityRatio,
                       final int xPos,
                       final int yPos, int width, int height) {
        mPageId = pageId;
        final float atlasPageSizef = (float) atlasPageSize;
        mWidth = (float) width;
        mHeight = (float) height;
        // Coordinates are pixel positions over the page size; on a 512 page, x 128 and width 64
        // give x1 0.25 and x2 0.375.
        x1 = (float) xPos / atlasPageSizef;
        y1 = (float) yPos / atlasPageSizef;
        x2 = ((float) xPos + mWidth) / atlasPageSizef;
        y2 = ((float) yPos + mHeight) / atlasPageSizef;
        // Sizes are rescaled only after the coordinates use the raw size; width 64 at ratio 320
        // becomes 32.
        mWidth = mWidth * 160.0f / screenDensityRatio;
        mHeight = mHeight * 160.0f / screenDensityRatio;
    }
}
