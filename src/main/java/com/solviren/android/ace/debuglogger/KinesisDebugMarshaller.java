package com.solviren.android.ace.debuglogger;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for marshalling log message data to enter into the Kinesis database
 * Use toString() to get a stringified JSON object
 */
@Instrumented
public class KinesisDebugMarshaller implements KinesisMarshallerInterface {
    private static final String JSON_PLATFORM_ANDROID_VALUE = "android";

    private static final String JSON_DATETIME_FIELD = "datetime";
    private static final String JSON_DEVICE_ID_FIELD = "device_id";
    private static final String JSON_SESSION_ID_FIELD = "session_id";
    private static final String JSON_MESSAGE_FIELD = "message";
    private static final String JSON_TYPE_FIELD = "type";
    private static final String JSON_PLATFORM_FIELD = "platform";

    protected final JSONObject mJson = new JSONObject();

    /**
     * General constructor with all required fields
     * @param installId the installation id for the app
     * @param sessionId the session id for the app
     * @param date the local time the entry occurred on this device
     * @param eventType the type of the entry
     * @throws JSONException
     */
    public KinesisDebugMarshaller(
            String installId,
            String sessionId,
            Date date,
            KinesisDebugLogger.EventType eventType
    ) throws JSONException {
        mJson.put(JSON_TYPE_FIELD, eventType.getLabel());
        mJson.put(JSON_PLATFORM_FIELD, JSON_PLATFORM_ANDROID_VALUE);
        // The date is formatted in UTC with milliseconds, for example 2000-01-02 03:04:05.678. A
        // new formatter is made on each call because SimpleDateFormat is not thread safe.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        mJson.put(JSON_DATETIME_FIELD, df.format(date));
        // The install ID is stored under the device_id key.
        mJson.put(JSON_DEVICE_ID_FIELD, installId);
        mJson.put(JSON_SESSION_ID_FIELD, sessionId);
    }

    /**
     * Sets the message of this kinesis entry
     * @param message the message to attach to this kinesis entry
     * @return this instance of KinesisDebugMarshaller
     * @throws JSONException
     */
    public KinesisDebugMarshaller setMessage(String message) throws JSONException {
        // Calling this again replaces the earlier message.
        mJson.put(JSON_MESSAGE_FIELD, message);
        return this;
    }

    @Override
    public String toString() {
        // mJson is always a JSONObject, so the instrumented toString is the path that runs.
        if(!(mJson instanceof JSONObject)) {
            return mJson.toString();
        }
        return JSONObjectInstrumentation.toString(mJson);
    }
}
