/*
 * Reads the top-level ads config, which has a version string and an adConfigs array whose entries
 * are each passed to MapQuestAdConfigUnmarshaller. The version is parsed and checked before the
 * array is read, so an old or unparseable version rejects the whole document. Entries are
 * unmarshalled in array order, and the first bad entry aborts the call, so no partial collection
 * is ever returned.
 */
package com.solviren.android.ads.marshalling;

import com.solviren.android.ads.model.config.MapQuestAdConfig;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonObjectUnmarshaller implementation for unmarshalling the MapQuest ads config.
 */
public final class MapQuestAdsConfigUnmarshaller implements JsonObjectUnmarshaller<Collection<MapQuestAdConfig>> {

    private static final MapQuestAdsConfigUnmarshaller INSTANCE = new MapQuestAdsConfigUnmarshaller();

    // lowest supported ad config version
    private static final float VERSION = 0.3f;

    private static final String FIELD_VERSION = "version";
    private static final String FIELD_AD_CONFIGS = "adConfigs";

    public static MapQuestAdsConfigUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public Collection<MapQuestAdConfig> unmarshal(JSONObject data) throws UnmarshallingException {
        // Runs outside the try because both version helpers already throw UnmarshallingException.
        throwIfOldVersion(unmarshalVersion(data));
        try {
            return unmarshalConfigs(data.getJSONArray(FIELD_AD_CONFIGS));
        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    private Collection<MapQuestAdConfig> unmarshalConfigs(JSONArray data) throws UnmarshallingException {
        // Presized to the array length and filled in array order. An empty array yields an empty
        // list.
        Collection<MapQuestAdConfig> configs = new ArrayList<>(data.length());
        for (int i = 0; i < data.length(); i++) {
            try {
                // getJSONObject throws when an entry is not an object, and that is wrapped like
                // any error from the per-entry unmarshaller.
                configs.add(unmarshalConfig(data.getJSONObject(i)));
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }
        }
        return configs;
    }

    private MapQuestAdConfig unmarshalConfig(JSONObject data) throws UnmarshallingException {
        return MapQuestAdConfigUnmarshaller.getInstance().unmarshal(data);
    }

    private void throwIfOldVersion(float version) throws UnmarshallingException {
        // Example: "0.2" parses to 0.2f, which is below 0.3f and throws. "0.3" parses to exactly
        // 0.3f and passes, and so does "1.0".
        if (version < VERSION) {
            throw new UnmarshallingException("unsupported version=" + version);
        }
    }

    private float unmarshalVersion(JSONObject data) throws UnmarshallingException {
        try {
            // The version is read as a string and parsed. A value such as "v0.3" raises
            // NumberFormatException, which is wrapped like a missing field.
            return Float.valueOf(data.getString(FIELD_VERSION));
        } catch (JSONException | NumberFormatException e) {
            throw new UnmarshallingException(e);
        }
    }

    MapQuestAdsConfigUnmarshaller() {
    } // use getInstance()
}
