/*
 * Butter Knife binder for RouteSegmentsHeader: bind assigns the cost, time_duration and time_eta
 * views to costTextView, timeDurationTextView and timeEtaTextView, and unbind sets those three
 * public fields back to null.
 */
package com.solviren.android.ace.ui.route.transit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;

// Generated code from Butter Knife. Do not modify!
public class RouteSegmentsHeader$$ViewBinder<T extends com.solviren.android.ace.ui.route.transit.RouteSegmentsHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the string names the field in that error,
    // which points to the layout at fault.
    view = (View) finder.findRequiredView(source, R.id.cost, "field 'costTextView'");
    target.costTextView = (TextView) finder.castView(view, R.id.cost, "field 'costTextView'");
    view = (View) finder.findRequiredView(source, R.id.time_duration, "field 'timeDurationTextView'");
    target.timeDurationTextView = (TextView) finder.castView(view, R.id.time_duration, "field 'timeDurationTextView'");
    view = (View) finder.findRequiredView(source, R.id.time_eta, "field 'timeEtaTextView'");
    target.timeEtaTextView = (TextView) finder.castView(view, R.id.time_eta, "field 'timeEtaTextView'");
  }

  @Override public void unbind(T target) {
    target.costTextView = null;
    target.timeDurationTextView = null;
    target.timeEtaTextView = null;
  }
}
