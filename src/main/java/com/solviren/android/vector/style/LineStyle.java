/*
 * Holds the drawing settings for one line style: colours, widths, texture data and the zoom ranges
 * over which a line fades out or changes width. The settings are filled either with fixed defaults
 * or by reading string values out of a StyleProperties map, and setters can change any of them
 * afterwards. getFadeAtZoom and getWidthAtZoom turn a zoom level into an opacity or a width by
 * interpolating across the configured ranges. shouldFade and shouldScale report whether those
 * ranges do anything at all.
 */
package com.solviren.android.vector.style;

import com.solviren.android.vector.scene.Color4;
import com.solviren.android.vector.scene.TextureLoader.LoadedTexture;

public class LineStyle extends RenderStyle{
	private Color4 mChevronColor;
	private Color4 mColor;
	private Color4 mDesatColor;
	private float mEndWidth;
	private float mFadeStart;
	private float mFadeEnd;
	private float mScaleStart;
	private float mScaleEnd;
	private LoadedTexture mTexture;
	private String mTextureName;
	private float mTextureScale;
	
	private float mTintFactor;
	/**
	 * Public and never assigned by the properties constructor, so it stays false unless a caller
	 * sets it directly.
	 */
	public boolean asTriangles;
	private float mWidth;
	private boolean mUseOnewayOverlay;
	private boolean mUseConstantSizeTexture;
	
	
	/**
	 * Defaults match the properties constructor except mTintFactor, which is 0.0 here and 0.1
	 * there.
	 */
	public LineStyle() {
		mTextureName = null;
		mTexture = new LoadedTexture();
		mTextureScale = 1.0f;
    	mColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
    	mDesatColor = null;
    	mWidth = 0.0f;
    	mUseOnewayOverlay = false;
    	mTintFactor = 0.0f;
    	mFadeStart = 0.0f;
    	mFadeEnd = 0.0f;
    	mScaleStart = 0.0f;
    	mScaleEnd = 0.0f;
    	mEndWidth = 0.0f;
    	mChevronColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
    	asTriangles = false;
    	mUseConstantSizeTexture = false;
	}
	
	/**
	 * Each numeric key goes through Float.parseFloat, so a malformed value throws
	 * NumberFormatException and the style is not built. An absent key takes the fallback shown in
	 * its else branch. mUseConstantSizeTexture and asTriangles are never read from props and keep
	 * their Java default of false.
	 */
	public LineStyle(StyleProperties props) {
		super(props);
		
		if (props.containsKey("texture"))
		{
			mTextureName = props.get("texture");
		}
		// Created whatever the texture key holds, so getTexture never returns null unless
		// setTexture is later given null.
		mTexture = new LoadedTexture();
		
		if (props.containsKey("textureScale"))
		{
			mTextureScale = Float.parseFloat(props.get("textureScale"));
		}
		else
		{
			mTextureScale = 1.0f;
		}
		
		if (props.containsKey("color"))
		{
			mColor = StyleUtilities.getColor4FromHex(props.get("color"));
		}
		else
		{
			mColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
		}
		
		if (props.containsKey("desatColor"))
		{
			mDesatColor = StyleUtilities.getColor4FromHex(props.get("desatColor"));
		}
		else
		{
			mDesatColor = null;
		}
		
		if (props.containsKey("width")) 
		{
			mWidth = Float.parseFloat(props.get("width"));
		}
		else
		{
			mWidth = 0.0f;
		}
		
		// Only the text "on", in any letter case, turns the overlay on; "yes", "true" or an absent
		// key all leave it off.
		mUseOnewayOverlay = (props.containsKey("onewayOverlay") && props.get("onewayOverlay").equalsIgnoreCase("on"));
		
		if (props.containsKey("tintFactor")) 
		{
			mTintFactor = Float.parseFloat(props.get("tintFactor"));
		}
		else
		{
			mTintFactor = 0.1f;
		}
		
		if (props.containsKey("chevronColor")) 
		{
			mChevronColor = StyleUtilities.getColor4FromHex(props.get("chevronColor"));
		}
		else
		{
			mChevronColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
		}
		
		if (props.containsKey("fadeStart"))
		{
			mFadeStart = Float.parseFloat(props.get("fadeStart"));
		}
		else
		{
			mFadeStart = 0.0f;
		}
		
		if (props.containsKey("fadeEnd"))
		{
			mFadeEnd = Float.parseFloat(props.get("fadeEnd"));
		}
		else
		{
			mFadeEnd = 0.0f;
		}
		
		if (props.containsKey("scaleStart"))
		{
			mScaleStart = Float.parseFloat(props.get("scaleStart"));
		}
		else
		{
			mScaleStart = 0.0f;
		}
		
		if (props.containsKey("scaleEnd"))
		{
			mScaleEnd = Float.parseFloat(props.get("scaleEnd"));
		}
		else
		{
			mScaleEnd = 0.0f;
		}
		
		if (props.containsKey("endWidth"))
		{
			mEndWidth = Float.parseFloat(props.get("endWidth"));
		}
		else
		{
			mEndWidth = 0.0f;
		}
	}
	
	public Color4 getChevronColor() {
		return mChevronColor;
	}

	public Color4 getColor() {
		return mColor;
	}
	
	/**
	 * With no desatColor key the normal colour is used, so callers always get a colour back.
	 */
	public Color4 getDesatColor() {
		return (mDesatColor != null) ? mDesatColor : mColor;
	}
	
	/**
	 * Returns 1 at or beyond mFadeStart and 0 beyond mFadeEnd, and interpolates linearly between
	 * them. Either order of the bounds works. Example: start 10, end 12, zoom 11 gives
	 * (11-12)/(10-12) = 0.5. Zoom 9 gives 1, and zoom 13 gives 0.
	 */
	public float getFadeAtZoom(float zoom) {
		if (zoom > mFadeStart && mFadeStart > mFadeEnd || 
				zoom < mFadeStart && mFadeStart < mFadeEnd || 
				Float.floatToIntBits(mFadeStart) == Float.floatToIntBits(mFadeEnd)) return 1.0f;
				
		if (mFadeStart > mFadeEnd && mFadeEnd > zoom || 
				mFadeStart < mFadeEnd && mFadeEnd < zoom) return 0.0f;
		
		return (zoom - mFadeEnd) / (mFadeStart - mFadeEnd);
	}

	public float getFadeEnd() {
		return mFadeEnd;
	}
	
	public float getFadeStart() {
		return mFadeStart;
	}
	
	/**
	 * When the two widths are equal mEndWidth is returned, which is the same value.
	 */
	public float getLargestWidth() {
		if (mWidth > mEndWidth) {
			return mWidth;
		} else {
			return mEndWidth;
		}
	}

	public float getScaleEnd() {
		return mScaleEnd;
	}

	public float getScaleStart() {
		return mScaleStart;
	}

	public LoadedTexture getTexture() {
		return mTexture;
	}
	
	public String getTextureName() {
		return mTextureName;
	}
	
	public float getTextureScale() {
		return mTextureScale;
	}
	
	public float getTintFactor() {
		return mTintFactor;
	}

	public boolean getUseConstantSizeTexture() {
		return mUseConstantSizeTexture;
	}
	
	public boolean getUseOnewayOverlay() {
		return mUseOnewayOverlay;
	}
	
	public float getWidth() {
		return mWidth;
	}
	
	/**
	 * Works like getFadeAtZoom, but interpolates from mWidth at mScaleStart to mEndWidth at
	 * mScaleEnd. An mEndWidth of exactly 0.0f disables scaling and returns mWidth. Example: width
	 * 4, endWidth 2, start 10, end 14, zoom 12 gives (12-14)*(4-2)/(10-14)+2 = 3.
	 */
	public float getWidthAtZoom(float zoom) {
		if (zoom > mScaleStart && mScaleStart > mScaleEnd ||
				zoom < mScaleStart && mScaleStart < mScaleEnd ||
				Float.floatToIntBits(mScaleStart) == Float.floatToIntBits(mScaleEnd) ||
				Float.floatToIntBits(mEndWidth) == Float.floatToIntBits(0.0f)) return mWidth;
		
		if (mScaleStart > mScaleEnd && mScaleEnd > zoom ||
				mScaleStart < mScaleEnd && mScaleEnd < zoom) return mEndWidth;
		
		return ((zoom - mScaleEnd) * (mWidth - mEndWidth) / (mScaleStart - mScaleEnd)) + mEndWidth;
	}

	public boolean hasTextureName() {
		return mTextureName != null;
	}
	
	public boolean isTextured() {
		// Needs a name, a texture object and that object's mValid flag. A style that has only a
		// texture name reports false here while hasTextureName is true.
		return (mTextureName != null && mTexture != null && mTexture.mValid);
	}
	
	public void setChevronColor(Color4 color) {
		mChevronColor = color;
	}
	
	public void setColor(Color4 color) {
		mColor = color;
	}
	
	public void setDesatColor(Color4 color) {
		mDesatColor = color;
	}

	public void setFadeEnd(float end) {
		mFadeEnd = end;
	}

	public void setFadeStart(float start) {
		mFadeStart = start;
	}
	
	public void setScaleEnd(float end) {
		mScaleEnd = end;
	}
	
	public void setScaleStart(float start) {
		mScaleStart = start;
	}
	
	public void setTexture(LoadedTexture texture) {
		mTexture = texture;
	}
	
	public void setTextureName(String name) {
		mTextureName = name;
	}
	
	public void setTextureScale(float scale) {
		mTextureScale = scale;
	}
	
	public void setTintFactor(float tintFactor) {
		mTintFactor = tintFactor;
	}
	
	public void setUseConstantSizeTexture(boolean useConstantSizeTexture) {
		mUseConstantSizeTexture = useConstantSizeTexture;
	}

	public void setUseOnewayOverlay(boolean value) {
		mUseOnewayOverlay = value;
	}
	
	public void setWidth(float width) {
		mWidth = width;
	}
	
	/**
	 * Bit-pattern comparison, so 0.0f and -0.0f count as different and fading is reported. Two
	 * NaNs count as equal. This matches the early return in getFadeAtZoom.
	 */
	public boolean shouldFade() {
		return (Float.floatToIntBits(mFadeStart) != Float.floatToIntBits(mFadeEnd));
	}
	
	/**
	 * Mirrors the mWidth early return in getWidthAtZoom: scaling needs distinct bounds and an end
	 * width that is not bitwise 0.0f.
	 */
	public boolean shouldScale() {
		return (Float.floatToIntBits(mScaleStart) != Float.floatToIntBits(mScaleEnd)) &&
				Float.floatToIntBits(mEndWidth) != Float.floatToIntBits(0.0f);
	}
}
