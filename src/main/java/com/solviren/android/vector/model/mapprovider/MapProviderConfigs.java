/*
 * Maps built-in providers to their configs through Builder; the result can't be changed
 * afterwards.
 */
package com.solviren.android.vector.model.mapprovider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MapProviderConfigs {
    private final Map<DefaultMapProvider, MapProviderConfig> mMapProviderConfigs;

    /**
     * The read-only view wraps the builder's own map, not a copy, so entries added to the same
     * builder later also appear here.
     */
    MapProviderConfigs(Builder builder) {
        mMapProviderConfigs = Collections.unmodifiableMap(builder.mMapProviderConfigs);
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(MapProvider mapProvider) {
        return mMapProviderConfigs.containsKey(mapProvider);
    }

    public MapProviderConfig get(MapProvider mapProvider) {
        return mMapProviderConfigs.get(mapProvider);
    }

    public static class Builder {
        final Map<DefaultMapProvider, MapProviderConfig> mMapProviderConfigs;

        public Builder() {
            mMapProviderConfigs = new HashMap<DefaultMapProvider, MapProviderConfig>();
        }

        public MapProviderConfigs build() {
            return new MapProviderConfigs(this);
        }

        /**
         * A repeated provider replaces its earlier config; a null config is stored, so contains
         * reports true while get returns null.
         */
        public Builder mapProviderConfig(DefaultMapProvider mapProvider, MapProviderConfig config) {
            mMapProviderConfigs.put(mapProvider, config);
            return this;
        }
    }
}
