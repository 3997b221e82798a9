/*
 * Holds typed references to three child views of the activity_destination layout, whose root is a
 * BoxInsetLayout. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find.
 */
package com.solviren.android.ace.databinding;

import android.support.wearable.view.BoxInsetLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDestinationBinding {
  private final BoxInsetLayout rootView;

  public final TextView destinationMessage;

  public final TextView destinationSymbol;

  public final RelativeLayout maneuverLayout;

  private ActivityDestinationBinding(BoxInsetLayout rootView,
      TextView destinationMessage, TextView destinationSymbol,
      RelativeLayout maneuverLayout) {
    this.rootView = rootView;
    this.destinationMessage = destinationMessage;
    this.destinationSymbol = destinationSymbol;
    this.maneuverLayout = maneuverLayout;
  }

  public BoxInsetLayout getRoot() {
    return rootView;
  }

  public static ActivityDestinationBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityDestinationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind gets the layout's own root and
    // not the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDestinationBinding bind(View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.destinationMessage;
      TextView destinationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationMessage == null) {
        break missingId;
      }

      id = R.id.destinationSymbol;
      TextView destinationSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationSymbol == null) {
        break missingId;
      }

      id = R.id.maneuver_layout;
      RelativeLayout maneuverLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (maneuverLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BoxInsetLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDestinationBinding((BoxInsetLayout) rootView, destinationMessage,
          destinationSymbol, maneuverLayout);
    }
    // id still holds the id whose lookup failed, because each step assigns id just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
