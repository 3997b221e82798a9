/*
 * Marks a JSON-to-WeatherSummary unmarshaller as usable by WeatherClient and WeatherRequest.
 */
package com.solviren.android.weather.dataclient;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.weather.dataclient.com.mapquest.android.weather.model.WeatherSummary;

public interface WeatherUnmarshaller extends JsonObjectUnmarshaller<WeatherSummary> {}
