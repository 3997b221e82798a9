package com.solviren.android.ace.ui;

import android.graphics.Typeface;

import com.solviren.android.common.text.FontProvider;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Use an instance of this class to be passed into {@link Eggo#showEggo(EggoOptions)}
 * to configure the behavior of the {@link Eggo}
 */
public class EggoOptions {

    /**
     * Used when the builder sets no priority. Error eggos use 6, so they win over default ones.
     */
    private static final int DEFAULT_EGGO_PRIORITY = 5;

    private String mText;
    private Typeface mTextTypeface;

    /**
     * Boxed so that null means "not set". The has* methods depend on this, and the int getters
     * unbox and would throw if called while the value is unset.
     */
    private Integer mActionButtonLabelId;
    private Integer mRightActionButtonLabelId;
    private Integer mLeftActionButtonLabelId;
    private Integer mActionButtonSymbolId;
    private Integer mActionButtonSymbolBackgroundId;

    private Eggo.ActionButtonClickListener mActionButtonClickListener;
    private Eggo.ActionButtonClickListener mLeftActionButtonClickListener;
    private Eggo.ActionButtonClickListener mRightActionButtonClickListener;
    private Eggo.CloseButtonClickListener mCloseButtonClickListener;
    private Eggo.EggoClickListener mEggoClickListener;

    private Integer mDelayBeforeAutoHide;
    private Integer mBackgroundDrawable;

    private final int mPriority;

    private final String mTag;

    private EggoOptions(Builder builder) {
        mText = builder.mText;
        mTextTypeface = builder.mTextTypeface;

        mActionButtonLabelId = builder.mActionButtonLabelId;
        mLeftActionButtonLabelId = builder.mLeftActionButtonLabelId;
        mRightActionButtonLabelId = builder.mRightActionButtonLabelId;
        mActionButtonSymbolId = builder.mActionButtonSymbolId;
        mActionButtonClickListener = builder.mActionButtonClickListener;
        mLeftActionButtonClickListener = builder.mLeftActionButtonClickListener;
        mRightActionButtonClickListener = builder.mRightActionButtonClickListener;


        // The middle action button counts as present if it has either a label or a symbol.
        boolean hasActionUi = mActionButtonLabelId != null || mActionButtonSymbolId != null;

        mActionButtonSymbolBackgroundId = builder.mActionButtonSymbolBackgroundId;

        // Input validation
        // various rules about action button pre-requisites:
        if (mActionButtonClickListener != null && !hasActionUi) {
            throw new IllegalStateException("action button click listener specified but no action button text " +
                    "or symbol provided");

        } else if (hasActionUi && mActionButtonClickListener == null) {
            throw new IllegalStateException("action button ui provided but no click listener specified");
        }

        mCloseButtonClickListener = builder.mCloseButtonClickListener;
        mEggoClickListener = builder.mEggoClickListener;

        mDelayBeforeAutoHide = builder.mDelayBeforeAutoHide;
        mBackgroundDrawable = builder.mBackgroundDrawable;

        mPriority = builder.mPriority != null ? builder.mPriority : DEFAULT_EGGO_PRIORITY;

        // Untagged eggos get "" so that hideEggo(String) can call equals without a null check.
        mTag = builder.mTag != null ? builder.mTag : "";
    }

    public int getActionButtonLabelId() {
        return mActionButtonLabelId;
    }

    public int getActionButtonSymbolBackground() {
        return mActionButtonSymbolBackgroundId;
    }

    public int getActionButtonSymbolId() {
        return mActionButtonSymbolId;
    }

    public Eggo.ActionButtonClickListener getActionButtonClickListener() {
        return mActionButtonClickListener;
    }

    public Eggo.CloseButtonClickListener getCloseButtonClickListener() {
        return mCloseButtonClickListener;
    }

    public Eggo.EggoClickListener getEggoClickListener() {
        return mEggoClickListener;
    }

    /**
     * Valid only when shouldAutoHide() is true; a null delay would throw on unboxing.
     */
    public int getAutoHideDelayInMillis() {
        return mDelayBeforeAutoHide;
    }

    public int getBackgroundDrawable() {
        return mBackgroundDrawable;
    }

    public int getLeftActionButtonLabelId() {
        return mLeftActionButtonLabelId;
    }

    public int getRightActionButtonLabelId() {
        return mRightActionButtonLabelId;
    }

    public Eggo.ActionButtonClickListener getLeftActionButtonClickListener() {
        return mLeftActionButtonClickListener;
    }

    public Eggo.ActionButtonClickListener getRightActionButtonClickListener() {
        return mRightActionButtonClickListener;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getTag() {
        return mTag;
    }

    public String getText() {
        return mText;
    }

    public Typeface getTextTypeface() {
        return mTextTypeface;
    }

    public boolean hasActionButtonLabel() {
        return mActionButtonLabelId != null;
    }

    public boolean hasActionButtonLabel2() {
        return mLeftActionButtonLabelId != null;
    }

    public boolean hasActionButtonLabel3() {
        return mRightActionButtonLabelId != null;
    }

    public boolean hasActionButtonSymbol() {
        return mActionButtonSymbolId != null;
    }

    public boolean hasActionButtonSymbolBackground() {
        return mActionButtonSymbolBackgroundId != null;
    }

    public boolean hasCustomBackgroundDrawable() {
        return mBackgroundDrawable != null;
    }

    public boolean shouldAutoHide() {
        return mDelayBeforeAutoHide != null;
    }

    /**
     * Builder for building {@link com.solviren.android.ace.ui.EggoOptions} objects.
     */
    public static class Builder {

        /**
         * Auto-hide is on by default; keepVisible() switches it off.
         */
        private static final int DEFAULT_DISPLAY_DURATION_MILLIS = 8000;

        private String mText;

        private Integer mActionButtonLabelId;
        private Integer mRightActionButtonLabelId;
        private Integer mLeftActionButtonLabelId;
        private Integer mActionButtonSymbolId;
        private Integer mActionButtonSymbolBackgroundId;

        private Integer mDelayBeforeAutoHide = DEFAULT_DISPLAY_DURATION_MILLIS;

        private Eggo.ActionButtonClickListener mActionButtonClickListener;
        private Eggo.ActionButtonClickListener mLeftActionButtonClickListener;
        private Eggo.ActionButtonClickListener mRightActionButtonClickListener;
        private Eggo.CloseButtonClickListener mCloseButtonClickListener;
        private Eggo.EggoClickListener mEggoClickListener;

        /**
         * Read from the font provider when the builder is created, so the provider must be
         * available by then.
         */
        private Typeface mTextTypeface = FontProvider.get().getFont(FontProvider.FontType.REGULAR);

        private Integer mBackgroundDrawable;
        private Integer mPriority;

        private String mTag;

        public Builder() {
        }

        /**
         * Builds and returns a new {@link com.solviren.android.ace.ui.EggoOptions} instance.
         */
        public EggoOptions build() {
            return new EggoOptions(this);
        }

        /**
         * Specifies the resource id of a label to display for the middle aligned action button.
         */
        public Builder actionButtonLabel(int actionButtonLabelId) {
            mActionButtonLabelId = actionButtonLabelId;
            return this;
        }

        /**
         * Specifies the resource id of a symbol to display as a symbol prefix on the action
         * button.
         */
        public Builder actionButtonSymbol(int actionButtonSymbolId) {
            mActionButtonSymbolId = actionButtonSymbolId;
            return this;
        }

        /**
         * Specifies the resource id of a drawable to display as a background to the action
         * button symbol.
         */
        public Builder actionButtonSymbolBackground(int actionButtonSymbolBackgroundId) {
            mActionButtonSymbolBackgroundId = actionButtonSymbolBackgroundId;
            return this;
        }

        /**
         * Specifies that this Eggo should auto-hide after the default duration of 8 seconds.
         */
        public Builder autoHide() {
            return autoHideInMillis(DEFAULT_DISPLAY_DURATION_MILLIS);
        }

        /**
         * Specifies the duration in milliseconds to show the desired eggo.
         */
        public Builder autoHideInMillis(int autoHideInMillis) {
            // Zero or negative delays are rejected.
            ParamUtil.validateParamTrue(autoHideInMillis > 0);
            mDelayBeforeAutoHide = autoHideInMillis;
            return this;
        }

        /**
         * Specifies a drawable to use as the background of this Eggo instead of the
         * default, if a non standard look is desired.
         */
        public Builder backgroundDrawable(int backgroundDrawable) {
            mBackgroundDrawable = backgroundDrawable;
            return this;
        }

        /**
         * Specifies the resource id of a label to display for the left-hand-side aligned action button.
         */
        public Builder leftActionButtonLabel(int leftActionButtonLabelId) {
            mLeftActionButtonLabelId = leftActionButtonLabelId;
            return this;
        }

        /**
         * Specifies the priority of the desired eggo; higher values are higher priority.
         */
        public Builder priority(int priority) {
            mPriority = priority;
            return this;
        }

        /**
         * Specifies the resource id of a label to display for the right-hand-side aligned action button.
         */
        public Builder rightActionButtonLabel(int rightActionButtonLabelId) {
            mRightActionButtonLabelId = rightActionButtonLabelId;
            return this;
        }

        /**
         * @param text the main content text to display in the eggo
         */
        public Builder(String text) {
            ParamUtil.validateParamNotBlank(text);
            mText = text;
        }

        /**
         * Specifies the desired listener for the action button of the eggo.
         *
         * @param listener click listener to configure
         */
        public Builder actionButtonListener(Eggo.ActionButtonClickListener listener) {
            mActionButtonClickListener = listener;
            return this;
        }

        /**
         * Specifies the desired listener for the cancel X button of the eggo.
         *
         * @param listener click listener to configure
         */
        public Builder cancelButtonListener(Eggo.CloseButtonClickListener listener) {
            mCloseButtonClickListener = listener;
            return this;
        }

        /**
         * Specifies to cancel auto-hiding.  This eggo will stay visible until the user dismisses it.
         */
        public Builder keepVisible() {
            mDelayBeforeAutoHide = null;
            return this;
        }

        /**
         * Specifies the desired listener for the left action button of the eggo.
         *
         * @param listener click listener to configure
         */
        public Builder leftActionButtonListener(Eggo.ActionButtonClickListener listener) {
            mLeftActionButtonClickListener = listener;
            return this;
        }

        /**
         * Specifies the desired listener for the right action button of the eggo.
         *
         * @param listener click listener to configure
         */
        public Builder rightActionButtonListener(Eggo.ActionButtonClickListener listener) {
            mRightActionButtonClickListener = listener;
            return this;
        }

        /**
         * Specifies a tag to attach to this eggo for reference purposes.
         *
         * @param tag a tag used to reference the eggo instance.
         */
        public Builder tag(String tag) {
            mTag = tag;
            return this;
        }

        /**
         * Specifies the desired typeface for the main eggo message (defaults to REGULAR).
         *
         * @param textTypeface used when loading the main message into the eggo.
         */
        public Builder textTypeface(Typeface textTypeface) {
            mTextTypeface = textTypeface;
            return this;
        }

        /**
         * Specifies the desired listener for the entire eggo UI.
         *
         * @param listener click listener to configure
         */
        public Builder wholeEggoClickListener(Eggo.EggoClickListener listener) {
            mEggoClickListener = listener;
            return this;
        }
    }

}
