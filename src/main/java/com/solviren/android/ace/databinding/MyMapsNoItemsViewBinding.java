/*
 * Inflates or wraps the empty-state layout, a RelativeLayout root holding two AceTextViews.
 * inflate builds the view tree and hands it to bind. bind checks the views in a fixed order, icon
 * first and then title, and throws on the first one that is absent, so a returned binding always
 * has both fields set.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of my_maps_no_items_view.xml.
 */
public final class MyMapsNoItemsViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView brokenHeartIcon;

  @NonNull
  public final AceTextView itemTitle;

  /**
   * Private, so callers can only get an instance from bind, after both views have been checked.
   */
  private MyMapsNoItemsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView brokenHeartIcon, @NonNull AceTextView itemTitle) {
    this.rootView = rootView;
    this.brokenHeartIcon = brokenHeartIcon;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMapsNoItemsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMapsNoItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the inflater sees parent for layout params, but the view
    // is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_maps_no_items_view, parent, false);
    // parent must be non-null here; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMapsNoItemsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so that on a break id names exactly the view that was
      // missing. For example, if broken_heart_icon is present and item_title is absent, the
      // exception reports item_title.
      id = R.id.broken_heart_icon;
      AceTextView brokenHeartIcon = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (brokenHeartIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      AceTextView itemTitle = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MyMapsNoItemsViewBinding((RelativeLayout) rootView, brokenHeartIcon, itemTitle);
    }
    // Runs only after a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
