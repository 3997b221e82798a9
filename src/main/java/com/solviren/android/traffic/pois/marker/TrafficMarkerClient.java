package com.solviren.android.traffic.pois.marker;

import com.android.volley.Request;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.traffic.pois.TrafficPoiData;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;

/**
 * Fetches the traffic objects of one type for a map area, for a marker layer to display.
 */
public interface TrafficMarkerClient<T extends TrafficPoiData> {

    /**
     * Issues a traffic request using the specified parameters.
     *
     * @param boundingBox the geographic boundary within which to return traffic objects.
     * @param responseHandler a handler that will be given the objects over which to build markers,
     * or the failure.
     * @return the request that was started
     */
    public Request issueRequest(BoundingBox boundingBox,
            TrafficPoiResponseHandler<T> responseHandler);
}
