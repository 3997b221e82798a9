package com.solviren.android.common.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.solviren.android.common.R;
import com.solviren.android.common.view.AlphaDrawableForeignMethods;
import com.solviren.android.common.view.text.AceTextViewFont;

public class AceButton extends Button {

    public AceButton(Context context) {
        this(context, null);
    }

    public AceButton(Context context, AttributeSet attrs) {
        // The default style is the platform button style attribute, so a button built without an
        // explicit style takes its look from the button theme entry.
        this(context, attrs, getDefaultStyle());
    }

    public AceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Both attributes below are read from this one array, which must be recycled afterwards;
        // reading from it after the recycle call is not allowed.
        TypedArray typedArray = obtainStyledAttributes(attrs, defStyle);

        setFont(AceTextViewFont.of(getTypefaceFromTypedArray(typedArray)));
        setBackgroundColorFilter(getBackgroundColorFilterFromTypedArray(typedArray));

        typedArray.recycle();
    }

    private int getBackgroundColorFilterFromTypedArray(TypedArray typedArray) {
        // When the attribute is absent the filter is opaque black, so every background with a
        // drawable is tinted unless the layout supplies a color.
        return typedArray.getColor(
                R.styleable.AceButton_backgroundColorFilter, 0xFF000000);
    }

    public static int getDefaultStyle() {
        return android.R.attr.buttonStyle;
    }

    private int getTypefaceFromTypedArray(TypedArray typedArray) {
        // Falls back to the System font index when the layout sets no font.
        return typedArray.getInt(R.styleable.AceButton_font,
                AceTextViewFont.System.getAttributeIndex());
    }

    private TypedArray obtainStyledAttributes(AttributeSet attrs, int defStyle) {
        return getContext().obtainStyledAttributes(attrs, R.styleable.AceButton, defStyle, 0);
    }

    /**
     * Sets the background color filter. If the view has no background, has no
     * effect.
     *
     * @see View#setBackgroundDrawable(android.graphics.drawable.Drawable)
     * @see View#getBackground()
     */
    public void setBackgroundColorFilter(int color) {
        AlphaDrawableForeignMethods.setBackgroundColorFilter(this, color);
    }

    public void setFont(AceTextViewFont font) {
        font.setTypeface(this);
    }
}
