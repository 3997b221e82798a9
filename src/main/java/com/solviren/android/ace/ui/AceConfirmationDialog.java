/*
 * Confirmation dialog whose title, text and optional symbol travel in the fragment arguments and
 * are bound to the inflated layout in onCreateView. The cancel view always dismisses the dialog.
 * The confirm view stays visible only when an initialized listener has been set, and that listener
 * is called after the views are bound. The setter methods forward to AceLayoutDialog helpers keyed
 * by the cancel or confirm view id.
 */
package com.solviren.android.ace.ui;

import com.solviren.android.ace.ui.text.AceTextView;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solviren.android.ace.config.App;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.acedev.R;

public class AceConfirmationDialog extends AceLayoutDialog {

    private static final String LOG_TAG = "mq.ace.ui.aceconfirmationdialog";

    public static AceConfirmationDialog newInstance(String title, String text) {
        return newInstance(title, text, null);
    }
    public static AceConfirmationDialog newInstance(String title, String text, String symbol) {
        new StringBuilder("newInstance(): ").append(title);
        AceConfirmationDialog fragment = new AceConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        // The symbol key is left out when null, so getString in onCreateView returns null and the
        // symbol view is hidden.
        if (symbol != null)
            args.putString("symbol", symbol);
        fragment.setArguments(args);
        return fragment;
    }

    public void hideConfirmButton() {
        // Depends on mView, which onCreateView assigns.
        mView.findViewById(R.id.ert_confirm).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App app = (App) getActivity().getApplication();
        Typeface regular = FontProvider.get().getFont(FontProvider.FontType.REGULAR);

        // Inflates into the given container. Every looked-up view, the two buttons included, is
        // cast to AceTextView, so the layout must supply that type for each id.
        mView = inflater.inflate(R.layout.ace_confirmation_dialog, container);
        AceTextView tv;
        tv = (AceTextView) mView.findViewById(R.id.symbol);

        String symbol = getArguments().getString("symbol");
        if (symbol != null)
            tv.setText(symbol);
        else
            tv.setVisibility(View.GONE);
        tv = (AceTextView) mView.findViewById(R.id.ert_title);
        tv.setText(getArguments().getString("title"));
        tv = (AceTextView) mView.findViewById(R.id.ert_text);
        tv.setText(getArguments().getString("text"));
        // Only the confirm and cancel views get the regular typeface explicitly; the title and
        // text keep the font from the layout.
        tv = (AceTextView) mView.findViewById(R.id.ert_confirm);
        tv.setTypeface(regular);
        tv = (AceTextView) mView.findViewById(R.id.ert_cancel);
        tv.setTypeface(regular);

        // At this point tv refers to the cancel view, so this listener dismisses the dialog on
        // cancel.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs on every view creation, including re-creation, after all views have been bound.
        if (mInitializedListener != null)
            mInitializedListener.initialized();
        else                     // no initialized listener set?  Then hide the confirm button
            hideConfirmButton();

        return mView;
    }

    /**
     * These wrappers differ only in which view id they pass on; there is no setter for the confirm
     * text alone.
     */
    public void setCancelAction(Button.OnClickListener onClickListener) {
        setAction(R.id.ert_cancel, onClickListener);
    }

    public void setCancelText(String text) {
        setText(R.id.ert_cancel, text);
    }

    public void setCancelTextAndAction(String text, Button.OnClickListener onClickListener) {
        setTextAndAction(R.id.ert_cancel, text, onClickListener);
    }

    public void setConfirmAction(Button.OnClickListener onClickListener) {
        setAction(R.id.ert_confirm, onClickListener);
    }

    public void setConfirmTextAndAction(String text, Button.OnClickListener onClickListener) {
        setTextAndAction(R.id.ert_confirm, text, onClickListener);
    }
}
