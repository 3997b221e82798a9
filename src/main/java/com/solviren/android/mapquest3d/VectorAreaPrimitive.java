/*
 * Holds an area primitive's properties and its polygon index list, which setIndexList decodes from
 * delta-encoded values into absolute indices.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.vector.model.Geo;
import java.util.List;

public class VectorAreaPrimitive extends VectorPrimitive {

    protected Geo.area_properties m_properties;
    protected int[] m_indexList;

    public VectorAreaPrimitive(Geo.area_properties properties) {
        super();

        m_type = PrimitiveType.AREA;
        m_properties = properties;
        m_indexList = null;
    }

    public int[] getIndexList() {
        return m_indexList;
    }

    public Geo.area_properties getProperties() {
        return m_properties;
    }

    /**
     * Each index is the running sum of the deltas. Example: deltas 3, 2, 5 give indices 3, 5, 10.
     * The return value is the index count.
     */
    public int setIndexList(Geo.polygon polygon) {
        final List<Integer> deltaIList = polygon.getDeltaIList();
        final int deltaICount = polygon.getDeltaICount();
        m_indexList = new int[deltaICount];

        int offset = 0;
        int i = 0;

        for (Integer delta : deltaIList) {
            offset += delta;
            m_indexList[i] = offset;
            i++;
        }
        return deltaICount;
    }
}
