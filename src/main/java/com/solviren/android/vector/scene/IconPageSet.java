package com.solviren.android.vector.scene;

/**
 * A primitive set with a texture ID.
 *
 * IconPageSet links together the index buffer start, index count, and texture
 * ID / page index, such that one can bind a texture and draw that portion of the
 * buffer.
 */
class IconPageSet extends PrimitiveSet {
    /**
     * Tile whose primitives this set belongs to.
     */
    final PointTextPrimitives mOwner;
    /**
     * Texture bound directly when drawing this set's index range.
     */
    public int mPageId;

    public IconPageSet(PointTextPrimitives owner, int pageId) {
        super(owner);
        mOwner = owner;
        mPageId = pageId;
    }
}
