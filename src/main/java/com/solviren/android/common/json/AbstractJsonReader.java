package com.solviren.android.common.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.solviren.android.common.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

/**
 * Abstract JsonReader class. Subclasses need to override parsing logic.
 */
public abstract class AbstractJsonReader {

    /**
     * The maximum number of iterations to loop before considering the parser
     * to be malformed and forcibly breaking
     */
    protected static int MAX_LOOP_CHECK = 2000000;

    /**
     * Holds the field name of each array currently open; null is pushed for an array with no name,
     * such as the root or an array element.
     */
    protected Stack<String> mArrayStack;

    /**
     * Holds the field name of each object currently open, in the same way as the array stack.
     */
    protected Stack<String> mObjectStack;

    protected boolean DEBUG_FLAG = false;

    /**
     * Handle the parsing of a single field (called at token level whenever parser
     * does not detect start or end of object or array). The subclass governs how to
     * parse the fieldName.
     *
     * @param fieldName name of the field being parsed
     * @param jp the parser positioned on the field's value
     */
    protected abstract void handleFieldParsing(String fieldName, JsonParser jp);

    /**
     * Called before parsing starts.
     */
    public abstract void preprocess();

    /**
     * Called after all parsing has been completed.
     */
    public abstract void postprocess();

    /**
     * Main function that runs parsing logic.
     *
     * @param jp the parser to read tokens from
     * @throws java.io.IOException
     */
    private void executeParseLogic(JsonParser jp) throws IOException {
        preprocess();
        String fieldName;
        // The stacks are replaced on every parse, so a reader can be reused and no state from an
        // earlier document carries over.
        mArrayStack = new Stack<String>();
        mObjectStack = new Stack<String>();
        boolean parseSuccessful = true;

        // The loop stops after MAX_LOOP_CHECK tokens even if input remains, so a very large
        // document is cut short without any error.
        for (int parseLoopCounter = 0; parseLoopCounter < MAX_LOOP_CHECK && parseSuccessful; parseLoopCounter++) {
            jp.nextToken();
            fieldName = jp.getCurrentName();

            // With no current name and no current token the input is exhausted, which is the
            // normal way the loop ends.
            if (null == fieldName && null == jp.getCurrentToken()) {
                break;
            }

            // On a field name the parser moves to its value, so the dispatch below sees the value
            // token while fieldName keeps the name.
            if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
                jp.nextToken();
            }
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                parseSuccessful = handleStartArray(fieldName, jp);
            } else if (jp.getCurrentToken() == JsonToken.END_OBJECT) {
                parseSuccessful = handleEndObject(fieldName, jp);
            } else if (jp.getCurrentToken() == JsonToken.END_ARRAY) {
                parseSuccessful = handleEndArray(fieldName, jp);
            } else if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                parseSuccessful = handleStartObject(fieldName, jp);
            } else {
                // Scalar values and anything else not opening or closing a container go to the
                // subclass.
                handleFieldParsing(fieldName, jp);
            }
        }

        // The parser is closed only when the loop finishes; an IOException thrown inside the loop
        // leaves it open and skips postprocess().
        jp.close();
        postprocess();
    }

    /**
     * Pops without checking; an unmatched end token would throw EmptyStackException.
     */
    protected boolean handleEndArray(String fieldName, JsonParser jp) {
        mArrayStack.pop();
        return true;
    }

    protected boolean handleEndObject(String fieldName, JsonParser jp) {
        mObjectStack.pop();
        return true;
    }

    protected boolean handleStartArray(String fieldName, JsonParser jp) {
        try {
            mArrayStack.push(fieldName);
        } catch (Exception e) {
        }
        return true;
    }

    protected boolean handleStartObject(String fieldName, JsonParser jp) {
        try {
            mObjectStack.push(fieldName);
        } catch (Exception e) {
        }
        return true;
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
     * Parse the InputStream of json. Parser is forgiving of comments.
     *
     * @param inputStream the inputstream containing the JSON string
     */
    public void parseJson(InputStream inputStream) throws Exception {
        JsonFactory factory = new JsonFactory();
        // Comments are accepted, so JSON containing comments parses instead of failing.
        factory.enable(JsonParser.Feature.ALLOW_COMMENTS);
        factory.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        JsonParser jp = factory.createParser(inputStream);

        executeParseLogic(jp);
    }

    /**
     * Parse the string, a valid JSON string. Parser is forgiving of comments.
     *
     * @param str The String containing the JSON string
     */
    public void parseJson(String str) throws IOException {
        JsonFactory factory = new JsonFactory();
        factory.enable(JsonParser.Feature.ALLOW_COMMENTS);
        factory.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        JsonParser jp = factory.createParser(str);

        executeParseLogic(jp);
    }

}
