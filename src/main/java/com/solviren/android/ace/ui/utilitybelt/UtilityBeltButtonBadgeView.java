/*
 * Adds a count badge over a utility belt button. An ImageView child, shifted by dimension-resource
 * padding, shows a drawable from BadgeDrawableUtil whenever the presenter's count is above zero.
 * The count lives in a UtilityBeltButtonBadgePresenter. Changes to the count, the colours or the
 * theme all go through updateDisplay. The badge colours are chosen from the button's current
 * background colour.
 */
package com.solviren.android.ace.ui.utilitybelt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.ColorUtil;
import com.solviren.android.ace.ui.util.BadgeDrawableUtil;

/**
 * Version of the utility bar button that supports the display of count labels over the corner of the icon.
 */
public class UtilityBeltButtonBadgeView extends UtilityBeltButtonView {

    private static final int FALLBACK_BRIGHT_BADGE_TEXT_ARGB = 0xFFFFFFFF;
    /**
     * These are instance fields rather than constants because the lookup needs getResources().
     * Java sets them only after the superclass constructor has returned.
     */
    private final int FALLBACK_BRIGHT_BADGE_BACKGROUND_ARGB = getColorArgb(R.color.mq_green);
    private final int FALLBACK_DARK_BADGE_BACKGROUND_ARGB = getColorArgb(R.color.scheme_med_grey);
    private final int FALLBACK_DARK_BADGE_TEXT_ARGB = getColorArgb(R.color.scheme_dark_grey);

    protected final ImageView mBadgeView;

    public UtilityBeltButtonBadgeView(Context context) {
        this(context, null);
    }

    public UtilityBeltButtonBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UtilityBeltButtonBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mBadgeView is assigned only here, after the superclass constructor has run. That
        // constructor calls the overridden setColors, which reaches updateDisplay while mBadgeView
        // is still null, which is why updateDisplay checks for null.
        mBadgeView = new ImageView(context);
        initBadgeView(mBadgeView);
        updateDisplay();
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        updateDisplay();
    }

    @Override
    protected UtilityBeltButtonBadgePresenter createPresenter() {
        // The superclass constructor calls this, so the badge presenter exists before any
        // updateDisplay call reads the count.
        return new UtilityBeltButtonBadgePresenter();
    }

    public int getCount() {
        return getPresenter().getCount();
    }

    @Override
    public UtilityBeltButtonBadgePresenter getPresenter() {
        // The cast holds because this class's createPresenter always returns a
        // UtilityBeltButtonBadgePresenter.
        return (UtilityBeltButtonBadgePresenter) super.getPresenter();
    }

    @Override
    public void setColors(int symbolResId, int labelColor, int symbolBackgroundResId, int backgroundResId) {
        super.setColors(symbolResId, labelColor, symbolBackgroundResId, backgroundResId);
        // The badge is redrawn after the background changes, since its colours are derived from
        // the background.
        updateDisplay();
    }

    public void setCount(int count) {
        getPresenter().setCount(count);
        updateDisplay();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper methods
    ///////////////////////////////////////////////////////////////////////////

    private Drawable createBadgeDrawable() {
        // A bright background gets the dark badge background with the bright text colour. A dark
        // background gets the mq_green badge background with the dark grey text.
        final int backgroundArgb = getBackgroundArgb();
        final int badgeBackgroundArgb = getContrastingBadgeBackgroundArgb(backgroundArgb);
        final int badgeTextArgb = getHomogeneousBadgeTextArgb(backgroundArgb);
        // White is passed next to the chosen text colour, followed by the count read from the
        // presenter.
        return BadgeDrawableUtil.create(getResources(),
                badgeBackgroundArgb,
                FALLBACK_BRIGHT_BADGE_TEXT_ARGB,
                badgeTextArgb,
                getPresenter().getCount());
    }

    private int getBackgroundArgb() {
        // Only a plain ColorDrawable exposes a single colour. Any other background, or none, is
        // treated as opaque black for the bright-or-dark test.
        if (getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) getBackground()).getColor();
        }
        // Magic number for opaque black
        return 0xFF000000;
    }

    private int getBrightBadgeBackgroundArgb() {
        return FALLBACK_BRIGHT_BADGE_BACKGROUND_ARGB;
    }

    private int getBrightBadgeTextArgb() {
        return FALLBACK_BRIGHT_BADGE_TEXT_ARGB;
    }

    private int getColorArgb(int colorResId) {
        return getResources().getColor(colorResId);
    }

    private int getContrastingBadgeBackgroundArgb(int backgroundArgb) {
        return ColorUtil.isBright(backgroundArgb) ? getDarkBadgeBackgroundArgb() : getBrightBadgeBackgroundArgb();
    }

    private int getDarkBadgeBackgroundArgb() {
        return FALLBACK_DARK_BADGE_BACKGROUND_ARGB;
    }

    private int getDarkBadgeTextArgb() {
        return FALLBACK_DARK_BADGE_TEXT_ARGB;
    }

    private int getDimensionPx(int dimenResId) {
        return getResources().getDimensionPixelSize(dimenResId);
    }

    private int getHomogeneousBadgeTextArgb(int backgroundArgb) {
        return ColorUtil.isBright(backgroundArgb) ? getBrightBadgeTextArgb() : getDarkBadgeTextArgb();
    }

    private void initBadgeView(ImageView badgeView) {
        badgeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Left and top padding from dimension resources offset the badge image inside this frame;
        // right and bottom padding stay zero.
        final int left = getDimensionPx(R.dimen.utility_belt_badge_offset_left);
        final int top = getDimensionPx(R.dimen.utility_belt_badge_offset_top);
        final int bottom = 0;
        final int right = 0;
        badgeView.setPadding(left, top, right, bottom);
        // The badge is added after the inflated button content, so the FrameLayout draws it on top
        // of that content.
        addView(badgeView);
    }

    private boolean isNonDefaultThemeActive() {
        return !ThemeKeeper.INSTANCE.isDefaultThemeActive();
    }

    protected void updateDisplay() {
        if (mBadgeView != null) {
            // A count of zero or below clears the image, so no badge shows. Only a positive count
            // builds a drawable.
            boolean hasAtLeastOne = getPresenter().getCount() > 0;
            Drawable drawable = hasAtLeastOne ? createBadgeDrawable() : null;
            mBadgeView.setImageDrawable(drawable);
        }
    }
}
