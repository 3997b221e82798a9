package com.solviren.android.vector.scene;

import com.solviren.android.vector.style.RenderStyle;

/**
 * One draw call: a range in either the index buffer (if indexed) or the vertex buffer, drawn with
 * a single style.
 */
public class GeometryPrimitives$Primitive{

    public int mType; // Primitive type constants line array, triangle array, etc..
    /**
     * For indexed primitives this is an offset in the index buffer, counted in indexes rather than
     * bytes.
     */
    public int mIndex; // Index in vertex array
    public int mCount; // Number of objects to draw in this set
    public boolean mIndexed;// Should we draw with the indexed list (vs the array)
    public RenderStyle mStyle;
    final GeometryPrimitives owner;
    public GeometryPrimitives$Primitive(GeometryPrimitives primitives) {
        owner = primitives;
    }
}
