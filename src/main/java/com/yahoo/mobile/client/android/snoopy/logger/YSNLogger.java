/*
 * Records each analytics event or message as a text line, both in an in-memory list that only
 * grows and in the debug log.
 */
package com.yahoo.mobile.client.android.snoopy.logger;

import com.yahoo.mobile.client.android.snoopy.YSNEvent;
import com.yahoo.mobile.client.share.logging.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class YSNLogger {
    private static List<String> logs = Collections.synchronizedList(new ArrayList<String>());

    public static synchronized void log(YSNEvent event) {
        // Holds type, name, params, user-interaction flag and SDK name, with an empty string when
        // params is null.
        String logLine = "Type: " + event.type +
                ", Name: " + event.eventName +
                ", pp: " + (event.params != null ? event.params.toString() : "") +
                ", usergenf:" + event.fromUserInteraction +
                ", SdkName: " + event.sdkName;
        logs.add(logLine);
        Log.debug("YSNLogger", logLine);
    }

    public static void log(String event) {
        logs.add(event);
        Log.debug("YSNLogger", event);
    }
}
