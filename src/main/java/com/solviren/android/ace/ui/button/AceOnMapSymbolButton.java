/*
 * A map overlay button that draws a symbol-font glyph on a rounded background shape. The
 * background is chosen from the rounded style (ALL, TOP or BOTTOM) and a night flag. The night
 * flag can only become true when the useNightMode attribute is set. While attached to a window,
 * the view is registered with ThemeChangePublicationService, and applyTheme refreshes the night
 * state from NightModeKeeper, then resets the background and the text color. setRoundedStyle can
 * be called at any time and redraws the background straight away.
 */
package com.solviren.android.ace.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.util.ApiUtil;

public class AceOnMapSymbolButton extends AppCompatButton implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * This is an optional drawable from attributes. When it is null, night mode uses the
     * shape-specific night drawable instead.
     */
    private Drawable mNightModeBackgroundDrawable;
    private int mNightModeSymbolColor;

    public enum RoundedStyle {
        ALL,
        TOP,
        BOTTOM
    }

    /**
     * This flag is updated only in applyTheme and only when mUseNightMode is set. Otherwise it
     * keeps its initial false value, and the day look is used.
     */
    private boolean mIsNightMode;

    private boolean mUseNightMode;

    private RoundedStyle mRoundedStyle = RoundedStyle.ALL;

    public AceOnMapSymbolButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(attrs);
    }

    /**
     * This constructor skips setupView, so no symbol typeface, padding or attributes are applied.
     * mUseNightMode stays false.
     */
    public AceOnMapSymbolButton(Context context) {
        super(context);
    }


    /**
     * Each style maps to a day drawable and a night drawable. The default branch covers ALL.
     */
    private void setDrawable() {
        switch (mRoundedStyle) {
        case TOP:
            setBackground((mIsNightMode) ? getNightModeBackgroundDrawable(getResources().getDrawable(R.drawable.on_map_button_rounded_top_shape_night)) : getResources().getDrawable(R.drawable.on_map_button_rounded_top_shape));
            break;
        case BOTTOM:
            setBackground((mIsNightMode) ? getNightModeBackgroundDrawable(getResources().getDrawable(R.drawable.on_map_button_rounded_bottom_shape_night)) : getResources().getDrawable(R.drawable.on_map_button_rounded_bottom_shape));
            break;
        default:
            setBackground((mIsNightMode) ? getNightModeBackgroundDrawable(getResources().getDrawable(R.drawable.on_map_button_shape_night)) : getResources().getDrawable(R.drawable.on_map_button_shape));
        }
    }

    /**
     * If a custom night drawable was given, it replaces the night shape for every rounded style,
     * so the TOP and BOTTOM corner shapes are not used at night.
     */
    private Drawable getNightModeBackgroundDrawable(final Drawable backgroundDrawable) {
        return (mNightModeBackgroundDrawable != null) ? mNightModeBackgroundDrawable : backgroundDrawable;
    }

    public AceOnMapSymbolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(attrs);
    }

    private void setupView(final AttributeSet attrs) {
        Typeface symbolTypeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        setTypeface(symbolTypeface);
        // the top padding depends on the API level
        final int yPaddingInPixels = UiUtil.dpToPixels(getContext(),
                (ApiUtil.has13() ? -2 : -5));
        setPadding(0, yPaddingInPixels, 0, 0);
        // This runs before the attributes below are read, so mIsNightMode is still false and the
        // day drawable is set until applyTheme runs on attach.
        setRoundedStyle(RoundedStyle.ALL);

        final TypedArray typedArray =
                getContext().getTheme().obtainStyledAttributes(attrs,
                        R.styleable.AceOnMapSymbolButton, 0, 0);

        mUseNightMode = typedArray.getBoolean(R.styleable.AceOnMapSymbolButton_useNightMode, false);
        // If nightModeSymbolColor is missing, the vail color resource is used.
        mNightModeSymbolColor = typedArray.getColor(R.styleable.AceOnMapSymbolButton_nightModeSymbolColor, getResources().getColor(R.color.vail));
        mNightModeBackgroundDrawable = typedArray.getDrawable(R.styleable.AceOnMapSymbolButton_nightModeBackgroundDrawable);
    }

    @Override
    public void applyTheme() {
        if (mUseNightMode) {
            mIsNightMode = NightModeKeeper.INSTANCE.isNightModeEnabled();
        }
        setDrawable();
        setTextColor(
                (mIsNightMode) ? mNightModeSymbolColor : getResources().getColor(R.color.mq_green));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view registers first so that later theme changes reach it, then applies the current
        // theme at once. onDetachedFromWindow unregisters it, so the service stops calling a
        // detached view.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The background is redrawn immediately, using whatever night state was last set.
     */
    public void setRoundedStyle(RoundedStyle roundedStyle) {
        mRoundedStyle = roundedStyle;
        setDrawable();
    }
}
