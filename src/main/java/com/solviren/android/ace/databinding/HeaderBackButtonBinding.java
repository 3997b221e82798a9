/*
 * Binds the header_back_button layout, whose LinearLayout root is itself the back button, holding
 * an ImageView and two AceTextView children. inflate creates the layout and passes its root to
 * bind. bind casts the root, then finds the marker, symbol and text views by id in that order. A
 * missing child makes it throw with that child's resource name.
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

public final class HeaderBackButtonBinding {
  private final LinearLayout rootView;

  /**
   * The same object as the root, because bind derives both from one cast of rootView.
   */
  public final LinearLayout backButton;

  public final ImageView backButtonMarkerId;

  public final AceTextView backButtonSymbol;

  public final AceTextView backButtonTextView;

  private HeaderBackButtonBinding(LinearLayout rootView, LinearLayout backButton,
      ImageView backButtonMarkerId, AceTextView backButtonSymbol,
      AceTextView backButtonTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonMarkerId = backButtonMarkerId;
    this.backButtonSymbol = backButtonSymbol;
    this.backButtonTextView = backButtonTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderBackButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderBackButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBackButtonBinding bind(View rootView) {
    // The root is cast first, so a non-LinearLayout root fails before any lookup. The button is
    // taken from the root itself because the id lookups below search only beneath the root.
    LinearLayout backButton = (LinearLayout) rootView;

    int id;
    missingId: {
      // The checks run marker, symbol, text, and the first one missing is the one reported.
      id = R.id.back_button_marker_id;
      ImageView backButtonMarkerId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonMarkerId == null) {
        break missingId;
      }

      id = R.id.back_button_symbol;
      AceTextView backButtonSymbol = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSymbol == null) {
        break missingId;
      }

      id = R.id.back_button_text_view;
      AceTextView backButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTextView == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot and backButton return the same LinearLayout.
      return new HeaderBackButtonBinding((LinearLayout) rootView, backButton, backButtonMarkerId,
          backButtonSymbol, backButtonTextView);
    }
    // Only child ids can appear in this message, because the root is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
