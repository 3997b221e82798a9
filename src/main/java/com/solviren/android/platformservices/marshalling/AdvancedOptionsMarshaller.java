/*
 * Turns AdvancedOptions into the "options" object of a route request: one key per getter, plus an
 * "avoids" array of each Avoid's value(). get() creates a new instance on each call.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.platformservices.AdvancedOptions;
import com.solviren.android.platformservices.AdvancedOptions.Avoid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedOptionsMarshaller implements JsonObjectMarshaller<AdvancedOptions> {

    public static AdvancedOptionsMarshaller get() {
        return new AdvancedOptionsMarshaller();
    }

    /**
     * T erases to Object, so JSONObject.put(String, Object) is called and primitives arrive boxed.
     * A JSONException is rethrown unchecked with the key in its message.
     */
    private <T> void put(JSONObject json, String key, T value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException("Unable to set value: "+key, e);
        }
    }

    @Override
    public JSONObject marshal(AdvancedOptions source) {
        JSONObject json = new JSONObject();

        // Units go out as their abbreviation and route type as value(). Key names differ from the
        // getters; for example, getGeneralizationMeters is sent as "generalize".
        put(json, "unit", source.getUnits().getAbbreviation());
        put(json, "routeType", source.getRouteType().value());
        put(json, "avoidTimedConditions", source.isAvoidTimedConditions());
        put(json, "doReverseGeocode", source.isDoReverseGeocode());
        put(json, "narrativeType", source.getNarrativeType().toString());
        put(json, "enhancedNarrative", source.isEnhancedNarrative());
        put(json, "maxLinkIds", source.getMaxLinkIds());
        put(json, "locale", source.getLocale());
        put(json, "shapeFormat", source.getShapeFormat());
        put(json, "generalize", source.getGeneralizationMeters());
        put(json, "conditionsAheadDistance", source.getConditionsAheadDistance());
        put(json, "useTraffic", source.isUseTraffic());

        JSONArray avoids = new JSONArray();
        for (Avoid avoid : source.getAvoids()) {
            avoids.put(avoid.value());
        }
        put(json, "avoids", avoids);

        return json;
    }
}
