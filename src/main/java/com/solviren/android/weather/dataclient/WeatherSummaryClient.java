/*
 * Produces one weather summary for a coordinate by sending a current-conditions request and a
 * forecast request side by side and joining their results. Each call gets its own ListenerWrapper,
 * which stores whichever result arrives first and delivers a summary once both are present. The
 * two requests share the caller's error listener.
 */
package com.solviren.android.weather.dataclient;

import com.android.volley.Response;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.weather.model.CurrentWeather;
import com.solviren.android.weather.model.WeatherForecast;
import com.solviren.android.weather.model.WeatherSummary;

import java.net.MalformedURLException;

public class WeatherSummaryClient {

    private CurrentWeatherClient mCurrentWeatherClient;
    private WeatherForecastClient mWeatherForecastClient;

    public WeatherSummaryClient(String baseUrl, String applicationId, String username, String password) {
        mCurrentWeatherClient = new CurrentWeatherClient(baseUrl, applicationId, username, password);
        mWeatherForecastClient = new WeatherForecastClient(baseUrl, applicationId, username, password);
    }

    public void requestWeatherSummary(LatLng latLng, Response.Listener<WeatherSummary> successListener, Response.ErrorListener errorListener) throws MalformedURLException {
        // A new wrapper per call keeps the two halves of one summary apart from those of any other
        // call in flight.
        ListenerWrapper listener = new ListenerWrapper(successListener);

        mCurrentWeatherClient.requestCurrentWeatherSummary(
                latLng,
                listener.createCurrentWeatherSuccessListener(),
                errorListener);

        mWeatherForecastClient.requestWeatherForecast(
                latLng,
                listener.createWeatherForecastSuccessListener(),
                errorListener);
    }



    class ListenerWrapper {

        private Response.Listener<WeatherSummary> mSuccessListener;

        private CurrentWeather mCurrentWeather;
        private WeatherForecast mWeatherForecast;

        public ListenerWrapper(Response.Listener<WeatherSummary> successListener) {
            mSuccessListener = successListener;
        }

        public Response.Listener<CurrentWeather> createCurrentWeatherSuccessListener() {
            return new Response.Listener<CurrentWeather>() {
                @Override
                public void onResponse(CurrentWeather currentWeather) {
                    handleCurrentWeatherSuccess(currentWeather);
                }
            };
        }

        public Response.Listener<WeatherForecast> createWeatherForecastSuccessListener() {
            return new Response.Listener<WeatherForecast>() {
                @Override
                public void onResponse(WeatherForecast weatherForecast) {
                    handleWeatherForecastSuccess(weatherForecast);
                }
            };
        }

        /**
         * Both handlers are synchronized on the wrapper, so setting a field and checking the pair
         * happen as one step even if the two responses are delivered on different threads.
         */
        final synchronized void handleCurrentWeatherSuccess(CurrentWeather currentWeather) {
            mCurrentWeather = currentWeather;
            notifyIfPossible();
        }

        final synchronized void handleWeatherForecastSuccess(WeatherForecast weatherForecast) {
            mWeatherForecast = weatherForecast;
            notifyIfPossible();
        }

        private void notifyIfPossible() {
            // If the forecast arrives first, the current weather is still null and nothing
            // happens; when the current weather then arrives both are set and the summary is
            // delivered, and the reverse order works the same way.
            if (mCurrentWeather != null && mWeatherForecast != null) {
                mSuccessListener.onResponse(new WeatherSummary(mWeatherForecast, mCurrentWeather));
            }
        }

    }


}
