package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.AABB3;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Point2;
import com.solviren.android.style.LineStyle;

public class LineNode extends GeometryNode {
	private final static String LOG_TAG = "mq.scene.linenode";

	private AABB3			m_bbox;
	private boolean			m_empty;
	private boolean			m_vboCreated;
	private TempVertexBuffer m_vertexStore;
	private int				m_vertexBuffer,
							m_vertexCount,
							m_type;
	private float			m_textureScale;
	
	private LineStyle 		m_style;

    public LineNode(Point2[] points, LineStyle style, SceneState sceneState) {
        // Compute bounding box.
        m_bbox = new AABB3(new AABB2(points));

        // check if we should render as triangles
        m_style = style;
        m_textureScale = style.getTextureScale();
        //eg 3px lines that are 0.5px wide when na 240dpi screen are still 1px lines.
        m_style.asTriangles = m_style.getLargestWidth() * sceneState.m_userLineWidthScaleFactor * sceneState.m_pixelDensity > 1.0f;
        m_empty = false;

        // not displayed
        if (!m_style.getDisplay()) {
            m_empty = true;
        }

        // Pack the line's data into a vertex temp store.
        else if (!m_style.asTriangles) {
            // if tiny set to simple line rendering as a GL_LINE_STRIP
            m_vertexStore = new TempVertexBuffer(points.length, false);

            // Compute texture coordinates corresponding to meter distances
            // along the line.
            Point2 p0 = points[0];
            m_vertexStore.add(p0.x, p0.y, 0, 0, 0, 0.5f, 0);

            float tc = 0;
            int n = points.length;
            for (int i = 1; i < n; i++) {
                Point2 p1 = points[i];
                // Texture coordinates grow with distance along the line times the texture scale.
                tc += p0.distanceFrom(p1) * m_textureScale;
                m_vertexStore.add(p1.x, p1.y, 0, 0, 0, 0.5f, tc);
                p0 = p1;
            }
            m_type = GLES20.GL_LINE_STRIP;
        }

        // Otherwise use the more complex line renderer.
        else {
            int n = points.length;
            // The triangle builder emits two vertices per point plus slack for extra vertices.
            m_vertexStore = new TempVertexBuffer(n * 2 + 128, false);

            // y up correct
            OffsetLineCreator create = new OffsetLineCreator(m_vertexStore, 0);
            create.create(n, points, m_textureScale, false);
            m_type = GLES20.GL_TRIANGLE_STRIP;
        }

        //finish initialization (an empty line has no vertex store)
        m_vertexCount = m_vertexStore != null ? m_vertexStore.getVertexCount() : 0;
        m_vboCreated = false;
    }
	
	private void createVertexBuffers() {
		//create the vertex buffer
		m_vertexBuffer = getVboId();
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, m_vertexStore.getSize(), m_vertexStore.getBuffer(), GLES20.GL_STATIC_DRAW);	
		m_vboCreated = true;
		// The vertex data is dropped after upload, so the VBO cannot be rebuilt from this node.
		m_vertexStore = null; //no longer needed.
	}
	
	private void setDrawProperties(LineStyle lstyle, SceneState state) {
        TextureLoader.LoadedTexture texture = lstyle.getTexture();
		if ( !lstyle.isTextured() || !texture.valid ) {
			// Set line color.
			GLES20.glUniform1i(state.m_isTexturedLoc, 0);
			GLES20.glUniform4f(state.m_colorLoc,
					lstyle.getColor().r,
					lstyle.getColor().g,
					lstyle.getColor().b,
					lstyle.getColor().a);
        } else {
			// Set texture.
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id);
			GLES20.glUniform1i(state.m_textureSamplerLoc, 0); //set texture as sampler
			GLES20.glUniform1i(state.m_isTexturedLoc, 1); //is textured
		}
		
		float linewidth = lstyle.getWidthAtZoom(state.m_cameraNode.getZoomLevel());
		
		if (!lstyle.asTriangles) {
			GLES20.glUniform1i(state.m_useOffsetsLoc, 0);
			//prevent mipmapping from making it have 0 alpha
			if (linewidth == 0) linewidth = 0.01f;
			
			GLES20.glLineWidth(linewidth * (state.m_pixelDensity*state.m_userLineWidthScaleFactor)); //set width
		} else {
			// Line width scaling is a percentage here as well.
			linewidth *= state.m_lineWidthScaling / 100.0f;

			GLES20.glUniform1i(state.m_useOffsetsLoc, 1);
			GLES20.glUniform1f(state.m_widthLoc, linewidth);
		}

		GLES20.glDisable(GLES20.GL_STENCIL_TEST);

		if (lstyle.getColor().a != 1.0f  || texture.alpha) {
			GLES20.glEnable(GLES20.GL_BLEND);
		}
	}

	@Override
	public void destroy() {
		//clean up vbo
		if (m_vertexBuffer > 0) {
			deleteVbo(m_vertexBuffer);
			m_vertexBuffer = -1;
		}
	}

	@Override
	public void draw(SceneState state) {
		if (m_empty || state.m_viewVolume.intersect(m_bbox) == IntersectType.OUTSIDE)
			return;
		
		if (!m_vboCreated)
			createVertexBuffers();
		
		// If no VBO id was obtained, the line is skipped on every draw since the store is gone.
		if (m_vertexBuffer <= 0) //couldn't be created
			return;

		//IMPORTANT: PVM and state must be set before this function is called
        GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, state.m_pvmMatrix.getAsFloatArray(), 0); //set the matrix

		setDrawProperties(m_style, state);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);

        //position
        GLES20.glVertexAttribPointer(state.m_vertexAttribute, 2, GLES20.GL_FLOAT, false, 20, 0);
		GLES20.glEnableVertexAttribArray(state.m_vertexAttribute);
        // Shaders without an offset attribute report a negative location, which must not be
        // enabled.
        if(state.m_offsetAttribute >= 0){
		GLES20.glVertexAttribPointer(state.m_offsetAttribute, 2, GLES20.GL_SHORT, false, 20, 8);
		GLES20.glEnableVertexAttribArray(state.m_offsetAttribute);
        }
		//texture (u, v0, v1, texture-coord
		GLES20.glVertexAttribPointer(state.m_textureAttribute, 2, GLES20.GL_FLOAT, false, 20, 12);
		GLES20.glEnableVertexAttribArray(state.m_textureAttribute);

        GLES20.glDrawArrays(m_type, 0, m_vertexCount);

		// Blending enabled in setDrawProperties is turned off after each line.
		GLES20.glDisable(GLES20.GL_BLEND);
	}


	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}
}
