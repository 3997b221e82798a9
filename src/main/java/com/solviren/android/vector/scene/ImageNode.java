/*
 * Draws one textured image as a unit-square child, scaled and placed by a per-node transform, in
 * one of three modes chosen by the constructor. The bounds constructor gives a fixed world-size
 * image that is culled against the view volume. The two position-and-size constructors give images
 * sized in dips that rescale with zoom. The origin variant also turns the image toward the camera
 * and can lift it so that its bottom edge sits on the point. Only a texture created here from the
 * bitmap is deleted in destroy. draw sets blending, texture and matrix uniforms, lets the child
 * draw, then restores the PVM matrix, blend function and alpha.
 */
package com.solviren.android.vector.scene;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.vector.ImageOverlay.OriginBase;
import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.util.OnZoomListener;

public class ImageNode extends GeometryNode {
  /**
   * True only for the bounds constructor, whose transform already holds the world size; otherwise
   * draw scales by dip size times meters per dip.
   */
  private boolean mFixedSize;
  private boolean mScreenAligned;
  private Matrix4x4 mTransform;
  private int mDipWidth;
  private int mDipHeight;
  /**
   * Set only by the bounds constructor; when null, draw does no culling.
   */
  private AABB3 mBoundingBox;
  private TextureLoader.LoadedTexture mTexture;
  /**
   * True when this node created the texture and therefore deletes it in destroy.
   */
  private boolean mLocalTexture;
  private boolean mHasBaseOffset;
  private Vector2 mBaseOffset;
  private float mAlpha;
  private OnZoomListener mZoomListener;
  /**
   * Zoom last reported to the listener; setZoomListener sets it to -1 so that the next draw
   * reports the current value.
   */
  private float mPrevMetersPerDip;

  /**
   * The transform translates to the bounds centre, rotates by heading, then scales to the bounds
   * size, so the unit square fills the bounds. For example, bounds (0,0)-(10,4) give centre (5,2)
   * and scale 10 by 4. Here heading is applied without negation, unlike the other constructors and
   * updatePosition.
   */
  public ImageNode(AABB2 bounds, float heading, TexturedUnitSquare texturedUnitSquare, Bitmap bitmap, TextureLoader.LoadedTexture loadedTexture) {
    mBoundingBox = new AABB3(bounds);
    mFixedSize = true;
    mScreenAligned = false;
    mHasBaseOffset = false;

    Point2 center = bounds.getCenter();
    mTransform = new Matrix4x4();
    mTransform.translate(center.x, center.y, 0.0);
    if (heading != 0.0f) {
      mTransform.rotatez(heading);
    }
    Point2 minPt = bounds.getMinPt();
    Point2 maxPt = bounds.getMaxPt();
    mTransform.scale(maxPt.x - minPt.x, maxPt.y - minPt.y, 1.0);

    mAlpha = 1.0f;

    // An invalid loadedTexture means there is no shared texture, so one is built from the bitmap
    // with GL_LINEAR_MIPMAP_LINEAR minification and edge clamping, and this node owns it.
    if (!loadedTexture.mValid) {
      mTexture = TextureLoader.loadFromBitmap(
              bitmap,
              true,
              GLES20.GL_LINEAR_MIPMAP_LINEAR,
              GLES20.GL_LINEAR,
              GLES20.GL_CLAMP_TO_EDGE,
              GLES20.GL_CLAMP_TO_EDGE);
      mLocalTexture = true;
    } else {
      mTexture = loadedTexture;
      mLocalTexture = false;
    }
    addChild(texturedUnitSquare);
  }

  /**
   * Size stays in dips and is applied per frame in draw; mBoundingBox stays null, so this image is
   * never culled.
   */
  public ImageNode(Point2 position, int width, int height, float heading, TexturedUnitSquare texturedUnitSquare, Bitmap bitmap, TextureLoader.LoadedTexture loadedTexture) {
    mBoundingBox = null;
    mFixedSize = false;
    mScreenAligned = false;
    mHasBaseOffset = false;

    mTransform = new Matrix4x4();
    mTransform.translate(position.x, position.y, 0.0);
    if (heading != 0.0f) {
      mTransform.rotatez(-heading);
    }
    mDipWidth = width;
    mDipHeight = height;

    mAlpha = 1.0f;

    if (!loadedTexture.mValid) {
      mTexture = TextureLoader.loadFromBitmap(
              bitmap,
              true,
              GLES20.GL_LINEAR_MIPMAP_LINEAR,
              GLES20.GL_LINEAR,
              GLES20.GL_CLAMP_TO_EDGE,
              GLES20.GL_CLAMP_TO_EDGE);
      mLocalTexture = true;
    } else {
      mTexture = loadedTexture;
      mLocalTexture = false;
    }
    addChild(texturedUnitSquare);
  }

  /**
   * For BOTTOM_CENTER the base offset is half the height along the image's own y axis. After
   * scaling in draw, the bottom edge rather than the centre sits on the position; a height of 40
   * dips gives an offset of 20 dips.
   */
  public ImageNode(Point2 position, int width, int height, OriginBase origin, TexturedUnitSquare texturedUnitSquare, Bitmap bitmap, TextureLoader.LoadedTexture loadedTexture) {
    mBoundingBox = null;
    mFixedSize = false;
    mScreenAligned = true;
    if (origin == OriginBase.BOTTOM_CENTER) {
      mHasBaseOffset = true;
      mBaseOffset = new Vector2(0.0f, height * 0.5f);
    } else {
      mHasBaseOffset = false;
    }

    mTransform = new Matrix4x4();
    mTransform.translate(position.x, position.y, 0.0);

    mDipWidth = width;
    mDipHeight = height;

    mAlpha = 1.0f;

    if (!loadedTexture.mValid) {
      mTexture = TextureLoader.loadFromBitmap(
              bitmap,
              true,
              GLES20.GL_LINEAR_MIPMAP_LINEAR,
              GLES20.GL_LINEAR,
              GLES20.GL_CLAMP_TO_EDGE,
              GLES20.GL_CLAMP_TO_EDGE);
      mLocalTexture = true;
    } else {
      mTexture = loadedTexture;
      mLocalTexture = false;
    }

    addChild(texturedUnitSquare);
  }

  @Override
  public void destroy() {
    // A shared texture passed into the constructor is left for its owner to delete.
    if (mLocalTexture) {
      int[] tex = new int[2];
      tex[0] = mTexture.mId;
      tex[1] = 0;
      GLES20.glDeleteTextures(1, tex, 0);
    }
  }

  @Override
  public void draw(SceneState sceneState) {

    // Calls the listener only when meters per dip changed since the last report, so it does not
    // fire on every frame.
    if (mZoomListener != null && sceneState.mMetersPerDip != mPrevMetersPerDip) {
      mPrevMetersPerDip = sceneState.mMetersPerDip;
      mZoomListener.onZoomChange(mPrevMetersPerDip);
    }

    if (mBoundingBox != null) {
      IntersectType intersectType = sceneState.mViewVolume.intersect(mBoundingBox);
      if (intersectType == IntersectType.OUTSIDE) {
        return;
      }
    }
    // Images ignore line draw priorities: stencil is off while they draw.
    GLES20.glDisable(GLES20.GL_STENCIL_TEST);
    GLES20.glEnable(GLES20.GL_BLEND);
    // A source factor of GL_ONE treats texture colour as already multiplied by alpha.
    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture.mId);
    GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);
    GLES20.glUniform1i(sceneState.mTexturedLoc, 1);

    // The uniform is written only when alpha is not 1. This relies on the parent having set 1, as
    // GeometryShaderNode does, and on the reset after the child draws.
    if (mAlpha != 1.0F) {
      GLES20.glUniform1f(sceneState.mAlphaLoc, mAlpha);
    }

    // Works on a copy so that sceneState.mPvmMatrix stays intact for the restore below and for
    // sibling nodes.
    Matrix4x4 matrix = new Matrix4x4(sceneState.mPvmMatrix);
    matrix.postMultiply(mTransform);

    if (mScreenAligned) {
      // Orient screen aligned images directly toward the camera without regard to angle
      matrix.rotatez(-sceneState.mCameraNode.getHeading());
      // Tilts by the amount the elevation falls short of 90 degrees: at elevation 60 the image
      // turns 30 degrees about x, and at 90 or above it is not tilted.
      if (sceneState.mCameraNode.getElevation() < 90.0f) {
        matrix.rotatex(90.0f - sceneState.mCameraNode.getElevation());
      }
      if (mHasBaseOffset) {
        // Multiplied by meters per dip so that the lift stays the same number of dips at any zoom;
        // applied before the scale below, so it is in world units.
        matrix.translate(sceneState.mMetersPerDip * mBaseOffset.x, sceneState.mMetersPerDip * mBaseOffset.y, 0.0);
      }
    }

    if (!mFixedSize) {
      // Automatic scaling for the unit square based on size in dip and zoom level
      matrix.scale(sceneState.mMetersPerDip * mDipWidth, sceneState.mMetersPerDip * mDipHeight, 1.0);
    }

    GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, matrix.getAsFloatArray(), 0);
    // The unit square is drawn without offsets or oneway marking, whatever a previous node left.
    GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 0);
    GLES20.glUniform1i(sceneState.mOnewayLoc, 0);

    GlLogger.logIfGlError("bottom of draw");

    for (SceneNode child : mChildren) {
      child.draw(sceneState);
    }
    GLES20.glDisable(GLES20.GL_BLEND);
    // Puts back the SRC_ALPHA blend function that other nodes expect.
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    // Restore global matrix
    GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, sceneState.mPvmMatrix.getAsFloatArray(), 0);
    if (mAlpha != 1.0F) {
      GLES20.glUniform1f(sceneState.mAlphaLoc, 1.0f);
    }
  }

  public float getAlpha() {
    return mAlpha;
  }

  public void setAlpha(float alpha) {
    this.mAlpha = alpha;
  }

  /**
   * Resetting the previous value makes the new listener receive the current zoom on the next draw.
   */
  public void setZoomListener(OnZoomListener listener) {
    mZoomListener = listener;
    mPrevMetersPerDip = -1.0f;
  }

  /**
   * Rebuilds the transform with translation and rotation only; dip-sized nodes add the scale in
   * draw.
   */
  public void updatePosition(Point2 position, float heading) {
    mTransform = new Matrix4x4();
    mTransform.translate(position.x, position.y, 0.0);
    if (heading != 0.0f) {
      mTransform.rotatez(-heading);
    }
  }

}
