/*
 * Binds the traffic page layout, a ScrollView holding one TrafficView, into an object exposing
 * both. inflate builds the page without attaching it, adds it to parent only when attachToParent
 * is true, and binds the page's own root. bind needs just the one ID, so it checks it directly.
 * When the TrafficView is absent it throws a NullPointerException with the ID's resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.TrafficView;

import androidx.viewbinding.ViewBindings;

public final class ViewTrafficPageBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TrafficView trafficView;

  private ViewTrafficPageBinding(@NonNull ScrollView rootView, @NonNull TrafficView trafficView) {
    this.rootView = rootView;
    this.trafficView = trafficView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_traffic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficPageBinding bind(@NonNull View rootView) {
    int id = R.id.traffic_view;
    TrafficView trafficView = ViewBindings.findChildViewById(rootView, id);
    if (trafficView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ScrollView. Any other view type fails this cast with a
    // ClassCastException, after the child was already found.
    return new ViewTrafficPageBinding((ScrollView) rootView, trafficView);
  }
}
