package com.solviren.android.traffic.pois;

import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

/**
 * A class used to make a traffic poi request.
 */
public class TrafficPoiPerformer {

    private final TrafficPoiUnmarshaller mTrafficPoiUnmarshaller;
    private final TrafficPoiUrlBuilder mTrafficPoiUrlBuilder;
    private final CancelSafeClientWrapper<TrafficPoiUnmarshaller, List, TrafficPoiClient> mCancelSafeClientWrapper;

    /**
     * Creates an instance of TrafficPoiPerformer with the specified parameters.
     * @param trafficPoiUnmarshaller an instance of {@link TrafficPoiUnmarshaller}.
     * @param trafficPoiUrlBuilder an instance of {@link TrafficPoiUrlBuilder}.
     */
    public TrafficPoiPerformer(TrafficPoiUnmarshaller trafficPoiUnmarshaller, TrafficPoiUrlBuilder trafficPoiUrlBuilder) {
        ParamUtil.validateParamsNotNull(trafficPoiUnmarshaller, trafficPoiUrlBuilder);
        mTrafficPoiUnmarshaller = trafficPoiUnmarshaller;
        mTrafficPoiUrlBuilder = trafficPoiUrlBuilder;
        mCancelSafeClientWrapper = new CancelSafeClientWrapper<>(new TrafficPoiClient());
    }

    /**
     * Makes a traffic poi request.
     *
     * @param latLngExtent the {@link LatLngExtent} to make the request with.
     * @param listener     the response listener to call when a response has been parsed.
     * @param errorListener the error listener to call if there is an error.
     */
    public void makeTrafficPoiRequest(LatLngExtent latLngExtent, Response.Listener<List> listener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(latLngExtent, listener, errorListener);
        BoundingBox boundingBox = getBoundingBoxFromExtent(latLngExtent);
        // Goes through the cancel-safe wrapper so cancelTrafficPoiRequest can drop an in-flight
        // request.
        mCancelSafeClientWrapper.makeRequest(mTrafficPoiUrlBuilder.getUri(boundingBox), mTrafficPoiUnmarshaller,
                listener, errorListener);
    }

    /**
     * Cancels any in progress traffic request that has been made.
     */
    public void cancelTrafficPoiRequest() {
        mCancelSafeClientWrapper.cancelAnyInProgressRequest();
    }

    private static BoundingBox getBoundingBoxFromExtent(LatLngExtent latLngExtent) {
        ParamUtil.validateParamNotNull(latLngExtent);
        // Top-left is north-west: max latitude, min longitude. For lat 40..41 and lng -75..-74,
        // that gives (41, -75) and bottom-right (40, -74).
        LatLng topLeft = new LatLng(latLngExtent.getMaxLat(), latLngExtent.getMinLng());
        LatLng bottomRight = new LatLng(latLngExtent.getMinLat(), latLngExtent.getMaxLng());
        return new BoundingBox(topLeft, bottomRight);
    }
}
