/*
 * Builds an AdsConfiguration from an "advertising" JSON document through the event callbacks of
 * AbstractJsonParser. The handlers keep the inherited objectStack and arrayStack in step with the
 * nesting. The stacks tell whether an anonymous object is an element of the "adConfiguration"
 * array. Each such element gets a fresh AdConfig, its fields are filled in handleFieldParsing, and
 * it is added on its closing brace. Any caught exception sets the result to null.
 */
package com.solviren.android.ads;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

public class AdConfigParser extends AbstractJsonParser {

    private static final String LOG_TAG = "mq.ads.adconfigparser";

    /**
     * Whole objects under these names are passed over with skipChildren, so their fields never
     * reach handleFieldParsing.
     */
    private static final List<String> SKIP_OBJECTS = Arrays.asList("properties", "versionUpdate");
    private AdsConfiguration adsConfiguration;
    private AdConfig adConfig;

    @Override
    public void preprocess() {
        logDebug(LOG_TAG, "AdConfigParser.preprocess()");
        // A new container is created per parse, so getResult returns only what this run added.
        adsConfiguration = new AdsConfiguration(); 
    }

    @Override
    public void postprocess() {
    }

    @Override
    protected boolean handleStartObject(String name, JsonParser parser) {
        logDebug(LOG_TAG, "AdConfigruation Start Object: " + name);
        try {
            if (SKIP_OBJECTS.contains(name)) {
                logDebug(LOG_TAG, "Skipping object: " + name);
                parser.skipChildren();
            } else {
                objectStack.push(name);
            }
        } catch (Exception ex) {
            adsConfiguration = null;
            logError(LOG_TAG, "Parser error in handleStartObject: " + ex.getMessage());
            return true;
        }

        if ("advertising".equals(name)) {
            logDebug(LOG_TAG, "Starting advertising parsing...");
            return true;
        }

        // Array elements arrive with a null name. For {"adConfiguration":[{..},{..}]}, each of the
        // two elements starts here with a new AdConfig and is added in handleEndObject, giving two
        // entries.
        if (name == null && !arrayStack.isEmpty() && "adConfiguration".equals(arrayStack.peek())) {
            adConfig = new AdConfig();
            return true;
        }

        return true;
    }

    @Override
    protected boolean handleEndObject(String name, JsonParser parser) {
        logDebug(LOG_TAG, "AdConfigruation End Object: " + name);
        // The pop keeps objectStack level with the pushes in handleStartObject, even though the
        // popped name is not used further.
        String objectName = objectStack.pop();

        String type = null;
        if (arrayStack != null && !arrayStack.isEmpty() && name == null) {
            type = arrayStack.peek();
        }

        // This is the only place any handler in this class returns false. It happens when the
        // top-level "advertising" object closes.
        if ("advertising".equals(name)) {
            logDebug(LOG_TAG, "Finished parsing");
            return false;
        }

        // Each closing entry of the adConfiguration array is added; a parse error earlier leaves
        // adsConfiguration null, and then nothing is added.
        if (adsConfiguration != null && name == null && !arrayStack.isEmpty()
                && "adConfiguration".equals(arrayStack.peek())) {
            logDebug(LOG_TAG, "Adding ad configuration for placment: " + adConfig.placement);
            adsConfiguration.addConfig(adConfig);
        }
        return true;
    }

    @Override
    protected boolean handleStartArray(String name, JsonParser parser) {
        if (DEBUG_FLAG) {
            logDebug(LOG_TAG, "Start array: " + name);
        }
        try {
            arrayStack.push(name);
        } catch (Exception ex) {
            adsConfiguration = null;
            Log.w(LOG_TAG, "Parser error in handleStartArray: " + ex.getMessage());
        }

        if ("adConfiguration".equals(name)) {
            logDebug(LOG_TAG, "Starting adConfiguration");
            // Gives fields an AdConfig to land on from the moment the array opens. The first
            // element's start replaces it before any of its fields arrive.
            adConfig = new AdConfig();
        }

        return true;
    }

    @Override
    protected boolean handleEndArray(String name, JsonParser parser) {
        // The pop keeps arrayStack in step, so peek in the object handlers sees the innermost open
        // array.
        String arrayName = arrayStack.pop();
        logDebug(LOG_TAG, "Ending array: " + arrayName);
        return true;
    }

    @Override
    protected void handleFieldParsing(String name, JsonParser parser) {
        try {
            if ("placement".equals(name)) {
                // Each known field overwrites the current adConfig, and unknown names are ignored.
                // A numeric field whose value is not an integer token makes the getter throw,
                // which nulls the whole result.
                adConfig.placement = parser.getText();
            } else if ("type".equals(name)) {
                adConfig.type = parser.getText();
            } else if ("baseUrl".equals(name)) {
                adConfig.baseUrl = parser.getText();
            } else if ("appId".equals(name)) {
                adConfig.appId = parser.getText();
            } else if ("animateIn".equals(name)) {
                adConfig.animateIn = parser.getBooleanValue();
            } else if ("animateOut".equals(name)) {
                adConfig.animateOut = parser.getBooleanValue();
            } else if ("version".equals(name)) {
                adConfig.version = parser.getIntValue();
            } else if ("width".equals(name)) {
                adConfig.width = parser.getIntValue();
            } else if ("height".equals(name)) {
                adConfig.height = parser.getIntValue();
            }
        } catch (Exception ex) {
        	adsConfiguration = null;
            logError(LOG_TAG, "AdConfigParser error in handleFieldParsing for field " + name +
                    ": " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Null after any parse error caught by a handler, even if entries had already been added.
     */
    public AdsConfiguration getResult() {
        return adsConfiguration;
    }

}
