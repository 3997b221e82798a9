/*
 * Binds the view_route_summary layout, a RelativeLayout root split into bottom, middle and top
 * sections, each wrapped in its own nested binding. bind finds each section view by id and hands
 * it to that section's bind, so the nested bindings are built from children of this root. The
 * order is bottom, middle, root cast, top. The first section not found stops binding with a
 * NullPointerException naming its id.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class ViewRouteSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by passing the bottom_third view to
   * IncludeRouteSummaryBottomThirdBinding.bind.
   */
  @NonNull
  public final IncludeRouteSummaryBottomThirdBinding bottomThird;

  @NonNull
  public final IncludeRouteSummaryMiddleThirdBinding middleThird;

  /**
   * Same object as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final RelativeLayout routeSummaryLayout;

  @NonNull
  public final IncludeRouteSummaryTopThirdBinding topThird;

  private ViewRouteSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeRouteSummaryBottomThirdBinding bottomThird,
      @NonNull IncludeRouteSummaryMiddleThirdBinding middleThird,
      @NonNull RelativeLayout routeSummaryLayout,
      @NonNull IncludeRouteSummaryTopThirdBinding topThird) {
    this.rootView = rootView;
    this.bottomThird = bottomThird;
    this.middleThird = middleThird;
    this.routeSummaryLayout = routeSummaryLayout;
    this.topThird = topThird;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // the addView call below.
    View root = inflater.inflate(R.layout.view_route_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteSummaryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup so that a break names the missing section; with top_third
    // absent the message names R.id.top_third.
    missingId: {
      id = R.id.bottom_third;
      View bottomThird = ViewBindings.findChildViewById(rootView, id);
      if (bottomThird == null) {
        break missingId;
      }
      // Built right after its view is found, so a later missing section throws after this binding
      // has already been made.
      IncludeRouteSummaryBottomThirdBinding binding_bottomThird = IncludeRouteSummaryBottomThirdBinding.bind(bottomThird);

      id = R.id.middle_third;
      View middleThird = ViewBindings.findChildViewById(rootView, id);
      if (middleThird == null) {
        break missingId;
      }
      IncludeRouteSummaryMiddleThirdBinding binding_middleThird = IncludeRouteSummaryMiddleThirdBinding.bind(middleThird);

      // Cast before the top section's lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if top_third is missing.
      RelativeLayout routeSummaryLayout = (RelativeLayout) rootView;

      id = R.id.top_third;
      View topThird = ViewBindings.findChildViewById(rootView, id);
      if (topThird == null) {
        break missingId;
      }
      IncludeRouteSummaryTopThirdBinding binding_topThird = IncludeRouteSummaryTopThirdBinding.bind(topThird);

      return new ViewRouteSummaryBinding((RelativeLayout) rootView, binding_bottomThird, binding_middleThird, routeSummaryLayout, binding_topThird);
    }
    // Reached only when one of the three section views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
