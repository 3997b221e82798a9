/*
 * Tags a primitive as LINEAR and keeps its line properties.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.vector.model.Geo;
public class VectorLinePrimitive extends VectorPrimitive {

    Geo.linear_properties m_properties;

    public VectorLinePrimitive(Geo.linear_properties properties) {
        super();

        m_type = PrimitiveType.LINEAR;
        m_properties = properties;
    }

    public Geo.linear_properties getProperties() {
        return m_properties;
    }
}
