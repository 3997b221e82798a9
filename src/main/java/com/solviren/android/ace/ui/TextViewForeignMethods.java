package com.solviren.android.ace.ui;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Static helpers for reading a TextView's typeface, falling back to the default typeface.
 */
public final class TextViewForeignMethods {

    private TextViewForeignMethods() {
    }

    /**
     * Returns Typeface.DEFAULT when the TextView has no typeface set, so the result is never null.
     */
    public static Typeface getTypeface(TextView textView) {
        return textView.getTypeface() == null
                ? Typeface.DEFAULT
                : textView.getTypeface();
    }

    public static int getStyle(TextView textView) {
        return getTypeface(textView).getStyle();
    }

}
