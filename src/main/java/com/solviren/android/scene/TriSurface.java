/*
 * Holds an untextured, indexed triangle mesh of position/normal vertices. Faces come from one of
 * three sources: add appends them three indices at a time, constructRowColFaceList builds them as
 * a grid, or construct supplies them whole. createVertexBuffers then uploads the vertex and index
 * lists to two GL buffers. draw renders them as indexed triangles using only the position
 * attribute, and destroy deletes both buffers.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geometry.Point3;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class TriSurface extends GeometryNode {

   private static final String LOG_TAG = "mq.scene.TriSurface";

   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   int m_vertexBuffer = 0;
   int m_faceBuffer = 0;
   ArrayList<Short> m_faceList = new ArrayList<Short>();
   ArrayList<PNVertex> m_vertexList = new ArrayList<PNVertex>();
   int m_faceListCount;

   /**
    * Appends one triangle, whose three indices come from addVertex in the given winding order.
    */
   void add(Point3 p1, Point3 p2, Point3 p3) {

      m_faceList.add(addVertex(p1));
      m_faceList.add(addVertex(p2));
      m_faceList.add(addVertex(p3));

   }

   // Returns the index of a matching vertex, appending a new one if none matches.
   protected short addVertex( Point3 pp ) {
      // The scan is linear in the vertex count, so building a large mesh through add costs time
      // that grows quadratically.
      short indx=0;
      
      for(PNVertex v : m_vertexList) {
        if( pp.equals(v) ) return indx;
        indx = (short) (indx + 1);
      }
      PNVertex vertex = new PNVertex( pp );
      m_vertexList.add( vertex );
      return (short) (m_vertexList.size()-1);
   }

   /**
    * Replaces both lists with the caller's own lists; nothing reaches the GPU until
    * createVertexBuffers runs.
    */
   void construct( ArrayList<PNVertex> vertexList, ArrayList<Short> faceList) {
      m_vertexList = vertexList;
      m_faceList = faceList;
   }

   /**
    * Vertex (c, r) is at index c + r * columnCount, and each cell yields two triangles. Example:
    * with columnCount 3, cell (0,0) gives 1,0,3 and 1,3,4. The vertex list must be filled row by
    * row, with columnCount vertices per row.
    */
   void constructRowColFaceList(int columnCount, int rowCount) {
      for (int c = 0; c < columnCount - 1; c++) {
         for (int r = 0; r < rowCount - 1; r++) {

            m_faceList.add( (short) ( c + r * columnCount + 1 ) );
            m_faceList.add( (short) ( c + r * columnCount ) ) ;
            m_faceList.add( (short) ( c + (r + 1) * columnCount ) );

            m_faceList.add( (short) ( c + r * columnCount + 1 ) );
            m_faceList.add( (short) ( c + (r + 1) * columnCount ) );
            m_faceList.add( (short) ( c + 1 + (r + 1) * columnCount ) );
         }
      }
   }

   protected void createVertexBuffers() {

      int error = GLES20.glGetError();
      if (error != GLES20.GL_NO_ERROR) {
         LogWrapper.Logd( LOG_TAG, "GL Error %d occured at top of createVertexBuffers: " + error );
      }

      m_vertexBuffer = getVboId();
      // Six floats of 4 bytes per vertex, position then normal, matching the 24-byte stride in
      // draw.
      int vertexBufferSize = m_vertexList.size() * 6 * 4;
      FloatBuffer vb = createFloatBuffer(vertexBufferSize);

      for (PNVertex v : m_vertexList) {
         vb.put(v.m_vertex.x);
         vb.put(v.m_vertex.y);
         vb.put(v.m_vertex.z);
         vb.put(v.m_normal.x);
         vb.put(v.m_normal.y);
         vb.put(v.m_normal.z);
      }
      vb.position(0);
      GLES20.glBindBuffer( GLES20.GL_ARRAY_BUFFER, m_vertexBuffer );
      GLES20.glBufferData( GLES20.GL_ARRAY_BUFFER, vertexBufferSize, vb, GLES20.GL_STATIC_DRAW );

      m_faceBuffer = getVboId();

      // Kept for draw; the buffer size allows two bytes per short index.
      m_faceListCount = m_faceList.size();
      int faceBufferSize = 2 * m_faceListCount;
      ShortBuffer fb = createShortBuffer(faceBufferSize);
      for (short f : m_faceList) {
            fb.put( f );
      }
      fb.position( 0 );
      GLES20.glBindBuffer( GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer );
      GLES20.glBufferData( GLES20.GL_ELEMENT_ARRAY_BUFFER, faceBufferSize, fb, GLES20.GL_STATIC_DRAW );
      
      error = GLES20.glGetError();
      if (error != GLES20.GL_NO_ERROR) {
         LogWrapper.Logd( LOG_TAG, "GL Error %d occured at bottom of createVertexBuffers: " + error );
      }
   }

   @Override
   public void destroy() {
      if (m_vertexBuffer > 0) {
         deleteVbo(m_vertexBuffer);
         // Setting -1 makes draw skip and stops a second delete.
         m_vertexBuffer = -1;
      }
      if (m_faceBuffer > 0) {
         deleteVbo(m_faceBuffer);
         m_faceBuffer = -1;
      }
   }

   @Override
   public void draw(SceneState sceneState) {
      if( m_vertexBuffer>0 && m_faceBuffer>0 ) {
         GLES20.glBindBuffer( GLES20.GL_ARRAY_BUFFER, m_vertexBuffer );
         GLES20.glVertexAttribPointer( sceneState.m_vertexAttribute, 3, GLES20.GL_FLOAT, false, 6*4, 0 );
         GLES20.glEnableVertexAttribArray(sceneState.m_vertexAttribute);
         GLES20.glBindBuffer( GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer );
         GLES20.glDrawElements( GLES20.GL_TRIANGLES, m_faceListCount, GLES20.GL_UNSIGNED_SHORT, 0 );
      }
   }
}
