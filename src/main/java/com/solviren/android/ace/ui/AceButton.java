/*
 * Button that reads the AceButton styleable attributes during construction, picks a font and a
 * background color filter from them, and applies both. Font setup is delegated to AceTextViewFont
 * and the filter to AlphaDrawableForeignMethods; both are also public setters for use after
 * construction.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.solviren.android.acedev.R;

/**
 * A button with some additional properties such as a custom background color filter and custom fonts.
 * Use the AceButton styleable attributes to style in your layout XML.
 */
public class AceButton extends Button {

    public AceButton(Context context) {
        // Passing null attrs leaves every styled attribute at its default value.
        this(context, null);
    }

    public AceButton(Context context, AttributeSet attrs) {
        // Uses the platform button style as the default style attribute.
        this(context, attrs, getDefaultStyle());
    }

    public AceButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // The style attribute passed to super is also the default style for the AceButton
        // attributes. The array is recycled once both values are read, so it is only used inside
        // this constructor.
        TypedArray typedArray = obtainStyledAttributes(attrs, style);
        setFont(AceTextViewFont.of(getTypefaceFromTypedArray(typedArray)));
        setBackgroundColorFilter(getBackgroundColorFilterFromTypedArray(typedArray));
        typedArray.recycle();
    }

    private int getBackgroundColorFilterFromTypedArray(TypedArray typedArray) {
        // Without the attribute, the filter defaults to black.
        int filter = typedArray.getColor(R.styleable.AceButton_ace_backgroundColorFilter, Color.BLACK);
        return filter;
    }

    public static int getDefaultStyle() {
        return android.R.attr.buttonStyle;
    }

    private int getTypefaceFromTypedArray(TypedArray typedArray) {
        // The stored integer is an attribute index that AceTextViewFont.of maps to a font; an
        // unset attribute falls back to the System font's index.
        int result = typedArray.getInt(R.styleable.AceButton_ace_textViewFont, AceTextViewFont.System.getAttributeIndex());
        return result;
    }

    private TypedArray obtainStyledAttributes(AttributeSet attrs, int style) {
        return getContext().obtainStyledAttributes(attrs, R.styleable.AceButton, style, 0);
    }

    public void setBackgroundColorFilter(int color) {
        AlphaDrawableForeignMethods.setBackgroundColorFilter(this, color);
    }

    public void setFont(AceTextViewFont aceTextViewFont) {
        aceTextViewFont.setTypeface(this);
    }

}
