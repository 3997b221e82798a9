/*
 * Connects a CompareTransitRoutesCellView to its inflated cell layout. bind looks up the route
 * number, duration, arrival time, leg-icon series, first departure, transfer wait, walk time and
 * distance, and cost views by resource id. It casts each to its expected type and stores it in the
 * matching field of the target. unbind nulls all eight fields so the cell no longer holds its
 * child views.
 */
package com.solviren.android.ace.ui.route;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.route.transit.HieroglyphicSeriesView;

public class CompareTransitRoutesCellView$$ViewBinder<T extends CompareTransitRoutesCellView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup names its target field, so a missing id or a wrong view type points to the field
   * that could not be bound.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mRouteNumberText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.route_number_text, "field 'mRouteNumberText'"), R.id.route_number_text, "field 'mRouteNumberText'");
    target.mDurationView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.duration, "field 'mDurationView'"), R.id.duration, "field 'mDurationView'");
    target.mArrivalTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.arrival_time, "field 'mArrivalTimeView'"), R.id.arrival_time, "field 'mArrivalTimeView'");
    target.mHieroglyphicsView = (HieroglyphicSeriesView) finder.castView((View) finder.findRequiredView(source, R.id.hieroglyphic_series_view, "field 'mHieroglyphicsView'"), R.id.hieroglyphic_series_view, "field 'mHieroglyphicsView'");
    target.mFirstEventTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.first_event_time, "field 'mFirstEventTimeTextView'"), R.id.first_event_time, "field 'mFirstEventTimeTextView'");
    target.mTransferWaitTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.transfer_wait_text, "field 'mTransferWaitTextView'"), R.id.transfer_wait_text, "field 'mTransferWaitTextView'");
    target.mWalkTimeDistanceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.walk_time_distance_text, "field 'mWalkTimeDistanceTextView'"), R.id.walk_time_distance_text, "field 'mWalkTimeDistanceTextView'");
    target.mCostTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cost_text, "field 'mCostTextView'"), R.id.cost_text, "field 'mCostTextView'");
  }

  /**
   * This clears the same eight fields bind set; any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mRouteNumberText = null;
    target.mDurationView = null;
    target.mArrivalTimeView = null;
    target.mHieroglyphicsView = null;
    target.mFirstEventTimeTextView = null;
    target.mTransferWaitTextView = null;
    target.mWalkTimeDistanceTextView = null;
    target.mCostTextView = null;
  }
}
