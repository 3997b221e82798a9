package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Vector3;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/** Triangle fan surface with vertices defined by pos, normal. This class
 * is simple, includes no high-level spatial structure for partitioning, etc
 */
public class TriFanSurface extends GeometryNode {	

	/** id of vbo */
	private int mVertexBuffer;
	
	/** list of vertices we create */
	private ArrayList<PnVertex> mVertexList;

	/** true when vertices are independent triangles appended by add() */
	private boolean mTriangleList;

	/** Construct a TriFanSurface that supports add of vertices */
    public TriFanSurface() {
    	// Empty list; add() appends triangles and rebuilds the VBO each time.
    	mVertexList = new ArrayList<PnVertex>();	
    }
	
	/** Construct a TriFanSurface from one triangle */
    public TriFanSurface(Point3 a, Point3 b, Point3 c) {

    	mVertexList = new ArrayList<PnVertex>();	
    	add(a, b, c);
    }
			
	/** Construct a TriFanSurface from a list of points, the root of the fan first.
	 */
	public TriFanSurface(ArrayList<Point3> vertexList) {
    	
		mVertexList = new ArrayList<PnVertex>();

		// expect the 1st, 2nd, and 3rd element of list to be root and end point of radius
		
		// calc normal of 1st tri fan
		Vector3 normal = new Vector3(vertexList.get(0), vertexList.get(1));
		// The normal is the cross of edges 0->1 and 0->2, so at least three points are needed, and
		// the order decides which way it faces.
		Vector3 n2 = new Vector3(vertexList.get(0), vertexList.get(2));
		normal = normal.cross(n2);
		normal.normalize();
		
		// construct triangles based on the triangle fan description
		
		// root of fan to starting point of arc tesselation
		// NOTE: the root of the fan is always 1st element and the last point
		// defining the r vector is 2nd in the vertex list.
		
		// load all triangles based on fan primitive into this vector
		int n=0;
		// Every vertex, the root included, shares the one normal from the first triangle, so the
		// fan is treated as flat.
		for(n=0; n<vertexList.size(); n++) {
			PnVertex center = new PnVertex();
			center.mNormal = normal;
			center.mVertex = vertexList.get(n);
			mVertexList.add(center);
		}
		
		createVertexBuffers();
	}

    /** add triangular surface. calculates vertex normals
     * and creates primitive list.
     */
    public void add(Point3 a, Point3 b, Point3 c) {
        
        // calc normal
        Vector3 n1 = new Vector3(a, b);
        // Winding a, b, c sets which side the normal points to.
        Vector3 n2 = new Vector3(a, c);
        Vector3 normal = n1.cross(n2);
        normal.normalize();
        
        // list of vertices has dups, each vertex is its own object
        for (Point3 p : new Point3[] { a, b, c }) {
        	// Each vertex is a separate object; points shared between triangles are stored again.
        	PnVertex vert = new PnVertex();
        	vert.mNormal = normal;
        	vert.mVertex = p;
        	mVertexList.add(vert);
        }
        mTriangleList = true;
        
		// A new VBO id is generated on each call; createVertexBuffers deletes the older one.
		createVertexBuffers();

    }
    
    /** Construct a TriFanSurface from a pre-constructed list of pn vertices.
     */
    public void construct(ArrayList<PnVertex> vl) {
        
        // The given list is kept, not copied, so later changes to it show up on the next rebuild.
        mVertexList = vl;
        mTriangleList = false;

        // create vbo and vertex array, which can be used to 
        // efficiently draw without constantly updating
        createVertexBuffers();
    }
  
	/**
	 * Construct the VBO's to contain the vertex and other primitive data
	 */
	protected void createVertexBuffers() {
		 
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR)
            L.e("GL Error %d occured at top of createVertexBuffers: " + error);
        
		//
		// create vertex buffers
		//
        // create ids; a buffer from an earlier call is deleted first
        if (mVertexBuffer > 0) {
            deleteVbo(mVertexBuffer);
        }
        mVertexBuffer = generateVboId();
        
        // create vertex buffer
        // TODO:  support CBO
        int bytesInBuffer = mVertexList.size() * 4 * (3 + 3);
        // 6 floats (24 bytes) per vertex, matching the stride in draw.
        FloatBuffer vertexBuffer = createFloatBuffer(bytesInBuffer);
		for (PnVertex v : mVertexList) {
			vertexBuffer.put(v.mVertex.x);
			vertexBuffer.put(v.mVertex.y);
			vertexBuffer.put(v.mVertex.z);
			vertexBuffer.put(v.mNormal.x);	// for lighting
			vertexBuffer.put(v.mNormal.y);
			vertexBuffer.put(v.mNormal.z);
		}
		// Rewind so the upload reads from the first float.
		vertexBuffer.position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bytesInBuffer, vertexBuffer, GLES20.GL_STATIC_DRAW);
		
        error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR)
            L.e("GL Error %d occured at bottom of createVertexBuffers: " + error);
        
 	}
	
	/**
	 * Release the vertex buffer from the GPU
	 */
	public void destroy() {
        
        if (mVertexBuffer > 0) {
        	deleteVbo(mVertexBuffer);
            mVertexBuffer = -1;
        }
        
	}
	
    /** draw the tri surface */
	public void draw(SceneState state) {
	
		// After destroy the id is -1, so drawing only logs an error.
		if (mVertexBuffer <= 0) {
		 L.e("Trying to draw with invalid VBO");
		 return;
	    }
	
	    // Bind the buffer with vertices
	    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
	
	    // supply offset into vbo of vertex data
	    // params( index, #index_members, type, normalize, stride_in_bytes, offset_in_buffer )
	    // arranged in mem as pn...pn
	    // TODO: support packed normal as signed byte
	    GLES20.glVertexAttribPointer(state.mVertexAttribute, 3, GLES20.GL_FLOAT, false, 4 * (3+3), 0);
	
	    // draw them - parms(primtive type, start index in array, num elements)
	    GLES20.glDrawArrays(mTriangleList ? GLES20.GL_TRIANGLES : GLES20.GL_TRIANGLE_FAN, 0, mVertexList.size());
	    
	 }

}
