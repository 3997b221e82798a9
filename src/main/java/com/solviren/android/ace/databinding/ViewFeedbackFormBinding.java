/*
 * Holds the feedback form's rounded button and text view as final fields. inflate puts the form's
 * views into a required, non-null parent and binds against that parent, so getRoot is the parent.
 * bind looks up feedback_button and then feedback_text beneath the given root.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewFeedbackFormBinding {
    /**
     * Either the parent used by inflate or the view passed to bind; the views found by bind are
     * its descendants.
     */
    private final View rootView;

    public final AceRoundedButton feedbackButton;

    public final AceTextView feedbackText;

    private ViewFeedbackFormBinding(View rootView, AceRoundedButton feedbackButton,
            AceTextView feedbackText) {
        this.rootView = rootView;
        this.feedbackButton = feedbackButton;
        this.feedbackText = feedbackText;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewFeedbackFormBinding bind(View rootView) {
        AceRoundedButton feedbackButton;
        AceTextView feedbackText;
        int id;
        // A lookup that returns null breaks to the single throw; for example, with the button
        // present and feedback_text absent, id is R.id.feedback_text and the exception message
        // names that resource.
        missingId: {
            id = R.id.feedback_button;
            feedbackButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }
            id = R.id.feedback_text;
            feedbackText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }
            return new ViewFeedbackFormBinding(rootView, feedbackButton, feedbackText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewFeedbackFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_feedback_form, parent);
        return bind(parent);
    }
}
