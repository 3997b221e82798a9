/*
 * Keeps a weather view in step with location, unit settings and visibility toggles.
 * setupWeatherHelper creates and initialises the instance. respondToLocationChange stores each
 * location, and updateAndShowWeatherFinger requests weather for it through the shared
 * WeatherManager. The view, the show flag and the last location are shared by the click handler,
 * the lookup listener and the public calls. destroy must come last because it nulls the manager
 * and view.
 */
package com.solviren.android.ace.ui.util;

import android.content.Context;
import android.view.View;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.ui.weather.WeatherOverviewView;
import com.solviren.android.ace.weather.WeatherManager;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.weather.model.CurrentWeather;

/**
 * This is a facade surrounding all of the weather-related interactions with various classes within
 * the Ace application.  It has the ability to respond to specific events, such as GPS location changes,
 * and to instruct views and utility classes to interact in prescribed ways.
 */
public class WeatherHelper {

    private LatLng mCurrentLocationLatlng;
    private boolean mShouldShowWeatherFinger;
    /**
     * Marks whether a location has been received yet. Before that, show requests do nothing
     * because there is no location.
     */
    private boolean mIsFirstLocationUpdate = true;
    private IAceConfiguration mConfig;
    private WeatherOverviewView mWeatherFinger;
    private WeatherManager mWeatherManager;
    private WeatherManager.WeatherLookupListener mWeatherListener;

    /**
     * Instances are created only through setupWeatherHelper.
     */
    private WeatherHelper() {
        // Empty constructor
    }

    private void cancelInProgressRequests() {
        mWeatherManager.cancelInProgressRequests();
    }

    private void initializeWeatherUpdates(Context context, IAceConfiguration config,
                                          WeatherOverviewView weatherFinger, boolean shouldShowWeatherFinger) {
        mConfig = config;
        mWeatherFinger = weatherFinger;
        mShouldShowWeatherFinger = shouldShowWeatherFinger;

        // A click re-requests weather. Without a location, it logs an error instead.
        mWeatherFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentLocationLatlng != null) {
                    updateAndShowWeatherFinger();
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("Weather button was showing even though the location was null."));
                }
            }
        });

        // The application context keeps the manager from holding onto the caller's context.
        mWeatherManager = WeatherManager.getInstance(context.getApplicationContext());
        mWeatherListener = new WeatherManager.WeatherLookupListener() {
            @Override
            public void onLookupFailure() {
                // Any failure clears the view, even after weather has been toggled off.
                mWeatherFinger.clearUi();
            }

            @Override
            public void onLookupSuccess(CurrentWeather weather) {
                // Results that arrive after toggleWeatherOff are dropped.
                if (mShouldShowWeatherFinger) {
                    mWeatherFinger.updateWeather(weather);
                }
            }
        };

        if (mShouldShowWeatherFinger) {
            // Does nothing if no location has arrived yet.
            updateAndShowWeatherFinger();
        }
    }

    public static WeatherHelper setupWeatherHelper(Context context, IAceConfiguration config,
                                                   WeatherOverviewView weatherFinger, boolean shouldShowWeatherFinger) {
        ParamUtil.validateParamsNotNull(context, config, weatherFinger);

        WeatherHelper weatherHelper = new WeatherHelper();
        weatherHelper.initializeWeatherUpdates(context, config, weatherFinger, shouldShowWeatherFinger);
        return weatherHelper;
    }

    public void destroy() {
        mWeatherFinger = null;
        // After this, any other call that uses the manager or view would dereference null.
        mWeatherManager.destroy();
        mWeatherManager = null;
    }

    public void onPause() {
        cancelInProgressRequests();
    }

    public void onUnitsChanged() {
        // Re-requests so the displayed weather switches to the new units.
        if (mShouldShowWeatherFinger) {
            toggleWeatherOn();
        }
    }

    public void respondToLocationChange(Location location) {
        ParamUtil.validateParamNotNull(location);

        mCurrentLocationLatlng = location;

        if (mShouldShowWeatherFinger) {
            mWeatherManager.checkForWeatherUpdate(location, shouldUseMetric(), mWeatherListener);
        }

        // The first fix forces a full request and makes the view visible, because earlier show
        // attempts had no location to use.
        if (mIsFirstLocationUpdate) {
            mIsFirstLocationUpdate = false;
            if (mShouldShowWeatherFinger) {
                updateAndShowWeatherFinger();
            }
        }
    }

    public void toggleWeatherOff() {
        cancelInProgressRequests();
        // Cancelling first keeps pending lookups from repainting the hidden view.
        mWeatherFinger.setVisibility(View.GONE);
        mShouldShowWeatherFinger = false;
    }

    public void toggleWeatherOn() {
        mShouldShowWeatherFinger = true;
        updateAndShowWeatherFinger();
    }

    private boolean shouldUseMetric() {
        // Units count as metric only for kilometres.
        return mConfig.getUnits() == DistanceUnits.KILOMETERS;
    }

    private void updateAndShowWeatherFinger() {
        if (mCurrentLocationLatlng != null) {
            // Clears stale weather before the new lookup fills it in.
            mWeatherFinger.clearUi();
            mWeatherFinger.setVisibility(View.VISIBLE);
            mWeatherManager.requestWeatherUpdate(mCurrentLocationLatlng, shouldUseMetric(), mWeatherListener);
        }
    }
}
