package com.solviren.android.maps;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.MapStyle;
import com.solviren.android.maps.styles.geometry.StyleBoundsPolygonUtil;

/**
 * The Mapbox map view of the map fragment. It applies the active {@link MapStyle}: the URL of the
 * first directive whose polygons hold the whole visible region, else the everywhere-else URL, and
 * checks that choice again whenever the camera comes to rest.
 */
public class MapView extends com.mapbox.mapboxsdk.maps.MapView {

    private MapStyle mActiveMapStyle;
    private MapboxMap mMapboxMap;

    public MapView(Context context) {
        super(context);
    }

    void onMapAvailable(MapboxMap mapboxMap) {
        mMapboxMap = mapboxMap;
        mapboxMap.addOnCameraIdleListener(this::setCorrectStyleUrlIfNeeded);
        setCorrectStyleUrlIfNeeded();
    }

    /**
     * Sets the style; before the map is ready it is applied once the map is.
     */
    public void setCurrentStyle(MapStyle mapStyle) {
        ParamUtil.validateParamNotNull(mapStyle);
        mActiveMapStyle = mapStyle;
        setCorrectStyleUrlIfNeeded();
    }

    public MapStyle getCurrentStyle() {
        return mActiveMapStyle;
    }

    private void setCorrectStyleUrlIfNeeded() {
        if (mMapboxMap == null || mActiveMapStyle == null || isDestroyed()) {
            return;
        }
        String styleUrl = mActiveMapStyle.getEverywhereElseUrl();
        if (getWidth() > 0 && getHeight() > 0) {
            VisibleRegion visibleRegion = new VisibleRegion(mMapboxMap.getProjection().getVisibleRegion());
            for (MapStyle.MapStyleDirective directive : mActiveMapStyle.getMapStyleDirectives()) {
                if (StyleBoundsPolygonUtil.regionCompletelyInsideAny(visibleRegion, directive.getStyleBoundsPolygons())) {
                    styleUrl = directive.getStyleUrl();
                    break;
                }
            }
        }
        Style current = mMapboxMap.getStyle();
        if (current == null || !styleUrl.equals(current.getUri())) {
            mMapboxMap.setStyle(new Style.Builder().fromUri(styleUrl));
        }
    }
}
