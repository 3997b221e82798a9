/*
 * Butter Knife binder for ManeuverCellView: bind finds the maneuver_symbol, description and
 * distance views in the source and casts them into mManeuverSymbol, mDescriptionTextView and
 * mDistanceTextView, and unbind clears all three fields to null so the target no longer holds
 * those views.
 */
package com.solviren.android.ace.ui.route.transit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

// Generated code from Butter Knife. Do not modify!
public class ManeuverCellView$$ViewBinder<T extends com.solviren.android.ace.ui.route.transit.ManeuverCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.maneuver_symbol, "field 'mManeuverSymbol'");
    // castView throws if the view found is not of the field's type, naming the field with the
    // given string.
    target.mManeuverSymbol = (AceTextView) finder.castView(view, R.id.maneuver_symbol, "field 'mManeuverSymbol'");
    view = (View) finder.findRequiredView(source, R.id.description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = (TextView) finder.castView(view, R.id.description, "field 'mDescriptionTextView'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'mDistanceTextView'");
    target.mDistanceTextView = (TextView) finder.castView(view, R.id.distance, "field 'mDistanceTextView'");
  }

  @Override public void unbind(T target) {
    target.mManeuverSymbol = null;
    target.mDescriptionTextView = null;
    target.mDistanceTextView = null;
  }
}
