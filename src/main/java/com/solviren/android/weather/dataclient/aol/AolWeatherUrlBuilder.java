package com.solviren.android.weather.dataclient.aol;

import android.net.Uri;

import com.solviren.android.weather.dataclient.WeatherUrlBuilder;

import java.util.Map;

/**
 * Builds the weather request URL: the base URL with every parameter as an encoded query
 * parameter.
 */
class AolWeatherUrlBuilder implements WeatherUrlBuilder {

    @Override
    public String getUrl(String baseUrl, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
