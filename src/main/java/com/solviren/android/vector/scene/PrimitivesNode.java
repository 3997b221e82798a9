/*
 * Abstract base for tile geometry nodes that keep their vertices and indices in GL buffer objects.
 * The constructor takes the tile info, scale and translation from a VectorTile and builds a fixed
 * tile transform from them. Subclasses fill the buffer handles and counts in createVertexBuffers.
 * Each draw first uploads the projection matrix combined with the tile transform, then
 * checkInvalidVbo tells whether the buffers can be used.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.VectorTile;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Matrix4x4;

abstract public class PrimitivesNode extends GeometryNode {

    protected final TileInfo mTile;
    protected int mVertexBuffer;
    protected int mFaceBuffer;
    protected int mVertexCount;
    protected int mIndexCount;
    protected Matrix4x4 mTileTransform;
    protected float mScale;
    protected boolean mVboCreated;

    /**
     * These scratch objects are reused on every draw, so draw must not run on two threads at once.
     */
    private Matrix4x4 mTempTransform;
    private float[] mTempResult;

    public PrimitivesNode(VectorTile roadData) {
        super();
        mTile = roadData.getTileInfo();
        // -1 means no buffer, and destroy and isVboValid both test for greater than 0, so a handle
        // of 0 also counts as absent.
        mVertexBuffer = -1;
        mFaceBuffer = -1;
        mVertexCount = 0;
        mIndexCount = 0;
        mVboCreated = false;
        mScale = roadData.mScale;

        mTileTransform = new Matrix4x4();
        // Builds the tile transform from the tile's translation and its uniform x/y scale, leaving
        // z as it is.
        mTileTransform.translate(roadData.mTranslateX, roadData.mTranslateY, 0.0);
        mTileTransform.scale(mScale, mScale, 1.0);

        mTempTransform = new Matrix4x4();
        mTempResult = new float[16];
    }

    /**
     * Check for an invalid vbo state
     *
     * @return true if the vbo is invalid
     */
    protected boolean checkInvalidVbo() {
        // Before mVboCreated is set it returns true without logging; after that, a missing buffer
        // is logged as an error.
        if (!isVboValid()) {
            if (mVboCreated) {
                logInvalidVbo();
            }
            return true;
        }
        return false;
    }

    /**
     * Create any VBOs needed for this node.
     */
    abstract public void createVertexBuffers();

    /**
     * Release GL resources.
     */
    @Override
    public void destroy() {
        // Handles are reset to -1 after deletion, so calling destroy twice does not delete the
        // same buffer again.
        if (mVertexBuffer > 0) {
            deleteVbo(mVertexBuffer);
            mVertexBuffer = -1;
        }

        if (mFaceBuffer > 0) {
            deleteVbo(mFaceBuffer);
            mFaceBuffer = -1;
        }
    }

    @Override
    public void draw(SceneState state) {
        // The matrix is copied from the state first, so state.mPvmMatrix is left unchanged for
        // sibling nodes.
        mTempTransform.set(state.mPvmMatrix);
        mTempTransform.postMultiply(mTileTransform);
        mTempTransform.getIntoFloatArray(mTempResult);
        GLES20.glUniformMatrix4fv(state.mPvmMatrixAttribute, 1, false, mTempResult, 0);

        GlLogger.logIfGlError("after tile transform");
    }

    public TileInfo getTile() {
        return mTile;
    }

    protected boolean isVboValid() {
        // An index buffer is needed only when there are indices, e.g. created with vertex buffer 5
        // and mIndexCount 0 is valid with no face buffer.
        return mVboCreated && mVertexBuffer > 0 && (mIndexCount <= 0 || mFaceBuffer > 0);
    }

    protected void logInvalidVbo() {
        L.e("Trying to draw with invalid VBO! mTile=" + mTile + " mVertexBuffer=" + mVertexBuffer + " mIndexCount=" +
                mIndexCount + " mFaceBuffer=" + mFaceBuffer);
    }

    public void updateTileVisibility(IntersectType viewIntersectType) {
        // This writes into the TileInfo taken from the VectorTile, so anything else holding that
        // TileInfo sees the change.
        mTile.mViewIntersectType = viewIntersectType;
    }

}
