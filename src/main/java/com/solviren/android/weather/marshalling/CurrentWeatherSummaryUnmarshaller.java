/*
 * Turns a current-conditions JSON object into a CurrentWeather. unmarshal reads the integer temp
 * and condition_code fields, maps the code through a 48-entry table to a WeatherCondition, and
 * combines both with the location and unit fixed at construction. Any missing field, non-numeric
 * value or out-of-range code surfaces as an UnmarshallingException. An instance only reads its own
 * fields, so it can be reused for several responses that share one location and unit.
 */
package com.solviren.android.weather.marshalling;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.weather.model.CurrentWeather;
import com.solviren.android.weather.model.WeatherCondition;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentWeatherSummaryUnmarshaller implements JsonObjectUnmarshaller<CurrentWeather> {

    private static final String TEMPERATURE_KEY = "temp";

    private static final String CONDITION_CODE_KEY = "condition_code";

    /**
     * Weather conditions indexed by the condition code of the weather response.
     */
    private static final WeatherCondition[] WEATHER_CONDITIONS_BY_AOL_ICON_CODE = new WeatherCondition[]{//0-11
            WeatherCondition.TORNADO,
            WeatherCondition.TROPICAL_STORM,
            WeatherCondition.HURRICANE,
            WeatherCondition.STRONG_THUNDERSTORM,
            WeatherCondition.THUNDERSTORM,
            WeatherCondition.RAIN_AND_SNOW,
            WeatherCondition.RAIN_AND_SLEET,
            WeatherCondition.WINTRY_MIX,
            WeatherCondition.FREEZING_DRIZZLE,
            WeatherCondition.DRIZZLE,
            WeatherCondition.FREEZING_RAIN,
            WeatherCondition.SHOWERS,
            //12-23
            WeatherCondition.RAIN,
            WeatherCondition.FLURRIES,
            WeatherCondition.SNOW_SHOWERS,
            WeatherCondition.BLOWING_SNOW,
            WeatherCondition.SNOW,
            WeatherCondition.HAIL,
            WeatherCondition.SLEET,
            WeatherCondition.DUST,
            WeatherCondition.FOG,
            WeatherCondition.HAZE,
            WeatherCondition.SMOKE,
            WeatherCondition.BREEZY,
            //24-35
            WeatherCondition.WINDY,
            WeatherCondition.FRIGID,
            WeatherCondition.CLOUDY,
            WeatherCondition.MOSTLY_CLOUDY,
            WeatherCondition.MOSTLY_CLOUDY,
            WeatherCondition.PARTLY_CLOUDY,
            WeatherCondition.PARTLY_CLOUDY,
            WeatherCondition.CLEAR,
            WeatherCondition.CLEAR,
            WeatherCondition.MOSTLY_CLEAR,
            WeatherCondition.MOSTLY_CLEAR,
            WeatherCondition.RAIN_AND_HAIL,
            //36-47
            WeatherCondition.HOT,
            WeatherCondition.ISOLATED_THUNDERSTORM,
            WeatherCondition.SCATTERED_THUNDERSTORM,
            WeatherCondition.SCATTERED_SHOWERS,
            WeatherCondition.HEAVY_RAIN,
            WeatherCondition.SCATTERED_SNOW_SHOWERS,
            WeatherCondition.HEAVY_SNOW,
            WeatherCondition.BLIZZARD,
            WeatherCondition.NOT_AVAILABLE,
            WeatherCondition.SCATTERED_SHOWERS,
            WeatherCondition.SCATTERED_SNOW_SHOWERS,
            WeatherCondition.SCATTERED_THUNDERSTORM,
    };

    /**
     * The table is a plain array lookup, and several codes share one condition: 27 and 28 both
     * give MOSTLY_CLOUDY, and 39 and 45 both give SCATTERED_SHOWERS. The mapping therefore can't
     * be reversed to a unique code.
     */
    private WeatherCondition determineCondition(int aolCode) {
        // No bounds check: a code below 0 or above 47 throws ArrayIndexOutOfBoundsException, which
        // unmarshal wraps in an UnmarshallingException.
        return WEATHER_CONDITIONS_BY_AOL_ICON_CODE[aolCode];
    }

    /**
     * Set once in the constructor and attached unchanged to every CurrentWeather this instance
     * builds; neither is read from the JSON.
     */
    private LatLng mWeatherLocation;

    private CurrentWeather.Unit mWeatherUnit;

    public CurrentWeatherSummaryUnmarshaller(LatLng weatherLocation, CurrentWeather.Unit unit) {
        ParamUtil.validateParamsNotNull(weatherLocation, unit);
        mWeatherLocation = weatherLocation;
        mWeatherUnit = unit;
    }

    @Override
    public CurrentWeather unmarshal(JSONObject json) throws UnmarshallingException {
        // The null start value is never returned, because the try block either assigns it or
        // throws.
        CurrentWeather currentWeather = null;

        try {
            // org.json's getInt throws JSONException when the key is absent or the value can't be
            // read as a number, and it truncates a fractional value, so a temp of 72.6 becomes 72.
            int temp = json.getInt(TEMPERATURE_KEY);
            int conditionCode = json.getInt(CONDITION_CODE_KEY);

            // For example, a condition_code of 31 selects CLEAR and 44 selects NOT_AVAILABLE,
            // while 48 falls off the end of the table and ends in the catch below.
            WeatherCondition condition = determineCondition(conditionCode);
            currentWeather = new CurrentWeather(temp, condition, mWeatherUnit, mWeatherLocation);
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            // Wraps JSON errors and unknown condition codes so callers see one checked exception
            // type for malformed responses.
            throw new UnmarshallingException("Couldn't unmarshal weather response.", e);
        }

        return currentWeather;
    }
}
