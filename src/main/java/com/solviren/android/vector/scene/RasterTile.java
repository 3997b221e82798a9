/*
 * Draws one raster image over the extent of a map tile by scaling and placing a textured unit
 * square that is added as a child. Both constructors build the same transform, centred on the tile
 * and sized to its extent. One takes a texture that is already loaded, and the other uploads a
 * Bitmap. Each draw binds the texture, uploads the projection matrix combined with the tile
 * transform and clears the offset and one-way flags before drawing the child.
 */
package com.solviren.android.vector.scene;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.scene.TextureLoader.LoadedTexture;

public class RasterTile extends SceneNode {
    private LoadedTexture mTexture;
    private Matrix4x4 mTileTransform;

    public RasterTile(TexturedUnitSquare unitSquare, TileInfo tile, LoadedTexture img) {
        Point3 tileCenter = tile.mExtent.getCenter();
        mTileTransform = new Matrix4x4();
        // Translates to the extent centre, then scales by its size times 1.002; a width of 100
        // becomes a scale of 100.2.
        mTileTransform.translate(tileCenter.x, tileCenter.y, 0.0);
        Point3 tileMin = tile.mExtent.getMinPt();
        Point3 tileMax = tile.mExtent.getMaxPt();
        // Set it just a bit bigger than "correct" size.
        mTileTransform.scale((tileMax.x - tileMin.x) * 1.002f, (tileMax.y - tileMin.y) * 1.002f, 1.0);

        // use the preloaded texture
        mTexture = img;

        // The child is drawn with the texture and matrix uniforms this node sets.
        addChild(unitSquare);
    }

    /**
     * Uploads the bitmap with trilinear mipmap minification, linear magnification and
     * clamp-to-edge wrap on both axes, so a GL context must be current on the calling thread.
     */
    public RasterTile(TexturedUnitSquare unitSquare, TileInfo tile, Bitmap img) {
        Point3 tileCenter = tile.mExtent.getCenter();
        mTileTransform = new Matrix4x4();
        mTileTransform.translate(tileCenter.x, tileCenter.y, 0.0);
        Point3 tileMin = tile.mExtent.getMinPt();
        Point3 tileMax = tile.mExtent.getMaxPt();
        // Set it just a bit bigger than "correct" size.
        mTileTransform.scale((tileMax.x - tileMin.x) * 1.002f, (tileMax.y - tileMin.y) * 1.002f, 1.0);

        // load texture from the bitmap
        mTexture = TextureLoader
                .loadFromBitmap(img, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE,
                        GLES20.GL_CLAMP_TO_EDGE);

        addChild(unitSquare);
    }

    @Override
    public void destroy() {
        // With a count of 1 only the first array element is read, and it deletes the held texture
        // even when it was passed in already loaded.
        GLES20.glDeleteTextures(1, new int[]{mTexture.mId, 0}, 0);
    }

    @Override
    public void draw(SceneState state) {
        // Texture setup
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture.mId);
        GLES20.glUniform1i(state.mTextureSamplerLoc, 0);
        GLES20.glUniform1i(state.mTexturedLoc, 1);

        // A new matrix is made from a copy so the shared state matrix is not changed.
        Matrix4x4 pvmTransform = new Matrix4x4(state.mPvmMatrix);
        pvmTransform.postMultiply(mTileTransform);
        GLES20.glUniformMatrix4fv(state.mPvmMatrixAttribute, 1, false, pvmTransform.getAsFloatArray(), 0);

        // Both flags are set to 0 so values left by an earlier node do not apply to this image.
        GLES20.glUniform1i(state.mUseOffsetsLoc, 0);
        GLES20.glUniform1i(state.mOnewayLoc, 0);

        GlLogger.logIfGlError("bottom of draw");
        for (SceneNode it : mChildren) {
            it.draw(state);
        }
    }
}
