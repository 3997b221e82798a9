package com.solviren.android.ace.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Helper class used to wrap access and logic related to ace Snackbar objects.
 */
public class SnackbarHelper {

    private static final int DEFAULT_SNACKBAR_DURATION_MS = 5000;

    private View mSnackbarView;

    private SnackbarHelper(View snackbarView) {

        mSnackbarView = snackbarView;
    }

    public static SnackbarHelper forView(View snackbarView) {

        ParamUtil.validateParamNotNull("Snackbar view cannot be null", snackbarView);

        return new SnackbarHelper(snackbarView);
    }

    /**
     * Builds a default template Snackbar
     *
     * @param resId The string resource reference to pass to Snackbar
     * @return The Snackbar object
     */
    public Snackbar buildSnackbar(int resId) {

        // The duration is in milliseconds: 5000 means five seconds and is not one of the LENGTH
        // constants.
        Snackbar snackbar = Snackbar.make(mSnackbarView, resId, DEFAULT_SNACKBAR_DURATION_MS);

        // Callers add an "allow" action to this template; its text is white (-1 is Color.WHITE).
        snackbar.setActionTextColor(-1);

        return snackbar;
    }
}
