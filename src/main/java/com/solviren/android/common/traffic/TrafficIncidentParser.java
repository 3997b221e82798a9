/*
 * Builds a list of Incident objects from a traffic incidents JSON response, driven by start/end
 * array and object callbacks from the inherited streaming reader. Each named array is pushed on
 * the inherited array stack, and the "incidents" array creates a fresh list. Each unnamed object
 * directly inside that array starts a new Incident, and the field callbacks fill its ids, codes,
 * texts, times and flag. When that object ends, the last seen coordinates are attached and the
 * incident is appended. Arrays named tmcs and objects named info are skipped whole, and getResult
 * is read after parsing.
 */
package com.solviren.android.common.traffic;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.common.log.Logger;
import com.solviren.android.common.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrafficIncidentParser extends AbstractJsonReader 
{
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String LOG_TAG = "mq.android.traffic";

    /**
     * Names listed here are not pushed on a stack; skipChildren advances the parser past their
     * whole contents instead.
     */
    private static final List<String> SKIP_ARRAYS = Arrays.asList("tmcs");
    private static final List<String> SKIP_OBJECTS = Arrays.asList("info");
    private Incident incident;

    /**
     * Values are held as read by getFloatValue until the element ends and are not reset between
     * incidents, so a missing lat or lng repeats the previous incident's value, or 0 for the
     * first.
     */
    private float latitudeE6 = 0;
    private float longitudeE6 = 0;

    private List<Incident> incidents = null;

    /**
     * Return the parsed results.
     */
    public List<Incident> getResult() {
        // Null if the response contained no "incidents" array.
        return incidents;
    }
    
    
    @Override
    protected boolean handleEndArray(String name, JsonParser jp) {
        String popped = mArrayStack.pop();
        if (DEBUG_FLAG)
            Logger.d(TrafficIncidentParser.LOG_TAG,  "Ending array: " + popped);

        // False only when the array that closes is named "incidents"; every other handler in this
        // class returns true.
        return !"incidents".equals(name);
    }

    @Override
    protected boolean handleEndObject(String name, JsonParser jp) {
        if (DEBUG_FLAG)
            Logger.d(TrafficIncidentParser.LOG_TAG,  "End Object: " + name);
        
        mObjectStack.pop();

        // Finish the current incident at the end of each element of the incidents array
        if (name == null) {
            // Elements of an array arrive with a null name, which separates the end of an incident
            // from named nested objects.
            if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficIncidentParser.LOG_TAG,  "Adding another incident.");
                // Built at the end of the element because lat and lng may arrive in either order.
                incident.geoPoint = new LatLng(latitudeE6, longitudeE6);
                incidents.add(incident);
            }
        }

        return true;
    }
    

    @Override
    protected void handleFieldParsing(String name, JsonParser jp) 
    {
        try {
            // A field seen before the first incident element finds incident null; that exception,
            // like a bad number or date, is caught below and only logged, and later fields are
            // still handled.
            if ("id".equals(name)) {
                incident.id = jp.getText();
            }
            else if ("eventCode".equals(name)) {
                incident.eventCode = jp.getIntValue();
            }
            else if ("type".equals(name)) {
                incident.type = jp.getIntValue();
            }
            else if ("severity".equals(name)) {
                incident.severity = jp.getIntValue();
            }
            else if ("lat".equals(name)) {
                // Coordinates count only when the innermost open array is "incidents", so values
                // inside a nested array of the incident are ignored.
                if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                    latitudeE6 = jp.getFloatValue();
                    if (DEBUG_FLAG)
                        Logger.d(TrafficIncidentParser.LOG_TAG,  "Found lat: " + latitudeE6);
                }

            }
            else if ("lng".equals(name)) {
                if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                    longitudeE6 = jp.getFloatValue();
                    if (DEBUG_FLAG)
                        Logger.d(TrafficIncidentParser.LOG_TAG,  "Found lng: " + longitudeE6);
                }
            }
            else if ("shortDesc".equals(name)) {
                incident.shortDescription = jp.getText();
            }
            else if ("fullDesc".equals(name)) {
                incident.fullDescription = jp.getText();
            }
            else if ("iconURL".equals(name)) {
                incident.iconUrl = jp.getText();
            }
            else if ("startTime".equals(name)) {
                String dateStr = jp.getText();
                SimpleDateFormat sf = new SimpleDateFormat(DATE_FORMAT);
                // Every "T" is replaced with a space so a date-T-time value matches DATE_FORMAT.
                // With no zone in the pattern, the time is read in the default time zone. A
                // ParseException is caught below and leaves startTime unset.
                incident.startTime = sf.parse(dateStr.replace("T", " "));
            }
            else if ("endTime".equals(name)) {
                String dateStr = jp.getText();
                SimpleDateFormat sf = new SimpleDateFormat(DATE_FORMAT);
                // Same conversion as startTime; a failed parse leaves endTime unset.
                incident.endTime = sf.parse(dateStr.replace("T", " "));
            }
            else if ("impacting".equals(name))
            {
                incident.impacting = jp.getBooleanValue();
            }
        }
        catch (Exception e) {
            Logger.d(TrafficIncidentParser.LOG_TAG,  "Parser error in handleFieldParsing for field " + name + ": " + e.getMessage(), e);
            e.printStackTrace();
        }
    }
    

    @Override
    protected boolean handleStartArray(String name, JsonParser jp) {
        if (DEBUG_FLAG)
            Logger.d(TrafficIncidentParser.LOG_TAG,  "Start array: " + name);
        
        try
        {
            // Go ahead and handle skipped properties.
            if (SKIP_ARRAYS.contains(name)) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficIncidentParser.LOG_TAG,  "Skipping array: " + name);
                jp.skipChildren();
            }
            else {
                mArrayStack.push(name);
                if ("incidents".equals(name)) {
                    if (DEBUG_FLAG)
                        Logger.d(TrafficIncidentParser.LOG_TAG,  "Starting incidents list.");
                    // Each "incidents" array gets a new list, so a later one would drop results
                    // gathered from an earlier one.
                    incidents = new ArrayList<Incident>();
                }
            }
        }
        catch (Exception e) {
            Logger.d(TrafficIncidentParser.LOG_TAG,  "Parser error in handleStartArray: " + e.getMessage(), e);
        }

        return true;
    }
    

    @Override
    protected boolean handleStartObject(String name, JsonParser jp) {
        // Handle skipped objects 
        try {
            if (SKIP_OBJECTS.contains(name)) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficIncidentParser.LOG_TAG,  "Skipping object: " + name);
                jp.skipChildren();
            }
            else {
                mObjectStack.push(name);
            }
        }
        catch (Exception e) {
            Logger.d(TrafficIncidentParser.LOG_TAG,  "Parser error in handleStartObject: " + e.getMessage(), e);
        }

        // Handle main array data objects.
        if (name == null) {
            if (!mArrayStack.isEmpty() && "incidents".equals(mArrayStack.peek())) {
                if (DEBUG_FLAG)
                    Logger.d(TrafficIncidentParser.LOG_TAG,  "Adding another item.");
                // The previous Incident is already in the list from handleEndObject, so replacing
                // the reference here loses nothing.
                incident = new Incident();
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
            Logger.d(TrafficIncidentParser.LOG_TAG,  "Post-processing");
    }

}
