/*
 * Client for the AOL weather feed: it supplies a fresh URL builder and unmarshaller on each call
 * and seeds the parameter map with an id under key "i".
 */
package com.solviren.android.weather.dataclient.aol;

import com.solviren.android.weather.dataclient.WeatherClient;
import com.solviren.android.weather.dataclient.WeatherUnmarshaller;
import com.solviren.android.weather.dataclient.WeatherUrlBuilder;

public class AolWeatherClient extends WeatherClient {

    /**
     * Keys in the shared parameter map; callers may set KEY_POSTAL_CODE through setParam.
     */
    public static final String KEY_ID = "i";
    public static final String KEY_POSTAL_CODE = "a";

    public AolWeatherClient(String baseUrl, String id) {
        super(baseUrl);

        setParam(KEY_ID, id);
    }

    @Override
    public WeatherUnmarshaller getUnmarshaller() {
        return new AolWeatherUnmarshaller();
    }

    @Override
    public WeatherUrlBuilder getUrlBuilder() {
        return new AolWeatherUrlBuilder();
    }
}
