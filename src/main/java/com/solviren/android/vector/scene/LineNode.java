/*
 * Builds and draws one polyline in a LineStyle. It draws either a thin GL line strip or, when the
 * style's width would exceed one pixel, a triangle strip widened in the shader by per-vertex
 * offsets. The constructor fills a TempVertexBuffer on the CPU. The first draw that survives
 * culling uploads it to a VBO and drops the CPU copy, and destroy deletes the VBO. Each draw sets
 * texture or colour, width and blending from the style, binds the 20-byte interleaved layout and
 * issues one glDrawArrays.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.style.LineStyle;

public class LineNode extends GeometryNode {
  private AABB3 mBouningBox;
  private int mVertexBuffer;
  private int mVertexCount;
  private LineStyle mStyle;
  private TempVertexBuffer mVertexStore;
  private boolean mVboCreated;
  private int mType;
  private float mTextureScale;
  private boolean mEmpty;


  public LineNode(Point2[] points, LineStyle style, SceneState sceneState) {
    mBouningBox = new AABB3(new AABB2(points));
    mStyle = style;
    mTextureScale = style.getTextureScale();
    // Decides the mode once, at construction: largest width 0.5, user scale 1 and density 3 give
    // 1.5, which is over 1, so triangles are used. The flag is written on the style object itself,
    // so every node sharing that style sees the latest decision.
    mStyle.asTriangles = mStyle.getLargestWidth() * sceneState.mUserLineWidthScaleFactor * sceneState.mPixelDensity > 1.0f;
    mEmpty = false;

    // A hidden style builds no vertices; draw returns early.
    if (!mStyle.getDisplay()) {
      mEmpty = true;
    } else if (!mStyle.asTriangles) {
      int size = points.length;
      mVertexStore = new TempVertexBuffer(size, false);

      // The second texture coordinate accumulates scaled distance along the line, so texture
      // patterns follow its length. Segments of 3 and 4 with a scale of 0.5 give 0, 1.5 and 3.5.
      float length = 0.0f;
      Point2 prevPt = points[0];
      mVertexStore.add(prevPt.x, prevPt.y, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f);
      for (int i = 1; i < size; ++i) {
        Point2 currPt = points[i];
        length += prevPt.distanceFrom(currPt) * mTextureScale;
        mVertexStore.add(currPt.x, currPt.y, 0.0f, 0.0f, 0.0f, 0.5f, length);
        prevPt = currPt;
      }
      mType = GLES20.GL_LINE_STRIP;
    } else {
      int size = points.length;
      mVertexStore = new TempVertexBuffer(size * 2 + 128, false);
      // The offset creator writes the widened strip into the store, which is sized for twice the
      // point count plus spare room.
      new OffsetLineCreator(mVertexStore, 0.0f).create(size, points, mTextureScale, false);
      mType = GLES20.GL_TRIANGLE_STRIP;
    }
    // Zero when the style is hidden, because no store was built.
    mVertexCount = mVertexStore != null ? mVertexStore.getVertexCount() : 0;
    mVboCreated = false;
  }

  /**
   * Runs once: mVboCreated stays true and the CPU store is released after upload.
   */
  private void createVertexBuffers() {
    mVertexBuffer = generateVboId();

    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mVertexStore.getSize(), mVertexStore.getBuffer(), GLES20.GL_STATIC_DRAW);
    GlLogger.logIfGlError("bottom of createVertexBuffers");
    mVboCreated = true;
    mVertexStore = null;
  }

  private void setDrawProperties(LineStyle style, SceneState sceneState) {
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

    // Width comes from the style at the camera's current zoom level, so it is recomputed on every
    // draw.
    float w = style.getWidthAtZoom(sceneState.mCameraNode.getZoomLevel());

    if (!style.asTriangles) {
      GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 0);
      if (w == 0.0f) {
        w = 0.01f; // something is better than nothing
      }
      // Line width in pixels: w 2 with density 2 and user scale 1 gives 4.
      GLES20.glLineWidth(w * (sceneState.mPixelDensity * sceneState.mUserLineWidthScaleFactor));
    } else {
      // In triangle mode the width goes to the shader instead, scaled by a percentage: w 2 with
      // mLineWidthScaling 150 gives 3.
      w *= (sceneState.mLineWidthScaling / 100.0f);
      GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 1);
      GLES20.glUniform1f(sceneState.mWidthLoc, w);
    }
    GLES20.glDisable(GLES20.GL_STENCIL_TEST);
    // Blend is enabled only for a translucent colour or a texture flagged with alpha, and draw
    // disables it again after the draw call.
    if (style.getColor().a != 1.0f || style.getTexture().mAlpha) {
      GLES20.glEnable(GLES20.GL_BLEND);
    }
  }

  @Override
  public void destroy() {
    // After deletion the id is -1, so a second destroy does nothing and draw refuses to use it.
    if (mVertexBuffer > 0) {
      deleteVbo(mVertexBuffer);
      mVertexBuffer = -1;
    }
  }

  @Override
  public void draw(SceneState sceneState) {
    if (mEmpty) {
      return;
    }

    // Skips lines whose bounding box lies wholly outside the view volume, before any upload or GL
    // state change.
    IntersectType intersectType = sceneState.mViewVolume.intersect(mBouningBox);
    if (intersectType == IntersectType.OUTSIDE) {
      return;
    }

    // Upload is lazy, on the first visible draw, where a GL context is current.
    if (!mVboCreated) {
      createVertexBuffers();
    }

    if (mVertexBuffer <= 0) {
      L.e("Trying to draw with invalid VBO");
      return;
    }

    // Uploads the plain scene matrix so that the line is drawn with it, whatever a previous node
    // uploaded.
    GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, sceneState.mPvmMatrix.getAsFloatArray(), 0);

    setDrawProperties(mStyle, sceneState);

    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);

    // Same 20-byte interleaved layout as the route highlight: position at byte 0, offset shorts at
    // byte 8, texture coordinates at byte 12.
    GLES20.glVertexAttribPointer(sceneState.mVertexAttribute, 2, GLES20.GL_FLOAT, false, 20, 0);
    GLES20.glEnableVertexAttribArray(sceneState.mVertexAttribute);

    // A negative location means the shader has no offset attribute, so it is not bound.
    if (sceneState.mOffsetAttribute >= 0) {
      GLES20.glVertexAttribPointer(sceneState.mOffsetAttribute, 2, GLES20.GL_SHORT, false, 20, 8);
      GLES20.glEnableVertexAttribArray(sceneState.mOffsetAttribute);
    }

    GLES20.glVertexAttribPointer(sceneState.mTextureAttribute, 2, GLES20.GL_FLOAT, false, 20, 12);
    GLES20.glEnableVertexAttribArray(sceneState.mTextureAttribute);

    GLES20.glDrawArrays(mType, 0, mVertexCount);
    // Turned off unconditionally, whether or not setDrawProperties enabled it.
    GLES20.glDisable(GLES20.GL_BLEND);
    GlLogger.logIfGlError("bottom of draw");
  }

}
