package com.solviren.mapping.maps;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.solviren.mapping.R;

/**
 * <p>
 * MapquestMapOptions represents configuration options for Mapbox GL. The options can be
 * provided within {@code onCreate(Bundle savedInsanceState)} in your Activity or Fragment, or
 * within the xml layout {@code R.layout.activity_main}.
 * </p>
 * <p>
 * <strong>See {@link MapView} for example XML attributes</strong>
 * <p>
 * <strong>Example: Create a MapboxMapOptions instance from Java</strong>
 * </p>
 * <pre>
 * <code>
 * //Initialize with default attributes
 * MapboxMapOptions mapOptions = MapquestMapOptions.createFromAttributes(getContext(), null);
 *
 * //Set whatever property you want
 * mapOptions.styleUrl(Style.SATELLITE)
 *           .rotateGesturesEnabled(true)
 *           .zoomGesturesEnabled(true)
 *           .compassFadeFacingNorth(false);
 *
 * //Pass in mapOptions when creating a MapView
 * myMapView = new MapView(getContext(), mapOptions);
 * </code>
 * </pre>
 */
public class MapquestMapOptions extends MapboxMapOptions {

    /**
     * Creates a MapboxMapOptions from attribute set
     *
     * @param context Context of the View
     * @param attrs   Attribute set defined in xml
     * @return MapboxMapOptions with corresponding values from layout
     */
    public static MapboxMapOptions createFromAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        MapboxMapOptions mapboxMapOptions = MapboxMapOptions.createFromAttributes(context, attrs);
        // MapQuest attributes are read on top of the Mapbox ones parsed above; with null attrs
        // every lookup gets its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MapView, 0, 0);

        float initialFirstZoom = typedArray.getFloat(R.styleable.MapView_zoom_level_first_update, -1);
        // Only values in (0, 22] are applied: 14.5 is used, while 0, the -1 default for a missing
        // attribute, and 23 keep the Mapbox setting.
        if (initialFirstZoom > 0 && initialFirstZoom <= 22) {
            mapboxMapOptions.zoomLevelFirstUpdate(initialFirstZoom);
        }

        final boolean isNorthUp = typedArray.getBoolean(R.styleable.MapView_initial_bearing_north_up, false);
        // Always applied, so an absent attribute sets north-up to false explicitly.
        mapboxMapOptions.initialBearingNorthUp(isNorthUp);

        return mapboxMapOptions;
    }

}
