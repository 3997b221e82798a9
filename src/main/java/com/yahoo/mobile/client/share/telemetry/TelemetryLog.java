/*
 * Decides per URL whether a network telemetry event is reported, builds it as JSON and passes it
 * as a string to the shared YSNSnoopy instance. Each public log method checks the enabled flag and
 * the sampling rule on the caller's thread, then queues the JSON building and sending on a shared
 * thread pool so the caller does not wait. Sampling uses a default rate that the first matching
 * key in samplingRates can replace. One eagerly built singleton holds all state, so every caller
 * shares the flags, rates and random generator.
 */
package com.yahoo.mobile.client.share.telemetry;

import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.share.logging.Log;
import com.yahoo.mobile.client.share.util.ThreadPoolExecutorSingleton;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Samples network telemetry events and reports them through Snoopy.
 */
public class TelemetryLog {
    /**
     * Created during class initialization, so the constructor's calls to the thread pool and
     * Snoopy singletons run when the class first loads.
     */
    private static final TelemetryLog instance = new TelemetryLog();
    private YSNSnoopy snoopy;

    /**
     * Starts false; while false, shouldLog rejects every event whatever the sampling says.
     */
    private boolean enabled = false;
    private String label = "unknown";

    /**
     * pattern or substring to sampling rate mapping
     */
    private Map<Object, Float> samplingRates = null;
    /**
     * Chooses how samplingRates keys are read: as Pattern objects matched against the whole URL
     * when true, as plain substrings when false.
     */
    private boolean useRegexSampling = false;
    /**
     * Default rate used when no samplingRates key matches; 1.0 skips the dice roll, so every URL
     * with text is logged.
     */
    private float sampleRate = 1.0f;
    private Map<String, Long> timings = null;
    private boolean initialized;

    /**
     * PRNG for Log Sampling
     */
    private Random random = null;
    private Executor executor = null;

    /**
     * The generator is seeded with the current time, so sampling decisions differ between runs.
     */
    private TelemetryLog() {
        initialized = false;
        executor = ThreadPoolExecutorSingleton.getInstance();
        random = new Random(System.currentTimeMillis());

        timings = new HashMap<String, Long>();

        snoopy = YSNSnoopy.getInstance();
    }

    private boolean shouldLog(boolean ignoreSampling, String url) {
        // Sampling is checked only when ignoreSampling is false, so forced events still need the
        // enabled flag.
        return isEnabled() && (ignoreSampling || shouldSample(url));
    }

    public static TelemetryLog getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private boolean shouldSample(String url) {
        boolean retValue = false;
        // A null or empty URL is never sampled, so events without a URL are dropped unless
        // sampling is ignored.
        if (url != null && !url.equals("")) {
            retValue = true;
            float sampleRate = this.sampleRate;

            if (samplingRates != null) {

                // The shared map is copied under its own lock and iterated afterwards, so other
                // threads holding that lock are not kept waiting through the pattern matching.
                Map<Object, Float> samplingRates = new HashMap<Object, Float>();
                synchronized (this.samplingRates) {
                    samplingRates.putAll(this.samplingRates);
                }

                // The first matching entry wins, and HashMap iteration order is unspecified, so
                // when several keys match a URL, which rate applies is not fixed.
                if (useRegexSampling) {
                    for (Map.Entry<Object, Float> rateEntry : samplingRates.entrySet()) {
                        Pattern p = (Pattern) rateEntry.getKey();
                        if (p.matcher(url).matches()) {
                            sampleRate = rateEntry.getValue();
                            break;
                        }
                    }

                } else {
                    for (Map.Entry<Object, Float> rateEntry : samplingRates.entrySet()) {
                        String keyStr = (String) rateEntry.getKey();
                        if (url.contains(keyStr)) {
                            sampleRate = rateEntry.getValue();
                            break;
                        }
                    }
                }

                // Rates are clamped only when samplingRates is set: above 1 the event is logged at
                // once, below 0 the rate becomes 0.
                if (sampleRate > 1.0f) {
                    // rates above 1 always log, without a dice roll
                    return true;
                } else {
                    if (sampleRate < 0.0f) {
                        sampleRate = 0.0f;
                    }
                }
            }

            if (sampleRate != 1.0f) {
                // nextFloat returns a value in [0, 1) and the event is skipped only when the roll
                // exceeds the rate; with rate 0.25, a roll of 0.6 skips and a roll of 0.2 logs, so
                // about a quarter of events pass.
                float diceRoll = random.nextFloat();
                if (diceRoll > sampleRate) {
                    retValue = false;
                    log("Skipping event - dice roll: " + diceRoll, 3);
                    log("Name: " + url, 3);
                }
            }
        }
        return retValue;
    }


    @Deprecated
    public void logNetworkComm(final boolean ignoreSampling,
                               final String sessionId, final String requestId, final String name, final long startTimeMs,
                               final long durationMs, final String url, final long bytesReceived, final String httpStatus,
                               final int retries, final String networkType, final Map<String, String> customParams) {
        if (shouldLog(ignoreSampling, url)) {
            // Custom params are copied on the caller's thread before the task is queued, so
            // changes the caller makes to its map afterwards do not reach the event.
            final Map<String, String> copiedParams = copyMap(customParams);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // JSON building and sending run on the pool thread; this method returns as
                    // soon as the task is queued.
                    JSONObject event = buildEventObject(sessionId, requestId, name, startTimeMs,
                            durationMs, url, bytesReceived, httpStatus, retries, networkType,
                            copiedParams);
                    sendEvent(ignoreSampling, YSNSnoopy.YSNTelemetryEventType.YSNTelemetryEventTypeNetworkComm, event);
                    log(event.toString(), 3);
                }
            });
        }
    }

    @Deprecated
    public void logNetworkCommWithState(final boolean ignoreSampling,
                                        final String sessionId, final String requestId, final String name, final long startTimeMs,
                                        final long durationMs, final String url, final long bytesReceived, final String httpStatus,
                                        final int retries, final String networkType, final boolean foreground,
                                        final Map<String, String> customParams) {
        if (shouldLog(ignoreSampling, url)) {
            final Map<String, String> copiedParams = copyMap(customParams);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    JSONObject event = buildEventObject(sessionId, requestId, name, startTimeMs,
                            durationMs, url, bytesReceived, httpStatus, retries, networkType,
                            copiedParams);
                    // Same event as logNetworkComm plus an app_state field set from the foreground
                    // flag.
                    putSafe(event, "app_state", foreground ? "foreground" : "background");
                    sendEvent(ignoreSampling, YSNSnoopy.YSNTelemetryEventType.YSNTelemetryEventTypeNetworkComm, event);
                    log(event.toString(), 3);
                }
            });
        }
    }

    @Deprecated
    public void logNetworkTransfer(final boolean ignoreSampling, final String sessionId,
                                   final String requestId, final String name, final long startTimeMs, final long durationMs,
                                   final String url, final long bytesReceived, final long bytesSent, final long ssl,
                                   final String httpStatus, final int retries, final String networkType, final long dns,
                                   final long con, final long fb, final long up, final String sip) {
        if (shouldLog(ignoreSampling, url)) {
            executor.execute(
                    new Runnable() {

                        @Override
                        public void run() {
                            // No custom params here; the timing and size fields are added as
                            // decimal strings after the common fields.
                            JSONObject event = buildEventObject(sessionId, requestId, name, startTimeMs,
                                    durationMs, url, bytesReceived, httpStatus, retries, networkType,
                                    null);

                            putSafe(event, "bytes_sent", String.valueOf(bytesSent));
                            putSafe(event, "ssl", String.valueOf(ssl));
                            putSafe(event, "dns", String.valueOf(dns));
                            putSafe(event, "con", String.valueOf(con));
                            putSafe(event, "fb", String.valueOf(fb));
                            putSafe(event, "up", String.valueOf(up));
                            // sip is added only when present, so the event has no sip key when it
                            // is null.
                            if (sip != null) {
                                putSafe(event, "sip", sip);
                            }

                            sendEvent(ignoreSampling, YSNSnoopy.YSNTelemetryEventType.YSNTelemetryEventTypeNetworkComm, event);
                            log(event.toString(), 3);
                        }
                    });
        }
    }

    /**
     * Builds the common event fields, storing numbers as decimal strings. sid and rid are skipped
     * when null; for the other fields a null value leaves the key out, since org.json's put with
     * null removes the mapping.
     */
    private JSONObject buildEventObject(String sessionId, String requestId, String name, long startTimeMs,
                                        long durationMs, String url, long bytesReceived, String httpStatus, int retries,
                                        String networkType, Map<String, String> customParams) {

        JSONObject jsonObj = new JSONObject();
        if (sessionId != null) {
            putSafe(jsonObj, "sid", sessionId);
        }
        if (requestId != null) {
            putSafe(jsonObj, "rid", requestId);
        }
        putSafe(jsonObj, "ver", "4.0.1");
        putSafe(jsonObj, "name", name);
        putSafe(jsonObj, "stms", String.valueOf(startTimeMs));
        putSafe(jsonObj, "dur", String.valueOf(durationMs));
        putSafe(jsonObj, "url", url);
        putSafe(jsonObj, "bytes_recv", String.valueOf(bytesReceived));
        putSafe(jsonObj, "httpstatus", httpStatus);
        putSafe(jsonObj, "retries", String.valueOf(retries));
        putSafe(jsonObj, "nwt", networkType);

        // Each custom key is prefixed with "c-", e.g. key "screen" becomes "c-screen", which keeps
        // custom fields apart from the standard ones.
        if (customParams != null) {
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                putSafe(jsonObj, "c-" + entry.getKey(), entry.getValue());
            }
        }
        return jsonObj;
    }

    /**
     * Forced events get a boolean c-ignore_sampling flag, set just before the JSON is turned into
     * a string for Snoopy.
     */
    private void sendEvent(boolean ignoreSampling, YSNSnoopy.YSNTelemetryEventType type, JSONObject values) {
        if (ignoreSampling) {
            putSafe(values, "c-ignore_sampling", true);
        }
        snoopy.logTelemetryEvent(type, values.toString());
    }

    private Map<String, String> copyMap(Map<String, String> source) {
        Map<String, String> retMap = null;
        // Returns null for a null or empty source, and also when the copy fails because the source
        // changed during copying; callers treat null as no custom params.
        if (source != null && !source.isEmpty()) {
            try {
                retMap = new HashMap<String, String>(source);
            } catch (ConcurrentModificationException e) {
                log("Exception while doing shallow copy. " + e.getMessage(),
                        6);
            }
        }
        return retMap;
    }

    /**
     * Any JSONException from put is logged at level 6 and swallowed, so one bad field does not
     * stop the rest of the event from being built and sent.
     */
    private void putSafe(JSONObject target, String key, Object val) {
        try {
            target.put(key, val);
        } catch (JSONException e) {
            log("Error: " + e.getMessage(), 6);
        }
    }

    private void log(String msg, int logLevel) {
        // Output happens only when the shared Log level is 3 or lower; then 3 logs as debug, 5 as
        // a warning and 6 as an error, and any other level is dropped.
        if (Log.logLevel <= 3) {
            switch (logLevel) {
                case 3:
                    Log.d("Telemetry", msg);
                    break;
                case 5:
                    Log.w("Telemetry", msg);
                    break;
                case 6:
                    Log.e("Telemetry", msg);
                    break;
            }
        }
    }


}
