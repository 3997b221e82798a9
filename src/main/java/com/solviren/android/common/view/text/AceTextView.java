/*
 * Text view that applies a shared Typeface from FontProvider chosen by an integer index, read from
 * the aceTypeface attribute in the constructor or passed later by subclasses. REGULAR is used when
 * the attribute is absent.
 */
package com.solviren.android.common.view.text;

import com.solviren.android.common.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviren.android.common.text.FontProvider;

/**
 * Text view whose typeface can be chosen in XML layouts by an index attribute; the Typeface objects are shared
 * through the FontProvider.
 */
public class AceTextView extends TextView {

    public static final int SYSTEM = 0;
    public static final int SYMBOL = 1;
    public static final int LOGO = 2;
    public static final int SEMIBOLD = 3;
    public static final int REGULAR = 4;

    public AceTextView(Context context) {
        this(context, null);
    }

    public AceTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as defStyle keeps the platform's default TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AceTextView, defStyle, 0);
        // Missing attribute falls back to REGULAR.
        int typeface = a.getInt(R.styleable.AceTextView_aceTypeface, REGULAR);
        a.recycle();
        setTypefaceByIndex(context, typeface);
    }

    //Needs to be protected to allow styled layers to access.
    protected void setTypefaceByIndex(Context context, int index) {
        // SYSTEM and unknown indexes leave this null, so the current typeface is kept instead of
        // being reset.
        Typeface typeface = null;

        switch (index) {
            case SYSTEM:
                break;
            case SYMBOL:
                typeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
                break;
            case LOGO:
                typeface = FontProvider.get().getFont(FontProvider.FontType.LOGO);
                break;
            case SEMIBOLD:
                typeface = FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD);
                break;
            case REGULAR:
                typeface = FontProvider.get().getFont(FontProvider.FontType.REGULAR);
                break;
            default:
                break;
        }

        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
