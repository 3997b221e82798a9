/*
 * Immutable snapshot of one location's weather: city, current, low and high temperatures in whole
 * degrees Celsius, a WeatherType, a night flag, and an alert flag with its message. Fahrenheit
 * values are not stored; each getter computes them from the stored Celsius value every time it is
 * called.
 */
package com.solviren.android.weather.dataclient.com.mapquest.android.weather.model;

import com.solviren.android.common.model.AbstractModel;

@SuppressWarnings("UnusedDeclaration")
public class WeatherSummary extends AbstractModel {

    private final String mCityName;
    private final int mCurrentTemperatureCelsius;
    private final int mLowTemperatureCelsius;
    private final int mHighTemperatureCelsius;
    private final WeatherType mType;
    private final boolean mAlertFlag;
    private final String mAlertMessage;
    private final boolean mIsNight;

    /**
     * Note the order: isNight comes before alertFlag and alertMessage, unlike the field order, and
     * swapping two booleans in a call here would still compile.
     */
    public WeatherSummary(String cityName,
                          int currentTemperatureCelsius,
                          int lowTemperatureCelsius,
                          int highTemperatureCelsius,
                          WeatherType weatherType,
                          boolean isNight,
                          boolean alertFlag,
                          String alertMessage) {

        mCityName = cityName;
        mCurrentTemperatureCelsius = currentTemperatureCelsius;
        mLowTemperatureCelsius = lowTemperatureCelsius;
        mHighTemperatureCelsius = highTemperatureCelsius;
        mType = weatherType;
        mAlertFlag = alertFlag;
        mAlertMessage = alertMessage;
        mIsNight = isNight;
    }

    /**
     * The default instance uses empty strings rather than null, zero degrees and SUNNY, so none of
     * its getters return null.
     */
    public WeatherSummary() {
        mCityName = "";
        mCurrentTemperatureCelsius = 0;
        mLowTemperatureCelsius = 0;
        mHighTemperatureCelsius = 0;
        mType = WeatherType.SUNNY;
        mAlertFlag = false;
        mAlertMessage = "";
        mIsNight = false;
    }

    public String getAlertMessage() {
        return mAlertMessage;
    }

    public String getCityName() {
        return mCityName;
    }

    public int getCurrentTemperatureCelsius() {
        return mCurrentTemperatureCelsius;
    }

    /**
     * Rounds C × 1.8 + 32 to the nearest degree: 21 °C gives 69.8 and so 70, while −10 °C gives
     * exactly 14. Math.round returns a long, which is cast back to int.
     */
    public int getCurrentTemperatureFahrenheit() {
        return (int) Math.round((mCurrentTemperatureCelsius * 1.8) + 32);
    }

    public int getHighTemperatureCelsius() {
        return mHighTemperatureCelsius;
    }

    public int getHighTemperatureFahrenheit() {
        return (int) Math.round((mHighTemperatureCelsius * 1.8) + 32);
    }

    public int getLowTemperatureCelsius() {
        return mLowTemperatureCelsius;
    }

    public int getLowTemperatureFahrenheit() {
        return (int) Math.round((mLowTemperatureCelsius * 1.8) + 32);
    }

    public WeatherType getType() {
        return mType;
    }

    public boolean hasAlertFlag() {
        return mAlertFlag;
    }

    public boolean isNight() {
        return mIsNight;
    }

    /**
     * Basic definitions of weather types.
     */
    public enum WeatherType {

        /**
         * Ordinals do not equal AOL sky codes from 28 on: ordinal 28 is PARTLY_CLOUDY, yet the AOL
         * table maps code 28 to MOSTLY_CLOUDY, so ordinal() cannot stand in for a sky code.
         */
        TORNADO,
        TROPICAL_STORM,
        HURRICANE,
        STRONG_THUNDERSTORM,
        THUNDERSTORM,
        RAIN_AND_SNOW,
        RAIN_AND_SLEET,
        WINTRY_MIX,
        FREEZING_DRIZZLE,
        DRIZZLE,

        FREEZING_RAIN,
        SHOWERS,
        RAIN,
        FLURRIES,
        SNOW_SHOWERS,
        BLOWING_SNOW,
        SNOW,
        HAIL,
        SLEET,
        DUST,

        FOG,
        HAZE,
        SMOKE,
        BREEZY,
        WINDY,
        FRIGID,
        CLOUDY,
        MOSTLY_CLOUDY,
        PARTLY_CLOUDY,
        CLEAR,

        SUNNY,
        MOSTLY_CLEAR,
        SKY_MOSTLY_SUNNY,
        RAIN_AND_HAIL,
        HOT,
        ISOLATED_THUNDERSTORM,
        SCATTERED_THUNDERSTORM,
        SCATTERED_SHOWERS,
        HEAVY_RAIN,
        SCATTERED_SNOW_SHOWERS,

        HEAVY_SNOW,
        BLIZZARD,
        /**
         * Sky code 44 maps here, though its ordinal is 42.
         */
        NOT_AVAILABLE,
    }
}
