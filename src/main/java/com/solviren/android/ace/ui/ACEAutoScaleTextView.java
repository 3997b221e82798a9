package com.solviren.android.ace.ui;

import com.solviren.android.ace.ui.text.AceTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.solviren.android.acedev.R;
import com.solviren.android.common.util.UIUtil;

/**
 * AceTextView that automatically scales its font size to fit width, both when
 * its size changes and when its text changes.
 *
 * Refer to the ACEAutoScaleTextView styleable attributes in res/values/attrs.xml
 * for details on how to set styling attributes in layout xml.
 */
public class ACEAutoScaleTextView extends AceTextView {
    /** Padding space that will be used in addition to text bounds */
    public static final float TEXTMARGIN = 4.0f;

    /**
     * Initialised from the superclass size before any constructor body runs; setTextSize later
     * replaces it in pixels.
     */
    private float mTextSizeFull = super.getTextSize();      // The full text size (ie. when not scaled)
    private float mTextSizeFraction = 1.0f;                 // The amount to scale the full text size by
    /**
     * -1 means no minimum, since Math.max with a negative value never changes a positive size.
     */
    private float mTextSizeMinimum;                         // The smallest allowed font size
    private float mWidthScaleFactor;                        // Allow text to be a fraction of the total view width
    private float mTextMargin;                              // Padding needed by text

    public ACEAutoScaleTextView(Context context) {
        super(context);

        mTextSizeMinimum = -1.0f;
        mWidthScaleFactor = 1.0f;
        // Margin in pixels: 4dp times density, e.g. 8px at density 2.0.
        mTextMargin = TEXTMARGIN * context.getResources().getDisplayMetrics().density;
    }
    public ACEAutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ACEAutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ACEAutoScaleTextView, defStyleAttr, 0);

        // Retrieve widget specific styling attributes
        mTextSizeMinimum = a.getDimension(R.styleable.ACEAutoScaleTextView_minimumTextSize, -1.0f);
        mWidthScaleFactor = a.getFloat(R.styleable.ACEAutoScaleTextView_widthScaleFactor, 1.0f);

        a.recycle();

        mTextMargin = TEXTMARGIN * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Updates the scaling factor of the text to fit current width.
     */
    private void updateTextScale() {
        int width = getWidth();
        // A zero width means the view is not laid out yet, so scaling waits until onSizeChanged.
        if (0 < width) {
            updateTextScale(width);
        }
    }
    /**
     * Example: 300px of available width and text measuring 400px at full size gives a fraction of
     * 0.75; text measuring 200px gives 1.5, which is capped to 1.
     */
    private void updateTextScale(int width) {
        // Width available for the text, without padding and text margin,
        // scaled by the configured width fraction
        float estimateScaleFactor = mWidthScaleFactor * (width - getPaddingRight() - getPaddingLeft() - mTextMargin);

        TextPaint paint = new TextPaint(getPaint());

        // Measure at the full text size to get the unscaled text width
        paint.setTextSize(mTextSizeFull);

        // Needs to divide by width so that a value <1 is returned if the text is too wide.
        // Returns >1 if text could be fully sized
        estimateScaleFactor = estimateScaleFactor / Layout.getDesiredWidth(getText(), paint);
        estimateScaleFactor = Math.min(estimateScaleFactor, 1.0f); // Cap scale factor at 100%

        // Only calling super.setTextSize when the fraction changes keeps the text size from being
        // reset on every size or text event.
        if (estimateScaleFactor != mTextSizeFraction) {
            mTextSizeFraction = estimateScaleFactor;
            // Use the super method so the full (unscaled) text size stays unchanged
            super.setTextSize(UIUtil.px2sp(getContext(), Math.max(mTextSizeFull * mTextSizeFraction, mTextSizeMinimum)));
        }
    }

    /**
     * Reports the unscaled size, so callers never see the shrunk size.
     */
    @Override
    public float getTextSize() {
        return mTextSizeFull;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Update text scale to new width, but only if the new width
        // would actually update text scale
        if (0 < w) {
            updateTextScale(w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateTextScale();
    }

    @Override
    public void setTextSize(float size) {
        // The argument is in sp; it is stored in pixels, and the displayed size is recomputed from
        // it.
        mTextSizeFull = UIUtil.sp2px(getContext(), size);
        super.setTextSize(UIUtil.px2sp(getContext(), Math.max(mTextSizeFull * mTextSizeFraction, mTextSizeMinimum)));
        updateTextScale();
    }
}
