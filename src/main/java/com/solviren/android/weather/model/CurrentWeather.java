package com.solviren.android.weather.model;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This class contains the current weather for a particular location.
 */
public class CurrentWeather extends AbstractModel {

    private final WeatherCondition mCondition;

    private final LatLng mLocationForConditions;

    private final int mTemperature;

    private final Unit mUnit;

    public CurrentWeather(int temperature, WeatherCondition condition, Unit unit, LatLng locationForConditions) {

        // Condition, unit and location must be non-null; temperature is a primitive and needs no
        // check.
        ParamUtil.validateParamsNotNull(condition, unit, locationForConditions);

        // The temperature has no scale of its own; always read it together with mUnit.
        mTemperature = temperature;
        mCondition = condition;
        mUnit = unit;
        mLocationForConditions = locationForConditions;
    }

    /**
     * Returns the current weather conditions for a location.
     *
     * @return current weather conditions for a location.
     */
    public WeatherCondition getCondition() {
        return mCondition;
    }

    /**
     * Returns the current location the weather condition is for.
     *
     * @return Current location the weather condition is for.
     */
    public LatLng getLocationForConditions() {
        return mLocationForConditions;
    }

    /**
     * Returns the current temperature.
     *
     * @return The current temperature.
     */
    public int getTemperature() {
        return mTemperature;
    }

    public Unit getUnits() {
        return mUnit;
    }

    public boolean isInMetricUnits() {
        // Only CELSIUS counts as metric; FAHRENHEIT gives false.
        return mUnit.equals(Unit.CELSIUS);
    }

    public enum Unit {
        CELSIUS,
        FAHRENHEIT
    }
}
