/*
 * Names vector tile layers; each lowercase string is the key MapProviderConfig uses to find a
 * MapLayer.
 */
package com.solviren.android.vector.model.mapprovider;

/**
 * Defines various types of maps.
 */
public enum VectorTileType {
    VMAP("vmap"), VSATHYB("vsathyb");

    private final String mName;

    private VectorTileType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
