/*
 * Assembles the traffic camera request URL from a base URL, a key and the public boundingBox,
 * which callers set before calling toString.
 */
package com.solviren.android.common.traffic;

import com.solviren.android.common.log.Logger;
import com.solviren.android.common.model.BoundingBox;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TrafficCameraURLBuilder {
    private static final String LOG_TAG = "mq.android.traffic";

    private String baseUrl;
    private String key;
    public BoundingBox boundingBox;
    

    /**
     * Constructor.
     *  
     * @param baseUrl Base URL for the traffic service.
     * @param key Authorization key.
     */
    public TrafficCameraURLBuilder(String baseUrl, String key) {
        this.baseUrl = baseUrl;
        this.key = key;
    }


    /**
     * If the UTF8 charset name is rejected, the input string is returned unchanged.
     */
    private String encode(String s) {
        try {
            String us = URLEncoder.encode(s, "UTF8");
            s = us;
        }
        catch (UnsupportedEncodingException e) {
            Logger.d(TrafficCameraURLBuilder.LOG_TAG, "Error encoding string: " + s);
        }
        return s;
    }


    /**
     * Writes the upper-left corner, then the lower-right, as lat,lng,lat,lng; e.g. ul (40.0,
     * -75.0) and lr (39.0, -74.0) give "40.0,-75.0,39.0,-74.0".
     */
    private String formatBoundingBox(BoundingBox bb) {
        String boxBuilder = "";
        String ul = bb.ul.lat + "," + bb.ul.lng;
        String lr = "," + bb.lr.lat + "," + bb.lr.lng;
        boxBuilder = ul + lr;
        return boxBuilder;
    }
    
    
    /**
     * Construct the complete request string.
     */
    @Override
    public String toString() {
        // Null until boundingBox is set; otherwise the result is baseUrl + "/cameras?key=" + key +
        // "&inFormat=kvp&outFormat=json&boundingBox=" + the corners, with each part inserted as
        // given.
        if (boundingBox == null) {
            return null;
        }
        String cameraUrl = baseUrl + "/cameras?";
        String baseKey = "key=" + key;
        String deviceFormat = "&inFormat=kvp&outFormat=json";
        String box = "&boundingBox=" + formatBoundingBox(boundingBox);

        return cameraUrl + baseKey + deviceFormat + box;
    }
        
}
