/*
 * Builds four planes around a camera's look-at point that bound an orthographic view volume. Both
 * constructors allocate the planes, and construct fills them from the camera's right and up
 * vectors and its half extents. The planes are computed only when construct runs, so it has to be
 * called again after the camera changes.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.Plane;
import com.solviren.android.geometry.Point3;
import com.solviren.android.geometry.Vector3;

/**
 * This class provides ortho-based view volume planes.
 */
public class OrthoView extends ViewVolume
{
    public OrthoView()
    {
        m_planes = new Plane[4];

        for (int i = 0; i < 4; i++) {
            m_planes[i] = new Plane();
        }
    }

    public OrthoView(CameraNode cameraNode)
    {
        m_planes = new Plane[4];

        for (int i = 0; i < 4; i++) {
            m_planes[i] = new Plane();
        }

        construct(cameraNode);
    }

    /**
     * Set planes using ortho view volume
     */
    public void construct(CameraNode cameraNode)
    {
        Point3 lookAtPt = cameraNode.getLookAtPt();
        Vector3 viewRight = cameraNode.getViewRight();
        Vector3 viewUp = cameraNode.getViewUp();
        float halfW = cameraNode.getHalfW();
        float halfH = cameraNode.getHalfH();

        // Planes 0 and 1 use viewRight with offsets -halfW and +halfW, and planes 2 and 3 use
        // viewUp with offsets -halfH and +halfH.
        m_planes[0].set(lookAtPt, viewRight, -halfW);
        m_planes[1].set(lookAtPt, viewRight, +halfW);
        m_planes[2].set(lookAtPt, viewUp, -halfH);
        m_planes[3].set(lookAtPt, viewUp, +halfH);
    }

}
