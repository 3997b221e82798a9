package com.solviren.android.ace.util;

import android.graphics.drawable.Drawable;

/**
 * A drawable that is only loaded when it is requested.
 */
public interface OnDemandDrawable {

    /**
     * Called when the drawable is actually needed rather than when the holder is built.
     */
    Drawable loadDrawable();
}
