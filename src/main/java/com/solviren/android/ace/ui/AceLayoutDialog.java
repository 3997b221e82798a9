/*
 * Shows a dialog whose content is a layout resource passed through the fragment arguments by
 * newInstance and inflated in onCreateView. The inflated view is kept in mView, and the find and
 * set helpers look views up in it, so they work only after onCreateView has run. The initialized
 * listener fires at that point, telling callers the helpers are now usable. Cancelling the dialog
 * notifies the popup listener.
 */
package com.solviren.android.ace.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AceLayoutDialog extends AceDialog {

    protected View mView;

    public AceLayoutDialog() {
    }

    /**
     * The layout id goes into the arguments bundle under the key onCreateView reads, rather than
     * into a field, so it stays with the fragment's arguments.
     */
    public static AceLayoutDialog newInstance(int layoutID) {
        AceLayoutDialog dialog = new AceLayoutDialog();

        Bundle args = new Bundle();
        args.putInt("layoutID", layoutID);

        dialog.setArguments(args);

        return dialog;
    }

    public View findViewById(int id) {
        return mView.findViewById(id);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mPopupListener != null) {
            mPopupListener.popupWillClose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(AceDialog.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getArguments().getInt("layoutID"), container);

        if (mInitializedListener != null) {
            mInitializedListener.initialized();
        }

        return mView;
    }

    /**
     * Each set helper casts the found view to TextView, so the id must name a TextView or one of
     * its subclasses in the inflated layout.
     */
    public void setAction(int viewId, View.OnClickListener listener) {
        TextView button = (TextView) mView.findViewById(viewId);
        button.setOnClickListener(listener);
    }

    public void setText(int viewId, String text) {
        TextView textView = (TextView) mView.findViewById(viewId);
        textView.setText(text);
    }

    public void setTextAndAction(int viewId, String text, View.OnClickListener listener) {
        TextView button = (TextView) mView.findViewById(viewId);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void setTextColor(int viewId, int color) {
        TextView text = (TextView) mView.findViewById(viewId);
        text.setTextColor(color);
    }
}
