/*
 * Callbacks for a tile leaving the cache and for tile updates.
 */
package com.solviren.android.vector;

public interface TileListener {
    public void tileRemovedFromCache(TilePrimitives t);
    public void tilesUpdated();
}
