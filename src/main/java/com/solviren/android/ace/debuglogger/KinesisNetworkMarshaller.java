package com.solviren.android.ace.debuglogger;

import com.solviren.android.commoncore.network.volley.ResponseStatistics;

import java.util.Date;

import org.json.JSONException;

/**
 * A class for marshalling network responses to be stored into Kinesis storage
 */
public class KinesisNetworkMarshaller extends KinesisDebugMarshaller {
    private static final String JSON_URL_FIELD = "url";
    private static final String JSON_HOST_FIELD = "host";
    private static final String JSON_PATH_FIELD = "path";
    private static final String JSON_LATENCY_FIELD = "latency";
    private static final String JSON_STATUS_CODE_FIELD = "status_code";
    /**
     * Uses the same message key as the parent, so a body set here replaces any message set before.
     */
    private static final String JSON_MESSAGE_FIELD = "message";

    private static final int HTTP_SUCCESS_CODE = 200;

    /**
     * Constructor to initialize common fields
     * @param installId the installation id for the app
     * @param sessionId the session id for the app
     * @throws JSONException
     */
    public KinesisNetworkMarshaller(String installId, String sessionId) throws JSONException {
        // set common fields via parent constructor
        super(installId, sessionId, new Date(), KinesisDebugLogger.EventType.REQUEST);
    }

    /**
     * Sets common fields using ResponseStatistics object
     * @param responseStats the ResponseStatistics object that has information about this network entry
     * @return this instance of {@link KinesisNetworkMarshaller}
     * @throws JSONException
     */
    public KinesisNetworkMarshaller setResponseStatistics(ResponseStatistics responseStats) throws JSONException {
        // Status and latency are stored as strings, not numbers. For example 404 becomes "404" and
        // 12.5f becomes "12.5".
        mJson.put(JSON_STATUS_CODE_FIELD,String.valueOf(responseStats.getStatusCode()));
        mJson.put(JSON_LATENCY_FIELD, Float.toString(responseStats.getLatency()));
        mJson.put(JSON_URL_FIELD, responseStats.getUri().toString());
        mJson.put(JSON_HOST_FIELD, responseStats.getUri().getHost());
        mJson.put(JSON_PATH_FIELD, responseStats.getUri().getPath());

        // The body is kept only for responses other than 200, and only when it is present.
        if (responseStats.getStatusCode() != HTTP_SUCCESS_CODE) {
            if (responseStats.getBody() != null) {
                mJson.put(JSON_MESSAGE_FIELD, responseStats.getBody());
            }
        }

        return this;
    }
}
