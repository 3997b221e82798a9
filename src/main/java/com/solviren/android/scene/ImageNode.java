package com.solviren.android.scene;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.AABB3;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.mapquest3d.ImageOverlay.OriginBase;
import com.solviren.android.util.OnZoomListener;

public class ImageNode extends GeometryNode {
	private final static String LOG_TAG = "mq.scene.imagenode";
	
	private Matrix4x4	m_transform;
	private AABB3 		m_bbox;
	
	private boolean	m_fixedSize; //m_fixedSize: size not affected by zoom. draws a rect with axis specified
	private boolean m_screenAligned; //m_screenAligned: aligned to the screen (like a billboard).
	
	private Vector2 m_baseOffset; //for BOTTOM_CENTER support
	private boolean m_hasBaseOffset;
	private int		m_dipWidth,
					m_dipHeight; //for non-fixedSize this is size in dips (for re-scaling when zoom changes saves a ctor)
	
	private OnZoomListener	m_zoomListener;
	private float			m_prevMetersPerDIP; //last meters-per-dip that was observed
	
	private TextureLoader.LoadedTexture	m_texture;
	private boolean m_localTexture; //is this object responsible for the texture resource?
	private float m_alpha;

    public ImageNode(AABB2 box, float rotRadians, TexturedUnitSquare square, Bitmap bitmap, TextureLoader.LoadedTexture textureHandle) {
		//create bbox
		m_bbox = new AABB3(box);
		
		//build transform
		m_fixedSize = true;
		m_screenAligned = false;
		m_hasBaseOffset = false;
		
        Point2 cpt = box.getCenter();
        m_transform = new Matrix4x4();
        m_transform.translate(cpt.x, cpt.y, 0);
        // Rotation is applied before the scale, so the unit square is stretched to the box size
        // and then turned about its center.
        if (rotRadians != 0) m_transform.rotatez(rotRadians); //clockwise rotation
        Point2 v0 = box.getMinPt(), v1 = box.getMaxPt();
        // The transform maps the unit square onto the box; for example a box 10 by 4 scales x by
        // 10 and y by 4.
        m_transform.scale(v1.x - v0.x, v1.y - v0.y, 1);
		
		m_alpha = 1.0f;
		
		// When no valid handle is given, the node creates and owns a texture from the bitmap, and
		// destroy deletes it; a supplied handle is left to its owner.
		if (!textureHandle.valid) {
			m_texture = TextureLoader.loadFromBitmap(bitmap, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
			m_localTexture = true;
		} else { //use withTexture's img
			m_texture = textureHandle;
			m_localTexture = false;
		}
		
		//add mesh as child
		addChild(square);
	}
	
	/**
	 * Constructor for a fixed dip width & height image.
	 * Draws from its lower left corner.
	 * @param lowerLeft
	 * @param dipWidth
	 * @param dipHeight
	 * @param rotRadians
	 * @param square - 4 component vbo defining the square
	 */
	public ImageNode(Point2 lowerLeft, int dipWidth, int dipHeight, float rotRadians, TexturedUnitSquare square, Bitmap bitmap, TextureLoader.LoadedTexture textureHandle) {
		// Create bbox. not used (we have no guarentees there isnt rotation)
		m_bbox = null;
		
		m_fixedSize = false;
		m_screenAligned = false;
		m_hasBaseOffset = false;
		
		//build transform
		m_transform = new Matrix4x4();
		m_transform.translate(lowerLeft.x, lowerLeft.y, 0.0);
		
		//negative rotation because we are transforming the image-frame (not the view) to the map-frame, not the other way around.
		if (rotRadians != 0) m_transform.rotatez(-rotRadians);
		
		m_dipWidth = dipWidth;
		m_dipHeight = dipHeight;
		
		m_alpha = 1.0f;
		
		if (!textureHandle.valid) {
			m_texture = TextureLoader.loadFromBitmap(bitmap, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
			m_localTexture = true;
		} else { //use withTexture's img
			m_texture = textureHandle;
			m_localTexture = false;
		}
		
		addChild(square);
	}
	
	/**
	 * Constructor for to create an image at a specific position on the screen always facing the camera.
	 * @param center - center point (and base point for axis)
	 * @param dipWidth
	 * @param dipHeight
	 * @param originBase - which point of the image sits at the center point.
	 * @param square - unit square
	 */
	public ImageNode(Point2 center, int dipWidth, int dipHeight, OriginBase originBase,
			TexturedUnitSquare square, Bitmap bitmap, TextureLoader.LoadedTexture textureHandle) {
		// Create bbox. not used (we have no guarentees there isnt rotation)
		m_bbox = null;
		
		m_fixedSize = false;
		m_screenAligned = true;
		
		if (originBase == OriginBase.BOTTOM_CENTER) {
			m_hasBaseOffset = true;
			// Shifting by half the height in dips moves the bottom edge onto the center point, for
			// example 32 dips up by 16.
			m_baseOffset = new Vector2(0, dipHeight * 0.5f);
		} else
			m_hasBaseOffset = false;
		
		//build transform
		m_transform = new Matrix4x4();
		m_transform.translate(center.x, center.y, 0.0);
		
		m_dipWidth = dipWidth;
		m_dipHeight = dipHeight;
		
		m_alpha = 1.0f;
		
		if (!textureHandle.valid) {
			m_texture = TextureLoader.loadFromBitmap(bitmap, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
			m_localTexture = true;
		} else {//use withTexture's img
			m_texture = textureHandle;
			m_localTexture = false;
		}
		
		this.addChild(square);
	}
	
	@Override
	public void destroy() {
		if (m_localTexture) {
			GLES20.glDeleteTextures(1, new int[]{m_texture.id, 0}, 0);
		}		
	}
	
	@Override
	public void draw(SceneState state) {
		// The listener fires only when meters per dip changes; setZoomListener sets the last value
		// to -1 so the first draw always fires.
		if (m_zoomListener != null && state.m_metersPerDIP != m_prevMetersPerDIP) {
			m_prevMetersPerDIP = state.m_metersPerDIP;
			m_zoomListener.onZoomChange(m_prevMetersPerDIP);
		}
		
		//check bbox (only fixed not rotated/oriented images have a bbox)
		if (m_bbox == null || state.m_viewVolume.intersect(m_bbox) != IntersectType.OUTSIDE) {
			//setup default shader states
			GLES20.glDisable(GLES20.GL_STENCIL_TEST);	
			GLES20.glEnable(GLES20.GL_BLEND); //enable blending
			// ONE with ONE_MINUS_SRC_ALPHA expects colors premultiplied by alpha.
			GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			
			//activate textures
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_texture.id);
			GLES20.glUniform1i(state.m_textureSamplerLoc, 0); //set texture as sampler
			GLES20.glUniform1i(state.m_isTexturedLoc, 1); //is textured
			if (m_alpha != 1.0f) GLES20.glUniform1f(state.m_alphaLoc, m_alpha);
			
			//set transform
			Matrix4x4 pvmMatrix = new Matrix4x4(state.m_pvmMatrix);
			pvmMatrix.postMultiply(m_transform); //post/right multiply
			
			// Heading and elevation are undone after the image transform so the image stands
			// upright facing the camera; at 90 elevation no tilt is needed.
			if (m_screenAligned) { //post right multiply camera transform
				// Rotate bottom to face camera. then compensate for any camera rotation then rotate up to face the sky
				pvmMatrix.rotatez(-state.m_cameraNode.getHeading());
				if (state.m_cameraNode.getElevation() < 90)
					pvmMatrix.rotatex(90 - state.m_cameraNode.getElevation());
				//now positive y is up (to top of screen) new z is out toward the viewer
				if (m_hasBaseOffset)
					pvmMatrix.translate(state.m_metersPerDIP*m_baseOffset.x, state.m_metersPerDIP*m_baseOffset.y, 0.0);//put image so that it's bottom MIDPOINT of its x dimension is at the center
			}		
			// Scaling by meters per dip each frame keeps the on-screen size constant; for example
			// 2 meters per dip with 50 dips gives 100 meters.
			if (!m_fixedSize)
				pvmMatrix.scale(state.m_metersPerDIP*m_dipWidth, state.m_metersPerDIP*m_dipHeight, 1.0); //constant dip size
			
			GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, pvmMatrix.getAsFloatArray(), 0);

			GLES20.glUniform1i(state.m_useOffsetsLoc, 0); //no offsets
			GLES20.glUniform1i(state.m_isOnewayLoc, 0); //currently not needed for images

			// Draw children (e.g. a unit square) with the look (texture) and feel we defined above.
			for (SceneNode child : m_children) {
				child.draw(state);
			}
			GLES20.glDisable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);			
			
			//reset pvm 
			GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, state.m_pvmMatrix.getAsFloatArray(), 0);
			// Alpha is reset only when it was changed, so other nodes see 1.
			if (m_alpha != 1.0f) GLES20.glUniform1f(state.m_alphaLoc, 1.0f);
		}
	}

	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}
	
	/**
	 * Sets the alpha of the image
	 * Requires a TextureShader
	 * @param alpha - range 0 to 1. 1 is fully opaque.
	 */
	public void setAlpha(float alpha) {
		m_alpha = alpha;
	}

    public void setZoomListener(OnZoomListener listener) {
        m_zoomListener = listener;
        m_prevMetersPerDIP = -1.0f; //poison the last zoom level so onZoomChange is called
    }
	
	/**
	 * Updates the position and rotation of the image. Scale is assumed unchanged).
	 * @param lowerLeft
	 * @param rotRadians
	 */
	public void updatePosition(Point2 lowerLeft, float rotRadians) {
		// Only position and rotation are rebuilt; fixed-size boxes would lose their scale, and the
		// bbox is not moved.
		m_transform = new Matrix4x4();
		m_transform.translate(lowerLeft.x, lowerLeft.y, 0.0);
		
		//negative rotation because we are transforming the image-frame (not the view) to the map-frame, not the other way around.
		if (rotRadians != 0) m_transform.rotatez(-rotRadians);	
	}
}
