/*
 * Enum form of the same typeface indexes, where each constant returns its Typeface: System gives
 * Typeface.DEFAULT and the rest are fetched from FontProvider on each call. A static SparseArray,
 * built once from values(), maps an index back to its constant for of.
 */
package com.solviren.android.common.view.text;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

import com.solviren.android.common.text.FontProvider;

/**
 * Typeface choices for text views, keyed by their XML attribute index.
 */
public enum AceTextViewFont {

    System(0) {
        @Override
        public Typeface getTypeface() {
            return Typeface.DEFAULT;
        }
    },
    Symbol(1) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        }
    },
    Logo(2) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.LOGO);
        }
    },
    Semibold(3) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD);
        }
    },
    Regular(4) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.REGULAR);
        }
    };

    /**
     * Filled by the static block, which runs after all constants are created.
     */
    private static final SparseArray<AceTextViewFont> mAttributeIndexMap = new SparseArray<AceTextViewFont>();

    static {
        for (AceTextViewFont value : AceTextViewFont.values()) {
            mAttributeIndexMap.put(value.getAttributeIndex(), value);
        }
    }

    public static AceTextViewFont of(int attributeIndex) {
        // Returns null for an index with no constant, e.g. 7.
        return mAttributeIndexMap.get(attributeIndex);
    }

    private final int mAttributeIndex;

    private AceTextViewFont(int attributeIndex) {
        this.mAttributeIndex = attributeIndex;
    }

    public int getAttributeIndex() {
        return mAttributeIndex;
    }

    public abstract Typeface getTypeface();

    public void setTypeface(TextView textView) {
        textView.setTypeface(getTypeface());
    }

    /**
     * The style, e.g. Typeface.BOLD, is handed to TextView.setTypeface(Typeface, int), which may
     * synthesize it if the typeface lacks that style.
     */
    public void setTypeface(TextView textView, int typefaceStyle) {
        textView.setTypeface(getTypeface(), typefaceStyle);
    }

}
