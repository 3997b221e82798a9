/*
 * Holds an immutable set of label font settings (text size, weight, halo size, text and halo
 * colours, slant) that can serve as a hash key. The hash is computed once in the constructor from
 * every field, and equals compares those same fields, so options built from equal values match.
 */
package com.solviren.android.vector.labels;

import com.solviren.android.vector.scene.Color4;

/**
 * A class for managing the font option sets used for Label sets.
 */
public final class FontOptions {

    private static final int HASH = 31;

    private final Color4 mHaloColor;

    private final float mHaloSize;

    private final int mHashCode;

    private final boolean mSlanted;

    private final Color4 mTextColor;

    private final float mTextSize;

    private final float mTextWeight;

    public FontOptions(final float textSize,
                       final float textWeight,
                       final float haloSize,
                       final Color4 textColor,
                       final Color4 haloColor,
                       final boolean slanted) {
        mTextSize = textSize;
        mTextWeight = textWeight;
        mHaloSize = haloSize;
        // Each colour is stored as a new Color4 built from the argument, so the held objects are
        // not the ones the caller passed in.
        mTextColor = new Color4(textColor);
        mHaloColor = new Color4(haloColor);
        mSlanted = slanted;
        // The hash is computed last, after every field it reads is assigned, and cached because
        // every field is final.
        mHashCode = genHashCode();
    }

    private int genHashCode() {
        // Folds the fields in a fixed order with multiplier 31, letting int overflow wrap, and
        // adds the slant flag after the last multiply, so two options that differ only in slant
        // get hashes exactly 1 apart. Any field added to equals must be folded in here too.
        final int rc = (((((((((((Float.floatToIntBits(mTextColor.r) * HASH +
                Float.floatToIntBits(mTextColor.g)) * HASH +
                Float.floatToIntBits(mTextColor.b)) * HASH +
                Float.floatToIntBits(mTextColor.a)) * HASH +
                Float.floatToIntBits(mHaloColor.r)) * HASH +
                Float.floatToIntBits(mHaloColor.g)) * HASH +
                Float.floatToIntBits(mHaloColor.b)) * HASH +
                Float.floatToIntBits(mHaloColor.a)) * HASH +
                Float.floatToIntBits(mTextSize)) * HASH +
                Float.floatToIntBits(mTextWeight)) * HASH +
                Float.floatToIntBits(mHaloSize)) * HASH) +
                (mSlanted ? 1 : 0);
        return rc;
    }

    @Override
    public boolean equals(final Object object) {
        boolean rc = false;
        // A null argument or an object of another type gives false; the same reference gives true
        // without comparing fields.
        if (object != null) {
            if (object == this) {
                rc = true;
            } else if (object instanceof FontOptions) {
                final FontOptions fo = (FontOptions) object;
                rc = ((mTextSize == fo.mTextSize) &&
                        (mTextWeight == fo.mTextWeight) &&
                        (mHaloSize == fo.mHaloSize) &&
                        (mTextColor.r == fo.mTextColor.r) &&
                        (mTextColor.g == fo.mTextColor.g) &&
                        (mTextColor.b == fo.mTextColor.b) &&
                        (mTextColor.a == fo.mTextColor.a) &&
                        (mHaloColor.r == fo.mHaloColor.r) &&
                        (mHaloColor.g == fo.mHaloColor.g) &&
                        (mHaloColor.b == fo.mHaloColor.b) &&
                        (mHaloColor.a == fo.mHaloColor.a) &&
                        (mSlanted == fo.mSlanted));
            }
        }

        return rc;
    }

    public Color4 getHaloColor() {
        return mHaloColor;
    }

    public float getHaloSize() {
        return mHaloSize;
    }

    public boolean getSlanted() {
        return mSlanted;
    }

    public Color4 getTextColor() {
        return mTextColor;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public float getTextWeight() {
        return mTextWeight;
    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

}
