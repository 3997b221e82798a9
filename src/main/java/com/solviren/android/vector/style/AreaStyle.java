/*
 * Holds how an area is drawn: a fill colour, an optional named texture with a scale, and a zoom
 * range over which the area fades. Values come either from defaults or from string entries in a
 * StyleProperties map. The texture starts as a new LoadedTexture and is swapped through
 * setTexture, and isTextured reports when a name and a valid texture are both present.
 * getFadeAtZoom turns a camera zoom into a fade factor using the fade range.
 */
package com.solviren.android.vector.style;

import com.solviren.android.vector.scene.Color4;
import com.solviren.android.vector.scene.TextureLoader;

/**
 * Represents a style for area features.
 */
public class AreaStyle extends RenderStyle {
    private Color4 mColor;
    private TextureLoader.LoadedTexture mTexture;
    private String mTextureName;
    private float mTextureScale;
    /**
     * Equal fadeStart and fadeEnd, as with both defaults of 0, mean the style does not fade.
     */
    private float fadeEnd;
    private float fadeStart;

    public AreaStyle() {
        super();
        mTextureName = null;
        mTexture = new TextureLoader.LoadedTexture();
        setTextureScale(1.f);
        mColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        fadeStart = 0.0f;
        fadeEnd = 0.0f;
    }

    /**
     * Each missing key falls back to the no-argument defaults: no texture name, scale 1, opaque
     * black and no fade. A numeric key whose value is not a valid float makes Float.parseFloat
     * throw NumberFormatException.
     */
    public AreaStyle(StyleProperties properties) {
        super(properties);
        if(properties.containsKey("texture")) {
            mTextureName = properties.get("texture");
        }else{
            mTextureName = null;
        }
        // The texture name alone does not make the style textured; isTextured also needs the
        // texture's mValid flag, which depends on the texture object held.
        mTexture = new TextureLoader.LoadedTexture();

        if(properties.containsKey("textureScale")){
            setTextureScale(Float.parseFloat(properties.get("textureScale")));
        }else{
            setTextureScale(1.f);
        }
        if(properties.containsKey("color")) {
            mColor = StyleUtilities.getColor4FromHex(properties.get("color").toString());
        }else{
            mColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        }

        // fade start and end
        if (properties.containsKey("fadeStart")) {
            fadeStart = Float.parseFloat(properties.get("fadeStart"));
        }else{
            fadeStart = 0.0f;
        }
        if (properties.containsKey("fadeEnd")) {
            fadeEnd = Float.parseFloat(properties.get("fadeEnd"));
        }else{
            fadeEnd = 0.0f;
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if(this == o){
            result = true;
        }else if(!super.equals(o)){
            result = false;
        }else if(getClass() != o.getClass()){
            result = false;
        }else{
            final AreaStyle other = (AreaStyle) o;
            if(mColor == null ? other.mColor != null : !mColor.equals(other.mColor)){
                result = false;
            }else if(Float.floatToIntBits(fadeEnd) != Float.floatToIntBits(other.fadeEnd)){
                result = false;
            }else if(Float.floatToIntBits(fadeStart) != Float.floatToIntBits(other.fadeStart)){
                result = false;
            }else if(mTexture != other.mTexture){
                result = false;
            }else if(mTextureName == null ? other.mTextureName != null : !mTextureName.equals(other.mTextureName)){
                result = false;
            }else if(Float.floatToIntBits(mTextureScale) != Float.floatToIntBits(other.mTextureScale)){
                result = false;
            }else{
                result = true;
            }
        }
        return result;
    }

    public Color4 getColor() {
        return mColor;
    }

    /**
     * Get the interpolation value for the fade.
     *
     * @param zoomLevel
     *        - the map camera zoom level
     * @return (zoomLevel - fadeEnd) / (fadeStart - fadeEnd)
     *         - or 1.0f if no fade
     */
    public float getFadeAtZoom(float zoomLevel) {
        if (!shouldFade()) {
            return 1.f;
        }
        // Example: fadeStart 10, fadeEnd 14 and zoom 12 give (12 - 14) / (10 - 14) = 0.5. Zoom 10
        // gives 1 and zoom 14 gives 0. The result is not clamped, so zoom 16 gives -0.5.
        return (zoomLevel - this.fadeEnd) / (this.fadeStart - this.fadeEnd);
    }

    public TextureLoader.LoadedTexture getTexture() {
        return mTexture;
    }

    public String getTextureName() {
        return mTextureName;
    }

    public float getTextureScale() {
        return mTextureScale;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode() * 31;
        i = (i + ((mColor == null) ? 0 : mColor.hashCode())) * 31;
        i = (i + Float.floatToIntBits(fadeEnd)) * 31;
        i = (i + Float.floatToIntBits(fadeStart)) * 31;
        i = (i + mTexture.hashCode()) * 31;
        i = (i + ((mTextureName != null) ? mTextureName.hashCode() : 0)) * 31;
        i = (i + Float.floatToIntBits(mTextureScale));
        return i;
    }

    public boolean isTextured() {
        return (mTextureName != null) && (mTexture != null) && mTexture.mValid;
    }

    public void setColor(Color4 color) {
        this.mColor = color;
    }

    public void setTexture(TextureLoader.LoadedTexture mTexture) {
        this.mTexture = mTexture;
    }

    public void setTextureScale(float mTextureScale) {
        this.mTextureScale = mTextureScale;
    }

    /**
     * @return true if this is a fading style, false otherwise.
     */
    public boolean shouldFade() {
        return fadeStart != fadeEnd;
    }
}
