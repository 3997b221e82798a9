package com.solviren.android.vector;

import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.scene.CurveTextPrimitives;
import com.solviren.android.vector.scene.GeometryPrimitives;
import com.solviren.android.vector.scene.LineTextPrimitives;
import com.solviren.android.vector.scene.PointTextPrimitives;
import com.solviren.android.vector.scene.PrimitivesNode;

/**
 * Access class for all primitives that exist in a VectorTile. A tile contains a plurality
 * of primitive types and can be visible or not. The primitives can be destroyed once they
 * are no longer needed.
 *
 */
public class TilePrimitives {

    /**
     * Container for geometries.
     */
    public GeometryPrimitives mGeometry;

    /**
     * Container for line text.
     */
    public LineTextPrimitives mLineText;

    /**
     * Container for point text.
     */
    public PointTextPrimitives mPointText;

    /**
     * Container for curve text.
     */
    public CurveTextPrimitives mCurveText;

    /**
     * Helper to destroy a single primitive.
     *
     * @param primitive the primitive to destroy.
     */
    private static void destroy(PrimitivesNode primitive) {
        // Any container may be absent, so null ones are skipped.
        if (primitive != null) {
            primitive.destroy();
        }
    }

    /**
     * Helper to update the visibility of a single primitive.
     *
     * @param primitive the primitive to update visibility for.
     * @param type      the intersection type of the tile.
     */
    private static void updateTileVisibility(PrimitivesNode primitive, IntersectType type) {
        // Null containers are skipped so that a tile holding only some primitive types can still
        // be updated.
        if (primitive != null) {
            primitive.updateTileVisibility(type);
        }
    }

    /**
     * Destroys all primitives if present.
     */
    public void destroy() {
        // Each container is destroyed separately; the fields keep their references afterwards.
        destroy(mGeometry);
        destroy(mLineText);
        destroy(mPointText);
        destroy(mCurveText);
    }

    /**
     * Updates the visibility of all primitives.
     *
     * @param type the intersection type of the tile.
     */
    public void updateTileVisibility(IntersectType type) {
        updateTileVisibility(mGeometry, type);
        updateTileVisibility(mLineText, type);
        updateTileVisibility(mPointText, type);
        updateTileVisibility(mCurveText, type);
    }

}
