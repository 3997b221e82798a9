package com.solviren.android.common.view.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.view.View;

import com.solviren.android.common.R;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.view.FragmentInitializedListener;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds and shows loading, message and confirmation dialogs for an activity,
 * each identified by a unique tag.
 */
public class DialogHelper {
    /**
     * Static and atomic so tags stay unique across every helper instance and thread in the
     * process, e.g. "MainActivity.AlertDialog.0", then ".1".
     */
    private static AtomicInteger UNIQUE_TAG_ID_GENERATOR = new AtomicInteger();
    private static String TAG_SEPARATOR = ".";
    private static String LOADING_TAG_BASE = "LoadingDialog";
    static String CONTINUE_TAG_BASE = "ContinueDialog";
    static String ALERT_TAG_BASE = "AlertDialog";
    private final FragmentManager mFragmentManager;
    final Resources mResources;
    private final String mTagNamePrefix;

    private DialogHelper(Activity activity) {
        mFragmentManager = activity.getFragmentManager();
        mResources = activity.getResources();
        mTagNamePrefix = activity.getClass().getSimpleName();
    }

    /**
     * Implementation of loading dialog
     *
     * @param message
     * @param listener
     * @return the tag of the shown dialog
     */
    final String buildLoadingDialog(String message, LoadingDialog$CancelListener listener) {
        // The loading dialog's listener is passed straight through; no close reason is tracked for
        // it.
        LoadingDialog loadingDialog = new LoadingDialog().setMessage(message).setCancelListener(listener);
        String tag = generateTag(LOADING_TAG_BASE);
        // Allowing state loss lets the dialog show even after the activity has saved its state, at
        // the cost of the transaction possibly being lost on restore.
        loadingDialog.showAllowStateLoss(mFragmentManager, tag);
        // Runs the show transaction now so the fragment can be found by its tag right away, e.g.
        // by an immediate dismissDialog call.
        mFragmentManager.executePendingTransactions();
        return tag;
    }

    /**
     * Implementation of one button dialog
     *
     * @param title
     * @param message
     * @param symbol
     * @param confirmText
     * @param listener
     * @param tagBase
     * @return the tag of the shown dialog
     */
    final String buildOneButtonDialog(String title, String message, String symbol,
                                      final String confirmText, final MessageDialogListener listener, String tagBase) {
        final ConfirmDialog dialog = ConfirmDialog.newInstance(title, message, symbol);
        final SmartDialogListener dialogListener = new SmartDialogListener() {

            // A one-button dialog never records CANCEL, so this stays empty.
            @Override
            public void onCloseBecauseCancel() {
            }

            @Override
            public void onCloseBecauseConfirm() {
                listener.onConfirm();
            }

            @Override
            public void onCloseBecauseDismiss() {
                listener.onDismiss();
            }

        };
        dialog.setDialogListener(dialogListener);
        dialog.setInitializedListener(new FragmentInitializedListener() {

            @Override
            public void initialized() {
                // The single button reuses the cancel slot with the confirm text; the confirm
                // button is hidden and its click records CONFIRM so the message listener's
                // onConfirm fires.
                dialog.hideConfirmButton();
                dialog.setCancelTextAndAction(confirmText,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The reason must be recorded before dismissing because the close
                                // callback reads it while closing; any other close, such as back
                                // press, keeps the default DISMISS.
                                dialogListener.recordCloseReason(CloseReason.CONFIRM);
                                dialog.dismissAllowStateLoss();
                            }
                        });
            }
        });
        // Listeners are attached before showing so they are in place when onCreateView runs.
        String tag = generateTag(tagBase);
        dialog.showAllowStateLoss(mFragmentManager, tag);
        return tag;
    }

    /**
     * Implementation of two button dialog
     *
     * @param title
     * @param message
     * @param symbol
     * @param confirmText
     * @param cancelText
     * @param listener
     * @param tagBase
     * @return the tag of the shown dialog
     */
    final String buildTwoButtonDialog(String title, String message, String symbol,
                                      final String confirmText, final String cancelText, final ConfirmationDialogListener listener, String tagBase) {
        final ConfirmDialog dialog = ConfirmDialog.newInstance(title, message, symbol);
        final SmartDialogListener dialogListener = new SmartDialogListener() {

            @Override
            public void onCloseBecauseCancel() {
                listener.onCancel();
            }

            @Override
            public void onCloseBecauseConfirm() {
                listener.onConfirm();
            }

            @Override
            public void onCloseBecauseDismiss() {
                listener.onDismiss();
            }

        };
        dialog.setDialogListener(dialogListener);
        dialog.setInitializedListener(new FragmentInitializedListener() {
            @Override
            public void initialized() {
                dialog.setConfirmTextAndAction(confirmText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogListener.recordCloseReason(CloseReason.CONFIRM);
                        dialog.dismissAllowStateLoss();
                    }
                });
                dialog.setCancelTextAndAction(cancelText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogListener.recordCloseReason(CloseReason.CANCEL);
                        dialog.dismissAllowStateLoss();
                    }
                });

            }
        });
        String tag = generateTag(tagBase);
        dialog.showAllowStateLoss(mFragmentManager, tag);
        return tag;
    }

    /**
     * Standard way to get a dialog helper within an activity.
     *
     * @param activity
     * @return
     */
    public static DialogHelper forActivity(Activity activity) {
        return new DialogHelper(activity);
    }

    /**
     * Generates a unique tag.
     *
     * @param tagType
     * @return
     */
    private String generateTag(String tagType) {
        // Format is activity simple name, base and counter joined by dots.
        return mTagNamePrefix + TAG_SEPARATOR + tagType + TAG_SEPARATOR
                + UNIQUE_TAG_ID_GENERATOR.getAndIncrement();
    }

    /**
     * @param titleRes The user visible title
     * @param messageRes The user visible reasoning behind the title
     * @return a builder that can be used for customizing the dialog with additional options that will
     * all be pre-added
     * @see ConfirmationDialogBuilder
     */
    public ConfirmationDialogBuilder cancelConfirmDialog(int titleRes, int messageRes) {
        return cancelConfirmDialog(mResources.getString(titleRes), mResources.getString(messageRes));

    }

    /**
     * @param title The user visible series of text that support the user making a decision
     * @param message The user visible reasoning for the dialog. Does not apply an html interpreter.
     * @return a builder that can be used for customizing the dialog with additional options that will
     * all be pre-added
     * @see ConfirmationDialogBuilder
     */
    public ConfirmationDialogBuilder cancelConfirmDialog(String title, String message) {
        return new ConfirmationDialogBuilder(this, title, message);
    }

    /**
     * A confirm dialog whose confirm button offers to try again.
     *
     * @param titleRes The user visible title
     * @param messageRes The user visible reasoning behind the title
     * @return a builder that can be used for customizing the dialog with additional options that will
     * all be pre-added
     * @see ConfirmationDialogBuilder
     */
    public ConfirmationDialogBuilder cancelRetryDialog(int titleRes, int messageRes) {
        return cancelRetryDialog(mResources.getString(titleRes), mResources.getString(messageRes));

    }

    /**
     * @param title The user visible series of text that support the user making a decision
     * @param message The user visible reasoning for the dialog. Does not apply an html interpreter.
     * @return a builder that can be used for customizing the dialog with additional options that will
     * all be pre-added
     * @see ConfirmationDialogBuilder
     */
    public ConfirmationDialogBuilder cancelRetryDialog(String title, String message) {
        // Same as the confirm dialog but the confirm button reads "try again".
        return new ConfirmationDialogBuilder(this, title, message)
                .confirmText(R.string.try_again);
    }

    /**
     * Dismisses a dialog
     */
    public void dismissDialog(String tag) {
        Fragment fragment = mFragmentManager
                .findFragmentByTag(tag);
        // A missing tag or a fragment of another type is only logged, so dismissing twice is
        // harmless.
        if (fragment instanceof MqDialog) {
            ((MqDialog) fragment).dismissAllowStateLoss();
        } else {
            L.w("was unable to dismiss dialog " + tag + " no matching dialog found");
        }
    }

    /**
     * @param  messageResourceId
     * @return a builder for a smart loading dialog
     */
    public LoadingDialogBuilder loadingDialog(int messageResourceId) {
        return loadingDialog(mResources.getString(messageResourceId));
    }

    /**
     * @param message The user visible reasoning for the dialog. Does not apply an html interpreter.
     * @return a builder for a loading dialog
     * @see LoadingDialogBuilder
     */
    public LoadingDialogBuilder loadingDialog(String message) {
        return new LoadingDialogBuilder(this, message);
    }

    /**
     * @param titleResourceId
     * @param messageResourceId
     * @return a builder for a dialog with one button
     */
    public MessageDialogBuilder messageDialog(int titleResourceId, int messageResourceId) {
        return messageDialog(mResources.getString(titleResourceId),
                mResources.getString(messageResourceId));
    }

    /**
     * @param title The user visible series of text that support the user making a decision
     * @param message The user visible reasoning for the dialog. Does not apply an html interpreter.
     * @return a builder that can be used for customizing the dialog with additional options that will
     * all be pre-added
     * @see MessageDialogBuilder
     */
    public MessageDialogBuilder messageDialog(String title, String message) {
        return new MessageDialogBuilder(this, title, message);
    }

    enum CloseReason {
        DISMISS,
        CANCEL,
        CONFIRM
    }

    public static class ConfirmationDialogBuilder {
        private final DialogHelper helper;
        private String mConfirmText;
        private String mCancelText;
        private final String mTitle;
        private final String mMessage;
        private String mSymbol;

        /**
         * Button texts default to the OK and Cancel strings until overridden.
         */
        ConfirmationDialogBuilder(DialogHelper helper, String title, String message) {
            this.helper = helper;
            this.mTitle = title;
            this.mMessage = message;
            mConfirmText = helper.mResources.getString(R.string.ok);
            mCancelText = helper.mResources.getString(R.string.cancel);
        }

        public ConfirmationDialogBuilder cancelText(int resourceId) {
            mCancelText = helper.mResources.getString(resourceId);
            return this;
        }

        public ConfirmationDialogBuilder confirmText(int resourceId) {
            mConfirmText = helper.mResources.getString(resourceId);
            return this;
        }

        /**
         * Builds and shows the dialog
         *
         * @param listener This will be notified when the user makes their choice to continue or cancel
         */
        public String show(ConfirmationDialogListener listener) {
            // The symbol stays null unless symbol() was called, which hides the symbol view.
            return helper.buildTwoButtonDialog(mTitle, mMessage, mSymbol, mConfirmText, mCancelText,
                    listener, DialogHelper.CONTINUE_TAG_BASE);
        }

        public ConfirmationDialogBuilder symbol(int resourceId) {
            mSymbol = helper.mResources.getString(resourceId);
            return this;
        }
    }

    public interface ConfirmationDialogListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public static class DefaultConfirmationDialogListener implements ConfirmationDialogListener {

        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
        }

        @Override
        public void onDismiss() {
            // dismissal is same as cancel by default
            onCancel();
        }
    }

    public static class DefaultMessageDialogListener implements MessageDialogListener {

        @Override
        public void onConfirm() {
        }

        @Override
        public void onDismiss() {
        }
    }

    public static class LoadingDialogBuilder {
        private final DialogHelper helper;
        private final String mMessage;

        LoadingDialogBuilder(DialogHelper helper, String message) {
            this.helper = helper;
            this.mMessage = message;
        }

        public String show(LoadingDialog$CancelListener listener) {
            return helper.buildLoadingDialog(mMessage, listener);
        }
    }

    public static class MessageDialogBuilder {
        private final DialogHelper helper;
        private String mConfirmText;
        private final String mTitle;
        private final String mMessage;
        private String mSymbol;

        MessageDialogBuilder(DialogHelper helper, String title, String message) {
            this.helper = helper;
            this.mTitle = title;
            this.mMessage = message;
            mConfirmText = helper.mResources.getString(R.string.ok);
        }

        public MessageDialogBuilder confirmText(int resourceId) {
            mConfirmText = helper.mResources.getString(resourceId);
            return this;
        }

        /**
         * Shows a dialog with one button available to the user, which is assumed to be a confirm button.
         */
        public String show() {
            return show(new DefaultMessageDialogListener());
        }

        public String show(MessageDialogListener listener) {
            // Passing a null listener fails when the dialog closes, since the callbacks call it
            // without a check.
            return helper.buildOneButtonDialog(mTitle, mMessage, mSymbol, mConfirmText, listener,
                    DialogHelper.ALERT_TAG_BASE);
        }

        public MessageDialogBuilder symbol(int resourceId) {
            mSymbol = helper.mResources.getString(resourceId);
            return this;
        }
    }

    public interface MessageDialogListener {
        void onConfirm();

        void onDismiss();
    }

    abstract static class SmartDialogListener implements DialogListener {
        /**
         * Starts as DISMISS so any close not caused by a button, such as back press or an outside
         * tap, counts as a dismissal.
         */
        private CloseReason mCloseReason = CloseReason.DISMISS;

        public abstract void onCloseBecauseCancel();

        public abstract void onCloseBecauseConfirm();

        public abstract void onCloseBecauseDismiss();

        @Override
        public void popupWillClose() {
            switch (mCloseReason) {
                case DISMISS:
                    onCloseBecauseDismiss();
                    break;
                case CANCEL:
                    onCloseBecauseCancel();
                    break;
                case CONFIRM:
                    onCloseBecauseConfirm();
                    break;
            }
        }

        @Override
        public void popupWillShow() {
        }

        public void recordCloseReason(CloseReason closeReason) {
            this.mCloseReason = closeReason;
        }
    }
}
