/*
 * Applies a fixed Typeface to spanned text by setting it on the paint in both the draw and the
 * measure callbacks, so measured width matches what is drawn; the family name given to the
 * superclass goes unused there.
 */
package com.solviren.android.ace.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A single character span that alters the current typeface
 */
public class AceTypefaceSpan extends TypefaceSpan {

    private final Typeface mTypeface;

    public AceTypefaceSpan(String family, Typeface type) {
        super(family);
        mTypeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }
}
