package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.geometry.Point3;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

/** Triangle surface with vertices defined by pos, normal. 
 * TODO:  don't introduce this complexity until we need multiple patches of 1 tri or face
 */
public class TriSurface extends GeometryNode
{

    /** the ids of our VBOs */
	private int mVertexBuffer = 0,		// id of vertex buffer
				mFaceBuffer = 0;			// id of face list buffer
	
	/** list of vertex indices used to 
	 * create triangle faces */
	private ArrayList<Short> mFaceList = new ArrayList<Short>();
	
	/** list of vertices we create */
	ArrayList<PnVertex> mVertexList = new ArrayList<PnVertex>();
		
	/** number of face indices to draw */
	private int mFaceListCount;
	
    /** add a vertex, calculate and return its index */
    protected short addVertex(Point3 v) {
        
    	// Linear search, so building n vertices costs O(n^2) comparisons.
    	short i = 0;
    	
    	// check if already created
    	for (PnVertex vert : mVertexList) {
    		// A Point3 is compared to a PnVertex here; the result depends on their equals.
    		if (v.equals(vert)) 
    			return i;
    		i++;
    	}
    	
        // create vertex but not filled in
        PnVertex vert = new PnVertex(v);

        mVertexList.add(vert);		// add to vertex list
        // The index is cast to short, so more than 32767 vertices wrap.
        i = (short) (mVertexList.size() - 1);	// get index of new vert
        return i; 
    }
    
    /** add triangular surface. adds its vertices
     * and creates primitive list.
     */
    void add(Point3 a, Point3 b, Point3 c) {
        
        // Three indices per triangle, in a, b, c order, which sets the winding.
        mFaceList.add(addVertex(a));        // a
        mFaceList.add(addVertex(b));        // b
        mFaceList.add(addVertex(c));        // c
    }

    /** Construct an empty TriSurface.
     */
    public TriSurface() { }
    
    /** Construct a TriSurface from a pre-constructed list of pn vertices and face indices.
     */
    void construct(ArrayList<PnVertex> vl, ArrayList<Short> fl) {
        
        // The lists are kept, not copied, and no buffers are made; createVertexBuffers must be
        // called afterwards.
        mVertexList = vl;
        mFaceList = fl;
    }
    
    /** construct a list of vertex indices which creates a face
     * for a list built row = y, col = x. 6*(cols-1)*(rows-1)
     * @param cols
     * @param rows
     */
    void constructRowColFaceList(int cols, int rows) {

        // create list of of indices which list points of one face of every triangle
        int x,y;	// coords of quad
        
        // Vertex (x, y) is at y*cols + x; each quad adds 6 indices, e.g. cols=rows=2 gives 6.
        for(x=0; x<cols-1; x++) {
        	for(y=0; y<rows-1; y++) {
                // top down, ccw
                // building 1st tri
                mFaceList.add((short) ((y * cols) + x + 1));		// bot rt
                mFaceList.add((short) ((y * cols) + x));			// bot lt
                mFaceList.add((short) (((y + 1) * cols) + x));		// top lt
                // building 2nd face
                mFaceList.add((short) ((y * cols) + x + 1));		// bot rt
                mFaceList.add((short) (((y + 1) * cols) + x));		// top lt
                mFaceList.add((short) (((y + 1) * cols) + x + 1));	// top rt
        	}
        }
            
    }
  
	/**
	 * Construct the VBO's to contain the vertex and other primitive data
	 */
	protected void createVertexBuffers() {
		 
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR)
            L.e("GL Error %d occured at top of createVertexBuffers: " + error);
        
        FloatBuffer vertexBuffer;
        ShortBuffer faceBuffer;
        
		//
		// create vertex buffer
		//
        // create ids
        mVertexBuffer = generateVboId();
        
        // create vertex buffer
        // TODO:  support CBO, etc
        int bytesInBuffer = mVertexList.size() * 4 * (3 + 3);
        // 6 floats per vertex; the order must match the stride and offset in draw.
        vertexBuffer = createFloatBuffer(bytesInBuffer);
		for (PnVertex v : mVertexList) {
			vertexBuffer.put(v.mVertex.x);
			vertexBuffer.put(v.mVertex.y);
			vertexBuffer.put(v.mVertex.z);
			vertexBuffer.put(v.mNormal.x);	// for lighting
			vertexBuffer.put(v.mNormal.y);
			vertexBuffer.put(v.mNormal.z);
		}
		vertexBuffer.position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bytesInBuffer, vertexBuffer, GLES20.GL_STATIC_DRAW);

        //
        // create face buffer
        //
        // create ids
        mFaceBuffer = generateVboId();
 
        // create face bufer
        mFaceListCount = mFaceList.size();
        // Two bytes per short index, matching GL_UNSIGNED_SHORT.
        bytesInBuffer = mFaceListCount * 2;
        faceBuffer = createShortBuffer(bytesInBuffer);
		for (short f : mFaceList) {
			faceBuffer.put(f);
		}
		faceBuffer.position(0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, bytesInBuffer, faceBuffer, GLES20.GL_STATIC_DRAW);
		
        error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR)
            L.e("GL Error %d occured at bottom of createVertexBuffers: " + error);
        
	}
	
	/**
	 * Release the vertex and face buffers from the GPU
	 */
	public void destroy() {
        
        // Ids go to -1 so a second destroy and later draws skip them.
        if (mVertexBuffer > 0) {
        	deleteVbo(mVertexBuffer);
            mVertexBuffer = -1;
        }
        if (mFaceBuffer > 0) {
        	deleteVbo(mFaceBuffer);
            mFaceBuffer = -1;
        }
        
	}
	
    /**
     * Draw the tri surface using GL_TRIANGLES
     * assumes pos,normal interleaved in single vbo
     */
    public void draw(SceneState state) {

        if ((mVertexBuffer > 0) && (mFaceBuffer > 0)) {
            // Bind the buffer with vertices
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
    
            // supply offset into vbo of vertex data
            // params( index, #index_members, type, normalize, stride_in_bytes, offset_in_buffer )
            // arranged in mem as pn...pn
            // TODO: support packed normal as signed byte
            GLES20.glVertexAttribPointer(state.mVertexAttribute, 3, GLES20.GL_FLOAT, false, 4 * (3+3), 0);
            GLES20.glEnableVertexAttribArray(state.mVertexAttribute);
    
            // draw them - parms(primtive type, num elements, index type, offset)
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
            // mFaceListCount is the index count taken when the buffers were built.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mFaceListCount, GLES20.GL_UNSIGNED_SHORT, 0); 
    
            GlLogger.logIfGlError("bottom of draw");
        } else 
        	L.e("Trying to draw with invalid VBO");
    
     }

}
