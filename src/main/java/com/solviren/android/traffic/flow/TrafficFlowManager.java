package com.solviren.android.traffic.flow;

import android.graphics.PointF;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.models.MercatorProjection;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.controller.TrafficComponentManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class that manages displaying traffic on the map.
 * Handles the business logic for getting and displaying the traffic.
 */
public class TrafficFlowManager extends TrafficComponentManager {

    private static final int MAXIMUM_TRAFFIC_FLOW_PIXELS = 8192;
    /**
     * Extra amount of padding to be used when requesting the traffic around the center of the map.
     */
    private static final float PIXEL_PADDING_MULTIPLIER = 1.5f;
    /**
     * Dots per meter at 72 dots per inch, since 72 × 39.37 inches per meter gives 2834.64.
     */
    private static final float FLOW_DOTS_PER_METER = 2834.64f; // 72 * 39.37
    private static final int MAX_SCALE = 433343;
    private static final int MIN_SCALE = 1692;
    // the map manager that this manager controls traffic on.
    private final MapManager mMapManager;
    // the minimum zoom level that the flow will show on the map
    private final int mMinimumZoomLevel;
    // client responsible for requesting traffic flow data
    private TrafficFlowClient mTrafficFlowClient;
    // displays the traffic flow data, provided by the internal TrafficFlowClient
    private TrafficFlowDisplayer mTrafficFlowDisplayer;

    // request ID for traffic flow request.  Each new request should increment from the previous.
    private AtomicInteger mTrafficFlowRequestId = new AtomicInteger(0);

    /**
     * Creates a new TrafficFlowManager based on the map manager, config provider (holds traffic url and api key), and
     * default traffic colors.
     */
    public TrafficFlowManager(ConfigProvider configProvider, MapManager mapManager,
                              TrafficColors defaultTrafficColors, int minimumZoomLevel) {
        this(new TrafficFlowClient(configProvider.getTrafficUrl(), configProvider.getApiKey()), //traffic client to get traffic
                new TrafficFlowDisplayer(mapManager, defaultTrafficColors), // displayer, to put traffic on map
                mapManager, minimumZoomLevel);
    }

    /**
     * Constructor for provided TrafficFlowClient and TrafficFlowDisplayer.
     */
    public TrafficFlowManager(TrafficFlowClient client, TrafficFlowDisplayer trafficFlowDisplayer, MapManager mapManager, int minimumZoomLevel) {
        mMinimumZoomLevel = minimumZoomLevel;
        mTrafficFlowClient = client;
        mTrafficFlowDisplayer = trafficFlowDisplayer;
        mMapManager = mapManager;
    }

    @Override
    public void refresh(LatLngExtent mapExtent, int currentZoom) {
        // Flat map: the request size is the on-screen pixel width and height of the extent, and
        // the scale is meters per pixel times dots per meter.
        if (currentZoom >= mMinimumZoomLevel && !mMapManager.isPerspectiveMode()) { // flat map: request the visible extent
            final LatLng southWest = new LatLng(mapExtent.getMinLat(), mapExtent.getMinLng());
            final PointF swPoint = mMapManager.toScreenLocation(southWest);
            final LatLng southEast = new LatLng(mapExtent.getMinLat(), mapExtent.getMaxLng());
            final PointF sePoint = mMapManager.toScreenLocation(southEast);
            final int width = (int)GeoUtil.distanceTo(swPoint, sePoint);
            final LatLng northWest = new LatLng(mapExtent.getMaxLat(), mapExtent.getMinLng());
            final PointF nwPoint = mMapManager.toScreenLocation(northWest);
            // Height is measured along the west edge, from the south-west corner to the north-west
            // corner.
            final int height = (int)GeoUtil.distanceTo(swPoint, nwPoint);
            final double bottomDistance = MercatorProjection.transform2(southWest).
                    distanceFrom(MercatorProjection.transform2(southEast));
            // For example, a 1000 m bottom edge over 500 px gives (1000 / 500) × 2834.64, which is
            // 5669. A width of 0 divides by zero.
            final int scale = (int) (bottomDistance / width * FLOW_DOTS_PER_METER);

            makeTrafficRequest(mapExtent.getCenter(), width, height, scale);
        } else if (currentZoom >= mMinimumZoomLevel) { // perspective mode: request a padded square around the center
            final LatLng center = mMapManager.getCenter();
            // In perspective mode the extent is not a rectangle, so a square around the center is
            // requested with a scale taken from the zoom.
            final int zoom = (int)getScaleForZoom(mMapManager.getZoom());
            final int mapViewSize = (int)(Math.max(mMapManager.getMapViewWidth(),
                    mMapManager.getMapViewHeight()) * PIXEL_PADDING_MULTIPLIER);
            // A 3000 px view gives 4500 px. The result is capped at 8192.
            final int sizeToRetrieve = mapViewSize > MAXIMUM_TRAFFIC_FLOW_PIXELS ?
                    MAXIMUM_TRAFFIC_FLOW_PIXELS : mapViewSize;

            makeTrafficRequest(center, sizeToRetrieve, sizeToRetrieve, zoom);
        } else { // zoom level does not support traffic, clear the displayer!
            // Below the minimum zoom, the pending request is cancelled and the flow is cleared.
            cancelTrafficRequest(mTrafficFlowRequestId.get());
            mTrafficFlowDisplayer.removeTraffic();
        }
    }

    @Override
    protected void clearComponent() {
        mTrafficFlowDisplayer.removeTraffic();
        // cancel the current request and move to a new id so that pending results are ignored
        cancelTrafficRequest(mTrafficFlowRequestId.getAndIncrement());
    }

    /* making a new traffic request */

    private void makeTrafficRequest(LatLng center, int width, int height, int scale) {
        // Ids only ever increase, so each listener can compare its id to the current one to tell
        // whether it is stale.
        int requestId = mTrafficFlowRequestId.incrementAndGet(); // by this point, new request ID is guaranteed unique
        // cancel the previous request
        cancelTrafficRequest(requestId - 1);
        // the listeners only act if their request id is still the current one
        final Request<TrafficFlowInfo> newRequest = mTrafficFlowClient.newRequest(center, width, height, scale,
                new TrafficFlowResponseListener(requestId), new TrafficFlowErrorListener(requestId));
        // set request object to be tagged with the requestNumber
        newRequest.setTag(requestId);

        // Requests are tagged with their id, which lets cancelTrafficRequest find them by that id.
        mTrafficFlowClient.issueRequest(newRequest);
    }

    private void cancelTrafficRequest(int requestId) {
        // cancel the request tagged with this id
        mTrafficFlowClient.getRequestQueue().cancelAll(requestId);
    }

    /* listeners for responses to traffic flow requests */

    private class TrafficFlowErrorListener implements Response.ErrorListener {

        private int mAssociatedRequestId;

        public TrafficFlowErrorListener(int associatedRequestId) {
            mAssociatedRequestId = associatedRequestId;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // only handle the error if it belongs to the current request
            if (mAssociatedRequestId == mTrafficFlowRequestId.get()) {
                // log error, but don't blow things up
                L.e("Error retrieving traffic", volleyError);
            }
        }
    }

    private class TrafficFlowResponseListener implements Response.Listener<TrafficFlowInfo> {

        private int mAssociatedRequestId;

        /**
         * Constructor for traffic flow response listener.
         */
        public TrafficFlowResponseListener(int associatedRequestId) {
            mAssociatedRequestId = associatedRequestId;
        }

        @Override
        public void onResponse(TrafficFlowInfo trafficFlowInfo) {
            // only display traffic from a completed request if it matches the current (most recent) request
            if (mAssociatedRequestId == mTrafficFlowRequestId.get()) {
                mTrafficFlowDisplayer.displayTraffic(trafficFlowInfo);
            }
        }
    }

    /**
     * provide the scale of the map based on the zoom, clamped between MIN_SCALE and MAX_SCALE
     */
    private long getScaleForZoom(float zoom) {
        long scale;
        if (zoom >= 18) {
            scale = MIN_SCALE;
        } else if (zoom <= 10) {
            scale = MAX_SCALE;
        } else {
            // The scale doubles for each zoom level below 18. For example, zoom 16 gives 1692 × 4
            // = 6768.
            scale = Math.round(MIN_SCALE * Math.pow(2, 18 - zoom));
        }

        return scale;
    }

}
