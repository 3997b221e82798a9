/*
 * Draws a route highlight from a caller-supplied vertex buffer under an extra model transform and
 * a global alpha, issuing one draw call per ArrayPrimitive. updateVbo uploads the interleaved
 * vertex data. draw combines the scene PVM matrix with the given transform, binds the buffer and
 * points the position, offset and texture attributes at it. It then sets blending and stencil
 * state from each primitive's LineStyle. Shader locations come from SceneState, so a
 * GeometryShaderNode must have published them with its program current. Afterwards blend, stencil
 * and the constant-size-texture flag are switched off and the plain PVM matrix is uploaded again.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.style.LineStyle;

import java.util.List;

public class GlRouteHighlight {

	/**
	 * Scratch matrix and array, reused on every draw call so that no allocation happens per frame.
	 */
	private final Matrix4x4 mTmpTransform = new Matrix4x4();
	private final float[] mTmpResult = new float[16];

	/**
	 * Each primitive draws a range of the currently bound buffer with its own style, so the state
	 * set in draw must already be in place.
	 */
	private void drawArrayPrimitives(SceneState sceneState, List<ArrayPrimitive> primitives, float alpha) {
		for (ArrayPrimitive primitive : primitives) {
		    setDrawProperties(primitive.getStyle(), sceneState, alpha);

            GLES20.glDrawArrays(primitive.getMode(), primitive.getFirst(), primitive.getCount());
            GlLogger.logIfGlError("glDrawArrays");
		}
	}

    /**
     * Sets blending, colour or texture, width, constant-size texturing and the stencil reference
     * from one style; uniforms left by the previous primitive are overwritten.
     */
    private void setDrawProperties(LineStyle style, SceneState sceneState, float alpha) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glUniform1f(sceneState.mAlphaLoc, alpha);
        if (style.isTextured()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, style.getTexture().mId);
            GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);
            GLES20.glUniform1i(sceneState.mTexturedLoc, 1);
        } else {
            GLES20.glUniform1i(sceneState.mTexturedLoc, 0);
            GLES20.glUniform4f(sceneState.mColorLoc,
                    style.getColor().r, style.getColor().g, style.getColor().b, style.getColor().a);
        }

        GLES20.glUniform1i(sceneState.mOnewayLoc, 0);

        // Width is scaled by a percentage: a style width of 4 with mLineWidthScaling 150 gives the
        // shader 6.
        float w = style.getWidth() * (sceneState.mLineWidthScaling / 100.0f);

        // Offsets are always on here, so the geometry is widened in the shader by the per-vertex
        // offsets.
        GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 1);
        GLES20.glUniform1f(sceneState.mWidthLoc, w);

        if (style.getUseConstantSizeTexture()) {
        	GLES20.glUniform1i(sceneState.mUseConstantSizeTextureLoc, 1);
        	// For example, 0.5 meters per dip gives a factor of 4.
        	float screenScaleFactor = sceneState.mMetersPerDip * 8.0f;
            GLES20.glUniform1f(sceneState.mScreenScaleFactorLoc, screenScaleFactor);
        } else {
        	GLES20.glUniform1i(sceneState.mUseConstantSizeTextureLoc, 0);
        }

        // Passes only where drawPriority is greater than the stored stencil value. With the
        // REPLACE ops set in draw, each drawn pixel then stores this priority, so a later
        // primitive with priority 3 cannot draw over a pixel holding 5.
        GLES20.glStencilFunc (GLES20.GL_GREATER, style.getDrawPriority(), -1);

    }

    /**
     * Interleaved layout of 20 bytes per vertex: two floats of position at byte 0, two shorts of
     * offset at byte 8, and two floats of texture coordinates at byte 12.
     */
    private void setUncompressedTempVertexBufferAttributes(SceneState sceneState) {
        GLES20.glVertexAttribPointer(sceneState.mVertexAttribute, 2, GLES20.GL_FLOAT, false,
                20, 0);
        GLES20.glEnableVertexAttribArray(sceneState.mVertexAttribute);

        GLES20.glVertexAttribPointer(sceneState.mOffsetAttribute, 2, GLES20.GL_SHORT, false,
                20, 8);
        GLES20.glEnableVertexAttribArray(sceneState.mOffsetAttribute);

        GLES20.glVertexAttribPointer(sceneState.mTextureAttribute, 2, GLES20.GL_FLOAT, false,
                20, 12);
        GLES20.glEnableVertexAttribArray(sceneState.mTextureAttribute);
    }

	public void draw(SceneState sceneState, int vboId, List<ArrayPrimitive> primitives,
                     Matrix4x4 transform, float alpha) {
	    mTmpTransform.set(sceneState.mPvmMatrix);

	    // Post-multiplying applies the route transform to the vertices before the scene PVM.
	    mTmpTransform.postMultiply(transform);

	    mTmpTransform.getIntoFloatArray(mTmpResult);

        GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, mTmpResult, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboId);
        setUncompressedTempVertexBufferAttributes(sceneState);

        // A pixel that passes the stencil test takes the primitive's priority whether or not it
        // passes the depth test; a pixel that fails keeps its value.
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_REPLACE, GLES20.GL_REPLACE);
        GLES20.glEnable(GLES20.GL_STENCIL_TEST);

        drawArrayPrimitives(sceneState, primitives, alpha);

        // Cleared so that later draws with this program do not inherit constant-size texturing.
        GLES20.glUniform1i(sceneState.mUseConstantSizeTextureLoc, 0);
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);

        // Restores the shared PVM uniform so later nodes are not drawn with the route's transform.
        mTmpTransform.set(sceneState.mPvmMatrix);
        mTmpTransform.getIntoFloatArray(mTmpResult);
        GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, mTmpResult, 0);
        GlLogger.logIfGlError("bottom of draw");
	}

	/**
	 * Replaces the contents of the buffer named by tempBuffer with its whole data, and leaves that
	 * buffer bound to GL_ARRAY_BUFFER.
	 */
	public void updateVbo(TempVertexBufferObject tempBuffer) {
	      GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, tempBuffer.getName());
	      GlLogger.logIfGlError("glBindBuffer");
	      GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, tempBuffer.getSize(), tempBuffer.getBuffer(), GLES20.GL_STATIC_DRAW);
	      GlLogger.logIfGlError("glBufferData");
	}
}
