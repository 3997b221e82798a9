package com.solviren.android.commoncore.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * A wrapper for a Drawable to add padding to it. Useful when drawing a drawable as a child (with dynamic alignment offsets).
 */
public class PaddedDrawableWrapper extends Drawable {
    /**
     * The wrapped Drawable
     */
    private final Drawable mWrappedDrawable;
    /**
     * The number of pixels to pad on the left
     */
    private int mLeftPadding;
    /**
     * The number of pixels to pad on the top
     */
    private int mTopPadding;
    /**
     * The number of pixels to pad on the right
     */
    private int mRightPadding;
    /**
     * The number of pixels to pad on the bottom
     */
    private int mBottomPadding;
    /**
     * The % of the width that the anchor position should be between the left and right edges (i.e. 0.5 for center horizontally)
     */
    private float mXScalar;
    /**
     * The % of the height that the anchor position should be between the top and bottom edges (i.e. 0.5 for center vertically)
     */
    private float mYScalar;


    /**
     * Padding is computed from the wrapped Drawable's intrinsic size at construction, so a later
     * change in that size is not reflected until updatePadding is called again.
     */
    public PaddedDrawableWrapper(Drawable wrappedDrawable, float xScalar, float yScalar) {
        this(wrappedDrawable);
        updatePadding(xScalar, yScalar);
    }

    /**
     * Leaves all padding at zero and both scalars at 0, so the wrapper draws and measures exactly
     * like the wrapped Drawable.
     */
    public PaddedDrawableWrapper(Drawable wrappedDrawable) {
        mWrappedDrawable = wrappedDrawable;
    }

    /**
     * Explicit padding leaves mXScalar and mYScalar at 0, so getXScalar and getYScalar do not
     * describe this padding.
     */
    public PaddedDrawableWrapper(Drawable wrappedDrawable, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        mWrappedDrawable = wrappedDrawable;
        mLeftPadding = leftPadding;
        mTopPadding = topPadding;
        mRightPadding = rightPadding;
        mBottomPadding = bottomPadding;
    }

    /**
     * Calculates the number of pixels needed on the left for the Drawable dimension using the given xScalar
     * @param drawableWidth The Drawable's width in pixels
     * @param xScalar The % (in decimal) of the width that the anchor position should be between the left and right edges (i.e. 0.5 for center horizontally)
     * @return The number of pixels needed on the left for the Drawable using the given xScalar
     */
    protected static int calculateLeftPadding(int drawableWidth, float xScalar) {
        ParamUtil.validRange(xScalar, 0f, 1f);
        // Only one side gets padding: an anchor left of center pads the left so the anchor lands
        // at the middle of the padded width. For width 40 and xScalar 0.25, (0.5 - 0.25) * 2 * 40
        // = 20 pixels, total width 60, anchor at 20 + 10 = 30.
        return (xScalar >= 0.5f) ? 0 : Math.round((0.5f - xScalar) * 2 * drawableWidth);
    }

    /**
     * Calculates the number of pixels needed on the top for the Drawable dimension using the given yScalar
     * @param drawableHeight The Drawable's height in pixels
     * @param yScalar The % (in decimal) of the height that the anchor position should be between the top and bottom edges (i.e. 0.5 for center vertically)
     * @return The number of pixels needed on the top for the Drawable using the given yScalar
     */
    protected static int calculateTopPadding(int drawableHeight, float yScalar) {
        ParamUtil.validRange(yScalar, 0f, 1f);
        // Same rule as the left side, applied to height; yScalar 0.5 or more gives no top padding.
        return (yScalar >= 0.5) ? 0 : Math.round((0.5f - yScalar) * 2 * drawableHeight);
    }

    /**
     * Calculates the number of pixels needed on the right for the Drawable dimension using the given xScalar
     * @param drawableWidth The Drawable's width in pixels
     * @param xScalar The % (in decimal) of the width that the anchor position should be between the left and right edges (i.e. 0.5 for center horizontally)
     * @return The number of pixels needed on the right for the Drawable using the given xScalar
     */
    protected static int calculateRightPadding(int drawableWidth, float xScalar) {
        ParamUtil.validRange(xScalar, 0f, 1f);
        // Mirror of the left side: for width 40 and xScalar 0.75, (0.75 - 0.5) * 2 * 40 = 20
        // pixels on the right, anchor at 30 of 60.
        return (xScalar <= 0.5f) ? 0 : Math.round((xScalar - 0.5f) * 2 * drawableWidth);
    }

    /**
     * Calculates the number of pixels needed on the bottom for the Drawable dimension using the given yScalar
     * @param drawableHeight The Drawable's height in pixels
     * @param yScalar The % (in decimal) of the height that the anchor position should be between the top and bottom edges (i.e. 0.5 for center vertically)
     * @return The number of pixels needed on the bottom for the Drawable using the given yScalar
     */
    protected static int calculateBottomPadding(int drawableHeight, float yScalar) {
        ParamUtil.validRange(yScalar, 0f, 1f);
        // At exactly 0.5 both top and bottom are zero, so a centered anchor adds no height.
        return (yScalar <= 0.5f) ? 0 : Math.round((yScalar - 0.5f) * 2 * drawableHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps the translation from leaking into whatever the canvas
        // draws after this Drawable.
        canvas.save();

        // Only left and top padding shift the drawing; right and bottom padding exist only through
        // the reported width and height.
        canvas.translate(mLeftPadding, mTopPadding);
        mWrappedDrawable.draw(canvas);

        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return mWrappedDrawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        mWrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mWrappedDrawable.setColorFilter(cf);
    }

    @Override
    public void setBounds(Rect bounds) {
        // Bounds are kept on the wrapper only and are not passed to the wrapped Drawable, which
        // draws with its own bounds.
        super.setBounds(bounds);
    }

    @Override
    public int getMinimumWidth() {
        // Each size getter adds the padding on both sides of that axis to the wrapped value, so
        // callers see the padded size.
        return mWrappedDrawable.getMinimumWidth() + mLeftPadding + mRightPadding;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWrappedDrawable.getIntrinsicWidth() + mLeftPadding + mRightPadding;
    }

    @Override
    public int getMinimumHeight() {
        return mWrappedDrawable.getMinimumHeight() + mTopPadding + mBottomPadding;
    }

    @Override
    public int getIntrinsicHeight() {
        return mWrappedDrawable.getIntrinsicHeight() + mTopPadding + mBottomPadding;
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the wrapped Drawable's state, so a Drawable rebuilt from it has no padding.
        return mWrappedDrawable.getConstantState();
    }

    /**
     * Get the wrapped Drawable
     * @return the wrapped Drawable
     */
    public Drawable getWrappedDrawable() {
        return mWrappedDrawable;
    }

    /**
     * Get the horizontal scalar % (as decimal) of the width of the wrapped Drawable that dictates the center point used to calculate padding
     * @return the horizontal scalar % (as decimal) of the width of the wrapped Drawable that dictates the center point used to calculate padding
     */
    public float getXScalar() {
        return mXScalar;
    }

    /**
     * Get the vertical scalar % (as decimal) of the height of the wrapped Drawable that dictates the center point used to calculate padding
     * @return the vertical scalar % (as decimal) of the height of the wrapped Drawable that dictates the center point used to calculate padding
     */
    public float getYScalar() {
        return mYScalar;
    }

    /**
     * Update the padding amounts based on the center point. The wrapped Drawable should already be set.
     * @param xScalar The horizontal scalar % (as decimal) of the width of the wrapped Drawable that dictates the center point used to calculate padding (i.e. 0.5 for center)
     * @param yScalar The vertical scalar % (as decimal) of the height of the wrapped Drawable that dictates the center point used to calculate padding (i.e. 0.5 for center)
     */
    public void updatePadding(float xScalar, float yScalar) {
        mXScalar = xScalar;
        mYScalar = yScalar;

        // Uses intrinsic size, so a wrapped Drawable reporting -1 (no intrinsic size) gives
        // negative padding when the anchor is off center.
        mLeftPadding = calculateLeftPadding(mWrappedDrawable.getIntrinsicWidth(), mXScalar);
        mTopPadding = calculateTopPadding(mWrappedDrawable.getIntrinsicHeight(), mYScalar);
        mRightPadding = calculateRightPadding(mWrappedDrawable.getIntrinsicWidth(), mXScalar);
        mBottomPadding = calculateBottomPadding(mWrappedDrawable.getIntrinsicHeight(), mYScalar);
    }
}
