package com.solviren.android.vector.geo;

import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.model.mapprovider.VectorTileType;
import com.solviren.android.vector.util.FileInfo;

/**
 * This is a class that handle the MapTile information
 */
public class TileInfo extends FileInfo
{

    public static final String TILE_FILE_EXTENSION = ".pbf";

    // The zoom level (i.e. 0 covers whole world, and 1 returns 4 tiles covering the world, 2 for each quadrant, etc.)
    public int mZoomLevel;

    // There are 2^level rows for the level
    public int mRow;

    // There are 2^level columns for a level
    public int mCol;

    // The map provider to which this tile belongs.
    public DefaultMapProvider mMapProvider;

    public double mBaseX;

    public double mBaseY;

    public AABB3 mExtent;

    public IntersectType mViewIntersectType;

    public float mProjectedArea;

    public float mDistanceToCamera;

    public boolean mNotifyOnLoad = true;

    // Specifies the vector tile style type currently set for this tile.
    public VectorTileType mTileType;


    public TileInfo()
    {
        // This constructor defaults to level 18 with row and column 0 and no provider.
        super("");
        mExtent = new AABB3();
        mZoomLevel = 18;
    }


    public TileInfo(final int level, final int row, final int col)
    {
        super("");
        mZoomLevel = level;
        mRow = row;
        mCol = col;
        mExtent = new AABB3();
    }


    /**
     * Copies identity and extent but not the view fields or the notify flag.
     */
    public TileInfo(final TileInfo that)
    {
        super("");
        mMapProvider = that.mMapProvider;
        mZoomLevel = that.mZoomLevel;
        mRow = that.mRow;
        mCol = that.mCol;
        mExtent = new AABB3(that.mExtent);
        mTileType = that.mTileType;
    }


    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;

        // There is no type or null check, so a foreign type throws ClassCastException and null
        // throws NullPointerException.
        TileInfo tileInfo = (TileInfo) o;

        if (mCol != tileInfo.mCol)
        {
            return false;
        }
        if (mRow != tileInfo.mRow)
        {
            return false;
        }
        if (mZoomLevel != tileInfo.mZoomLevel)
        {
            return false;
        }
        if (mMapProvider != tileInfo.mMapProvider)
        {
            return false;
        }
        if (mTileType != tileInfo.mTileType)
        {
            return false;
        }

        return true;
    }


    @Override
    public String getExtension()
    {
        return TILE_FILE_EXTENSION;
    }


    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, which keeps hashing consistent.
        int result = 31 + mZoomLevel;
        result = 31 * result + mRow;
        result = 31 * result + mCol;
        result = 31 * result + (mTileType != null ? mTileType.hashCode() : 0);
        result = 31 * result + (mMapProvider != null ? mMapProvider.hashCode() : 0);
        return result;
    }


    /**
     * Set members of this TileInfo. Note that the caller is responsible for the correctness of input values.
     */
    public void set(final int level, final int row, final int col)
    {
        // The extent is not recomputed here.
        mZoomLevel = level;
        mRow = row;
        mCol = col;
    }


    public void setExtent(final Point3 min, final Point3 max)
    {
        mExtent.set(min, max);
    }


    /**
     * Do not rely on the output format of this method.
     */
    @Override
    public String toString()
    {
        return "" +
                (mMapProvider != null ? mMapProvider.name() : "[no config]") +
                "-" +
                (mTileType != null ? mTileType.name() : "[no tileType]") +
                "-" +
                mZoomLevel +
                "-" +
                mCol +
                "-" +
                mRow;
    }
}
