/*
 * Shows a dialog with a title, body text and an optional symbol, with confirm and cancel buttons.
 * newInstance stores these values in the fragment arguments, and onCreateView reads them back
 * after inflating the layout. The cancel button dismisses the dialog by default. Once the views
 * are set up, an initialized listener is notified so that a caller can relabel or rewire the
 * buttons. hideConfirmButton and the setters rely on mView, so call them only after onCreateView
 * has run, for example from that listener.
 */
package com.solviren.android.common.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.common.R;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.view.text.AceTextView;
import com.solviren.android.common.text.FontProvider;

/**
 * A dialog that allows the user to confirm or cancel an action.
 *
 */
public class ConfirmDialog extends LayoutDialog {

    public static ConfirmDialog newInstance(String title, String text) {
        return newInstance(title, text, null);
    }

    public static ConfirmDialog newInstance(String title, String text, String symbol) {
        L.d("newInstance(): " + title);
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        // A null symbol stores no key, so onCreateView reads null back and hides the symbol view.
        if (symbol != null) {
            args.putString("symbol", symbol);
        }
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Uses mView, which onCreateView assigns, so calling this before the view exists won't reach
     * the inflated button.
     */
    public void hideConfirmButton() {
        mView.findViewById(R.id.confirm_button).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.d("ComfirmDialog.onCreateView()");

        mView = inflater.inflate(R.layout.mq_dialog, container);
        AceTextView tvSymbol = (AceTextView) mView.findViewById(R.id.confirmation_symbol);
        String symbol = getArguments().getString("symbol");
        if (symbol != null) {
            tvSymbol.setText(symbol);
        } else {
            tvSymbol.setVisibility(View.GONE);
        }

        AceTextView tvTitle = (AceTextView) mView.findViewById(R.id.confirmation_text);
        tvTitle.setText(getArguments().getString("title"));

        AceTextView tvSubText = (AceTextView) mView.findViewById(R.id.sub_text);
        tvSubText.setText(getArguments().getString("text"));

        AceTextView tvConfirm = (AceTextView) mView.findViewById(R.id.confirm_button);
        tvConfirm.setTypeface(FontProvider.get().getFont(FontProvider.FontType.REGULAR));

        AceTextView tvCancel = (AceTextView) mView.findViewById(R.id.cancel_button);
        tvCancel.setTypeface(FontProvider.get().getFont(FontProvider.FontType.REGULAR));
        // By default cancel only dismisses the dialog; the cancel setters below let a caller give
        // it other text or behavior.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //Notify any listeners possibly dependent on this fragment that everything is
        //initialized and ready for use.
        if (mInitializedListener != null) {
            // This runs after every view is filled in, so the listener can safely change button
            // text and actions (DialogHelper's one-button dialog hides confirm and turns cancel
            // into the confirm action).
            mInitializedListener.initialized();
        } else {
            // With no listener, nothing will set a confirm action, so the confirm button is hidden
            // and only cancel remains.
            L.d("No intialized listener to notify.");
            //Then probably no one else will manipulate the button state.
            hideConfirmButton();
        }
        return mView;
    }

    public void setCancelAction(View.OnClickListener listener) {
        setAction(R.id.cancel_button, listener);
    }

    public void setCancelText(String text) {
        setText(R.id.cancel_button, text);
    }

    /**
     * Each setter passes the cancel or confirm button id to the LayoutDialog helpers, so it needs
     * the inflated view.
     */
    public void setCancelTextAndAction(String text, View.OnClickListener listener) {
        setTextAndAction(R.id.cancel_button, text, listener);
    }

    public void setConfirmAction(View.OnClickListener listener) {
        setAction(R.id.confirm_button, listener);
    }

    public void setConfirmTextAndAction(String text, View.OnClickListener listener) {
        setTextAndAction(R.id.confirm_button, text, listener);
    }
}
