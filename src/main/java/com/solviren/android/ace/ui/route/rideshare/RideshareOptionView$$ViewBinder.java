/*
 * Connects a RideshareOptionView's protected fields to the child views of its inflated layout, and
 * sends the request-car button's clicks to the view's handler. ButterKnife.bind(this) in the
 * view's constructor leads to bind once the layout has been inflated. bind looks each view up by
 * resource id and fails with the quoted field description if one is missing, then casts it to the
 * field's type. unbind clears the same ten fields so the target no longer references those views.
 */
package com.solviren.android.ace.ui.route.rideshare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;

public class RideshareOptionView$$ViewBinder<T extends com.solviren.android.ace.ui.route.rideshare.RideshareOptionView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cost, "field 'mCostTextView'");
    target.mCostTextView = finder.castView(view, R.id.cost, "field 'mCostTextView'");
    view = finder.findRequiredView(source, R.id.product_image, "field 'mProductImageView'");
    target.mProductImageView = finder.castView(view, R.id.product_image, "field 'mProductImageView'");
    view = finder.findRequiredView(source, R.id.surge_charge_multiplier, "field 'mSurgeChargeMultiplierTextView'");
    target.mSurgeChargeMultiplierTextView = finder.castView(view, R.id.surge_charge_multiplier, "field 'mSurgeChargeMultiplierTextView'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductNameTextView'");
    target.mProductNameTextView = finder.castView(view, R.id.product_name, "field 'mProductNameTextView'");
    view = finder.findRequiredView(source, R.id.product_description, "field 'mProductDescriptionTextView'");
    target.mProductDescriptionTextView = finder.castView(view, R.id.product_description, "field 'mProductDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.passenger_capacity, "field 'mPassengerCapacityTextView'");
    target.mPassengerCapacityTextView = finder.castView(view, R.id.passenger_capacity, "field 'mPassengerCapacityTextView'");
    view = finder.findRequiredView(source, R.id.minutes_to_arrival, "field 'mMinutesToArrivalTextView'");
    target.mMinutesToArrivalTextView = finder.castView(view, R.id.minutes_to_arrival, "field 'mMinutesToArrivalTextView'");
    view = finder.findRequiredView(source, R.id.wait_time_minutes, "field 'mWaitTimeMinutesTextView'");
    target.mWaitTimeMinutesTextView = finder.castView(view, R.id.wait_time_minutes, "field 'mWaitTimeMinutesTextView'");
    view = finder.findRequiredView(source, R.id.arrival_time, "field 'mArrivalTimeTextView'");
    target.mArrivalTimeTextView = finder.castView(view, R.id.arrival_time, "field 'mArrivalTimeTextView'");
    // One lookup serves both the button field and its click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.request_car, "field 'mRequestCarButton' and method 'onRequestCarClick'");
    target.mRequestCarButton = finder.castView(view, R.id.request_car, "field 'mRequestCarButton'");
    // DebouncingOnClickListener ignores taps that come in before its reset runs, so quick repeated
    // taps reach onRequestCarClick once rather than sending several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestCarClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the button
    // view.
    target.mCostTextView = null;
    target.mProductImageView = null;
    target.mSurgeChargeMultiplierTextView = null;
    target.mProductNameTextView = null;
    target.mProductDescriptionTextView = null;
    target.mPassengerCapacityTextView = null;
    target.mMinutesToArrivalTextView = null;
    target.mWaitTimeMinutesTextView = null;
    target.mArrivalTimeTextView = null;
    target.mRequestCarButton = null;
  }
}
