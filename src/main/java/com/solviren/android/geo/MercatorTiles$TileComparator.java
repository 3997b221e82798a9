/*
 * Sorts tiles nearest first by distanceToCamera; the MercatorTiles constructor argument is
 * ignored.
 */
package com.solviren.android.geo;

import java.util.Comparator;

class MercatorTiles$TileComparator implements Comparator<TileInfo> 
{
	MercatorTiles$TileComparator(MercatorTiles mercatortiles) {

	}
	
	
	public int compare(TileInfo t1, TileInfo t2)
	{
		// Equal distances compare as 0.
		return (t1.distanceToCamera < t2.distanceToCamera) ? -1 : ((t1.distanceToCamera > t2.distanceToCamera) ? 1 : 0);
	}

}
