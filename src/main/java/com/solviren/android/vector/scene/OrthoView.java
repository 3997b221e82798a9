/*
 * Orthographic view volume whose four planes are rebuilt from a camera's look-at point, right and
 * up axes, and half width and half height; the no-argument constructor leaves them unset until
 * construct is called.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.Plane;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Vector3;

/**
 * Orthographic view volume bounded by four planes.
 */
public class OrthoView extends ViewVolume {

    public OrthoView() {
        super();

        mPlanes = new Plane[4];
        for ( int i = 0; i < 4; i++ ) {
            mPlanes[i] = new Plane();
        }
    }

    public OrthoView( CameraNode camera ) {
        this();
        construct( camera );
    }

    /**
     * Sets the left, right, bottom and top planes from the camera.
     */
    public void construct( CameraNode camera ) {

        Point3 center = camera.getLookAtPt();
        Vector3 viewRight = camera.getViewRight();
        Vector3 viewUp = camera.getViewUp();
        float halfW = camera.getHalfW();
        float halfH = camera.getHalfH();

        // Each axis gets one plane at its negative and one at its positive half extent: a halfW of
        // 100 passes -100 and 100 along viewRight from the look-at point.
        mPlanes[0].set( center, viewRight, -halfW );
        mPlanes[1].set( center, viewRight, halfW );
        mPlanes[2].set( center, viewUp, -halfH );
        mPlanes[3].set( center, viewUp, halfH );
    }

}
