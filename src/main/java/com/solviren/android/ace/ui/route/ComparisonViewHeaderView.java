/*
 * Inflates the list header layout and binds its bento box and weather/sort view, exposing both
 * through getters. The owner configures them; this class sets up nothing beyond the binding.
 */
package com.solviren.android.ace.ui.route;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.BentoBoxView;
import com.solviren.android.ace.ui.WeatherAndSortView;

/**
 * A list header view holding the bento box and the weather and sort controls.
 */
public class ComparisonViewHeaderView extends RelativeLayout {
    protected BentoBoxView mBentoBoxView;
    protected WeatherAndSortView mWeatherSortView;

    /**
     * Used when the header is built in code: it spans the full width and wraps its height. The
     * other constructors leave layout params to the parent.
     */
    public ComparisonViewHeaderView(Context context) {
        this(context, null);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ComparisonViewHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }

    public ComparisonViewHeaderView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        inflateLayout(context);
    }

    public BentoBoxView getBentoBox() {
        return mBentoBoxView;
    }

    public WeatherAndSortView getWeatherSortView() {
        return mWeatherSortView;
    }

    /**
     * Binding must follow inflation because the fields are found by id among the newly inflated
     * children.
     */
    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_comparison_view_header, this, true);
        ButterKnife.bind(this);
    }
}
