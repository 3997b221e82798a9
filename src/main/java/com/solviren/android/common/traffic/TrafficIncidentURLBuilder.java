/*
 * Builds a traffic incidents request URL from the constructor's base URL and key and the public
 * boundingBox field, which callers must set before calling toString; until then toString returns
 * null.
 */
package com.solviren.android.common.traffic;

import com.solviren.android.common.model.BoundingBox;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TrafficIncidentURLBuilder {

    private static final String LOG_TAG = "mq.android.traffic";

    public BoundingBox boundingBox;
    private String baseUrl;
    private String key;

    /**
     * Neither argument is checked, so a null base URL or key ends up as the text "null" inside the
     * generated URL.
     */
    public TrafficIncidentURLBuilder(String baseUrl, String key) {
        this.baseUrl = baseUrl;
        this.key = key;
    }

    private String encode(String in) {
        try {
            in = URLEncoder.encode(in, "UTF8");
        } catch (UnsupportedEncodingException e) {
            // falls back to the unencoded string
        }
        return in;
    }

    private String formatBoundingBox(BoundingBox boundingBox) {
        // Upper-left corner comes first, then lower-right: ul (40.1,-75.2) with lr (39.9,-74.9)
        // gives "40.1,-75.2,39.9,-74.9".
        String ul = boundingBox.ul.lat + "," + boundingBox.ul.lng;
        String lr = "," + boundingBox.lr.lat + "," + boundingBox.lr.lng;

        return ul + lr;
    }

    @Override
    public String toString() {
        String generatedURL = null;

        if (boundingBox != null) {
            generatedURL = baseUrl + "/incidents?";
            generatedURL += "key=" + key;
            generatedURL += "&inFormat=kvp&outFormat=json";
            generatedURL += "&filters=construction,incidents";

            String box = formatBoundingBox(boundingBox);
            generatedURL += "&boundingBox=" + box;
        }

        return generatedURL;
    }
}
