/*
 * Builds a Style from a JSON object holding a stylename object of string values, URL pattern
 * fields at the same level and a hostrange object. The name map, the pattern pair and the host
 * range are each parsed separately and passed to the Style constructor in that order.
 */
package com.solviren.android.vector.marshalling.mapprovider;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vector.model.mapprovider.HostRange;
import com.solviren.android.vector.model.mapprovider.SslUrlPatternPair;
import com.solviren.android.vector.model.mapprovider.Style;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StyleUnmarshaller implements JsonObjectUnmarshaller<Style> {

    private static final StyleUnmarshaller INSTANCE = new StyleUnmarshaller();

    private static final String FIELD_STYLENAME = "stylename";
    private static final String FIELD_HOST_RANGE = "hostrange";

    private StyleUnmarshaller() {
        // use getInstance()
    }

    public static StyleUnmarshaller getInstance() {
        return INSTANCE;
    }

    private HostRange unmarshalHostRange(JSONObject jsonObject) throws UnmarshallingException {
        return HostRangeUnmarshaller.getInstance().unmarshal(jsonObject);
    }

    private SslUrlPatternPair unmarshalSslUrlPatternPair(JSONObject jsonObject) {
        return SslUrlPatternPairUnmarshaller.getInstance().unmarshal(jsonObject);
    }

    private Map<String, String> unmarshalStyleName(JSONObject jsonObject) throws JSONException {
        // Each key maps to its string value. An empty stylename object yields an empty map, and
        // the HashMap keeps no key order.
        Map<String, String> result = new HashMap<String, String>();

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            result.put(key, jsonObject.getString(key));
        }

        return result;
    }

    @Override
    public Style unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        try {
            return new Style(unmarshalStyleName(jsonObject.getJSONObject(FIELD_STYLENAME)),
                    unmarshalSslUrlPatternPair(jsonObject),
                    unmarshalHostRange(jsonObject.getJSONObject(FIELD_HOST_RANGE)));
        } catch (JSONException e) {
            // A missing stylename or hostrange object ends parsing with UnmarshallingException,
            // with the JSON error as cause.
            throw new UnmarshallingException(null, e);
        }
    }
}
