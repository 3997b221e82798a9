package com.solviren.android.traffic.pois;

import com.solviren.android.common.json.AbstractJsonReader;

import java.util.List;

/**
 * Super class for all traffic POI unmarshallers.
 *
 * @see CameraUnmarshaller
 * @see com.solviren.android.traffic.pois.IncidentUnmarshaller
 */
public abstract class TrafficPoiUnmarshaller<T extends TrafficPoi> extends AbstractJsonReader {

    /**
     * Gets a list of traffic POIs after the JSON has been parsed.
     *
     * @see com.solviren.android.traffic.pois.CameraUnmarshaller
     * @see com.solviren.android.traffic.pois.IncidentUnmarshaller
     */
    public abstract List<T> getResult();

}
