package com.solviren.android.traffic.pois;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Streaming parser for the incidents response; like the camera parser, it keeps per-parse state in
 * fields and is not reentrant.
 */
public class IncidentUnmarshaller extends TrafficPoiUnmarshaller<Incident> {

    /**
     * The service sends an ISO-style "T" separator; it is replaced with a space before parsing
     * with this pattern.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // list of JSON array objects that we don't want to run through the parser
    private static final List<String> SKIP_ARRAYS = Arrays.asList("tmcs");
    // list of JSON objects that we don't want to run through the parser
    private static final List<String> SKIP_OBJECTS = Arrays.asList("info");

    /**
     * Despite the E6 names these hold the parsed float degrees passed straight to LatLng; they
     * carry over between incidents if a value is missing.
     */
    private float mLongitudeE6;
    private float mLatitudeE6;

    private List<Incident> mIncidents;
    private Incident mIncident;

    /**
     * Will be called on any event that was not overwritten by a specific parse handler. All
     * integers are upcasted, all floating types are parsed as {@code float}
     *
     * @param currentName the name (name != null) or non-existence (name == null) of a given
     *                    variable that is encountered while parsing the incident response.
     * @param jp          the parser
     */
    @Override
    protected void handleFieldParsing(String currentName, JsonParser jp) {
        // @formatter:off
        try {
            // mIncident is set only once an unnamed object starts inside "incidents"; earlier
            // matches fail and are swallowed below.
            if ("id".equals(currentName)) {
                mIncident.id = jp.getText();
            } else if ("eventCode".equals(currentName)) {
                mIncident.eventCode = jp.getIntValue();
            } else if ("type".equals(currentName)) {
                // Unknown type codes leave the type null, so the incident is dropped at the end of
                // its object.
                mIncident.setIncidentType(jp.getIntValue());
            } else if ("severity".equals(currentName)) {
                mIncident.severity = jp.getIntValue();
            } else if ("lat".equals(currentName)) {
                // Only coordinates directly inside an incident element are taken.
                if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                    mLatitudeE6 = jp.getFloatValue();
                    L.d("Found lat: " + mLatitudeE6);
                }
            } else if ("lng".equals(currentName)) {
                if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                    mLongitudeE6 = jp.getFloatValue();
                    L.d("Found lng: " + mLongitudeE6);
                }
            } else if ("shortDesc".equals(currentName)) {
                mIncident.shortDescription = jp.getText();
            } else if ("fullDesc".equals(currentName)) {
               mIncident.fullDescription = jp.getText();
            } else if ("iconURL".equals(currentName)) {
                mIncident.iconUrl = jp.getText();
            } else if ("startTime".equals(currentName)) {
                String startTimeStr = jp.getText();
                // A new formatter per call; SimpleDateFormat is not thread-safe. It uses the
                // device's default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                // A missing or unparseable time throws and is logged, leaving the field null.
                mIncident.startTime = dateFormat.parse(startTimeStr.replace("T", " "));
            } else if ("endTime".equals(currentName)) {
                String endTimeStr = jp.getText();
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                mIncident.endTime = dateFormat.parse(endTimeStr.replace("T", " "));
            } else if ("impacting".equals(currentName)) {
                mIncident.impacting = jp.getBooleanValue();
            }
        } catch (Exception e) {
            // Errors affect only the current field; parsing continues.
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
        L.d("TrafficIncidentParser.postprocess().");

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
            // Skipped objects are not pushed, so the stack stays balanced only if their end event
            // is consumed by the skip.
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
        if (currentName == null && !mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
            L.d("Starting incident parsing");
            mIncident = new Incident();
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
        // Matches the push for objects that were not skipped.
        mObjectStack.pop();
        // @formatter:off
        if (currentName == null && !mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
            L.d("Adding incident to list");
            mIncident.geoPoint = LatLng.toValidClamp(mLatitudeE6, mLongitudeE6);

            // Invalid incidents are reported and left out of the result instead of failing the
            // whole response.
            if (mIncident.isValid()) {
                mIncidents.add(mIncident);
            } else {
                HockeyAppLogger.logException(new HockeyAppLoggingException("parsed an invalid incident"));
            }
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
            // Skipped arrays are not pushed, keeping the array stack aligned.
            if (SKIP_ARRAYS.contains(name)) {
                L.d("Skipping array: " + name);
                jp.skipChildren();
            } else {
                mArrayStack.push(name);
                if ("incidents".equals(name)) {
                    L.d("Starting incidents processing");
                    // A new "incidents" array replaces any earlier result list.
                    mIncidents = new ArrayList<>();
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
        L.d("Ending array: " + mArrayStack.pop());
        boolean shouldStopParsing = false;

        // Parsing stops once "incidents" closes; later content is ignored.
        if ("incidents".equals(name)) {
            L.d("Finished permutation, stopping parse...");
            shouldStopParsing = true;
        }
        return !shouldStopParsing;
    }

    @Override
    public List<Incident> getResult() {
        // Null if no "incidents" array was seen.
        return mIncidents;
    }

}
