/*
 * Builds and shows dialogs for a FragmentActivity and returns a string tag that later calls use to
 * dismiss the dialog, enable or disable its buttons, or change its icon. forActivity creates a
 * helper, and its factory methods return builders. Each builder's show method calls a private
 * build method that creates the dialog, wires the listener callbacks, shows it and records it
 * under its tag in one of two static maps. Loading dialogs are fragments shown through the support
 * FragmentManager; every other kind is an AlertDialog. The maps and the tag counter are static, so
 * every helper in the process shares them, and any helper can act on a tag made by another.
 */
package com.solviren.android.ace.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A wrapper around Android dialogs of various types.
 * <p/>
 * See {@link #forActivity(androidx.fragment.app.FragmentActivity)}.
 */
public class DialogHelper {
    /**
     * Loading dialogs by tag, looked up first by dismissDialog. As a WeakHashMap it holds its keys
     * weakly, so an entry lasts only while its tag string is strongly reachable elsewhere, for
     * example because the caller kept the returned tag.
     */
    private static Map<String, LoadingDialog> sLoadingDialogFragmentByTag = new WeakHashMap<String, LoadingDialog>();

    /**
     * AlertDialog-based dialogs by tag, with the same weak-key behavior. Most build paths add a
     * dismiss listener that removes the entry however the dialog closes.
     */
    private static Map<String, AlertDialog> sAlertDialogByTag = new WeakHashMap<String, AlertDialog>();

    /**
     * Used only to show loading-dialog fragments.
     */
    private final FragmentManager mFragmentManager;
    private final Activity mActivity;

    private final Resources mResources;

    /**
     * The activity's simple class name, which starts every tag this helper generates.
     */
    private final String mTagNamePrefix;

    /**
     * Shared by all helpers, so tags stay distinct even when two activities have the same simple
     * class name.
     */
    private static AtomicInteger UNIQUE_TAG_ID_GENERATOR = new AtomicInteger();

    private DialogHelper(FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();

        mActivity = activity;
        mResources = activity.getResources();
        mTagNamePrefix = activity.getClass().getSimpleName();
    }

    /**
     * Must run after the dialog has been shown, because AlertDialog creates its buttons only then.
     * buildListDialog calls it after builder.show().
     */
    static void applyAlertDialogTheme(AlertDialog dialog) {
        int accentColorDefault = dialog.getContext()
                                       .getResources()
                                       .getColor(R.color.readable_on_light_background);

        // Reads the positive button's color for the disabled state. If the text colors have no
        // entry for that state, the accent color is used for both states.
        int accentColorDisabled = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                        .getTextColors()
                                        .getColorForState(new int[]{-android.R.attr.state_enabled}, accentColorDefault);

        // A ColorStateList uses the first state spec that matches. A disabled button matches
        // {-state_enabled} and gets the disabled color; an enabled one falls through to the accent
        // color.
        ColorStateList csl = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}},
                                                new int[]{accentColorDisabled, accentColorDefault}
        );

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(csl);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(csl);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(csl);
    }

    /**
     * Holds only the message. The cancel listener is supplied when the dialog is shown.
     */
    public class LoadingDialogBuilder {

        private final String mMessage;

        private LoadingDialogBuilder(String message) {
            mMessage = message;
        }

        /**
         * Returns the tag needed to close the loading dialog later through dismissDialog.
         */
        public String show(LoadingDialog.CancelListener cancelListener) {
            return buildLoadingDialog(mMessage, cancelListener);
        }

        /**
         * Takes the same path as show, calling buildLoadingDialog with the same arguments.
         */
        public String showWithoutExecutingPendingTransactions(LoadingDialog.CancelListener cancelListener) {
            return buildLoadingDialog(mMessage, cancelListener);
        }

    }

    /**
     * The title is fixed at creation; entries must be supplied before show.
     */
    public class ListDialogBuilder {
        final String mTitle;
        List<String> mEntriesInOrder;

        private ListDialogBuilder(String title) {
            mTitle = title;
        }

        /**
         * Copies the list so later changes by the caller do not alter the entries or the click
         * lookup.
         */
        public ListDialogBuilder entries(List<String> entriesInOrder) {
            mEntriesInOrder = new ArrayList<String>(entriesInOrder);
            return this;
        }

        /**
         * Passes mEntriesInOrder as it is, so the list is null unless entries was called first.
         */
        public String show(ListDialogListener listener) {
            return buildListDialog(mTitle, mEntriesInOrder, listener);
        }
    }

    /**
     * Wraps a single ConfirmDialog that is created with the builder. Buttons added through
     * withDialogButton go onto that dialog before show.
     */
    public class CustomDialogBuilder {
        private View mCustomView;

        /**
         * Field initializers run before the constructor body, so this dialog already exists when
         * the constructor sets its title.
         */
        private ConfirmDialog mCustomDialog = new ConfirmDialog(mActivity);

        /**
         * The title is a string resource id. A null view fails validation here instead of later at
         * show.
         */
        private CustomDialogBuilder(int title, View customView) {
            ParamUtil.validateParamNotNull(customView);
            mCustomDialog.setTitle(mResources.getString(title));
            mCustomView = customView;
        }

        /**
         * The listener is called only for user dismissal. Button clicks go to the per-button
         * listeners given to withDialogButton.
         */
        public String show(final CustomDialogListener listener) {
            ParamUtil.validateParamNotNull(listener);
            mCustomDialog.setView(mCustomView);
            mCustomDialog.setTag(generateTag());
            mCustomDialog.setOnUserDismissListener(new ConfirmDialog.OnUserDismissListener() {
                @Override
                public void onDismiss() {
                    listener.onUserDismiss();
                }
            });
            // Removes the entry under the tag read at dismiss time, which is the tag set just
            // above.
            mCustomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    sAlertDialogByTag.remove(mCustomDialog.getTag());
                }
            });
            mCustomDialog.show();

            // Added after show and removed by the dismiss listener, so the map holds the dialog
            // only while it is open.
            sAlertDialogByTag.put(mCustomDialog.getTag(), mCustomDialog);

            return mCustomDialog.getTag();
        }

        /**
         * whichButton takes the AlertDialog.BUTTON_* constants. A second call for the same button
         * replaces the first.
         */
        public CustomDialogBuilder withDialogButton(int whichButton, int textId, DialogInterface.OnClickListener listener) {
            mCustomDialog.setButton(whichButton, mResources.getText(textId), listener);
            return this;
        }
    }

    /**
     * Ignores both callbacks, for message dialogs shown with the no-argument show.
     */
    private static class DefaultMessageDialogListener implements MessageDialogListener {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onUserDismiss() {
        }
    }

    /**
     * The defaults are an OK confirm button and a cancelable dialog. No icon is set unless symbol
     * is called.
     */
    public class MessageDialogBuilder {
        final String mTitle;
        final String mMessage;
        String mSymbol;
        String mConfirmText;
        boolean mCancelable;

        /**
         * The title may be an empty string, which messageDialog(int) passes.
         */
        private MessageDialogBuilder(String title, String message) {
            mTitle = title;
            mMessage = message;
            mConfirmText = mResources.getString(R.string.ok);

            mCancelable = true;
        }

        /**
         * Stores the resolved string. buildMessageDialog hands it to ConfirmDialog.setIcon.
         */
        public MessageDialogBuilder symbol(int symbol) {
            mSymbol = mResources.getString(symbol);
            return this;
        }

        public MessageDialogBuilder confirmText(int confirmText) {
            mConfirmText = mResources.getString(confirmText);
            return this;
        }

        public String show(MessageDialogListener listener) {
            return buildMessageDialog(mTitle, mMessage, mSymbol, mConfirmText, mCancelable, listener);
        }

        public String show() {
            return show(new DefaultMessageDialogListener());
        }

        public MessageDialogBuilder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }
    }

    /**
     * Like MessageDialogBuilder, but it adds a cancel button that reports to onUserCancel.
     */
    public class ConfirmationDialogBuilder {
        final String mTitle;
        final String mMessage;
        String mSymbol;
        String mConfirmText;
        String mCancelText;
        boolean mCancelable;

        private ConfirmationDialogBuilder(String title, String message) {
            mTitle = title;
            // An empty message becomes null, so the dialog receives null instead of empty text.
            mMessage = StringUtils.isEmpty(message) ? null : message;
            mConfirmText = mResources.getString(R.string.ok);
            mCancelText = mResources.getString(R.string.cancel);

            mCancelable = true;
        }

        public ConfirmationDialogBuilder symbol(int symbol) {
            mSymbol = mResources.getString(symbol);
            return this;
        }

        public ConfirmationDialogBuilder confirmText(int confirmText) {
            mConfirmText = mResources.getString(confirmText);
            return this;
        }

        public ConfirmationDialogBuilder cancelText(int cancelText) {
            mCancelText = mResources.getString(cancelText);
            return this;
        }

        public ConfirmationDialogBuilder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * The listener gets onUserConfirm for the positive button, onUserCancel for the negative
         * button and onUserDismiss when ConfirmDialog reports a user dismissal.
         */
        public String show(ConfirmationDialogListener listener) {
            return buildConfirmDialog(mTitle, mMessage, mSymbol, mConfirmText, mCancelText, mCancelable, listener);
        }

        /**
         * A dismissal by back key or outside touch counts as cancel.
         */
        public String show(final ConfirmDialogCallback callback) {
            // Adapts the three-way listener to the two-way callback. The cancel button and a user
            // dismissal both map to onCancel.
            return show(new ConfirmationDialogListener() {
                @Override
                public void onUserConfirm() {
                    callback.onConfirm();
                }

                @Override
                public void onUserCancel() {
                    callback.onCancel();
                }

                @Override
                public void onUserDismiss() {
                    callback.onCancel();
                }
            });
        }
    }

    /**
     * Empty defaults for every callback, so subclasses override only the buttons they use.
     */
    public abstract static class NonDismissableDialogAdapter implements NonDismissableDialogListener {

        @Override
        public void onBackButtonPressed(int keyCode, KeyEvent event) {
        }

        @Override
        public void onPositiveButtonPressed() {
        }

        @Override
        public void onNegativeButtonPressed() {
        }

        @Override
        public void onNeutralButtonPressed() {
        }
    }

    /**
     * Builds a dialog that is not cancelable and whose back key is routed to the listener instead
     * of closing it. Each button decides on its own whether a click closes the dialog.
     */
    public class NonDismissableDialogBuilder {

        private final CharSequence mTitle;
        private final CharSequence mMessage;

        private CharSequence mPositiveButtonTitle;
        private CharSequence mNegativeButtonTitle;
        private CharSequence mNeutralButtonTitle;

        /**
         * These default to false, so a button closes the dialog only if its with...Button call
         * passed true.
         */
        private boolean mPositiveButtonShouldDismissOnClick;
        private boolean mNegativeButtonShouldDismissOnClick;
        private boolean mNeutralButtonShouldDismissOnClick;

        /**
         * The message is required. The title may be null, as nonDismissibleDialog(int) passes, in
         * which case no title is set.
         */
        private NonDismissableDialogBuilder(CharSequence title, CharSequence message) {
            ParamUtil.validateParamsNotNull(message);

            mTitle = title;
            mMessage = message;
        }

        /**
         * Stores the title and the dismiss choice for the positive button. A later call for the
         * same button overwrites both values.
         */
        public NonDismissableDialogBuilder withPositiveButton(CharSequence title,
                                                              boolean shouldDismissOnClick) {
            ParamUtil.validateParamNotNull(title);

            mPositiveButtonTitle = title;
            mPositiveButtonShouldDismissOnClick = shouldDismissOnClick;
            return this;
        }

        /**
         * Resolves the resource id and delegates to the CharSequence overload, so the null check
         * still applies.
         */
        public NonDismissableDialogBuilder withPositiveButton(int titleResId,
                                                              boolean shouldDismissOnClick) {
            return withPositiveButton(mResources.getString(titleResId), shouldDismissOnClick);
        }

        public NonDismissableDialogBuilder withNegativeButton(CharSequence title,
                                                              boolean shouldDismissOnClick) {
            ParamUtil.validateParamNotNull(title);

            mNegativeButtonTitle = title;
            mNegativeButtonShouldDismissOnClick = shouldDismissOnClick;
            return this;
        }

        public NonDismissableDialogBuilder withNegativeButton(int titleResId,
                                                              boolean shouldDismissOnClick) {
            return withNegativeButton(mResources.getString(titleResId), shouldDismissOnClick);
        }

        public NonDismissableDialogBuilder withNeutralButton(CharSequence title,
                                                             boolean shouldDismissOnClick) {
            ParamUtil.validateParamNotNull(title);

            mNeutralButtonTitle = title;
            mNeutralButtonShouldDismissOnClick = shouldDismissOnClick;
            return this;
        }

        public NonDismissableDialogBuilder withNeutralButton(int titleResId,
                                                             boolean shouldDismissOnClick) {
            return withNeutralButton(mResources.getString(titleResId), shouldDismissOnClick);
        }

        /**
         * Creates a new dialog on every call, so one builder can show several independent dialogs,
         * each with its own tag.
         */
        public String show(final NonDismissableDialogListener listener) {
            final NonDismissibleDialog nonDismissableDialog = new NonDismissibleDialog(mActivity);
            // NonDismissibleDialog consumes back-key releases and passes them to
            // onBackButtonPressed, so the back key never closes this dialog.
            nonDismissableDialog.setBackPressedListener(listener);

            if (mTitle != null) {
                nonDismissableDialog.setTitle(mTitle);
            }

            nonDismissableDialog.setMessage(mMessage);
            nonDismissableDialog.setTag(generateTag());

            // Only buttons with a title are added. The null click listener is replaced in onShow
            // once the button views exist.
            if (mPositiveButtonTitle != null) {
                nonDismissableDialog.setButton(AlertDialog.BUTTON_POSITIVE, mPositiveButtonTitle, (DialogInterface.OnClickListener) null);
            }

            if (mNeutralButtonTitle != null) {
                nonDismissableDialog.setButton(AlertDialog.BUTTON_NEUTRAL, mNeutralButtonTitle, (DialogInterface.OnClickListener) null);
            }

            if (mNegativeButtonTitle != null) {
                nonDismissableDialog.setButton(AlertDialog.BUTTON_NEGATIVE, mNegativeButtonTitle, (DialogInterface.OnClickListener) null);
            }

            nonDismissableDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Setting onClickListeners on the buttons here instead of with the above setButton so we can
                    // manage dismissing the dialog ourselves.
                    nonDismissableDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the listener runs, so the callback
                            // always sees a dialog that has already been asked to close.
                            if (mPositiveButtonShouldDismissOnClick) {
                                nonDismissableDialog.dismiss();
                            }
                            listener.onPositiveButtonPressed();
                        }
                    });

                    nonDismissableDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mNeutralButtonShouldDismissOnClick) {
                                nonDismissableDialog.dismiss();
                            }
                            listener.onNeutralButtonPressed();
                        }
                    });

                    nonDismissableDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mNegativeButtonShouldDismissOnClick) {
                                nonDismissableDialog.dismiss();
                            }
                            listener.onNegativeButtonPressed();
                        }
                    });
                }
            });

            // This dialog can close only through a dismissing button or dismissDialog, and both
            // paths end here.
            nonDismissableDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    sAlertDialogByTag.remove(nonDismissableDialog.getTag());
                }
            });
            nonDismissableDialog.show();
            // The dismiss listener above removes this entry however the dialog closes.
            sAlertDialogByTag.put(nonDismissableDialog.getTag(), nonDismissableDialog);
            return nonDismissableDialog.getTag();
        }
    }

    /**
     * position is the index into the list given to entries, and item is the entry at that index.
     */
    public interface ListDialogListener {
        void onEntrySelected(int position, String item);

        void onUserDismiss();
    }

    public interface CustomDialogListener {
        void onUserDismiss();
    }


    public interface MessageDialogListener {
        void onConfirm();

        void onUserDismiss();
    }

    /**
     * The callbacks are kept separate so a caller can tell which button was pressed or whether the
     * back key was used.
     */
    public interface NonDismissableDialogListener {
        void onBackButtonPressed(int keyCode, KeyEvent event);

        void onPositiveButtonPressed();

        void onNegativeButtonPressed();

        void onNeutralButtonPressed();
    }

    /**
     * onUserDismiss covers closing without either button, as reported by ConfirmDialog's
     * user-dismiss listener.
     */
    public interface ConfirmationDialogListener {
        void onUserConfirm();

        void onUserCancel();

        void onUserDismiss();
    }

    /**
     * Used with ConfirmationDialogBuilder.show(ConfirmDialogCallback).
     */
    public interface ConfirmDialogCallback {
        void onConfirm();

        void onCancel();
    }


    /**
     * Builder pattern helpers to prepare dialogs
     **/

    public ListDialogBuilder listDialog(String title) {
        // Every factory only creates a builder. Nothing is shown until the builder's show method
        // runs.
        return new ListDialogBuilder(title);
    }

    public ListDialogBuilder listDialog(int titleStringResId) {
        return listDialog(mActivity.getString(titleStringResId));
    }


    public LoadingDialogBuilder loadingDialog(String message) {
        return new LoadingDialogBuilder(message);
    }

    public LoadingDialogBuilder loadingDialog(int messageResId) {
        return loadingDialog(mResources.getString(messageResId));
    }

    /**
     * Uses an empty title, so the dialog shows the message alone.
     */
    public MessageDialogBuilder messageDialog(int messageStringResId) {
        return messageDialog("", mResources.getString(messageStringResId));
    }

    /**
     * Passes a null title, which NonDismissableDialogBuilder.show leaves unset.
     */
    public NonDismissableDialogBuilder nonDismissibleDialog(int messageStringResId) {
        return nonDismissibleDialog(null, mResources.getString(messageStringResId));
    }

    public NonDismissableDialogBuilder nonDismissibleDialog(int titleResId, int messageResId) {
        return nonDismissibleDialog(mResources.getString(titleResId),
                                    mResources.getString(messageResId));
    }

    public ConfirmationDialogBuilder cancelConfirmDialog(int titleStringResId, int messageStringResId) {
        return cancelConfirmDialog(mResources.getString(titleStringResId), mResources.getString(messageStringResId));
    }

    public MessageDialogBuilder messageDialog(int titleStringResId, int messageStringResId) {
        return messageDialog(mResources.getString(titleStringResId), mResources.getString(messageStringResId));
    }

    /**
     * Resolves both ids and delegates to the String overload, which swaps in the retry label.
     */
    public ConfirmationDialogBuilder cancelRetryDialog(int titleStringResId, int messageStringResId) {
        return cancelRetryDialog(mResources.getString(titleStringResId), mResources.getString(messageStringResId));
    }

    public CustomDialogBuilder customDialog(int title, View customView) {
        return new CustomDialogBuilder(title, customView);
    }


    public MessageDialogBuilder messageDialog(String title, String message) {
        return new MessageDialogBuilder(title, message);
    }

    public NonDismissableDialogBuilder nonDismissibleDialog(CharSequence title, CharSequence message) {
        return new NonDismissableDialogBuilder(title, message);
    }

    public ConfirmationDialogBuilder cancelConfirmDialog(String title, String message) {
        return new ConfirmationDialogBuilder(title, message);
    }

    public ConfirmationDialogBuilder cancelRetryDialog(String title, String message) {
        // Same as cancelConfirmDialog except the confirm button reads try_again. The cancel button
        // keeps its default text.
        return new ConfirmationDialogBuilder(title, message).confirmText(R.string.try_again);
    }

    /**
     * Actual builders
     **/

    private String buildListDialog(String title, final List<String> entriesInOrder, final ListDialogListener listener) {
        // Item clicks are the selection path; the dialog has no buttons of its own.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.styled_simple_list_item_1);
        adapter.addAll(entriesInOrder);
        // The listener receives the adapter position as which.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks the position against the copied list so that an index outside it is
                // logged instead of throwing on get.
                if (which >= 0 && which < entriesInOrder.size()) {
                    listener.onEntrySelected(which, entriesInOrder.get(which));
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("clicked on position outside list"));
                }
            }
        });

        builder.setTitle(title);
        // builder.show() both creates and shows the dialog, so the cancel listener and theme are
        // applied to a dialog that is already visible.
        final AlertDialog alertDialog = builder.show();
        // Back key or outside touch ends up in onUserDismiss, while choosing an item goes to
        // onEntrySelected.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onUserDismiss();
            }
        });
        // No dismiss listener removes this entry. It leaves the map through dismissDialog or when
        // its key is no longer strongly reachable.
        String tag = generateTag();
        sAlertDialogByTag.put(tag, alertDialog);

        applyAlertDialogTheme(alertDialog);
        return tag;
    }

    /**
     * The same tag serves as the fragment tag in the FragmentManager and as the map key.
     */
    private String buildLoadingDialog(String message, LoadingDialog.CancelListener cancelListener) {
        String tag = generateTag();
        final LoadingDialog prog = new LoadingDialog()
                .setMessage(message)
                .setCancelListener(cancelListener);
        // Allowing state loss lets the dialog be shown even after the activity has saved its
        // instance state.
        prog.showAllowStateLoss(mFragmentManager, tag);
        sLoadingDialogFragmentByTag.put(tag, prog);
        return tag;
    }

    /**
     * Creates a ConfirmDialog with positive and negative buttons and stores it under a new tag.
     */
    private String buildConfirmDialog(String title, String message, String symbol, String confirm, String cancel, boolean cancelable, final ConfirmationDialogListener listener) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
        // Each button forwards its click to the listener without reading the which argument.
        confirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onUserConfirm();
            }
        });

        confirmDialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onUserCancel();
            }
        });
        // The tag is read when the dismiss happens, after setTag below has run, so the right entry
        // is removed.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sAlertDialogByTag.remove(confirmDialog.getTag());
            }
        });
        // ConfirmDialog decides what counts as a user dismissal. This only forwards it.
        confirmDialog.setOnUserDismissListener(new ConfirmDialog.OnUserDismissListener() {
            @Override
            public void onDismiss() {
                listener.onUserDismiss();
            }
        });
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);
        confirmDialog.setIcon(symbol);
        confirmDialog.show();
        // Here the tag and cancelable flag are applied after show. buildMessageDialog sets them
        // before show.
        confirmDialog.setTag(generateTag());
        confirmDialog.setCancelable(cancelable);
        sAlertDialogByTag.put(confirmDialog.getTag(), confirmDialog);
        return confirmDialog.getTag();
    }

    /**
     * Like buildConfirmDialog but with only a positive button. The optional icon string comes from
     * MessageDialogBuilder.symbol.
     */
    private String buildMessageDialog(String title, String message, String symbol, String confirm, boolean cancelable, final MessageDialogListener listener) {
        final ConfirmDialog alertDialog = new ConfirmDialog(mActivity);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm();
            }
        });
        alertDialog.setOnUserDismissListener(new ConfirmDialog.OnUserDismissListener() {
            @Override
            public void onDismiss() {
                listener.onUserDismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sAlertDialogByTag.remove(alertDialog.getTag());
            }
        });
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(symbol);
        // With cancelable false, the back key and outside touches leave the dialog open, leaving
        // the confirm button as the way to close it.
        alertDialog.setCancelable(cancelable);
        alertDialog.setTag(generateTag());
        alertDialog.show();
        sAlertDialogByTag.put(alertDialog.getTag(), alertDialog);
        return alertDialog.getTag();
    }

    /**
     * The only way to get an instance. The activity supplies the FragmentManager, the context and
     * the tag prefix.
     */
    public static DialogHelper forActivity(FragmentActivity activity) {
        return new DialogHelper(activity);
    }

    /**
     * Looks in the loading map first and then the alert map, removing the entry from whichever map
     * holds it. An unknown or already removed tag leaves both maps unchanged and dismisses
     * nothing.
     */
    public void dismissDialog(String tag) {
        LoadingDialog loadingDialog = sLoadingDialogFragmentByTag.remove(tag);

        if (loadingDialog != null) {
            // Allowing state loss lets the fragment be dismissed after the activity has saved its
            // state.
            loadingDialog.dismissAllowStateLoss();
        } else {
            // Removing before dismiss means the dismiss listener's own remove finds nothing, which
            // does no harm.
            AlertDialog alertDialog = sAlertDialogByTag.remove(tag);
            if (alertDialog != null) {
                alertDialog.dismiss();
            } else {
                StringBuilder logMessage = new StringBuilder();
                logMessage.append("was unable to dismiss dialog ").append(tag).append(" no matching dialog found");
            }
        }
    }

    /**
     * interfaceButton is one of the AlertDialog.BUTTON_* constants. Tags of loading dialogs and
     * unknown tags are ignored.
     */
    public void disableDialogInterfaceButton(String tag, int interfaceButton) {
        if (sAlertDialogByTag.containsKey(tag)) {
            sAlertDialogByTag.get(tag).getButton(interfaceButton).setEnabled(false);
        }
    }

    public void enableDialogInterfaceButton(String tag, int interfaceButton) {
        if (sAlertDialogByTag.containsKey(tag)) {
            sAlertDialogByTag.get(tag).getButton(interfaceButton).setEnabled(true);
        }
    }

    /**
     * The bitmap is wrapped with the helper's resources so the drawable is scaled for the display
     * density. Tags not in the alert map are ignored.
     */
    public void setIcon(String tag, Bitmap icon) {
        if (sAlertDialogByTag.containsKey(tag)) {
            sAlertDialogByTag.get(tag).setIcon(new BitmapDrawable(mResources, icon));
        }
    }

    /**
     * Joins the prefix and the shared counter, for example MainActivity then 0 gives
     * MainActivity0, and the next call gives MainActivity1. getAndIncrement is atomic, so
     * concurrent calls never get the same number.
     */
    private String generateTag() {
        return mTagNamePrefix + UNIQUE_TAG_ID_GENERATOR.getAndIncrement();
    }
}
