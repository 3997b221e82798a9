/*
 * Drives one current-location lookup, reporting the outcome to a caller-supplied
 * CurrentLocationFoundHandler while showing a loading dialog. makeCurrentLocationsRequest shows
 * the dialog, switches to the active response handler and starts the resolver, whose callback
 * forwards to whichever response handler is current when it fires. clear() hides the dialog and
 * swaps in the inactive handler, so later results are only logged. On failure a prompt offers
 * retry, which restarts with the same found handler, or cancel, which reports onLocationCanceled.
 */
package com.solviren.android.ace.util;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.CurrentLocationResolver;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.dialog.LoadingDialog;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.log.L;

/**
 * Encapsulates the process of finding and normalizing the current location for use in a route.
 */
public class FindCurrentLocationSequence {

    /**
     * Kept after the request ends so a retry from the failure prompt can reuse it; may be null,
     * which the callback helpers check for.
     */
    CurrentLocationFoundHandler mCurrentLocationFoundHandler;
    /**
     * Starts inactive, so isInProgress is false until the first request; the runtime type of this
     * field is the only in-progress flag.
     */
    CurrentLocationResponseHandler mCurrentLocationResponseHandler = new InactiveCurrentLocationHandler();

    private final CurrentLocationResolver mCurrentLocationResolver;

    private final DialogHelper mDialogHelper;

    /**
     * Tag returned when the loading dialog is shown and needed to dismiss it; null means no dialog
     * from this class is showing, which prevents showing a duplicate.
     */
    private String mLoadingDialogTag;

    public FindCurrentLocationSequence(CurrentLocationResolver currentLocationResolver, DialogHelper dialogHelper) {
        mCurrentLocationResolver = currentLocationResolver;
        mDialogHelper = dialogHelper;
    }

    public void makeCurrentLocationsRequest(CurrentLocationFoundHandler currentLocationFoundHandler) {
        // Only one lookup may run at a time; retry still works because failure handling calls
        // clear() first, restoring the inactive handler.
        if (isInProgress()) {
            throw new IllegalStateException("Location normalizer in progress already.");
        }
        mCurrentLocationFoundHandler = currentLocationFoundHandler;
        showLoadingDialog();
        mCurrentLocationResponseHandler = new ActiveCurrentLocationHandler();
        mCurrentLocationResolver.start(new CurrentLocationHandler() {
            @Override
            public void onLocationResolved(Address location) {
                // Reads the field at callback time instead of capturing a handler, so a clear() in
                // between turns this result into a logged no-op; a null address counts as failure.
                if (location != null) {
                    mCurrentLocationResponseHandler.onCurrentLocationFound(location);
                } else {
                    mCurrentLocationResponseHandler.onCurrentLocationFail();
                }
            }
        });
    }

    private boolean isInProgress() {
        return mCurrentLocationResponseHandler instanceof ActiveCurrentLocationHandler;
    }

    /**
     * Shows the dialog again only while a lookup is active and no tag is held, for example after
     * hideLoadingDialog dismissed it without ending the request.
     */
    public void reshowLoadingDialogIfAppropriate() {
        if (isInProgress()) {
            showLoadingDialog();
        }
    }

    private void showLoadingDialog() {
        if (mLoadingDialogTag == null) {
            mLoadingDialogTag = mDialogHelper.loadingDialog(R.string.finding_current_location_dialog_message)
                    .show(new LoadingDialog.CancelListener() {
                        @Override
                        public void onCanceled() {
                            // Clearing first means a resolver result arriving later is ignored
                            // instead of also being reported as found.
                            clear();
                            makeOnLocationCanceledCallback();
                        }
                    });
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialogTag != null) {
            mDialogHelper.dismissDialog(mLoadingDialogTag);
            mLoadingDialogTag = null;
        }
    }

    /**
     * Hide the loading dialog and detach from the current location response handler, so nothing else happens when the request
     * finishes/fails.
     */
    public void clear() {
        hideLoadingDialog();
        mCurrentLocationResponseHandler = new InactiveCurrentLocationHandler();
    }

    private void showCurrentLocationCancelRetryPrompt() {
        mDialogHelper.cancelRetryDialog(R.string.current_location_lookup_failed_title,
                R.string.current_location_lookup_failed_text)
                .show(new DialogHelper.DefaultConfirmationDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The state is already inactive here because failure handling cleared it,
                        // so the in-progress check passes.
                        makeCurrentLocationsRequest(mCurrentLocationFoundHandler);
                    }

                    @Override
                    public void onCancel() {
                        clear();
                        makeOnLocationCanceledCallback();
                    }
                });
    }

    private void makeOnLocationFoundCallback(Address address) {
        if (mCurrentLocationFoundHandler != null) {
            mCurrentLocationFoundHandler.onLocationFound(address);
        }
    }

    final void makeOnLocationCanceledCallback() {
        if (mCurrentLocationFoundHandler != null) {
            mCurrentLocationFoundHandler.onLocationCanceled();
        }
    }

    interface CurrentLocationResponseHandler {

        void onCurrentLocationFound(Address address);

        void onCurrentLocationFail();
    }

    /**
     * When a current location request is active, onCurrentLocationFound/onCurrentLocationFail are handled appropriately by
     * invoking the methods in FindCurrentLocationSequence.
     */
    private class ActiveCurrentLocationHandler implements CurrentLocationResponseHandler {

        @Override
        public void onCurrentLocationFound(Address address) {
            // Clears before the callback, so the sequence is already idle and could accept a new
            // request when the caller is notified.
            clear();
            makeOnLocationFoundCallback(address);
        }

        @Override
        public void onCurrentLocationFail() {
            clear();
            showCurrentLocationCancelRetryPrompt();
        }
    }

    /**
     * Default state: absorbs resolver results that arrive when no request is active, for example
     * after the user canceled.
     */
    private class InactiveCurrentLocationHandler implements CurrentLocationResponseHandler {
        @Override
        public void onCurrentLocationFound(Address address) {
            L.d("Ignoring current location response");
        }

        @Override
        public void onCurrentLocationFail() {
            L.d("Ignoring current location failure");
        }
    }

    public interface CurrentLocationFoundHandler {

        /**
         * Invoked when the current location of the device has been resolved.
         *
         * @param address the location/address corresponding to the device's current position.
         */
        void onLocationFound(Address address);

        /**
         * Invoked when the operation has been canceled, most likely through user interaction.
         */
        void onLocationCanceled();
    }
}
