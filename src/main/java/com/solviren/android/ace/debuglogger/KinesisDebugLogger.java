package com.solviren.android.ace.debuglogger;

import android.content.Context;

import com.amazonaws.regions.Regions;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.debuglogger.session.PeriodicSessionIdProvider;
import com.solviren.android.common.tracking.LifecycleAgnosticEventTracker;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.volley.ResponseStatistics;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import org.json.JSONException;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;

/**
 * A debug logger for text messages, network requests and tracking events, formatted as Kinesis entries.
 */
@Instrumented
public class KinesisDebugLogger extends LifecycleAgnosticEventTracker implements DebugLogger {

    private static final Regions DEFAULT_AWS_REGION = Regions.US_EAST_1;

    private static final String KINESIS_DIR = "debugKinesisStore";
    private static final String STREAM_NAME = "mq-ace-debug-log-stream";
    /**
     * 1000 * 500 = 500,000 bytes.
     */
    private static final long CAPACITY_BUFFER_BYTES = 1000 * 500; // .5 MB

    private Context mContext;
    private KinesisRecorder mRecorder;
    private PeriodicSessionIdProvider mPeriodicSessionIdProvider;
    private String mPersistentInstallId;
    private boolean mIsEnabled;

    enum EventType {
        REQUEST("request"),
        DEBUG("debug"),
        EVENT("event");

        private final String mLabel;

        EventType(String label) {
            mLabel = label;
        }

        public String getLabel() {
            return mLabel;
        }
    }

    /**
     * The body is empty, so every field keeps its default. mIsEnabled is false and the providers
     * and IDs are null.
     */
    public KinesisDebugLogger(Context context, IAceConfiguration config) {
    }

    private String getExceptionStackTrace(Exception e) {
        StringWriter errors = new StringWriter();
        PrintWriter printWriter = new PrintWriter(errors);
        e.printStackTrace(printWriter);
        printWriter.flush();
        return errors.toString();
    }

    /**
     * Gets the calling file name and method, followed by the message of the log statement
     * @param message the message of the log statement
     * @return the log position info
     */
    private String getLogPositionInfo(String message) {
        // The depth of 6 assumes the exact chain of calls from the public log method down to here.
        // Adding or removing a wrapper in between makes it report the wrong caller.
        StackTraceElement element = L.getStackTraceElement(6);
        return element.getFileName() + " " + element.getMethodName() + "() " + message;
    }

    /**
     * Records log messages and appends calling file and method info
     * @param message the text of the log statement
     */
    private void logTextWithCallingInfo(String message, EventType eventType) {
        record(new Date(), getLogPositionInfo(message), eventType);
    }

    /**
     * @param time the local {@link Date} when this Entry occurred
     * @param data the body of the Entry message
     */
    private synchronized void record(Date time, String data, EventType eventType) {
        KinesisDebugMarshaller closedEntry;
        try {
            PeriodicSessionIdProvider sessionIdProvider = mPeriodicSessionIdProvider;
            // With the constructor leaving mPeriodicSessionIdProvider null, this throws if it is
            // ever reached. It is not reached while logging stays disabled.
            String sessionId = sessionIdProvider.getSessionId();
            closedEntry = new KinesisDebugMarshaller(mPersistentInstallId, sessionId, time, eventType).setMessage(data);
            save(closedEntry);
        } catch (JSONException ignored) {
            ErrorConditionLogger.logException(new ErrorLoggingException(ignored.getMessage()));
        }

    }

    /**
     * Attaches this instance to a configuration so that desired settings can be adjusted when the configuration
     * changes.
     * @param config the configuration to listen to
     */
    private void registerForConfigurationChanged(final IAceConfiguration config) {
        config.registerConfigurationChangeListener(new ConfigurationChangeListener() {
            @Override
            public void onConfigurationChange(String key) {
                // Reads the setting again on each configuration change, whatever key changed.
                mIsEnabled = shouldDebugLogBeEnabled(config);
            }
        });
    }

    private synchronized void transmit() {
        // transmission is not implemented
    }

    /**
     * Format installId<>sessionId. The session ID shows as null if the session provider was never set.
     */
    public String getIdentifyingInfo() {
        String sessionId = mPeriodicSessionIdProvider == null ? null : mPeriodicSessionIdProvider.getSessionId();
        return mPersistentInstallId + "<>" + sessionId;
    }

    @Override
    public void log() {
        if (isEnabled()) {
            logTextWithCallingInfo("", EventType.DEBUG);
        }
    }

    @Override
    public void log(String data) {
        if (isEnabled()) {
            logTextWithCallingInfo(data, EventType.DEBUG);
        }
    }

    @Override
    public void log(String data, Exception e) {
        if (isEnabled()) {
            // The stack trace follows the message on a new line.
            logTextWithCallingInfo(data + "\n" + getExceptionStackTrace(e), EventType.DEBUG);
        }
    }

    /**
     * Called when a Volley request has been queued to be transmitted
     *
     * @param request the Volley request as a {@link Request} instance
     */
    @Override
    public void onRequestMade(Request request) {
        if (isEnabled()) {
            String kinesisEntry;
            String url = request.getUrl();
            kinesisEntry = url;

            try {
                // getBody may throw AuthFailureError. The body is decoded with the platform
                // default charset.
                if (request.getBody() != null) {
                    kinesisEntry += "\n" + new String(request.getBody());
                }
            } catch (AuthFailureError authFailureError) {
                // The note is appended right after the URL with no newline before it.
                kinesisEntry += "unable to record request body due to auth error\n";
            }

            record(new Date(), kinesisEntry, EventType.REQUEST);
        }
    }

    @Override
    public synchronized void onResponseReceived(ResponseStatistics response) {
        // responses are not recorded
    }

    /**
     * Records an analytics event
     *
     * @param event an analytics event as a {@link TrackingEvent} instance
     */
    @Override
    public void track(TrackingEvent event) {
        if (isEnabled()) {
            String kinesisEntry;
            String action = String.valueOf(event.action());
            String data = String.valueOf(event.data());
            kinesisEntry = action + " " + data;
            // Uses the event's own creation time, not the time of logging.
            record(event.createTime(), kinesisEntry, EventType.EVENT);
        }
    }


    @Override
    public boolean tracks(TrackingEvent event) {
        // Claims every event while enabled, and none otherwise.
        return isEnabled();
    }

    /**
     * Storage hook for a finished entry; entries are currently not persisted.
     *
     * @param closedEntry the fully formed message to add to the debug log
     */
    private void save(KinesisMarshallerInterface closedEntry) {
    }

    /**
     * Returns whether or not we should debug log the error/log entries; debug logging is currently always disabled
     * @param appConfig the app configuration
     * @return whether or not we should debug log
     */
    public static boolean shouldDebugLogBeEnabled(IAceConfiguration appConfig) {
        return false;
    }

    public void setEnabled(boolean enabled) {
        // debug logging stays disabled regardless of the argument
        mIsEnabled = false;
    }

    private boolean isEnabled() {
        return mIsEnabled;
    }
}
