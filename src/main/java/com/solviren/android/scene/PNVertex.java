/*
 * Holds one vertex as a position and a normal, like PNTVertex but without texture coordinates;
 * each constructor allocates its own Point3 and Vector3.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.Point3;
import com.solviren.android.geometry.Vector3;

/**
 * Model equivalent of a vertex.
 */
public class PNVertex {
    public Point3 m_vertex;
    public Vector3 m_normal;

    /**
     * Sets everything to 0.
     */
    public PNVertex() {
        m_vertex = new Point3(0, 0, 0);
        m_normal = new Vector3(0, 0, 0);
    }

    public PNVertex(float x, float y, float z, float xnormal, float ynormal, float znormal) {
        m_vertex = new Point3(x, y, z);
        m_normal = new Vector3(xnormal, ynormal, znormal);
    }

    /**
     * Takes the position from pt and leaves the normal at zero.
     */
    public PNVertex(final Point3 pt) {
        m_vertex = new Point3(pt);
        m_normal = new Vector3(0, 0, 0);
    }
}
