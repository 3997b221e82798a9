/*
 * Binds the three required children of the details_view_footer layout to typed fields under a
 * LinearLayout root. inflate produces the tree and passes it to bind. bind looks up
 * details_attribution, view_claim_business and view_feedback_form in that order, builds the
 * binding only when all three exist, and otherwise throws with the first missing id's name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class DetailsViewFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AceTextView detailsAttribution;

  /**
   * Both action rows are RelativeLayouts; bind casts to that class, so changing the element type
   * in the layout requires changing this field's type too.
   */
  @NonNull
  public final RelativeLayout viewClaimBusiness;

  @NonNull
  public final RelativeLayout viewFeedbackForm;

  private DetailsViewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AceTextView detailsAttribution, @NonNull RelativeLayout viewClaimBusiness,
      @NonNull RelativeLayout viewFeedbackForm) {
    this.rootView = rootView;
    this.detailsAttribution = detailsAttribution;
    this.viewClaimBusiness = viewClaimBusiness;
    this.viewFeedbackForm = viewFeedbackForm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root the footer itself; attaching happens below, only when
    // requested.
    View root = inflater.inflate(R.layout.details_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsViewFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.details_attribution;
      AceTextView detailsAttribution = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsAttribution == null) {
        break missingId;
      }

      id = R.id.view_claim_business;
      RelativeLayout viewClaimBusiness = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewClaimBusiness == null) {
        break missingId;
      }

      id = R.id.view_feedback_form;
      RelativeLayout viewFeedbackForm = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackForm == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after the three lookups succeed.
      return new DetailsViewFooterBinding((LinearLayout) rootView, detailsAttribution,
          viewClaimBusiness, viewFeedbackForm);
    }
    // If view_claim_business is absent, for example, id still holds R.id.view_claim_business from
    // the step before the break, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
