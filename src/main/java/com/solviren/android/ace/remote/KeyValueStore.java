package com.solviren.android.ace.remote;

import java.util.Locale;

/**
 * Named values the app reads from a remote configuration, each with a local default
 * ({@link RemoteKeyValueDefaults}). The typed items say how a value is read.
 */
public interface KeyValueStore {

    /**
     * Every stored value. The key is the name the value has in the remote configuration.
     */
    enum Item {
        MAPBOX_TOKEN,
        HERE_ACCESS_KEY_ID,
        HERE_ACCESS_KEY_SECRET,
        LAYERS_PEAKABOO_TIMEOUT_SECONDS;

        public String getKey() {
            return name().toLowerCase(Locale.US);
        }
    }

    enum StringItem {
        MAPBOX_TOKEN(Item.MAPBOX_TOKEN),
        HERE_ACCESS_KEY_ID(Item.HERE_ACCESS_KEY_ID),
        HERE_ACCESS_KEY_SECRET(Item.HERE_ACCESS_KEY_SECRET);

        private final Item mItem;

        StringItem(Item item) {
            mItem = item;
        }

        public Item getItem() {
            return mItem;
        }
    }

    enum IntItem {
        LAYERS_PEAKABOO_TIMEOUT_SECONDS(Item.LAYERS_PEAKABOO_TIMEOUT_SECONDS);

        private final Item mItem;

        IntItem(Item item) {
            mItem = item;
        }

        public Item getItem() {
            return mItem;
        }
    }

    String getStringValue(StringItem item);

    int getIntValue(IntItem item);

}
