/*
 * Plain record for one draw call: whether it reads the index buffer, the GL primitive type, its
 * start position, its element count and its style.
 */
package com.solviren.android.scene;

import com.solviren.android.style.RenderStyle;

public class GeometryPrimitives$Primitive
{
    public boolean m_indexed;
    public int m_type;
    public int m_index;
    public int m_count;
    public RenderStyle m_style;

    final GeometryPrimitives geometryPrimitives;
    public GeometryPrimitives$Primitive(GeometryPrimitives geopriv)
    {
        geometryPrimitives = geopriv;
    }
}
