/*
 * Holds one icon's drawable, offset and size, filled field by field while the carousel JSON is
 * parsed.
 */
package com.solviren.android.ace.carousel;

public class Icon {
    public String drawable;
    public String backgroundOffset;
    public int width;
    public int height;
}
