/*
 * Binds the route-stop row layout to typed references for its five child views plus its
 * RelativeLayout root. The inflate overloads build the view tree and pass it to bind. bind looks
 * each child up by ID and either returns a fully populated binding or throws naming the first ID
 * it could not find.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class RouteStopContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView routeStopDeleteButton;

  @NonNull
  public final ImageView routeStopPositionIcon;

  @NonNull
  public final AceTextView routeStopReorderGrip;

  @NonNull
  public final AceTextView routeStopTitle;

  @NonNull
  public final AceTextView routeStopTitleLabel;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private RouteStopContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView routeStopDeleteButton, @NonNull ImageView routeStopPositionIcon,
      @NonNull AceTextView routeStopReorderGrip, @NonNull AceTextView routeStopTitle,
      @NonNull AceTextView routeStopTitleLabel) {
    this.rootView = rootView;
    this.routeStopDeleteButton = routeStopDeleteButton;
    this.routeStopPositionIcon = routeStopPositionIcon;
    this.routeStopReorderGrip = routeStopReorderGrip;
    this.routeStopTitle = routeStopTitle;
    this.routeStopTitleLabel = routeStopTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteStopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteStopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.route_stop_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteStopContainerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // missing.
    int id;
    // A null lookup breaks out of this block and skips the rest. For example, if the delete button
    // is found but the position icon is not, id is left at route_stop_position_icon and that
    // resource name goes into the exception.
    missingId: {
      id = R.id.route_stop_delete_button;
      AceTextView routeStopDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (routeStopDeleteButton == null) {
        break missingId;
      }

      id = R.id.route_stop_position_icon;
      ImageView routeStopPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeStopPositionIcon == null) {
        break missingId;
      }

      id = R.id.route_stop_reorder_grip;
      AceTextView routeStopReorderGrip = ViewBindings.findChildViewById(rootView, id);
      if (routeStopReorderGrip == null) {
        break missingId;
      }

      id = R.id.route_stop_title;
      AceTextView routeStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeStopTitle == null) {
        break missingId;
      }

      id = R.id.route_stop_title_label;
      AceTextView routeStopTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeStopTitleLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RouteStopContainerBinding((RelativeLayout) rootView, routeStopDeleteButton,
          routeStopPositionIcon, routeStopReorderGrip, routeStopTitle, routeStopTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
