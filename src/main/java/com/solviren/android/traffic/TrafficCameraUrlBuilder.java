/*
 * Builds the cameras request URL from a base URL, a key and a bounding box; boundingBox must be
 * assigned before toString, which otherwise logs an error and returns null.
 */
package com.solviren.android.traffic;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.BoundingBox;

public class TrafficCameraUrlBuilder {

    private final String mBaseUrl;
    private final String mKey;
    public BoundingBox boundingBox;

    public TrafficCameraUrlBuilder(String baseUrl, String key) {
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

        String base = mBaseUrl + "/cameras?";
        String key = "key=" + mKey;
        String defaults = "&inFormat=kvp&outFormat=json";
        String box = "&boundingBox=" + formatBoundingBox(boundingBox);

        return base + key + defaults + box;
    }

}
