/*
 * Finds the header's bento box and weather/sort view by id in the inflated layout and assigns them
 * to the target's fields; unbind clears both. Both lookups are required, so a layout missing
 * either id fails during bind.
 */
package com.solviren.android.ace.ui.route;

import android.view.View;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.BentoBoxView;
import com.solviren.android.ace.ui.WeatherAndSortView;

public class ComparisonViewHeaderView$$ViewBinder<T extends ComparisonViewHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bento_box_view, "field 'mBentoBoxView'");
        target.mBentoBoxView = finder.castView(view, R.id.bento_box_view, "field 'mBentoBoxView'");
        view = finder.findRequiredView(source, R.id.weather_sort_view, "field 'mWeatherSortView'");
        target.mWeatherSortView = finder.castView(view, R.id.weather_sort_view, "field 'mWeatherSortView'");
    }

    @Override
    public void unbind(T target) {
        target.mBentoBoxView = null;
        target.mWeatherSortView = null;
    }
}
