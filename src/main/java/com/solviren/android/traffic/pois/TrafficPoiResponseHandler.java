package com.solviren.android.traffic.pois;

import java.util.List;

/**
 * {@code TrafficPoiResponseHandler} defines a set of call backs for receiving responses from a traffic POI client.
 *
 * @param <T> the {@link com.solviren.android.traffic.pois.TrafficPoiData} or {@link com.solviren.android.traffic.pois.TrafficPoi}
 *            specific instance that this response handler supports
 */
public interface TrafficPoiResponseHandler<T> {

    /**
     * Receives the parsed POIs for one request; the list may be empty when no item could be
     * parsed.
     */
    void onResponse(List<T> dataList);

    /**
     * Receives the error when the request fails.
     */
    void onFailure(Exception ex);
}
