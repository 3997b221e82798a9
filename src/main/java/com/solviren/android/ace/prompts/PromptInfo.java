/*
 * Holds an immutable description of one prompt: its logical id, an optional app-version range, its
 * title and text, and up to three buttons. Each ButtonInfo carries the button label and whether
 * pressing it closes the dialog.
 */
package com.solviren.android.ace.prompts;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Encapsulates the information defining a prompt, such as the title, the text,
 * the which buttons to show and what the text on those buttons should be.
 */
public class PromptInfo {

    /**
     * A button label paired with a flag. The displayer uses the flag both to let the dialog close
     * and to record that the user acknowledged the prompt.
     */
    public static class ButtonInfo {

        private final CharSequence mButtonText;
        private final boolean mDismissesDialog;

        public ButtonInfo(CharSequence buttonText, boolean dismissesDialog) {
            ParamUtil.validateParamNotNull(buttonText);
            mButtonText = buttonText;
            mDismissesDialog = dismissesDialog;
        }

        public boolean dismissesDialog() {
            return mDismissesDialog;
        }

        public CharSequence getButtonText() {
            return mButtonText;
        }
    }

    /**
     * Key under which acknowledgement is recorded and checked, and the id sent with tracking
     * events.
     */
    private final String mPromptLogicalId;
    /**
     * Both bounds may be null, meaning no bound. PromptUtil.isValid treats the minimum as
     * inclusive and the maximum as exclusive.
     */
    private final PromptUtil.AppVersionNum mMinVersion;
    private final PromptUtil.AppVersionNum mMaxVersion;
    private final CharSequence mPromptTitle;
    private final CharSequence mPromptText;
    /**
     * Each of the three may be null, and the displayer then leaves that button off the dialog.
     */
    private final ButtonInfo mPositiveButtonInfo;
    private final ButtonInfo mNeutralButtonInfo;
    private final ButtonInfo mNegativeButtonInfo;

    public PromptInfo(String logicalId,
                      PromptUtil.AppVersionNum minVersion,
                      PromptUtil.AppVersionNum maxVersion,
                      CharSequence promptTitle,
                      CharSequence promptText,
                      PromptInfo.ButtonInfo positiveButtonInfo,
                      PromptInfo.ButtonInfo neutralButtonInfo,
                      PromptInfo.ButtonInfo negativeButtonInfo) {
        // Only the id, title and text are required. Version bounds and buttons are left nullable.
        ParamUtil.validateParamsNotNull(logicalId, promptTitle, promptText);
        mPromptLogicalId = logicalId;
        mMinVersion = minVersion;
        mMaxVersion = maxVersion;
        mPromptTitle = promptTitle;
        mPromptText = promptText;
        mPositiveButtonInfo = positiveButtonInfo;
        mNeutralButtonInfo = neutralButtonInfo;
        mNegativeButtonInfo = negativeButtonInfo;
    }

    public PromptUtil.AppVersionNum getMaxVersion() {
        return mMaxVersion;
    }

    public PromptUtil.AppVersionNum getMinVersion() {
        return mMinVersion;
    }

    public ButtonInfo getNegativeButtonInfo() {
        return mNegativeButtonInfo;
    }

    public ButtonInfo getNeutralButtonInfo() {
        return mNeutralButtonInfo;
    }

    public ButtonInfo getPositiveButtonInfo() {
        return mPositiveButtonInfo;
    }

    public String getPromptLogicalId() {
        return mPromptLogicalId;
    }

    public CharSequence getPromptText() {
        return mPromptText;
    }

    public CharSequence getPromptTitle() {
        return mPromptTitle;
    }
}
