package com.solviren.android.vector.style;

import com.solviren.android.vector.scene.Color4;

/**
 * Text styling for a label. Each colour is held both as a hex string and as a Color4; the setters
 * change only one of the pair, so callers must keep the two in step.
 */
public class TextProperties {
    private float textSize;
    private float textWeight;
    private float haloSize;
    private Color4 textColor;
    private Color4 haloColor;
    private float offsetX;
    private float offsetY;
    private float charSpace;
    private float lineSpace;
    private float wrapWidth;
    private HorizontalAlignment halign;
    private VerticalAlignment valign;
    private TextTransform transform;
    private boolean fittedPlacement;
    private float fittedPlacementTolerance;
    private String hexTextColor;
    private String hexHaloColor;
    private TextStyle textStyle;

    /**
     * Defaults are 12 for size, 3 for weight, opaque black text, a fully transparent halo, centred
     * alignment, no transform and fitted placement off.
     */
    public TextProperties() {
        this.textSize = 12.0f;
        this.textWeight = 3.0f;
        this.haloSize = 0.0f;
        this.hexTextColor = "#000000ff";
        this.textColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        this.hexHaloColor = "#00000000";
        this.haloColor = new Color4(0.0f, 0.0f, 0.0f, 0.0f);
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.charSpace = 0.0f;
        this.lineSpace = 0.0f;
        this.wrapWidth = 0.0f;
        this.halign = HorizontalAlignment.CENTER;
        this.valign = VerticalAlignment.CENTER;
        this.setTransform(TextTransform.NONE);
        this.fittedPlacement = false;
        this.fittedPlacementTolerance = 0.0f;
    }

    /**
     * Every property is read from style under key followed by the property name, so a key of
     * "label." reads "label.textSize". A missing entry falls back to the same default as the
     * no-arg constructor, and a value that is not a number makes Float.parseFloat throw.
     */
    public TextProperties(StyleProperties style, String key) {
        if (style.containsKey(key + "textSize")) {
            this.textSize = Float.parseFloat(style.get(key + "textSize"));
        } else {
            this.textSize = 12.0f;
        }
        if (style.containsKey(key + "textWeight")) {
            this.textWeight = Float.parseFloat(style.get(key + "textWeight"));
        } else {
            this.textWeight = 3.0f;
        }
        if (style.containsKey(key + "haloSize")) {
            this.haloSize = Float.parseFloat(style.get(key + "haloSize"));
        } else {
            this.haloSize = 0.0f;
        }
        if (style.containsKey(key + "color")) {
            this.hexTextColor = style.get(key + "color");
            this.textColor = StyleUtilities.getColor4FromHex(this.hexTextColor);
        } else {
            this.hexTextColor = "#000000ff";
            this.textColor = new Color4(0.0f, 0.0f, 0.0f, 1.0f);
        }
        if (style.containsKey(key + "haloColor")) {
            this.hexHaloColor = style.get(key + "haloColor");
            this.haloColor = StyleUtilities.getColor4FromHex(this.hexHaloColor);
        } else {
            this.hexHaloColor = "#00000000";
            this.haloColor = new Color4(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (style.containsKey(key + "dx")) {
            this.offsetX = Float.parseFloat(style.get(key + "dx"));
        } else {
            this.offsetX = 0.0f;
        }
        if (style.containsKey(key + "dy")) {
            this.offsetY = Float.parseFloat(style.get(key + "dy"));
        } else {
            this.offsetY = 0.0f;
        }
        if (style.containsKey(key + "charSpace")) {
            this.charSpace = Float.parseFloat(style.get(key + "charSpace"));
        } else {
            this.charSpace = 0.0f;
        }
        if (style.containsKey(key + "lineSpace")) {
            this.lineSpace = Float.parseFloat(style.get(key + "lineSpace"));
        } else {
            this.lineSpace = 0.0f;
        }
        if (style.containsKey(key + "wrapWidth")) {
            this.wrapWidth = Float.parseFloat(style.get(key + "wrapWidth"));
        } else {
            this.wrapWidth = 0.0f;
        }
        if (style.containsKey(key + "halign")) {
            // fromString returns null for an unknown name, so an unknown value stores null here
            // rather than the default.
            this.halign = HorizontalAlignment.fromString(style.get(key + "halign"));
        } else {
            this.halign = HorizontalAlignment.CENTER;
        }
        if (style.containsKey(key + "valign")) {
            this.valign = VerticalAlignment.fromString(style.get(key + "valign"));
        } else {
            this.valign = VerticalAlignment.CENTER;
        }
        if (style.containsKey(key + "transform")) {
            setTransform(TextTransform.fromString(style.get(key + "transform")));
        } else {
            setTransform(TextTransform.NONE);
        }
        // The style name "fittingTolerance" maps to fittedPlacementTolerance. It is parsed before
        // fittedPlacement is derived from it.
        if (style.containsKey(key + "fittingTolerance")) {
            this.fittedPlacementTolerance = Float.parseFloat(style.get(key + "fittingTolerance"));
        } else {
            this.fittedPlacementTolerance = 0.0f;
        }
        // Fitted placement is on only when the tolerance is above zero. A tolerance of 0 or less
        // switches it off.
        this.fittedPlacement = fittedPlacementTolerance > 0.0f;
        // Unlike the other enum fields, textStyle is left unset by the no-arg constructor, so
        // getTextStyle returns null until it is set.
        if (style.containsKey(key + "textStyle")) {
            setTextStyle(TextStyle.fromString(style.get(key + "textStyle")));
        } else {
            setTextStyle(TextStyle.REGULAR);
        }
    }

    public float getCharacterSpacing() {
        return this.charSpace;
    }

    /**
     * Returns 0 whenever fitted placement is off, even though a nonzero tolerance may still be
     * stored.
     */
    public float getFittedPlacementTolerance() {
        if (this.fittedPlacement) {
            return this.fittedPlacementTolerance;
        }
        return 0.0f;
    }

    public Color4 getHaloColor() {
        return this.haloColor;
    }

    public float getHaloSize() {
        return this.haloSize;
    }

    public String getHexHaloColor() {
        return this.hexHaloColor;
    }

    public String getHexTextColor() {
        return this.hexTextColor;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return this.halign;
    }

    public float getLineSpacing() {
        return this.lineSpace;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public Color4 getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public float getTextWeight() {
        return this.textWeight;
    }

    public TextTransform getTransform() {
        return this.transform;
    }

    public VerticalAlignment getVerticalAlignment() {
        return this.valign;
    }

    public float getWrapWidth() {
        return this.wrapWidth;
    }

    public boolean hasFittedPlacement() {
        return this.fittedPlacement;
    }

    public void setCharacterSpacing(float charSpace) {
        this.charSpace = charSpace;
    }

    /**
     * This keeps fittedPlacement in step with the tolerance. A value of 0.5 turns placement on,
     * and 0 turns it off.
     */
    public void setFittedPlacementTolerance(float fittedPlacementTolerance) {
        this.fittedPlacementTolerance = fittedPlacementTolerance;
        this.fittedPlacement = this.fittedPlacementTolerance > 0.0f;
    }

    public void setHaloColor(Color4 haloColor) {
        this.haloColor = haloColor;
    }

    public void setHaloSize(float haloSize) {
        this.haloSize = haloSize;
    }

    public void setHexHaloColor(String hexHaloColor) {
        this.hexHaloColor = hexHaloColor;
    }

    public void setHexTextColor(String hexTextColor) {
        this.hexTextColor = hexTextColor;
    }

    public void setHorizontalAlignment(HorizontalAlignment halign) {
        this.halign = halign;
    }

    public void setLineSpacing(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setTextColor(Color4 textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
    }

    public void setTransform(TextTransform transform) {
        this.transform = transform;
    }

    public void setVerticalAlignment(VerticalAlignment valign) {
        this.valign = valign;
    }

    public void setWrapWidth(float wrapWidth) {
        this.wrapWidth = wrapWidth;
    }

    public enum HorizontalAlignment {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center");

        private String alignment;

        public final void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        HorizontalAlignment(String v) {
            setAlignment(v);
        }

        /**
         * Matching is exact and case-sensitive. Null or unknown input returns null.
         */
        public static HorizontalAlignment fromString(String v) {
            for (HorizontalAlignment value : HorizontalAlignment.values()) {
                if (value.alignment.equals(v)) {
                    return value;
                }
            }
            return null;
        }
    }

    public enum VerticalAlignment {
        TOP("top"),
        BOTTOM("bottom"),
        CENTER("center");

        private String alignment;

        public final void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        VerticalAlignment(String v) {
            setAlignment(v);
        }

        /**
         * Matching is exact and case-sensitive. Null or unknown input returns null.
         */
        public static VerticalAlignment fromString(String v) {
            for (VerticalAlignment value : VerticalAlignment.values()) {
                if (value.alignment.equals(v)) {
                    return value;
                }
            }
            return null;
        }
    }

    public enum TextTransform {
        NONE("none"),
        UPPERCASE("uppercase"),
        LOWERCASE("lowercase");

        private String transform;

        public final void setTransform(String transform) {
            this.transform = transform;
        }

        private TextTransform(String t) {
            setTransform(t);
        }

        /**
         * Matching is exact and case-sensitive, so "UPPERCASE" returns null. Unknown input also
         * returns null.
         */
        public static TextTransform fromString(String v) {
            for (TextTransform t : TextTransform.values()) {
                if (t.transform.equals(v)) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum TextStyle {
        REGULAR("regular"),
        ITALIC("italic");

        private String style;

        public final void setStyle(String style) {
            this.style = style;
        }

        private TextStyle(String v) {
            setStyle(v);
        }

        /**
         * Unlike the other enums, matching ignores case, so "Italic" gives ITALIC. Unknown input
         * returns null.
         */
        public static TextStyle fromString(String v) {
            for (TextStyle style : TextStyle.values()) {
                if (style.style.equalsIgnoreCase(v)) {
                    return style;
                }
            }
            return null;
        }
    }
}
