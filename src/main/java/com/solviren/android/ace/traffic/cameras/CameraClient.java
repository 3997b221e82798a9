/*
 * Builds Volley GET requests for the traffic cameras inside a map area and turns the JSON replies
 * into camera data with image links. newRequest builds the query from the endpoint provider's API
 * key and the marshalled bounding box, then wraps it in a CameraInfoRequest with a 20-second
 * timeout and no retries. When the reply arrives, CameraInfoRequest.unmarshal gets builders from
 * CameraBuilderUnmarshaller, sets each one's image URL from its id, and builds them. The URL
 * overload converts to Uri and delegates.
 */
package com.solviren.android.ace.traffic.cameras;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.traffic.TrafficBoundingBoxMarshaller;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CameraClient extends BaseNetworkClient<LatLngExtent, Collection<CameraData>> {

    /**
     * 20 seconds becomes 20000 ms, which fits an int.
     */
    private static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    private final EndpointProvider mConfigProvider;
    /**
     * With zero retries, one timeout or failure goes straight to the error listener.
     */
    private static final int NUMBER_REQUEST_RETRIES = 0;

    public CameraClient(EndpointProvider provider) {
        mConfigProvider = provider;
    }

    /**
     * The image link always starts from the provider's traffic base URI, not the base URI passed
     * to newRequest, so the two can differ if a caller supplies another base; the id is added as
     * an encoded query parameter.
     */
    private String buildCameraImageUrl(String cameraId) {
        return mConfigProvider.getUri(ServiceUris.Property.TRAFFIC_URI_BASE).buildUpon()
                .appendEncodedPath("cameraImage")
                .appendQueryParameter("key", mConfigProvider.get(ServiceUris.Property.MQ_API_KEY))
                .appendQueryParameter("id", cameraId)
                .build().toString();
    }

    public Request<?> newRequest(Uri baseUri, LatLngExtent area, Response.Listener<Collection<CameraData>> listener,
                                 Response.ErrorListener errorListener) {
        // Only baseUri and area are checked; the listeners may be null.
        ParamUtil.validateParamsNotNull(baseUri, area);
        // buildUpon keeps the base path, and "cameras" is appended as one more segment before the
        // key, bounding box and format parameters.
        final Uri.Builder baseUrlBuilder = baseUri.buildUpon()
                .appendEncodedPath("cameras")
                .appendQueryParameter("key", mConfigProvider.get(ServiceUris.Property.MQ_API_KEY))
                .appendQueryParameter("boundingBox", TrafficBoundingBoxMarshaller.INSTANCE.marshal(area))
                .appendQueryParameter("inFormat", "kvp")
                .appendQueryParameter("outFormat", "json");

        final CameraInfoRequest cameraInfoRequest = new CameraInfoRequest(baseUrlBuilder.build().toString(), listener, errorListener);
        // Volley's retry policy takes the initial timeout, the retry count and the backoff
        // multiplier in that order.
        cameraInfoRequest.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS, NUMBER_REQUEST_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return cameraInfoRequest;
    }

    @Override
    public Request<?> newRequest(final URL baseUrl, final LatLngExtent area, Response.Listener<Collection<CameraData>> listener,
                                 Response.ErrorListener errorListener) {
        return newRequest(Uri.parse(baseUrl.toString()), area, listener, errorListener);
    }

    /**
     * Kept as an inner class so unmarshal can call buildCameraImageUrl, which needs the enclosing
     * client's provider.
     */
    class CameraInfoRequest extends UnmarshalledJsonObjectRequest<Collection<CameraData>> {

        public CameraInfoRequest(String url, Response.Listener<Collection<CameraData>> listener, Response.ErrorListener errorListener) {
            super(Request.Method.GET, url, null, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() {
            // A fresh map is returned on every call, so Accept is the only header this request
            // supplies.
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            return headers;
        }

        @Override
        protected List<CameraData> unmarshal(JSONObject json) throws UnmarshallingException {
            // Cameras that failed to parse are already gone here, so the result may be shorter
            // than the reply's array.
            List<CameraData.Builder> cameraBuilders = CameraBuilderUnmarshaller.INSTANCE.unmarshal(json);
            List<CameraData> cameras = new ArrayList<>();
            for (CameraData.Builder builder : cameraBuilders) {
                // The image URL must be set before build because CameraData has no setters.
                cameras.add(builder.imageUrl(buildCameraImageUrl(builder.getId())).build());
            }
            return cameras;
        }
    }


}
