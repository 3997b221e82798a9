/*
 * Holds a 3D position and its normal as two separate objects; the normal is zero unless given
 * explicitly.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Vector3;

/**
 * A simple POD class representing a vertex in 3D space.
 */
public class PnVertex {
    public Point3  mVertex;
    public Vector3 mNormal;

    /**
     * Both fields start at the origin, so a default vertex has a zero normal.
     */
    public PnVertex() {

        mVertex = new Point3( 0f, 0f, 0f );
        mNormal = new Vector3( 0f, 0f, 0f );
    }

    public PnVertex( float vX, float vY, float vZ, float nX, float nY, float nZ ) {

        mVertex = new Point3( vX, vY, vZ );
        mNormal = new Vector3( nX, nY, nZ );
    }

    public PnVertex( Point3 v ) {

        mVertex = new Point3( v );
        mNormal = new Vector3( 0f, 0f, 0f );
    }
}
