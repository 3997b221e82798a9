/*
 * Shows error messages through a shared Eggo at priority 6, above the default 5, and keeps them
 * until dismissed. It remembers the message shown and the message the user closed, so repeating
 * either message does nothing until hideErrorEggo clears both.
 */
package com.solviren.android.ace.ui;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.util.ParamUtil;

public class ErrorEggoDisplayer {

    private static final String ERROR_EGGO_TAG = "error_eggo_tag";

    private final Eggo mEggo;
    private String mErrorEggoShowing;
    private String mErrorEggoSuppressedByUser;

    public ErrorEggoDisplayer(Eggo eggo) {
        ParamUtil.validateParamsNotNull(eggo);
        mEggo = eggo;
    }

    public void hideErrorEggo() {
        mEggo.hideEggo(ERROR_EGGO_TAG);
        mErrorEggoShowing = null;
        mErrorEggoSuppressedByUser = null;
    }

    public void showErrorEggo(Context context, final String message) {
        ParamUtil.validateParamsNotNull(context);
        ParamUtil.validateParamNotBlank(message);

        // For example, after the user closes "Offline", showing "Offline" again is ignored, while
        // any other message replaces it.
        if (!message.equals(mErrorEggoShowing) && !message.equals(mErrorEggoSuppressedByUser)) {
            mEggo.showEggo(new EggoOptions.Builder(message)
                            .keepVisible()
                            .priority(6)
                            .tag(ERROR_EGGO_TAG)
                            .backgroundDrawable(R.drawable.eggo_error_background)
                            .cancelButtonListener(
                                    () -> {
                                        // Closing moves the shown message into the suppressed
                                        // slot.
                                        mErrorEggoSuppressedByUser = mErrorEggoShowing;
                                        mErrorEggoShowing = null;
                                    })
                            .build()
            );
            // A new message resets suppression, so only the most recently closed message is
            // blocked.
            mErrorEggoShowing = message;
            mErrorEggoSuppressedByUser = null;
        }
    }

    public boolean errorEggoIsShowing() {
        return mErrorEggoShowing != null;
    }

    public boolean errorEggoSuppressedByUser() {
        return mErrorEggoSuppressedByUser != null;
    }
}
