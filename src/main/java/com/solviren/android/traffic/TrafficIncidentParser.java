/*
 * Collects Incident objects from streamed JSON through AbstractJsonReader callbacks, tracking
 * position with the inherited mArrayStack and mObjectStack. An unnamed object opening while
 * "incidents" is the innermost array creates a fresh Incident, field callbacks fill it, and the
 * matching object end attaches its position and appends it to the list. Arrays named "tmcs" and
 * objects named "info" are passed over with skipChildren and never pushed. Start and end times are
 * parsed from text into Dates, closing the incidents array makes handleEndArray return false, and
 * getResult stays null if no incidents array was seen.
 */
package com.solviren.android.traffic;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrafficIncidentParser extends AbstractJsonReader {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Created when the incidents array opens, so it is null until then.
     */
    private List<Incident> mIncidents;
    private Incident mIncident;
    /**
     * Hold the lat and lng read for the current incident until its object ends; the values are
     * stored as read, with no scaling.
     */
    private float mLatitudeE6;
    private float mLongitudeE6;

    private static final List<String> SKIP_ARRAYS = Arrays.asList(new String[]{
            "tmcs"
    });

    private static final List<String> SKIP_OBJECTS = Arrays.asList(new String[]{
            "info"
    });

    public List<Incident> getResult() {
        return mIncidents;
    }

    @Override
    protected boolean handleEndArray(String arrayName, JsonParser jp) {
        // Every pushed array is popped here, and the popped name is only logged; only the
        // incidents array returns false.
        String poppedArray = mArrayStack.pop();
        L.d("Ending array: " + poppedArray);
        // Stop processing after the incidents array
        boolean returnValue = true;
        if ("incidents".equals(arrayName)) {
            L.d("Finished permutation, stopping parse...");
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    protected boolean handleEndObject(String objectName, JsonParser jp) {
        L.d("End Object: " + objectName);
        mObjectStack.pop();

        // An unnamed object ending directly inside the incidents array completes one incident
        if (objectName == null && !mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
            L.d("Adding incident to list");
            // Built at object end so that lat and lng can appear in either order within the
            // incident object.
            mIncident.geoPoint = new LatLng(mLatitudeE6, mLongitudeE6);
            mIncidents.add(mIncident);
        }

        return true;
    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {
        try {
            if ("id".equals(fieldName)) {
                mIncident.id = jp.getText();
            } else if ("eventCode".equals(fieldName)) {
                mIncident.eventCode = jp.getIntValue();
            } else if ("type".equals(fieldName)) {
                mIncident.type = jp.getIntValue();
            } else if ("severity".equals(fieldName)) {
                mIncident.severity = jp.getIntValue();
            } else if ("lat".equals(fieldName)) {
                // Only a lat whose innermost open array is incidents is taken, so one inside a
                // nested array of an incident is ignored.
                if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                    mLatitudeE6 = jp.getFloatValue();
                    L.d("Found lat: " + mLatitudeE6);
                }
            } else if ("lng".equals(fieldName)) {
                if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                    mLongitudeE6 = jp.getFloatValue();
                    L.d("Found lng: " + mLongitudeE6);
                }
            } else if ("shortDesc".equals(fieldName)) {
                mIncident.shortDescription = jp.getText();
            } else if ("fullDesc".equals(fieldName)) {
                mIncident.fullDescription = jp.getText();
            } else if ("iconURL".equals(fieldName)) {
                mIncident.iconUrl = jp.getText();
            } else if ("startTime".equals(fieldName)) {
                String time = jp.getText();
                // A new formatter is made for each value, and it reads the text in the default
                // time zone.
                SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
                // Replacing the T separator with a space makes the text match DATE_FORMAT; text
                // that still fails to parse throws ParseException, caught below, and startTime
                // stays null.
                mIncident.startTime = format.parse(time.replace("T", " "));
            } else if ("endTime".equals(fieldName)) {
                String time = jp.getText();
                SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
                // Same conversion as startTime, and endTime stays null on failure.
                mIncident.endTime = format.parse(time.replace("T", " "));
            } else if ("impacting".equals(fieldName)) {
                mIncident.impacting = jp.getBooleanValue();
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
                if ("incidents".equals(arrayName)) {
                    L.d("Starting incidents processing");
                    // Opening the incidents array replaces any earlier result with a new empty
                    // list.
                    mIncidents = new ArrayList<Incident>();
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

        // An unnamed object directly inside the incidents array starts a new incident

        if (objectName == null && !mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
            L.d("Starting incident parsing");
            // Array elements have no name, so objectName is null here, and because the skip list
            // only holds "info" that null name was pushed above.
            mIncident = new Incident();
        }

        return true;
    }

    @Override
    public void postprocess() {
        L.d("TrafficIncidentParser.postprocess().");
    }

    @Override
    public void preprocess() {
    }

}
