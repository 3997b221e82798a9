/*
 * Camera state for a map view: readable and writable heading, zoom and center, plus a write-only
 * focal offset given as a MapPoint.
 */
package com.solviren.android.maps.interfaces;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.models.MapPoint;

public interface ICameraPosition {
    float getHeading();

    void setHeading(float heading);

    float getZoom();

    void setZoom(float zoom);

    LatLng getCenter();

    void setCenter(LatLng center);

    void setFocalOffset(MapPoint focalOffset);
}
