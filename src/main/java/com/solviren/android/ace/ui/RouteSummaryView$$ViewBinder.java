/*
 * Binds the eleven child views that RouteSummaryView's fields refer to, looking each up by
 * resource id in the source passed to bind, and clears the same eleven fields in unbind.
 * RouteSummaryView calls ButterKnife.bind(this) right after inflating its layout, so bind has to
 * run after inflation and before any setter touches these fields. Once unbind has run, every field
 * is null, and the setters can't be used again until the next bind.
 */
package com.solviren.android.ace.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.ui.text.AceToggleableTextView;

public class RouteSummaryView$$ViewBinder<T extends com.solviren.android.ace.ui.RouteSummaryView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup passes a description naming the target field. ButterKnife puts that
    // description in the exception it throws when the id is missing from the inflated layout, so a
    // layout that drops any of these ids fails at bind time instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.route_summary_via_view, "field 'mViaTextView'");
    finder.castView(view, R.id.route_summary_via_view, "field 'mViaTextView'");
    target.mViaTextView = (AceTextView) view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_distance_view, "field 'mDistanceTextView'");
    finder.castView(view, R.id.route_summary_distance_view, "field 'mDistanceTextView'");
    target.mDistanceTextView = (AceTextView) view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_time_view, "field 'mTimeTextView'");
    finder.castView(view, R.id.route_summary_time_view, "field 'mTimeTextView'");
    target.mTimeTextView = (AceTextView) view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_traffic_view, "field 'mTrafficTextView'");
    finder.castView(view, R.id.route_summary_traffic_view, "field 'mTrafficTextView'");
    target.mTrafficTextView = (AceTextView) view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_toggle_list_button, "field 'mToggleListButton'");
    finder.castView(view, R.id.route_summary_toggle_list_button, "field 'mToggleListButton'");
    target.mToggleListButton = (AceToggleableTextView) view;
    // mSpacer and mAvoidsView are declared as plain View, so these two steps skip castView and
    // assign the found view directly. The other nine are cast to their declared widget types, and
    // a layout element of another type fails at the cast.
    view = (View) finder.findRequiredView(source, R.id.route_details_spacer, "field 'mSpacer'");
    target.mSpacer = view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_start_nav_button, "field 'mStartNavButton'");
    finder.castView(view, R.id.route_summary_start_nav_button, "field 'mStartNavButton'");
    target.mStartNavButton = (AceRoundedButton) view;
    view = (View) finder.findRequiredView(source, R.id.bottom_third, "field 'mAvoidsView'");
    target.mAvoidsView = view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_closure_view, "field 'mClosureView'");
    finder.castView(view, R.id.route_summary_closure_view, "field 'mClosureView'");
    target.mClosureView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_advisement_view, "field 'mAdvisementView'");
    finder.castView(view, R.id.route_summary_advisement_view, "field 'mAdvisementView'");
    target.mAdvisementView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.route_summary_apology_view, "field 'mApologyView'");
    finder.castView(view, R.id.route_summary_apology_view, "field 'mApologyView'");
    target.mApologyView = (TextView) view;
  }

  /**
   * Nulling every bound field drops the references to the inflated children; nothing here restores
   * them except another bind.
   */
  @Override public void unbind(final T target) {
    target.mViaTextView = null;
    target.mDistanceTextView = null;
    target.mTimeTextView = null;
    target.mTrafficTextView = null;
    target.mToggleListButton = null;
    target.mSpacer = null;
    target.mStartNavButton = null;
    target.mAvoidsView = null;
    target.mClosureView = null;
    target.mAdvisementView = null;
    target.mApologyView = null;
  }
}
