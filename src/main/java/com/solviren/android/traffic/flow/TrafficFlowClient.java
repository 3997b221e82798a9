/*
 * Builds Volley requests for traffic flow data around a map position. The coordinate-based
 * newRequest turns a position, map size and zoom into a URL through constructUrl. It then hands
 * that URL to the overridden newRequest, which wraps it in a TrafficFlowRequest with a fixed retry
 * policy. The base URL and API key are set once at construction and read on every URL build.
 */
package com.solviren.android.traffic.flow;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class TrafficFlowClient extends BaseNetworkClient<Void, TrafficFlowInfo> {
    /**
     * Zero retries with a 20-second socket timeout, which TimeUnit turns into 20000 ms. A slow
     * request is tried once and fails after 20000 ms instead of being sent again.
     */
    private static final int NUMBER_REQUEST_RETRIES = 0;
    private static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    private static final int MAX_LINES_PARAM_DEFAULT = 250;

    private String mBaseTrafficUrl;
    private String mApiKey;

    public TrafficFlowClient(String baseTrafficUrl, String apiKey) {
        ParamUtil.validateParamsNotBlank(baseTrafficUrl, apiKey);
        mBaseTrafficUrl = baseTrafficUrl;
        mApiKey = apiKey;
    }

    /**
     * The base URL is set as an already-encoded path with "flow" appended after it. Zoom is sent
     * as mapScale, and minSeverity is always the YELLOW value, "yellow".
     */
    private String constructUrl(LatLng latLng, int mapWidth, int mapHeight, int zoom) {
        return new Uri.Builder()
                .encodedPath(mBaseTrafficUrl)
                .appendEncodedPath("flow")
                .appendQueryParameter("key", mApiKey)
                .appendQueryParameter("mapLat", Float.toString(latLng.getLatitude()))
                .appendQueryParameter("mapLng", Float.toString(latLng.getLongitude()))
                .appendQueryParameter("mapHeight", Integer.toString(mapHeight))
                .appendQueryParameter("mapWidth", Integer.toString(mapWidth))
                .appendQueryParameter("mapScale", Integer.toString(zoom))
                .appendQueryParameter("minSeverity", TrafficSeverity.YELLOW.getSeverity())
                .appendQueryParameter("maxLines", Integer.toString(MAX_LINES_PARAM_DEFAULT))
                .build().toString();
    }

    @Override
    public Request<?> newRequest(URL url, Void payload, Response.Listener<TrafficFlowInfo> successListener, Response.ErrorListener errorListener) {
        // The payload is ignored, because the whole query travels in the URL.
        Request<TrafficFlowInfo> request = new TrafficFlowRequest(url.toString(), successListener, errorListener);
        final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                SOCKET_TIMEOUT_MS, NUMBER_REQUEST_RETRIES, 1.0f);
        request.setRetryPolicy(retryPolicy);
        return request;
    }

    public Request<?> newRequest(LatLng latLng, int mapWidth, int mapHeight, int zoom, Response.Listener<TrafficFlowInfo> successListener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamNotNull(latLng);
        URL url;
        try {
            url = new URL(constructUrl(latLng, mapWidth, mapHeight, zoom));
        } catch (MalformedURLException e) {
            // A malformed URL yields null instead of an exception, so callers must check the
            // result before queueing it.
            return null;
        }
        return newRequest(url, null, successListener, errorListener);
    }
}
