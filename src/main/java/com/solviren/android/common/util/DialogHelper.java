/*
 * Builds alert, confirmation and loading dialogs on the fragment manager of one activity, shows
 * them with state loss allowed, and returns a tag that `dismissDialog` can use to find each one
 * later. The fluent builders collect strings from the activity's resources and then call back into
 * the package-private `build` methods. The two button dialogs route each click through a
 * `SmartPopupListener`. A click records a close reason before dismissing, and that reason picks
 * which listener callback runs when the popup closes. Tags take a counter shared by every helper,
 * so they differ across helpers and activities.
 */
package com.solviren.android.common.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.view.View;

import com.solviren.android.ace.FragmentInitializedListener;
import com.solviren.android.ace.ui.AceConfirmationDialog;
import com.solviren.android.ace.ui.AceDialog;
import com.solviren.android.ace.ui.LoadingDialog;
import com.solviren.android.ace.ui.PopupListener;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds and shows dialogs on an activity's fragment manager. Each show call returns a unique tag
 * that can be passed to {@link #dismissDialog(String)}.
 */
public class DialogHelper {
    /**
     * Static, so every helper in the process draws from one counter and no two generated tags
     * repeat while it does not wrap.
     */
    private static AtomicInteger UNIQUE_TAG_ID_GENERATOR = new AtomicInteger();
    private static String TAG_SEPARATOR = ".";
    private static String LOADING_TAG_BASE = "LoadingDialog";
    static String CONTINUE_TAG_BASE = "ContinueDialog";
    static String ALERT_TAG_BASE = "AlertDialog";
    private FragmentManager mFragmentManager;
    /**
     * Package-private so the nested builders can resolve resource ids into default and custom
     * texts.
     */
    Resources mResources;
    private String mTagNamePrefix;

    /**
     * Captures the fragment manager, resources and class name of the activity once; the helper
     * stays tied to that activity for its whole life.
     */
    private DialogHelper(Activity activity) {
        mFragmentManager = activity.getFragmentManager();
        mResources = activity.getResources();
        mTagNamePrefix = activity.getClass().getSimpleName();
    }

    /**
     * Shows a loading dialog under a new tag built from `LoadingDialog` and returns that tag.
     */
    final String buildLoadingDialog(String message, LoadingDialog.CancelListener cancelListener) {
        LoadingDialog loadingDialog = new LoadingDialog().setMessage(message).setCancelListener(cancelListener);
        String tag = generateTag(LOADING_TAG_BASE);
        loadingDialog.showAllowStateLoss(mFragmentManager, tag);
        // Runs the pending show transaction at once, so a `dismissDialog` call made right after
        // this returns can already find the fragment by its tag.
        mFragmentManager.executePendingTransactions();
        return tag;
    }

    /**
     * Builds a single button dialog whose one button sits in the cancel slot but reports a
     * confirm.
     */
    final String buildOneButtonDialog(String title, String message, String symbol, String buttonText, MessageDialogListener listener, String tagBase) {
        final AceConfirmationDialog dialog = AceConfirmationDialog.newInstance(title, message, symbol);
        final SmartPopupListener popupListener = new SmartPopupListener() {
            @Override
            public void onCloseBecauseDismiss() {
                listener.onDismiss();
            }

            // The one button records `CONFIRM`, and no other path here records `CANCEL`, so this
            // callback is never reached from the dialog's own button.
            @Override
            public void onCloseBecauseCancel() {
                //ignored
            }

            @Override
            public void onCloseBecauseConfirm() {
                listener.onConfirm();
            }
        };
        dialog.setPopupListener(popupListener);

        // Button text and actions are applied inside the initialized callback rather than right
        // away, so they are set only once the dialog reports itself initialized.
        dialog.setInitializedListener(new FragmentInitializedListener() {
            @Override
            public void initialized() {
                dialog.hideConfirmButton();
                dialog.setCancelTextAndAction(buttonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reason must be recorded before dismissing, so `popupWillClose` reads
                        // `CONFIRM` instead of the default `DISMISS` when it runs.
                        popupListener.recordCloseReason(CloseReason.CONFIRM);
                        dialog.dismissAllowStateLoss();
                    }
                });
            }
        });

        final String tag = generateTag(tagBase);
        dialog.showAllowStateLoss(mFragmentManager, tag);
        return tag;
    }

    /**
     * Builds a two button dialog; confirm and cancel each record their own reason, and any other
     * close falls back to `onDismiss`.
     */
    final String buildTwoButtonDialog(String title, String message, String symbol, String confirmText, String cancelText, final ConfirmationDialogListener listener, String tagBase) {
        final AceConfirmationDialog dialog = AceConfirmationDialog.newInstance(title, message, symbol);
        final SmartPopupListener popupListener = new SmartPopupListener() {
            @Override
            public void onCloseBecauseDismiss() {
                listener.onDismiss();
            }

            @Override
            public void onCloseBecauseCancel() {
                listener.onCancel();
            }

            @Override
            public void onCloseBecauseConfirm() {
                listener.onConfirm();
            }
        };
        dialog.setPopupListener(popupListener);

        dialog.setInitializedListener(new FragmentInitializedListener() {
            @Override
            public void initialized() {
                dialog.setConfirmTextAndAction(confirmText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupListener.recordCloseReason(CloseReason.CONFIRM);
                        dialog.dismissAllowStateLoss();
                    }
                });
                dialog.setCancelTextAndAction(cancelText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Recorded before the dismiss so the close is reported as a cancel and not
                        // as a plain dismiss.
                        popupListener.recordCloseReason(CloseReason.CANCEL);
                        dialog.dismissAllowStateLoss();
                    }
                });
            }
        });

        final String tag = generateTag(tagBase);
        dialog.showAllowStateLoss(mFragmentManager, tag);
        return tag;
    }

    /**
     * Each call creates a new helper; tags stay distinct anyway because the counter is static.
     */
    public static DialogHelper forActivity(Activity activity) {
        return new DialogHelper(activity);
    }

    /**
     * For example, a helper for an activity class named `MainActivity`, with the counter at 5 and
     * base `AlertDialog`, gives `MainActivity.AlertDialog.5` and moves the counter to 6.
     */
    private String generateTag(String base) {
        return mTagNamePrefix + TAG_SEPARATOR + base + TAG_SEPARATOR + UNIQUE_TAG_ID_GENERATOR.getAndIncrement();
    }

    public ConfirmationDialogBuilder cancelConfirmDialog(int titleId, int messageId) {
        return cancelConfirmDialog(mResources.getString(titleId), mResources.getString(messageId));
    }

    public ConfirmationDialogBuilder cancelConfirmDialog(String title, String message) {
        return new ConfirmationDialogBuilder(this, title, message);
    }

    public ConfirmationDialogBuilder cancelRetryDialog(int titleId, int messageId) {
        return cancelRetryDialog(mResources.getString(titleId), mResources.getString(messageId));
    }

    /**
     * A confirmation builder whose confirm text is preset to the retry string; callers can still
     * override it or the cancel text.
     */
    public ConfirmationDialogBuilder cancelRetryDialog(String title, String message) {
        return new ConfirmationDialogBuilder(this, title, message).confirmText(R.string.midtown_retry);
    }

    /**
     * Only fragments that are `AceDialog` instances are dismissed; an unknown tag makes
     * `findFragmentByTag` return null, which fails the `instanceof` check, so nothing is
     * dismissed.
     */
    public void dismissDialog(String tag) {
        Fragment fragmentByTag = mFragmentManager.findFragmentByTag(tag);
        if (fragmentByTag instanceof AceDialog) {
            ((AceDialog) fragmentByTag).dismissAllowStateLoss();
        } else {
            new StringBuilder().append("was unable to dismiss dialog ").append(tag).append(" no matching dialog found");
        }
    }

    public LoadingDialogBuilder loadingDialog(int messageId) {
        return loadingDialog(mResources.getString(messageId));
    }

    public LoadingDialogBuilder loadingDialog(String message) {
        return new LoadingDialogBuilder(this, message);
    }

    public MessageDialogBuilder messageDialog(int titleId, int messageId) {
        return messageDialog(mResources.getString(titleId), mResources.getString(messageId));
    }

    public MessageDialogBuilder messageDialog(String title, String message) {
        return new MessageDialogBuilder(this, title, message);
    }

    /**
     * Why a popup closed; it is set by button clicks and read once in `popupWillClose`.
     */
    enum CloseReason {
        DISMISS, CANCEL, CONFIRM
    }

    public interface MessageDialogListener {
        void onConfirm();

        void onDismiss();
    }

    /**
     * Collects the strings for a one button alert; the symbol stays null unless `symbol` is
     * called.
     */
    public static class MessageDialogBuilder {
        final DialogHelper dialogHelper;

        private String mTitle;
        private String mMessage;
        private String mSymbol;
        private String mConfirmText;

        MessageDialogBuilder(DialogHelper dialogHelper, String title, String message) {
            this.dialogHelper = dialogHelper;
            this.mTitle = title;
            this.mMessage = message;
            // The button text defaults to the OK string until `confirmText` replaces it.
            this.mConfirmText = this.dialogHelper.mResources.getString(R.string.midtown_ok);
        }

        public MessageDialogBuilder confirmText(int id) {
            this.mConfirmText = dialogHelper.mResources.getString(id);
            return this;
        }

        public MessageDialogBuilder symbol(int id) {
            this.mSymbol = dialogHelper.mResources.getString(id);
            return this;
        }

        /**
         * Shows the alert with a listener that ignores all callbacks.
         *
         * @return A unique tag that identifies this dialog.
         */
        public String show() {
            return show(new DefaultMessageDialogListener());
        }

        public String show(MessageDialogListener listener) {
            // Every message dialog is tagged with the alert base, whichever factory created the
            // builder.
            return this.dialogHelper.buildOneButtonDialog(this.mTitle, this.mMessage, this.mSymbol, this.mConfirmText, listener, ALERT_TAG_BASE);
        }
    }

    /**
     * No-op listener used by the parameterless `show`.
     */
    public static class DefaultMessageDialogListener implements MessageDialogListener {

        @Override
        public void onConfirm() {
            //ignored
        }

        @Override
        public void onDismiss() {
            //ignored
        }
    }

    public interface ConfirmationDialogListener {

        public void onConfirm();

        public void onCancel();

        public void onDismiss();
    }

    /**
     * Collects the strings for a two button dialog; it has no parameterless `show`, so callers
     * must supply a listener.
     */
    public static class ConfirmationDialogBuilder {
        final DialogHelper dialogHelper;
        private String mTitle;
        private String mMessage;
        private String mSymbol;
        private String mConfirmText;
        private String mCancelText;

        ConfirmationDialogBuilder(DialogHelper dialogHelper, String title, String message) {
            this.dialogHelper = dialogHelper;
            this.mTitle = title;
            this.mMessage = message;
            // Defaults are OK and Cancel; `cancelRetryDialog` replaces the confirm text right
            // after construction.
            this.mConfirmText = this.dialogHelper.mResources.getString(R.string.midtown_ok);
            this.mCancelText = this.dialogHelper.mResources.getString(R.string.midtown_cancel);
        }

        public ConfirmationDialogBuilder confirmText(int id) {
            this.mConfirmText = dialogHelper.mResources.getString(id);
            return this;
        }

        public ConfirmationDialogBuilder cancelText(int id) {
            this.mCancelText = dialogHelper.mResources.getString(id);
            return this;
        }

        public ConfirmationDialogBuilder symbol(int id) {
            this.mSymbol = dialogHelper.mResources.getString(id);
            return this;
        }

        public String show(ConfirmationDialogListener listener) {
            // Confirmation and retry dialogs share the continue tag base.
            return this.dialogHelper.buildTwoButtonDialog(this.mTitle, this.mMessage, this.mSymbol, this.mConfirmText, this.mCancelText, listener, CONTINUE_TAG_BASE);
        }
    }

    /**
     * Popup listener that remembers why the popup is closing and dispatches to the matching callback.
     */
    abstract static class SmartPopupListener implements PopupListener {
        /**
         * Starts as `DISMISS`, so a close that no button click recorded first is reported as a
         * dismiss.
         */
        private CloseReason mCloseReason = CloseReason.DISMISS;

        @Override
        public void popupWillShow() {
            //ignored
        }

        /**
         * Dispatches on the last recorded reason; the reason is never reset, so it holds only for
         * the single close of a single dialog.
         */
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
                default:
                    break;
            }
        }

        public abstract void onCloseBecauseCancel();

        public abstract void onCloseBecauseDismiss();

        public abstract void onCloseBecauseConfirm();

        /**
         * Overwrites any earlier reason; the latest call before the close wins.
         */
        public void recordCloseReason(CloseReason closeReason) {
            mCloseReason = closeReason;
        }
    }

    public static class DefaultConfirmationDialogListener implements ConfirmationDialogListener {

        @Override
        public void onConfirm() {
            //ignored
        }

        @Override
        public void onCancel() {
            //ignored
        }

        @Override
        public void onDismiss() {
            // Treats a dismiss like a cancel, so a subclass that overrides only `onCancel` also
            // handles closes with no button click.
            onCancel();
        }
    }

    /**
     * Holds only the message; the cancel listener is supplied at `show` time.
     */
    public static class LoadingDialogBuilder {
        final DialogHelper dialogHelper;

        private String mMessage;

        LoadingDialogBuilder(DialogHelper dialogHelper, String message) {
            this.dialogHelper = dialogHelper;
            this.mMessage = message;
        }

        /**
         * Returns the tag right after the show transaction has run, so it is ready for
         * `dismissDialog`.
         */
        public String show(LoadingDialog.CancelListener cancelListener) {
            return this.dialogHelper.buildLoadingDialog(this.mMessage, cancelListener);
        }
    }
}
