/*
 * Fetches weather through a subclass's URL builder and unmarshaller. requestWeather builds the URL
 * from the base URL and the shared parameter map, cancels the previous request and issues a new
 * one. newRequest wraps the unmarshaller in a WeatherRequest and keeps it so it can be cancelled
 * later.
 */
package com.solviren.android.weather.dataclient;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.weather.dataclient.com.mapquest.android.weather.model.WeatherSummary;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public abstract class WeatherClient extends BaseNetworkClient<Void, WeatherSummary> {

    private String mBaseUrl;
    private Map<String, String> mParams;
    /**
     * Request most recently built by newRequest; null before the first request and after
     * cancelLastRequest.
     */
    private Request<?> mLastRequest;

    public WeatherClient(String baseUrl) {
        mBaseUrl = baseUrl;
        mParams = new HashMap<>();
    }

    public Request<?> cancelLastAndIssueRequest(final URL url,
                                                final Listener<WeatherSummary> listener,
                                                final ErrorListener errorListener) {

        cancelLastRequest();

        return issueRequest(url, listener, errorListener);
    }

    public void cancelLastRequest() {
        if (mLastRequest != null && !mLastRequest.isCanceled()) {
            mLastRequest.cancel();
        }

        // Cleared even when the request had already finished or been cancelled, so a repeated call
        // does nothing.
        mLastRequest = null;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * Returns the live map, not a copy, so changes made through it reach the next URL that is
     * built.
     */
    public Map<String, String> getUrlParameters() {
        return mParams;
    }

    public abstract WeatherUnmarshaller getUnmarshaller();

    public abstract WeatherUrlBuilder getUrlBuilder();

    @Override
    public Request<?> newRequest(final URL url,
                                 Void unused,
                                 final Listener<WeatherSummary> listener,
                                 final ErrorListener errorListener) {

        // Overwrites the previous reference, so only this newest request stays cancellable through
        // cancelLastRequest.
        mLastRequest = new WeatherRequest(url, getUnmarshaller(), new Listener<WeatherSummary>() {
            @Override
            public void onResponse(WeatherSummary result) {
                listener.onResponse(result);
            }
        }, errorListener);

        return mLastRequest;
    }

    public void requestWeather(Listener<WeatherSummary> listener, ErrorListener errorListener) {

        URL url;
        try {
            url = new URL(getUrlBuilder().getUrl(getBaseUrl(), getUrlParameters()));
        } catch (MalformedURLException e) {
            L.e("Bad base URL or parameters passed in", e);
            // A bad URL is logged but not rethrown; the request still goes out with a null URL,
            // which WeatherRequest passes on as a null string.
            url = null;
        }

        cancelLastAndIssueRequest(url, listener, errorListener);
    }

    /**
     * A repeated key replaces its earlier value for all later requests.
     */
    public void setParam(String key, String value) {
        mParams.put(key, value);
    }
}
