package com.solviren.android.vector.scene;

/** Assumes that a unit square centered on the xy plane will be used */
public class TexturedUnitSquare extends TexturedTriSurface {
    /**
     * Lets float drift in the loops still reach the +0.5 edge, so each row has r+1 vertices.
     */
    private float EPSILON = 0.0001f;    // epsilon to guarantee we don't miss an edge  
    
    /** construct unit square with given subdivision tri surface
     * @param r, the number of subdivisions along x or y between -0.5 and 0.5. 
     * @param flipV - if true, flip texture coords in v
     */
    public TexturedUnitSquare(int r, boolean flipV) {
        
        //
        // construct array of vertices
        //
        if (r>250) r = 250;

        // adaptively sample square for vertices
        float invRes = 1.f / r;		// r=3 ===> 1/3 increments in u and v
        // The vertex count must be (r+1)*(r+1) to match constructRowColFaceList; r is capped at
        // 250, keeping 251*251 indices under the short limit.
        for (float y=-0.5f; y<=0.5f+EPSILON; y+=invRes) {
            for (float x=-0.5f; x<=0.5f+EPSILON; x+=invRes) {

                // calc texture coords, currently vertex/triangle resolution is the same as texture coords resolution
                float tx = x+0.5f > 1 ? 1 : x+0.5f;
                // With flipV, v runs from 1 at y=-0.5 down to 0 at the top edge.
                float ty = flipV ? (y+0.5f > 1 ? 0 : 0.5f-y ) : (y+0.5f > 1 ? 1 : y+0.5f);
                mVertexList.add(new PntVertex(x,y,0,0,0,1, tx, ty));
            }
        }
        
        // construct tris
        constructRowColFaceList(r+1, r+1);

        // create vbo and vertex array, which can be used to 
        // efficiently draw without constantly updating
        createVertexBuffers();
    }
}
