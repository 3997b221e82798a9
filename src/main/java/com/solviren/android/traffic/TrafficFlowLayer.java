/*
 * Draws the traffic flow image for the visible map area and keeps only the newest request's image.
 * Each refresh at or above the minimum zoom measures the visible region in screen pixels and in
 * projected distance, derives a scale, and asks the TrafficFlowClient for an image. An atomic
 * counter serves as both the Volley request tag and a generation number. Starting a request
 * cancels the one tagged just before it, and a response is drawn only if its id still equals the
 * counter. Below the zoom limit or on deactivate, the newest request is cancelled and the shown
 * image removed.
 */
package com.solviren.android.traffic;

import android.graphics.PointF;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.flow.TrafficFlowClient;
import com.solviren.android.traffic.flow.TrafficFlowDisplayer;
import com.solviren.android.traffic.flow.TrafficFlowInfo;
import com.solviren.mapping.layers.Layer;
import com.solviren.mapping.models.MercatorProjection;
import com.solviren.mapping.utils.MapUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Displays Traffic Flow using images provided by a {@link TrafficFlowClient}
 */
public class TrafficFlowLayer implements Layer {

    // 72 dpi expressed as dots per meter
    private static final float FLOW_DOTS_PER_METER = 2834.64F;
    private final TrafficFlowDisplayer mTrafficFlowDisplayer;
    private final TrafficFlowClient mTrafficFlowClient;
    private final Projection mProjection;

    /**
     * Keep track of the most recent flow request, so we can ignore responses from older requests.
     */
    private AtomicInteger mTrafficFlowRequestId = new AtomicInteger(0);

    /**
     * Constructor
     */
    public TrafficFlowLayer(ConfigProvider configProvider, MapboxMap map, int minimumZoomLevel) {
        this(new TrafficFlowClient(configProvider.getTrafficUrl(), configProvider.getApiKey()),
                new TrafficFlowDisplayer(map), minimumZoomLevel, map);
    }

    /**
     * Constructor.
     */
    TrafficFlowLayer(TrafficFlowClient trafficFlowClient, TrafficFlowDisplayer flowDisplayer,
                     int minimumZoomLevel, MapboxMap map) {
        super();
        mMinimumZoomLevel = minimumZoomLevel;
        mTrafficFlowClient = trafficFlowClient;
        mTrafficFlowDisplayer = flowDisplayer;
        // The projection is read once here and reused on each refresh to turn region corners into
        // screen points.
        mProjection = map.getProjection();
    }

    /**
     * Asks the client's Volley queue to cancel the requests whose tag is this id, since
     * makeTrafficRequest tags each request with its id.
     */
    private void cancelTrafficRequest(int id) {
        mTrafficFlowClient.getRequestQueue().cancelAll(id);
    }

    private void clearComponent() {
        mTrafficFlowDisplayer.removeTraffic();
        // getAndIncrement cancels the current generation and moves the counter past it, so its
        // reply no longer matches. For example, with the counter at 5, request 5 is cancelled and
        // the counter becomes 6.
        int requestId = mTrafficFlowRequestId.getAndIncrement();
        cancelTrafficRequest(requestId);
    }

    private void makeTrafficRequest(LatLng center, int widthPx, int heightPx, int mapScale) {
        // incrementAndGet claims a fresh id: with the counter at 5, this request becomes 6 and
        // request 5 is cancelled, so a late reply for 5 fails the id check in the response
        // listener.
        int requestId = mTrafficFlowRequestId.incrementAndGet();
        int previousRequest = requestId - 1;
        cancelTrafficRequest(previousRequest);
        Request request = mTrafficFlowClient.newRequest(center, widthPx, heightPx, mapScale,
                new TrafficFlowResponseListener(requestId), new TrafficFlowErrorListener(requestId));
        // When the client returns no request, nothing is sent, but the counter has already
        // advanced, so replies to earlier requests are already stale.
        if (request != null) {
            request.setTag(requestId);
            mTrafficFlowClient.issueRequest(request);
        }
    }

    /**
     * Flow is only shown at or above this zoom level.
     */
    private final int mMinimumZoomLevel;

    @Override
    public void onActivate() {
    }

    @Override
    public void onDeactivate() {
        clearComponent();
    }

    @Override
    public void onRefresh(VisibleRegion newVisibleRegion, com.mapbox.mapboxsdk.geometry.LatLng mapCenter, final double mapZoomLevel) {
        // The zoom is a double compared with an int minimum, so 11.5 passes a minimum of 11.
        if (mapZoomLevel >= mMinimumZoomLevel) {
            final LatLng topLeft = MapUtils.toMapquestLatLng(newVisibleRegion.farLeft);
            final LatLng bottomRight = MapUtils.toMapquestLatLng(newVisibleRegion.nearRight);
            // Equal corners mean a region with no extent; such a refresh sends no request and
            // leaves the current image shown.
            if (!topLeft.equals(bottomRight)) {
                PointF screenLoc = mProjection.toScreenLocation(MapUtils.toMapBoxLatLng(topLeft));
                PointF screenLoc1 = mProjection.toScreenLocation(MapUtils.toMapBoxLatLng(bottomRight));
                // The width is the screen distance from the far-left corner to the near-right
                // corner, which is the diagonal between them; the height is the far-left to
                // near-left distance.
                int widthPx = (int) GeoUtil.distanceTo(screenLoc, screenLoc1);
                LatLng bottomLeft = MapUtils.toMapquestLatLng(newVisibleRegion.nearLeft);
                PointF screenLoc2 = mProjection.toScreenLocation(MapUtils.toMapBoxLatLng(bottomLeft));
                int heightPx = (int) GeoUtil.distanceTo(screenLoc, screenLoc2);
                // The projected distance between the same two corners, so dividing it by widthPx
                // gives projected units per pixel along that diagonal.
                double centerRadii = GeoUtil.distanceTo(MercatorProjection.transform(topLeft),
                        MercatorProjection.transform(bottomRight));
                // Units per pixel times dots per meter gives the scale. For example, 1000 units
                // over 500 px gives 2 × 2834.64, which is cast down to 5669.
                final int scale = (int)( centerRadii / (double) widthPx * FLOW_DOTS_PER_METER);
                makeTrafficRequest(MapUtils.toMapquestLatLng(mapCenter), widthPx, heightPx, scale);
            }
        } else {
            //We need to clear the current flow image when the zoom level is not okay.
            cancelTrafficRequest(mTrafficFlowRequestId.get());
            // The counter is left unchanged here, and the next refresh above the limit starts a
            // new generation.
            mTrafficFlowDisplayer.removeTraffic();
        }
    }

    private class TrafficFlowErrorListener implements Response.ErrorListener {

        private int mAssociatedRequestId;

        public TrafficFlowErrorListener(int requestId) {
            super();
            mAssociatedRequestId = requestId;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            int requestId = mTrafficFlowRequestId.get();
        }

    }

    private class TrafficFlowResponseListener implements Response.Listener<TrafficFlowInfo> {

        /**
         * Captured when the request is built, so the reply can be compared with the counter when
         * it arrives.
         */
        private int mAssociatedRequestId;

        public TrafficFlowResponseListener(int requestId) {
            super();
            mAssociatedRequestId = requestId;
        }

        @Override
        public void onResponse(TrafficFlowInfo trafficFlowInfo) {

            int requestId = mTrafficFlowRequestId.get();
            if (mAssociatedRequestId == requestId) {
                //Only if we are the newest request do we actually accept the response.
                //Ignore older requests.
                mTrafficFlowDisplayer.displayTraffic(trafficFlowInfo);
            }
        }

    }

}
