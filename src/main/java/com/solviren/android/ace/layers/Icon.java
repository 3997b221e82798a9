/*
 * Plain mutable icon data in public fields; offsets and size start at -1.
 */
package com.solviren.android.ace.layers;

import android.graphics.Bitmap;

public class Icon {
    public String drawable;
    public Bitmap bitmap;
    public String symbolText;
    public int offsetX = -1;
    public int offsetY = -1;
    public int width = -1;
    public int height = -1;
}
