package com.solviren.android.ace.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

/**
 * Applies a color filter to a view's background drawable, if it has one.
 */
public final class AlphaDrawableForeignMethods {

    /**
     * SRC_IN keeps the background's shape and alpha but replaces its colour with the given one.
     * Views without a background are left unchanged.
     */
    public static void setBackgroundColorFilter(View view, int color) {
        if (view.getBackground() != null) {
            view.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    // Private to avoid instantiation
    private AlphaDrawableForeignMethods() {
    }
}
