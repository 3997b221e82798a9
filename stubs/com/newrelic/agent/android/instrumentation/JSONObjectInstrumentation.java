// Stand-in for the New Relic Android agent (not served): shim that calls straight through to JSONObject.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public class JSONObjectInstrumentation {

    public static String toString(JSONObject json) {
        return json.toString();
    }
}
