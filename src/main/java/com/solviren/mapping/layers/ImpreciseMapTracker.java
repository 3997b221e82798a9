package com.solviren.mapping.layers;

import android.graphics.Rect;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.mapping.maps.MapTracker;
import com.solviren.mapping.maps.MapView;

/**
 * A lightweight map tracker that monitors map movement user events compared to map extent.
 * If the map extent is no longer contained by a new map extent derived from new map movement,
 * the 'MapExtentChangeListener' is invoked with the new map extent
 * and the given padding (pixels from map view) with the aspect ratio locked at 1x1.
 * The map zoom level is not used to determine extent updates.
 */
public class ImpreciseMapTracker extends MapTracker {

    /**
     * Padding to offset extent (in pixels).
     */
    private int mPadding;

    /**
     * Construct a map change listener that checks bounds when pan occurs and
     * fires a {@link MapExtentChangeListener} when new bounds are retrieved.
     *
     * @param mapboxMap            Mapbox map object.
     * @param mapView              MapView from MapboxMap
     * @param listener             map change listener
     * @param exteriorPadding      padding (in pixels) outside of map view
     * @param minRefreshDurationMs minimum duration (in milliseconds) between map refreshes
     */
    public ImpreciseMapTracker(MapboxMap mapboxMap, MapView mapView, MapExtentChangeListener listener,
                               int exteriorPadding, Long minRefreshDurationMs) {
        // The base constructor runs before the padding check, so a negative padding is rejected
        // only after the base tracker is built.
        super(mapboxMap, mapView, listener, minRefreshDurationMs);
        ParamUtil.validateParamTrue(exteriorPadding >= 0);
        // Stored already converted; every rect below uses this value directly in view pixels.
        mPadding = convertPadding(exteriorPadding);
    }

    /**
     * Only containment is tested, so zoom changes that stay inside the current extent never
     * trigger a refresh.
     */
    private void handleMapChange(LatLngExtent extent) {
        if (!mExtent.contains(extent)) {
            // The extent is rebuilt from the view, not from the incoming extent, so the new extent
            // is always the padded square.
            mExtent = buildExtent();
            notifyHandler();
        }
    }

    @Override
    protected LatLngExtent buildExtent() {
        int mapWidth = mMapView.getWidth();
        int mapHeight = mMapView.getHeight();
        // Negative when the view is wider than tall; for a 1000x600 view this gives -200.
        int ySquarePadding = (mapHeight - mapWidth) / 2;
        Rect rect;
        if (mapWidth > mapHeight) {
            // Wide view: the rect spans mapWidth on both axes, starting ySquarePadding above the
            // top, giving a square of side mapWidth plus twice the padding.
            rect = new Rect(-mPadding, ySquarePadding - mPadding,
                    mapWidth + mPadding, mapWidth + mPadding);
        } else {
            // Tall view: both axes span mapHeight. For a 600x1000 view ySquarePadding is 200, so
            // the left edge sits at -200 minus padding.
            rect = new Rect(-ySquarePadding - mPadding, -mPadding,
                    mapHeight + mPadding, mapHeight + mPadding);
        }
        return convertRectToExtent(rect);
    }

    @Override
    public void handleMapMove(LatLngExtent extent, double zoomLevel) {
        handleMapChange(extent);
    }

    @Override
    public void handleMapResize(LatLngExtent extent) {
        handleMapChange(extent);
    }

}
