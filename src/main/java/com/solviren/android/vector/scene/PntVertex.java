/*
 * Holds one vertex as a position, a normal and an s/t texture coordinate pair. Each constructor
 * allocates new Point3 and Vector3 objects; the Point3 constructor builds its own point from the
 * argument instead of holding that reference, and leaves the normal and texture coordinates at
 * zero.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Vector3;

public class PntVertex {

    public Point3 mVertex;
    public Vector3 mNormal;
    public float s;
    public float t;

    public PntVertex() {
        mVertex = new Point3( 0, 0, 0 );
        mNormal = new Vector3( 0, 0, 0 );
        s = 0;
        t = 0;
    }

    public PntVertex(float x, float y, float z, float nx, float ny, float nz, float s, float t) {
        mVertex = new Point3(x, y, z);
        mNormal = new Vector3(nx, ny, nz);
        this.s = s;
        this.t = t;
    }

    public PntVertex(Point3 p) {
        mVertex = new Point3(p);
        mNormal = new Vector3(0, 0, 0);
        s = 0;
        t = 0;
    }
}
