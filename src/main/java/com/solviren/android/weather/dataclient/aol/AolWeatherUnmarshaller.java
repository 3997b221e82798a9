package com.solviren.android.weather.dataclient.aol;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.weather.dataclient.WeatherUnmarshaller;
import com.solviren.android.weather.dataclient.com.mapquest.android.weather.model.WeatherSummary;
import com.solviren.android.weather.dataclient.com.mapquest.android.weather.model.WeatherSummary.WeatherType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshaller for aol weather data objects.
 */
public final class AolWeatherUnmarshaller implements WeatherUnmarshaller {

    // The following fields are from the root of the main json object
    private static final String FIELD_WEATHER_RESPONSE = "WeatherResponse";
    /**
     * The data object holds every field read below.
     */
    private static final String FIELD_DATA = "data";

    // The fields below are read from the data object.
    private static final String FIELD_CITY_NAME = "cityName";
    /**
     * All temperatures are read as whole-number Celsius values.
     */
    private static final String FIELD_CURRENT_TEMPERATURE_CELSIUS = "tempC";
    private static final String FIELD_LOW_TEMPERATURE_CELSIUS = "lowTempC";
    private static final String FIELD_HIGH_TEMPERATURE_CELSIUS = "highTempC";
    private static final String FIELD_SKY_CODE = "skyCode";
    private static final String FIELD_ALERT_MESSAGE = "alertMsg";
    /**
     * Only the exact value 1 counts as an alert; any other number means no alert.
     */
    private static final String FIELD_ALERT_FLAG = "alertFlag";

    /**
     * Array of weather types mapped from AOL sky codes.  The original sky codes appear in this
     * array as directly looked up by index for easy lookup.
     */
    private static final WeatherType[] AOL_WEATHER_SKY_CODE_TO_TYPE = new WeatherType[]{

            // 0-9
            WeatherType.TORNADO,
            WeatherType.TROPICAL_STORM,
            WeatherType.HURRICANE,
            WeatherType.STRONG_THUNDERSTORM,
            WeatherType.THUNDERSTORM,
            WeatherType.RAIN_AND_SNOW,
            WeatherType.RAIN_AND_SLEET,
            WeatherType.WINTRY_MIX,
            WeatherType.FREEZING_DRIZZLE,
            WeatherType.DRIZZLE,

            // 10-19
            WeatherType.FREEZING_RAIN,
            WeatherType.SHOWERS,
            WeatherType.RAIN,
            WeatherType.FLURRIES,
            WeatherType.SNOW_SHOWERS,
            WeatherType.BLOWING_SNOW,
            WeatherType.SNOW,
            WeatherType.HAIL,
            WeatherType.SLEET,
            WeatherType.DUST,

            // 20-29
            WeatherType.FOG,
            WeatherType.HAZE,
            WeatherType.SMOKE,
            WeatherType.BREEZY,
            WeatherType.WINDY,
            WeatherType.FRIGID,
            WeatherType.CLOUDY,
            WeatherType.MOSTLY_CLOUDY,
            WeatherType.MOSTLY_CLOUDY,
            WeatherType.PARTLY_CLOUDY,

            // 30-39
            WeatherType.PARTLY_CLOUDY,
            WeatherType.CLEAR,
            WeatherType.SUNNY,
            WeatherType.MOSTLY_CLEAR,
            WeatherType.SKY_MOSTLY_SUNNY,
            WeatherType.RAIN_AND_HAIL,
            WeatherType.HOT,
            WeatherType.ISOLATED_THUNDERSTORM,
            WeatherType.SCATTERED_THUNDERSTORM,
            WeatherType.SCATTERED_SHOWERS,

            // 40-47
            WeatherType.HEAVY_RAIN,
            WeatherType.SCATTERED_SNOW_SHOWERS,
            WeatherType.HEAVY_SNOW,
            WeatherType.BLIZZARD,
            WeatherType.NOT_AVAILABLE,
            WeatherType.SCATTERED_SHOWERS,
            WeatherType.SCATTERED_SNOW_SHOWERS,
            WeatherType.SCATTERED_THUNDERSTORM};

    /**
     * Parses the current weather out of the given weather response object.
     *
     * @param rootWeatherObj The object found under the weather response field
     *
     * @return the parsed weather summary
     *
     * @throws JSONException if a required field is missing or malformed
     */
    private WeatherSummary doUnmarshalCurrentWeather(JSONObject rootWeatherObj)
            throws JSONException {

        // Stays null unless a data object is present.
        WeatherSummary output = null;

        // get() throws JSONException when the field is missing, and the cast throws
        // ClassCastException when the value is not an object. A ClassCastException is not wrapped
        // by unmarshal.
        JSONObject dataObj = (JSONObject) rootWeatherObj.get(FIELD_DATA);
        if (dataObj != null) {

            // Each getter throws JSONException on a missing or mistyped field, so the fields are
            // all-or-nothing.
            String cityName = dataObj.getString(FIELD_CITY_NAME);
            int currentTemp = dataObj.getInt(FIELD_CURRENT_TEMPERATURE_CELSIUS);
            int highTemp = dataObj.getInt(FIELD_HIGH_TEMPERATURE_CELSIUS);
            int lowTemp = dataObj.getInt(FIELD_LOW_TEMPERATURE_CELSIUS);
            int skyCode = dataObj.getInt(FIELD_SKY_CODE);

            // Sky codes are array indexes. A code outside 0-47 throws
            // ArrayIndexOutOfBoundsException, which unmarshal wraps. Indexes follow the
            // response's codes, not the enum order; for example 28 maps to MOSTLY_CLOUDY, as 27
            // does.
            WeatherType weatherType = AOL_WEATHER_SKY_CODE_TO_TYPE[skyCode];

            // dayOrNight: "N" marks night
            boolean isNight = dataObj.getString("dayOrNight").equals("N");

            // Example: alertFlag 1 gives true, and 0 or 2 gives false.
            boolean alertFlag = dataObj.getInt(FIELD_ALERT_FLAG) == 1;
            String alertMessage = dataObj.getString(FIELD_ALERT_MESSAGE);

            output = new WeatherSummary(
                    cityName,
                    currentTemp,
                    lowTemp,
                    highTemp,
                    weatherType,
                    isNight,
                    alertFlag,
                    alertMessage);
        }

        return output;
    }

    @Override
    public WeatherSummary unmarshal(JSONObject input) throws UnmarshallingException {

        try {
            // Missing or non-object WeatherResponse fails the same way the data lookup does.
            JSONObject rootWeatherResponseObj = (JSONObject) input.get(FIELD_WEATHER_RESPONSE);
            return doUnmarshalCurrentWeather(rootWeatherResponseObj);

        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            // JSON errors and unknown sky codes are wrapped; other runtime exceptions from parsing
            // pass through unchanged.
            throw new UnmarshallingException(e);
        }
    }
}
