package com.solviren.android.vector.scene;

import com.solviren.android.vector.labels.FontOptions;

/**
 * A primitive set with a texture ID and the associated font options.
 *
 * FontOptionSet links together the index buffer start, index count and FontOptions,
 * such that you can set the associated font properties and draw that portion of the
 * buffer.
 */
class FontOptionSet extends PrimitiveSet {
    /**
     * Tile whose primitives this set belongs to.
     */
    final PointTextPrimitives mOwner;
    /**
     * Options applied as uniforms before this set's index range is drawn.
     */
    public FontOptions mOptions;

    public FontOptionSet(PointTextPrimitives owner, FontOptions options) {
        super(owner);
        mOwner = owner;
        mOptions = options;
    }
}
