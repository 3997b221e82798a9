/*
 * Holds an untextured surface of position/normal vertices in one GL buffer. It is drawn as a
 * triangle fan, or as independent triangles once add has been used. Each constructor or mutator
 * fills m_vertexList and calls createVertexBuffers, which replaces any earlier buffer with a fresh
 * upload of the whole list. draw only binds the buffer, sets the position attribute and draws, and
 * destroy deletes the buffer.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geometry.Point3;
import com.solviren.android.geometry.Vector3;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class TriFanSurface extends GeometryNode {
    private static final String LOG_TAG = "mq.scene.TriFanSurface";
    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    int m_vertexBuffer;
    ArrayList<PNVertex> m_vertexList = new ArrayList<PNVertex>();
    // true when the vertices are independent triangles appended by add()
    boolean m_triangleList;


    public TriFanSurface() {
        m_vertexBuffer = 0;
    }

    public TriFanSurface(Point3 p1, Point3 p2, Point3 p3) {
        add(p1,p2,p3);
    }

    /**
     * Treats points as one flat polygon: the normal comes from the first three points and is
     * shared by every vertex, so the list needs at least three points or get(2) throws.
     * m_triangleList stays false, so draw uses a fan around points.get(0).
     */
    public TriFanSurface(ArrayList<Point3> points) {
        PNVertex vertex = new PNVertex();
        Vector3 v1 = new Vector3( points.get(0), points.get(1) );
        Vector3 v2 = new Vector3( points.get(0), points.get(2) );
        vertex.m_normal = v1.cross(v2);
        vertex.m_normal.normalize();

        for ( int i=0; i<points.size(); i++ ) {
            PNVertex pointVertex = new PNVertex();
            pointVertex.m_normal = vertex.m_normal;
            pointVertex.m_vertex = points.get(i);
            m_vertexList.add( pointVertex );
        }
        createVertexBuffers();
    }

    /**
     * Each call appends three vertices sharing a flat normal, taken from the cross product of the
     * vectors built from (p1,p2) and (p1,p3). It switches the whole list to triangle mode and
     * re-uploads every vertex, so n calls upload 3, 6, ... 3n vertices in turn.
     */
    public void add( Point3 p1, Point3 p2, Point3 p3 ) {
        PNVertex vertex = new PNVertex();

        Vector3 v1 = new Vector3(p1,p2);
        Vector3 v2 = new Vector3(p1,p3);
        vertex.m_normal = v1.cross(v2);
        vertex.m_normal.normalize();

        vertex.m_vertex = p1;
        m_vertexList.add( vertex );

        PNVertex vertex2 = new PNVertex();
        vertex2.m_normal = vertex.m_normal;
        vertex2.m_vertex = p2;
        m_vertexList.add( vertex2 );

        PNVertex vertex3 = new PNVertex();
        vertex3.m_normal = vertex.m_normal;
        vertex3.m_vertex = p3;
        m_vertexList.add( vertex3 );
        m_triangleList = true;

        this.createVertexBuffers();
    }

    /**
     * Keeps the caller's list object itself and switches back to fan mode.
     */
    public void construct( ArrayList<PNVertex> vertexList ) {
        m_vertexList = vertexList;
        m_triangleList = false;
        createVertexBuffers();
    }

    protected void createVertexBuffers() {

        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LogWrapper.Logd(LOG_TAG, "GL Error %d occured at top of createVertexBuffers: " + error );
        }

        // Deleting the old buffer first lets add be called repeatedly without leaving earlier
        // buffers behind.
        if (m_vertexBuffer > 0) {
            deleteVbo(m_vertexBuffer);
        }
        m_vertexBuffer = getVboId();
        // Six floats of 4 bytes each per vertex: position, then normal.
        int vertexBufferSize = m_vertexList.size() * 6 * 4;
        FloatBuffer vb = createFloatBuffer( vertexBufferSize );

        for (PNVertex v : m_vertexList) {
            vb.put(v.m_vertex.x);
            vb.put(v.m_vertex.y);
            vb.put(v.m_vertex.z);
            vb.put(v.m_normal.x);
            vb.put(v.m_normal.y);
            vb.put(v.m_normal.z);
        }
        vb.position( 0 );
        GLES20.glBindBuffer( GLES20.GL_ARRAY_BUFFER, m_vertexBuffer );
        GLES20.glBufferData( GLES20.GL_ARRAY_BUFFER, vertexBufferSize, vb, GLES20.GL_STATIC_DRAW );

        error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LogWrapper.Logd(LOG_TAG, "GL Error %d occured at bottom of createVertexBuffers: " + error );
        }
    }

    @Override
    public void destroy() {
        if (m_vertexBuffer > 0) {
            deleteVbo(m_vertexBuffer);
            // Setting -1 makes draw skip and prevents deleting twice.
            m_vertexBuffer = -1;
        }
    }

    @Override
    public void draw(SceneState sceneState) {
        if (m_vertexBuffer > 0 ) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer );
            // A stride of 24 bytes skips the normal stored after each position.
            GLES20.glVertexAttribPointer(sceneState.m_vertexAttribute, 3, GLES20.GL_FLOAT, false, 6*4, 0);
            GLES20.glDrawArrays( m_triangleList ? GLES20.GL_TRIANGLES : GLES20.GL_TRIANGLE_FAN, 0, m_vertexList.size() );
        }
    }
}
