/*
 * Binds the weather overview and sort button from the source into the target's fields. It wires
 * the sort button's debounced clicks to onSortButtonClicked, and unbind nulls both fields.
 */
package com.solviren.android.ace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.weather.WeatherOverviewView;

public class WeatherAndSortView$$ViewBinder<T extends WeatherAndSortView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weather, "field 'mWeatherOverviewView'");
    target.mWeatherOverviewView = finder.castView(view, R.id.weather, "field 'mWeatherOverviewView'");
    view = finder.findRequiredView(source, R.id.compare_sort_button, "field 'mSortButton' and method 'onSortButtonClicked'");
    target.mSortButton = finder.castView(view, R.id.compare_sort_button, "field 'mSortButton'");
    // Only the sort button gets a listener here; the weather view's click listener is set later by
    // WeatherAndSortView.setWeatherLocation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSortButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWeatherOverviewView = null;
    target.mSortButton = null;
  }
}
