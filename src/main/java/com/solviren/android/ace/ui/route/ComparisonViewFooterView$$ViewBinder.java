/*
 * Finds the footer's agency text view and feedback form by id in the inflated layout and assigns
 * them to the target's fields; unbind clears both. Both lookups are required, so a layout missing
 * either id fails during bind.
 */
package com.solviren.android.ace.ui.route;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.FeedbackFormView;

public class ComparisonViewFooterView$$ViewBinder<T extends ComparisonViewFooterView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.agencies_textView, "field 'mAgencyTextView'");
        target.mAgencyTextView = finder.castView(view, R.id.agencies_textView, "field 'mAgencyTextView'");
        view = finder.findRequiredView(source, R.id.compare_feedback_view, "field 'mFeedbackFormView'");
        target.mFeedbackFormView = finder.castView(view, R.id.compare_feedback_view, "field 'mFeedbackFormView'");
    }

    @Override
    public void unbind(T target) {
        target.mAgencyTextView = null;
        target.mFeedbackFormView = null;
    }
}
