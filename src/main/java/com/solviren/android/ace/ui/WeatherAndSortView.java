/*
 * A linear layout that inflates a header holding a weather overview and a sort button, binds both
 * through ButterKnife and keeps the current route sort order. Each button click flips the order
 * between cost and time ascending, relabels the button and reports the new order to an optional
 * Callbacks listener. setWeatherLocation asks the shared WeatherManager for weather at a location
 * and sends the result into the overview, which can then be tapped to force a refresh. While
 * attached to a window, the view follows theme changes and recolors the button text.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.route.WeatherManager;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.route.RouteSortOrder;
import com.solviren.android.ace.ui.weather.WeatherOverviewView;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.weather.model.CurrentWeather;

/**
 * Displays the weather overview and the route sort button.
 */

public class WeatherAndSortView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener{

    protected WeatherOverviewView mWeatherOverviewView;
    protected AceRoundedButton mSortButton;

    private Callbacks mCallbacks;
    private RouteSortOrder mSortOrder = RouteSortOrder.TIME_ASCENDING;

    public WeatherAndSortView(Context context) {
        this(context, null);
    }

    public WeatherAndSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherAndSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_weather_sort_header, this);
        ButterKnife.bind(this);
    }

    protected void onSortButtonClicked(){
        // COST_ASCENDING becomes TIME_ASCENDING and any other order becomes COST_ASCENDING.
        // Starting from the default TIME_ASCENDING, one click gives cost and a second click gives
        // time.
        RouteSortOrder newOrder = mSortOrder == RouteSortOrder.COST_ASCENDING ? RouteSortOrder.TIME_ASCENDING : RouteSortOrder.COST_ASCENDING;
        setSortOrder(newOrder);
        if(mCallbacks != null){
            mCallbacks.onSortChanged(newOrder);
        }
    }

    public void setCallbacks(Callbacks callbacks){
        this.mCallbacks = callbacks;
    }

    /**
     * Updates only the stored order and the label. Callbacks hear of a new order only through
     * button clicks, not through this method.
     */
    public void setSortOrder(RouteSortOrder order){
        ParamUtil.validateParamNotNull(order);
        mSortOrder = order;
        if(mSortOrder == RouteSortOrder.COST_ASCENDING){
            mSortButton.setCenterText(getContext().getString(R.string.sort_cost_label));
        } else {
            mSortButton.setCenterText(getContext().getString(R.string.sort_time_label));
        }
    }

    public void setWeatherLocation(final LatLng location) {
        final WeatherManager weatherManager = WeatherManager.getInstance(getContext());
        // The units are fixed when this method is called, so a later change in config applies only
        // after another call.
        final boolean useMetricUnits = App.app.getConfig().getUnits().equals(DistanceUnits.KILOMETERS);
        final WeatherManager.WeatherLookupListener listener = new WeatherManager.WeatherLookupListener() {
            @Override
            public void onLookupSuccess(CurrentWeather weatherSummary) {
                // Checked because unbind may have cleared the field before the lookup answers.
                if (mWeatherOverviewView != null) {
                    mWeatherOverviewView.updateWeather(weatherSummary);
                    mWeatherOverviewView.setVisibility(WeatherOverviewView.VISIBLE);
                }
            }

            @Override
            public void onLookupFailure() {
                if (mWeatherOverviewView != null) {
                    mWeatherOverviewView.clearUi();
                }
            }
        };

        weatherManager.requestWeatherUpdate(location, useMetricUnits, listener);

        // Each call replaces the click listener, so taps refresh the location from the latest
        // call, with that call's units and listener.
        mWeatherOverviewView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shown weather first, so the overview stays cleared until the forced
                // lookup succeeds, and remains cleared if it fails.
                mWeatherOverviewView.clearUi();
                weatherManager.requestWeatherUpdateForceRefresh(location, useMetricUnits, listener);
            }
        });

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyTheme() {
        int textColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.LIGHT_READABLE_PRIMARY_THEME_COLOR);
        mSortButton.setCenterTextColor(textColor);
        mSortButton.setRightTextColor(textColor);
    }

    public interface Callbacks {
        public void onSortChanged(RouteSortOrder nextOrder);
    }
}
