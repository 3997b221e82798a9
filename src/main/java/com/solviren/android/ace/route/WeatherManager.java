/*
 * Fetches current weather for a position and caches the last result, throttling repeat requests.
 * The single shared instance from getInstance holds the request client, the time of the last
 * request and the last weather received. requestWeatherUpdate answers from the cache when
 * needsRefresh says it is still valid, and otherwise goes through requestWeatherUpdateForceRefresh
 * to loadWeather. checkForWeatherUpdate fetches only when a refresh is due and says nothing
 * otherwise. Results reach the WeatherLookupListener through its success or failure method.
 */
package com.solviren.android.ace.route;

import android.content.Context;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.weather.dataclient.CurrentWeatherClient;
import com.solviren.android.weather.model.CurrentWeather;

import java.util.concurrent.TimeUnit;

public class WeatherManager {
    // delay 30 seconds between failed requests so we don't flood connections.
    private static final int FAILED_REQUEST_RETRY_INTERVAL_MILLISECONDS = 30 * 1000;
    // only update weather if this many metes has been traveled since the last weather update, or ten minutes have passed since last update
    private static final float REFRESH_INTERVAL_DISTANCE_METERS = 10000;
    private static final int REFRESH_INTERVAL_MINUTES = 10;
    /**
     * Created on the first getInstance call and reused after that, so the Context passed on later
     * calls is ignored.
     */
    private static WeatherManager sInstance;
    private CancelSafeClientWrapper<CurrentWeatherClient.WeatherRequestInfo, CurrentWeather, CurrentWeatherClient> mCurrentWeatherClient;
    private EndpointProvider mEndpointProvider;
    /**
     * Set when a request is sent, not when it finishes, so throttling counts from the send time;
     * it is zero until the first request.
     */
    private long mLastSearchedTime;
    /**
     * Only replaced on a successful response, so a failed request leaves the previous weather in
     * place.
     */
    private CurrentWeather mLastSearchedWeather;

    private WeatherManager(EndpointProvider endpointProvider,
                           CancelSafeClientWrapper<CurrentWeatherClient.WeatherRequestInfo, CurrentWeather, CurrentWeatherClient> currentWeatherClient) {
        ParamUtil.validateParamsNotNull( endpointProvider, currentWeatherClient );
        mEndpointProvider = endpointProvider;
        mCurrentWeatherClient = currentWeatherClient;
    }

    public static WeatherManager getInstance( Context context ) {
        if ( sInstance == null ) {
            sInstance = new WeatherManager( EndpointProvider.getInstance(context), new CancelSafeClientWrapper<CurrentWeatherClient.WeatherRequestInfo, CurrentWeather, CurrentWeatherClient>(
                    new CurrentWeatherClient()) );
        }

        return sInstance;
    }

    private void loadWeather(LatLng mockLatLon, boolean isUnitsMetric, final WeatherLookupListener listener) {
        // Recording the time before the request means a failed request still holds back the next
        // attempt by the retry interval in needsRefresh.
        mLastSearchedTime = System.currentTimeMillis();
        mCurrentWeatherClient.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.WEATHER_SERVICE_BASE_URI),
                new CurrentWeatherClient.WeatherRequestInfo( mEndpointProvider.get( ServiceUris.Property.WEATHER_SERVICE_API_KEY ),
                            mEndpointProvider.get(ServiceUris.Property.INTERNAL_SERVICE_CLIENT_ID),
                            mockLatLon,
                            isUnitsMetric),
                currentWeather -> {
                    mLastSearchedWeather = currentWeather;
                    notifyListenerSuccess(listener, currentWeather);
                },
                error -> notifyListenerFailed(listener));
    }

    /**
     * With cached weather, a refresh is due when more than 10 minutes passed since the last
     * request, the position is over 10,000 m from the weather's location, or the unit system
     * differs; e.g. weather fetched 5 minutes ago for a spot 12 km away is refreshed because of
     * the distance.
     */
    private boolean needsRefresh( LatLng mockPosition, boolean useMetricUnits ) {
        // if we have no weather yet, wait between requests so we don't flood them.
        if ( mLastSearchedWeather == null ) {
            // Example: with no weather yet and the last request at time T, a new one is allowed
            // only after T + 30,000 ms; on the first call the time is zero, so it passes.
            return mLastSearchedTime + FAILED_REQUEST_RETRY_INTERVAL_MILLISECONDS < System.currentTimeMillis();
        }
        // otherwise has enough time ellapsed since the last search, or have we traveled far enough to be concerned about the weather update
        return mLastSearchedTime < System.currentTimeMillis() - TimeUnit.MINUTES.toMillis( REFRESH_INTERVAL_MINUTES )
                || mLastSearchedWeather.getLocationForConditions().arcDistanceMeters( mockPosition ) > REFRESH_INTERVAL_DISTANCE_METERS
                || mLastSearchedWeather.isInMetricUnits() != useMetricUnits;
    }

    private void notifyListenerFailed( WeatherLookupListener listener ) {
        ParamUtil.validateParamNotNull( listener );
        listener.onLookupFailure();
    }

    private void notifyListenerSuccess( WeatherLookupListener listener, CurrentWeather currentWeather ) {
        ParamUtil.validateParamNotNull( listener );

        listener.onLookupSuccess( currentWeather );
    }

    public void cancelInProgressRequests() {
        mCurrentWeatherClient.cancelAnyInProgressRequest();
    }

    public void checkForWeatherUpdate( LatLng mockLatLng, boolean isUnitsMetric, WeatherLookupListener listener ) {
        // Only the position is checked; the listener is used only if a refresh actually runs.
        ParamUtil.validateParamNotNull( mockLatLng );
        if ( needsRefresh( mockLatLng, isUnitsMetric ) ) {
            // When no refresh is due, the listener is not called at all.
            requestWeatherUpdateForceRefresh( mockLatLng, isUnitsMetric, listener );
        }
    }
    /**
     * Only cancels requests; the cached weather and the shared instance remain.
     */
    public void destroy() {
        cancelInProgressRequests();
    }

    public CurrentWeather getCachedWeather() {
        return mLastSearchedWeather;
    }

    public void requestWeatherUpdate( LatLng mockPosition, boolean isUnitsMetric, WeatherLookupListener listener ) {
        ParamUtil.validateParamNotNull( mockPosition);
        CurrentWeather cachedWeather = getCachedWeather();
        // A valid cached result is handed to the listener within this call, without a network
        // request.
        if ( cachedWeather != null && ! needsRefresh( mockPosition, isUnitsMetric ) ) { // don't make a new request, force refresh if we need to
            notifyListenerSuccess( listener, cachedWeather );
        } else {
            requestWeatherUpdateForceRefresh( mockPosition, isUnitsMetric, listener );
        }
    }

    public void requestWeatherUpdateForceRefresh( LatLng mockLatLng, boolean isUnitsMetric, WeatherLookupListener listener ) {
        // A null position is reported as a failure instead of making a request;
        // requestWeatherUpdate validates the position first, so only direct callers reach this
        // branch.
        if ( mockLatLng == null ) {
            notifyListenerFailed( listener );
        } else {
            loadWeather(mockLatLng, isUnitsMetric, listener );
        }
    }

    public interface WeatherLookupListener {
        public void onLookupFailure();
        public void onLookupSuccess(CurrentWeather currentWeather);
    }
}
