package com.solviren.android.vector.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of label primitives used to construct a vertex buffer.
 *
 * PrimitiveSet is inherited by IconPageSet and FontOptionSet, such that we have quick
 * access to an entire set of points / vertices so that we can buffer their associated
 * data separately.
 */
class PrimitiveSet {

    /**
     * Tile whose primitives this set belongs to.
     */
    final PointTextPrimitives mOwner;
    /**
     * First index and index count in the shared index buffer, set by addVertices.
     */
    public int mStart;
    public int mCount;
    /**
     * Set to null once written into the buffers.
     */
    public List<Primitive> mPrimitives;

    PrimitiveSet(PointTextPrimitives owner) {
        mOwner = owner;
        mPrimitives = new ArrayList<Primitive>();
    }
}
