package com.solviren.android.ace.ui.text;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

import com.solviren.android.common.text.FontProvider;

/** Typefaces supported via the custom AceTextView component. */
public enum AceTextViewFont {

    /**
     * The default system font.
     */
    SYSTEM(0) {
        @Override
        public Typeface getTypeface() {
            return Typeface.DEFAULT;
        }
    },

    /** A custom font with many useful symbols in it. */
    SYMBOL(1) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        }
    },

    /**
     * A special font used only when you need our branding.
     */
    LOGO(2) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.LOGO);
        }
    },

    SEMIBOLD(3) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD);
        }
    },

    REGULAR(4) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.REGULAR);
        }
    },

    WEATHER(5) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.WEATHER);
        }
    },

    BOLD(6) {
        @Override
        public Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.BOLD);
        }
    };

    /**
     * Get the actual typeface that the current enumeration
     * value points to.
     */
    public abstract Typeface getTypeface();

    /**
     * The index must match the aceTypeface attribute values and the AceTextView constants.
     */
    AceTextViewFont(final int attributeIndex) {
        mAttributeIndex = attributeIndex;
    }

    public int getAttributeIndex() {
        return mAttributeIndex;
    }

    private final int mAttributeIndex;

    /**
     * Map from attribute index to enum value
     *
     * (Called "aceTypeface" in XML.)
     */
    private static final SparseArray<AceTextViewFont> mFontsByAttributeIndex;
    static {
        mFontsByAttributeIndex = new SparseArray<AceTextViewFont>();
        for (final AceTextViewFont font : AceTextViewFont.values())
        {
            mFontsByAttributeIndex.put(font.mAttributeIndex, font);
        }
    }

    /**
     * Returns null for an index with no font.
     */
    public static AceTextViewFont of(final int index) {
        return mFontsByAttributeIndex.get(index);
    }

    public void setTypeface(final TextView view) {
        // Font loading is delegated to FontProvider; SYSTEM alone uses the platform default.
        view.setTypeface(getTypeface());
    }

    public void setTypeface(final TextView view, final int style) {
        view.setTypeface(getTypeface(), style);
    }
}
