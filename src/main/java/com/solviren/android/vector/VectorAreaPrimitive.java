/*
 * Holds an area primitive's properties and an index list decoded from a polygon's delta-encoded
 * indices; the list stays null until setIndexList runs.
 */
package com.solviren.android.vector;

import com.solviren.android.vector.model.Geo;

/**
 * An area type of vector primitive.
 * Area properties and index list are populated.
 *
 */
public class VectorAreaPrimitive extends VectorPrimitive {
    public VectorAreaPrimitive(Geo.area_properties p) {
        mType = PrimitiveType.AREA;
        mProperties = p;
        mIndexList = null;
    }

    public Geo.area_properties getProperties() {
        return mProperties;
    }

    public int[] getIndexList() {
        return mIndexList;
    }

    /**
     * Each index is the running sum of the deltas, so deltas 3, 2, 5 give 3, 5, 10; it returns the
     * delta count, which is the array length.
     */
    public int setIndexList(Geo.polygon poly) {
        int indexListSize = poly.getDeltaICount();
        mIndexList = new int[indexListSize];
        int index = 0;
        int itrCount = 0;
        for (int d : poly.getDeltaIList()) {
            index += d;
            mIndexList[itrCount++] = index;
        }

        return indexListSize;
    }

    protected Geo.area_properties mProperties;
    protected int[] mIndexList;
}
