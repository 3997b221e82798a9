/*
 * Binds the info_sheet_description layout, a LinearLayout holding four AceTextView children for
 * cuisine, description, a read-more control and payment methods. inflate builds the view tree
 * detached, adds it to the parent only when attachToParent is true, and returns the result of
 * bind. bind can also be called on a tree inflated elsewhere. Every child is required: bind looks
 * them up in a fixed order and throws NullPointerException naming the first absent one, so no
 * instance ever holds a null field.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Displays place description
 */
public final class InfoSheetDescriptionBinding {
  private final LinearLayout rootView;

  public final AceTextView detailsCuisine;

  public final AceTextView detailsDescription;

  public final AceTextView detailsDescriptionReadMore;

  public final AceTextView detailsPaymentMethods;

  private InfoSheetDescriptionBinding(LinearLayout rootView, AceTextView detailsCuisine,
      AceTextView detailsDescription, AceTextView detailsDescriptionReadMore,
      AceTextView detailsPaymentMethods) {
    this.rootView = rootView;
    this.detailsCuisine = detailsCuisine;
    this.detailsDescription = detailsDescription;
    this.detailsDescriptionReadMore = detailsDescriptionReadMore;
    this.detailsPaymentMethods = detailsPaymentMethods;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  public static InfoSheetDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoSheetDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_sheet_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only details_description_read_more is absent, the first two lookups succeed, id is
   * left at that child's id, and the message names it.
   */
  public static InfoSheetDescriptionBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.details_cuisine;
      AceTextView detailsCuisine = ViewBindings.findChildViewById(rootView, id);
      if (detailsCuisine == null) {
        break missingId;
      }

      id = R.id.details_description;
      AceTextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.details_description_read_more;
      AceTextView detailsDescriptionReadMore = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionReadMore == null) {
        break missingId;
      }

      id = R.id.details_payment_methods;
      AceTextView detailsPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (detailsPaymentMethods == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, but only after all four lookups have succeeded.
      return new InfoSheetDescriptionBinding((LinearLayout) rootView, detailsCuisine,
          detailsDescription, detailsDescriptionReadMore, detailsPaymentMethods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
