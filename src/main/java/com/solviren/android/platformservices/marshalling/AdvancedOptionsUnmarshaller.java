/*
 * Rebuilds AdvancedOptions from JSON by starting from a default instance and overwriting it field
 * by field; get() returns a new instance on each call. Any JSONException from a required getter is
 * rethrown as a RuntimeException, which ends the whole parse.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.platformservices.AdvancedOptions;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads options back from JSON. Every field except doReverseGeocode, conditionsAheadDistance and
 * avoids is required; a missing one surfaces as a RuntimeException.
 */
public class AdvancedOptionsUnmarshaller implements JsonObjectUnmarshaller<AdvancedOptions> {

    public static AdvancedOptionsUnmarshaller get() {
        return new AdvancedOptionsUnmarshaller();
    }

    @Override
    public AdvancedOptions unmarshal(JSONObject source) {
        try {
            AdvancedOptions options = new AdvancedOptions();

            options.setUnits(DistanceUnits.fromAbbreviation(source.getString("unit")));
            options.setRouteType(AdvancedOptions.RouteType.create(source.getString("routeType")));
            options.setAvoidTimedConditions(source.getBoolean("avoidTimedConditions"));
            // Optional: a missing value keeps the default.
            options.setDoReverseGeocode(source.optBoolean("doReverseGeocode", options.isDoReverseGeocode()));
            // valueOf needs the exact constant name. An unmatched string throws
            // IllegalArgumentException, which the JSONException handler below does not catch.
            options.setNarrativeType(AdvancedOptions.NarrativeType.valueOf(source.getString("narrativeType")));
            options.setEnhancedNarrative(source.getBoolean("enhancedNarrative"));
            // Prefers "maxLinkIds" and falls back to the singular "maxLinkId". With neither key
            // present, getInt throws and the parse fails.
            options.setMaxLinkIds(source.has("maxLinkIds") ? source.getInt("maxLinkIds") : source.getInt("maxLinkId"));
            options.setLocale(source.getString("locale"));
            options.setShapeFormat(AdvancedOptions.ShapeFormat.valueOf(source.getString("shapeFormat")));
            options.setGeneralizationMeters(source.getInt("generalize"));
            // Unlike doReverseGeocode, a missing distance does not keep the default: optDouble
            // returns NaN, and NaN is stored.
            options.setConditionsAheadDistance(source.optDouble("conditionsAheadDistance"));
            options.setUseTraffic(source.getBoolean("useTraffic"));

            // Without an "avoids" key the default set stays. With one, strings that Avoid.create
            // maps to null are dropped and repeats collapse in the HashSet, so ["x","x"] yields at
            // most one entry.
            if (source.has("avoids")) {
                JSONArray jsonArray = source.getJSONArray("avoids");
                Set<AdvancedOptions.Avoid> avoids = new HashSet<AdvancedOptions.Avoid>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdvancedOptions.Avoid avoid = AdvancedOptions.Avoid.create(jsonArray.getString(i));
                    if (avoid != null) {
                        avoids.add(avoid);
                    }
                }
                options.setAvoids(avoids);
            }

            return options;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
