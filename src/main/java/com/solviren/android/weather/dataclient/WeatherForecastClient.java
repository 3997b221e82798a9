/*
 * Requests a seven-day daily forecast for a coordinate over Volley with basic authorization
 * headers. The URL comes from expanding a URI template joined to the base URL with the latitude,
 * longitude and application id; the body is parsed by the forecast unmarshaller and handed to the
 * success listener.
 */
package com.solviren.android.weather.dataclient;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.damnhandy.uri.template.UriTemplate;
import com.solviren.android.common.util.NetworkUtil;
import com.solviren.android.commoncore.dataclient.StringUnmarshallingRequest;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.weather.marshalling.WeatherForecastUnmarshaller;
import com.solviren.android.weather.model.WeatherForecast;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WeatherForecastClient {

    /**
     * The base URL is joined to this path by plain concatenation, so it must end with its own path
     * separator; language and metric units are fixed.
     */
    private static final String CURRENT_SUMMARY_URI_TEMPLATE_PATH = "v1/geocode/{latitude}/{longitude}/forecast/daily/7day.json?app_id={app_id}&language=en-US&units=m";

    private String mBaseUrl;
    private String mApplicationId;
    private String mUsername;
    private String mPassword;

    public WeatherForecastClient(String baseUrl, String applicationId, String username, String password) {
        mBaseUrl = baseUrl;
        mApplicationId = applicationId;
        mUsername = username;
        mPassword = password;
    }

    public void requestWeatherForecast(LatLng gLatLng, Response.Listener<WeatherForecast> successListener, Response.ErrorListener errorListener) throws MalformedURLException {
        // The URL is built while constructing the request, so a malformed URL throws here before
        // anything is queued.
        NetworkHelper.requestQueue().add(new WeatherForecastRequest(gLatLng, successListener, errorListener));
    }

    protected URL buildUrl(LatLng latLng) throws MalformedURLException {
        Map<String, Object> variables = new HashMap<String, Object>();
        variables.put("latitude", latLng.getLatitude());
        variables.put("longitude", latLng.getLongitude());
        variables.put("app_id", mApplicationId);

        // Expansion substitutes the three map entries into the placeholders: latitude and
        // longitude fill the two geocode path segments and app_id the query value.
        String urlString = UriTemplate.fromTemplate(mBaseUrl + CURRENT_SUMMARY_URI_TEMPLATE_PATH).set(variables).expand();

        return new URL(urlString);
    }

    private class WeatherForecastRequest extends StringUnmarshallingRequest<WeatherForecast> {

        public WeatherForecastRequest(LatLng latLng, Response.Listener<WeatherForecast> successListener, Response.ErrorListener errorListener) throws MalformedURLException {
            super(buildUrl(latLng), null, WeatherForecastUnmarshaller.INSTANCE, successListener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Credentials are read from the enclosing client each time headers are requested and
            // combined with the base request's headers.
            return NetworkUtil.buildBasicAuthorizationHeaders(super.getHeaders(), mUsername, mPassword);
        }

    }
}
