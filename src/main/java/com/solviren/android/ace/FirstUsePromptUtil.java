/*
 * Shows a one-time prompt dialog and reports what the user does with it. showPromptIfNecessary
 * asks the configuration whether the prompt's logical id was already acknowledged. If not, it
 * publishes a shown event, builds a non-dismissible dialog from the PromptInfo and keeps the tag
 * the dialog returns. Each button press goes through handleButtonPress, which publishes a click
 * event, records the acknowledgement and clears the tag for buttons marked as dismissing, and then
 * calls the matching PromptCallbacks method. mPromptTag is the only changing state and backs
 * isPromptShowing; get returns a new instance on every call, so that tag is never shared between
 * callers of get.
 */
package com.solviren.android.ace;

import android.view.KeyEvent;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Helper class enabling clients to easily display / track analytics / respond to user interaction for "before use"
 * prompts.
 */
public class FirstUsePromptUtil {
    /**
     * Defines the information needed to display a "one time use prompt."
     */
    public static class PromptInfo {
        /**
         * Holds the text and close behaviour of one dialog button; a null text is rejected when it
         * is constructed.
         */
        public static class ButtonInfo {
            private final CharSequence mButtonText;

            /**
             * False will result in the dialog using non-dismissible semantics (until the user closes the dialog by
             * using alternate UI e.g. back button.)
             */
            private final boolean mDismissesDialog;

            public ButtonInfo(CharSequence buttonText, boolean dismissesDialog) {
                ParamUtil.validateParamNotNull(buttonText);
                this.mButtonText = buttonText;
                this.mDismissesDialog = dismissesDialog;
            }
        }

        /**
         * Used for managing "seen" state -- will support the prompt for many levels (e.g
         * "cdm_display_privacy_prompt_units_not_shown" or perhaps more granular (for an extreme level of granularity
         * (need to show 8 separate pop-ups), "cdm_user_has_seen_routes_prompt_1"
         */
        private final String mPromptLogicalId;

        private final CharSequence mPromptTitle;

        private final CharSequence mPromptText;

        /**
         * Any of the three button infos may be null, and showPromptIfNecessary adds only the
         * non-null ones to the dialog.
         */
        private final ButtonInfo mPositiveButtonInfo;

        private final ButtonInfo mNeutralButtonInfo;

        private final ButtonInfo mNegativeButtonInfo;

        public PromptInfo(
                String promptLogicalId, CharSequence promptTitle, CharSequence promptText,
                ButtonInfo positiveButtonInfo, ButtonInfo neutralButtonInfo, ButtonInfo negativeButtonInfo) {
            // Only the id, title and text are checked for null; the buttons may be left out.
            ParamUtil.validateParamsNotNull(promptLogicalId, promptTitle, promptText);
            this.mPromptLogicalId = promptLogicalId;
            this.mPromptTitle = promptTitle;
            this.mPromptText = promptText;
            this.mPositiveButtonInfo = positiveButtonInfo;
            this.mNeutralButtonInfo = neutralButtonInfo;
            this.mNegativeButtonInfo = negativeButtonInfo;
        }
    }

    /**
     * Callers should handle button presses via <code>onPositiveButtonPress</code>, <code>onNeutralButtonPress</code>,
     * <code>onNegativeButtonPress</code>.
     */
    public static interface PromptCallbacks {
        /**
         * These run after the click event is published and, for dismissing buttons, after the
         * acknowledgement is recorded, so isPromptShowing already returns false inside those
         * calls.
         */
        void onPositiveButtonPress();
        void onNeutralButtonPress();
        void onNegativeButtonPress();
    }

    /**
     * Links each dialog listener method to its tracking action, its ButtonInfo and its
     * PromptCallbacks method through the three switches below.
     */
    private static enum ButtonPressed {
        POSITIVE,
        NEUTRAL,
        NEGATIVE
    }

    private final IAceConfiguration mConfig;
    private final DialogHelper mDialogHelper;
    /**
     * Holds the tag returned by the dialog builder. It is non-null from show until a dismissing
     * button is pressed, and it stays set after a back press or a non-dismissing button.
     */
    private String mPromptTag;

    private void callCallbackForButtonPressed(PromptCallbacks callbacks, ButtonPressed buttonPressed) {
        switch (buttonPressed) {
            case POSITIVE:
                callbacks.onPositiveButtonPress();
                break;
            case NEUTRAL:
                callbacks.onNeutralButtonPress();
                break;
            case NEGATIVE:
                callbacks.onNegativeButtonPress();
                break;
        }
    }

    /**
     * Package-private; outside callers go through get, which rejects a null config or dialog
     * helper.
     */
    FirstUsePromptUtil(IAceConfiguration config, DialogHelper dialogHelper) {
        mConfig = config;
        mDialogHelper = dialogHelper;
    }

    public static FirstUsePromptUtil get (IAceConfiguration config, DialogHelper dialogHelper) {
        ParamUtil.validateParamsNotNull(config, dialogHelper);
        return new FirstUsePromptUtil(config, dialogHelper);
    }

    private AceEventAction getActionForTracking(ButtonPressed buttonPressed) {
        switch (buttonPressed) {
            case POSITIVE:
                return AceEventAction.BEFORE_USE_PROMPT_POSITIVE_BUTTON_CLICKED;
            case NEUTRAL:
                return AceEventAction.BEFORE_USE_PROMPT_NEUTRAL_BUTTON_CLICKED;
            case NEGATIVE:
                return AceEventAction.BEFORE_USE_PROMPT_NEGATIVE_BUTTON_CLICKED;
        }
        // Java does not count a switch over an enum as covering every case, so a statement is
        // needed after it; this line is reached only if a new ButtonPressed constant gets no case
        // above.
        throw new IllegalStateException("unhandled button type");
    }

    private PromptInfo.ButtonInfo getRelevantButtonInfo(PromptInfo promptInfo, ButtonPressed buttonPressed) {
        switch (buttonPressed) {
            case POSITIVE:
                return promptInfo.mPositiveButtonInfo;
            case NEUTRAL:
                return promptInfo.mNeutralButtonInfo;
            case NEGATIVE:
                return promptInfo.mNegativeButtonInfo;
        }
        // Reached only for a ButtonPressed constant with no case above, as in
        // getActionForTracking.
        throw new IllegalStateException("unhandled button type");
    }

    private void handleButtonPress(PromptInfo promptInfo, PromptCallbacks callbacks, ButtonPressed buttonPressed) {
        PromptInfo.ButtonInfo pressedButtonInfo = getRelevantButtonInfo(promptInfo, buttonPressed);
        // Tracking comes first, so the click is reported even if the configuration write or the
        // callback below throws.
        EventPublicationService.publish(new AceTrackingEvent.Builder(getActionForTracking(buttonPressed))
                .data(AceEventData.AceEventParam.PROMPT_TEXT_SHOWN, CustomValue.fromString(promptInfo.mPromptText.toString()))
                .data(AceEventData.AceEventParam.BUTTON_TEXT_SHOWN, CustomValue.fromString(pressedButtonInfo.mButtonText)));

        // A non-dismissing press, such as one that opens more information, records no
        // acknowledgement for this id and leaves mPromptTag set.
        if (pressedButtonInfo.mDismissesDialog) {
            mConfig.recordUserAcknowledgedBeforeUsePrompt(promptInfo.mPromptLogicalId, promptInfo.mPromptText, pressedButtonInfo.mButtonText);
            mPromptTag = null;
        }
        // The callback runs last, so for a dismissing button the acknowledgement is already
        // recorded when it is called.
        callCallbackForButtonPressed(callbacks, buttonPressed);
    }

    /**
     * @return true iff the prompt is currently being shown
     */
    public boolean isPromptShowing() {
        return mPromptTag != null;
    }

    /**
     * @return false iff the user has already seen this one time prompt, true otherwise
     */
    public boolean showPromptIfNecessary(final PromptInfo promptInfo, final PromptCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(promptInfo, callbacks);

        // An already-acknowledged prompt returns false with no tracking event and no dialog.
        if (mConfig.userAcknowledgedBeforeUsePrompt(promptInfo.mPromptLogicalId)) {
            return false;
        }

        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.BEFORE_USE_PROMPT_SHOWN)
                .data(AceEventData.AceEventParam.PROMPT_TEXT_SHOWN, CustomValue.fromString(promptInfo.mPromptText.toString())));

        // Each button's mDismissesDialog flag is passed to the builder, so the dialog closes only
        // on presses of buttons marked as dismissing.
        DialogHelper.NonDismissableDialogBuilder builder =
                mDialogHelper.nonDismissibleDialog(promptInfo.mPromptTitle, promptInfo.mPromptText);
        if (promptInfo.mPositiveButtonInfo != null) {
            builder.withPositiveButton(
                    promptInfo.mPositiveButtonInfo.mButtonText, promptInfo.mPositiveButtonInfo.mDismissesDialog);
        }
        if (promptInfo.mNeutralButtonInfo != null) {
            builder.withNeutralButton(
                    promptInfo.mNeutralButtonInfo.mButtonText, promptInfo.mNeutralButtonInfo.mDismissesDialog);
        }
        if (promptInfo.mNegativeButtonInfo != null) {
            builder.withNegativeButton(
                    promptInfo.mNegativeButtonInfo.mButtonText, promptInfo.mNegativeButtonInfo.mDismissesDialog);
        }
        // The tag from show is what isPromptShowing tests. Each listener method forwards to
        // handleButtonPress with its own ButtonPressed constant.
        mPromptTag = builder.show(new DialogHelper.NonDismissableDialogListener() {
            @Override
            public void onNegativeButtonPressed() {
                handleButtonPress(promptInfo, callbacks, ButtonPressed.NEGATIVE);
            }

            @Override
            public void onNeutralButtonPressed() {
                handleButtonPress(promptInfo, callbacks, ButtonPressed.NEUTRAL);
            }

            @Override
            public void onPositiveButtonPressed() {
                handleButtonPress(promptInfo, callbacks, ButtonPressed.POSITIVE);
            }

            // A back press publishes no event and records nothing, and it leaves mPromptTag set,
            // so isPromptShowing keeps returning true.
            @Override
            public void onBackButtonPressed(int keyCode, KeyEvent event) {
                // Do nothing.
            }
        });
        return true;
    }
}
