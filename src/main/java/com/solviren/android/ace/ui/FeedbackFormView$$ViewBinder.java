/*
 * ButterKnife binder for FeedbackFormView. bind finds feedback_button in the source, stores it in
 * mFeedbackButton and routes debounced clicks to feedbackButtonClicked. unbind drops the field
 * reference.
 */
package com.solviren.android.ace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;

public class FeedbackFormView$$ViewBinder<T extends FeedbackFormView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field and method in the error for a missing view.
    view = finder.findRequiredView(source, R.id.feedback_button, "field 'mFeedbackButton' and method 'feedbackButtonClicked'");
    target.mFeedbackButton = finder.castView(view, R.id.feedback_button, "field 'mFeedbackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.feedbackButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFeedbackButton = null;
  }
}
