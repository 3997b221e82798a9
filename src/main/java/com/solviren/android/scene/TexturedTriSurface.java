/*
 * Holds a textured, indexed triangle mesh. Subclasses fill m_vertexList with
 * position/normal/texture vertices laid out row by row, call constructRowColFaceList to index
 * them, then call createVertexBuffers to upload both lists as GL buffers. draw binds those
 * buffers, points the position and texture attributes into the interleaved data and issues one
 * indexed triangle draw, and destroy deletes the buffers. createVertexBuffers has to run, with a
 * current GL context, before draw renders anything.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

class TexturedTriSurface extends GeometryNode {

   private static final String LOG_TAG = "mq.scene.TexturedTriSurface";
   /**
    * GL buffer ids: 0 means not yet created and -1 means deleted, and draw checks that both are
    * positive.
    */
   int m_vertexBuffer = 0;
   int m_faceBuffer = 0;
   ArrayList<Short> m_faceList = new ArrayList<Short>();
   ArrayList<PNTVertex> m_vertexList = new ArrayList<PNTVertex>();
   int m_faceListCount;

   public TexturedTriSurface() {
   }

   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   /**
    * Vertex (c, r) sits at index c + r * columnCount, and each grid cell becomes two triangles
    * sharing the edge from (c+1, r) to (c, r+1). Example with columnCount 3: cell (0,0) yields
    * indices 1,0,3 and 1,3,4. Indices are cast to short, keeping the low 16 bits, which draw reads
    * as unsigned, so up to 65536 vertices are addressed correctly.
    */
   void constructRowColFaceList(int columnCount, int rowCount) {
      for (int c = 0; c < columnCount - 1; c++) {
         for (int r = 0; r < rowCount - 1; r++) {

            m_faceList.add((short) (c + r * columnCount + 1));
            m_faceList.add((short) (c + r * columnCount));
            m_faceList.add((short) (c + (r + 1) * columnCount));

            m_faceList.add((short) (c + r * columnCount + 1));
            m_faceList.add((short) (c + (r + 1) * columnCount));
            m_faceList.add((short) (c + 1 + (r + 1) * columnCount));
         }
      }
   }

   protected void createVertexBuffers() {

      int error = GLES20.glGetError();
      if (error != GLES20.GL_NO_ERROR) {
         LogWrapper.Logd(LOG_TAG, "GL Error %d occured at top of createVertexBuffers: " + error);
      }

      m_vertexBuffer = getVboId();
      // Interleaved layout per vertex: position at bytes 0-11, normal at 12-23 and texture s,t at
      // 24-31. The stride and offsets in draw must match it.
      final int vertexSize = 8 * 4; // 8 floats
      int vertexBufferSize = m_vertexList.size() * vertexSize;
      FloatBuffer vb = createFloatBuffer(vertexBufferSize);

      for (PNTVertex v : m_vertexList) {
         vb.put(v.m_vertex.x);
         vb.put(v.m_vertex.y);
         vb.put(v.m_vertex.z);
         vb.put(v.m_normal.x);
         vb.put(v.m_normal.y);
         vb.put(v.m_normal.z);
         vb.put(v.s);
         vb.put(v.t);
      }
      // Rewind so glBufferData reads from the first float rather than from the end of the writes.
      vb.position(0);
      GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
      GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBufferSize, vb, GLES20.GL_STATIC_DRAW);

      m_faceBuffer = getVboId();

      // Stored so draw knows how many indices to render; later changes to m_faceList don't reach
      // the GPU until this runs again.
      m_faceListCount = m_faceList.size();
      // Two bytes per short index.
      int faceBufferSize = 2 * m_faceListCount;
      ShortBuffer fb = createShortBuffer(faceBufferSize);
      for (short f : m_faceList) {
         fb.put(f);
      }
      fb.position(0);
      GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
      GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, faceBufferSize, fb, GLES20.GL_STATIC_DRAW);

      error = GLES20.glGetError();
      if (error != GLES20.GL_NO_ERROR) {
         LogWrapper.Logd(LOG_TAG, "GL Error %d occured at bottom of createVertexBuffers: " + error);
      }
   }

   @Override
   public void destroy() {
      if (m_vertexBuffer > 0) {
         deleteVbo(m_vertexBuffer);
         // Marking the id as -1 makes draw skip and stops a second destroy from deleting again.
         m_vertexBuffer = -1;
      }
      if (m_faceBuffer > 0) {
         deleteVbo(m_faceBuffer);
         m_faceBuffer = -1;
      }
   }

   @Override
   public void draw(SceneState sceneState) {
      if (m_vertexBuffer > 0 && m_faceBuffer > 0) {
         GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
         GLES20.glVertexAttribPointer(sceneState.m_vertexAttribute, 3, GLES20.GL_FLOAT, false, 8 * 4, 0);
         GLES20.glEnableVertexAttribArray(sceneState.m_vertexAttribute);
         // Texture coordinates start 6 floats (24 bytes) in, after position and normal.
         GLES20.glVertexAttribPointer(sceneState.m_textureAttribute, 2, GLES20.GL_FLOAT, false, 8 * 4, 6 * 4);
         GLES20.glEnableVertexAttribArray(sceneState.m_textureAttribute);
         GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
         GLES20.glDrawElements(GLES20.GL_TRIANGLES, m_faceListCount, GLES20.GL_UNSIGNED_SHORT, 0);
         GLES20.glDisableVertexAttribArray(sceneState.m_textureAttribute);
      }
   }
}
