/*
 * Builds a list of Camera objects from a traffic camera JSON response, driven by start/end array
 * and object callbacks from the inherited streaming reader. Each named array is pushed on the
 * inherited array stack, and the "cameras" array creates a fresh list. Each unnamed object
 * directly inside that array starts a new Camera, the field callbacks fill it, and its end-object
 * callback attaches the last seen coordinates and appends it. Arrays named tmcs and objects named
 * info are skipped whole. getResult is read once parsing has finished.
 */
package com.solviren.android.common.traffic;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.common.log.Logger;
import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrafficCameraParser extends AbstractJsonReader 
{
    private static final String LOG_TAG = "mq.android.traffic";

    /**
     * Names listed here are not pushed on a stack; skipChildren advances the parser past their
     * whole contents instead.
     */
    private static final List<String> SKIP_ARRAYS = Arrays.asList("tmcs");
    private static final List<String> SKIP_OBJECTS = Arrays.asList("info");
    
    private Camera camera;
    /**
     * Coordinates are held outside the Camera until its object ends and are not reset between
     * elements, so an element without lat or lng reuses the previous element's value, or 0 for the
     * first.
     */
    private float latitude = 0;
    private float longitude = 0;

    private List<Camera> cameras = null;

    /**
     * Return the parsed results.
     */
    public List<Camera> getResult() {
        // Null if the response contained no "cameras" array.
        return cameras;
    }
    
    @Override
    protected boolean handleEndArray(String name, JsonParser jp) {
        String popped = mArrayStack.pop();
        if (DEBUG_FLAG)
            Logger.d(TrafficCameraParser.LOG_TAG,  "Ending array: " + popped);

        // False only when the array that closes is named "cameras"; every other handler in this
        // class returns true.
        return !"cameras".equals(name);
    }

    @Override
    protected boolean handleEndObject(String name, JsonParser jp) {
        if (DEBUG_FLAG)
            Logger.d(TrafficCameraParser.LOG_TAG,  "End Object: " + name);
        
        mObjectStack.pop();

        // Finish the current camera at the end of each element of the cameras array
        if (name == null) {
            // Elements of an array arrive with a null name, which is how the end of a camera
            // element is told apart from named nested objects.
            if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficCameraParser.LOG_TAG,  "Adding another item.");
                // The point is built here rather than when lat arrives because lat and lng may
                // come in either order.
                camera.geoPoint = new LatLng(latitude, longitude);
                cameras.add(camera);
            }
        }

        return true;
    }
    

    @Override
    protected void handleFieldParsing(String name, JsonParser jp) 
    {
        try {
            // A field seen before the first camera element finds camera null; that exception, like
            // a type mismatch from getIntValue or getBooleanValue, is caught below and only
            // logged, and parsing goes on.
            if ("id".equals(name)) {
                camera.id = jp.getText();
            }
            else if ("name".equals(name)) {
                camera.name = jp.getText();
            }
            else if ("updateFrequency".equals(name)) {
                camera.updateFrequency = jp.getIntValue();
            }
            else if ("lat".equals(name)) {
                // Coordinates count only when the innermost open array is "cameras", so values
                // inside a nested array of the element are ignored.
                if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                    latitude = jp.getFloatValue();
                    if (DEBUG_FLAG)
                        Logger.d(TrafficCameraParser.LOG_TAG,  "Found lat: " + latitude);
                }

            }
            else if ("lng".equals(name)) {
                if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                    longitude = jp.getFloatValue();
                    if (DEBUG_FLAG)
                        Logger.d(TrafficCameraParser.LOG_TAG,  "Found lng: " + longitude);
                }
            }
            else if ("copyrightNotice".equals(name)) {
                camera.copyright = jp.getText();
            }
            else if ("view".equals(name)) {
                camera.view = jp.getText();
            }
            else if ("outOfService".equals(name)) {
                camera.outOfService = jp.getBooleanValue();
            }
        }
        catch (Exception e) {
            Logger.d(TrafficCameraParser.LOG_TAG,  "Parser error in handleFieldParsing for field " + name + ": " + e.getMessage(), e);
            e.printStackTrace();
        }
    }
    

    @Override
    protected boolean handleStartArray(String name, JsonParser jp) {
        if (DEBUG_FLAG)
            Logger.d(TrafficCameraParser.LOG_TAG,  "Start array: " + name);
        
        try
        {
            // Go ahead and handle skipped properties.
            if (SKIP_ARRAYS.contains(name)) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficCameraParser.LOG_TAG,  "Skipping array: " + name);
                jp.skipChildren();
            }
            else {
                mArrayStack.push(name);
                if ("cameras".equals(name)) {
                    if (DEBUG_FLAG)
                        Logger.d(TrafficCameraParser.LOG_TAG,  "Starting cameras list.");
                    // Each "cameras" array gets a new list, so a later one would drop results
                    // gathered from an earlier one.
                    cameras = new ArrayList<Camera>();
                }
            }
        }
        catch (Exception e) {
            Logger.d(TrafficCameraParser.LOG_TAG,  "Parser error in handleStartArray: " + e.getMessage(), e);
        }

        return true;
    }
    

    @Override
    protected boolean handleStartObject(String name, JsonParser jp) {
        // Handle skipped objects 
        try {
            if (SKIP_OBJECTS.contains(name)) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficCameraParser.LOG_TAG,  "Skipping object: " + name);
                jp.skipChildren();
            }
            else {
                mObjectStack.push(name);
            }
        }
        catch (Exception e) {
            Logger.d(TrafficCameraParser.LOG_TAG,  "Parser error in handleStartObject: " + e.getMessage(), e);
        }

        // Handle main array data objects.
        if (name == null) {
            if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficCameraParser.LOG_TAG,  "Adding another item.");
                // The previous Camera is already in the list from handleEndObject, so replacing
                // the reference here loses nothing.
                camera = new Camera();
            }
        }
        
        return true;
    }

    
    @Override
    public void preprocess() {
        // Not required for this parser.
    }
    
    
    @Override
    public void postprocess() {
        if (DEBUG_FLAG)
            Logger.d(TrafficCameraParser.LOG_TAG,  "Post-processing");
    }

}
