/*
 * Builds a flat square from -0.5 to 0.5 in x and y, with normals along +z, as an untextured grid
 * that the parent class indexes and uploads.
 */
package com.solviren.android.scene;

import java.util.ArrayList;

public class UnitSquare extends TriSurface {

    private static final String LOG_TAG = "mq.scene.UnitSquare";
    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }
    private float EPSILON = 0.0001f;

    public UnitSquare(int divisionCount) {
        // Capped at 250: 251 by 251 gives 63001 vertices, which stays within the 16-bit indices of
        // the face list.
        if( divisionCount > 250 ) divisionCount = 250;
        m_vertexList = new ArrayList<PNVertex>();
        float step = 1.0f / (float) divisionCount;
        // EPSILON keeps the last row and column when float steps land just past 0.5.
        for( float y = -0.5f; y <= 0.5f + EPSILON; y = y + step ) {
            for( float x = -0.5f; x <= 0.5f + EPSILON; x = x + step ) {
                m_vertexList.add( new PNVertex( x,y,0.0f,0.0f,0.0f,1.0f) );
            }
        }
        constructRowColFaceList( divisionCount + 1, divisionCount + 1 );
        createVertexBuffers();
    }
}
