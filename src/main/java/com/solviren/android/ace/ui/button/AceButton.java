/*
 * A button that applies the ACE font and a background color filter, both read from the AceButton
 * styleable attributes. The one- and two-argument constructors chain down to the three-argument
 * one, passing null attributes and the platform button style where they are missing. That
 * constructor reads both values from one TypedArray, applies them through setFont and
 * setBackgroundColorFilter, and then recycles the array.
 */
package com.solviren.android.ace.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AlphaDrawableForeignMethods;
import com.solviren.android.ace.ui.text.AceTextViewFont;

/**
 * {@link android.widget.Button} that encapsulates our ACE-specific customizations.
 */
public class AceButton extends Button {

    /**
     * Default style attribute for the two-argument constructor is the platform button style.
     */
    public static int getDefaultStyle() {
        return android.R.attr.buttonStyle;
    }

    public AceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both attribute reads below must happen before recycle() on the last constructor line,
        // because a recycled TypedArray cannot be read again.
        TypedArray typedArray = obtainStyledAttributes(attrs, defStyle);
        setFont(AceTextViewFont.of(getTypefaceFromTypedArray(typedArray)));
        setBackgroundColorFilter(getBackgroundColorFilterFromTypedArray(typedArray));
        typedArray.recycle();
    }

    private TypedArray obtainStyledAttributes(AttributeSet attrs, int defStyle) {
        return getContext().obtainStyledAttributes(attrs, R.styleable.AceButton, defStyle, 0);
    }

    public AceButton(Context context) {
        this(context, null);
    }

    public void setBackgroundColorFilter(int backgroundColorFilter) {
        AlphaDrawableForeignMethods.setBackgroundColorFilter(this, backgroundColorFilter);
    }

    public AceButton(Context context, AttributeSet attrs) {
        this(context, attrs, getDefaultStyle());
    }

    private int getTypefaceFromTypedArray(TypedArray typedArray) {
        // When aceFont is absent, the default is REGULAR's attribute index, so a plain button gets
        // the regular ACE font.
        return typedArray.getInt(R.styleable.AceButton_aceFont, AceTextViewFont.REGULAR.getAttributeIndex());
    }

    private int getBackgroundColorFilterFromTypedArray(TypedArray typedArray) {
        // A missing backgroundColorFilter yields Color.BLACK, and that value is still passed to
        // setBackgroundColorFilter.
        return typedArray.getColor(R.styleable.AceButton_backgroundColorFilter, Color.BLACK);
    }

    public void setFont(AceTextViewFont font) {
        // Font loading is skipped in the layout editor preview, so the preview keeps the default
        // typeface.
        if (!isInEditMode()) {
            font.setTypeface(this);
        }
    }
}
