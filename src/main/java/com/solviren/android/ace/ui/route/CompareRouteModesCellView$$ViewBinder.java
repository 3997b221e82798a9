/*
 * Binds the views of a CompareRouteModesCellView's inflated layout to that view's fields, and
 * clears them again. bind looks up each id under source through the finder and casts the result to
 * the field's type. A required view that is missing fails with the quoted field description.
 * unbind nulls the same nine fields. CompareRouteModesCellView.inflateLayout reaches bind through
 * ButterKnife.bind(this), which it calls only after inflating the layout into the view, so every
 * id can already be found.
 */
package com.solviren.android.ace.ui.route;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;

/**
 * The type parameter lets the same binder fill any subclass of CompareRouteModesCellView, since
 * only the inherited protected fields are written.
 */
public class CompareRouteModesCellView$$ViewBinder<T extends CompareRouteModesCellView> implements ButterKnife.ViewBinder<T> {
  /**
   * The first argument of castView is the view found by id, and the id and description are passed
   * again so that a wrong view type is reported against the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.compareRouteModesCell = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.compare_route_modes_cell, "field 'compareRouteModesCell'"), R.id.compare_route_modes_cell, "field 'compareRouteModesCell'");
    target.mModeTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mode_title, "field 'mModeTitleView'"), R.id.mode_title, "field 'mModeTitleView'");
    target.mModeIconView = (SymbolOrImageView) finder.castView((View) finder.findRequiredView(source, R.id.mode_icon, "field 'mModeIconView'"), R.id.mode_icon, "field 'mModeIconView'");
    target.mDescriptionView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'"), R.id.description, "field 'mDescriptionView'");
    target.mDescriptionSubheaderView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.description_subheader, "field 'mDescriptionSubheaderView'"), R.id.description_subheader, "field 'mDescriptionSubheaderView'");
    target.mCostView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cost, "field 'mCostView'"), R.id.cost, "field 'mCostView'");
    target.mTimeDurationView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_duration, "field 'mTimeDurationView'"), R.id.time_duration, "field 'mTimeDurationView'");
    target.mTimeEtaView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_eta, "field 'mTimeEtaView'"), R.id.time_eta, "field 'mTimeEtaView'");
    target.mOtherOptionsView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.other_options, "field 'mOtherOptionsView'"), R.id.other_options, "field 'mOtherOptionsView'");
  }

  /**
   * The fields are nulled in the same set that bind fills, so the target holds no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.compareRouteModesCell = null;
    target.mModeTitleView = null;
    target.mModeIconView = null;
    target.mDescriptionView = null;
    target.mDescriptionSubheaderView = null;
    target.mCostView = null;
    target.mTimeDurationView = null;
    target.mTimeEtaView = null;
    target.mOtherOptionsView = null;
  }
}
