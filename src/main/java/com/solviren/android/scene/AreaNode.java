package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.AABB3;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Triangulator;
import com.solviren.android.style.AreaStyle;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class AreaNode extends GeometryNode {
    private AABB3 m_bbox;
    private AreaStyle m_style;
    private boolean m_blending;
    private int m_vertexBuffer;
    private int m_faceBuffer;
    private int m_indexCount;
    private boolean m_vboCreated;
    TempVertexBuffer m_vertexStore;
    ShortBuffer m_shortBuffer;
    private short[] m_indexStore;

    private static final String LOG_TAG = "mq.scene.areanode";

    /**
     * Constructor. The scene node always deals with 3D coordinates
     * We take 2D coordinates as input and add Z=0 internall
     * @param coords the 2D vertices
     * @param style a fill color style
     */
    public AreaNode( Point2[] coords, AreaStyle style ) {
        // areas have compute bounding box at initialization,
        // as they don't move after initialization
        m_bbox = new AABB3(new AABB2(coords));
        m_style = style;

        // internally, we always deal with clockwise polygons
        // if the input polygon is has coordinates in counterclockwise order
        // we have to invert the coordinates

        float area = area(coords);
        // A negative shoelace sum means counterclockwise order, so the points are copied in
        // reverse to make the polygon clockwise.
        Point2[] c;
        if(area < 0) {
            // counterclockwise polygon

            // invert array
            c = new Point2[ coords.length ];
            int j = 0;
            for( int i = coords.length-1; i >= 0; i-- ) {
                c[j++] = new Point2( coords[i].x, coords[i].y );
            }
        } else {
            // poly is clockwise and can be used directly
            c = coords;
        }

        // first calculate the triangulation of the 2D vertex array
        m_indexStore = new Triangulator().triangulatePolygon(c);

        // create vertex buffer containing 2D vertices converted to 3D vertices with z=0
        m_indexCount = m_indexStore.length;
        // Vertices are taken from c, the clockwise array, so they match the indices the
        // triangulator produced from the same array.
        m_vertexStore = new TempVertexBuffer(coords.length, false);
        for(Point2 vertex : c) {
            // format Point2 into an interleaved vertex buffer we can hand off to OpenGL
            // for now, add the same texture coordinate to every vertex
            m_vertexStore.add(vertex.x, vertex.y, 0, 0.5f, 0.5f);
        }

        // Two bytes per index, since indices are unsigned shorts.
        m_shortBuffer = createShortBuffer(m_indexCount * 2);
        // copy index buffer into a ByteBuffer for OpenGL. Note - its not
        // as efficient as it could be. We're using temporaries when we
        // don't need to.  One mod would make this much faster.
        m_shortBuffer.put(m_indexStore, 0, m_indexCount);
        // let the VBO creation bit happen at the next draw
        // judgment: seems safer, gives us a context to work with? any downside?
        m_vboCreated = false;
        // -1 marks "no buffer yet", so destroy and draw skip buffers that were never created.
        m_vertexBuffer = -1;
        m_faceBuffer = -1;
    }

    @Override
    public void destroy() {
        // Only ids above zero are deleted, so calling destroy twice, or before any draw, does
        // nothing.
        if( m_vertexBuffer > 0 ) {
            deleteVbo(m_vertexBuffer);
            m_vertexBuffer = -1;
        }
        if( m_faceBuffer > 0 ) {
            deleteVbo(m_faceBuffer);
            m_faceBuffer = -1;
        }
    }

    /**
     * this function is also used in the triangulation algo, but i'd like it here
     * to mask out the weird crossover of P2 and float being used interchangeably.
     * once we can pick a single format, it'll live in one place (the geometry package)
     */
    private float area( Point2[] coords ) {
        // Shoelace sum over consecutive pairs, with q trailing p and wrapping from the last point
        // to the first. It is twice the signed area. For (0,0),(0,1),(1,1),(1,0) it gives 2, which
        // is clockwise here, so no reversal is needed.
        float a = 0f;
        int q = coords.length - 1;
        for( int p = 0; p < coords.length; q = p++ ) {
            float xp = coords[p].x;
            float yp = coords[p].y;
            float xq = coords[q].x;
            float yq = coords[q].y;
            a += (xq * yp) - (yq * xp);
        }
        return a;
    }

    /**
     * Initialize OpenGL buffers
     */
    private void createVertexBuffers() {
        // Needs a current GL context, which is why it is deferred from the constructor to the
        // first visible draw.
        m_vertexBuffer = getVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, m_vertexStore.getSize(), m_vertexStore.getBuffer(), GLES20.GL_STATIC_DRAW);
        // hand off to OpenGL, which'll copy the data out and wind us back to the beginning
        // todo: should use the direct allocator in here to remove the conversion
        // also below in line.
        ((Buffer) m_shortBuffer).position(0);
        // The short buffer must be rewound first, because put left its position at the end.
        m_faceBuffer = getVboId();
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_indexCount * 2, m_shortBuffer, GLES20.GL_STATIC_DRAW);
        // Temps are dropped after the upload, so this must run only once. m_vboCreated guards
        // that.
        m_vboCreated = true;
        // temps are no longer necessary
        m_vertexStore = null;
        m_shortBuffer = null;
    }

    /**
     * prepares thing for the gl draw coming up
     *
     * @param style
     * @param state
     */
    private void setDrawProperties( AreaStyle style, SceneState state ) {
        // if this area is textured...
        if (style.isTextured()) {
            // activate and bind the correct texture
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // Texture unit 0 matches the sampler uniform value set just below.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, style.getTexture().id);
            // also tell the shader to use the texture
            GLES20.glUniform1i(state.m_textureSamplerLoc, 0);
            GLES20.glUniform1i(state.m_isTexturedLoc, 1);
            // enable transparency for areas with textures containing transparency/alpha
            m_blending = true;
            GLES20.glEnable(GLES20.GL_BLEND);
        } else {
            // set the shader to not get its color from the texture
            GLES20.glUniform1i(state.m_isTexturedLoc, 0);
            // and set the shader's color property
            GLES20.glUniform4f(state.m_colorLoc, style.getColor().r, style.getColor().g, style.getColor().b,
                    style.getColor().a);
            // if it has transparency, enable blending
            if (style.getColor().a != 1.0f) {
                // Any alpha other than exactly 1.0 turns on blending for this draw.
                m_blending = true;
                GLES20.glEnable(GLES20.GL_BLEND);
            }
            // otherwise make sure it's not blending
            else {
                m_blending = false;
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    /*
     * Draw preparation issues are made architecturally ungainly by the
     * client node not being able to take x, y, z into account. We have
     * absolute vertex data; our modelViewProjection matrix won't have
     * the xyz info. Not sure what to do about that.
     * (non-Javadoc)
     * @see com.solviren.android.scene.SceneNode#draw(com.solviren.android.scene.SceneState)
     */
    @Override
    public void draw(SceneState state) {

        // only draw node if it lies fully or partially within the view volume
        if(state.m_viewVolume.intersect(m_bbox) != IntersectType.OUTSIDE) {
            // The buffers are created only when the area is first seen inside the view volume.
            if (!m_vboCreated) {
                createVertexBuffers();
            }
            // Guards against buffer ids that are not positive.
            if (m_vertexBuffer > 0 && m_faceBuffer > 0) {
                // hand the modelViewProjection matrix to the shader - should be done automatically via local memory foo someday
                GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, state.m_pvmMatrix.getAsFloatArray(), 0);
                // prepare gl for drawing this area by setting the shader properties and enabling transparency
                setDrawProperties( m_style, state );
                // todo: arbitrary default of zero should be removed. should be variable with
                // offset/flat/any future specifics
                GLES20.glUniform1i(state.m_useOffsetsLoc, 0);
                // Stencil testing is turned off so that state left by other nodes cannot clip this
                // area.
                GLES20.glDisable(GLES20.GL_STENCIL_TEST);
                // tell opengl what buffer to draw
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
                // attach the shaders location vertex data (20-byte interleaved vertices)
                GLES20.glVertexAttribPointer(state.m_vertexAttribute, 2, GLES20.GL_FLOAT, false, 20, 0);
                // Stride 20 bytes is five floats: x, y, z, u, v. Only x and y are read as the
                // position, since z is always 0.
                GLES20.glEnableVertexAttribArray(state.m_vertexAttribute);
                // attach the shaders texture vertex data
                GLES20.glVertexAttribPointer(state.m_textureAttribute, 2, GLES20.GL_FLOAT, false, 20, 12);
                // The texture coordinates start at byte offset 12, after the three position
                // floats.
                GLES20.glEnableVertexAttribArray(state.m_textureAttribute);
                // make sure the face buffer is bound - just being careful, it should always be bound
                // as Android OpenGL requires the buffer be bound, even with VBO.
                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
                // now draw that thing
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, m_indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
                // if it was enabled, remember to disable blending
                if (m_blending) {
                    // Blending is turned off again so it does not leak into later nodes.
                    GLES20.glDisable(GLES20.GL_BLEND);
                }
            }
        }
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

}
