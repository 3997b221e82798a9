package com.solviren.mapping.markers;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Drawable Wrapper which allows for detachment of the drawable bounds from the drawing bounds. This
 * allows for support for arbitrarily placing the registration point in any location along the drawn
 * bounds.
 */
public class PaddedDrawableWrapper extends Drawable {

    /**
     * The wrapped drawable.
     */
    private final Drawable mWrappedDrawable;

    /**
     * padding (in pixels) to apply to the left of the drawable
     */
    private int mLeftPadding;

    /**
     * Padding (in pixels) to apply to the top of the drawable
     */
    private int mTopPadding;

    /**
     * padding (in pixels) to apply to the right of the drawable
     */
    private int mRightPadding;

    /**
     * Padding (in pixels) to apply to the bottom of the drawable
     */
    private int mBottomPadding;

    /**
     * Normalized horizontal anchor in [0, 1] as last passed to updatePadding; stays 0 when the
     * padding constructor is used, so it need not match the padding then.
     */
    private float mXScalar;

    /**
     * Normalized vertical anchor in [0, 1], same rules as mXScalar.
     */
    private float mYScalar;

    /**
     * Calculates the bottom padding to apply for a given drawable size and specified anchor point
     * scalars.
     *
     * @param drawableSize length and width of drawable.
     * @param yScalar      height factor for anchor scalar, validated to be in range [0, 1].
     * @return bottom padding to apply
     */
    protected  static int calculateBottomPadding(int drawableSize, float yScalar) {
        ParamUtil.validRange(yScalar, 0f, 1f);
        // Only an anchor below the centre gets bottom padding, at twice its distance from 0.5, so
        // that the anchor lands at the centre of the padded bounds. Example: size 40, yScalar 0.75
        // gives round(40 * 0.5) = 20; yScalar 1 gives 40.
        return yScalar <= 0.5f ? 0 : Math.round(drawableSize * ((yScalar - 0.5f) * 2f));
    }

    /**
     * Calculates the left padding to apply for a given drawable size and specified anchor point
     * scalars.
     *
     * @param drawableSize length and width of drawable.
     * @param xScalar      width factor for anchor scalar, validated to be in range [0, 1].
     * @return left padding to apply
     */
    protected  static int calculateLeftPadding(int drawableSize, float xScalar) {
        ParamUtil.validRange(xScalar, 0f, 1f);
        // Mirror of right padding: only an anchor left of centre pads the left. Example: size 30,
        // xScalar 0.25 gives round(30 * 0.5) = 15, so the padded width is 45 and x = 15 + 7.5 =
        // 22.5 sits at its centre.
        return xScalar >= 0.5f ? 0 : Math.round(drawableSize * ((0.5f - xScalar) * 2f));
    }

    /**
     * Calculates the right padding to apply for a given drawable size and specified anchor point
     * scalars.
     *
     * @param drawableSize length and width of drawable.
     * @param xScalar      width factor for anchor scalar, validated to be in range [0, 1].
     * @return right padding to apply
     */
    protected  static int calculateRightPadding(int drawableSize, float xScalar) {
        ParamUtil.validRange(xScalar, 0f, 1f);
        // Zero at or left of centre, so at most one of left or right padding is ever non-zero for
        // the same scalar.
        return xScalar <= 0.5f ? 0 : Math.round(drawableSize * ((xScalar - 0.5f) * 2f));
    }

    /**
     * Calculates the top padding to apply for a given drawable size and specified anchor point
     * scalars.
     *
     * @param drawableSize length and width of drawable.
     * @param yScalar      height factor for anchor scalar, validated to be in range [0, 1].
     * @return top padding to apply
     */
    protected  static int calculateTopPadding(int drawableSize, float yScalar) {
        ParamUtil.validRange(yScalar, 0f, 1f);
        // Compares against the double 0.5 while the other three use 0.5f; the value is exact in
        // both types, so the result is the same.
        return yScalar >= 0.5 ? 0 : Math.round(drawableSize * ((0.5f - yScalar) * 2f));
    }

    /**
     * Construct a new {@link PaddedDrawableWrapper} around the drawable, without padding.
     *
     * @param drawable the drawable to wrap and adjust padding.
     */
    public PaddedDrawableWrapper(Drawable drawable) {
        // No padding and zero scalars; the reported size equals the wrapped drawable's size.
        mWrappedDrawable = drawable;
    }

    /**
     * Construct a new {@link PaddedDrawableWrapper} with padding determined by the specified weights.
     *
     * @param drawable the drawable to wrap
     * @param xScalar  float horizontal location along the baseline of this marker drawable to be used as the `anchor'
     *                 point. This value should be in the range [0, 1].
     * @param yScalar  float vertical location along the baseline of this marker drawable to be used as the `anchor'
     *                 point. This value should be in the range [0, 1].
     */
    public PaddedDrawableWrapper(Drawable drawable, float xScalar, float yScalar) {
        this(drawable);
        // Padding is computed from the wrapped drawable's intrinsic size at this moment; a
        // drawable with no intrinsic size (-1) yields negative padding.
        updatePadding(xScalar, yScalar);
    }

    /**
     * Construct a new {@link PaddedDrawableWrapper} with specified padding.
     *
     * @param drawable      the drawable to wrap and adjust padding.
     * @param leftPadding   the amount of padding to apply to the left of the drawable
     * @param topPadding    the amount of padding to apply to the top of the drawable
     * @param rightPadding  the amount of padding to apply to the right of the drawable
     * @param bottomPadding the amount of padding to apply to the bottom of the drawable
     */
    public PaddedDrawableWrapper(Drawable drawable, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        // Padding is taken as given with no range check, and the scalars are left at 0.
        mWrappedDrawable = drawable;
        mLeftPadding = leftPadding;
        mTopPadding = topPadding;
        mRightPadding = rightPadding;
        mBottomPadding = bottomPadding;
    }

    /**
     * {@inheritDoc}  Draws the wrapped drawable offset by the left and top padding.
     *
     * @see Drawable#draw(Canvas)
     */
    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the translation from leaking into drawing done after this drawable
        // on the same canvas.
        canvas.save();
        // Shifting by left and top only; right and bottom padding take effect through the larger
        // intrinsic size rather than any drawing offset.
        canvas.translate(mLeftPadding, mTopPadding);
        mWrappedDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * {@inheritDoc}
     *
     * @see Drawable#getConstantState()
     */
    @Override
    public ConstantState getConstantState() {
        // Hands out the wrapped drawable's state, so a drawable built from it is the unpadded
        // original.
        return mWrappedDrawable.getConstantState();
    }

    /**
     * {@inheritDoc}  adds top and bottom padding to wrapped drawable intrinsic height
     *
     * @see Drawable#getIntrinsicHeight()
     */
    @Override
    public int getIntrinsicHeight() {
        // If the wrapped height is -1 (no intrinsic height) the sum is no longer -1, so callers
        // can no longer recognize that case.
        return mWrappedDrawable.getIntrinsicHeight() + mTopPadding + mBottomPadding;
    }

    /**
     * {@inheritDoc}  adds left and right padding to wrapped drawable intrinsic width
     *
     * @see Drawable#getIntrinsicWidth()
     */
    @Override
    public int getIntrinsicWidth() {
        return mWrappedDrawable.getIntrinsicWidth() + mLeftPadding + mRightPadding;
    }

    /**
     * {@inheritDoc}  adds top and bottom padding to wrapped drawable minimum height
     *
     * @see Drawable#getMinimumHeight()
     */
    @Override
    public int getMinimumHeight() {
        return mWrappedDrawable.getMinimumHeight() + mTopPadding + mBottomPadding;
    }

    /**
     * {@inheritDoc}  adds left and right padding to wrapped drawable minimum width
     *
     * @see Drawable#getMinimumWidth()
     */
    @Override
    public int getMinimumWidth() {
        return mWrappedDrawable.getMinimumWidth() + mLeftPadding + mRightPadding;
    }

    /**
     * {@inheritDoc}
     *
     * @see Drawable#getOpacity()
     */
    @Override
    public int getOpacity() {
        return mWrappedDrawable.getOpacity();
    }

    /**
     * Returns the normalized x offset from the left side of the wrapped drawable.
     *
     * @return normalized x offset
     */
    public float getXScalar() {
        return mXScalar;
    }

    /**
     * Returns the normalized y offset from the top of the wrapped drawable.
     *
     * @return normalized y offset
     */
    public float getYScalar() {
        return mYScalar;
    }

    /**
     * {@inheritDoc}
     *
     * @see Drawable#setAlpha(int)
     */
    @Override
    public void setAlpha(int alpha) {
        mWrappedDrawable.setAlpha(alpha);
    }

    /**
     * Only forwards to Drawable; the wrapped drawable's own bounds are never changed here, which
     * is what keeps drawing bounds separate from these bounds.
     */
    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
    }

    /**
     * {@inheritDoc}
     *
     * @see Drawable#setColorFilter(ColorFilter)
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        mWrappedDrawable.setColorFilter(cf);
    }

    /**
     * Update the padding applied to this drawable based on the specified horizontal and vertical
     * scalars.
     *
     * @param xScalar float horizontal location along the baseline of this marker drawable to be used as the `anchor'
     *                point. This value should be in the range [0, 1].
     * @param yScalar float vertical location along the baseline of this marker drawable to be used as the `anchor'
     *                point. This value should be in the range [0, 1].
     */
    public void updatePadding(float xScalar, float yScalar) {
        // Scalars are stored before validation, so an out-of-range value rejected below is still
        // kept here.
        mXScalar = xScalar;
        mYScalar = yScalar;
        // Width drives left/right and height drives top/bottom; the wrapped size is re-read on
        // every call, so call again after it changes.
        mLeftPadding = calculateLeftPadding(mWrappedDrawable.getIntrinsicWidth(), mXScalar);
        mTopPadding = calculateTopPadding(mWrappedDrawable.getIntrinsicHeight(), mYScalar);
        mRightPadding = calculateRightPadding(mWrappedDrawable.getIntrinsicWidth(), mXScalar);
        mBottomPadding = calculateBottomPadding(mWrappedDrawable.getIntrinsicHeight(), mYScalar);
    }

    /**
     * Returns the drawable being wrapped.
     *
     * @return the wrapped drawable
     */
    public Drawable getWrappedDrawable() {
        return mWrappedDrawable;
    }
}
