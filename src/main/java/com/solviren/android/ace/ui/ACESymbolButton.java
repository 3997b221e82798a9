/*
 * Button whose two-argument setTypeface replaces any requested typeface and style with the
 * FontProvider symbol font.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.solviren.android.ace.config.App;
import com.solviren.android.common.text.FontProvider;

public class ACESymbolButton extends Button {

    public ACESymbolButton(Context context) {
        super(context);
    }

    public ACESymbolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACESymbolButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        App app = (App) getContext().getApplicationContext();
        typeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        // The style argument is dropped as well; the one-argument setTypeface is not overridden,
        // so calls to it keep the typeface they pass.
        super.setTypeface(typeface);
    }

}
