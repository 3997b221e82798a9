/*
 * Holds the drawing settings for one line: texture, colours, width, overlay flags and two zoom
 * ranges, one that fades opacity and one that changes width. The values come from the defaults in
 * the no-argument constructor or from a string-keyed StyleProperties map, which RenderStyle also
 * reads first. getFadeAtZoom and getWidthAtZoom interpolate across those ranges. shouldFade and
 * shouldScale use the same tests that make those methods return a constant.
 */
package com.solviren.android.style;

import com.solviren.android.scene.Color4;
import com.solviren.android.scene.TextureLoader.LoadedTexture;

public class LineStyle extends RenderStyle {

    /**
     * Tint factor starts at 0 here, while the map-based constructor falls back to 0.1 when the key
     * is absent; with start equal to end in both ranges, nothing fades or scales.
     */
    public LineStyle() {
        textureName = null;
        texture = new LoadedTexture();
        textureScale = 1.0f;
        color = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        desatColor = null;
        width = 0.0f;
        useOnewayOverlay = false;
        tintFactor = 0.0f;
        fadeStart = 0.0f;
        fadeEnd = 0.0f;
        scaleStart = 0.0f;
        scaleEnd = 0.0f;
        endWidth = 0.0f;
        chevronColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        asTriangles = false;
    }

    /**
     * Each absent key gets a default, and a numeric value Float.parseFloat cannot read throws
     * NumberFormatException. Only the texture's name comes from the map; the texture itself is a
     * fresh LoadedTexture that setTexture can replace.
     */
    public LineStyle(StyleProperties props) {
        super(props);

        // Without this key textureName stays null, so isTextured returns false.
        if (props.containsKey("texture")) {
            textureName = props.get("texture");
        }

        texture = new LoadedTexture();
        if (props.containsKey("textureScale")) {
            textureScale = Float.parseFloat(props.get("textureScale"));
        } else {
            textureScale = 1.0f;
        }

        if (props.containsKey("color")) {
            color = StyleUtilities.getColor4FromHex(props.get("color"));
        } else {
            color = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        }

        // Null is kept rather than a copy of color, so getDesatColor falls back to whatever color
        // holds when it is called, including after setColor.
        if (props.containsKey("desatColor")) {
            desatColor = StyleUtilities.getColor4FromHex(props.get("desatColor"));
        } else {
            desatColor = null;
        }

        if (props.containsKey("width")) {
            width = Float.parseFloat(props.get("width"));
        } else {
            width = 0.0f;
        }

        // Only the value "on", in any letter case, turns the overlay on; values like "true" or
        // "yes" leave it off.
        if (props.containsKey("onewayOverlay") && props.get("onewayOverlay").equalsIgnoreCase("on")) {
            useOnewayOverlay = true;
        } else {
            useOnewayOverlay = false;
        }
        if (props.containsKey("tintFactor")) {
            tintFactor = Float.parseFloat(props.get("tintFactor"));
        } else {
            tintFactor = 0.1f;
        }

        if (props.containsKey("chevronColor")) {
            chevronColor = StyleUtilities.getColor4FromHex(props.get("chevronColor"));
        } else {
            chevronColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        }

        // Fade and scale bounds default to 0, so when none are given start equals end and both
        // interpolations stay off.
        if (props.containsKey("fadeStart")) {
            fadeStart = Float.parseFloat(props.get("fadeStart"));
        } else {
            fadeStart = 0.0f;
        }

        if (props.containsKey("fadeEnd")) {
            fadeEnd = Float.parseFloat(props.get("fadeEnd"));
        } else {
            fadeEnd = 0.0f;
        }

        if (props.containsKey("scaleStart")) {
            scaleStart = Float.parseFloat(props.get("scaleStart"));
        } else {
            scaleStart = 0.0f;
        }

        if (props.containsKey("scaleEnd")) {
            scaleEnd = Float.parseFloat(props.get("scaleEnd"));
        } else {
            scaleEnd = 0.0f;
        }

        // An endWidth of exactly 0 also turns width scaling off, even when scaleStart and scaleEnd
        // differ.
        if (props.containsKey("endWidth")) {
            endWidth = Float.parseFloat(props.get("endWidth"));
        } else {
            endWidth = 0.0f;
        }
    }

    public Color4 getChevronColor() {
        return chevronColor;
    }

    public Color4 getColor() {
        return color;
    }

    public Color4 getDesatColor() {
        if (desatColor != null) {
            return desatColor;
        }
        return color;
    }

    // 1 on the fadeStart side, 0 past fadeEnd, linear in between
    public float getFadeAtZoom(float zoom) {
        // The range may run either way. With fadeStart 10 and fadeEnd 14, zoom 8 gives 1, zoom 16
        // gives 0 and zoom 12 gives (12-14)/(10-14) = 0.5; zoom 10 and zoom 14 reach the formula
        // and give 1 and 0. Equal bounds return 1 before the division could divide by zero.
        if ((zoom > fadeStart && fadeStart > fadeEnd)
                || (zoom < fadeStart && fadeStart < fadeEnd)
                || (Float.floatToIntBits(fadeStart) == Float.floatToIntBits(fadeEnd))) {
            return 1.0f;
        } else if ((fadeStart > fadeEnd && fadeEnd > zoom)
                || (fadeStart < fadeEnd && fadeEnd < zoom)) {
            return 0.0f;
        } else {
            return (zoom - fadeEnd) / (fadeStart - fadeEnd);
        }
    }

    public float getFadeEnd() {
        return fadeEnd;
    }

    public float getFadeStart() {
        return fadeStart;
    }

    /**
     * Interpolation stays between width and endWidth, so this is the widest the line gets at any
     * zoom.
     */
    public float getLargestWidth() {
        return width > endWidth ? width : endWidth;
    }

    public float getScaleEnd() {
        return scaleEnd;
    }

    public float getScaleStart() {
        return scaleStart;
    }

    public LoadedTexture getTexture() {
        return texture;
    }

    public String getTextureName() {
        return textureName;
    }

    public float getTextureScale() {
        return textureScale;
    }

    public float getTintFactor() {
        return tintFactor;
    }

    public boolean getUseOnewayOverlay() {
        return useOnewayOverlay;
    }

    public float getWidth() {
        return width;
    }

    // width on the scaleStart side, endWidth past scaleEnd, linear in between
    public float getWidthAtZoom(float zoom) {
        // With width 4, endWidth 8, scaleStart 10 and scaleEnd 14, zoom 12 gives
        // (12-14)*(4-8)/(10-14)+8 = 6, zoom 9 gives 4 and zoom 15 gives 8.
        if ((zoom > scaleStart && scaleStart > scaleEnd)
                || (zoom < scaleStart && scaleStart < scaleEnd)
                || (Float.floatToIntBits(scaleStart) == Float.floatToIntBits(scaleEnd))
                || (Float.floatToIntBits(endWidth) == Float.floatToIntBits(0.0f))) {
            return width;
        } else if ((scaleStart > scaleEnd && scaleEnd > zoom)
                || (scaleStart < scaleEnd && scaleEnd < zoom)) {
            return endWidth;
        } else {
            return (zoom - scaleEnd) * (width - endWidth) / (scaleStart - scaleEnd) + endWidth;
        }
    }

    /**
     * Depends on the name only, not on whether the texture holds loaded data.
     */
    public boolean isTextured() {
        return (textureName != null);
    }

    public void setChevronColor(Color4 color4) {
        chevronColor = color4;
    }

    public void setColor(Color4 color) {
        this.color = color;
    }

    public void setDesatColor(Color4 desatColor) {
        this.desatColor = desatColor;
    }

    public void setFadeEnd(float fadeEnd) {
        this.fadeEnd = fadeEnd;
    }

    public void setFadeStart(float fadeStart) {
        this.fadeStart = fadeStart;
    }

    public void setScaleEnd(float scaleEnd) {
        this.scaleEnd = scaleEnd;
    }

    public void setScaleStart(float scaleStart) {
        this.scaleStart = scaleStart;
    }

    public void setTexture(LoadedTexture texture) {
        this.texture = texture;
    }

    public void setTextureScale(float textureScale) {
        this.textureScale = textureScale;
    }

    public void setTintFactor(float tintFactor) {
        this.tintFactor = tintFactor;
    }

    public void setUseOnewayOverlay(boolean setUseOnewayOverlay) {
        useOnewayOverlay = setUseOnewayOverlay;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * The same bit-pattern test that makes getFadeAtZoom return 1 at every zoom.
     */
    public boolean shouldFade() {
        return Float.floatToIntBits(fadeStart) != Float.floatToIntBits(fadeEnd);
    }

    /**
     * The negation of the two conditions that make getWidthAtZoom return width at every zoom.
     */
    public boolean shouldScale() {
        return Float.floatToIntBits(scaleStart) != Float.floatToIntBits(scaleEnd)
                && Float.floatToIntBits(endWidth) != Float.floatToIntBits(0.0f);
    }

    /**
     * Public and never set by the map-based constructor, so it stays false unless code assigns it
     * directly.
     */
    public boolean asTriangles;

    private String textureName;
    private LoadedTexture texture;
    private float textureScale;

    private Color4 color;
    private float width;
    private float tintFactor;
    private boolean useOnewayOverlay;

    private Color4 desatColor;
    private Color4 chevronColor;

    private float fadeStart;
    private float fadeEnd;
    private float scaleStart;
    private float scaleEnd;
    private float endWidth;
}
