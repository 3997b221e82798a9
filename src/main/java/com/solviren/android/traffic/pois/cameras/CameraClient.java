/*
 * Fetches traffic cameras inside a bounding box and reports them to a traffic POI response
 * handler. issueRequest builds the camera search URL for the box and wraps it in a
 * CameraInfoRequest that carries the config and a shared CameraBuilderUnmarshaller. It maps
 * Volley's success and error callbacks onto the handler's onResponse and onFailure, and gives the
 * request a fixed timeout with no retries before passing it to the base client.
 */
package com.solviren.android.traffic.pois.cameras;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;
import com.solviren.android.traffic.pois.marker.TrafficMarkerClient;

import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Retrieves traffic camera information from the traffic POI web service.
 */
public class CameraClient extends BaseNetworkClient<Void, List<TrafficCameraData>>
        implements TrafficMarkerClient<TrafficCameraData> {

    /**
     * Zero retries means a timed-out or failed request is reported once through onFailure and is
     * not sent again.
     */
    private static final int NUMBER_REQUEST_RETRIES = 0;
    private static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    private final ConfigProvider mConfigProvider;
    /**
     * Created once per client and reused by every request this client issues.
     */
    private final JsonObjectUnmarshaller<List<TrafficCameraData.Builder>> mCameraBuilderUnmarshaller;

    public CameraClient(ConfigProvider configProvider) {
        mConfigProvider = configProvider;
        mCameraBuilderUnmarshaller = new CameraBuilderUnmarshaller();
    }

    @Override
    public Request issueRequest(BoundingBox box, final TrafficPoiResponseHandler<TrafficCameraData> responseHandler) {
        // buildUriString returns null when a config value it reads is null, so url can be null
        // here.
        String url = new CameraUrlBuilder(mConfigProvider, box).buildUriString();
        CameraInfoRequest request = new CameraInfoRequest(
                url,
                mConfigProvider,
                mCameraBuilderUnmarshaller,
                new Response.Listener<List<TrafficCameraData>>() {
                    @Override
                    public void onResponse(List<TrafficCameraData> response) {
                        responseHandler.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseHandler.onFailure(error);
                    }
                });

        // A 20 000 ms socket timeout, zero retries and Volley's default backoff multiplier; with
        // no retries the multiplier never takes effect.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(SOCKET_TIMEOUT_MS,
                NUMBER_REQUEST_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(defaultRetryPolicy);
        // Delegates to the base client's issueRequest overload and returns its result.
        return issueRequest(request);
    }

    @Override
    public Request<?> newRequest(URL url,
                                 Void params,
                                 Response.Listener<List<TrafficCameraData>> handler,
                                 Response.ErrorListener errorListener) {

        return new CameraInfoRequest(url.toString(), null, null, handler, errorListener);
    }
}
