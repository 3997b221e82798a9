package com.solviren.android.ace.weather;

import android.content.Context;

import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.weather.dataclient.CurrentWeatherClient;
import com.solviren.android.weather.model.CurrentWeather;

import java.util.concurrent.TimeUnit;

public class WeatherManager {

    /**
     * After a failed load, no automatic retry happens until 30 s have passed.
     */
    private static final int FAILED_REQUEST_RETRY_INTERVAL_MILLISECONDS = 1000 * 30; // 30 seconds

    private static final int REFRESH_INTERVAL_MINUTES = 10;

    /**
     * The cache goes stale once the search point moves more than 10 km from the location the
     * conditions were reported for.
     */
    private static final float REFRESH_INTERVAL_DISTANCE_METERS = 10000.0f;

    private static WeatherManager sInstance;
    private EndpointProvider mEndpointProvider;
    /**
     * Requests go through the cancel-safe wrapper so that cancelInProgressRequests can abandon an
     * in-flight fetch.
     */
    private CancelSafeClientWrapper<CurrentWeatherClient.WeatherRequestInfo, CurrentWeather, CurrentWeatherClient> mCurrentWeatherClient;

    private long mLastSearchedTime;
    private CurrentWeather mLastSearchedWeather;

    private WeatherManager(EndpointProvider endpointProvider, CancelSafeClientWrapper<CurrentWeatherClient.WeatherRequestInfo, CurrentWeather, CurrentWeatherClient> currentWeatherClient) {
        ParamUtil.validateParamsNotNull(endpointProvider, currentWeatherClient);

        mEndpointProvider = endpointProvider;
        mCurrentWeatherClient = currentWeatherClient;
    }

    /**
     * Lazily created and not synchronized, so the first call is expected on a single thread. Later
     * calls ignore the context passed in.
     */
    public static WeatherManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeatherManager(EndpointProvider.getInstance(context), new CancelSafeClientWrapper<>(
                    new CurrentWeatherClient()));
        }
        return sInstance;
    }

    /**
     * Just returns a copy of the cached weather, without any attempts to refresh it.
     */
    public CurrentWeather getCachedWeather() {
        return mLastSearchedWeather;
    }

    /**
     * Cancels any in progress weather data fetch.
     */
    public void cancelInProgressRequests() {
        mCurrentWeatherClient.cancelAnyInProgressRequest();
    }

    /**
     * Checks to see if data needs be updated, and if so, triggers an asynchronous update.
     *
     * @param listener notified of the result of a triggered update
     */
    public void checkForWeatherUpdate(LatLng searchLatLng, boolean useMetricUnits, WeatherLookupListener listener) {
        ParamUtil.validateParamNotNull(searchLatLng);
        if (needsRefresh(searchLatLng, useMetricUnits)) {
            requestWeatherUpdateForceRefresh(searchLatLng, useMetricUnits, listener);
        }
    }

    /**
     * Only a successful load replaces the cache; a failure keeps the previous weather.
     */
    private void onWeatherLoaded(WeatherLookupListener listener, CurrentWeather weather) {
        mLastSearchedWeather = weather;
        notifyListenerSuccess(listener, weather);
    }

    private void onWeatherLoadFailed(WeatherLookupListener listener, VolleyError error) {
        notifyListenerFailed(listener);
    }

    /**
     * Make a request to the weather service to retrieve the current weather, and store it in the cache.
     */
    private void loadWeather(LatLng location, boolean useMetricUnits, final WeatherLookupListener listener) {
        // The timestamp is taken when the request is made, not when it succeeds. This lets
        // needsRefresh treat "no weather yet" plus a recent time as a pending or failed request.
        mLastSearchedTime = System.currentTimeMillis();
        mCurrentWeatherClient.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.WEATHER_SERVICE_BASE_URI), new CurrentWeatherClient.WeatherRequestInfo(mEndpointProvider.get(ServiceUris.Property.WEATHER_SERVICE_API_KEY), mEndpointProvider.get(ServiceUris.Property.INTERNAL_SERVICE_CLIENT_ID), location, useMetricUnits), (weather) -> onWeatherLoaded(listener, weather), (error) -> onWeatherLoadFailed(listener, error));
    }

    /**
     * @return if an update is needed
     */

    private boolean needsRefresh(LatLng currentLocation, boolean useMetricUnits) {
        // You can make a new request after 30 seconds from a failed request
        if (mLastSearchedWeather == null) {
            // With no cached weather, requests are allowed once the attempt time plus 30 s has
            // passed. Before any attempt the time is 0, so the first request always goes ahead.
            return mLastSearchedTime + FAILED_REQUEST_RETRY_INTERVAL_MILLISECONDS < System.currentTimeMillis();
        } else if (mLastSearchedTime < (System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(REFRESH_INTERVAL_MINUTES)) || mLastSearchedWeather.getLocationForConditions()
                .arcDistanceMeters(currentLocation) > REFRESH_INTERVAL_DISTANCE_METERS || mLastSearchedWeather.isInMetricUnits() != useMetricUnits) {
            // Refreshes when the data is more than 10 minutes old, is more than 10 km away, or
            // uses a different unit system than requested.
            return true;
        }
        return false;
    }

    private void notifyListenerFailed(WeatherLookupListener listener) {
        // A null listener throws here, and this runs inside the load callback.
        ParamUtil.validateParamNotNull(listener);
        listener.onLookupFailure();
    }

    private void notifyListenerSuccess(WeatherLookupListener listener, CurrentWeather weather) {
        ParamUtil.validateParamNotNull(listener);
        listener.onLookupSuccess(weather);
    }


    public void destroy() {
        cancelInProgressRequests();
    }

    /**
     * Non-blocking request for weather data for a given latitude longitude, when needed.  This method dispatches a
     * request if the current weather is not approximate match (i.e. within fuzzy logic bounds of this manager).  If an
     * approximate match was found, the result is immediately available and the listener's success method is called.
     * See {@link com.solviren.android.ace.weather.WeatherManager.WeatherLookupListener} for details.
     *
     * @param searchLatLng  The latitude and longitude of the search
     * @param useMetricUnits if the data should be loaded in metric units.
     * @param listener      when the data has been retrieved and parsed.
     */
    public void requestWeatherUpdate(LatLng searchLatLng, boolean useMetricUnits, WeatherLookupListener listener) {
        ParamUtil.validateParamNotNull(searchLatLng);
        final CurrentWeather cachedWeather = getCachedWeather();
        // With no cache, needsRefresh can still block a request during the 30 s window, so this
        // check forces a fetch anyway.
        if (cachedWeather == null || needsRefresh(searchLatLng, useMetricUnits)) {
            requestWeatherUpdateForceRefresh(searchLatLng, useMetricUnits, listener);
        } else {
            // A cache hit calls the listener synchronously, before this method returns.
            notifyListenerSuccess(listener, cachedWeather);
        }
    }


    /**
     * Non-blocking request for weather data for a given latitude longitude. This method always satisfies the request by
     * fetching fresh data for the given location.
     *
     * @param searchLatLng  The latitude and longitude of the search
     * @param useMetricUnits if the data should be loaded in metric units.
     * @param listener      when the data has been retrieved and parsed.
     */
    public void requestWeatherUpdateForceRefresh(LatLng searchLatLng, boolean useMetricUnits, WeatherLookupListener listener) {
        // The check is needed because this public entry point, unlike the others, does not
        // validate the location; a null location is reported to the listener as a failure.
        if (searchLatLng == null) {
            notifyListenerFailed(listener);
            return;
        }
        loadWeather(searchLatLng, useMetricUnits, listener);
    }

    public interface WeatherLookupListener {

        void onLookupSuccess(CurrentWeather weather);

        void onLookupFailure();

    }

}
