package com.solviren.mapping.layers;

import android.graphics.Rect;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.mapping.maps.MapTracker;
import com.solviren.mapping.maps.MapView;

/**
 * A map tracker that determines map extent updates based on map movement and zoom level.
 * A new exterior map extent is derived from the given padding when the map moves outside
 * of the current extent or the zoom level changes by at least the threshold.
 */
public class PreciseMapTracker extends MapTracker {

    /**
     * A threshold value for map zoom.
     * Prevents higher maps to be downloaded during very slight quick changes in zoom level.
     */
    private double mZoomThreshold;

    /**
     * Padding to offset exterior extent (in pixels).
     */
    private int mExteriorPadding;

    /**
     * Padding to offset interior extent (in pixels).
     */
    private int mInteriorPadding;

    /**
     * Extent within map's display extent.
     */
    private LatLngExtent mInteriorExtent;

    /**
     * Current map zoom.
     */
    private double mZoom;

    /**
     * Construct a map change listener that checks bounds when pan occurs and
     * fires a {@link MapExtentChangeListener} when new bounds are retrieved.
     *
     * @param mapboxMap         Mapbox map object.
     * @param mapView           MapView from MapboxMap
     * @param listener          map change listener
     * @param exteriorPadding   padding (in pixels) outside of map view
     * @param interiorPadding   padding (in pixels) around or inside of map view
     * @param zoomThreshold     min difference in zoom level until map extent refresh occurs
     * @param refreshDurationMs minimum duration (in milliseconds) between map refreshes
     */
    public PreciseMapTracker(MapboxMap mapboxMap, MapView mapView, MapExtentChangeListener listener,
                             int exteriorPadding, int interiorPadding, float zoomThreshold, Long refreshDurationMs) {
        super(mapboxMap, mapView, listener, refreshDurationMs);

        ParamUtil.validateParamTrue(exteriorPadding >= 0);
        ParamUtil.validateParamTrue(interiorPadding >= 0);
        // Zero is rejected; with a zero threshold every move would count as a zoom change.
        ParamUtil.validateParamTrue(zoomThreshold > 0);
        mExteriorPadding = convertPadding(exteriorPadding);
        mInteriorPadding = convertPadding(interiorPadding);
        mZoomThreshold = zoomThreshold;
    }

    private LatLngExtent buildInteriorExtent() {
        int mapWidth = mMapView.getWidth();
        int mapHeight = mMapView.getHeight();
        Rect rect;
        // Non-short-circuit & evaluates both sides; the result is the same as with &&.
        if ((mapWidth > mInteriorPadding * 2) & (mapHeight > mInteriorPadding * 2)) {
            rect = new Rect(
                    mInteriorPadding,
                    mInteriorPadding,
                    mapWidth - mInteriorPadding,
                    mapHeight - mInteriorPadding);
        } else {
            // set interior to mid point if map views or padding is too small
            rect = new Rect(mapWidth / 2, mapHeight / 2, mapWidth / 2, mapHeight / 2);
        }
        return convertRectToExtent(rect);
    }

    @Override
    public LatLngExtent activate() {
        // Built before super.activate so the interior extent exists before any resize check
        // compares against it.
        mInteriorExtent = buildInteriorExtent();
        return super.activate();
    }

    @Override
    protected LatLngExtent buildExtent() {
        int mapWidth = mMapView.getWidth();
        int mapHeight = mMapView.getHeight();
        // Unlike the imprecise tracker, this rect keeps the view's aspect ratio.
        Rect rect = new Rect(-mExteriorPadding, -mExteriorPadding,
                mapWidth + mExteriorPadding, mapHeight + mExteriorPadding);
        return convertRectToExtent(rect);
    }

    @Override
    public void handleMapMove(LatLngExtent extent, double zoomLevel) {
        // mZoom starts at 0, so the first move at zoom 2 or more with a threshold up to 2 rebuilds
        // at once.
        if (Math.abs(mZoom - zoomLevel) >= mZoomThreshold || !mExtent.contains(extent)) {
            // Rebuild the entire extent rather than translating the previous extent.
            mZoom = zoomLevel;
            mExtent = buildExtent();
            mInteriorExtent = buildInteriorExtent();
            notifyHandler();
        }
    }

    @Override
    public void handleMapResize(LatLngExtent extent) {
        // Built before the check so a resize that shrinks the exterior past the stored interior is
        // detected.
        final LatLngExtent newMapExtent = buildExtent();
        if (!mExtent.contains(extent) ||
                !newMapExtent.contains(mInteriorExtent)) {
            // Reuses the extent built for the check instead of building it again.
            mExtent = newMapExtent;
            mInteriorExtent = buildInteriorExtent();
            notifyHandler();
        }
    }

}
