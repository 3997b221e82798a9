package com.solviren.android.persistence;

/**
 * Provides a common interface for all the Persistence service, like databases or files.
 * 
 * This can be used to cache map tiles.
 */
public interface PersistentGrid {
    /**
     * x, y and z locate a tile; hyb selects the hybrid variant as a separate entry.
     */
    public Object getDataAt(int x, int y, int z, boolean hyb);
    public boolean putDataAt(int x, int y, int z, boolean hyb, Object data);    
    public boolean clearCache();
    public boolean deleteDataAt(int x, int y, int z, boolean hyb);
    /**
     * Implementations may buffer changes until this is called.
     */
    public boolean commit();
}
