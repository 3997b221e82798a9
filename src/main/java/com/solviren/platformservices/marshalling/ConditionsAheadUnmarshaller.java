/*
 * Builds a ConditionsAhead from a JSON object. The optional congestionInfo array is turned into
 * Congestion entries first, then the required scalar fields and the traffic impact are read and
 * passed to the constructor. A failure in either stage surfaces as a MarshallingException whose
 * message names the stage that failed.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.platformservices.ConditionsAhead;
import com.solviren.platformservices.ConditionsAhead.TrafficImpact;
import com.solviren.platformservices.Congestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls an instance of {@link ConditionsAhead}.
 */
public class ConditionsAheadUnmarshaller extends JsonObjectUnmarshaller<ConditionsAhead> {

    /**
     * Every array element must be an object holding seconds, length and severity. One bad element
     * fails the whole list rather than being skipped.
     */
    private List<Congestion> buildCongestionInfo(JSONArray congestionInfo) {
        try {
            int length = congestionInfo.length();
            List<Congestion> congestion = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                congestion.add(newCongestion(congestionInfo.getJSONObject(i)));
            }
            return congestion;
        } catch (JSONException ex) {
            throw new MarshallingException("Unable to unmarshall congestion info.", ex);
        }
    }

    public static ConditionsAheadUnmarshaller get() {
        return new ConditionsAheadUnmarshaller();
    }

    /**
     * Compares each constant's toString() case-insensitively with the text, so any casing matches.
     * Unrecognised text maps to UNKNOWN instead of throwing.
     */
    private TrafficImpact getTrafficImpact(String trafficImpact) {
        for (TrafficImpact impact : TrafficImpact.values()) {
            if (impact.toString().equalsIgnoreCase(trafficImpact)) {
                return impact;
            }
        }
        return TrafficImpact.UNKNOWN;
    }

    private Congestion newCongestion(JSONObject jsonObject) throws JSONException {
        return new Congestion(jsonObject.getInt("seconds"), jsonObject.getDouble("length"),
                              jsonObject.getInt("severity"));
    }

    @Override
    public ConditionsAhead doUnmarshal(JSONObject json) {
        List<Congestion> congestionInfo;
        JSONArray array = json.optJSONArray("congestionInfo");
        // A missing or empty array yields the immutable empty list, so nothing can be added to the
        // congestion list in that case.
        if (array == null || array.length() <= 0) {
            congestionInfo = Collections.emptyList();
        } else {
            congestionInfo = buildCongestionInfo(array);
        }

        try {
            return new ConditionsAhead(json.getInt("nextCheckInterval"),
                                       json.getInt("delayFromFreeFlow"),
                                       json.getInt("timeWithCurrentConditions"),
                                       json.getInt("delayFromExpected"), json.getDouble(
                    "length"), getTrafficImpact(json.getString("trafficImpact")), congestionInfo);

        } catch (JSONException ex) {
            throw new MarshallingException("Unable to create conditions ahead.", ex);
        }
    }
}
