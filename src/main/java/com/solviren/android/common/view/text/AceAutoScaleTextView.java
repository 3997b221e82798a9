/*
 * Text view that shrinks its text so the whole text fits on one line within the view's width, but
 * never below an optional minimum size. mTextSizeFull keeps the requested size in pixels and
 * getTextSize reports it, while the size actually drawn is mTextSizeFull times mTextSizeFraction.
 * The fraction is recomputed on size changes, text changes and setTextSize, by measuring the text
 * at full size with a copied paint.
 */
package com.solviren.android.common.view.text;

import com.solviren.android.common.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.solviren.android.common.view.UiUtil;

public class AceAutoScaleTextView extends AceTextView {

    /**
     * Converted to pixels by display density in each constructor, then subtracted from the usable
     * width.
     */
    public static final float TEXT_MARGIN = 4.0f; // horizontal text margin in dp
    private final float mTextSizeMinimum;
    private final float mWidthScaleFactor;
    /**
     * Field initializers run after the superclass constructor, so this starts as the pixel size
     * that constructor applied.
     */
    private float mTextSizeFull = super.getTextSize();
    private float mTextSizeFraction = 1.0f;
    private final float mTextMargin;

    public AceAutoScaleTextView(Context context) {
        super(context);
        // -1 sets no floor, because any positive computed size wins the Math.max.
        mTextSizeMinimum = -1;
        mWidthScaleFactor = 1.0f;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mTextMargin = TEXT_MARGIN * dm.density;
    }

    public AceAutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AceAutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AceAutoScaleTextView, defStyle, 0);
        mTextSizeMinimum = a.getDimension(R.styleable.AceAutoScaleTextView_minimumTextSize, -1);
        mWidthScaleFactor = a.getFloat(R.styleable.AceAutoScaleTextView_maxWidthScaleFactor, 1.0f);
        a.recycle();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mTextMargin = TEXT_MARGIN * dm.density;
    }

    private void updateTextScale() {
        // getWidth is 0 before the first layout; onSizeChanged applies the scale once a width
        // exists.
        int w = getWidth();
        if (w > 0) {
            updateTextScale(w);
        }
    }

    private void updateTextScale(int w) {
        // Worked example: width 200, padding 10 and 10, density 2 so margin 8, factor 1 gives
        // maxWidth 172; text measuring 344 px at full size gives fraction 0.5, so a full size of
        // 40 px is drawn at 20 px.
        final float maxWidth = mWidthScaleFactor * (w - getPaddingLeft() - getPaddingRight() - mTextMargin);
        //Use a copy of the existing paint, set to full text size.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(mTextSizeFull);
        //Find the ratio that we need to apply to the textSize paint.
        final float fraction = Math.min(maxWidth / Layout.getDesiredWidth(getText(), paint), 1.0f);
        // Skips the resize when the fraction is unchanged; the result goes through px2sp because
        // TextView.setTextSize(float) takes sp.
        if (fraction != mTextSizeFraction) {
            mTextSizeFraction = fraction;
            //Set the actual paint size
            //At the very least, use the minimum size
            super.setTextSize(UiUtil.px2sp(getContext(), Math.max(mTextSizeFull * mTextSizeFraction, mTextSizeMinimum)));
        }
    }

    @Override
    public float getTextSize() {
        // Reports the requested full size in pixels, not the scaled size being drawn.
        return mTextSizeFull;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (w > 0) {
            updateTextScale(w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateTextScale();
    }

    @Override
    public void setTextSize(float size) {

        //Android uses SP instead of px. We want px.
        mTextSizeFull = UiUtil.sp2px(getContext(), size);
        // Applies the new full size with the old fraction first; updateTextScale then recomputes
        // the fraction for the new size.
        super.setTextSize(UiUtil.px2sp(getContext(), Math.max(mTextSizeFull * mTextSizeFraction, mTextSizeMinimum)));
        updateTextScale();
    }
}
