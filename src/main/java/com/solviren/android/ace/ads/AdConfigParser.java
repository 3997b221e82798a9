/*
 * Turns an ads JSON document into an AdsConfiguration through callbacks from AbstractJsonParser.
 * preprocess starts a fresh result. Array starts record the current array name, and each unnamed
 * object inside the googleAds array gets a new GoogleSearchAdConfig. Field callbacks fill that
 * config, and the object's end files it under its pageName. The currentStack and googleAdConfig
 * fields carry this state between callbacks, so the calls must arrive in document order. Every
 * caught exception sets the result to null.
 */
package com.solviren.android.ace.ads;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

public class AdConfigParser extends AbstractJsonParser {

    /**
     * Objects with these names have their whole contents skipped and are not pushed on
     * objectStack.
     */
    private static final List<String> SKIP_OBJECTS = Arrays.asList("carouselConfg");

    private AdsConfiguration adsConfiguration;
    private GoogleSearchAdConfig googleAdConfig;
    private String currentStack;

    @Override
    public void preprocess() {
        DEBUG_FLAG = false;
        // Replaces any earlier result, so entries from a previous run are not carried over.
        adsConfiguration = new AdsConfiguration();
    }

    @Override
    public void postprocess() {

    }

    @Override
    protected boolean handleStartObject(String parentName, JsonParser jp) {
        if (DEBUG_FLAG){
            Log.d("mq.android.json", "AdConfigruation Start Object: " + parentName);
        }
        try {
            if (SKIP_OBJECTS.contains(parentName)) {
                if (DEBUG_FLAG) {
                    Log.d("mq.android.json", "Skipping object: " + parentName);
                }
                jp.skipChildren();
            } else {
                objectStack.push(parentName);
            }
        } catch (Exception ex) {
            adsConfiguration = null;
            Log.w("mq.android.json", "Parser error in handleStartObject: " + ex.getMessage());
            return true;
        }
        // An unnamed object while the current array is googleAds is one ad entry; a fresh config
        // here keeps each entry's fields apart from the previous one.
        if (parentName == null && "googleAds".equals(currentStack)) {
            googleAdConfig = new GoogleSearchAdConfig();
        }

        return true;
    }

    @Override
    protected boolean handleEndObject(String parentName, JsonParser jp) {
        if (DEBUG_FLAG){
            Log.d("mq.android.json", "AdConfigruation End Object: " + parentName);
        }
        objectStack.pop();
        // Only the end of an unnamed object directly under the googleAds array files an entry;
        // named sub-objects inside an entry end with a non-null name and are ignored here.
        if ((arrayStack != null && !arrayStack.isEmpty()) && parentName == null) {
            String currentArray = arrayStack.peek();
            if ("googleAds".equals(currentArray)) {
                // Once an error has nulled the result it stays null, so no further entries are
                // added.
                if (adsConfiguration != null && googleAdConfig != null) {
                    if (DEBUG_FLAG) {
                        Log.d("mq.android.json", "Adding googleAd: " + googleAdConfig.toString());
                    }
                    // Entries are grouped by pageName; two entries with the same page and
                    // placement are both kept, and lookups return the first.
                    adsConfiguration.setAdConfigsForPage(googleAdConfig.pageName, googleAdConfig);
                }
            }
        }
        return true;
    }

    @Override
    protected boolean handleStartArray(String parentName, JsonParser jp) {
        if (DEBUG_FLAG){
            Log.d("mq.android.json", "Start array: " + parentName);
        }
        try {
            arrayStack.push(parentName);
            // Unnamed nested arrays leave currentStack at the last named array.
            if (parentName != null) {
                currentStack = parentName;
            }
        } catch (Exception ex) {
            adsConfiguration = null;
            Log.w("mq.android.json", "Parser error in handleStartArray: " + ex.getMessage());
        }
        return true;
    }

    @Override
    protected boolean handleEndArray(String parentName, JsonParser jp) {
        String currentArray = arrayStack.pop();
        // Restored to the enclosing array, so entries after a nested array are still recognised.
        currentStack = arrayStack.isEmpty() ? null : arrayStack.peek();
        if (DEBUG_FLAG) {
            Log.d("mq.android.json", "Ending array: " + currentArray);
        }
        return true;
    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {
        try {
            // Fields are matched by name only, wherever they appear; betweenRefresh goes on the
            // whole configuration and the rest on the entry being built.
            if ("betweenRefresh".equals(fieldName)) {
                adsConfiguration.betweenRefresh = jp.getIntValue();
            } else if ("pageName".equals(fieldName)) {
                googleAdConfig.pageName = jp.getText();
            } else if ("placement".equals(fieldName)) {
                googleAdConfig.placement = jp.getText();
            } else if ("client".equals(fieldName)) {
                googleAdConfig.clientId = jp.getText();
            } else if ("channel".equals(fieldName)) {
                googleAdConfig.channelId = jp.getText();
            } else if ("adtest".equals(fieldName)) {
                googleAdConfig.adTest = jp.getBooleanValue();
            }
        } catch (Exception ex) {
            // Covers failed number or boolean conversions and a missing configuration or entry;
            // the whole result is dropped rather than kept partial.
            adsConfiguration = null;
            Log.w("mq.android.json", "AdConfigruation Parser error in handleFieldParsing for field " + fieldName + ": " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Null when any callback hit an error.
     */
    public AdsConfiguration getResult(){
        return adsConfiguration;
    }
}
