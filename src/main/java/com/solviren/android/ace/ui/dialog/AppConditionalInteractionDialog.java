/*
 * Shows a dialog with a title, an optional remote icon and two action buttons plus cancel.
 * newInstance stores the texts and icon URL in the argument Bundle and the listener in a static
 * field; onCreateView reads the arguments back into the bound views and colors the buttons from
 * the active theme. Action taps go to the listener, or just close the dialog when there is none.
 */
package com.solviren.android.ace.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.ImageCacheHelper;
import com.solviren.android.ace.R;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.AceTextButton;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;

public class AppConditionalInteractionDialog extends LayoutDialog {
    /**
     * Static, so every instance shares one loader over the app's request queue and image cache.
     */
    private static final ImageLoader mImageLoader = new ImageLoader(NetworkHelper.requestQueue(), ImageCacheHelper.getImageCache());
    /**
     * Static and shared by all instances, so each newInstance call replaces the listener for any
     * dialog still showing; its name hides the inherited MqDialog field, so setDialogListener does
     * not change it.
     */
    private static DialogListener mDialogListener;

    protected AceTextButton mCancelButton;
    protected AceRoundedButton mFirstActionButton;
    protected AceRoundedButton mSecondActionButton;
    protected NetworkImageView mIcon;

    public static final String FIRST_ACTION_TEXT = "firstActionText";
    public static final String FIRST_ACTION_ICON = "firstActionIcon";
    public static final String SECOND_ACTION_TEXT = "secondActionText";
    public static final String ICON_URL = "iconUrl";
    public static final String TITLE = "title";

    /**
     * With a listener set, the tap is handed over and the dialog stays open; closing it is up to
     * the listener.
     */
    protected void firstActionButtonClicked(View button) {
        if (mDialogListener == null) {
            this.dismiss();
            return;
        }
        mDialogListener.onFirstActionClicked();
    }

    protected void secondActionButtonClicked(View button) {
        if (mDialogListener == null) {
            this.dismiss();
            return;
        }
        mDialogListener.onSecondActionClicked();
    }

    /**
     * Goes through MqDialog.dismiss, which tells the inherited listener, if any, before closing.
     */
    protected void cancelDialog(View button) {
        this.dismiss();
    }

    protected AceTextView mTitle;

    public static AppConditionalInteractionDialog newInstance(String title,
                                                              String firstActionIcon,
                                                              String firstActionText,
                                                              String secondActionText,
                                                              Uri iconUri,
                                                              DialogListener dialogListener) {
        ParamUtil.validateParamNotNull(dialogListener);

        AppConditionalInteractionDialog appConditionalInteractionDialog = new AppConditionalInteractionDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(FIRST_ACTION_ICON, firstActionIcon);
        args.putString(FIRST_ACTION_TEXT, firstActionText);
        args.putString(SECOND_ACTION_TEXT, secondActionText);
        // A null URI leaves ICON_URL out, so onCreateView finds null and loads no icon.
        if (iconUri != null) {
            args.putString(ICON_URL, iconUri.toString());
        }
        appConditionalInteractionDialog.setArguments(args);
        mDialogListener = dialogListener;
        return appConditionalInteractionDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is fixed here rather than taken from a layoutID argument, and unlike
        // LayoutDialog the initialized listener is not called.
        mView = inflater.inflate(R.layout.app_reentry_dialog, container);
        ButterKnife.bind(this, mView);
        mTitle.setText(getArguments().getString(TITLE));
        mFirstActionButton.setLeftForegroundSymbolAndSize(getArguments().getString(FIRST_ACTION_ICON), 0.0f);
        mFirstActionButton.setCenterText(getArguments().getString(FIRST_ACTION_TEXT));
        mSecondActionButton.setCenterText(getArguments().getString(SECOND_ACTION_TEXT));

        String iconUrl = getArguments().getString(ICON_URL);
        if (iconUrl != null) {
            mIcon.setImageUrl(iconUrl, mImageLoader);
        }

        // The first button gets the theme's primary color as its background with vail text and
        // symbol; the second keeps its background and gets charcoal text.
        int color = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
        UiUtil.setBackgroundColorFilter(mFirstActionButton, color);
        mFirstActionButton.getCenterField().setTextColor(getResources().getColor(R.color.vail));
        mFirstActionButton.getLeftField().getForegroundSymbol().setTextColor(getResources().getColor(R.color.vail));
        mSecondActionButton.getCenterField().setTextColor(getResources().getColor(R.color.charcoal));
        return mView;
    }

    public interface DialogListener {
        void onFirstActionClicked();

        void onSecondActionClicked();
    }
}
