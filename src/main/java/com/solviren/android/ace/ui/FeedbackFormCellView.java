/*
 * Cell that inflates the compare-feedback layout into itself, binds its single FeedbackFormView
 * child, and passes callbacks through to it.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;

public class FeedbackFormCellView extends RelativeLayout {

    FeedbackFormView mFeedbackFormView;

    public FeedbackFormCellView(Context context) {
        this(context, null);
    }

    public FeedbackFormCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackFormCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before binding so that the form's id can be found.
        inflate(getContext(), R.layout.view_compare_feedback_cell, this);
        ButterKnife.bind(this);
    }

    public void setFeedbackFormCallback(FeedbackFormView.Callbacks callbacks) {
        // Relies on construction having bound mFeedbackFormView.
        mFeedbackFormView.setCallbacks(callbacks);
    }
}
