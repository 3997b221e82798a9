/*
 * Turns a JSON style object into a Style through one shared instance. doUnmarshal reads the
 * "stylename" object into a name map, passes the whole top-level object to the SSL URL pattern
 * pair unmarshaller, and reads the "hostrange" object through the host range unmarshaller. Java
 * evaluates the arguments left to right, so a bad "stylename" fails before the other two parts are
 * read.
 */
package com.solviren.android.vectorsdk.marshalling.mapprovider;

import com.solviren.android.vectorsdk.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vectorsdk.model.mapprovider.HostRange;
import com.solviren.android.vectorsdk.model.mapprovider.SslUrlPatternPair;
import com.solviren.android.vectorsdk.model.mapprovider.Style;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StyleUnmarshaller extends JsonObjectUnmarshaller<Style> {

    private static final String FIELD_HOST_RANGE = "hostrange";

    private static final String FIELD_STYLENAME = "stylename";

    private static final StyleUnmarshaller INSTANCE = new StyleUnmarshaller();

    private StyleUnmarshaller() {
    }

    public static StyleUnmarshaller getInstance() {
        return INSTANCE;
    }

    private HostRange unmarshalHostRange(JSONObject json) throws UnmarshallingException {
        return HostRangeUnmarshaller.getInstance().doUnmarshal(json);
    }

    private SslUrlPatternPair unmarshalSslUrlPatternPair(JSONObject json) {
        return SslUrlPatternPairUnmarshaller.getInstance().doUnmarshal(json);
    }

    /**
     * Copies every key of the object with its string value, and an empty object gives an empty
     * map. A JSONException from getString stops the copy and reaches doUnmarshal.
     */
    private Map<String, String> unmarshalStyleName(JSONObject json) throws JSONException {
        Map<String, String> nameMap = new HashMap<String, String>();

        for (Iterator<String> iterator = json.keys(); iterator.hasNext();) {
            String key = iterator.next();
            String value = json.getString(key);

            nameMap.put(key, value);
        }

        return nameMap;
    }

    @Override
    public Style doUnmarshal(JSONObject json) throws UnmarshallingException {
        try {
            return new Style(unmarshalStyleName(json.getJSONObject(FIELD_STYLENAME)),
                    unmarshalSslUrlPatternPair(json),
                    unmarshalHostRange(json.getJSONObject(FIELD_HOST_RANGE)));
        } catch (JSONException ex) {
            // JSON errors, such as a missing "stylename" or "hostrange" object, become an
            // UnmarshallingException with a null message and the cause kept. An
            // IllegalArgumentException from the Style constructor is not caught here.
            throw new UnmarshallingException(null, ex);
        }
    }
}
