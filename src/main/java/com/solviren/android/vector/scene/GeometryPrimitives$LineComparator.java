/*
 * Orders line primitives by the draw order in their properties, ascending, so lower values sort
 * first; compare never reads the stored owner.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.VectorLinePrimitive;

import java.util.Comparator;

class GeometryPrimitives$LineComparator implements Comparator<VectorLinePrimitive> {

    final GeometryPrimitives owner;

    GeometryPrimitives$LineComparator(GeometryPrimitives primitives) {
        owner = primitives;
    }

    @Override
    public int compare(VectorLinePrimitive prim1, VectorLinePrimitive prim2) {
        return prim1.getProperties().getDrawOrder() - prim2.getProperties().getDrawOrder();
    }
}
