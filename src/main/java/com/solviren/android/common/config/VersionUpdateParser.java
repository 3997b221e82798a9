/*
 * Builds a VersionUpdate from the JSON events that AbstractJsonReader feeds to these handlers.
 * Object keys are pushed on the inherited object stack as they open and popped as they close, so a
 * field handler can check the innermost enclosing object and send version, message and url to
 * either the force or the warn entry. A "versionUpdate" object creates the result, and "warn" or
 * "force" objects inside it create their Version entries. Objects named in SKIP_OBJECTS are
 * skipped with all their children. An exception while reading a field or opening an array or
 * object sets the result to null.
 */
package com.solviren.android.common.config;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.json.AbstractJsonReader;

import java.util.Arrays;
import java.util.List;

/**
 * JSON parser for the mapquest Version Update model object.
 */
public class VersionUpdateParser extends AbstractJsonReader {

    /**
     * Ignore all children of these keys.
     */
    private static final List<String> SKIP_OBJECTS = Arrays.asList("advertising", "properties");

    /**
     * Null until a "versionUpdate" object opens; set back to null when a handler catches an
     * exception.
     */
    private VersionUpdate versionUpdate;

    /** Get the parsing results once the parsing is finished. */
    public VersionUpdate getResult() {
        return versionUpdate;
    }

    @Override
    protected boolean handleEndArray(String objectKey, JsonParser jp) {
        // Pops the key that handleStartArray pushed, keeping the array stack balanced.
        logDebug("mq.android.json", "Ending array: " + mArrayStack.pop());
        return true;
    }

    @Override
    protected boolean handleEndObject(String objectKey, JsonParser jp) {
        logDebug("mq.android.json", "VersionUpdateParser End Object: " + objectKey);

        // Pops the key pushed in handleStartObject, so the peek in handleFieldParsing sees the
        // innermost object that is still open.
        mObjectStack.pop();
        if (mArrayStack != null && !mArrayStack.isEmpty() && objectKey == null) {
            mArrayStack.peek();
        }
        return true;
    }

    @Override
    protected void handleFieldParsing(String objectKey, JsonParser jp) {
        try {
            // Values are routed by the innermost open object. For
            // {"versionUpdate":{"force":{"version":5}}}, force.version becomes 5. A "version" at
            // any other depth is ignored.
            if ("version".equals(objectKey)) {
                // only read inside "force" or "warn"
                if (!mObjectStack.isEmpty() && "force".equals(mObjectStack.peek())) {
                    versionUpdate.force.version = jp.getIntValue();
                } else if (!mObjectStack.isEmpty() && "warn".equals(mObjectStack.peek())) {
                    versionUpdate.warn.version = jp.getIntValue();
                }
            } else if ("message".equals(objectKey)) {
                // only read inside "force" or "warn"
                if (!mObjectStack.isEmpty() && "force".equals(mObjectStack.peek())) {
                    versionUpdate.force.message = jp.getText();
                } else if (!mObjectStack.isEmpty() && "warn".equals(mObjectStack.peek())) {
                    versionUpdate.warn.message = jp.getText();
                }
            } else if ("url".equals(objectKey)) {
                // only read inside "force" or "warn"
                if (!mObjectStack.isEmpty() && "force".equals(mObjectStack.peek())) {
                    versionUpdate.force.url = jp.getText();
                } else if (!mObjectStack.isEmpty() && "warn".equals(mObjectStack.peek())) {
                    versionUpdate.warn.url = jp.getText();
                }
            } else if ("currentVersion".equals(objectKey)) {
                // Unlike the fields above, currentVersion is read at any nesting depth.
                versionUpdate.currentVersion = jp.getIntValue();
            }
        } catch (Exception ex) {
            // One bad field discards the whole result, not just that value.
            versionUpdate = null;
            logError("mq.android.json", "VersionUpdateParser error in handleFieldParsing for field " + objectKey + ": " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    protected boolean handleStartArray(String objectKey, JsonParser jp) {
        logDebug("mq.android.json", "Start array: " + objectKey);
        try {
            mArrayStack.push(objectKey);
        } catch (Exception ex) {
            versionUpdate = null;
            logError("mq.android.json", "Parser error in handleStartArray: " + ex.getMessage());
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String objectKey, JsonParser jp) {
        logDebug("mq.android.json", "VersionUpdate Start Object: " + objectKey);
        try {
            // Skipped objects are never pushed, and their children are skipped by the parser, so
            // none of their fields reach handleFieldParsing.
            if (SKIP_OBJECTS.contains(objectKey)) {
                if (DEBUG_FLAG) {
                    logDebug("mq.android.json", "Skipping object: " + objectKey);
                }
                jp.skipChildren(); // skip object
            } else {
                mObjectStack.push(objectKey);
            }
        } catch (Exception ex) {
            versionUpdate = null;
            logError("mq.android.json", "Parser error in handleStartObject: " + ex.getMessage());
            // Returning here means the creation step below does not run for an object whose start
            // failed.
            return true;
        }

        // Runs after the try even when it failed; a "warn" or "force" object that comes before
        // "versionUpdate" is ignored while the result is null.
        if ("versionUpdate".equals(objectKey)) {
            // A second "versionUpdate" object replaces the earlier result with a fresh one.
            versionUpdate = new VersionUpdate();
        } else if ("warn".equals(objectKey) && versionUpdate != null) {
            // The Version is created as an inner instance tied to the current result, so one must
            // already exist; the null check prevents that failure.
            versionUpdate.warn = versionUpdate.new Version();
        } else if ("force".equals(objectKey) && versionUpdate != null) {
            versionUpdate.force = versionUpdate.new Version();
        }
        return true;
    }

    /**
     * No work is needed after parsing.
     */
    @Override
    public void postprocess() {
    }

    /**
     * No setup is needed before parsing; the result is created when its object opens.
     */
    @Override
    public void preprocess() {
    }

}
