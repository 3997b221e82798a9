/*
 * Holds how an area is drawn: an optional texture name and scale, a fill color, and a zoom range
 * over which the area fades. The StyleProperties constructor reads each setting by key and falls
 * back to the same defaults as the no-argument constructor. The texture object starts empty and is
 * replaced through setTexture, while isTextured looks only at whether a name was given.
 * getFadeAtZoom and shouldFade turn fadeStart and fadeEnd into an opacity factor.
 */
package com.solviren.android.style;

import com.solviren.android.scene.Color4;
import com.solviren.android.scene.TextureLoader;

public class AreaStyle extends RenderStyle {
    /**
     * Non-null after either constructor, which hashCode relies on when it calls texture.hashCode()
     * directly.
     */
    private TextureLoader.LoadedTexture texture;
    private String textureName;
    private float textureScale;
    private Color4 color;
    private float fadeStart;
    private float fadeEnd;

    public AreaStyle() {
        super();
        texture = new TextureLoader.LoadedTexture();
        textureName = null;
        setTextureScale(1f);
        color = new Color4(0f, 0f, 0f, 1f);
        fadeStart = 0f;
        fadeEnd = 0f;
    }

    /**
     * Numeric keys go through Float.parseFloat, so a malformed value throws NumberFormatException
     * out of the constructor.
     */
    public AreaStyle(StyleProperties styleProperties) {
        super(styleProperties);

        texture = new TextureLoader.LoadedTexture();

        if (styleProperties.containsKey("texture"))
            textureName = styleProperties.get("texture");
        else
            textureName = null;

        if (styleProperties.containsKey("textureScale"))
            setTextureScale(Float.parseFloat(styleProperties.get("textureScale")));
        else
            setTextureScale(1f);

        // The color string is converted by StyleUtilities.getColor4FromHex; without the key the
        // color is Color4(0, 0, 0, 1), as in the no-argument constructor.
        if (styleProperties.containsKey("color"))
            color = StyleUtilities.getColor4FromHex(styleProperties.get("color").toString());
        else
            color = new Color4(0f, 0f, 0f, 1f);

        if (styleProperties.containsKey("fadeStart"))
            fadeStart = Float.parseFloat(styleProperties.get("fadeStart"));
        else
            fadeStart = 0f;

        if (styleProperties.containsKey("fadeEnd"))
            fadeEnd = Float.parseFloat(styleProperties.get("fadeEnd"));
        else
            fadeEnd = 0f;
    }

    /**
     * floatToIntBits compares the floats bitwise, so 0.0 and -0.0 differ and NaN equals NaN. The
     * texture is compared by reference, not with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        AreaStyle other = (AreaStyle) obj;
        if (color == null) {
            if (other.color != null)
                return false;
        } else if (!color.equals(other.color))
            return false;
        if (Float.floatToIntBits(fadeEnd) != Float.floatToIntBits(other.fadeEnd))
            return false;
        if (Float.floatToIntBits(fadeStart) != Float.floatToIntBits(other.fadeStart))
            return false;
        if (texture != other.texture)
            return false;
        if (textureName == null) {
            if (other.textureName != null)
                return false;
        } else if (!textureName.equals(other.textureName))
            return false;
        if (Float.floatToIntBits(textureScale) != Float.floatToIntBits(other.textureScale))
            return false;
        return true;
    }

    public Color4 getColor() {
        return color;
    }

    /**
     * Linear in z and not clamped. With fadeStart 10 and fadeEnd 14, z 10 gives 1, z 12 gives
     * (12-14)/(10-14) = 0.5, z 14 gives 0 and z 16 gives -0.5. Equal bounds return 1 before the
     * division is reached.
     */
    public float getFadeAtZoom(float z) {
        if (!shouldFade())
            return 1f;
        return (z - fadeEnd) / (fadeStart - fadeEnd);
    }

    public TextureLoader.LoadedTexture getTexture() {
        return texture;
    }

    public String getTextureName() {
        return textureName;
    }

    public float getTextureScale() {
        return textureScale;
    }

    /**
     * Mixes in the same fields that equals compares, starting from the RenderStyle hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((color == null) ? 0 : color.hashCode());
        result = prime * result + Float.floatToIntBits(fadeEnd);
        result = prime * result + Float.floatToIntBits(fadeStart);
        result = prime * result + texture.hashCode();
        result = prime * result + ((textureName == null) ? 0 : textureName.hashCode());
        result = prime * result + Float.floatToIntBits(textureScale);
        return result;
    }

    /**
     * True once a texture name is configured, whether or not a texture has been loaded.
     */
    public boolean isTextured() {
        return textureName != null;
    }

    public void setColor(Color4 color) {
        this.color = color;
    }

    public void setTexture(TextureLoader.LoadedTexture texture) {
        this.texture = texture;
    }

    public void setTextureScale(float textureScale) {
        this.textureScale = textureScale;
    }

    public boolean shouldFade() {
        return fadeStart != fadeEnd;
    }

}
