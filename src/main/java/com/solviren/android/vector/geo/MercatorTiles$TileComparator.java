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
        // Equal distances compare as 0.
        if (t0.mDistanceToCamera < t1.mDistanceToCamera)
        {
            sign = -1;
        }
        else if (t0.mDistanceToCamera > t1.mDistanceToCamera)
        {
            sign = 1;
        }
        else
        {
            sign = 0;
        }

        return sign;
    }

}
