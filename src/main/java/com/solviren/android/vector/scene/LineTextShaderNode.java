/*
 * Shader node for line text. The constructor looks up the program's attribute and uniform
 * locations once. On each draw it binds the program and copies those locations into the shared
 * SceneState, uploads the PVM matrix and draws the children with that state. It then disables six
 * vertex attribute arrays at the locations held in SceneState, so the next program does not
 * inherit them.
 */
package com.solviren.android.vector.scene;

import android.content.Context;
import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;

public class LineTextShaderNode extends TextShaderNode {

    private int mInterpolationLoc;
    private int mEndPosLoc;
    private int mOoffsetLoc;
    private int mVisibleLoc;
    private int mStartTimeLoc;
    private int mPixelSizeLoc;
    private int mScaleLoc;
    private int mCameraUpLoc;

    public LineTextShaderNode(Context context, int vertexId, int fragmentId) {

        super(context, vertexId, fragmentId);
        mInterpolationLoc = getAttributeLocation( "interpolation" );
        mEndPosLoc = getAttributeLocation( "endPos" );
        mOoffsetLoc = getAttributeLocation( "vtxOffset" );
        mVisibleLoc = getAttributeLocation( "visible" );
        mStartTimeLoc = getAttributeLocation( "startTime" );
        mPixelSizeLoc = getUniformLocation( "pixelSize" );
        mScaleLoc = getUniformLocation( "textScale" );
        mCameraUpLoc = getUniformLocation( "cameraUp" );
    }

    @Override
    public void draw(SceneState sceneState) {

        // Nothing is bound or drawn without a valid program or with no children.
        if (mProgram > 0 && mChildren.size() != 0) {
            GLES20.glUseProgram(mProgram);

            // Must run before the matrix upload and before the children draw, because both read
            // their locations from sceneState.
            setLocations(sceneState);

            sceneState.mPvmMatrix.getIntoFloatArray(mTempResult);
            GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, mTempResult, 0);

            GlLogger.logIfGlError("bottom of draw");

            for (SceneNode child : mChildren) {
                child.draw(sceneState);
            }

            // Disabled only after all children have drawn, since they draw with these arrays.
            GLES20.glDisableVertexAttribArray(sceneState.mInterpolationAttribute);
            GLES20.glDisableVertexAttribArray(sceneState.mTextureAttribute);
            GLES20.glDisableVertexAttribArray(sceneState.mEndPosLoc);
            GLES20.glDisableVertexAttribArray(sceneState.mOffsetAttribute);
            GLES20.glDisableVertexAttribArray(sceneState.mVisibleAttribute);
            GLES20.glDisableVertexAttribArray(sceneState.mStartTimeAttribute);

            GlLogger.logIfGlError("after disable vertex attribute arrays");
        }
    }

    @Override
    protected void setLocations(SceneState sceneState) {
        super.setLocations(sceneState);
        // The superclass fills the shared text locations first, and this class then adds the ones
        // specific to line text.
        sceneState.mInterpolationAttribute = mInterpolationLoc;
        sceneState.mEndPosLoc = mEndPosLoc;
        sceneState.mOffsetAttribute = mOoffsetLoc;
        sceneState.mVisibleAttribute = mVisibleLoc;
        sceneState.mStartTimeAttribute = mStartTimeLoc;

        sceneState.mScaleLoc = mScaleLoc;
        sceneState.mCameraUpLoc = mCameraUpLoc;
        sceneState.mPixelSizeLoc = mPixelSizeLoc;
    }
}
