/*
 * Wraps the traffic layout, whose root is a LinearLayout, with typed fields for its all-traffic
 * toggle and its two toggle rows, conditions and incidents. inflate creates a standalone root. The
 * one-argument form passes no parent. The three-argument form passes parent only so the inflater
 * can build layout params, then adds the root itself when attachToParent is set. bind checks three
 * IDs in order, throws a NullPointerException naming the first one absent, and casts the root to
 * LinearLayout.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.TextIconToggleView;
import com.solviren.android.ace.ui.TextToggleView;
import com.solviren.android.ace.ui.text.AceToggleableTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewTrafficBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AceToggleableTextView allTrafficToggle;

  @NonNull
  public final TextToggleView conditions;

  @NonNull
  public final TextIconToggleView incidents;

  private ViewTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull AceToggleableTextView allTrafficToggle, @NonNull TextToggleView conditions,
      @NonNull TextIconToggleView incidents) {
    this.rootView = rootView;
    this.allTrafficToggle = allTrafficToggle;
    this.conditions = conditions;
    this.incidents = incidents;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own top
    // view, which is what bind casts. Setting attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_traffic_toggle;
      AceToggleableTextView allTrafficToggle = ViewBindings.findChildViewById(rootView, id);
      if (allTrafficToggle == null) {
        break missingId;
      }

      id = R.id.conditions;
      TextToggleView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.incidents;
      TextIconToggleView incidents = ViewBindings.findChildViewById(rootView, id);
      if (incidents == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A root of another type therefore gets a
      // ClassCastException rather than a missing-ID message.
      return new ViewTrafficBinding((LinearLayout) rootView, allTrafficToggle, conditions,
          incidents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
