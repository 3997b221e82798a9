/*
 * Lays out the belt pages and owns the presenter that opens and closes them. The utility belt
 * height is read from styled attributes and passed to the presenter, which uses it as bottom
 * padding on each page.
 */
package com.solviren.android.ace.ui.utilitybelt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;

/**
 * Main container view that holds all of the pages.
 */
public class BeltStackView extends LinearLayout {
    private final BeltStackPresenter mPresenter;

    public BeltStackView(Context context) { this(context, null); }

    public BeltStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeltStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Wrap content width, height
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BeltStackView, defStyle, 0);
        // Falls back to 100 pixels when the attribute is absent.
        int utilityBeltHeight = a.getDimensionPixelSize(R.styleable.BeltStackView_utilityBeltHeight, 100);
        mPresenter = new BeltStackPresenter(this, utilityBeltHeight);
        // Recycled once the height has been read, as TypedArray requires.
        a.recycle();
    }

    public BeltStackPresenter getPresenter() { return mPresenter; }
}
