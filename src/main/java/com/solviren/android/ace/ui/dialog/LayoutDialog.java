/*
 * Shows any layout as a no-title dialog, with the layout resource id carried in the arguments so
 * it survives recreation. After onCreateView inflates it, helpers look up TextViews in that view
 * by id to set text, color or click actions.
 */
package com.solviren.android.ace.ui.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A shared popup dialog that is passed a layout ID bundled in its arguments.
 *
 */
public class LayoutDialog extends MqDialog {
    private final static String LAYOUT_ID_ARGUMENT_NAME = "layoutID";

    protected View mView;

    public static LayoutDialog newInstance(int layoutID) {
        LayoutDialog layoutDialog = new LayoutDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT_ID_ARGUMENT_NAME, layoutID);
        layoutDialog.setArguments(arguments);
        return layoutDialog;
    }

    /**
     * Searches only mView, so this and every setter below work only after onCreateView and throw
     * NullPointerException before it.
     */
    public View findViewById(int id) {
        return mView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getArguments().getInt(LAYOUT_ID_ARGUMENT_NAME), container);
        // Called after inflation so the listener can fill the view through the setters below.
        if (mInitializedListener != null) {
            mInitializedListener.initialized();
        }
        return mView;
    }

    /**
     * The id must name a TextView or subclass in mView; another type fails the cast.
     */
    public void setTextColor(int resourceId, int color) {
        TextView textView = (TextView) mView.findViewById(resourceId);
        textView.setTextColor(color);
    }

    public void setText(int resourceId, String text) {
        TextView textView = (TextView) mView.findViewById(resourceId);
        textView.setText(text);
    }

    public void setAction(int resourceId, View.OnClickListener action) {
        TextView textView = (TextView) mView.findViewById(resourceId);
        textView.setOnClickListener(action);
    }

    public void setTextAndAction(int resourceId, String text, View.OnClickListener action) {
        TextView textView = (TextView) mView.findViewById(resourceId);
        textView.setText(text);
        textView.setOnClickListener(action);
    }

    /**
     * A back press or outside tap cancels without going through dismiss, so the listener is told
     * here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if(mDialogListener != null){
            mDialogListener.popupWillClose();
        }
    }
}
