/*
 * The contract the package uses to drive a map: animated and instant camera changes, best-fit
 * camera positions for a set of coordinates, conversion between screen points and LatLng, the tile
 * cache, styling and overlay updates.
 */
package com.solviren.android.vector;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.style.MapStyler;

import java.util.List;

public interface MapQuestMap
{
    void animateCamera(CameraPosition cameraPosition, MapQuest3DSurfaceView.AnimationType animationType, boolean direct, int milliseconds, boolean reset);

    CameraPosition bestFit(List<LatLng> coordinates, int padding, boolean allowTilt);

    void clearTileCache();

    MapProvider getMapProvider();

    MapStyler getMapStyler();

    int getMaxTextureSize();

    float getPixelDensity();

    /**
     * MapTracker passes view pixel coordinates here, including points beyond the visible area.
     */
    LatLng getScreenLatLng(int x, int y);

    CameraPosition getTargetCameraPosition();

    void moveCamera(CameraPosition cameraPosition, MapQuest3DSurfaceView.AnimationType animationType, boolean direct);

    void setUpdateRequired();

    Point2 toScreenCoords(Point2 point);

    void updateOverlay(Overlay overlay);
}
