package com.solviren.android.vector;

import com.solviren.android.vector.model.Geo;

/**
 * A line type of vector primitive.
 * Line properties are populated and line string is used to define the vertex list.
 *
 */
public class VectorLinePrimitive extends VectorPrimitive {
    public VectorLinePrimitive(Geo.linear_properties p) {
        mType = PrimitiveType.LINEAR;
        // The type tag lets callers cast a VectorPrimitive back to this subclass.
        mProperties = p;
    }

    public Geo.linear_properties getProperties() {
        return mProperties;
    }

    Geo.linear_properties mProperties;
}
