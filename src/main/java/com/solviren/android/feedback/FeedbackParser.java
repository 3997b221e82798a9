/*
 * Collects the fields of a feedback submission reply into a FeedbackResponse as AbstractJsonParser
 * walks the JSON. preprocess creates a fresh response, and the object handlers push and pop
 * objectStack in pairs. handleFieldParsing copies recognised values by field name. getResult
 * returns whatever was collected, or null if preprocess has not run.
 */
package com.solviren.android.feedback;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;

import org.codehaus.jackson.JsonParser;

/**
 * Parse JSON feedback response into a {@link FeedbackResponse}.
 */
public class FeedbackParser extends AbstractJsonParser {

    private FeedbackResponse feedbackResponse;

    @Override
    public void preprocess() {
        DEBUG_FLAG = false;
        // A new response for each parse keeps values from an earlier parse from carrying over.
        feedbackResponse = new FeedbackResponse();
    }

    @Override
    public void postprocess() {
        //Nothing to do now
    }

    @Override
    protected boolean handleStartObject(String field, JsonParser jp) {
        logDebug("mq.android.json", "Start object: " + field);
        try {
            objectStack.push(field);
        } catch (Exception ex) {
            Log.e("mq.android.json", "Parser error in handleStartObject: "
                    + ex.getMessage());
        }
        return true;
    }

    @Override
    protected boolean handleEndObject(String field, JsonParser jp) {
        logDebug("mq.android.json", "End object: " + field);
        objectStack.pop();
        return true;
    }

    @Override
    protected void handleFieldParsing(String field, JsonParser jp) {

        // Errors are logged and swallowed, so a bad value leaves its field at the default. For
        // example, a statuscode of "abc" fails parseInt and statusCode stays 0. case_id and
        // statuscode are read only when their text is non-empty.
        try {
            if ("message".equals(field)) {
            	feedbackResponse.message = jp.getText();
            } else if ("case_id".equals(field) && jp.getText() != null && !jp.getText().isEmpty()) {
            	feedbackResponse.caseId = jp.getText();
            } else if ("email".equals(field)) {
            	feedbackResponse.email = jp.getText();
            } else if ("statuscode".equals(field) && jp.getText() != null && !jp.getText().isEmpty()) {
            	feedbackResponse.statusCode = Integer.parseInt(jp.getText());
            }
        } catch (Exception ex) {
            Log.e("mq.android.json",
                    "Parser error in handleFieldParsing for field " + field + ": "
                            + ex.getMessage());
            ex.printStackTrace();
        }

    }

    public FeedbackResponse getResult() {
        return feedbackResponse;
    }

}
