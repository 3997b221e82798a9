/*
 * Shader node for text. After the base lookups it finds the texture coordinate attribute and the
 * uniforms for sampler, font and halo colour, font weight, halo size, pixel size, current time and
 * fade duration. On each draw it maps them onto SceneState's generic slots, with font colour as
 * the primary colour and halo as the secondary, and it uploads the per-frame pixel size, time and
 * fade uniforms.
 */
package com.solviren.android.vector.scene;

import android.content.Context;
import android.opengl.GLES20;

public class TextShaderNode extends ShaderNode {
	private int mTextureCoordLoc;
	private int mTextureSamplerLoc;
	private int mFontColorLoc;
	private int mHaloColorLoc;
	private int mFontWeightLoc;
	private int mHaloSizeLoc;
    private int mPixelSizeLoc;

    private int mCurrentTimeLoc;
    private int mFadeDurationLoc;

	public TextShaderNode(Context c, int vshd, int fshd) {
		super(c, vshd, fshd);
		mTextureCoordLoc = getAttributeLocation("vtxTextureCoord");
		mTextureSamplerLoc = getUniformLocation("textureSampler");
		mFontColorLoc = getUniformLocation("fontColor");
		mHaloColorLoc = getUniformLocation("haloColor");
		mFontWeightLoc = getUniformLocation("fontWeight");
		mHaloSizeLoc = getUniformLocation("haloSize");
        mPixelSizeLoc = getUniformLocation("pixelSize");
        mCurrentTimeLoc =  getUniformLocation("currTime");
        mFadeDurationLoc = getUniformLocation("fadeDuration");
	}

	@Override
	protected void setLocations(SceneState sceneState) {
		super.setLocations(sceneState);
		// Font weight goes into mWidthLoc and halo size into mSecondaryWidthLoc, so children set
		// them through the generic width slots.
		sceneState.mTextureAttribute = mTextureCoordLoc;
		sceneState.mTextureSamplerLoc = mTextureSamplerLoc;
		sceneState.mColorLoc = mFontColorLoc;
		sceneState.mSecondaryColorLoc = mHaloColorLoc;
		sceneState.mWidthLoc = mFontWeightLoc;
		sceneState.mSecondaryWidthLoc = mHaloSizeLoc;
        sceneState.mPixelSizeLoc = mPixelSizeLoc;

        sceneState.mCurrTimeLoc = mCurrentTimeLoc;
        sceneState.mFadeDurationLoc = mFadeDurationLoc;

        // we also need to set the pixel size and time parameters
		GLES20.glUniform1f(sceneState.mPixelSizeLoc, 1.0f / 64.0f
				/ sceneState.mPixelDensity);
        // The pixel size above is 1/64 divided by density, so density 2.0 gives 0.0078125. Time
        // and fade duration are sent with glUniform1i, so the shader must declare them as int
        // uniforms.
        GLES20.glUniform1i(sceneState.mCurrTimeLoc, sceneState.mTime);
        GLES20.glUniform1i(sceneState.mFadeDurationLoc, sceneState.mFadeDuration);
	}

}
