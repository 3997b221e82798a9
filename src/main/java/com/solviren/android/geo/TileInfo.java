/*
 * Identifies a map tile by zoom, row and col plus map provider and tile type. It also carries
 * per-frame view data set by MercatorTiles: extent box, upper-left base, camera distance, screen
 * area and intersect type. equals and hashCode use only the five identity fields, so hashed sets
 * and indexOf match grid cells whatever their view data.
 */
package com.solviren.android.geo;

import com.solviren.android.geometry.AABB3;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Point3;
import com.solviren.android.util.FileInfo;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.VectorTileType;

public class TileInfo extends FileInfo 
{
	public static final String TILE_FILE_EXTENSION = ".pbf";
	
	public DefaultMapProvider mMapProvider = null;
	public VectorTileType tileType = null;
	public boolean notifyOnLoad = true;
	public int zoomLevel;
	public int row;
	public int col;
	public double baseX;		// Upper left corner of tile in world coords
	public double baseY;		// Upper left corner of tile in world coords
	public float distanceToCamera;
    public float projectedArea;
    public IntersectType viewIntersectType;
	
	public AABB3 extent;
    
	/**
	 * The default cell is row 0, col 0 at zoom 18.
	 */
	public TileInfo()
	{
		super("");
		this.zoomLevel = 18;
		this.row = 0;
		this.col = 0;
		extent = new AABB3();
	}
	
	
	/**
	 * Copies the identity fields and makes a new extent box. The view data keep their defaults and
	 * notifyOnLoad is true.
	 */
	public TileInfo(TileInfo tile)
	{
		super("");
		this.mMapProvider = tile.mMapProvider;
		this.zoomLevel = tile.zoomLevel;
		this.row = tile.row;
		this.col = tile.col;
		extent = new AABB3(tile.extent);
		tileType = tile.tileType;
	}
	
	public TileInfo(int zoomLevel, int row, int col)
	{
		super("");
		this.zoomLevel = zoomLevel;
		this.row = row;
		this.col = col;
		extent = new AABB3();
	}

	/**
	 * Provider and tile type are compared by reference.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;

		TileInfo tileInfo = (TileInfo) o;

		if (col != tileInfo.col) return false;
		if (row != tileInfo.row) return false;
		if (zoomLevel != tileInfo.zoomLevel) return false;
		if (tileType != tileInfo.tileType) return false;
		if (mMapProvider != tileInfo.mMapProvider) return false;

		return true;
	}

	public String getExtension() {
		return TILE_FILE_EXTENSION;
	}

	@Override
	public int hashCode() {
		int result = 31 + zoomLevel;
		result = 31 * result + row;
		result = 31 * result + col;
		result = 31 * result + (tileType != null ? tileType.hashCode() : 0);
		result = 31 * result + (mMapProvider != null ? mMapProvider.hashCode() : 0);
		return result;
	}

	/**
	 * Changes identity without updating the extent or the hash position, so call it only while the
	 * tile is in no hashed set.
	 */
	public void set(int zoomLevel, int row, int col) {
		this.zoomLevel = zoomLevel;
		this.row = row;
		this.col = col;
	}
	
	/**
	 * Updates the existing box rather than replacing it.
	 */
	public void setExtent(Point3 minPt, Point3 maxPt) {
    	extent.set(minPt, maxPt);
    }
    
    /**
     * The format is provider-type-zoom-col-row, col before row, e.g. [no config]-[no
     * tileType]-4-8-8.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(mMapProvider != null ? mMapProvider.name() : "[no config]");
        sb.append("-");
        sb.append(tileType != null ? tileType.name() : "[no tileType]");
        sb.append("-");
        sb.append(zoomLevel);
        sb.append("-");
        sb.append(col);
        sb.append("-");
        sb.append(row);

        return sb.toString();
    }
}
