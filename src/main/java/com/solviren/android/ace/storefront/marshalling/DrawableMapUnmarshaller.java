/*
 * Converts a JSON object whose keys each hold an object of drawable urls into a map from each key
 * to a StorefrontDrawables, through one shared stateless instance. unmarshal walks the key names
 * and hands each nested object to the private unmarshall. A missing required url, or a value that
 * is not an object, raises a JSONException, which is wrapped into an UnmarshallingException.
 */
package com.solviren.android.ace.storefront.marshalling;

import com.solviren.android.ace.storefront.model.StorefrontDrawables;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates <code>Map<String, StorefrontDrawables></code> from json.
 */
public class DrawableMapUnmarshaller implements JsonObjectUnmarshaller<Map<String, StorefrontDrawables>> {

    private static final DrawableMapUnmarshaller INSTANCE = new DrawableMapUnmarshaller();

    public static DrawableMapUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<String, StorefrontDrawables> unmarshal(JSONObject source) throws UnmarshallingException {
        Map<String, StorefrontDrawables> drawables = new HashMap<>();

        try {
            JSONArray jsonKeys = source.names();
            // names() returns null for an object with no keys, so this check makes an empty source
            // produce an empty map instead of failing.
            for (int i = 0; jsonKeys != null && i < jsonKeys.length(); i++) {
                String key = jsonKeys.getString(i);
                // getJSONObject throws JSONException when the value under the key is not an
                // object, so one bad entry aborts the whole map.
                drawables.put(key, unmarshall(source.getJSONObject(key)));
            }
        }
        catch (JSONException e) {
            throw new UnmarshallingException("Error parsing drawables.", e);
        }

        return drawables;
    }

    /**
     * thumbnail and storeDetails are required keys, because getString throws JSONException when
     * they are absent. inventoryItemIcon is optional, and optString gives an empty string when it
     * is missing.
     */
    private StorefrontDrawables unmarshall(JSONObject jsonObject) throws JSONException, UnmarshallingException {
        // The constructor throws UnmarshallingException when both urls are blank; it is not a
        // JSONException, so it passes through the catch above.
        return new StorefrontDrawables(jsonObject.getString("thumbnail"),
                                    jsonObject.getString("storeDetails"),
                                       jsonObject.optString("inventoryItemIcon")
        );
    }
}
