package com.solviren.android.maps.display;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapUtils;
import com.solviren.android.maps.MarkerIconCache;

/**
 * A class for creating an icon to display on the map.
 * <p/>
 * To display this icon overlay, use {@link DisplayedObjectManager#displayIconOverlay}
 */
public class IconOverlay {

    /**
     * Shared with the manager by reference, so changes made here after display reach the same
     * options object.
     */
    private final MarkerOptions mMarkerOptions;

    /**
     * Construct an instance of {@link IconOverlay} from a drawable resource.
     *
     * @param resourceId An integer representing the resource id of the drawable to be used as the icon
     * @param context    A valid context to load resources.
     */
    public IconOverlay(Context context, int resourceId) {
        // Resolves the drawable and delegates, so both constructors run the same validation.
        this(context, context.getResources().getDrawable(resourceId));
    }

    /**
     * Construct an instance of {@link IconOverlay} based on its
     * icon/drawable.
     *
     * @param context A {@link Context}.
     * @param resource the drawable to use as the icon.
     */
    public IconOverlay(Context context, Drawable resource) {
        // Fails fast on a null context or drawable, before any options are built.
        ParamUtil.validateParamsNotNull(context, resource);

        mMarkerOptions = new MarkerOptions();
        final IconFactory iconFactory = IconFactory.getInstance(context);
        // The drawable is turned into a bitmap once, here; the icon is fixed for this overlay's
        // lifetime.
        mMarkerOptions.icon(iconFactory.fromBitmap(MarkerIconCache.drawableToBitmap(resource)));
    }

    /**
     * Sets the position of the IconOverlay object.
     *
     * @param position the new position for the marker.
     */
    public void setPosition(LatLng position) {
        // Rejects a null position before it is converted to the map's coordinate type.
        ParamUtil.validateParamNotNull(position);

        mMarkerOptions.position(MapUtils.toMapBoxLatLng(position));

        mMarkerOptions.getMarker();
    }

    /**
     * Returns the marker options that {@link DisplayedObjectManager}
     * uses to add this overlay to the map.
     *
     * @return the MarkerOption set for this IconOverlay
     */
    MarkerOptions getMapboxMarkerOptions() {
        return mMarkerOptions;
    }

}
