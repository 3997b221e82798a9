/*
 * Fills a ViewVolume's six planes from a camera's projection-view matrix so the inherited tests
 * can cull against what the camera sees. construct reads camera.getPVMatrix() and builds two
 * planes each from the m1x, m2x and m3x entries. One plane in each pair is the negated sum of
 * those entries with the m4x entries and the other is their difference, and each plane is
 * normalized. Both forms keep a plane's value positive on the outside, which matches ViewVolume,
 * where any positive solve means outside.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.geometry.Plane;

public class ViewFrustum extends ViewVolume {

    /**
     * The planes hold no camera data until construct fills them, so it must run before any
     * ViewVolume test is used.
     */
    public ViewFrustum() {
        m_planes = new Plane[6];
        for (int i = 0; i < 6; i++)
            m_planes[i] = new Plane();
    }

    public ViewFrustum(CameraNode camera) {
        m_planes = new Plane[6];
        for (int i = 0; i < 6; i++)
            m_planes[i] = new Plane();
        construct(camera);
    }

    /**
     * Overwrites the existing Plane objects in place, so construct itself allocates nothing and
     * can be called again whenever the camera changes.
     */
    public void construct(CameraNode camera) {
        final Matrix4x4 pvMatrix = camera.getPVMatrix();
        Plane plane;

        // Planes 0 and 1 pair the m1x entries with the m4x entries: the sum is negated and the
        // difference is not, so both keep the outside-positive sign.
        plane = m_planes[0];
        plane.a = (float) ((pvMatrix.m41() + pvMatrix.m11()) * -1d);
        plane.b = (float) ((pvMatrix.m42() + pvMatrix.m12()) * -1d);
        plane.c = (float) ((pvMatrix.m43() + pvMatrix.m13()) * -1d);
        plane.d = (float) ((pvMatrix.m44() + pvMatrix.m14()) * -1d);
        plane.normalize();

        plane = m_planes[1];
        plane.a = (float) (pvMatrix.m11() - pvMatrix.m41());
        plane.b = (float) (pvMatrix.m12() - pvMatrix.m42());
        plane.c = (float) (pvMatrix.m13() - pvMatrix.m43());
        plane.d = (float) (pvMatrix.m14() - pvMatrix.m44());
        plane.normalize();

        // Planes 2 and 3 repeat the same pattern with the m2x entries.
        plane = m_planes[2];
        plane.a = (float) ((pvMatrix.m41() + pvMatrix.m21()) * -1d);
        plane.b = (float) ((pvMatrix.m42() + pvMatrix.m22()) * -1d);
        plane.c = (float) ((pvMatrix.m43() + pvMatrix.m23()) * -1d);
        plane.d = (float) ((pvMatrix.m44() + pvMatrix.m24()) * -1d);
        plane.normalize();

        plane = m_planes[3];
        plane.a = (float) (pvMatrix.m21() - pvMatrix.m41());
        plane.b = (float) (pvMatrix.m22() - pvMatrix.m42());
        plane.c = (float) (pvMatrix.m23() - pvMatrix.m43());
        plane.d = (float) (pvMatrix.m24() - pvMatrix.m44());
        plane.normalize();

        // Planes 4 and 5 repeat it with the m3x entries.
        plane = m_planes[4];
        plane.a = (float) ((pvMatrix.m41() + pvMatrix.m31()) * -1d);
        plane.b = (float) ((pvMatrix.m42() + pvMatrix.m32()) * -1d);
        plane.c = (float) ((pvMatrix.m43() + pvMatrix.m33()) * -1d);
        plane.d = (float) ((pvMatrix.m44() + pvMatrix.m34()) * -1d);
        plane.normalize();

        plane = m_planes[5];
        plane.a = (float) (pvMatrix.m31() - pvMatrix.m41());
        plane.b = (float) (pvMatrix.m32() - pvMatrix.m42());
        plane.c = (float) (pvMatrix.m33() - pvMatrix.m43());
        plane.d = (float) (pvMatrix.m34() - pvMatrix.m44());
        plane.normalize();
    }
}
