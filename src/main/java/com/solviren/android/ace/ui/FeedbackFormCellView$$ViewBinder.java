/*
 * Finds the required feedback form view by id in the source, casts it into the cell's field, and
 * unbind clears that field.
 */
package com.solviren.android.ace.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;

public class FeedbackFormCellView$$ViewBinder<T extends com.solviren.android.ace.ui.FeedbackFormCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.compare_feedback_view, "field 'mFeedbackFormView'");
    target.mFeedbackFormView = (FeedbackFormView) finder.castView(view, R.id.compare_feedback_view, "field 'mFeedbackFormView'");
  }

  @Override public void unbind(T target) {
    target.mFeedbackFormView = null;
  }
}
