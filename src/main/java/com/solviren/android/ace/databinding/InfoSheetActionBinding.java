/*
 * Holds typed references to the views of the info_sheet_action layout, a LinearLayout root with a
 * text button and an image. Both inflate overloads inflate the layout detached, add it to the
 * parent only on request, and pass the root to bind. bind looks up each child by id and builds the
 * holder only when both are found; otherwise it throws NullPointerException carrying the missing
 * child's resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class InfoSheetActionBinding {
  private final LinearLayout rootView;

  public final AceTextView detailsActionButton;

  public final ImageView detailsMerchantImage;

  private InfoSheetActionBinding(LinearLayout rootView, AceTextView detailsActionButton,
      ImageView detailsMerchantImage) {
    this.rootView = rootView;
    this.detailsActionButton = detailsActionButton;
    this.detailsMerchantImage = detailsMerchantImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoSheetActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoSheetActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params for the root
    // without adding it; adding is done below only on request, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.info_sheet_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoSheetActionBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.details_action_button;
      AceTextView detailsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsActionButton == null) {
        break missingId;
      }

      id = R.id.details_merchant_image;
      ImageView detailsMerchantImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsMerchantImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; if both children were absent, the message would
      // name details_action_button, since it is checked first.
      return new InfoSheetActionBinding((LinearLayout) rootView, detailsActionButton,
          detailsMerchantImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
