/*
 * Wraps the curved text GL program: the constructor looks up its extra attribute and uniform
 * locations once. Each draw binds the program, publishes those locations into the shared
 * SceneState, uploads the PVM matrix and draws every child, which reads its locations from
 * SceneState.
 */
package com.solviren.android.vector.scene;

import android.content.Context;
import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;

public class CurveTextShaderNode extends TextShaderNode {
    // Handles to uniforms and attributes
    private int mScaleLoc, mOffsetLoc;
    private int mCurveLoc, mCameraUpLoc;
    private int mVisibleLoc, mStartTimeLoc;  // uniforms for visibility and fade start time

    public CurveTextShaderNode(Context context, int vertexId, int fragId) {
        super(context, vertexId, fragId);
        mOffsetLoc = getAttributeLocation("vtxOffset");
        mScaleLoc = getUniformLocation("textScale");
        mCurveLoc = getUniformLocation("curve");
        mCameraUpLoc = getUniformLocation("cameraUp");
        mVisibleLoc = getUniformLocation("visible");
        mStartTimeLoc = getUniformLocation("startTime");
    }

    @Override
    public void draw(SceneState sceneState) {
        // Without a linked program or any children nothing is bound or drawn.
        if ((mProgram <= 0) || (mChildren.size() == 0))
            return;
        GLES20.glUseProgram(mProgram);
        // Must run before the children draw, since they read every location from sceneState.
        setLocations(sceneState);
        sceneState.mPvmMatrix.getIntoFloatArray(mTempResult);
        GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, mTempResult, 0);

        GlLogger.logIfGlError("bottom of draw");
        for (SceneNode child : mChildren) {
            child.draw(sceneState);
        }

        // disable the attribute arrays the children enabled
        GLES20.glDisableVertexAttribArray(sceneState.mOffsetAttribute);
        GLES20.glDisableVertexAttribArray(sceneState.mTextureAttribute);
    }

    @Override
    protected void setLocations(SceneState sceneState) {
        // Base locations are published first, then the curve text ones.
        super.setLocations(sceneState);
        sceneState.mOffsetAttribute = mOffsetLoc;
        sceneState.mScaleLoc = mScaleLoc;
        sceneState.mCurveLoc = mCurveLoc;
        sceneState.mCameraUpLoc = mCameraUpLoc;
        sceneState.mVisibleLoc = mVisibleLoc;
        sceneState.mStartTimeLoc = mStartTimeLoc;
    }
}
