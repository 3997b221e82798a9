/*
 * Turns an AdvancedOptions into the JSON object that RouteRequest.Builder.build places under the
 * options key. get() creates a new marshaller on each call, and every field is written each time,
 * with enum-like values sent as their value() or toString() strings.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.platformservices.AdvancedOptions;
import com.solviren.platformservices.AdvancedOptions.Avoid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedOptionsMarshaller implements Marshaller<AdvancedOptions> {

    public AdvancedOptionsMarshaller() {
    }

    public static AdvancedOptionsMarshaller get() {
        return new AdvancedOptionsMarshaller();
    }

    /**
     * Wraps the checked JSONException in a RuntimeException that names the key, so marshall can
     * write each field without its own try block.
     */
    private <T> void put(JSONObject json, String key, T value) {
        try {
            json.put(key, value);
        } catch (JSONException ex) {
            throw new RuntimeException("Unable to set value: " + key, ex);
        }
    }

    @Override
    public Object marshall(AdvancedOptions aOptions) {
        JSONObject json = new JSONObject();

        put(json, "unit", aOptions.getUnits().value());
        put(json, "routeType", aOptions.getRouteType().value());
        put(json, "avoidTimedConditions", aOptions.isAvoidTimedConditions());
        put(json, "doReverseGeocode", aOptions.isDoReverseGeocode());
        put(json, "narrativeType", aOptions.getNarrativeType().toString());
        put(json, "enhancedNarrative", aOptions.isEnhancedNarrative());
        // Sent under the key "maxLinkIds"; the unmarshaller reads it, or "maxLinkId" when it is absent.
        put(json, "maxLinkIds", aOptions.getMaxLinkIds());
        put(json, "locale", aOptions.getLocale());
        put(json, "shapeFormat", aOptions.getShapeFormat());
        put(json, "generalize", aOptions.getGeneralize());
        put(json, "conditionsAheadDistance", aOptions.getConditionsAheadDistance());
        put(json, "useTraffic", aOptions.isUseTraffic());

        // Each avoid is sent as its value() string. An empty avoid set still produces an empty
        // avoids array rather than leaving the key out.
        JSONArray avoids = new JSONArray();
        for (Avoid avoid : aOptions.getAvoids()) {
            avoids.put(avoid.value());
        }
        put(json, "avoids", avoids);

        return json;
    }
}
