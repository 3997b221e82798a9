/*
 * Builds network requests for the current weather at a latitude/longitude. newRequest appends the
 * API key, client id, coordinates and a unit code to a base URI as query parameters, creates a
 * JSON request, and attaches the request info to it. When the response JSON is parsed, that
 * request's unmarshal passes it to CurrentWeatherSummaryUnmarshaller with the same location and
 * the unit matching the metric flag, giving a CurrentWeather. The URL overload converts its
 * argument and delegates to the Uri overload.
 */
package com.solviren.android.weather.dataclient;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.weather.marshalling.CurrentWeatherSummaryUnmarshaller;
import com.solviren.android.weather.model.CurrentWeather;

import java.net.URL;

import org.json.JSONObject;

/**
 * A class for obtaining current weather data for a specified location.
 */
public class CurrentWeatherClient extends BaseNetworkClient<CurrentWeatherClient.WeatherRequestInfo,
        CurrentWeather> {


    private static final String LAT_KEY = "lat";

    private static final String LNG_KEY = "lng";

    private static final String API_KEY_KEY = "key";

    private static final String CLIENT_ID_KEY = "client";

    private static final String UNIT_KEY = "unit";

    private static final String UNIT_CELSIUS = "C";

    private static final String UNIT_FAHRENHEIT = "F";


    public static class WeatherRequestInfo {

        private final String mWeatherApiKey;

        private final String mWeatherClientId;

        private final LatLng mLatLng;

        private final boolean mUseMetric;

        public WeatherRequestInfo(String weatherApiKey, String weatherClientId, LatLng latLng,
                                  boolean useMetric) {
            // Only the three object arguments are checked, since useMetric is a primitive and
            // always has a value; a null here would otherwise show up later as a
            // NullPointerException inside buildUri or unmarshal.
            ParamUtil.validateParamsNotNull(weatherApiKey, weatherClientId, latLng);
            mWeatherApiKey = weatherApiKey;
            mWeatherClientId = weatherClientId;
            mLatLng = latLng;
            mUseMetric = useMetric;
        }
    }


    /**
     * Overwritten on every newRequest call with the latest request info; parsing reads each
     * request's own mRequestInfo rather than this shared field.
     */
    private WeatherRequestInfo mWeatherRequestInfo;


    public Request newRequest(Uri uri, WeatherRequestInfo weatherRequestInfo, Response.Listener<CurrentWeather>
            listener, Response.ErrorListener errorListener) {
        // Stores the request info on the client and on the created request, so each request's
        // unmarshal reads the location and unit it was created with.
        ParamUtil.validateParamNotNull(weatherRequestInfo);
        mWeatherRequestInfo = weatherRequestInfo;

        // With useMetric true, latitude 40.5 and longitude -74.0, the base URI gains key, client,
        // lat=40.5, lng=-74.0 and unit=C.
        String url = buildUri(uri, weatherRequestInfo);
        CurrentWeatherConditionsRequest request =
                new CurrentWeatherConditionsRequest(url, listener, errorListener);
        // Set after construction because the constructor takes only the URL and listeners; it must
        // be in place before the response is parsed, because unmarshal dereferences it.
        request.mRequestInfo = weatherRequestInfo;
        return request;
    }

    @Override
    public Request newRequest(URL url, WeatherRequestInfo input,
                              Response.Listener<CurrentWeather> listener,
                              Response.ErrorListener errorListener) {
        // Goes through the URL's string form so that both overloads build requests along the same
        // Uri path.
        return newRequest(Uri.parse(url.toString()), input, listener, errorListener);
    }

    private String buildUri(Uri uri, WeatherRequestInfo input) {
        // Uri.Builder percent-encodes each value and keeps any query parameters already on the
        // base URI, adding these after them.
        return uri.buildUpon()
                .appendQueryParameter(API_KEY_KEY, input.mWeatherApiKey)
                .appendQueryParameter(CLIENT_ID_KEY, input.mWeatherClientId)
                .appendQueryParameter(LAT_KEY, String.valueOf(input.mLatLng.getLatitude()))
                .appendQueryParameter(LNG_KEY, String.valueOf(input.mLatLng.getLongitude()))
                .appendQueryParameter(UNIT_KEY, input.mUseMetric ? UNIT_CELSIUS : UNIT_FAHRENHEIT)
                .build().toString();
    }


    /**
     * A non-static inner class, so each request also holds a reference to the client that created
     * it.
     */
    private class CurrentWeatherConditionsRequest extends
            UnmarshalledJsonObjectRequest<CurrentWeather> {

        private WeatherRequestInfo mRequestInfo;

        public CurrentWeatherConditionsRequest(String url,
                                               Response.Listener<CurrentWeather>
                                                       listener,
                                               Response.ErrorListener errorListener) {
            super(url, null, listener, errorListener);
        }

        @Override
        protected CurrentWeather unmarshal(JSONObject json) throws UnmarshallingException {
            // Reads the request info stored on this request when it was created.
            return new CurrentWeatherSummaryUnmarshaller(mRequestInfo.mLatLng,
                    mRequestInfo.mUseMetric ?
                            CurrentWeather.Unit.CELSIUS :
                            CurrentWeather.Unit.FAHRENHEIT)
                    .unmarshal(json);
        }
    }
}
