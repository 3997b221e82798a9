package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;

import java.nio.FloatBuffer;

/** unit circle on the z=0 plane centered about the z axis. has only mVertex and textureQuadCoord.
 *  vertices and texture coords are defined as tri-fan. 
 */
public class TexturedUnitCircle extends GeometryNode {

    private int mVertexBuffer;      // Buffer for vertex-array
    private int mVertexCount;       // number of vertices in buffer
    private int mBufferOffset;      // used to place verteces into floatbuffer
    
    /** construct new circle with given number of triangles in a tri-fan.  
     * vertices and texture coords are defined as tri-fan. 
     * @param numTriangles, the number of triangles to create. 
     * @param flipV - if true, flip texture coords in v
     */
    public TexturedUnitCircle(int numTriangles, boolean flipV) {
        super();
        
        // numTriangles triangles in a fan need numTriangles+1 rim vertices plus the centre; 8
        // triangles give 10 vertices.
        mVertexCount = numTriangles + 2;    // one for center of fan, and the last to close it
        // Five floats per vertex, so the stride in draw is 5*4 = 20 bytes.
        float bufferData[] = new float[mVertexCount * 5];    // x, y, z, s, t per vertex
        mBufferOffset = 0;
        
        // set the center of fan
        addVertex(bufferData, 0, 0, 0, 0.5f, 0.5f);
        
        // make circle in a fan
        float angle = 0;
        // Zero triangles makes dAngle infinite and leaves no rim triangles.
        float dAngle = (float) (2 * Math.PI) / numTriangles;    // 2 PI radians for full circle
        for (int t = 0; t < numTriangles; ++t) {
        	
            // calc coords of vertex
        	float x = (float) Math.cos(angle);
            float y = (float) Math.sin(angle);
            
            // calc texture xy coord assuming values are in [-1.f,1]
            float ts, tt;
            
            // Position x in [-1,1] maps here to [0,1] for s.
            ts = x * 0.5f + 0.5f;
            if (flipV) {
	            // flip y coord in v
	            tt = 0.5f - y * 0.5f;
            } else {
	            // Position y in [-1,1] maps here to [0,1] for t.
	            tt = y * 0.5f + 0.5f;
            }

            // add vertex to buffer
            addVertex(bufferData, x, y, 0, ts, tt);

            angle += dAngle;
        }
        
        // close the fan by duplicating the root
        addVertex(bufferData, 1, 0, 0, 1.f, 0.5f);
        
        // package data in a buffer that can be passed to GL layer
        int bytesInBuffer = mVertexCount * 5 * 4;
        FloatBuffer fb = createFloatBuffer(bytesInBuffer);
        fb.put(bufferData, 0, mVertexCount * 5);
        // Rewind so the upload starts at the first float.
        fb.position(0);     // reset read and write position pointers

        // create the vbo to contain the vertex/texture data on GPU
        mVertexBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bytesInBuffer, fb, GLES20.GL_STATIC_DRAW);
        
        GlLogger.logIfGlError("bottom of createVertexBuffers");
    }

    /**
     * Writes five floats at mBufferOffset and advances it; the caller must size buf for every
     * vertex added.
     */
    private void addVertex(float[]buf, float x, float y, float z, float s, float t) {

        buf[mBufferOffset++] = x;
        buf[mBufferOffset++] = y;
        buf[mBufferOffset++] = z;
        buf[mBufferOffset++] = s;
        buf[mBufferOffset++] = t;
       
    }


	/**
	 * Release the vertex and face buffers from the GPU
	 */
	public void destroy() {
        
        if (mVertexBuffer > 0) {
        	deleteVbo(mVertexBuffer);
            mVertexBuffer = -1;
        }
        
	}
    
    @Override
    public void draw(SceneState state) {
        // Bind the buffer with vertices
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glVertexAttribPointer(state.mVertexAttribute, 3, GLES20.GL_FLOAT, false,
        		5*4, 0);
        // Texture coords follow the 3 position floats, 12 bytes into each vertex.
        GLES20.glVertexAttribPointer(state.mTextureAttribute, 2, GLES20.GL_FLOAT, false,
        		5*4, 3*4);
        
        GLES20.glEnableVertexAttribArray(state.mTextureAttribute);

        // draw them - params(primtive type, start index in array, num elements)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, mVertexCount); 
		GlLogger.logIfGlError("bottom of draw");
    }
}
