/*
 * Builds a flat unit disc in the z = 0 plane as a triangle fan, with texture coordinates that map
 * the disc into the unit texture square. The constructor uploads the vertices once to a GL buffer.
 * draw points the position and texture attributes into the interleaved buffer and draws the fan,
 * and destroy deletes the buffer.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class TexturedUnitCircle extends GeometryNode {

   private static final String LOG_TAG = "mq.scene.TexturedUnitCircle";

   private int m_vertexBuffer;
   private int m_vertexCount;
   private int m_bufferOffset;

   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   // textureMirror flips the t texture coordinate vertically.
   public TexturedUnitCircle(int verticesAroundRadius, boolean textureMirror) {
      // One centre vertex, verticesAroundRadius rim vertices and a closing copy of the first rim
      // vertex. Example: 4 gives 6 vertices, with the rim at (1,0), (0,1), (-1,0), (0,-1) and back
      // to (1,0), forming 4 triangles.
      m_vertexCount = verticesAroundRadius + 2;
      // Five floats per vertex: x, y, z, s, t.
      float[] textureVertexArray = new float[m_vertexCount * 5];
      m_bufferOffset = 0;

      // center vertex, mapped to the middle of the texture
      this.addVertex(textureVertexArray, 0.0f, 0.0f, 0.0f, 0.5f, 0.5f);
      float vertexAngleStep = (float) (Math.PI * 2.0f) / (float) verticesAroundRadius;
      float theta = 0.0f;
      float x, y;
      for (int i = 0; i < verticesAroundRadius; ++i) {
         x = (float) Math.cos(theta);
         y = (float) Math.sin(theta);
         // Positions x and y in [-1,1] map to texture coordinates in [0,1].
         float v = (textureMirror ? (0.5f - y * 0.5f) : (0.5f + y * 0.5f));
         this.addVertex(textureVertexArray, x, y, 0.0f, x * 0.5f + 0.5f, v);
         theta = theta + vertexAngleStep;
      }
      // terminates on vertex 0
      this.addVertex(textureVertexArray, 1.0f, 0.0f, 0.0f, 1.0f, 0.5f);
      // Byte size, at 4 bytes per float.
      int bufferSize = m_vertexCount * 4 * 5;
      FloatBuffer vb = createFloatBuffer(bufferSize);
      vb.put(textureVertexArray, 0, m_vertexCount * 5);
      vb.position(0);

      m_vertexBuffer = getVboId();
      GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
      GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bufferSize, vb, GLES20.GL_STATIC_DRAW);

   }

   /**
    * Writes at m_bufferOffset and advances it, so successive calls fill the array in order; the
    * constructor resets the offset to 0 first.
    */
   private void addVertex(float[] buffer, float x, float y, float z, float s, float t) {
      buffer[m_bufferOffset++] = x;
      buffer[m_bufferOffset++] = y;
      buffer[m_bufferOffset++] = z;
      buffer[m_bufferOffset++] = s;
      buffer[m_bufferOffset++] = t;
   }


   @Override
   public void destroy() {
      if (m_vertexBuffer > 0) {
         deleteVbo(m_vertexBuffer);
         // Set to -1 so a repeated destroy does not delete again.
         m_vertexBuffer = -1;
      }
   }

   @Override
   public void draw(SceneState sceneState) {
      GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
      // A stride of 20 bytes matches the five-float vertex, and texture data starts 12 bytes in.
      GLES20.glVertexAttribPointer( sceneState.m_vertexAttribute, 3, GLES20.GL_FLOAT, false, 5 * 4, 0 );
      GLES20.glVertexAttribPointer( sceneState.m_textureAttribute, 2, GLES20.GL_FLOAT, false, 5 * 4, 3 * 4 );
      GLES20.glEnableVertexAttribArray(sceneState.m_textureAttribute);
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, m_vertexCount);
   }

}
