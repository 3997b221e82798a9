/*
 * Rebuilds AdvancedOptions from a JSON options object. It starts from a default instance and
 * overwrites each field from its key. Most keys are read with strict getters, so the first missing
 * or mistyped one aborts the parse with a RuntimeException wrapping the JSONException.
 * RouteUnmarshaller calls this for a route's "options" object.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.AdvancedOptions;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedOptionsUnmarshaller implements JsonObjectUnmarshaller<AdvancedOptions> {

    /**
     * Returns a new unmarshaller on each call.
     */
    public static AdvancedOptionsUnmarshaller get() {
        return new AdvancedOptionsUnmarshaller();
    }

    @Override
    public AdvancedOptions unmarshal(JSONObject json) {

        try {

            AdvancedOptions aOptions = new AdvancedOptions();
            // Every key here except doReverseGeocode, conditionsAheadDistance and avoids is
            // required. A missing one throws and fails the whole parse.
            aOptions.setUnits(DistanceUnits.fromAbbreviation(json.getString("unit")));
            aOptions.setRouteType(AdvancedOptions.RouteType.create(json.getString("routeType")));
            aOptions.setAvoidTimedConditions(json.getBoolean("avoidTimedConditions"));
            // A missing doReverseGeocode keeps the default.
            aOptions.setDoReverseGeocode(json.optBoolean("doReverseGeocode", aOptions.isDoReverseGeocode()));
            // valueOf throws IllegalArgumentException for an unknown name, and the JSONException
            // catch below does not intercept it; the same holds for shapeFormat.
            aOptions.setNarrativeType(AdvancedOptions.NarrativeType.valueOf(json.getString("narrativeType")));
            aOptions.setEnhancedNarrative(json.getBoolean("enhancedNarrative"));
            // AdvancedOptionsMarshaller writes "maxLinkIds"; "maxLinkId" is still read when it is absent.
            aOptions.setMaxLinkIds(json.has("maxLinkIds") ? json.getInt("maxLinkIds") : json.getInt("maxLinkId"));
            aOptions.setLocale(json.getString("locale"));
            aOptions.setShapeFormat(AdvancedOptions.ShapeFormat.valueOf(json.getString("shapeFormat")));
            aOptions.setGeneralizationMeters(json.getInt("generalize"));
            // optDouble gives NaN when the key is absent, so the distance is set to NaN rather
            // than kept at its default.
            aOptions.setConditionsAheadDistance(json.optDouble("conditionsAheadDistance"));
            aOptions.setUseTraffic(json.getBoolean("useTraffic"));

            // Without an "avoids" key, setAvoids is never called and the default avoid set stays.
            if (json.has("avoids")) {
                JSONArray avoids = json.getJSONArray("avoids");
                Set<AdvancedOptions.Avoid> avoidSet = new HashSet<AdvancedOptions.Avoid>();
                for (int i = 0; i < avoids.length(); i++) {
                    // Strings for which Avoid.create returns null are skipped, and repeated values
                    // collapse into one entry in the set.
                    AdvancedOptions.Avoid avoid = AdvancedOptions.Avoid.create(avoids.getString(i));
                    if (avoid != null) {
                        avoidSet.add(avoid);
                    }
                }
                aOptions.setAvoids(avoidSet);
            }

            return aOptions;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
