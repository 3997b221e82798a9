/*
 * Base for nodes that draw one vector tile's geometry from vertex and index buffer objects, which
 * subclasses fill in createVertexBuffers. The constructor builds a tile transform from the tile's
 * translation and scale, and draw only combines it with the scene's matrix and uploads the result.
 * destroy releases any buffers still held.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geo.TileInfo;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.mapquest3d.VectorTile;

public abstract class PrimitivesNode extends GeometryNode {
	@SuppressWarnings("unused")
	private static final String LOG_TAG = "mq.scene.PrimitivesNode";
	
	/**
	 * Shared TileInfo from the VectorTile. updateTileVisibility writes into it, so holders of the
	 * same object see the change.
	 */
	protected final TileInfo m_tile;
	
	protected int m_vertexBuffer;
	protected int m_faceBuffer;
	protected int m_vertexCount;
	protected int m_indexCount;
	protected boolean m_vboCreated;
	
	protected float m_scale;
	protected Matrix4x4 m_tileTransform;

	/**
	 * Scratch matrix and array reused on every draw instead of allocating per frame.
	 */
	private Matrix4x4 m_tmpTransform;
	private float[] m_tmpResult;
	
	public PrimitivesNode(VectorTile vectorTile) {
		m_tile = vectorTile.getTileInfo();
		// -1 marks no buffer. destroy deletes only ids above zero and then resets them to -1, so a
		// second destroy does nothing.
		m_vertexBuffer = -1;
		m_faceBuffer = -1;
		m_vertexCount = 0;
		m_indexCount = 0;		
		m_vboCreated = false;
		
		m_scale = vectorTile.m_scale;
		m_tileTransform = new Matrix4x4();
		m_tileTransform.translate(vectorTile.m_translateX, vectorTile.m_translateY, 0);
		m_tileTransform.scale(m_scale, m_scale, 1);
		
		m_tmpTransform = new Matrix4x4();
		m_tmpResult = new float[16];
	}
	
	public abstract void createVertexBuffers();
	
	@Override
	public void destroy() {
		if (m_vertexBuffer>0) {
			deleteVbo(m_vertexBuffer);
			m_vertexBuffer = -1;
		}			
		if (m_faceBuffer>0) {
			deleteVbo(m_faceBuffer);
			m_faceBuffer = -1;
		}		
	}

	@Override
	public void draw(SceneState state) {
		// Works on the scratch copy so state.m_pvmMatrix itself is left unchanged for other nodes.
		m_tmpTransform.set(state.m_pvmMatrix);
		m_tmpTransform.postMultiply(m_tileTransform);
		m_tmpTransform.getIntoFloatArray(m_tmpResult);
		GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, m_tmpResult, 0);	
	}

	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}
	public TileInfo getTile() {
		return m_tile;
	}
	
	public void updateTileVisibility(IntersectType type) {
		m_tile.viewIntersectType = type;
	}
}
