/*
 * Base type for the typed vector primitives. It stores a type tag, render styles, an oriented
 * bounding box and vertex data. Vertex data is kept either as a decoded Point2 array or as a raw
 * linestring that is decoded later into points the caller supplies. Linestring coordinates are
 * delta-encoded, so each vertex is the running sum of all earlier x and y deltas.
 */
package com.solviren.android.vector;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.vector.style.RenderStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A primitive-agnostic grouping that contains vertex and index lists as well as the bounding box
 * of the primitive group.
 *
 */
public class VectorPrimitive {

    public enum PrimitiveType {LINEAR, AREA, LINEAR_LABEL, POINT_LABEL, IMAGE}

    public OBB2 getBoundingBox() {
        return mObb;
    }

    /**
     * The style list is created on the first add, so getRenderStyles returns null before that and
     * getRenderStyle cannot be used.
     */
    public void addRenderStyle(RenderStyle style) {
        if (mRenderStyles == null) {
            mRenderStyles = new ArrayList<RenderStyle>();
        }
        mRenderStyles.add(style);
    }

    public List<RenderStyle> getRenderStyles() {
        return mRenderStyles;
    }

    public RenderStyle getRenderStyle(int i) {
        return mRenderStyles.get(i);
    }

    public PrimitiveType getType() {
        return mType;
    }

    /**
     * Decodes the stored linestring into pts, which must already hold at least getDeltaXCount
     * non-null points; it logs and returns 0 if setLineString was never called.
     */
    public int getVertexList(Point2[] pts) {

        int numVerts = 0;

        if (mLineString == null) {
            L.e("No linestring set when using getVertexList");
        } else {

            numVerts = mLineString.getDeltaXCount();

            int i = 0;
            int tx = 0;
            int ty = 0;
            for (; i < numVerts; i++) {
                tx += mLineString.getDeltaX(i);
                ty += mLineString.getDeltaY(i);

                pts[i].set(tx, ty);
            }
        }

        return numVerts;
    }

    public Point2[] getVertexList() {
        return mVertexList;
    }

    public void parseBoundingBoxes(Geo.bounding_box bb, float scale, float tx, float ty) {

        // Only a box with exactly four values (centre x, centre y, axis x, axis y) is used; the
        // centre is scaled and then offset by tx, ty, while the axis is only scaled.
        if (bb != null && bb.getCentreAndAxisCount() == 4) {
            mObb = new OBB2();

            mObb.mCenter.set(
                    bb.getCentreAndAxis(0) * scale + tx, bb.getCentreAndAxis(1) * scale + ty); // Center
            mObb.mBasis0 = new Vector2(
                    bb.getCentreAndAxis(2) * scale, bb.getCentreAndAxis(3) * scale); // Axis
            mObb.mExtent0 = mObb.mBasis0.normalize();
            mObb.mBasis1 = new Vector2(-mObb.mBasis0.y, mObb.mBasis0.x); // Right hand coordinate system.
            // The second extent is the first one times the width ratio; for example, extent 10 and
            // ratio 0.5 give 5.
            mObb.mExtent1 = mObb.mExtent0 * bb.getWidthRatio();
        } else {
            L.d("No bounding box for primitive");
        }
    }

    /**
     * Deltas x (2, 3, -1) and y (0, 4, 1) decode to the points (2,0), (5,4) and (4,5).
     */
    protected Point2[] parseLineString(Geo.linestring ls) {
        int numVerts = ls.getDeltaXCount();
        Point2[] vertexList = new Point2[numVerts];
        int tx = 0;
        int ty = 0;
        for (int v = 0; v < numVerts; ++v) {
            tx += ls.getDeltaX(v);
            ty += ls.getDeltaY(v);

            vertexList[v] = new Point2(tx, ty);
        }

        return vertexList;
    }

    public int setLineString(Geo.linestring ls) {
        // Delay vertex list creation because some children need the
        // linestring differently
        mLineString = ls;
        return mLineString.getDeltaXCount();
    }

    /**
     * Unlike setLineString, this decodes at once into new Point2 objects and returns the vertex
     * count.
     */
    public int setVertexList(Geo.linestring ls) {
        mVertexList = parseLineString(ls);
        return mVertexList.length;
    }

    protected PrimitiveType mType;
    protected Point2[] mVertexList = null;
    protected OBB2 mObb = null;
    protected Geo.linestring mLineString;
    private List<RenderStyle> mRenderStyles;
}
