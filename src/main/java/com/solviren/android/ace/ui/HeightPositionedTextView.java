/*
 * Places a text view a share of the screen height above its bottom edge by turning two styled
 * float attributes into a bottom margin and equal padding on all sides. Both values are computed
 * once, in the constructor, from the screen height in pixels at that time, and are applied when
 * the view is attached.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

/**
 * A simple custom {@code AceTextView} that allows a text view to be moved a certain percent of screen height from the bottom of the screen.
 */
public class HeightPositionedTextView extends AceTextView {

    /**
     * Bottom margin in pixels, already reduced by the padding.
     */
    private int mMarginAtBottom;

    /**
     * Padding in pixels, used on all four sides.
     */
    private int mPadding;

    public HeightPositionedTextView(Context context) {
        this(context, null);
    }

    private void computeOffsets(Context context, float heightScaleFactor, float paddingScaleFactor) {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Example: a screen height of 2000 px with heightScaleFactor 0.2 and paddingScaleFactor
        // 0.01 gives padding 20 and margin 400 minus 20, which is 380, so margin plus padding
        // reach the chosen fraction; both values are truncated to ints.
        mPadding = (int) (screenHeight * paddingScaleFactor);
        // The margin to be applied at the bottom is (percentage of screen) - (padding)
        mMarginAtBottom = (int) (screenHeight * heightScaleFactor) - mPadding;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast requires the parent to supply MarginLayoutParams; any other params type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) super.getLayoutParams();
        params.bottomMargin = mMarginAtBottom;
        super.setLayoutParams(params);
        super.setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    public HeightPositionedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HeightPositionedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeightPositionedTextView,
                defStyle, 0);
        // Missing attributes default to 0, which gives no padding and no margin.
        float paddingScaleFactor = typedArray.getFloat(R.styleable.HeightPositionedTextView_paddingScaleFactor, 0);
        float heightScaleFactor = typedArray.getFloat(R.styleable.HeightPositionedTextView_heightScaleFactor, 0);
        // The styled attributes are released right after the two floats are read, before the
        // offsets are computed.
        typedArray.recycle();
        computeOffsets(context, heightScaleFactor, paddingScaleFactor);
    }

}
