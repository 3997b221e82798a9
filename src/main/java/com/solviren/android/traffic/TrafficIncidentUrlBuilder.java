/*
 * Builds the incidents request URL from a base URL, a key and a bounding box; boundingBox must be
 * assigned before toString, which otherwise logs an error and returns null.
 */
package com.solviren.android.traffic;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.BoundingBox;

public class TrafficIncidentUrlBuilder {

    private final String mBaseUrl;
    private final String mKey;
    public BoundingBox boundingBox;

    public TrafficIncidentUrlBuilder(String baseUrl, String key) {
        mBaseUrl = baseUrl;
        mKey = key;
    }

    /**
     * Writes the upper-left corner and then the lower-right as lat,lng pairs, so corners (40.1,
     * -75.2) and (39.9, -74.9) give 40.1,-75.2,39.9,-74.9.
     */
    private String formatBoundingBox(BoundingBox boundingBox) {
        String upperLeft = boundingBox.getUpperLeft().lat + "," + boundingBox.getUpperLeft().lng;
        String middleComma = ",";
        String lowerRight = boundingBox.getLowerRight().lat + "," + boundingBox.getLowerRight().lng;
        return upperLeft + middleComma + lowerRight;
    }

    @Override
    public String toString() {
        if (boundingBox == null) {
            L.e("Bounding box is null");
            return null;
        }

        String base = mBaseUrl + "/incidents?";
        String key = "key=" + mKey;
        // Unlike the camera request, this one adds a filters parameter listing construction and
        // incidents.
        String defaults = "&inFormat=kvp&outFormat=json&filters=construction,incidents";
        String box = "&boundingBox=" + formatBoundingBox(boundingBox);

        return base + key + defaults + box;
    }

}
