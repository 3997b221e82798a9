package com.yahoo.uda.yi13n;

import com.yahoo.uda.yi13n.impl.Logger;

import org.json.JSONObject;

/**
 * Telemetry holds data including telemetry type and data content detailing what this telemetry stands for.
 */
public class Telemetry {

    private final YI13N.TelemetryEventType type;
    private final String data;

    public Telemetry(YI13N.TelemetryEventType type, String data) {
        this.type = type;
        this.data = data;
    }

    public JSONObject toJSON() {
        final JSONObject json = new JSONObject();
        // JSONObject.put throws the checked JSONException, and a null type fails at getVal. Either
        // way the error is logged and a possibly partial object is returned.
        try {
            json.put("telemtype", type.getVal());
            json.put("data", data);
        } catch (Exception e) {
            Logger.error("Telemetry",
                    "Error happened when converting telemetry to json object", e);
        }
        return json;
    }
}
