/*
 * Orders draw-call records by ascending draw priority of their styles, so lower priorities draw
 * first. GeometryPrimitives sorts its primitives with it at the end of construction.
 */
package com.solviren.android.scene;

import java.util.Comparator;

class GeometryPrimitives$PrimitiveComparator implements Comparator<GeometryPrimitives$Primitive>
{
    final GeometryPrimitives geometryPrimitives;
    GeometryPrimitives$PrimitiveComparator(GeometryPrimitives geopriv)
    {
        geometryPrimitives = geopriv;
    }

    @Override
    public int compare(GeometryPrimitives$Primitive lhs, GeometryPrimitives$Primitive rhs)
    {
        return lhs.m_style.getDrawPriority() - rhs.m_style.getDrawPriority();
    }
}
