/*
 * Binds the route row layout: a RelativeLayout root with three AceTextViews, an AceRoundedButton
 * and a LinearLayout. inflate creates the tree and always delegates to bind. bind finds the five
 * children in a fixed order and throws on the first one missing, so a returned binding never has a
 * null field.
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
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of my_maps_route_item_view.xml.
 */
public final class MyMapsRouteItemViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView driveIcon;

  @NonNull
  public final AceRoundedButton getDirectionsButton;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AceTextView itemNotes;

  @NonNull
  public final AceTextView itemTitle;

  /**
   * Private; only bind constructs it, and the argument order must match the call there.
   */
  private MyMapsRouteItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView driveIcon, @NonNull AceRoundedButton getDirectionsButton,
      @NonNull LinearLayout itemLayout, @NonNull AceTextView itemNotes,
      @NonNull AceTextView itemTitle) {
    this.rootView = rootView;
    this.driveIcon = driveIcon;
    this.getDirectionsButton = getDirectionsButton;
    this.itemLayout = itemLayout;
    this.itemNotes = itemNotes;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMapsRouteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMapsRouteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.my_maps_route_item_view, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMapsRouteItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order; if drive_icon is present but get_directions_button is absent, the
      // exception names get_directions_button and the last three ids are never looked up.
      id = R.id.drive_icon;
      AceTextView driveIcon = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (driveIcon == null) {
        break missingId;
      }

      id = R.id.get_directions_button;
      // The button must be an AceRoundedButton in the layout, or the cast throws
      // ClassCastException.
      AceRoundedButton getDirectionsButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsButton == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_notes;
      AceTextView itemNotes = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemNotes == null) {
        break missingId;
      }

      id = R.id.item_title;
      AceTextView itemTitle = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast means the layout's root must be a RelativeLayout.
      return new MyMapsRouteItemViewBinding((RelativeLayout) rootView, driveIcon, getDirectionsButton,
          itemLayout, itemNotes, itemTitle);
    }
    // Only a break reaches here, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
