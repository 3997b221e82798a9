/*
 * Draws point labels with a text shader. The constructor looks up the offset, visible and
 * startTime attributes and the viewportScale uniform once. Each draw activates the program and
 * publishes those locations and the viewport scale through the shared SceneState. It then uploads
 * the scene matrix, lets every child bind its arrays and draw, and finally disables the offset,
 * texture, visible and start time arrays the children enabled.
 */
package com.solviren.android.vector.scene;

import android.content.Context;
import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;

/**
 * <p/>
 * PointShaderNode represents a shader used to render point labels.
 */
public class PointShaderNode extends TextShaderNode {

    private int mOffsetLoc;
    private int mVisibleLoc;
    private int mStartTimeLoc;
    private int mViewportScaleLoc;

    public PointShaderNode(Context context, int verts, int geom) {
        super(context, verts, geom);
        mOffsetLoc = getAttributeLocation("offset");
        mVisibleLoc = getAttributeLocation("visible");
        mStartTimeLoc = getAttributeLocation("startTime");
        mViewportScaleLoc = getUniformLocation("viewportScale");
    }


    @Override
    public void draw(SceneState state) {
        // Nothing is drawn when the program id is not positive or there are no children, so no GL
        // state is touched.
        if (mProgram <= 0 || mChildren.size() == 0) {
            return;
        }

        GLES20.glUseProgram(mProgram);
        setLocations(state);

        // Global PVM matrix is shared by all subdrawables in scene
        state.mPvmMatrix.getIntoFloatArray(mTempResult);
        GLES20.glUniformMatrix4fv(state.mPvmMatrixAttribute,
                1,
                false,
                mTempResult,
                0);

        GlLogger.logIfGlError("bottom of draw");

        for (SceneNode child : mChildren) {
            child.draw(state);
        }

        GLES20.glDisableVertexAttribArray(state.mOffsetAttribute);
        GLES20.glDisableVertexAttribArray(state.mTextureAttribute);
        GLES20.glDisableVertexAttribArray(state.mVisibleAttribute);
        GLES20.glDisableVertexAttribArray(state.mStartTimeAttribute);
    }

    @Override
    protected void setLocations(SceneState state) {
        super.setLocations(state);

        // Children read these locations from the state when binding their vertex arrays, so this
        // must run before any child draws.
        state.mOffsetAttribute = mOffsetLoc;
        state.mVisibleAttribute = mVisibleLoc;
        state.mStartTimeAttribute = mStartTimeLoc;
        state.mViewportScaleLoc = mViewportScaleLoc;

        // Text scaling is divided per axis by the camera's viewport scale; e.g. text scaling 2
        // with viewport X scale 4 gives 0.5 for x.
        float xs = state.mTextScaling / state.mCameraNode.mViewportXScale;
        float ys = state.mTextScaling / state.mCameraNode.mViewportYScale;
        GLES20.glUniform2f(state.mViewportScaleLoc, xs, ys);
    }
}
