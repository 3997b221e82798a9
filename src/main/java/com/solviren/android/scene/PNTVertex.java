/*
 * Holds one vertex as a position, a normal and a pair of texture coordinates s and t; each
 * constructor allocates its own Point3 and Vector3, so two instances never share these objects.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.Point3;
import com.solviren.android.geometry.Vector3;

/**
 * Model equivalent of a vertex.
 */
public class PNTVertex {
    public Point3 m_vertex;
    public Vector3 m_normal;
    public float s;
    public float t;

    /**
     * Sets everything to 0.
     */
    public PNTVertex() {
        m_vertex = new Point3(0, 0, 0);
        m_normal = new Vector3(0, 0, 0);
        s = 0;
        t = 0;
    }

    public PNTVertex(float x, float y, float z, float xnormal, float ynormal, float znormal, float s, float t) {
        m_vertex = new Point3(x, y, z);
        m_normal = new Vector3(xnormal, ynormal, znormal);
        this.s = s;
        this.t = t;
    }

    /**
     * Only the position comes from pt; the normal and both texture coordinates start at zero.
     */
    public PNTVertex(final Point3 pt) {
        m_vertex = new Point3(pt);
        m_normal = new Vector3(0, 0, 0);
        s = 0;
        t = 0;
    }
}
