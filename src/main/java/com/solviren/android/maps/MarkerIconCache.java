/*
 * Caches Mapbox marker icons so that drawables sharing a constant state reuse one Icon built by
 * the IconFactory, and also converts any drawable to a bitmap.
 */
package com.solviren.android.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.solviren.android.commoncore.drawable.PaddedDrawableWrapper;

import java.util.HashMap;
import java.util.Map;

public class MarkerIconCache {

    private IconFactory mIconFactory;
    /**
     * Keyed by Drawable.ConstantState; entries are never removed.
     */
    private Map<Drawable.ConstantState, Icon> mIconsByDrawableState;

    public MarkerIconCache(IconFactory iconFactory) {
        mIconFactory = iconFactory;
        mIconsByDrawableState = new HashMap<>();
    }

    public Icon getIcon(Drawable drawable) {
        Icon icon;
        // A drawable with a null constant state uses the null key, which HashMap accepts, so later
        // such drawables receive the icon cached for the first one.
        if (mIconsByDrawableState.containsKey(drawable.getConstantState())) {
            icon = mIconsByDrawableState.get(drawable.getConstantState());
        } else {
            icon = mIconFactory.fromDrawable(drawable);
            // Scalars from a PaddedDrawableWrapper are applied only when the icon is first
            // created; a cache hit returns the icon as it was then.
            if (drawable instanceof PaddedDrawableWrapper) {
                PaddedDrawableWrapper wrapper = (PaddedDrawableWrapper)drawable;
                icon.setScalarX(wrapper.getXScalar());
                icon.setScalarY(wrapper.getYScalar());
            }
            mIconsByDrawableState.put(drawable.getConstantState(), icon);
        }
        return icon;
    }

    /**
     * Draws the drawable at its intrinsic size (at least 1x1) into a new bitmap; a bitmap drawable
     * gives its own bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1; clamping turns that into a 1x1 bitmap, since
        // createBitmap rejects zero or negative sizes.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawables paint into their bounds, so the bounds are set to the full bitmap before
        // drawing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
