package com.solviren.android.commoncore.util;

import android.graphics.drawable.Drawable;

/**
 * Utility methods for {@link Drawable} instances.
 */
public class DrawableUtil {

    /**
     * Updates the bounds of this drawable to reflect its intrinsic dimensions, assuming it is left and top anchored.
     *
     * @param drawable the drawable to update
     * @throws NullPointerException if {@code drawable} is {@code null}
     */
    public static void updateBoundsToIntrinsicDimensions(Drawable drawable) {
        // The bounds are anchored at 0,0. A drawable with no intrinsic size reports -1, which
        // gives negative bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

}
