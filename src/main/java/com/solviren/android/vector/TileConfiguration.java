/*
 * Public tile server and cache settings, with no defaults set.
 */
package com.solviren.android.vector;

public class TileConfiguration {

    public String mTileServer;
    public int mSceneTileCacheSize;
    public int mDataTileCacheSize;
    public String mFileCacheDirectory;
    public float mFileCacheSize;
}
