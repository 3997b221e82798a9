package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.Matrix4x4;

public class SceneState {

    public int mAlphaLoc;

    public int mCameraUpLoc;

    public int mChevronColorLoc;

    public int mCurveLoc;

    public int mStartTimeAttribute;

    public int mStartTimeLoc;

    public int mEndPosLoc;

    public int mColorLoc;

    public int mCurrTimeLoc;

    public int mFadeDuration;

    public int mFadeDurationLoc;

    public int mInterpolationAttribute;

    public int mLightPosAttribute;

    public int mMatDiffuseAttribute;

    public int mOnewayLoc;

    public int mOffsetAttribute;

    public int mPixelSizeLoc;

    public int mPvmMatrixAttribute;

    public int mScaleLoc;

    // Shader uniform used to scale things in screen pixels by the user's screen pixel density.
    public int mScreenScaleFactorLoc;

    public int mTextureAttribute;

    public int mTextureSamplerLoc;

    public int mTextureScaleLoc;

    public int mTexturedLoc;

    public int mTime;

    public int mUseConstantSizeTextureLoc;

    public int mUseOffsetsLoc;

    // Shader uniform for the line width.
    public int mWidthLoc;

    public int mVertexAttribute;

    public int mViewportScaleLoc;

    public int mSecondaryColorLoc;

    public int mSecondaryWidthLoc;

    public int mVisibleAttribute;

    public int mVisibleLoc;

    public int mTintFactorLoc;

    // Any line widths that are defined in dips should be scaled by this amount.
    public float mPixelDensity;

    /**
     * Meters per dip at the current view scale.
     */
    public float mMetersPerDip;

    /**
     * Multiplier for how big our lines should be relative to the default line width (ie dps).
     */
    public float mLineWidthScaling;

    /**
     * Multiplier for how big our text should be relative to our default text size (ie dps).
     */
    public float mTextScaling;

    /**
     * Multiplier on the line width - set by user.
     */
    public float mUserLineWidthScaleFactor;

    /**
     * Multiplier on the text size - set by user.
     */
    public float mUserTextScaleFactor;

    public CameraNode mCameraNode;

    public ViewVolume mViewVolume;

    public Matrix4x4 mPvmMatrix;

    public boolean mUseDesatColors = false;

    public boolean mDrawImageOnly = false;

    public boolean mLabelUpdateReady = false;

    public SceneState() {
        mPvmMatrix = new Matrix4x4();
        // -1 marks a shader location as not looked up yet. GL ignores uniform updates to location
        // -1.
        mTextureSamplerLoc = -1;
        mColorLoc = -1;
        mTexturedLoc = -1;
    }

    /**
     * Called before each frame. It resets the matrix and the cached locations so that the values
     * of the previous program are not reused.
     */
    public void init(float userLineWidthScaleFactor, float userTextScaleFactor, int time) {
        mPvmMatrix.setIdentity();
        mTextureSamplerLoc = -1;
        mColorLoc = -1;
        mTexturedLoc = -1;
        // These locations are reset only in init, so a SceneState that was never initialized holds
        // 0 for them, not -1.
        mScreenScaleFactorLoc = -1;
        mUseConstantSizeTextureLoc = -1;

        mUserLineWidthScaleFactor = userLineWidthScaleFactor;
        mUserTextScaleFactor = userTextScaleFactor;
        mTime = time;
        // The label update flag starts false each frame until something marks the labels ready.
        mLabelUpdateReady = false;
    }
}
