package com.solviren.android.common.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.android.commoncore.log.L;

/**
 * Dialog fragment showing a caller-chosen layout; the layout id travels in the arguments bundle so
 * it survives fragment re-creation.
 */
public class LayoutDialog extends MqDialog {

    /**
     * Returns a new dialog from the specified custom layout id.
     *
     * @param layoutId id for layout
     * @return the new dialog
     */
    public static LayoutDialog newInstance(int layoutId) {
        L.d("newInstance() with custom layout");
        LayoutDialog dialog = new LayoutDialog();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView.
        args.putInt("layoutID", layoutId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Null until onCreateView runs; the find and set methods below throw NullPointerException if
     * called earlier.
     */
    protected View mView;

    /**
     * Standard view find method.
     *
     * @param viewID id of the view to find
     * @return view
     */
    public View findViewById(int viewID) {
        return mView.findViewById(viewID);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel goes through onCancel rather than dismiss, so the close notification is sent here
        // as well.
        if (mDialogListener != null) {
            mDialogListener.popupWillClose();
        }
    }

    /**
     * Sets this dialog to a no-title style with the Theme_Holo_Light_Dialog theme.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d("ACEDialog.onCreate()");
        // Must be called before the dialog is created for the style to take effect, so it belongs
        // in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Argument lookup assumes the fragment was built by newInstance; otherwise getArguments is
        // null.
        L.d("ACEDialog.onCreateView()");
        // Inflate the layout for this fragment
        mView = inflater.inflate(getArguments().getInt("layoutID"), container);

        // The listener is told only after mView exists, so it may safely call setText or
        // setAction.
        if (mInitializedListener != null) {
            mInitializedListener.initialized();
        } else {
            L.d("No initialized listener to notify.");
        }

        return mView;
    }

    /**
     * Sets an action for the specified view id.
     *
     * @param viewID  id for view to set action for
     * @param actions action for the view
     */
    public void setAction(int viewID, View.OnClickListener actions) {
        // The id must name a TextView or subclass; any other view fails the cast, and a missing id
        // gives a NullPointerException.
        TextView tv = (TextView) this.mView.findViewById(viewID);
        tv.setOnClickListener(actions);
    }

    /**
     * Sets text for specified text view id.
     *
     * @param viewID id for the text view
     * @param text   string to set in text view
     */
    public void setText(int viewID, String text) {
        TextView tv = (TextView) this.mView.findViewById(viewID);
        tv.setText(text);
    }

    /**
     * Sets text and action for the specified text view id.
     *
     * @param viewID         id for view to set action for
     * @param text           string to set in text view
     * @param onClickActions action for the view
     */
    public void setTextAndAction(int viewID, String text, View.OnClickListener onClickActions) {
        TextView tv = (TextView) this.mView.findViewById(viewID);
        tv.setText(text);
        tv.setOnClickListener(onClickActions);
    }

    /**
     * Sets text color for the specified text view id.
     *
     * @param viewID    id for the text view
     * @param textColor color to set in text view
     */
    public void setTextColor(int viewID, int textColor) {
        TextView tv = (TextView) this.mView.findViewById(viewID);
        tv.setTextColor(textColor);
    }

}
