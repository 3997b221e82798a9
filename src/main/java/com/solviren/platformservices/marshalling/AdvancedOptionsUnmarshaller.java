/*
 * Rebuilds an AdvancedOptions from the JSON shape that AdvancedOptionsMarshaller writes, starting
 * from a default instance and overwriting its fields. Most keys are required: a missing key or a
 * wrong type raises a JSONException, which is rethrown as a RuntimeException. Unknown
 * narrativeType or shapeFormat names raise IllegalArgumentException from valueOf, which passes
 * outside that catch.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.platformservices.AdvancedOptions;
import com.solviren.platformservices.AdvancedOptions.Avoid;
import com.solviren.platformservices.AdvancedOptions.NarrativeType;
import com.solviren.platformservices.AdvancedOptions.ShapeFormat;
import com.solviren.platformservices.AdvancedOptions.Units;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An {@link Unmarshaller} implementation for {@link AdvancedOptions} instances.
 */
public class AdvancedOptionsUnmarshaller extends JsonObjectUnmarshaller<AdvancedOptions> {

    public static AdvancedOptionsUnmarshaller get() {
        return new AdvancedOptionsUnmarshaller();
    }

    @Override
    public AdvancedOptions doUnmarshal(JSONObject jsonObject) {
        try {
            AdvancedOptions options = new AdvancedOptions();
            // Units are matched case-insensitively against the value() strings of MILES and
            // KILOMETERS; any other text leaves the default units in place.
            String units = jsonObject.getString("unit");
            if (Units.MILES.value().equalsIgnoreCase(units)) {
                options.setUnits(Units.MILES);
            } else if (Units.KILOMETERS.value().equalsIgnoreCase(units)) {
                options.setUnits(Units.KILOMETERS);
            }

            options.setRouteType(AdvancedOptions.RouteType.create(jsonObject.getString("routeType")));
            options.setAvoidTimedConditions(jsonObject.getBoolean("avoidTimedConditions"));
            // A missing doReverseGeocode keeps the default.
            options.setDoReverseGeocode(jsonObject.optBoolean("doReverseGeocode", options.isDoReverseGeocode()));
            options.setNarrativeType(NarrativeType.valueOf(jsonObject.getString("narrativeType")));
            options.setEnhancedNarrative(jsonObject.getBoolean("enhancedNarrative"));
            // With neither key present, getInt on maxLinkId throws and the whole unmarshal fails.
            options.setMaxLinkIds(jsonObject.has("maxLinkIds") ? jsonObject.getInt("maxLinkIds") : jsonObject.getInt("maxLinkId"));
            options.setLocale(jsonObject.getString("locale"));
            options.setShapeFormat(ShapeFormat.valueOf(jsonObject.getString("shapeFormat")));
            options.setGeneralize(jsonObject.getInt("generalize"));
            // Unlike the keys around it, this one is optional; optDouble gives NaN when it is
            // absent.
            options.setConditionsAheadDistance(jsonObject.optDouble("conditionsAheadDistance"));
            options.setUseTraffic(jsonObject.getBoolean("useTraffic"));

            // Without an avoids key, the default set from new AdvancedOptions() is kept. With one,
            // the new set replaces it, strings for which Avoid.create returns null are dropped,
            // and duplicates collapse, so a list of two equal known entries plus one unknown
            // yields one avoid.
            if (jsonObject.has("avoids")) {
                JSONArray jsonArray = jsonObject.getJSONArray("avoids");
                Set<Avoid> avoids = new HashSet<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Avoid avoid = AdvancedOptions.Avoid.create(jsonArray.getString(i));
                    if (avoid != null) {
                        avoids.add(avoid);
                    }
                }
                options.setAvoids(avoids);
            }
            return options;
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }
}
