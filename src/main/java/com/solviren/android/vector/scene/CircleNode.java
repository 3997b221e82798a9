/*
 * Draws a circle or ellipse by placing a unit-circle child node under this node's own transform.
 * Each update builds that transform by translating to the centre, rotating about z when the angle
 * is nonzero and scaling by the radii, and it also stores the style and bounding box. Draw culls
 * against the view volume, sets GL uniforms from the style and loads the combined matrix for the
 * children. It then restores the scene matrix. Two update forms size the circle from a world
 * rectangle; the dip form sizes it about a point and is scaled by metres per dip at draw time.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.style.AreaStyle;
import com.solviren.android.vector.style.LineStyle;
import com.solviren.android.vector.style.RenderStyle;

/**
 * Defines the implementation of an {@link GeometryNode} for a scene to render.
 *
 */
public class CircleNode extends GeometryNode {
	/**
	 * Maps the unit-circle child onto this circle; each update replaces it.
	 */
	private Matrix4x4 mTransform;

	/**
	 * Null only for the dip-sized form, which makes draw skip view-volume culling.
	 */
	private AABB3 mBoundingBox;

	private RenderStyle mStyle;

	/**
	 * Set when an untextured fill or line colour has alpha other than 1, so draw disables GL_BLEND
	 * again after the children.
	 */
	private boolean mBlending;

	private int mDipRadius;

	/**
	 * True only after the dip-sized update; draw then converts the dip transform to world units.
	 */
	private boolean mUsePixels;

	/**
	 * Creates a GeometryNode
	 */
	public CircleNode(AABB2 aRect, float aAngleRadians, LineStyle aStyle, UnitCircleOutline aUnitCircleOutline) {
		update(aRect, aAngleRadians, aStyle, aUnitCircleOutline);
	}

	/**
	 * Creates a GeometryNode
	 */
	public CircleNode(AABB2 aRect, float aAngleRadians, AreaStyle aStyle, TexturedUnitCircle aTexturedUnitCircle) {
		update(aRect, aAngleRadians, aStyle, aTexturedUnitCircle);
	}

	/**
	 * Creates a {@link CircleNode} that is a fixed size in pixels
	 *
	 */
	public CircleNode(Point2 aPoint, int screenRadius, float aAngle, AreaStyle aStyle, TexturedUnitCircle aCircle) {
		update(aPoint, screenRadius, aAngle, aStyle, aCircle);
	}

	/**
	 * Binds the texture to unit 0 or sets a flat colour, and turns off stencil, offsets and
	 * one-way mode. Blending is enabled only on the untextured path with a translucent colour.
	 */
	private void setDrawProperties(AreaStyle aStyle, final SceneState aState) {
		if (aStyle.isTextured()) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, aStyle.getTexture().mId);
			GLES20.glUniform1i(aState.mTextureSamplerLoc, 0);
			GLES20.glUniform1i(aState.mTexturedLoc, 1);
		} else {
			GLES20.glUniform1i(aState.mTexturedLoc, 0);
			GLES20.glUniform4f(aState.mColorLoc, aStyle.getColor().r, aStyle.getColor().g, aStyle.getColor().b, aStyle
					.getColor().a);
			if (aStyle.getColor().a != 1.0f) {
				mBlending = true;
				GLES20.glEnable(GLES20.GL_BLEND);
			}
		}

		GLES20.glDisable(GLES20.GL_STENCIL_TEST);
		GLES20.glUniform1i(aState.mUseOffsetsLoc, 0);
		GLES20.glUniform1i(aState.mOnewayLoc, 0);
	}

	private void setDrawProperties(LineStyle aStyle, final SceneState aState) {
		if (aStyle.isTextured()) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, aStyle.getTexture().mId);
			GLES20.glUniform1i(aState.mTextureSamplerLoc, 0);
			GLES20.glUniform1i(aState.mTexturedLoc, 1);
		} else {
			GLES20.glUniform1i(aState.mTexturedLoc, 0);
			GLES20.glUniform4f(aState.mColorLoc, aStyle.getColor().r, aStyle.getColor().g, aStyle.getColor().b, aStyle
					.getColor().a);
		}

		// Widths up to 1 use GL line width in pixels: width 0.5 at pixel density 2 gives 0.5 * 4 =
		// 2 pixels. Wider lines use the shader offset path with a percentage scale: width 4 at
		// scaling 150 gives 6.
		float width = aStyle.getWidth();
		if (width <= 1) {
			GLES20.glUniform1i(aState.mUseOffsetsLoc, 0);

			if (width == 0.0f) {
				// a zero width is drawn as a minimal visible line
				width = 0.01f;
			}
			GLES20.glLineWidth(width * (aState.mPixelDensity * 2.0f));
		} else {
			// scale the width by the line width scaling percentage
			float scaledWidth = width * (aState.mLineWidthScaling / 100.f);
			GLES20.glUniform1i(aState.mUseOffsetsLoc, 1);
			GLES20.glUniform1f(aState.mWidthLoc, scaledWidth);
		}

		GLES20.glDisable(GLES20.GL_STENCIL_TEST);
		// Unlike the fill path, this checks the colour's alpha even when the line is textured.
		if (aStyle.getColor().a != 1.0f) {
			mBlending = true;
			GLES20.glEnable(GLES20.GL_BLEND);
		}
	}

	@Override
	public void draw(final SceneState aState) {
		// Nodes with no bounding box are always drawn.
		if (mBoundingBox == null || aState.mViewVolume.intersect(mBoundingBox) != IntersectType.OUTSIDE) {

			GLES20.glUniformMatrix4fv(aState.mPvmMatrixAttribute, 1, false, aState.mPvmMatrix.getAsFloatArray(), 0);
			// Reset on every draw so only this draw's style decides whether blending is disabled
			// afterwards.
			mBlending = false;
			if (mStyle instanceof LineStyle) {
				setDrawProperties((LineStyle) mStyle, aState);
			} else if (mStyle instanceof AreaStyle) {
				setDrawProperties((AreaStyle) mStyle, aState);
			}

			// Copies the scene matrix so the shared one is not changed; it is reloaded after the
			// children for later nodes.
			final Matrix4x4 matrix = new Matrix4x4(aState.mPvmMatrix);
			matrix.postMultiply(mTransform);

			if (mUsePixels) {
				// The transform is in dips, so this scale turns it into world units at the current
				// zoom and keeps the circle a fixed screen size.
				matrix.scale(aState.mMetersPerDip, aState.mMetersPerDip, 1.0);
			}

			GLES20.glUniformMatrix4fv(aState.mPvmMatrixAttribute, 1, false, matrix.getAsFloatArray(), 0);

			for (SceneNode child : mChildren) {
				child.draw(aState);
			}

			if (mBlending) {
				GLES20.glDisable(GLES20.GL_BLEND);
			}

			GLES20.glUniformMatrix4fv(aState.mPvmMatrixAttribute, 1, false, aState.mPvmMatrix.getAsFloatArray(), 0);
		}
	}

	/**
	 * Removes earlier children, so repeated calls replace the circle rather than add one. For
	 * example, a rect from (0,0) to (10,4) gives centre (5,2) and scale (5,2), so the unit circle
	 * becomes a 10 by 4 ellipse.
	 */
	public void update(AABB2 rect, float aAngleRadians, AreaStyle aStyle, TexturedUnitCircle aTexturedUnitCircle) {
		this.removeChildren();
		this.mBoundingBox = new AABB3(rect);
		this.mUsePixels = false;
		this.mStyle = aStyle;

		Point2 org = rect.getCenter();

		this.mTransform = new Matrix4x4();
		mTransform.translate(org.x, org.y, 0);

		if (aAngleRadians != 0) {
			mTransform.rotatez(aAngleRadians);
		}

		Point2 corner = rect.getMaxPt();

		mTransform.scale(corner.x - org.x, corner.y - org.y, 1);

		this.addChild(aTexturedUnitCircle);
	}

	public void update(AABB2 rect, float aAngleRadians, LineStyle aStyle, UnitCircleOutline aUnitCircleOutline) {
		this.removeChildren();
		this.mBoundingBox = new AABB3(rect);
		this.mUsePixels = false;
		this.mStyle = aStyle;

		Point2 org = rect.getCenter();

		this.mTransform = new Matrix4x4();
		mTransform.translate(org.x, org.y, 0);

		if (aAngleRadians != 0) {
			mTransform.rotatez(aAngleRadians);
		}

		Point2 corner = rect.getMaxPt();

		mTransform.scale(corner.x - org.x, corner.y - org.y, 1);

		this.addChild(aUnitCircleOutline);
	}

	/**
	 * Here the corner minus the point is the radius on both axes, so a radius of 8 gives a scale
	 * of (8, 8) in dips.
	 */
	public void update(Point2 aDipPoint, int aDipRadius, float aAngleRadians, AreaStyle aStyle,
			TexturedUnitCircle aCircle) {
		this.removeChildren();
		this.mBoundingBox = null;
		this.mUsePixels = true;
		this.mStyle = aStyle;

		this.mTransform = new Matrix4x4();
		mTransform.translate(aDipPoint.x, aDipPoint.y, 0);

		if (aAngleRadians != 0) {
			mTransform.rotatez(aAngleRadians);
		}

		this.mDipRadius = aDipRadius;

		Point2 corner = new Point2(aDipPoint.x + mDipRadius, aDipPoint.y + mDipRadius);
		mTransform.scale(corner.x - aDipPoint.x, corner.y - aDipPoint.y, 1);

		this.addChild(aCircle);

	}
}
