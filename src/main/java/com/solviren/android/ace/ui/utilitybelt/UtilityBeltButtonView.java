/*
 * Builds one utility belt button: a two-layer symbol and a label, inflated from a binding layout
 * and set up from XML attributes, with colours that follow the presenter's active state. A click
 * goes to the presenter, which toggles the state and calls back into setActivatedColors or
 * setDeactivatedColors. The presenter holds this view, and the theme listener stays registered,
 * only while the view is attached to a window. applyTheme reapplies the colours for the current
 * state and night mode. Subclasses supply their own presenter through createPresenter.
 */
package com.solviren.android.ace.ui.utilitybelt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewUtilityBeltButtonBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.common.util.DeprecationUtil;

/**
 * Contains a shortcut button for the primary features of the application.
 */
public class UtilityBeltButtonView extends FrameLayout implements ThemeChangePublicationService.ThemeChangeListener {
    protected AceLayeredTextView mSymbolTextView;
    protected TextView mLabelTextView;

    private UtilityBeltButtonPresenter mPresenter;

    public UtilityBeltButtonView(Context context) {
        this(context, null);
    }

    public UtilityBeltButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UtilityBeltButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewUtilityBeltButtonBinding binding = ViewUtilityBeltButtonBinding.inflate(LayoutInflater.from(context), this);
        mSymbolTextView = binding.symbol;
        mLabelTextView = binding.label;

        // Read and set the values for symbol and label.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UtilityBeltButtonView);

        mSymbolTextView.getForegroundSymbol().setText(typedArray.getString(R.styleable.UtilityBeltButtonView_button_symbol));
        // The dimension resource is resolved to pixels and used as the default when no size is
        // set.
        mSymbolTextView.getForegroundSymbol().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(R.styleable.UtilityBeltButtonView_button_symbol_text_size,
                        getResources().getDimension(R.dimen.utility_belt_symbol_size)));
        mSymbolTextView.getBackgroundSymbol().setText(typedArray.getString(R.styleable.UtilityBeltButtonView_button_two_tone_symbol));
        // Both symbol layers read the same size attribute and the same default, so the two layers
        // always match in size.
        mSymbolTextView.getBackgroundSymbol().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(R.styleable.UtilityBeltButtonView_button_symbol_text_size,
                        getResources().getDimension(R.dimen.utility_belt_symbol_size)));
        mLabelTextView.setText(typedArray.getString(R.styleable.UtilityBeltButtonView_button_label));

        // The TypedArray must be recycled once every attribute is read; nothing uses it after this
        // point.
        typedArray.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenterOf(UtilityBeltButtonView.this).onButtonClick();
            }
        });

        // createPresenter can be overridden and runs inside this constructor, before a subclass's
        // field initialisers. The presenter is created before the first colours are set because a
        // subclass override of setColors may read it.
        mPresenter = createPresenter();
        // The button starts inactive, which matches the presenter's initial false flag.
        setDeactivatedColors(NightModeKeeper.INSTANCE.isNightModeEnabled());
    }

    public void activate() {
        // The presenter ignores this while it holds no view; it takes this view in
        // onAttachedToWindow.
        mPresenter.activate();
    }

    @Override
    public void applyTheme() {
        // Night mode is read here so the deactivated colours match the current setting. The
        // activated colours do not depend on it.
        final boolean nightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();
        if (mPresenter.isActivated()) {
            setActivatedColors();
        } else {
            setDeactivatedColors(nightModeEnabled);
        }
    }

    protected UtilityBeltButtonPresenter createPresenter() {
        return new UtilityBeltButtonPresenter();
    }

    public void deactivate() {
        mPresenter.deactivate();
    }

    public UtilityBeltButtonPresenter getPresenter() {
        return mPresenter;
    }

    public int getHighlightColor() {
        return getResources().getColor(R.color.mq_green);
    }

    public int getHighlightSecondaryColor() {
        return getResources().getColor(R.color.mq_green);
    }

    public int getReadableColor() {
        return getResources().getColor(R.color.readable_on_light_background);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering and calling applyTheme here picks up any theme or night-mode change made
        // while the view was detached.
        mPresenter.takeView(this);
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Teardown runs in the reverse order of onAttachedToWindow, so no theme callback arrives
        // after the presenter has dropped this view.
        ThemeChangePublicationService.unregister(this);
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }


    public void setActivatedColors() {
        // Active state uses a light foreground symbol, the highlight colour for the second symbol
        // layer and the label, and a darker grey ripple background.
        setColors(getLightColor(), getHighlightSecondaryColor(), getHighlightSecondaryColor(), R.drawable.darker_grey_bg_light_ripple);
    }

    /**
     * background is a drawable resource id resolved through DeprecationUtil; the other three
     * arguments are colour values.
     */
    protected void setColors(int textColor, int symbolBackgroundColor, int labelTextColor, int background) {
        mSymbolTextView.getForegroundSymbol().setTextColor(textColor);
        mSymbolTextView.getBackgroundSymbol().setTextColor(symbolBackgroundColor);
        mLabelTextView.setTextColor(labelTextColor);
        //noinspection deprecation
        setBackground(DeprecationUtil.getDrawable(getContext(), background));
    }

    public void setDeactivatedColors(boolean nightMode) {
        // isInEditMode is true in layout editor previews, so colour resolution is skipped there.
        if (isInEditMode()) {
            // abort in edit mode
            return;
        }
        // For example, with night mode on, both symbol layers use the light colour over a black
        // ripple background; with it off, both use the dark colour over white. The label colour is
        // the same in both modes.
        int symbolTextColor = nightMode ? getLightColor() : getDarkColor();
        int symbolBackgroundColor = nightMode ? getLightColor() : getDarkColor();
        int labelTextColor = getReadableColor();
        int backgroundResourceId = nightMode ? R.drawable.black_background_light_ripple : R.drawable.white_background_dark_ripple;
        setColors(symbolTextColor, symbolBackgroundColor, labelTextColor, backgroundResourceId);
    }

    public void setSymbol(int symbolRes) {
        mSymbolTextView.getForegroundSymbol().setText(symbolRes);
        // Blanks the second layer so a symbol set earlier through the two-argument form does not
        // stay behind the new one.
        mSymbolTextView.getBackgroundSymbol().setText(com.solviren.android.common.R.string.sym_blank);
    }

    public void setSymbol(int symbolRes1, int symbolRes2) {
        mSymbolTextView.getForegroundSymbol().setText(symbolRes1);
        mSymbolTextView.getBackgroundSymbol().setText(symbolRes2);
    }

    private int getDarkColor() {
        return getResources().getColor(R.color.charcoal);
    }

    private int getLightColor() {
        return getResources().getColor(R.color.vail);
    }

    // NOTE: Needed for button click implementation
    static UtilityBeltButtonPresenter presenterOf(UtilityBeltButtonView buttonView) {
        return buttonView.mPresenter;
    }

}
