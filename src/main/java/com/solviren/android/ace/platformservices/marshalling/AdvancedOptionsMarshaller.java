/*
 * Serialises AdvancedOptions into the JSON options object that AdvancedOptionsUnmarshaller reads.
 * Each scalar option goes through put, which turns a JSONException into a RuntimeException that
 * names the failing key. The avoid set becomes a JSON array of its value strings.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.AdvancedOptions;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedOptionsMarshaller implements JsonObjectMarshaller<AdvancedOptions> {

    /**
     * Returns a fresh marshaller on every call rather than a shared instance.
     */
    public static AdvancedOptionsMarshaller get() {
        return new AdvancedOptionsMarshaller();
    }

    /**
     * Wrapping the exception here keeps marshal free of try blocks and puts the key name into the
     * exception message.
     */
    private <T> void put(JSONObject json, String name, T value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new RuntimeException("Unable to set value: " + name, e);
        }
    }

    @Override
    public JSONObject marshal(AdvancedOptions options) {
        JSONObject json = new JSONObject();

        // Units are written by abbreviation, which is the form DistanceUnits.fromAbbreviation
        // reads on the unmarshalling side.
        put(json, "unit", options.getUnits().getAbbreviation());
        put(json, "routeType", options.getRouteType().value());
        put(json, "avoidTimedConditions", options.isAvoidTimedConditions());
        put(json, "doReverseGeocode", options.isDoReverseGeocode());
        put(json, "narrativeType", options.getNarrativeType().toString());
        put(json, "enhancedNarrative", options.isEnhancedNarrative());
        // AdvancedOptionsUnmarshaller reads "maxLinkIds", and "maxLinkId" when it is absent.
        put(json, "maxLinkIds", options.getMaxLinkIds());
        put(json, "locale", options.getLocale());
        put(json, "shapeFormat", options.getShapeFormat());
        put(json, "generalize", options.getGeneralizationMeters());
        put(json, "conditionsAheadDistance", options.getConditionsAheadDistance());
        put(json, "useTraffic", options.isUseTraffic());
        // timeType is written but not read back by AdvancedOptionsUnmarshaller.
        put(json, "timeType", options.getTimeType().getTimeTypeValue());

        // Array order follows the iteration order of getAvoids. An empty collection still writes
        // an empty "avoids" array.
        JSONArray avoids = new JSONArray();
        for (AdvancedOptions.Avoid avoid : options.getAvoids()) {
            avoids.put(avoid.value());
        }
        put(json, "avoids", avoids);

        return json;
    }


}
