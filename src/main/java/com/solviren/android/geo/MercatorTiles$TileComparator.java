package com.solviren.android.geo;

import java.util.Comparator;

/**
 * Orders tiles nearest first; the MercatorTiles argument is unused.
 */
class MercatorTiles$TileComparator implements Comparator<TileInfo> 
{
	MercatorTiles$TileComparator(MercatorTiles mercatortiles) {

	}
	
	
	public int compare(TileInfo t1, TileInfo t2)
	{
		// Never returns 0, so equal distances compare as greater both ways, which breaks the
		// Comparator contract.
		return (t1.distanceToCamera < t2.distanceToCamera) ? -1 : 1;
	}

}
