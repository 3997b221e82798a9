// Stand-in for the New Relic Android agent (not served): shim that calls straight through to JSONArray.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;

public class JSONArrayInstrumentation {

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
