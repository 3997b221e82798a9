/*
 * Builds the outline of a unit circle in the z = 0 plane as a closed line strip. The constructor
 * stores it as tightly packed x, y, z floats in one GL buffer. draw binds that buffer, turns off
 * the texture attribute array and draws the strip, and destroy deletes the buffer.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class UnitCircleOutline extends GeometryNode {

   private static final String LOG_TAG = "mq.scene.UnitCircleOutline";
   
   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   
   private int m_vertexBuffer;
   private int m_vertexCount;
   private int m_bufferOffset;

   public UnitCircleOutline(int verticesAroundRadius) {
      // Rim vertices plus a repeat of the first, so the strip closes. Example: 4 gives (1,0),
      // (0,1), (-1,0), (0,-1), (1,0), which is 5 vertices and 4 segments.
      m_vertexCount = verticesAroundRadius + 1;
      final int COORDS_PER_VERTEX = 3;
      
      float[] vba = new float[m_vertexCount * COORDS_PER_VERTEX];
      m_bufferOffset = 0;
      float angleRad = (float) (Math.PI*2.0f)/(float)verticesAroundRadius;
      float theta = 0.0f;
      float x, y;
      for( int i = 0; i < verticesAroundRadius; ++i ) {
         x = (float) Math.cos( theta );
         y = (float) Math.sin( theta );
         this.addVertex( vba, x, y, 0.0f );
         theta = theta + angleRad;
      }
      // terminates on vertex 0
      this.addVertex( vba, 1.0f, 0.0f, 0.0f );
      
      int bufferSize = m_vertexCount * COORDS_PER_VERTEX * 4;
      FloatBuffer vb = createFloatBuffer(bufferSize);
      vb.put( vba, 0, m_vertexCount * COORDS_PER_VERTEX );
      vb.position( 0 );

      m_vertexBuffer = getVboId();
      GLES20.glBindBuffer( GLES20.GL_ARRAY_BUFFER, m_vertexBuffer );
      GLES20.glBufferData( GLES20.GL_ARRAY_BUFFER, bufferSize, vb, GLES20.GL_STATIC_DRAW );
      
   }
   
   /**
    * Writes at m_bufferOffset and advances it; the constructor sets the offset to 0 before the
    * first call.
    */
   private void addVertex( float [] buffer, float x, float y, float z ) {
      buffer[m_bufferOffset++] = x;
      buffer[m_bufferOffset++] = y;
      buffer[m_bufferOffset++] = z;     
   }
      
   @Override
   public void destroy() {
     if (m_vertexBuffer > 0) {
        deleteVbo(m_vertexBuffer);
        m_vertexBuffer = -1;
     }
   }

   @Override
   public void draw(SceneState sceneState) {
      final int COORDS_PER_VERTEX = 3;
      GLES20.glBindBuffer( GLES20.GL_ARRAY_BUFFER, m_vertexBuffer );
      // A stride of 0 tells GL that the three floats per vertex are tightly packed.
      GLES20.glVertexAttribPointer( sceneState.m_vertexAttribute, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, 0 );
      // The outline has no texture coordinates, so the texture attribute array is switched off
      // before drawing.
      GLES20.glDisableVertexAttribArray(sceneState.m_textureAttribute);
      GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, m_vertexCount);         
   }

}
