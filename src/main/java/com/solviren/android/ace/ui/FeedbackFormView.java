/*
 * A relative layout that inflates the feedback form, binds its button through ButterKnife and
 * passes button clicks to an optional Callbacks listener. While attached to a window it is
 * registered for theme changes. Each time the theme is applied, the button's center text takes the
 * active theme's light readable primary color.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;

/**
 * Displays the view for Ace's feedback screen.
 */

public class FeedbackFormView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    private Callbacks mCallbacks;
    protected AceRoundedButton mFeedbackButton;

    public FeedbackFormView(Context context) {
        this(context, null);
    }

    public FeedbackFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_feedback_form, this);
        // Must follow inflate, because binding looks up feedback_button among the children just
        // added.
        ButterKnife.bind(this);
    }

    public void feedbackButtonClicked() {
        // Clicks that arrive before setCallbacks, or after it is given null, are dropped silently.
        if (mCallbacks != null) {
            mCallbacks.onFeedbackClicked();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        // Applied right after registering so the view shows the current theme even if it changed
        // while the view was detached.
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyTheme() {
        if (!isInEditMode()) {
            int textColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.LIGHT_READABLE_PRIMARY_THEME_COLOR);
            mFeedbackButton.setCenterTextColor(textColor);
        }
    }

    public void setCallbacks(Callbacks callbacks){
        this.mCallbacks = callbacks;
    }

    public interface Callbacks {
        public void onFeedbackClicked();
    }
}
