package com.solviren.android.vector.geo;

import java.util.Comparator;

/**
 * Sorts tiles by camera distance. Closest tiles sort first.
 */
class MercatorTiles$TileComparator implements Comparator<TileInfo>
{

    @Override
    public int compare(final TileInfo t0, final TileInfo t1)
    {
        int sign;
        // Equal distances give 1 both ways, which breaks the comparator contract; sorting may then
        // be unstable or throw.
        if (t0.mDistanceToCamera < t1.mDistanceToCamera)
        {
            sign = -1;
        }
        else
        {
            sign = 1;
        }

        return sign;
    }

}
