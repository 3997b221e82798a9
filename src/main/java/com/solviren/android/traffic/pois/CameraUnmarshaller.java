package com.solviren.android.traffic.pois;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Streaming parser for the cameras response; state lives in fields, so one instance handles one
 * parse at a time and is rebuilt per "cameras" array.
 */
public class CameraUnmarshaller extends TrafficPoiUnmarshaller<Camera> {

    // list of JSON array objects that we don't want to run through the parser
    private static final List<String> SKIP_ARRAYS = Arrays.asList("tmcs");
    // list of JSON objects that we don't want to run through the parser
    private static final List<String> SKIP_OBJECTS = Arrays.asList("info");

    /**
     * Latitude and longitude of the current camera; they are not reset between cameras, so a
     * camera missing one keeps the previous camera's value.
     */
    private float mLatitude;
    private float mLongitude;
    private List<Camera> mCameras;
    private Camera mCamera;

    /**
     * Will be called on any event that was not overwritten by a specific parse handler. All
     * integers are upcasted, all floating types are parsed as {@code float}
     *
     * @param currentName the name (name != null) or non-existence (name == null) of a given
     *                    variable that is encountered while parsing the cameras response.
     * @param jp          the parser
     */
    @Override
    protected void handleFieldParsing(String currentName, JsonParser jp) {
        // @formatter:off
        try {
            // Fields are written to mCamera, which exists only after an unnamed object starts
            // inside "cameras"; before that, a matching field hits a null and is swallowed by the
            // catch below.
            if ("id".equals(currentName)) {
                mCamera.id = jp.getText();
            } else if ("name".equals(currentName)) {
                mCamera.name = jp.getText();
            } else if ("updateFrequency".equals(currentName)) {
                mCamera.updateFrequency = jp.getIntValue();
            } else if ("lat".equals(currentName)) {
                // Only coordinates directly inside a camera element count; a "lat" under a nested
                // array is ignored.
                if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                    mLatitude = jp.getFloatValue();
                    L.d("Found lat: " + mLatitude);
                }
            } else if ("lng".equals(currentName)) {
                if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                    mLongitude = jp.getFloatValue();
                    L.d("Found lng: " + mLongitude);
                }
            } else if ("copyrightNotice".equals(currentName)) {
                mCamera.copyright = jp.getText();
            } else if ("view".equals(currentName)) {
                mCamera.view = jp.getText();
            } else if ("outOfService".equals(currentName)) {
               mCamera.outOfService = jp.getBooleanValue();
            }
        } catch (Exception e) {
            // A failed field is logged and skipped, so one bad value leaves that field at its
            // default rather than aborting the parse.
            L.e("Parser error in handleFieldParsing for field " + currentName, e);
        }

        // @formatter:on
    }

    /**
     * Perform any actions you wish to take as the very first after the parse is executed and
     * before events are dispatched to the parser.
     */
    @Override
    public void preprocess() {}

    /**
     * Perform any actions you wish to take as the very last action after the parse is complete and
     * after all events have been dispatched to the parser.
     */
    @Override
    public void postprocess() {
        L.d("TrafficCameraParser.postprocess().");

    }

    /**
     * Will be called each time an object is parsed. The {@code name} parameter will contain the
     * current parse context. For example when parsing the name of a bar, the {@code name} parameter
     * will contain a value of "bars.bar.name". Array  context will be
     * represented in the {@code name} when parsing the contents of an unnamed array. (For example,
     * if the {@code name} was "bars.bar" then you know you are parsing object within an array of
     * bars.) This value will only be valid for the duration of this handler,
     * if you need a copy, you need to allocate a new one. Note that this parameter is not needed
     * and is provided as an additional coarse-level control of JSON parsing.
     *
     * @param currentName the name of the object we are processing
     * @param jp          the parser
     * @return whether or not to continue parsing
     */
    @Override
    protected boolean handleStartObject(String currentName, JsonParser jp) {
        try {
            // A skipped object is never pushed, so the object stack stays balanced only if the
            // skip also swallows its end event.
            if (SKIP_OBJECTS.contains(currentName)) {
                L.d("Skipping object: " + currentName);
                jp.skipChildren();
            } else {
                mObjectStack.push(currentName);
            }
        } catch (Exception e) {
            L.e("Parser error in handleStartObject", e);
        }
        // @formatter:off
        if (currentName == null && !mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
            L.d("Starting camera parsing");
            mCamera = new Camera();
        }
        // @formatter:on
        return true;
    }

    /**
     * Will be called each time an object is parsed. The {@code name} parameter will contain the
     * current parse context. For example when parsing the name of a bar, the {@code name} parameter
     * will contain a value of "bars.bar.name". Array  context will be
     * represented in the {@code name} when parsing the contents of an unnamed array. (For example,
     * if the {@code name} was "bars.bar" then you know you are parsing object within an array of
     * bars.) This value will only be valid for the duration of this handler,
     * if you need a copy, you need to allocate a new one. Note that this parameter is not needed
     * and is provided as an additional coarse-level control of JSON parsing.
     *
     * @param currentName the name of the object we are processing
     * @param jp          the parser
     * @return whether or not to continue parsing
     */
    @Override
    protected boolean handleEndObject(String currentName, JsonParser jp) {
        L.d("End Object: " + currentName);
        // Pops for every end event, matching the push in handleStartObject for objects that were
        // not skipped.
        mObjectStack.pop();
        // @formatter:off
        if (currentName == null && !mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
            L.d("Adding camera to list");
            // Coordinates are clamped into the valid range rather than rejected.
            mCamera.geoPoint = LatLng.toValidClamp(mLatitude, mLongitude);
            mCameras.add(mCamera);
        }
        // @formatter:on
        return true;
    }

    /**
     * Will be called each time an array is parsed. The {@code name} parameter will contain the
     * current parse context. For example when parsing the name of a bar, the {@code name} parameter
     * will contain a value of "bars.bar.name". Array  context will be
     * represented in the {@code name} when parsing the contents of an unnamed array. (For example,
     * if the {@code name} was "bars.bar" then you know you are parsing object within an array of
     * bars.) This value will only be valid for the duration of this handler,
     * if you need a copy, you need to allocate a new one. Note that this parameter is not needed
     * and is provided as an additional coarse-level control of JSON parsing.
     *
     * @param name name the name of the array we are processing
     * @param jp   the parser
     * @return whether or not to continue parsing
     */
    @Override
    protected boolean handleStartArray(String name, JsonParser jp) {
        L.d("Start array: " + name);
        try {
            // A skipped array is not pushed, keeping the array stack aligned with the arrays
            // actually entered.
            if (SKIP_ARRAYS.contains(name)) {
                L.d("Skipping array: " + name);
                jp.skipChildren();
            } else {
                mArrayStack.push(name);
                if ("cameras".equals(name)) {
                    L.d("Starting cameras processing");
                    // Starting a new "cameras" array replaces any earlier result list.
                    mCameras = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            L.e("Parser error in handleStartArray", e);
        }
        return true;
    }

    /**
     * Will be called each time an array is parsed. The {@code name} parameter will contain the
     * current parse context. For example when parsing the name of a bar, the {@code name} parameter
     * will contain a value of "bars.bar.name". Array  context will be
     * represented in the {@code name} when parsing the contents of an unnamed array. (For example,
     * if the {@code name} was "bars.bar" then you know you are parsing object within an array of
     * bars.) This value will only be valid for the duration of this handler,
     * if you need a copy, you need to allocate a new one. Note that this parameter is not needed
     * and is provided as an additional coarse-level control of JSON parsing.
     *
     * @param name the name of the array we are processing
     * @param jp   the parser
     * @return whether or not to continue parsing
     */
    @Override
    protected boolean handleEndArray(String name, JsonParser jp) {
        // Pops before the name check, so the stack is balanced even when parsing stops here.
        L.d("Ending array: " + mArrayStack.pop());
        boolean shouldStopParsing = false;

        // Returning false after "cameras" closes ends the parse; anything after that array in the
        // response is never read.
        if ("cameras".equals(name)) {
            L.d("Finished permutation, stopping parse...");
            shouldStopParsing = true;
        }
        return !shouldStopParsing;
    }

    @Override
    public List<Camera> getResult() {
        // Null if no "cameras" array was seen; empty if the array had no elements.
        return mCameras;
    }
}
