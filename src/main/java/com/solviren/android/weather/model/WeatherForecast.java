/*
 * Holds a low and a high temperature, set once by the constructor; both are boxed Integers, so
 * either may be null.
 */
package com.solviren.android.weather.model;

public class WeatherForecast {

    private Integer mHighTemperature;

    private Integer mLowTemperature;

    /**
     * Arguments run low first, then high; swapping them silently inverts the forecast.
     */
    public WeatherForecast(Integer lowTemp, Integer highTemp) {

        mLowTemperature = lowTemp;
        mHighTemperature = highTemp;
    }

    public Integer getHighTemperature() {
        return mHighTemperature;
    }

    public Integer getLowTemperature() {
        return mLowTemperature;
    }
}
