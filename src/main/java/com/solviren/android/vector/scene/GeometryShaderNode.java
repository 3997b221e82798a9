/*
 * Binds one shader program for drawing geometry and hands its attribute and uniform locations to
 * child nodes through the shared SceneState. The constructors either look the locations up in the
 * shader by name or copy them from an existing node that uses the same program. At draw time the
 * node makes its program current and publishes its locations into SceneState via setLocations. It
 * then uploads the scene PVM matrix and default uniform values and lets each child draw. Children
 * such as LineNode, ImageNode and GlRouteHighlight read every location from SceneState rather than
 * from this class.
 */
package com.solviren.android.vector.scene;

import android.content.Context;
import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;

public class GeometryShaderNode extends ShaderNode {

    /**
     * Locations in this node's program; setLocations copies each one into the SceneState field of
     * the same meaning, so children can set values without knowing the program.
     */
    private int mChevronColorLoc;
    private int mColorLoc;
    private int mOnewayLoc;
    private int mTextureSamplerLoc;
    private int mTexturedLoc;
    private int mTextureScaleLoc;
    private int mTintFactorLoc;
    private int mUseOffsetsLoc;
    private int mVertexOffsetLoc;
    private int mVertexTextureLoc;
    private int mWidthLoc;
    private int mAlphaLoc;
    private int mScreenScaleFactorLoc;
    private int mUseConstantSizeTextureLoc;

    /**
     * Each name must match a variable declared in the given shader sources.
     */
    public GeometryShaderNode(Context context, int vertexShaderSource, int fragmentShaderSource) {
        super(context, vertexShaderSource, fragmentShaderSource);

        mVertexOffsetLoc = getAttributeLocation("vtxOffset");
        mVertexTextureLoc = getAttributeLocation("vtxTexture");

        mTextureSamplerLoc = getUniformLocation("textureSampler");
        mTexturedLoc = getUniformLocation("isTextured");

        mColorLoc = getUniformLocation("color");
        mChevronColorLoc = getUniformLocation("chevronColor");
        mUseOffsetsLoc = getUniformLocation("useOffsets");
        mWidthLoc = getUniformLocation("width");
        mOnewayLoc = getUniformLocation("isOneway");
        mTintFactorLoc = getUniformLocation("tintFactor");
        mTextureScaleLoc = getUniformLocation("textureScale");
        mAlphaLoc = getUniformLocation("alpha");
        mScreenScaleFactorLoc = getUniformLocation("screenScaleFactor");
        mUseConstantSizeTextureLoc = getUniformLocation("useConstantSizeTexture");
    }

    /**
     * Shares the template's program id and reuses its locations, including the inherited
     * mVtxPosLoc and mPvmMatrixLoc, instead of compiling and querying again.
     */
    public GeometryShaderNode(GeometryShaderNode template) {
        super();
        mProgram = template.mProgram;

        mVtxPosLoc = template.mVtxPosLoc;
        mVertexOffsetLoc = template.mVertexOffsetLoc;
        mVertexTextureLoc = template.mVertexTextureLoc;

        mPvmMatrixLoc = template.mPvmMatrixLoc;
        mTextureSamplerLoc = template.mTextureSamplerLoc;
        mTexturedLoc = template.mTexturedLoc;
        mColorLoc = template.mColorLoc;
        mChevronColorLoc = template.mChevronColorLoc;
        mUseOffsetsLoc = template.mUseOffsetsLoc;
        mWidthLoc = template.mWidthLoc;
        mOnewayLoc = template.mOnewayLoc;
        mTintFactorLoc = template.mTintFactorLoc;
        mTextureScaleLoc = template.mTextureScaleLoc;
        mAlphaLoc = template.mAlphaLoc;
        mScreenScaleFactorLoc = template.mScreenScaleFactorLoc;
        mUseConstantSizeTextureLoc = template.mUseConstantSizeTextureLoc;
    }

    @Override
    public void draw(SceneState sceneState) {
        // With no children nothing would be drawn, so the program switch and the uniform uploads
        // are skipped.
        if (mChildren.size() == 0) {
            return;
        }

        GLES20.glUseProgram(mProgram);

        // Must come after glUseProgram and before any child draws, because children take every
        // uniform and attribute location from sceneState.
        setLocations(sceneState);

        // Uploads the scene-wide matrix; ImageNode and GlRouteHighlight overwrite it with their
        // own transform and upload this value again when they finish.
        sceneState.mPvmMatrix.getIntoFloatArray(mTempResult);
        GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, mTempResult, 0);

        // Defaults for children that do not set them: offsets off and full opacity. Line nodes in
        // triangle mode turn offsets on themselves.
        GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 0);

        GLES20.glUniform1f(sceneState.mAlphaLoc, 1.0f);

        GlLogger.logIfGlError("bottom of draw");

        for (SceneNode child : mChildren) {
            child.draw(sceneState);
        }

        // Children enable the offset and texture arrays for their interleaved buffers; disabling
        // them here keeps them from staying enabled for whatever is drawn after this node.
        GLES20.glDisableVertexAttribArray(sceneState.mOffsetAttribute);
        GLES20.glDisableVertexAttribArray(sceneState.mTextureAttribute);
    }

    @Override
    protected void setLocations(SceneState sceneState) {
        // The base class publishes its own locations first; the ones below are the extra
        // attributes and uniforms this shader exposes.
        super.setLocations(sceneState);

        sceneState.mOffsetAttribute = mVertexOffsetLoc;
        sceneState.mTextureAttribute = mVertexTextureLoc;
        sceneState.mTextureSamplerLoc = mTextureSamplerLoc;
        sceneState.mTexturedLoc = mTexturedLoc;
        sceneState.mColorLoc = mColorLoc;
        sceneState.mChevronColorLoc = mChevronColorLoc;
        sceneState.mUseOffsetsLoc = mUseOffsetsLoc;
        sceneState.mWidthLoc = mWidthLoc;
        sceneState.mOnewayLoc = mOnewayLoc;
        sceneState.mTintFactorLoc = mTintFactorLoc;
        sceneState.mTextureScaleLoc = mTextureScaleLoc;
        sceneState.mAlphaLoc = mAlphaLoc;
        sceneState.mScreenScaleFactorLoc = mScreenScaleFactorLoc;
        sceneState.mUseConstantSizeTextureLoc = mUseConstantSizeTextureLoc;
    }
}
