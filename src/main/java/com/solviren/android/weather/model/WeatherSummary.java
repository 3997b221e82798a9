/*
 * Pairs a forecast with the current conditions, set once by the constructor with no null checks,
 * and hands the same references back through the getters.
 */
package com.solviren.android.weather.model;

public class WeatherSummary {

    private CurrentWeather mCurrentWeather;

    private WeatherForecast mForecast;

    /**
     * Takes the forecast first and the current weather second, the reverse of the getter order.
     */
    public WeatherSummary(WeatherForecast forecast, CurrentWeather currentWeather) {
        mForecast = forecast;
        mCurrentWeather = currentWeather;
    }

    public CurrentWeather getCurrentWeather() {
        return mCurrentWeather;
    }

    public WeatherForecast getForecast() {
        return mForecast;
    }

}
