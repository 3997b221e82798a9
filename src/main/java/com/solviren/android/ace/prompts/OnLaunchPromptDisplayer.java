/*
 * Shows an on-launch prompt as a dialog that the user cannot dismiss, unless the user has already
 * acknowledged it under its logical id. showPromptIfNecessary checks the acknowledgement in the
 * configuration, publishes a "shown" tracking event, builds the dialog from the PromptInfo buttons
 * and keeps the tag returned by show. Each button press on the dialog listener goes through
 * dispatchButtonPress to handleButtonPress. That method publishes a click event, records the
 * acknowledgement and clears the tag when the button dismisses the dialog, and then calls the
 * caller's callback. isPromptShowing reads the same tag, so it stays true while the dialog is open
 * and after presses of buttons that don't dismiss it.
 */
package com.solviren.android.ace.prompts;

import android.view.KeyEvent;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Takes care of displaying an on launch prompt, calling user provided callbacks
 * and recording the user's action to ensure that the prompt isn't displayed
 * subsequently.
 */
public class OnLaunchPromptDisplayer {

    /**
     * Caller hooks that run after the click has been tracked and, for a dismissing button, after
     * the acknowledgement has been recorded, so a callback can rely on that state already being
     * saved.
     */
    public interface PromptCallbacks {

        void onNegativeButtonPress();

        void onNeutralButtonPress();

        void onPositiveButtonPress();
    }

    /**
     * Selects, for one press, which ButtonInfo is read, which tracking action is published and
     * which callback is called, so the three switches below must stay in step.
     */
    private enum ButtonPressed {
        POSITIVE,
        NEUTRAL, 
        NEGATIVE
    }

    private final IAceConfiguration mConfig;
    private final DialogHelper mDialogHelper;

    /**
     * Tag returned by the dialog builder's show. It is non-null from showPromptIfNecessary until a
     * dismissing button is pressed. A press on a non-dismissing button leaves it set.
     */
    private String mPromptTag;

    /**
     * Use the {@link #get(IAceConfiguration, DialogHelper)} method to obtain instances.
     * 
     * @param config
     *            must not be {@code null}.
     * @param diagHelper
     *            cannot be {@code null}.
     */
    OnLaunchPromptDisplayer(IAceConfiguration config,
                            DialogHelper diagHelper) {
        mConfig = config;
        mDialogHelper = diagHelper;
    }

    /**
     * Forwards a button press from the dialog listener to the private handler.
     */
    static void dispatchButtonPress(OnLaunchPromptDisplayer displayer,
                                    PromptInfo promptInfo,
                                    PromptCallbacks promptCallbacks,
                                    ButtonPressed button) {
        // Static package-level entry point used by the anonymous listener built in
        // showPromptIfNecessary, passing along the prompt and callbacks that listener captured.
        displayer.handleButtonPress(promptInfo, promptCallbacks, button);
    }

    private void callCallbackForButtonPressed(PromptCallbacks callbacks,
                                              ButtonPressed button) {
        // There is no default branch, so a button value outside the three cases would quietly call
        // no callback, unlike the two switches below, which throw.
        switch (button) {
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

    public static OnLaunchPromptDisplayer get(IAceConfiguration config,
                                              DialogHelper diagHelper) {
        // Checks both arguments before construction, since the constructor itself does no checks.
        ParamUtil.validateParamsNotNull(config, diagHelper);
        return new OnLaunchPromptDisplayer(config, diagHelper);
    }

    private AceEventAction getActionForTracking(ButtonPressed button) {
        switch (button) {
            case POSITIVE:
                return AceEventAction.BEFORE_USE_PROMPT_POSITIVE_BUTTON_CLICKED;
            case NEUTRAL:
                return AceEventAction.BEFORE_USE_PROMPT_NEUTRAL_BUTTON_CLICKED;
            case NEGATIVE:
                return AceEventAction.BEFORE_USE_PROMPT_NEGATIVE_BUTTON_CLICKED;
            default:
                // Can be reached only if ButtonPressed gains a fourth constant that this switch
                // does not handle.
                throw new IllegalStateException("unhandled button type");
        }
    }

    private PromptInfo.ButtonInfo getRelevantButtonInfo(PromptInfo promptInfo,
                                                        ButtonPressed button) {
        switch (button) {
            case POSITIVE:
                return promptInfo.getPositiveButtonInfo();
            case NEUTRAL:
                return promptInfo.getNeutralButtonInfo();
            case NEGATIVE:
                return promptInfo.getNegativeButtonInfo();
            default:
                throw new IllegalStateException("unhandled button type");
        }
    }

    private void handleButtonPress(PromptInfo promptInfo,
                                   PromptCallbacks callbacks,
                                   ButtonPressed button) {
        // The ButtonInfo is fetched once and reused for the tracking text, the dismiss check and
        // the recorded acknowledgement.
        PromptInfo.ButtonInfo buttonInfo = getRelevantButtonInfo(promptInfo, button);
        // Every press is tracked, dismissing or not, with the prompt id, the prompt text and the
        // button text that was shown.
        EventPublicationService.publish(
                new TrackingEvent.Builder(getActionForTracking(button))
                        .data(AceEventData.AceEventParam.PROMPT_LOGICAL_ID,
                                EventData.CustomValue.fromString(promptInfo.getPromptLogicalId()))
                        .data(AceEventData.AceEventParam.PROMPT_TEXT_SHOWN,
                                EventData.CustomValue.fromString(promptInfo.getPromptText().toString()))
                        .data(AceEventData.AceEventParam.BUTTON_TEXT_SHOWN,
                                EventData.CustomValue.fromString(buttonInfo.getButtonText())));

        // Only a dismissing button marks the prompt as acknowledged. After a non-dismissing press,
        // showPromptIfNecessary will show the prompt again on a later call.
        if (buttonInfo.dismissesDialog()) {
            mConfig.recordUserAcknowledgedBeforeUsePrompt(promptInfo.getPromptLogicalId(),
                    promptInfo.getPromptText(),
                    buttonInfo.getButtonText());
            mPromptTag = null;
        }

        // Runs last for every press, after tracking and any recording.
        callCallbackForButtonPressed(callbacks, button);
    }

    /**
     * Shows the prompt if the user hasn't already viewed it (as determined by
     * the user's previous response to it), recording the display of the prompt
     * as well as the user's response (assuming the user pressed a button that
     * "dismisses" the dialog).
     * 
     * @param promptCallbacks
     *            never {@code null}.
     * 
     * @returns true if the prompt was shown, false if it was not shown because
     *          the user already acknowledged it.
     */
    public boolean showPromptIfNecessary(final PromptInfo promptInfo,
                                         final PromptCallbacks promptCallbacks) {
        // Both arguments are required. The returned tag alone decides isPromptShowing.
        ParamUtil.validateParamsNotNull(promptInfo, promptCallbacks);

        // An acknowledged prompt returns false at once: nothing is published and no dialog is
        // built.
        if (mConfig.userAcknowledgedBeforeUsePrompt(promptInfo.getPromptLogicalId())) {
            return false;
        }

        // The "shown" event goes out before the dialog is built and shown.
        EventPublicationService.publish(
                new TrackingEvent.Builder(AceEventAction.BEFORE_USE_PROMPT_SHOWN)
                        .data(AceEventData.AceEventParam.PROMPT_LOGICAL_ID,
                                EventData.CustomValue.fromString(promptInfo.getPromptLogicalId()))
                        .data(AceEventData.AceEventParam.PROMPT_TEXT_SHOWN,
                                EventData.CustomValue.fromString(promptInfo.getPromptText().toString())));

        // Starts a dialog that the user cannot dismiss; it closes only through buttons flagged as
        // dismissing.
        DialogHelper.NonDismissableDialogBuilder builder =
                mDialogHelper.nonDismissibleDialog(promptInfo.getPromptTitle(),
                        promptInfo.getPromptText());
        // Each of the three buttons is added only when its ButtonInfo is non-null. The button's
        // dismiss flag is passed on, so the dialog closes only for buttons that also record the
        // acknowledgement.
        if (promptInfo.getPositiveButtonInfo() != null) {
            builder.withPositiveButton(
                    promptInfo.getPositiveButtonInfo().getButtonText(),
                    promptInfo.getPositiveButtonInfo().dismissesDialog());
        }

        if (promptInfo.getNeutralButtonInfo() != null) {
            builder.withNeutralButton(
                    promptInfo.getNeutralButtonInfo().getButtonText(),
                    promptInfo.getNeutralButtonInfo().dismissesDialog());
        }

        if (promptInfo.getNegativeButtonInfo() != null) {
            builder.withNegativeButton(
                    promptInfo.getNegativeButtonInfo().getButtonText(),
                    promptInfo.getNegativeButtonInfo().dismissesDialog());
        }

        // The listener forwards each button to the shared handler with the ButtonPressed value for
        // that button. The returned tag marks the prompt as showing.
        mPromptTag = builder.show(new DialogHelper.NonDismissableDialogListener() {
            @Override
            public void onNegativeButtonPressed() {
                dispatchButtonPress(OnLaunchPromptDisplayer.this, promptInfo, promptCallbacks,
                        ButtonPressed.NEGATIVE);
            }

            @Override
            public void onNeutralButtonPressed() {
                dispatchButtonPress(OnLaunchPromptDisplayer.this, promptInfo, promptCallbacks,
                        ButtonPressed.NEUTRAL);
            }

            @Override
            public void onPositiveButtonPressed() {
                dispatchButtonPress(OnLaunchPromptDisplayer.this, promptInfo, promptCallbacks,
                        ButtonPressed.POSITIVE);
            }

            // Back-button presses are ignored: no tracking, no recording and no callback.
            @Override
            public void onBackButtonPressed(int requestCode, KeyEvent event){}
        });
        // True means show was called, not that the user responded.
        return true;
    }

    public boolean isPromptShowing() {
        return mPromptTag != null;
    }
}
