package com.solviren.android.weather.marshalling;

import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.weather.model.WeatherForecast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton unmarshaller for the daily forecast response: the low and high temperature of the
 * first day of its "forecasts" array. A temperature the service leaves out or sends as null (the
 * day's high once it has passed) stays null.
 */
public enum WeatherForecastUnmarshaller implements Unmarshaller<String, WeatherForecast> {
    INSTANCE;

    private static final String FORECASTS_KEY = "forecasts";

    private static final String MIN_TEMPERATURE_KEY = "min_temp";

    private static final String MAX_TEMPERATURE_KEY = "max_temp";

    private static Integer optTemperature(JSONObject day, String key) {
        return day.isNull(key) ? null : day.optInt(key);
    }

    @Override
    public WeatherForecast unmarshal(String response) throws UnmarshallingException {
        try {
            JSONArray forecasts = new JSONObject(response).getJSONArray(FORECASTS_KEY);
            JSONObject today = forecasts.getJSONObject(0);
            return new WeatherForecast(optTemperature(today, MIN_TEMPERATURE_KEY),
                    optTemperature(today, MAX_TEMPERATURE_KEY));
        } catch (JSONException e) {
            throw new UnmarshallingException("Couldn't unmarshal weather forecast response.", e);
        }
    }
}
