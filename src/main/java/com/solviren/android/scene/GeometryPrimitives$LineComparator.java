/*
 * Orders vector line primitives by ascending draw order taken from their properties. It subtracts
 * the right value from the left, so a negative result puts the left line first.
 */
package com.solviren.android.scene;

import com.solviren.android.mapquest3d.VectorLinePrimitive;

import java.util.Comparator;

class GeometryPrimitives$LineComparator implements Comparator<VectorLinePrimitive>
{
    final GeometryPrimitives geometryPrimitives;

    GeometryPrimitives$LineComparator(GeometryPrimitives geopriv)
    {
        geometryPrimitives = geopriv;
    }

    @Override
    public int compare(VectorLinePrimitive lhs, VectorLinePrimitive rhs)
    {
        return lhs.getProperties().getDrawOrder() - rhs.getProperties().getDrawOrder();
    }
}
