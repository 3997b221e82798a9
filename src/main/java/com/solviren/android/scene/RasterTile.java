/*
 * Draws one raster map tile as a textured square. A transform built from the tile's extent places
 * and stretches the child TexturedUnitSquare. The texture is either uploaded from a Bitmap with
 * mipmaps and edge clamping, or taken already loaded. draw binds it on unit 0, uploads the
 * combined matrix, clears the offset and one-way flags, and draws the children. destroy deletes
 * the texture.
 */
package com.solviren.android.scene;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.solviren.android.geo.TileInfo;
import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.geometry.Point3;
import com.solviren.android.scene.TextureLoader.LoadedTexture;

public class RasterTile extends SceneNode {
	@SuppressWarnings("unused")
	private static final String LOG_TAG = "mq.scene.RasterTile";
	private Matrix4x4 m_tileTransform;
	private LoadedTexture m_texture;

	public RasterTile(TexturedUnitSquare tusQuads, TileInfo tileInfo, Bitmap bitmap) {
		Point3 tileCenter = tileInfo.extent.getCenter();
		m_tileTransform = new Matrix4x4();
		// The scale below stretches the square around the tile's center.
		m_tileTransform.translate(tileCenter.x, tileCenter.y, 0);
		
		Point3 minPt = tileInfo.extent.getMinPt();
		Point3 maxPt = tileInfo.extent.getMaxPt();
		
		// scaled slightly beyond the tile extent so neighbouring tiles overlap
		m_tileTransform.scale(1.002f * (maxPt.x - minPt.x), 1.002f * (maxPt.y - minPt.y), 1);

		m_texture = TextureLoader.loadFromBitmap(bitmap, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
		
		this.addChild(tusQuads);
	}
	
	public RasterTile(TexturedUnitSquare tusQuads, TileInfo tileInfo, LoadedTexture texture) {
		Point3 tileCenter = tileInfo.extent.getCenter();
		m_tileTransform = new Matrix4x4();
		m_tileTransform.translate(tileCenter.x, tileCenter.y, 0);
		
		Point3 minPt = tileInfo.extent.getMinPt();
		Point3 maxPt = tileInfo.extent.getMaxPt();
		
		// Same overlap factor: a tile 1000 units wide is drawn 1002 wide, one unit past each edge.
		m_tileTransform.scale(1.002f * (maxPt.x - minPt.x), 1.002f * (maxPt.y - minPt.y), 1);

		// Kept by reference. destroy deletes this texture id, so the tile takes ownership of the
		// GL texture passed in.
		m_texture = texture; 
		
		this.addChild(tusQuads);
	}
	
	@Override
	public void destroy() {
		// Only the first entry is deleted because the count passed is 1.
		int[] deleteTextureIDs = new int[]{ m_texture.id, 0 };
		GLES20.glDeleteTextures(1, deleteTextureIDs, 0);
	}

	@Override
	public void draw(SceneState state) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_texture.id);
		GLES20.glUniform1i(state.m_textureSamplerLoc, 0);
		GLES20.glUniform1i(state.m_isTexturedLoc, 1);
		
		// A new matrix is made on each draw, leaving the shared state matrix untouched.
		Matrix4x4 modelViewProjection = new Matrix4x4(state.m_pvmMatrix);
		modelViewProjection.postMultiply(this.m_tileTransform);
		GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, modelViewProjection.getAsFloatArray(),0);

		// Set to 0 so flags left by earlier nodes do not affect this tile.
		GLES20.glUniform1i(state.m_useOffsetsLoc, 0);
		GLES20.glUniform1i(state.m_isOnewayLoc, 0);
			
		for (SceneNode child : m_children) {
			child.draw(state);
		}		
	}

	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}
}
