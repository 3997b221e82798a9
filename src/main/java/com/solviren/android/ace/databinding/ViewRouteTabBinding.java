/*
 * Binds the view_route_tab layout: a RelativeLayout root with a text label and a selection
 * indicator, which is typed only as View. The inflate overloads end in bind, and bind can also
 * wrap an existing tree. Both children are required, and the first one not found is reported by
 * name in a NullPointerException.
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

public final class ViewRouteTabBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView routeTabLabel;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View routeTabSelectedIndicator;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ViewRouteTabBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView routeTabLabel, @NonNull View routeTabSelectedIndicator) {
    this.rootView = rootView;
    this.routeTabLabel = routeTabLabel;
    this.routeTabSelectedIndicator = routeTabSelectedIndicator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.view_route_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteTabBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup, so if the label is found but the indicator is not, id
    // ends as R.id.route_tab_selected_indicator.
    missingId: {
      id = R.id.route_tab_label;
      AceTextView routeTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeTabLabel == null) {
        break missingId;
      }

      id = R.id.route_tab_selected_indicator;
      View routeTabSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (routeTabSelectedIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException here.
      return new ViewRouteTabBinding((RelativeLayout) rootView, routeTabLabel,
          routeTabSelectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
