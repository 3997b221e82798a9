/*
 * Orders built primitives by their style's draw priority, ascending; GeometryPrimitives sorts its
 * primitive list with it so drawing runs from low to high priority.
 */
package com.solviren.android.vector.scene;

import java.util.Comparator;

class GeometryPrimitives$PrimitiveComparator implements Comparator<GeometryPrimitives$Primitive> {

    final GeometryPrimitives owner;

    GeometryPrimitives$PrimitiveComparator(GeometryPrimitives primitives) {
        owner = primitives;
    }

    @Override
    public int compare(GeometryPrimitives$Primitive prim1, GeometryPrimitives$Primitive prim2) {
        return prim1.mStyle.getDrawPriority() - prim2.mStyle.getDrawPriority();
    }
}
