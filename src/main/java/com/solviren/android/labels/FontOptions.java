package com.solviren.android.labels;

import com.solviren.android.scene.Color4;

/**
 * This class encapsulates various options and style variables that will affect the font, such as color and thickness.
 * We need to bundle all these optional parameters into a single class so that we can easily create them, or set
 * defaults, one time without having many methods or code throughout the entire labeling system that is muddled with
 * passing parameters in a specific order. The values never change once a FontOptions object has been built. If you
 * need to modify a value, you need to make a new FontOptions with the modified values.
 */
public final class FontOptions {


    /**
     * Multiplier for folding each field into the hash; the fields are combined in a fixed order,
     * so swapping two equal-typed fields changes the result.
     */
    private static final int HASH = 31;

    // The halo color for this font.
    private final Color4 m_haloColor;

    // The text color for this font.
    private final Color4 m_textColor;

    // The cached hash code. I don't need to generate this live every time.
    private final int m_hashCode;

    // The size of the halo in pixels. If no halo, then it is zero pixels.
    private final float m_haloSize;

    // The size of the text in pixels.
    private final float m_textSize;

    // The weight, a thickness multiplier, applied to the text in order to make it thinner or bolder depending on the
    // rendering target.
    private final float m_textWeight;

    // Set to true if we should slant our text or not.
    private final boolean m_slanted;

    /**
     * Build a set of options for font
     *
     * @param textSize The size of the text to be rendered.
     * @param textWeight The weight or thickness of the rendered text.
     * @param haloSize The size of the halo that is around each letter.
     * @param textColor The color of the printed text.
     * @param haloColor The color of the halo around each letter.
     * @param slanted If true, then we must slant the text.
     */
    public FontOptions(final float textSize, final float textWeight, final float haloSize, final Color4 textColor,
            final Color4 haloColor, final boolean slanted) {
        this.m_textSize = textSize;
        this.m_textWeight = textWeight;
        this.m_haloSize = haloSize;
        // Colors are copied so later changes to the caller's Color4 cannot alter this object after
        // its hash is cached.
        this.m_textColor = new Color4(textColor);
        this.m_haloColor = new Color4(haloColor);
        this.m_slanted = slanted;

        // Creates our hash code once; it is returned by hashCode() for placing things into our hash maps.
        this.m_hashCode = this.genHashCode();
    }

    /**
     * Generate a hashCode code by hashing each member. We do this one time per object creation so that we don't have
     * to create it dynamically when we need it.
     */
    private int genHashCode() {
        // Convert the color to a hash code
        int hash = Float.floatToIntBits(this.m_textColor.r);
        // Each step is hash * 31 + bits, wrapping on int overflow; e.g. starting from 1 and adding
        // 2 gives 1 * 31 + 2 = 33.
        hash = hash * HASH + Float.floatToIntBits(this.m_textColor.g);
        hash = hash * HASH + Float.floatToIntBits(this.m_textColor.b);
        hash = hash * HASH + Float.floatToIntBits(this.m_textColor.a);

        // Convert the halo color to a hash code
        hash = hash * HASH + Float.floatToIntBits(this.m_haloColor.r);
        hash = hash * HASH + Float.floatToIntBits(this.m_haloColor.g);
        hash = hash * HASH + Float.floatToIntBits(this.m_haloColor.b);
        hash = hash * HASH + Float.floatToIntBits(this.m_haloColor.a);

        // Convert all floats to integers and build up a hash.
        hash = hash * HASH + Float.floatToIntBits(this.m_textSize);
        hash = hash * HASH + Float.floatToIntBits(this.m_textWeight);
        hash = hash * HASH + Float.floatToIntBits(this.m_haloSize);

        // Get the boolean slanted value into the hash code.
        hash = hash * HASH + (this.m_slanted ? 1 : 0);

        return hash;
    }

    @Override
    public final boolean equals(final Object o) {
        // Null is never equal; the null check is needed before dereferencing o's fields.
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        if (o instanceof FontOptions) {
            final FontOptions f = (FontOptions) o;

            // Floats are compared with !=, so a NaN field makes an object unequal even to a copy
            // with the same values.
            if (this.m_textSize != f.m_textSize) {
                return false;
            }

            if (this.m_textWeight != f.m_textWeight) {
                return false;
            }

            if (this.m_haloSize != f.m_haloSize) {
                return false;
            }

            // Test the red, green, blue and alpha components of our text color.
            if (this.m_textColor.r != f.m_textColor.r)
                return false;
            if (this.m_textColor.g != f.m_textColor.g)
                return false;
            if (this.m_textColor.b != f.m_textColor.b)
                return false;
            if (this.m_textColor.a != f.m_textColor.a)
                return false;

            // Test the red, green, blue and alpha commponents of our halo color.
            if (this.m_haloColor.r != f.m_haloColor.r)
                return false;
            if (this.m_haloColor.g != f.m_haloColor.g)
                return false;
            if (this.m_haloColor.b != f.m_haloColor.b)
                return false;
            if (this.m_haloColor.a != f.m_haloColor.a)
                return false;

            // Test the slanted values.
            if (this.m_slanted != f.m_slanted)
                return false;

            // Every field that feeds genHashCode is checked here; a new field needs adding in both
            // places.
            return true;
        }

        return false;
    }

    public final Color4 getHaloColor() {
        // The stored Color4 is returned directly, so a caller that modifies it changes this object
        // after its hash was computed.
        return this.m_haloColor;
    }

    public final float getHaloSize() {
        return this.m_haloSize;
    }

    public final boolean getSlanted() {
        return this.m_slanted;
    }

    public final Color4 getTextColor() {
        return this.m_textColor;
    }

    public final float getTextSize() {
        return this.m_textSize;
    }

    public final float getTextWeight() {
        return this.m_textWeight;
    }

    @Override
    public final int hashCode() {
        return this.m_hashCode;
    }
}
