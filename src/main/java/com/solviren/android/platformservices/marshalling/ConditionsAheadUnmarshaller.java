/*
 * Parses a conditions-ahead JSON object into a ConditionsAhead with its congestion list, reporting
 * bad input as MarshallingException. The optional congestionInfo array is parsed first and
 * separately, so its failures carry their own message. The remaining numeric fields and
 * trafficImpact are then required. get() returns a new instance on each call.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.platformservices.ConditionsAhead;
import com.solviren.android.platformservices.Congestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionsAheadUnmarshaller implements JsonObjectUnmarshaller<ConditionsAhead> {

    private List<Congestion> buildCongestionInfo(JSONArray congestionInfoArray) {
        try {
            // Each element must be an object with seconds, length and severity; one bad element
            // fails the whole list rather than being skipped.
            List<Congestion> congestionInfo = new ArrayList<Congestion>(congestionInfoArray.length());
            for (int i = 0; i < congestionInfoArray.length(); i++) {
                JSONObject jsonCongestion = congestionInfoArray.getJSONObject(i);
                Congestion congestion = newCongestion(jsonCongestion);
                congestionInfo.add(congestion);
            }
            return congestionInfo;
        } catch (JSONException e) {
            throw new MarshallingException("Unable to unmarshall congestion info.", e);
        }
    }

    public static ConditionsAheadUnmarshaller get() {
        return new ConditionsAheadUnmarshaller();
    }

    private ConditionsAhead.TrafficImpact getTrafficImpact(String jsonTrafficImpact) {
        // Matching is case-insensitive against each constant's toString. Any string with no match,
        // including an empty one, falls back to UNKNOWN instead of failing.
        ConditionsAhead.TrafficImpact trafficImpact = ConditionsAhead.TrafficImpact.UNKNOWN;
        for (ConditionsAhead.TrafficImpact ti : ConditionsAhead.TrafficImpact.values()) {
            if (ti.toString().equalsIgnoreCase(jsonTrafficImpact)) {
                trafficImpact = ti;
                break;
            }
        }
        return trafficImpact;
    }

    private Congestion newCongestion(JSONObject json) throws JSONException {
        return new Congestion(json.getInt("seconds"), json.getDouble("length"), json.getInt("severity"));
    }

    @Override
    public ConditionsAhead unmarshal(JSONObject json) {

        JSONArray congestionInfoArray = json.optJSONArray("congestionInfo");
        // A missing, non-array or empty congestionInfo gives Collections.emptyList(), which is
        // immutable, so callers cannot add to it.
        List<Congestion> congestionInfo = (congestionInfoArray != null && congestionInfoArray.length() > 0)
                ? buildCongestionInfo(congestionInfoArray)
                : Collections.<Congestion>emptyList();
        try {
            // All five numbers are required, and getInt truncates fractional values, so a
            // nextCheckInterval of 12.9 becomes 12.
            return new ConditionsAhead(
                    json.getInt("nextCheckInterval"),
                    json.getInt("delayFromFreeFlow"),
                    json.getInt("timeWithCurrentConditions"),
                    json.getInt("delayFromExpected"),
                    json.getDouble("length"),
                    getTrafficImpact(json.getString("trafficImpact")),
                    congestionInfo
            );
        } catch (JSONException e) {
            throw new MarshallingException("Unable to create conditions ahead.", e);
        }
    }
}
