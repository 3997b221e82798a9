/*
 * Implements MapQuestMap by forwarding each call to a single MapQuest3DSurfaceView, passing
 * arguments through and returning its results unchanged. moveCamera is the one method that drops
 * an argument: it forwards only the position and the type.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.geometry.Point2;
import com.solviren.android.mapquest3d.MapQuest3DSurfaceView.AnimationType;
import com.solviren.android.style.MapStyler;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;

import java.util.List;

public class MapQuestMapImpl implements MapQuestMap {

    /**
     * Set once in the constructor and never replaced, so every call reaches the same surface view;
     * a null here only fails when a method is first called.
     */
    private final MapQuest3DSurfaceView mSurfaceView;

    public MapQuestMapImpl(MapQuest3DSurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }

    @Override
    public void animateCamera(CameraPosition position, AnimationType type, boolean instant, int durationMS, boolean clearQueue) {
        // instant and clearQueue pass straight through, so the surface view alone decides how
        // animations are timed and queued.
        mSurfaceView.animateCamera(position, type, instant, durationMS, clearQueue);
    }

    @Override
    public CameraPosition bestFit(List<LatLng> extent, int padding, boolean includeHeading) {
        return mSurfaceView.bestFit(extent, padding, includeHeading);
    }

    @Override
    public void clearTileCache() {
        mSurfaceView.clearTileCache();
    }

    @Override
    public MapProvider getMapProvider() {
        return mSurfaceView.getMapProvider();
    }

    @Override
    public MapStyler getMapStyler() {
        return mSurfaceView.getMapStyler();
    }

    @Override
    public int getMaxTextureSize() {
        return mSurfaceView.getMaxTextureSize();
    }

    @Override
    public float getPixelDensity() {
        return mSurfaceView.getPixelDensity();
    }

    @Override
    public LatLng getScreenLatLng(int x, int y) {
        return mSurfaceView.getScreenLatLng(x, y);
    }

    @Override
    public CameraPosition getTargetCameraPosition() {
        return mSurfaceView.getTargetCameraPosition();
    }

    @Override
    public void moveCamera(CameraPosition position, AnimationType type, boolean showTransit) {
        // showTransit is not passed on, so callers get the same behaviour whichever value they
        // give.
        mSurfaceView.moveCamera(position, type);
    }

    @Override
    public void setUpdateRequired() {
        mSurfaceView.setUpdateRequired();
    }

    @Override
    public Point2 toScreenCoords(Point2 worldPos) {
        return mSurfaceView.toScreenCoords(worldPos);
    }

    @Override
    public void updateOverlay(Overlay overlay) {
        mSurfaceView.updateOverlay(overlay);
    }
}
