/*
 * Builds a list of Bug objects from a GeoJSON feature collection, driven by callbacks for array
 * and object boundaries and for field values. The inherited arrayStack and objectStack hold the
 * names of the enclosing arrays and objects, and each callback checks their tops to place the
 * current token. An unnamed object directly inside the features array starts a new Bug, field
 * callbacks fill it, and closing that object gives it the last parsed coordinates and appends it
 * to the list.
 */
package com.solviren.android.skobbler;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.common.util.GeoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonParser;

public class GeoJsonParser extends AbstractJsonParser {
    private static final String LOG_TAG = "mq.android.json";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Stays null until the first feature closes, so getResult returns null when none was read.
     */
    private List<Bug> features;
    /**
     * Set by the lat/lng fields or by the coordinates array; whichever is read last before a
     * feature closes becomes its point.
     */
    private int latitudeE6 = 0;
    private int longitudeE6 = 0;
    private Bug bug;

    public void preprocess() {
        DEBUG_FLAG = false;
    }

    protected boolean handleStartArray(String fieldName, JsonParser jp) {
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Start array: " + fieldName);
        }
        try {
            this.arrayStack.push(fieldName);
            if ("coordinates".equals(fieldName)) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Starting coordinates parsing");
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Parser error in handleStartArray: " + ex.getMessage());
        }
        return true;
    }

    protected boolean handleStartObject(String fieldName, JsonParser jp) {
        // Pushed even when null, keeping objectStack in step with the pop in handleEndObject.
        this.objectStack.push(fieldName);
        // Array elements carry no field name, so a null name with features on top marks one
        // feature; its nested objects such as properties are named and skip this.
        if (fieldName == null && !arrayStack.isEmpty() && "features".equals(arrayStack.peek())) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Starting feature parsing");
            }
            bug = new Bug();
            bug.comments = new ArrayList<String>();
        }
        return true;
    }

    protected boolean handleEndObject(String fieldName, JsonParser jp) {
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "End Object: " + fieldName);
        }

        this.objectStack.pop();

        // Same test as on start, so each feature is added once, after its nested objects have
        // closed.
        if (fieldName == null && !arrayStack.isEmpty() && "features".equals(arrayStack.peek())) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Adding feature to list");
            }
            if (this.features == null) {
                this.features = new ArrayList<Bug>();
            }
            bug.geoPoint = new GeoPoint(latitudeE6, longitudeE6);
            this.features.add(bug);
        }

        return true;
    }

    protected boolean handleEndArray(String fieldName, JsonParser jp) {
        boolean continueProcessing = true;

        String currentArray = this.arrayStack.pop();
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Ending array: " + currentArray);
        }

        // Returns false only when the features array closes.
        if ("features".equals(fieldName)) {
            Log.d(LOG_TAG, "End processing...");
            continueProcessing = false;
        }

        return continueProcessing;
    }

    protected void handleFieldParsing(String fieldName, JsonParser jp) {
        try {
            if ("lat".equals(fieldName)) {
                latitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Found lat: " + jp.getDoubleValue());
                }
            } else if ("lng".equals(fieldName)) {
                longitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Found lng: " + jp.getDoubleValue());
                }
            } else if ("description".equals(fieldName)) {
                bug.description = jp.getText();
            } else if ("status".equals(fieldName)) {
                bug.status = BugStatus.transform(jp.getIntValue());
            } else if ("type".equals(fieldName) && !objectStack.isEmpty() && "properties".equals(objectStack.peek())) {
                bug.type = BugType.transform(jp.getText());
            } else if ("source".equals(fieldName)) {
                bug.source = jp.getText();
            } else if ("country_code".equals(fieldName)) {
                bug.countryCode = jp.getText();
            } else if ("nickname".equals(fieldName)) {
                bug.nickName = jp.getText();
            } else if ("kml_url".equals(fieldName)) {
                bug.kmlUrl = jp.getText();
            } else if ("sko_uid".equals(fieldName)) {
                bug.skoUid = jp.getText();
            } else if ("ext_uid".equals(fieldName)) {
                bug.extUid = jp.getText();
            } else if ("city".equals(fieldName)) {
                bug.city = jp.getText();
            } else if ("administrative_area".equals(fieldName)) {
                bug.administrativeArea = jp.getText();
            } else if ("street_name".equals(fieldName)) {
                bug.street = jp.getText();
            } else if ("house_number".equals(fieldName)) {
                bug.houseNumber = jp.getText();
            } else if ("zip_code".equals(fieldName)) {
                bug.postalCode = jp.getText();
            } else if ("date_created".equals(fieldName)) {
                String start = jp.getText();
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                // A 'T' between date and time becomes a space to fit DATE_FORMAT; a mismatch
                // throws ParseException, which the catch below logs, leaving the date unset.
                bug.dateCreated = sdf.parse(start.replace("T", " "));
            } else if ("date_updated".equals(fieldName)) {
                String start = jp.getText();
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                bug.dateUpdated = sdf.parse(start.replace("T", " "));
            } else if (fieldName == null && !arrayStack.isEmpty() && arrayStack.peek().equals("coordinates")) {
                // A GeoJSON position lists longitude before latitude; nextToken moves to the
                // second number so both are read in one call.
                longitudeE6 = GeoUtil.to1E6(jp.getFloatValue());
                jp.nextToken();
                latitudeE6 = GeoUtil.to1E6(jp.getFloatValue());
            } else if (fieldName == null && !arrayStack.isEmpty() && arrayStack.peek().equals("comments")) {
                // Unnamed strings in comments go into the list created when the feature opened.
                bug.comments.add(jp.getText());
                Log.d(LOG_TAG, "Found comment: " + jp.getText());
            }
        } catch (Exception ex) {
            // Errors are logged per field and not rethrown, so parsing continues past a bad value.
            Log.e(LOG_TAG, "Parser error in handleFieldParsing for field " + fieldName + ": " + ex.getMessage());
            ex.printStackTrace();
        }

    }

    public void postprocess() {
    }

    public List<Bug> getResult() {
        return this.features;
    }
}
