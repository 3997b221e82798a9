/*
 * Binds the icon, title and three buttons of the conditional interaction dialog and routes each
 * button's clicks to a method on the dialog; ButterKnife.bind calls this for that dialog.
 */
package com.solviren.android.ace.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.AceTextButton;
import com.solviren.android.ace.ui.text.AceTextView;

public class AppConditionalInteractionDialog$$ViewBinder<T extends AppConditionalInteractionDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view so the same found view gets both the field and the
        // listener.
        View view;
        target.mIcon = (NetworkImageView) finder.castView((View) finder.findRequiredView(source, R.id.conditional_interaction_icon, "field 'mIcon'"), R.id.conditional_interaction_icon, "field 'mIcon'");
        target.mTitle = (AceTextView) finder.castView((View) finder.findRequiredView(source, R.id.conditional_interaction_title, "field 'mTitle'"), R.id.conditional_interaction_title, "field 'mTitle'");
        // The description names both the field and the method, so a missing id reports both in its
        // failure.
        view = (View) finder.findRequiredView(source, R.id.conditional_interaction_first_action, "field 'mFirstActionButton' and method 'firstActionButtonClicked'");
        target.mFirstActionButton = (AceRoundedButton) finder.castView(view, R.id.conditional_interaction_first_action, "field 'mFirstActionButton'");
        // DebouncingOnClickListener drops clicks arriving right after one was handled, so a quick
        // double tap calls firstActionButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.firstActionButtonClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.conditional_interaction_second_action, "field 'mSecondActionButton' and method 'secondActionButtonClicked'");
        target.mSecondActionButton = (AceRoundedButton) finder.castView(view, R.id.conditional_interaction_second_action, "field 'mSecondActionButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.secondActionButtonClicked(clicked);
            }
        });
        // The cancel view is typed as AceTextButton, not AceRoundedButton; the cast fails with
        // this field name if the layout uses another type.
        view = (View) finder.findRequiredView(source, R.id.conditional_interaction_cancel, "field 'mCancelButton' and method 'cancelDialog'");
        target.mCancelButton = (AceTextButton) finder.castView(view, R.id.conditional_interaction_cancel, "field 'mCancelButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.cancelDialog(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.mIcon = null;
        target.mTitle = null;
        target.mFirstActionButton = null;
        target.mSecondActionButton = null;
        target.mCancelButton = null;
    }
}
