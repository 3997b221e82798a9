package com.solviren.android.vector.scene;

import java.util.ArrayList;

/** Assumes that a unit square centered on the xy plane will be used */
public class UnitSquare extends TriSurface  {
    /**
     * Lets float drift still reach the +0.5 edge, so each row has r+1 vertices.
     */
    private float EPSILON = 0.0001f;    // epsilon to guarantee we don't miss an edge  
    
    /** construct unit square with given subdivision tri surface
     * @param r, the number of subdivisions along x or y between -0.5 and 0.5. 
     */
    public UnitSquare(int r) {
        
        //
        // construct array of vertices
        //
        if (r>250) r = 250;
        
        // Replaces any list from TriSurface; the normal of each vertex is +z.
        mVertexList = new ArrayList<PnVertex>();

        // adaptively sample square for vertices
        float invRes = 1.f / r;		// r=3 ===> 1/3 increments in u and v
        // Needs (r+1)*(r+1) vertices to match constructRowColFaceList; the cap of 250 keeps
        // indices within a short.
        for (float y=-0.5f; y<=0.5f+EPSILON; y+=invRes)
            for (float x=-0.5f; x<=0.5f+EPSILON; x+=invRes)
                mVertexList.add(new PnVertex(x,y,0,0,0,1));
        
        // construct tris
        constructRowColFaceList(r+1, r+1);

        // create vbo and vertex array, which can be used to 
        // efficiently draw without constantly updating
        createVertexBuffers();
    }
}
