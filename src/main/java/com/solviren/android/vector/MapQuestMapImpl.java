/*
 * Implements the map contract by forwarding each call straight to one MapQuest3DSurfaceView. All
 * rendering, camera and conversion work happens in the surface view, and this class only narrows
 * its API to the interface.
 */
package com.solviren.android.vector;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.style.MapStyler;

import java.util.List;

public class MapQuestMapImpl implements MapQuestMap
{
    /**
     * Final and set once, so an instance stays bound to a single surface view for its whole life.
     */
    private final MapQuest3DSurfaceView mSurfaceView;

    public MapQuestMapImpl(MapQuest3DSurfaceView surfaceView)
    {
        mSurfaceView = surfaceView;
    }

    @Override
    public void animateCamera(CameraPosition cameraPosition, MapQuest3DSurfaceView.AnimationType animationType, boolean direct, int milliseconds, boolean reset)
    {
        // All five arguments pass through unchanged, so the direct and reset flags chosen by
        // MapController reach the surface view exactly as given.
        mSurfaceView.animateCamera(cameraPosition, animationType, direct, milliseconds, reset);
    }

    @Override
    public CameraPosition bestFit(List<LatLng> coordinates, int padding, boolean allowTilt)
    {
        // The position comes from the surface view, and callers such as MapController may edit it
        // further, for example its heading, before applying it.
        return mSurfaceView.bestFit(coordinates, padding, allowTilt);
    }

    @Override
    public void clearTileCache()
    {
        mSurfaceView.clearTileCache();
    }

    @Override
    public MapProvider getMapProvider()
    {
        return mSurfaceView.getMapProvider();
    }

    @Override
    public MapStyler getMapStyler()
    {
        return mSurfaceView.getMapStyler();
    }

    @Override
    public int getMaxTextureSize()
    {
        return mSurfaceView.getMaxTextureSize();
    }

    @Override
    public float getPixelDensity()
    {
        return mSurfaceView.getPixelDensity();
    }

    @Override
    public LatLng getScreenLatLng(int x, int y)
    {
        return mSurfaceView.getScreenLatLng(x, y);
    }

    @Override
    public CameraPosition getTargetCameraPosition()
    {
        // MapController treats this as the current camera position and edits the returned object
        // before passing it back to animateCamera or moveCamera.
        return mSurfaceView.getTargetCameraPosition();
    }

    @Override
    public void moveCamera(CameraPosition cameraPosition, MapQuest3DSurfaceView.AnimationType animationType, boolean direct)
    {
        mSurfaceView.moveCamera(cameraPosition, animationType);
    }

    @Override
    public void setUpdateRequired()
    {
        mSurfaceView.setUpdateRequired();
    }

    @Override
    public Point2 toScreenCoords(Point2 point)
    {
        return mSurfaceView.toScreenCoords(point);
    }

    @Override
    public void updateOverlay(Overlay overlay)
    {
        mSurfaceView.updateOverlay(overlay);
    }
}
