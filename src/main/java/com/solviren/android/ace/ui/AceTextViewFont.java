package com.solviren.android.ace.ui;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.common.text.FontProvider;

/**
 * Enum that encodes the different font weight/style combinations used by the mobile UI.  Also includes an
 * Integer map of these values so the AceTextView can lookup the symbolic name by its attribute index.
 */
public enum AceTextViewFont {

    System(0) {
        @Override
        public final Typeface getTypeface() {
            return Typeface.DEFAULT;
        }
    },
    Symbol(1) {
        @Override
        public final Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        }
    },
    Logo(2) {
        @Override
        public final Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.LOGO);
        }
    },
    Semibold(3) {
        @Override
        public final Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD);
        }
    },
    Regular(4) {
        @Override
        public final Typeface getTypeface() {
            return FontProvider.get().getFont(FontProvider.FontType.REGULAR);
        }
    };

    /**
     * Maps each constant's attribute index to its constant, so an XML attribute value can be
     * turned back into a font.
     */
    private static final SparseArray<AceTextViewFont> mAttributeIndexMap = new SparseArray<AceTextViewFont>();

    static {
        // Indices must be unique. A duplicate index would overwrite the earlier entry and make
        // that font unreachable through of().
        for (AceTextViewFont font : values()) {
            mAttributeIndexMap.put(font.mAttributeIndex, font);
        }
    }

    private final int mAttributeIndex;

    /**
     * Lookup an attribute by it's index
     *
     * @param attributeIndex The index
     *
     * @return The font name associated with this index
     */
    public static AceTextViewFont of(int attributeIndex) {
        return mAttributeIndexMap.get(attributeIndex);
    }

    /**
     * Constructor
     *
     * @param attributeIndex The index to associate w/ this name
     */
    AceTextViewFont(int attributeIndex) {
        mAttributeIndex = attributeIndex;
    }

    /**
     * Get the attribute index associated with this font
     *
     * @return The attribute index associated w/ this font
     */
    public int getAttributeIndex() {
        return mAttributeIndex;
    }

    /**
     * Get the typeface associated with this font
     *
     * @return The typeface associated with this font
     */
    public abstract Typeface getTypeface();

    /**
     * Set the typeface on a TextView instance
     *
     * @param textView The instance to set the typeface on
     */
    public void setTypeface(TextView textView) {
        textView.setTypeface(getTypeface());
    }

    /**
     * Set the typeface on a TextView instance and use the provided style along with it
     *
     * @param textView The instance to set the typeface on
     * @param style The style to use along with the typeface
     */
    public void setTypeface(TextView textView, int style) {
        textView.setTypeface(getTypeface(), style);
    }

}
