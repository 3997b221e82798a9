/*
 * Wraps the directions route stop layout, whose root is itself a RouteStopView and which has no
 * child ids bound here. inflate creates the view and optionally adds it to parent, then bind
 * rejects null and casts the root, so getRoot returns the custom view directly.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.directions.RouteStopView;

public final class DirectionsRouteStopBinding {
  @NonNull
  private final RouteStopView rootView;

  private DirectionsRouteStopBinding(@NonNull RouteStopView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RouteStopView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static DirectionsRouteStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsRouteStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.directions_route_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsRouteStopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a RouteStopView, so the layout's
    // root element and this cast must change together.
    return new DirectionsRouteStopBinding((RouteStopView) rootView);
  }
}
