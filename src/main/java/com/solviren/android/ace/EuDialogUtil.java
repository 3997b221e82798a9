package com.solviren.android.ace;

import android.content.res.Resources;
import android.view.KeyEvent;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Shows and dismisses the blocking EU dialogs and tracks the open one by its dialog tag.
 */
public class EuDialogUtil {

    private final EuUtil mEuUtil;
    private final IAceConfiguration mConfig;
    private final DialogHelper mDialogHelper;
    private final Resources mResources;
    private String mEuPromptTag;

    /**
     * Validates all four dependencies. The package-private constructor skips that check.
     */
    public static EuDialogUtil get(EuUtil euUtil, IAceConfiguration config, DialogHelper dialogHelper, Resources resources) {
        ParamUtil.validateParamsNotNull(euUtil, config, dialogHelper, resources);
        return new EuDialogUtil(euUtil, config, dialogHelper, resources);
    }

    EuDialogUtil(EuUtil euUtil, IAceConfiguration config, DialogHelper dialogHelper, Resources resources) {
        mEuUtil = euUtil;
        mConfig = config;
        mDialogHelper = dialogHelper;
        mResources = resources;
    }

    /**
     * The UI display necessary blocking popups based on the EU state
     *
     * The following logic needs to be followed:
     * - If on app create we were not in the EU but now are we display a lockout prompt
     * - If we are in the EU and haven't accepted the user scenario then display that prompt
     * - If we are no longer in the EU then dismiss any previously displayed prompt
     *
     * @param wasInEuAtAppCreate Was the app launched in the EU or not
     * @param euPromptCallbacks Callbacks for the EU prompt
     * @return True if a EU prompt was shown, false otherwise.
     */
    public boolean showEuPromptIfNecessary(boolean wasInEuAtAppCreate, EuPromptCallbacks euPromptCallbacks) {
        // This branch is checked first, so a user who entered the EU after launch gets the lockout
        // even after accepting the prompt earlier.
        if (mEuUtil.isInEu() && !wasInEuAtAppCreate) {
            EventPublicationService.publish(new AceTrackingEvent(AceEventAction.EU_ON_RESUME_LOCKOUT_SHOWN));
            // The lockout has no buttons and its listener does nothing. Its tag is cleared only by
            // the leaving-EU branch below.
            mEuPromptTag = mDialogHelper.nonDismissibleDialog(R.string.eu_lockout_title, R.string.eu_lockout_message)
                    .show(new DialogHelper.NonDismissableDialogListener() {
                        @Override
                        public void onPositiveButtonPressed() {
                            // Unused
                        }

                        @Override
                        public void onNegativeButtonPressed() {
                            // Unused
                        }

                        @Override
                        public void onBackButtonPressed(int keyCode, KeyEvent event) {
                            // Unused
                        }

                        @Override
                        public void onNeutralButtonPressed() {
                            // Unused
                        }
                    });
            return true;
        } else if (mEuUtil.isInEu() && !mConfig.userAcceptedEuPrompt()) {
            EventPublicationService.publish(new AceTrackingEvent(AceEventAction.EU_PROMPT_SHOWN));
            mEuPromptTag = mDialogHelper.nonDismissibleDialog(R.string.eu_prompt_title, R.string.eu_prompt_message)
                    .withPositiveButton(R.string.eu_prompt_accept_button, true)
                    .withNegativeButton(R.string.eu_prompt_learn_more_button, false)
                    .show(new DialogHelper.NonDismissableDialogListener() {
                        @Override
                        public void onPositiveButtonPressed() {
                            // The tag is cleared before the callbacks run, so isEuPromptShowing()
                            // is already false inside onAccept().
                            mEuPromptTag = null;
                            // Records the message resource id, which ties the acceptance to the
                            // prompt text shown.
                            mConfig.recordEuPromptAccepted(R.string.eu_prompt_message);
                            EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.EU_PROMPT_ACCEPTED)
                                    .data(AceEventData.AceEventParam.PROMPT_TEXT_SHOWN, EventData.CustomValue.fromString(mResources.getString(R.string.eu_prompt_message))));
                            euPromptCallbacks.onAccept();
                        }

                        @Override
                        public void onNegativeButtonPressed() {
                            // Learn more leaves mEuPromptTag set, so the prompt still counts as
                            // showing.
                            EventPublicationService.publish(new AceTrackingEvent(AceEventAction.EU_PROMPT_LEARN_MORE_CLICKED));
                            euPromptCallbacks.onLearnMore();
                        }

                        @Override
                        public void onBackButtonPressed(int keyCode, KeyEvent event) {
                            // Unused
                        }

                        @Override
                        public void onNeutralButtonPressed() {
                            // Unused
                        }
                    });
            return true;
        } else if (!mEuUtil.isInEu() && mEuPromptTag != null) {
            mDialogHelper.dismissDialog(mEuPromptTag);
            mEuPromptTag = null;
        }

        return false;
    }

    public boolean isEuPromptShowing() {
        return mEuPromptTag != null;
    }

    public interface EuPromptCallbacks {
        /**
         * Called when the user accepts the EU prompt
         */
        public void onAccept();

        /**
         * Called when the user clicks on learn more on the EU prompt
         */
        public void onLearnMore();
    }
}
