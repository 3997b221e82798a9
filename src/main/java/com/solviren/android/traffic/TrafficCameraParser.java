/*
 * Collects Camera objects from streamed JSON through AbstractJsonReader callbacks, using the
 * inherited mArrayStack and mObjectStack to track position. An unnamed object opening while
 * "cameras" is the innermost array creates a fresh Camera, field callbacks fill it, and the
 * matching object end attaches its position and appends it to the list. Arrays named "tmcs" and
 * objects named "info" are passed over with skipChildren and never pushed. Closing the cameras
 * array makes handleEndArray return false, and getResult stays null if no cameras array was seen.
 */
package com.solviren.android.traffic;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrafficCameraParser extends AbstractJsonReader {

    /**
     * Created when the cameras array opens, so it is null until then.
     */
    private List<Camera> mCameras;
    private Camera mCamera;
    /**
     * Latitude and longitude arrive as separate fields and are held here until the camera object
     * ends.
     */
    private float mLatitude;
    private float mLongitude;

    private static final List<String> SKIP_ARRAYS = Arrays.asList(new String[]{
            "tmcs"
    });

    private static final List<String> SKIP_OBJECTS = Arrays.asList(new String[]{
            "info"
    });

    public List<Camera> getResult() {
        return mCameras;
    }

    @Override
    protected boolean handleEndArray(String arrayName, JsonParser jp) {
        // Every pushed array is popped here, and the popped name is only logged; only the cameras
        // array returns false.
        String poppedArray = mArrayStack.pop();
        L.d("Ending array: " + poppedArray);
        // Stop processing after the cameras array
        boolean returnValue = true;
        if ("cameras".equals(arrayName)) {
            L.d("Finished permutation, stopping parse...");
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    protected boolean handleEndObject(String objectName, JsonParser jp) {
        L.d("End Object: " + objectName);
        mObjectStack.pop();

        // An unnamed object ending directly inside the cameras array completes one camera
        if (objectName == null && !mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
            L.d("Adding camera to list");
            // The LatLng is built at object end so that lat and lng can appear in either order
            // within the camera object.
            mCamera.geoPoint = new LatLng(mLatitude, mLongitude);
            mCameras.add(mCamera);
        }

        return true;
    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {
        try {
            if ("id".equals(fieldName)) {
                mCamera.id = jp.getText();
            } else if ("name".equals(fieldName)) {
                mCamera.name = jp.getText();
            } else if ("updateFrequency".equals(fieldName)) {
                mCamera.updateFrequency = jp.getIntValue();
            } else if ("lat".equals(fieldName)) {
                // Only a lat whose innermost open array is cameras is taken, so one inside a
                // nested array of a camera is ignored.
                if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                    mLatitude = jp.getFloatValue();
                    L.d("Found lat: " + mLatitude);
                }
            } else if ("lng".equals(fieldName)) {
                if (!mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
                    mLongitude = jp.getFloatValue();
                    L.d("Found lng: " + mLongitude);
                }
            } else if ("copyrightNotice".equals(fieldName)) {
                mCamera.copyright = jp.getText();
            } else if ("view".equals(fieldName)) {
                mCamera.view = jp.getText();
            } else if ("outOfService".equals(fieldName)) {
                mCamera.outOfService = jp.getBooleanValue();
            }
        } catch (Exception exception) {
            // A field that fails to read is logged and left at its default, and parsing goes on
            // with the next field.
            L.e("Parser error in handleFieldParsing for field " + fieldName, exception);
        }
    }

    @Override
    protected boolean handleStartArray(String arrayName, JsonParser jp) {
        L.d("Start array: " + arrayName);
        try {
            if (SKIP_ARRAYS.contains(arrayName)) {
                L.d("Skipping array: " + arrayName);
                // skipChildren moves past the whole array, so its name is never pushed onto the
                // stack.
                jp.skipChildren();
            } else {
                mArrayStack.push(arrayName);
                if ("cameras".equals(arrayName)) {
                    L.d("Starting cameras processing");
                    // Opening the cameras array replaces any earlier result with a new empty list.
                    mCameras = new ArrayList<Camera>();
                }
            }
        } catch (Exception exception) {
            L.e("Parser error in handleStartArray", exception);
        }

        return true;
    }

    @Override
    protected boolean handleStartObject(String objectName, JsonParser jp) {
        try {
            if (SKIP_OBJECTS.contains(objectName)) {
                L.d("Skipping object: " + objectName);
                jp.skipChildren();
            } else {
                mObjectStack.push(objectName);
            }
        } catch (Exception exception) {
            L.e("Parser error in handleStartObject", exception);
        }

        // An unnamed object directly inside the cameras array starts a new camera

        if (objectName == null && !mArrayStack.isEmpty() && "cameras".equals(mArrayStack.peek())) {
            // Array elements have no name, so objectName is null here, and because the skip list
            // only holds "info" that null name was pushed above.
            L.d("Starting camera parsing");
            mCamera = new Camera();
        }

        return true;
    }

    @Override
    public void postprocess() {
        L.d("TrafficCameraParser.postprocess().");
    }

    @Override
    public void preprocess() {
    }

}
