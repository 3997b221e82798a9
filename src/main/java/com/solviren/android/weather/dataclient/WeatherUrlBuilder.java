/*
 * Turns a base URL and query parameters into one URL string.
 */
package com.solviren.android.weather.dataclient;

import java.util.Map;

public interface WeatherUrlBuilder {
    String getUrl(String baseUrl, Map<String, String> params);
}
