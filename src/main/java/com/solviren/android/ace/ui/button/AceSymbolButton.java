/*
 * A button whose typeface is picked from the AceTextView aceTypeface attribute, with the text view
 * style as the default style. The stored index is mapped to a FontProvider font type in
 * setTypefaceByIndex. An index with no mapping leaves the typeface unchanged. In the layout
 * editor, no font is applied.
 */
package com.solviren.android.ace.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.solviren.android.ace.R;
import com.solviren.android.common.text.FontProvider;

public class AceSymbolButton extends Button{

    public AceSymbolButton(Context context) {
        this(context, null);
    }

    public AceSymbolButton(Context context, AttributeSet attrs){
        // The default style here is the text view style, not the platform button style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AceSymbolButton(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AceTextView, defStyle, 0);

        // Index 4 maps to REGULAR in setTypefaceByIndex, so REGULAR is the font used when the
        // attribute is absent.
        int typeFaceIndex = 4;
        typeFaceIndex = styledAttributes.getInt(R.styleable.AceTextView_aceTypeface, typeFaceIndex);

        styledAttributes.recycle();
        // Font lookup is skipped in the editor preview, so the preview keeps the inherited
        // typeface.
        if(!isInEditMode()) {
            setTypefaceByIndex(typeFaceIndex);
        }
    }

    protected void setTypefaceByIndex(int index) {

        Typeface typeface = null;

        // Only indices 1 to 6 are mapped. For example, 3 gives SEMIBOLD, while 0 or 7 leave
        // typeface null.
        switch (index) {
            case (1):
                typeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
                break;
            case (2):
                typeface = FontProvider.get().getFont(FontProvider.FontType.LOGO);
                break;
            case (3):
                typeface = FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD);
                break;
            case (4):
                typeface = FontProvider.get().getFont(FontProvider.FontType.REGULAR);
                break;

            case (5):
                typeface = FontProvider.get().getFont(FontProvider.FontType.WEATHER);
                break;
            case (6):
                typeface = FontProvider.get().getFont(FontProvider.FontType.BOLD);
                break;
        }

        // A null typeface keeps whatever the superclass style already set.
        if(typeface != null) {
            setTypeface(typeface);
        }
    }
}
