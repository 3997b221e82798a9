package com.solviren.android.json;

import com.solviren.android.common.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Drives a Jackson token loop and tracks the names of open arrays and objects on two stacks;
 * subclasses fill a result from the field callbacks.
 */
public abstract class AbstractJsonParser {

    protected static final String LOG_TAG = "mq.android.json";
    /**
     * Token cap per parse; input longer than this is cut off silently, not rejected.
     */
    protected static int MAX_LOOP_CHECK = 200000;

    /**
     * Holds the field name of each open array, or null for an anonymous one; reset at the start of
     * every parse.
     */
    protected Stack<String> arrayStack;

    protected Stack<String> objectStack;

    protected boolean DEBUG_FLAG = false;

    public AbstractJsonParser() {
    }

    /**
     * Parses the passed in stream as JSON content.
     */
    public void parseJSON(InputStream instream) throws Exception {

        JsonFactory f = new JsonFactory();
        // Comments are allowed so that input holding comments still parses.
        f.enable(JsonParser.Feature.ALLOW_COMMENTS);
        f.configure(JsonParser.Feature.ALLOW_COMMENTS, true);

        JsonParser jp = f.createJsonParser(instream);

        executeParseLogic(jp);

    }

    /**
     * Parses the passed in string as JSON string.
     */
    public void parseJSON(String jsonString) throws Exception {

        JsonFactory f = new JsonFactory();
        f.enable(JsonParser.Feature.ALLOW_COMMENTS);
        f.configure(JsonParser.Feature.ALLOW_COMMENTS, true);

        JsonParser jp = f.createJsonParser(jsonString);

        executeParseLogic(jp);

    }

    /**
     * Order matters: preprocess runs before the stacks are created, so subclasses must not touch
     * the stacks there.
     */
    private final void executeParseLogic(JsonParser jp) throws JsonParseException, IOException {
        preprocess();
        int counter = 0;

        arrayStack = new Stack<String>();

        objectStack = new Stack<String>();

        String fieldName = null;

        // The counter caps the number of tokens processed.
        while (counter < MAX_LOOP_CHECK) {
            jp.nextToken();
            fieldName = jp.getCurrentName();

            logDebug(LOG_TAG, "FieldName: " + fieldName + ", "
                + jp.getCurrentToken());

            // End of input shows as both a null name and a null token; an empty stream stops on
            // the first pass.
            if (fieldName == null && jp.getCurrentToken() == null)
                break;

            // For a field name the parser steps onto its value, so handlers get the value token
            // with fieldName still set.
            if (jp.getCurrentToken() == JsonToken.FIELD_NAME)
                jp.nextToken();

            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                // A handler returning false stops the loop early; close and postprocess still run.
                if (!handleStartArray(fieldName, jp))
                    break;

            } else if (jp.getCurrentToken() == JsonToken.END_OBJECT) {
                if (!handleEndObject(fieldName, jp))
                    break;

            } else if (jp.getCurrentToken() == JsonToken.END_ARRAY) {
                if (!handleEndArray(fieldName, jp))
                    break;

            } else if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                if (!handleStartObject(fieldName, jp))
                    break;

            } else {
                handleFieldParsing(fieldName, jp);

            }

            counter++;
        }

        jp.close();
        postprocess();
    }

    protected boolean handleStartArray(String fieldName, JsonParser jp) {
        logDebug(LOG_TAG, "Start array");
        try {
            arrayStack.push(fieldName);
        } catch (Exception ex) {
            logError(LOG_TAG,
                "Parser error in handleStartArray: " + ex.getMessage());
        }

        return true;
    }

    protected boolean handleStartObject(String fieldName, JsonParser jp) {
        try {
            objectStack.push(fieldName);
        } catch (Exception ex) {
            logError(LOG_TAG, "Parser error in handleStartObject: "
                + ex.getMessage());
        }

        return true;
    }

    protected boolean handleEndObject(String fieldName, JsonParser jp) {
        logDebug(LOG_TAG, "End Object: " + fieldName);
        // Throws EmptyStackException on an END_OBJECT without a matching start.
        objectStack.pop();
        return true;
    }

    protected boolean handleEndArray(String fieldName, JsonParser jp) {
        String currentArray = arrayStack.pop();

        logDebug(LOG_TAG, "Ending array: " + currentArray);

        return true;
    }

    /**
     * Sets the debug flag which is used solely to get additional logging
     * information for the json parsing process.
     */
    public void setDebugFlag(boolean flag) {
        // Subclasses may reset this in preprocess, which overrides a value set before parsing.
        DEBUG_FLAG = flag;
    }

    /**
     * Sets the unit test flag so that any additional logging information is
     * also sent to the system out of java so that it can be picked up from
     * within unit test.
     */
    public void setUnitTestFlag(boolean unitTestFlag) {
        Logger.setUnitTestFlag(unitTestFlag);
    }

    protected void logDebug(String tag, String logString) {
        if (DEBUG_FLAG) {
            Logger.logDebug(tag, logString);
        }
    }

    protected void logError(String tag, String logString) {
        Logger.logError(tag, logString);
    }

    /**
     * Called at beginning of JSON parsing process. Subclasses should add any
     * necessary initialization operations.
     */
    public abstract void preprocess();

    /**
     * Called at end of JSON parsing process. Subclasses should add any
     * necessary cleanup operations.
     */
    public abstract void postprocess();

    /**
     * Subclasses should add logic to parse the value for the passed in field.
     *
     * @param fieldName is the field to parse for the current JsonParser token.
     * @param jp is the JsonParser.
     */
    protected abstract void handleFieldParsing(String fieldName, JsonParser jp);

}
