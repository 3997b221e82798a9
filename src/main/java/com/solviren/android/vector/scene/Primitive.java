package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.Point2;

/**
 * A font primitive that contains vertex data and associated definitions.
 *
 * This class contains the definition for vertices for font rendering. A font or icon
 * primitive always has a single texture ID/page. The positional vertices are
 * expanded according to dx1/dx2/dy1/dy2 vs. s1/s2/t1/t2, with triangles formed by
 * referencing those vertices.
 *
 * Each primitive has one or more world positions and a starting collision ID; each
 * position uses the collision ID following the one of the previous position.
 */
class Primitive {

    public int mPageId;

    /**
     * Texture coordinates of the glyph or icon corners; 1 pairs with dx1/dy1 and 2 with dx2/dy2.
     */
    public float s1;
    public float t1;
    public float s2;
    public float t2;

    /**
     * Screen offsets of the quad corners relative to each world position.
     */
    public float dx1;
    public float dy1;
    public float dx2;
    public float dy2;

    public int mStartCollisionId;
    /**
     * Shares the builder's world position array; one quad is emitted per position.
     */
    public Point2[] mPositions;

    final PointTextPrimitives mOwner;

    Primitive(PointTextPrimitives owner) {
        mOwner = owner;
    }
}
