package com.solviren.android.maps;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.MapStyle;
import com.solviren.android.maps.styles.geometry.StyleBoundsPolygonUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Mapbox map view of the map fragment. It applies the active {@link MapStyle}: the URL of the
 * first directive whose polygons hold the whole visible region, else the everywhere-else URL, and
 * checks that choice again whenever the camera comes to rest.
 */
public class MapView extends com.mapbox.mapboxsdk.maps.MapView {

    private MapStyle mActiveMapStyle;
    private MapboxMap mMapboxMap;
    private final List<OnSizeChangedListener> mOnSizeChangedListeners = new CopyOnWriteArrayList<>();
    private final List<MapboxMap.OnCameraIdleListener> mOnCameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<MapboxMap.OnCameraMoveListener> mOnCameraMovedListeners = new CopyOnWriteArrayList<>();

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public MapView(Context context) {
        super(context);
    }

    void onMapAvailable(MapboxMap mapboxMap) {
        mMapboxMap = mapboxMap;
        mapboxMap.addOnCameraIdleListener(this::setCorrectStyleUrlIfNeeded);
        mapboxMap.addOnCameraIdleListener(() -> {
            for (MapboxMap.OnCameraIdleListener listener : mOnCameraIdleListeners) {
                listener.onCameraIdle();
            }
        });
        mapboxMap.addOnCameraMoveListener(() -> {
            for (MapboxMap.OnCameraMoveListener listener : mOnCameraMovedListeners) {
                listener.onCameraMove();
            }
        });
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

    public void addOnCameraIdleListener(MapboxMap.OnCameraIdleListener listener) {
        if (!mOnCameraIdleListeners.contains(listener)) {
            mOnCameraIdleListeners.add(listener);
        }
    }

    public void addOnCameraMovedListener(MapboxMap.OnCameraMoveListener listener) {
        if (!mOnCameraMovedListeners.contains(listener)) {
            mOnCameraMovedListeners.add(listener);
        }
    }

    public boolean addOnSizeChangedListener(OnSizeChangedListener listener) {
        return mOnSizeChangedListeners.add(listener);
    }

    public boolean removeOnSizeChangedListener(OnSizeChangedListener listener) {
        return mOnSizeChangedListeners.remove(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (OnSizeChangedListener listener : mOnSizeChangedListeners) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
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
