/*
 * A button that shows the symbol font from FontProvider, whatever typeface and style are passed to
 * the two-argument setTypeface.
 */
package com.solviren.android.common.view.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.solviren.android.common.text.FontProvider;

public class AceSymbolButton extends Button {
    public AceSymbolButton(Context context) {
        super(context);
    }

    public AceSymbolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AceSymbolButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The tf and style arguments are discarded, so callers can't pick another font or style
        // through this method.
        super.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SYMBOL));
    }

}
