/*
 * Tile types whose name strings are the keys of a MapProviderConfig's layer map, such as "vsathyb"
 * for VSATHYB.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

public enum VectorTileType {

    VMAP("vmap"),
    VSATHYB("vsathyb");

    private final String mName;

    VectorTileType(String name) {
        mName = name;
    }

    public final String getName() {
        return mName;
    }

}
