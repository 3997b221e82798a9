package com.solviren.android.ace.traffic.flow;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * A {@link com.solviren.android.commoncore.dataclient.NetworkClient}
 * for making requests to the vector traffic service.
 */
public class FlowClient extends BaseNetworkClient<FlowClient.FlowInfo, JSONObject> {

    /**
     * Upper bound on the number of lines the service may return, sent as the maxLines query
     * parameter on every request.
     */
    private static final int MAX_LINES_PARAM_DEFAULT = 250;

    /**
     * Scale factor applied to meters per pixel to produce the integer mapScale parameter, e.g. 10
     * meters per pixel gives 28346.
     */
    private static final float FLOW_DOTS_PER_METER = 2834.64F;
    private final EndpointProvider mEndpointProvider;
    /**
     * Zero retries means a timed-out or failed request is reported once to the error listener and
     * not resent.
     */
    private static final int NUMBER_REQUEST_RETRIES = 0;
    private static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);

    /**
     * Constructs a new {@link FlowClient} with the provided {@link EndpointProvider}.
     *
     * @param endpointProvider the {@link EndpointProvider} to pull traffic endpoints and
     *                         other configuration data from, cannot be null
     */
    public FlowClient(EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(endpointProvider);
        mEndpointProvider = endpointProvider;
    }

    /**
     * Derives the scale from the projected distance between the two lower corners divided by the
     * pixel width. Width must be non-zero: integer width 0 makes the float division yield
     * infinity, and the cast to int then clamps to Integer.MAX_VALUE.
     */
    private Uri buildUri(Uri baseUrl, FlowInfo flowInfo) {
        int mapPixelWidthX = FlowInfo.getMapWidthPixels(flowInfo);
        int mapPixelHeightY = FlowInfo.getMapHeightPixels(flowInfo);
        LatLng geoCoorLowerLeft = FlowInfo.getLowerLeft(flowInfo);
        LatLng geoCoorLowerRight = FlowInfo.getLowerRight(flowInfo);
        LatLng geoCoorCenterPoint = FlowInfo.getCenter(flowInfo);
        MapPoint mapPointLowerLeft = MercatorProjection.transform2(geoCoorLowerLeft);
        MapPoint mapPointLowerRight = MercatorProjection.transform2(geoCoorLowerRight);
        // The distance is measured in Mercator meters, not ground meters, so the scale grows with
        // latitude for the same on-screen span.
        final int mapScale = (int) (GeoUtil.distanceTo(mapPointLowerLeft.x, mapPointLowerLeft.y,
                mapPointLowerRight.x, mapPointLowerRight.y) / mapPixelWidthX * FLOW_DOTS_PER_METER);
        return constructUrl(baseUrl, geoCoorCenterPoint, mapPixelWidthX, mapPixelHeightY, mapScale);
    }

    /**
     * Appends the "flow" path segment and all query parameters to the base URI; minSeverity is
     * always "yellow", so the request never asks for features below that level.
     */
    private Uri constructUrl(Uri baseUrl, LatLng origin, int mapPixelWidthX,
            int mapPixelHeightY, int mapScale) {
        Uri.Builder uriBuilder = baseUrl.buildUpon();
        uriBuilder.appendEncodedPath("flow")
                .appendQueryParameter("key", mEndpointProvider.get(ServiceUris.Property.MQ_API_KEY))
                .appendQueryParameter("mapLat",
                        Float.toString(origin.getLatitude()))
                .appendQueryParameter("mapLng",
                        Float.toString(origin.getLongitude()))
                .appendQueryParameter("mapHeight",
                        Integer.toString(mapPixelHeightY))
                .appendQueryParameter("mapWidth", Integer.toString(mapPixelWidthX))
                .appendQueryParameter("mapScale", Integer.toString(mapScale))
                .appendQueryParameter("minSeverity", "yellow")
                .appendQueryParameter("maxLines", Integer.toString(MAX_LINES_PARAM_DEFAULT));
        return uriBuilder.build();
    }

    /**
     * Creates a new request using FlowRequest with the provided parameters.
     *
     * @param baseUri    the base uri of the flow service
     * @param params     the map area to fetch flow for
     * @param listener   the listener for the flow results
     * @param errorListener the listener which receives errors from Volley
     * @return volley request for the flow service
     */
    public Request newRequest(final Uri baseUri, final FlowInfo params,
            final Response.Listener<JSONObject> listener,
            final Response.ErrorListener errorListener) {
        FlowRequest flowRequest = new FlowRequest(buildUri(baseUri, params).toString(),
                listener, errorListener);
        flowRequest.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS, NUMBER_REQUEST_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return flowRequest;
    }

    /**
     * Creates a new request using FlowRequest with the provided parameters.
     *
     * @param baseUrl     the base url of the flow service
     * @param params      the map area to fetch flow for
     * @param listener    the listener for the flow results
     * @param errorListener the listener which receives errors from Volley
     * @return volley request for the flow service
     */
    @Override
    public Request newRequest(final URL baseUrl, final FlowInfo params,
            final Response.Listener<JSONObject> listener,
            final Response.ErrorListener errorListener) {
        // Converts the java.net.URL to an android Uri by its string form so both overloads share
        // one request path and retry policy.
        return newRequest(Uri.parse(baseUrl.toString()), params, listener, errorListener);
    }


    /**
     * GET request whose JSON response is rewritten by FlowInfoUnmarshaller before reaching the
     * listener.
     */
    private static class FlowRequest extends UnmarshalledJsonObjectRequest<JSONObject> {

        public FlowRequest(String url, Response.Listener<JSONObject> listener,
                Response.ErrorListener errorListener) {
            super(Method.GET, url, null, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() {
            // A fresh map per call, so no headers set elsewhere are merged in.
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            return headers;
        }

        @Override
        protected JSONObject unmarshal(JSONObject response) throws UnmarshallingException {
            return FlowInfoUnmarshaller.INSTANCE.unmarshal(response);

        }
    }

    /**
     * Contains data necessary to retrieve flow for map area
     */
    public static class FlowInfo {

        private final LatLng mLowerLeft;
        private final LatLng mLowerRight;
        private final int mMapWidthPixels;
        private final int mMapHeightPixels;
        private final LatLng mCenter;

        public FlowInfo(LatLng mLowerLeft, LatLng mLowerRight, int mapWidthPixels,
                int mapHeightPixels, LatLng mCenter) {
            ParamUtil.validateParamsNotNull(mLowerLeft, mLowerRight, mCenter);
            // Equal corners would give a zero distance and therefore a mapScale of 0.
            ParamUtil.validateParamFalse("corners must not be equal", mLowerLeft.equals
                    (mLowerRight));
            this.mLowerLeft = mLowerLeft;
            this.mLowerRight = mLowerRight;
            mMapWidthPixels = mapWidthPixels;
            mMapHeightPixels = mapHeightPixels;
            this.mCenter = mCenter;
        }

        /**
         * Static accessors keep the fields readable only within this package.
         */
        static int getMapWidthPixels(FlowInfo flowInfo) {
            return flowInfo.mMapWidthPixels;
        }

        static int getMapHeightPixels(FlowInfo flowInfo) {
            return flowInfo.mMapHeightPixels;
        }

        static LatLng getLowerLeft(FlowInfo flowInfo) {
            return flowInfo.mLowerLeft;
        }

        static LatLng getLowerRight(FlowInfo flowInfo) {
            return flowInfo.mLowerRight;
        }

        static LatLng getCenter(FlowInfo flowInfo) {
            return flowInfo.mCenter;
        }

    }
}
