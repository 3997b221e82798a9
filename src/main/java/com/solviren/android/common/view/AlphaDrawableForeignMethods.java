package com.solviren.android.common.view;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

public final class AlphaDrawableForeignMethods {

    private AlphaDrawableForeignMethods() {
    }

    /**
     * Sets the background color filter on the specified view in such a way as to support alpha.
     * Calling this method does nothing if the given view has no background drawable.
     * @param view
     * @param color
     */
    public static void setBackgroundColorFilter(View view, int color) {
        if (view.getBackground() != null) {
            // SRC_IN keeps the drawable's alpha and replaces its color with the filter color, so a
            // translucent or shaped background keeps its shape and transparency.
            view.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }
}
