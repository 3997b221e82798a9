/*
 * Shows one floating message bar with optional centre, left and right action buttons, a symbol
 * prefix, a close button and a clickable body, and removes it by animating its height down to
 * zero. showEggo copies one EggoOptions into the views and records the shown eggo's tag and
 * priority, refusing options of lower priority while one is shown. Each click first starts the
 * slide-away and then calls the listener taken from the most recent options; the button and close
 * clicks also publish a tracking event first. Auto-hide waits for a layout pass so the starting
 * height is known. show, hideEggo and the animation callback share mActiveExitAnimation and
 * mCurrentEggoData to track a pending exit and what is on screen.
 */
package com.solviren.android.ace.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.EggoBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Eggo is a low-key version of a popup dialog intended to float over other
 * application elements.
 * <p/>
 * The data model is essentially a single instance model -- new info overrides old
 * contextual info, unless the eggo currently shown has a higher priority.
 */
public class Eggo extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Length of the slide-away, counted after any start delay.
     */
    private static final int SLIDE_AWAY_DURATION_MILLIS = 750;

    protected TextView mTextView;
    protected TextView mLeftActionButton;
    protected TextView mRightActionButton;
    protected TextView mActionButton;
    protected TextView mSymbolPrefixForActionButton;
    protected ViewGroup mEggoLayout;

    private ActionButtonClickListener mActionListener;
    private ActionButtonClickListener mLeftActionListener;
    private ActionButtonClickListener mRightActionListener;
    private CloseButtonClickListener mCloseListener;
    private EggoClickListener mOverallClickListener;

    /**
     * Non-null from the moment an exit animation is created, through its start delay, until it
     * reaches zero height or is ended by show().
     */
    private ValueAnimator mActiveExitAnimation;
    /**
     * Tag and priority of the eggo on screen, or null when none counts as shown; read by the
     * priority check in showEggo and by hideEggo(tag).
     */
    private CurrentEggoData mCurrentEggoData;

    public Eggo(Context context) {
        super(context);
        init(context);
    }

    public Eggo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Eggo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Animates the layout height from the current measured height to 0, e.g. 120 px down to 0 over
     * 750 ms after the delay, and hides the view at the end.
     */
    private void beginExitAnimationWithDelay(int delayMillis) {
        mActiveExitAnimation = ValueAnimator.ofInt(getHeight(), 0).setDuration(SLIDE_AWAY_DURATION_MILLIS);
        mActiveExitAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int updatedValue = (int) valueAnimator.getAnimatedValue();
                // At zero the view is made GONE and its height goes back to WRAP_CONTENT, so the
                // next show measures its natural height rather than staying collapsed.
                if (updatedValue == 0) {
                    mActiveExitAnimation = null;
                    mCurrentEggoData = null;
                    setVisibility(View.GONE);
                    getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    requestLayout();
                } else {
                    getLayoutParams().height = updatedValue;
                    requestLayout();
                }
            }
        });
        mActiveExitAnimation.setStartDelay(delayMillis);
        mActiveExitAnimation.start();
    }

    /**
     * Left button: tracks the message and the left label, hides, then calls the left listener if
     * one was given.
     */
    private void handleAction2ButtonClick(View view) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.EGGO_CLICKED)
                .data(AceEventData.AceEventParam.EGGO_TEXT, mTextView.getText().toString())
                .data(AceEventData.AceEventParam.EGGO_TEXT_CLICKED, mLeftActionButton.getText().toString())
        );
        hideEggo();
        if (mLeftActionListener != null) {
            mLeftActionListener.onActionButtonClicked();
        }
    }

    /**
     * Right button: same sequence as the left one, using the right label and listener.
     */
    private void handleAction3ButtonClick(View view) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.EGGO_CLICKED)
                .data(AceEventData.AceEventParam.EGGO_TEXT, mTextView.getText().toString())
                .data(AceEventData.AceEventParam.EGGO_TEXT_CLICKED, mRightActionButton.getText().toString())
        );
        hideEggo();
        if (mRightActionListener != null) {
            mRightActionListener.onActionButtonClicked();
        }
    }

    /**
     * Shared by the centre button and its symbol prefix, so a tap on either reports the centre
     * button's label.
     */
    private void handleActionButtonClick(View view) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.EGGO_CLICKED)
                .data(AceEventData.AceEventParam.EGGO_TEXT, mTextView.getText().toString())
                .data(AceEventData.AceEventParam.EGGO_TEXT_CLICKED, mActionButton.getText().toString())
        );
        hideEggo();
        if (mActionListener != null) {
            mActionListener.onActionButtonClicked();
        }
    }

    /**
     * Close tap is tracked as cleared rather than clicked and carries only the message text.
     */
    private void handleCloseButtonClick(View view) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.EGGO_CLEARED)
                .data(AceEventData.AceEventParam.EGGO_TEXT, mTextView.getText().toString())
        );
        hideEggo();
        if (mCloseListener != null) {
            mCloseListener.onCloseButtonClicked();
        }
    }

    /**
     * A tap on the body publishes no tracking event; it only hides and notifies.
     */
    private void handleOverallClick() {
        hideEggo();
        if (mOverallClickListener != null) {
            mOverallClickListener.onEggoClicked();
        }
    }

    /**
     * getHeight() is only meaningful after layout, so the exit animation is created on the next
     * global layout and the one-shot listener removes itself.
     */
    private void hideAfter(final int delayMillis) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                beginExitAnimationWithDelay(delayMillis);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void init(Context context) {
        // The layout is inflated straight into this LinearLayout, which acts as its root.
        EggoBinding binding = EggoBinding.inflate(LayoutInflater.from(context), this, true);

        mTextView = binding.eggoText;
        mSymbolPrefixForActionButton = binding.eggoSymbolPrefix;
        mActionButton = binding.eggoAction;
        mLeftActionButton = binding.eggoLeftAction;
        mRightActionButton = binding.eggoRightAction;
        mEggoLayout = binding.eggoLayout;

        // The body, the close button and each action view get their own handler; the symbol prefix
        // reuses the centre button's handler.
        mEggoLayout.setOnClickListener((v) -> handleOverallClick());
        binding.eggoCancel.setOnClickListener(this::handleCloseButtonClick);
        mActionButton.setOnClickListener(this::handleActionButtonClick);
        mSymbolPrefixForActionButton.setOnClickListener(this::handleActionButtonClick);
        mLeftActionButton.setOnClickListener(this::handleAction2ButtonClick);
        mRightActionButton.setOnClickListener(this::handleAction3ButtonClick);

        // The layout preview skips FontProvider and keeps the default typefaces.
        if (!isInEditMode()) {
            mTextView.setTypeface(FontProvider.get().getFont(FontProvider.FontType.REGULAR));
            mActionButton.setTypeface(FontProvider.get().getFont(FontProvider.FontType.REGULAR));
            mLeftActionButton.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD));
            mRightActionButton.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD));
        }

    }

    /**
     * Ending a pending or running exit jumps it to its final value, which runs the zero-height
     * branch, so the view is briefly GONE and its stored data cleared before it is made visible
     * again.
     */
    private void show() {
        if (mActiveExitAnimation != null) {
            mActiveExitAnimation.end();
            mActiveExitAnimation = null;
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * If an eggo is currently showing and has the passed tag, then it is hidden. Otherwise, if
     * no eggo with this tag is currently showing, nothing happens.
     *
     * @param tag tag of the eggo potentially showing
     */
    public void hideEggo(String tag) {
        // Only hides when the tag matches the eggo currently recorded; with no eggo recorded
        // nothing happens.
        ParamUtil.validateParamNotNull(tag);
        if (mCurrentEggoData != null && mCurrentEggoData.getTag().equals(tag)) {
            hideEggo();
        }
    }

    /**
     * Returns true if the eggo view is currently visible.
     */
    public boolean isShowing() {
        // Stays true during the slide-away, until the height reaches zero and the view becomes
        // GONE.
        return getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        // Registered only while attached, so the theme service holds this view only between attach
        // and detach; the theme is applied at once on attach.
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Displays the eggo. If an existing eggo is currently visible, it is replaced only if the
     * new eggo's {@link com.solviren.android.ace.ui.EggoOptions#getPriority()} field is equal or higher
     * to the priority of the pending eggo. The pending eggo will disappear if it is configured to
     * do so with the proper timing.
     *
     * @return true if this new eggo is showing, else false if a previous eggo was higher priority
     */
    public synchronized boolean showEggo(EggoOptions options) {
        // Equal priority replaces: with default 5 shown, a new 5 shows, a new 4 is refused and
        // returns false with nothing changed.
        if (mCurrentEggoData != null &&
                options.getPriority() < mCurrentEggoData.getPriority()) {
            return false;
        }

        mTextView.setText(options.getText());
        mTextView.setTypeface(options.getTextTypeface());

        // All listeners are replaced, including with null, so callbacks from the previous eggo
        // never fire for this one.
        mActionListener = options.getActionButtonClickListener();
        mLeftActionListener = options.getLeftActionButtonClickListener();
        mRightActionListener = options.getRightActionButtonClickListener();
        mCloseListener = options.getCloseButtonClickListener();
        mOverallClickListener = options.getEggoClickListener();

        if (options.hasActionButtonLabel()) {
            mActionButton.setVisibility(View.VISIBLE);
            mActionButton.setText(options.getActionButtonLabelId());
        } else {
            mActionButton.setVisibility(View.GONE);
        }

        if (options.hasActionButtonLabel2()) {
            mLeftActionButton.setVisibility(View.VISIBLE);
            mLeftActionButton.setText(options.getLeftActionButtonLabelId());
        } else {
            mLeftActionButton.setVisibility(View.GONE);
        }

        if (options.hasActionButtonLabel3()) {
            mRightActionButton.setVisibility(View.VISIBLE);
            mRightActionButton.setText(options.getRightActionButtonLabelId());
        } else {
            mRightActionButton.setVisibility(View.GONE);
        }

        if (options.hasActionButtonSymbol()) {
            mSymbolPrefixForActionButton.setVisibility(View.VISIBLE);
            mSymbolPrefixForActionButton.setText(options.getActionButtonSymbolId());

            if (options.hasActionButtonSymbolBackground()) {
                mSymbolPrefixForActionButton.setBackgroundResource(options.getActionButtonSymbolBackground());
            }

        } else {
            mSymbolPrefixForActionButton.setVisibility(View.GONE);
        }

        // The background is always set, to the default when none is given, because the same view
        // is reused across eggos.
        if (options.hasCustomBackgroundDrawable()) {
            mEggoLayout.setBackground(ResourcesCompat.getDrawable(mEggoLayout.getResources(), options.getBackgroundDrawable(), null));

        } else {
            mEggoLayout.setBackground(ResourcesCompat.getDrawable(mEggoLayout.getResources(), R.drawable.eggo_default_background, null));
        }

        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.EGGO_PRESENTED)
                .data(AceEventData.AceEventParam.EGGO_TEXT, options.getText());

        // The action text is reported only when the centre button is visible.
        if (mActionButton.getVisibility() == View.VISIBLE) {
            builder.data(AceEventData.AceEventParam.EGGO_ACTION_TEXT, mActionButton.getText());
        }
        EventPublicationService.publish(builder);

        // Any pending exit is ended before the new auto-hide is scheduled.
        show();

        if (options.shouldAutoHide()) {
            hideAfter(options.getAutoHideDelayInMillis());
        }

        // Recorded after show(), because ending an old exit in show() clears this field.
        mCurrentEggoData = new CurrentEggoData(options.getTag(), options.getPriority());
        return true;
    }

    /**
     * If an eggo is currently visible, it immediately starts sliding away.
     */
    public synchronized void hideEggo() {
        // Cancel leaves the height where it stopped, and the new animation starts from that height
        // with no delay; the record is cleared at once so a lower-priority eggo can show right
        // after.
        if (isShowing()) {
            if (mActiveExitAnimation != null) {
                mActiveExitAnimation.cancel();
            }
            beginExitAnimationWithDelay(0);
            mCurrentEggoData = null;
        }
    }

    /**
     * Called after the slide-away has started, for the centre, left or right button.
     */
    public interface ActionButtonClickListener {
        void onActionButtonClicked();
    }

    /**
     * Called after the close button starts the slide-away.
     */
    public interface CloseButtonClickListener {
        void onCloseButtonClicked();
    }

    /**
     * Called after a tap on the eggo body starts the slide-away.
     */
    public interface EggoClickListener {
        void onEggoClicked();
    }

    @Override
    public void applyTheme() {
    }
}
