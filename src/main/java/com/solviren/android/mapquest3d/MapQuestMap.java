/*
 * Declares the camera, projection, styling and cache operations that the controller, fragment and
 * tracker use on a map, apart from the surface that renders it. A typical flow gets a
 * CameraPosition from bestFit or getTargetCameraPosition, edits it, and passes it to animateCamera
 * or moveCamera.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.geometry.Point2;
import com.solviren.android.mapquest3d.MapQuest3DSurfaceView.AnimationType;
import com.solviren.android.style.MapStyler;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;

import java.util.List;

public interface MapQuestMap {

    /**
     * The controller always passes true for clearQueue and for instant.
     */
    void animateCamera(CameraPosition position, AnimationType type, boolean instant, int durationMS, boolean clearQueue);

    CameraPosition bestFit(List<LatLng> extent, int padding, boolean includeHeading);

    void clearTileCache();

    MapProvider getMapProvider();

    MapStyler getMapStyler();

    int getMaxTextureSize();

    float getPixelDensity();

    LatLng getScreenLatLng(int x, int y);

    CameraPosition getTargetCameraPosition();

    void moveCamera(CameraPosition position, AnimationType type, boolean showTransit);

    void setUpdateRequired();

    Point2 toScreenCoords(Point2 worldPos);

    void updateOverlay(Overlay overlay);

}
