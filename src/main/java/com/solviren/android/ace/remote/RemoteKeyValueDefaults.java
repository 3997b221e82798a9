/*
 * Holds the fallback value for every KeyValueStore item, built once when the class loads and
 * exposed as a read-only map.
 */
package com.solviren.android.ace.remote;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class RemoteKeyValueDefaults {
    static final Map<KeyValueStore.Item, String> KEY_VALUE_DEFAULTS;
    static {
        Map<KeyValueStore.Item, String> kvDefaults = new EnumMap<KeyValueStore.Item, String>(KeyValueStore.Item.class);
        kvDefaults.put(
                KeyValueStore.Item.MAPBOX_TOKEN,
                "YOUR_MAPBOX_ACCESS_TOKEN");
        kvDefaults.put(
                KeyValueStore.Item.HERE_ACCESS_KEY_ID,
                "YOUR_HERE_ACCESS_KEY_ID");
        kvDefaults.put(
                KeyValueStore.Item.HERE_ACCESS_KEY_SECRET,
                "YOUR_HERE_ACCESS_KEY_SECRET");
        kvDefaults.put(
                KeyValueStore.Item.LAYERS_PEAKABOO_TIMEOUT_SECONDS,
                "5");
        // An EnumMap's size counts distinct keys, so class loading fails whenever an Item constant
        // has no entry above.
        if (kvDefaults.size() != KeyValueStore.Item.values().length) {
            throw new IllegalStateException("must specify keys for all items");
        }
        // Wrapped so that code in the package cannot change the shared defaults.
        KEY_VALUE_DEFAULTS = Collections.unmodifiableMap(kvDefaults);
    }
}
