/*
 * A plain TextView that applies the symbol typeface from FontProvider once, during construction.
 * The font is not loaded inside the layout editor, where isInEditMode is true, so the view falls
 * back to its default typeface there.
 */
package com.solviren.android.ace.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviren.android.common.text.FontProvider;

/**
 * Simple text view that uses the Symbols font provided by the {@link FontProvider}
 */
public class SymbolTextView extends TextView {

    public SymbolTextView(Context context) {
        this(context, null);
    }

    public SymbolTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SymbolTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        useSymbolFont();
    }

    private void useSymbolFont() {
        if (!isInEditMode()) {
            Typeface typeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
            setTypeface(typeface);
        }
    }
}
