package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;

import java.nio.FloatBuffer;

/** unit circle on the z=0 plane centered about the z axis. Only mVertex is populated.
 */
public class UnitCircleOutline extends GeometryNode {

    private int mVertexBuffer;      // Buffer for vertex-array
    private int mVertexCount;       // number of vertices in buffer
    private int mBufferOffset;      // used to place verteces into floatbuffer
    
    /** construct new circle with given number of vertices defined by a line-strip. 
     * @param numVerts, the number of vertices to create. 
     */
    public UnitCircleOutline(int numVerts) {
        super();
        
        // One extra vertex repeats the first so the line strip closes; 16 vertices give 17.
        mVertexCount = numVerts + 1;    // close the loop last is repeat of 1st
        // Three position floats per vertex, tightly packed, so stride 0 works in draw.
        float bufferData[] = new float[mVertexCount * (3 + 0)];
        mBufferOffset = 0;
        
        // make circle, 1st vertice is last point
        float angle = 0;
        // numVerts of 0 makes dAngle infinite.
        float dAngle = (float) (2 * Math.PI) / numVerts;
        for (int v = 0; v < numVerts; ++v) {

            // add vertex to buffer
            addVertex(bufferData, (float)Math.cos(angle), (float)Math.sin(angle), 0);
            angle += dAngle;
        }
        
        // close the loop by duplicating the first vertex
        addVertex(bufferData, 1, 0, 0);
        
        // package data in a buffer that can be passed to GL layer
        int bytesInBuffer = mVertexCount * 3 * 4;
        FloatBuffer fb = createFloatBuffer(bytesInBuffer);
        fb.put(bufferData, 0, mVertexCount * 3);
        // Rewind so the upload starts at the first float.
        fb.position(0);     // reset read and write position pointers

        // Create the vbo to contain the vertex data on GPU
        mVertexBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bytesInBuffer, fb, GLES20.GL_STATIC_DRAW);
        
        GlLogger.logIfGlError("bottom of createVertexBuffers");
    }

    private void addVertex(float[]buf, float x, float y, float z) {

        buf[mBufferOffset++] = x;
        buf[mBufferOffset++] = y;
        buf[mBufferOffset++] = z;
       
    }


	/**
	 * Release the vertex and resources from the GPU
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
        GLES20.glVertexAttribPointer(state.mVertexAttribute, 3, GLES20.GL_FLOAT, false, 0, 0);
        // The outline has no texture coords, so the texture array is turned off before drawing.
        GLES20.glDisableVertexAttribArray(state.mTextureAttribute);

        // draw them - params(primtive type, start index in array, num elements)
        GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, mVertexCount); 

        GlLogger.logIfGlError("bottom of draw");
    }
}
