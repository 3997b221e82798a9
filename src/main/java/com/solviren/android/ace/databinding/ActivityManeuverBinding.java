/*
 * Holds typed references to five child views of the activity_maneuver layout, whose root is a
 * BoxInsetLayout. Callers either inflate the layout, which hands the new root to bind, or pass an
 * existing root to bind. bind looks up the children by id in a fixed order, from distance_layout
 * through maneuverSymbol, and builds the holder only when all five are found. Otherwise it throws,
 * naming the first id that was missing. All fields are set once in the private constructor, so a
 * built holder never has null view references.
 */
package com.solviren.android.ace.databinding;

import android.support.wearable.view.BoxInsetLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityManeuverBinding {
  private final BoxInsetLayout rootView;

  public final LinearLayout distanceLayout;

  public final TextView distanceMessage;

  public final RelativeLayout maneuverLayout;

  public final TextView maneuverMessage;

  public final TextView maneuverSymbol;

  private ActivityManeuverBinding(BoxInsetLayout rootView,
      LinearLayout distanceLayout, TextView distanceMessage,
      RelativeLayout maneuverLayout, TextView maneuverMessage,
      TextView maneuverSymbol) {
    this.rootView = rootView;
    this.distanceLayout = distanceLayout;
    this.distanceMessage = distanceMessage;
    this.maneuverLayout = maneuverLayout;
    this.maneuverMessage = maneuverMessage;
    this.maneuverSymbol = maneuverSymbol;
  }

  public BoxInsetLayout getRoot() {
    return rootView;
  }

  public static ActivityManeuverBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityManeuverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind gets the layout's own root and
    // not the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maneuver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityManeuverBinding bind(View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both distanceMessage and maneuverSymbol
      // are missing, only distanceMessage is named, because it is checked first.
      id = R.id.distance_layout;
      LinearLayout distanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distanceMessage;
      TextView distanceMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceMessage == null) {
        break missingId;
      }

      id = R.id.maneuver_layout;
      RelativeLayout maneuverLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (maneuverLayout == null) {
        break missingId;
      }

      id = R.id.maneuverMessage;
      TextView maneuverMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maneuverMessage == null) {
        break missingId;
      }

      id = R.id.maneuverSymbol;
      TextView maneuverSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maneuverSymbol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BoxInsetLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityManeuverBinding((BoxInsetLayout) rootView, distanceLayout, distanceMessage,
          maneuverLayout, maneuverMessage, maneuverSymbol);
    }
    // id still holds the id whose lookup failed, because each step assigns id just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
