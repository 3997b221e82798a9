package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

/** Triangle surface with vertices defined by pos, normal, texture coords. 
 * TODO:  don't introduce this complexity until we need multiple patches of 1 tri or face
 */
class TexturedTriSurface extends GeometryNode
{

    /** the ids of our VBOs */
	int mVertexBuffer = 0,		// id of vertex buffer
		mFaceBuffer = 0;			// id of face list buffer
	
	/** list of vertex indices used to 
	 * create triangle faces */
	private ArrayList<Short> mFaceList = new ArrayList<Short>();
	
	/** list of vertices we create */
	ArrayList<PntVertex> mVertexList = new ArrayList<PntVertex>();
		
	/** number of face indices to draw */
	int mFaceListCount;
	
    /** Construct an empty TexturedTriSurface.
     */
    public TexturedTriSurface() { }
    
    /** construct a list of vertex indices which creates a face
     * for a list built row = y, col = x. 6*(cols-1)*(rows-1)
     * @param cols
     * @param rows
     */
    void constructRowColFaceList(int cols, int rows) {

        // create list of of indices which list points of one face of every triangle
        int x,y;	// coords of quad
        
        // Rows run along y and columns along x, so vertex (x, y) sits at index y*cols + x; every
        // quad adds 6 indices, e.g. cols=rows=3 gives 4 quads and 24 indices.
        for(x=0; x<cols-1; x++) {
        	for(y=0; y<rows-1; y++) {
                // top down, ccw
                // building 1st tri
                mFaceList.add((short) ((y * cols) + x + 1));		// bot rt
                // Indices are cast to short with no check, so more than 32767 vertices wrap to
                // negative values.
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
        int bytesInBuffer = mVertexList.size() * 4 * (3 + 3 + 1 + 1);
        // bytesInBuffer is a byte count of 8 floats (position, normal, s, t) per vertex; 10
        // vertices give 320 bytes.
        vertexBuffer = createFloatBuffer(bytesInBuffer);
		// The order put here must match the stride and offsets in draw: xyz, normal xyz, then s,
		// t.
		for (PntVertex v : mVertexList) {
			vertexBuffer.put(v.mVertex.x);
			vertexBuffer.put(v.mVertex.y);
			vertexBuffer.put(v.mVertex.z);
			vertexBuffer.put(v.mNormal.x);	// for lighting
			vertexBuffer.put(v.mNormal.y);
			vertexBuffer.put(v.mNormal.z);
			vertexBuffer.put(v.s);
			vertexBuffer.put(v.t);
		}
		// Rewind so glBufferData reads from the start of the filled buffer and not from the write
		// position.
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
        // Each index is a 2 byte short, matching GL_UNSIGNED_SHORT in draw.
        bytesInBuffer = mFaceListCount * 2;
        faceBuffer = createShortBuffer(bytesInBuffer);
		for (short f : mFaceList) {
			faceBuffer.put(f);
		}
		// Rewind before upload for the same reason as the vertex buffer.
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
        
        // Ids are reset to -1 so a second destroy or a later draw sees them as invalid.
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
     * assumes pos,normal,tex interleaved in single vbo
     */
    public void draw(SceneState state) {

        // Both ids must be positive; after destroy they are -1 and drawing only logs an error.
        if ((mVertexBuffer > 0) && (mFaceBuffer > 0)) {
            // Bind the buffer with vertices
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
    
            // supply offset into vbo of vertex data
            // params( index, #index_members, type, normalize, stride_in_bytes, offset_in_buffer )
            // arranged in mem as pnt...pnt
            // TODO: support packed normal as signed byte
            GLES20.glVertexAttribPointer(state.mVertexAttribute, 3, GLES20.GL_FLOAT, false, 4 * (3 + 3 + 1 + 1), 0);
            GLES20.glEnableVertexAttribArray(state.mVertexAttribute);
            // Texture coords start after 6 floats, 24 bytes in, inside the same 32 byte stride.
            GLES20
                    .glVertexAttribPointer(state.mTextureAttribute, 2, GLES20.GL_FLOAT, false, 4 * (3 + 3 + 1 + 1), 4 * (3 + 3));
            GLES20.glEnableVertexAttribArray(state.mTextureAttribute);

            // draw them - parms(primtive type, num elements, index type, offset)
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
            // The count is the number of indices, not triangles, taken when the buffers were
            // built.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mFaceListCount, GLES20.GL_UNSIGNED_SHORT, 0);
    
            // TODO: is this necessary?
            GLES20.glDisableVertexAttribArray(state.mTextureAttribute);
            GlLogger.logIfGlError("bottom of draw");
        } else 
        	L.e("Trying to draw with invalid VBO");
    
     }

}
