/*
 * Binds the view_route_summary_single layout in the same way ViewRouteSummaryBinding binds its
 * layout, with one difference. The top section is wrapped in
 * IncludeRouteSummaryTopThirdSingleBinding, while the bottom and middle sections use the same
 * include bindings. The ids bottom_third, middle_third and top_third are found under the root, and
 * each is passed to its nested bind. The first section not found throws a NullPointerException
 * that names it.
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

public final class ViewRouteSummarySingleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeRouteSummaryBottomThirdBinding bottomThird;

  @NonNull
  public final IncludeRouteSummaryMiddleThirdBinding middleThird;

  /**
   * Same object as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final RelativeLayout routeSummaryLayout;

  /**
   * The one field whose type differs from ViewRouteSummaryBinding: a top-third binding built from
   * the single-variant class.
   */
  @NonNull
  public final IncludeRouteSummaryTopThirdSingleBinding topThird;

  private ViewRouteSummarySingleBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeRouteSummaryBottomThirdBinding bottomThird,
      @NonNull IncludeRouteSummaryMiddleThirdBinding middleThird,
      @NonNull RelativeLayout routeSummaryLayout,
      @NonNull IncludeRouteSummaryTopThirdSingleBinding topThird) {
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
  public static ViewRouteSummarySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteSummarySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only drives layout params; when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.view_route_summary_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteSummarySingleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated ahead of each lookup so that a break reports the failing section, e.g.
    // R.id.middle_third when only that section is absent.
    missingId: {
      id = R.id.bottom_third;
      View bottomThird = ViewBindings.findChildViewById(rootView, id);
      if (bottomThird == null) {
        break missingId;
      }
      IncludeRouteSummaryBottomThirdBinding binding_bottomThird = IncludeRouteSummaryBottomThirdBinding.bind(bottomThird);

      id = R.id.middle_third;
      View middleThird = ViewBindings.findChildViewById(rootView, id);
      if (middleThird == null) {
        break missingId;
      }
      IncludeRouteSummaryMiddleThirdBinding binding_middleThird = IncludeRouteSummaryMiddleThirdBinding.bind(middleThird);

      // Cast before the top section is looked up, so a non-RelativeLayout root throws
      // ClassCastException here even when top_third is missing.
      RelativeLayout routeSummaryLayout = (RelativeLayout) rootView;

      id = R.id.top_third;
      View topThird = ViewBindings.findChildViewById(rootView, id);
      if (topThird == null) {
        break missingId;
      }
      // Uses the single top-third binding rather than IncludeRouteSummaryTopThirdBinding, which is
      // what sets this class apart.
      IncludeRouteSummaryTopThirdSingleBinding binding_topThird = IncludeRouteSummaryTopThirdSingleBinding.bind(topThird);

      return new ViewRouteSummarySingleBinding((RelativeLayout) rootView, binding_bottomThird, binding_middleThird, routeSummaryLayout, binding_topThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
