package com.solviren.android.maps;

import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.solviren.android.commoncore.drawable.PaddedDrawableWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one Icon per Drawable.ConstantState. Drawables that share a state therefore share an
 * Icon, including its scalars.
 */
public class MarkerIconCache {

    private IconFactory mIconFactory;
    private Map<Drawable.ConstantState, Icon> mIconsByDrawableState;

    public MarkerIconCache(IconFactory iconFactory) {
        mIconFactory = iconFactory;
        mIconsByDrawableState = new HashMap<>();
    }

    public Icon getIcon(Drawable drawable) {
        Icon icon;
        // A drawable whose getConstantState() returns null uses a null HashMap key. All such
        // drawables then share the first Icon created.
        if (mIconsByDrawableState.containsKey(drawable.getConstantState())) {
            icon = mIconsByDrawableState.get(drawable.getConstantState());
        } else {
            icon = mIconFactory.fromDrawable(drawable);
            // The padding scalars are copied only when the icon is created. A later padded
            // drawable with the same state reuses the first one's scalars.
            if (drawable instanceof PaddedDrawableWrapper) {
                PaddedDrawableWrapper wrapper = (PaddedDrawableWrapper)drawable;
                icon.setScalarX(wrapper.getXScalar());
                icon.setScalarY(wrapper.getYScalar());
            }
            mIconsByDrawableState.put(drawable.getConstantState(), icon);
        }
        return icon;
    }

}
