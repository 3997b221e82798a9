/*
 * Builds a ConditionsAhead from a route's "conditionsAhead" JSON object, including an optional
 * list of congestion segments and a traffic impact name. JSON errors surface as the checked
 * UnmarshallingException, which RouteUnmarshaller catches and logs so a bad block does not fail
 * the whole route. An unrecognised traffic impact is logged and mapped to UNKNOWN instead of
 * failing the parse.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.ConditionsAhead;
import com.solviren.android.ace.platformservices.Congestion;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionsAheadUnmarshaller implements JsonObjectUnmarshaller<ConditionsAhead> {

    /**
     * A null array or an empty one yields Collections.emptyList(), which is immutable;
     * optJSONArray returns null when the key is missing or not an array. Otherwise the result
     * holds one Congestion per element, in array order.
     */
    private List<Congestion> buildCongestionInfo(JSONArray jsonCongestionInfo) throws JSONException {
        List<Congestion> congestionInfo;
        if (jsonCongestionInfo != null && jsonCongestionInfo.length() > 0) {
            int length = jsonCongestionInfo.length();
            congestionInfo = new ArrayList<Congestion>(length);
            for (int i = 0; i < length; i++) {
                congestionInfo.add(newCongestion(jsonCongestionInfo.getJSONObject(i)));
            }
        } else {
            congestionInfo = Collections.emptyList();
        }
        return congestionInfo;
    }

    public static ConditionsAheadUnmarshaller get() {
        return new ConditionsAheadUnmarshaller();
    }

    /**
     * Matches case-insensitively against each constant's toString, so letter case in the input
     * does not matter. A missing key arrives as "" from optString and, unless some constant prints
     * as empty, is logged and becomes UNKNOWN.
     */
    private ConditionsAhead.TrafficImpact getTrafficImpact(String trafficImpact) {
        for (ConditionsAhead.TrafficImpact impact : ConditionsAhead.TrafficImpact.values()) {
            if (impact.toString().equalsIgnoreCase(trafficImpact)) {
                return impact;
            }
        }

        ErrorConditionLogger.logException(new ErrorLoggingException("Unknown traffic impact value: " + trafficImpact));
        return ConditionsAhead.TrafficImpact.UNKNOWN;
    }

    /**
     * seconds, length and severity are all required. A missing one throws JSONException, which
     * unmarshal turns into UnmarshallingException.
     */
    private Congestion newCongestion(JSONObject json) throws JSONException {
        return new Congestion(
                json.getInt("seconds"),
                json.getDouble("length"),
                json.getInt("severity")
        );
    }

    @Override
    public ConditionsAhead unmarshal(JSONObject json) throws UnmarshallingException {
        try {

            // congestionInfo and trafficImpact are optional, while the five numeric keys below are
            // required.
            List<Congestion> congestionInfo = buildCongestionInfo(json.optJSONArray("congestionInfo"));
            return new ConditionsAhead(
                    json.getInt("nextCheckInterval"),
                    json.getInt("delayFromFreeFlow"),
                    json.getInt("timeWithCurrentConditions"),
                    json.getInt("delayFromExpected"),
                    json.getDouble("length"),
                    getTrafficImpact(json.optString("trafficImpact")),
                    congestionInfo
            );
        } catch (JSONException e) {
            throw new UnmarshallingException("Unable to create conditions ahead.", e);
        }
    }
}
