/*
 * Leaf layout for one glyph or icon. It holds the texture page and coordinates used for drawing, a
 * layout box, and an overflow box built from glyph bearing, width and extra space; visitors reach
 * it through visit.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.fonts.CharMetrics;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.labels.IconMetrics;

/**
 * A character or icon layout.
 * One of the leaf nodes in a composite hierarchy.
 *
 * The public members are the data members for rendering.
 */
public class QuadNode extends LayoutNode {
    public int texId;
    public float s1, t1, s2, t2;
    private Vector2 mMinimumOverflow;
    private Vector2 mMaximumOverflow;

    public QuadNode(Vector2 offset, CharMetrics metrics, float scale, boolean first) {
        texId = metrics.mPageId;
        s1 = metrics.x1;
        t1 = metrics.y1;
        s2 = metrics.x2;
        t2 = metrics.y2;

        mOffset = offset;
        // The glyph box runs from the origin to the scaled advance in x, and from the negated
        // ascent to the descent in y. The overflow box is computed before kerning, so kerning
        // changes only the layout box.
        mMin = new Vector2(0, -metrics.mAscent * scale);
        mMax = new Vector2(metrics.mAdvance * scale, metrics.mDescent * scale);

        float hitRadius = metrics.mExtraSpace * scale;
        float bearing = metrics.mHorizontalBearingX * scale;
        mMinimumOverflow = new Vector2(mMin.x - hitRadius + bearing, mMin.y - hitRadius);
        mMaximumOverflow = new Vector2(bearing + (metrics.mWidth * scale + hitRadius), hitRadius + mMax.y);

        if (!first) {
            // Moves the left edge by the scaled kern; the first glyph of a row skips this.
            mMin.x -= metrics.mKern * scale;
        }

        mUseBox = false;
    }

    public QuadNode(Vector2 offset, IconMetrics metrics) {
        texId = metrics.mPageId;
        s1 = metrics.x1;
        t1 = metrics.y1;
        s2 = metrics.x2;
        t2 = metrics.y2;

        mOffset = offset;

        // Icons are centered on their offset, so 20 by 10 gives a box from (-10,-5) to (10,5), and
        // the overflow box shares these same vectors.
        float halfWidth = metrics.mWidth * 0.5f;
        float halfHeight = metrics.mHeight * 0.5f;
        mMin = new Vector2(-halfWidth, -halfHeight);
        mMax = new Vector2(halfWidth, halfHeight);
        mMinimumOverflow = mMin;
        mMaximumOverflow = mMax;

        mUseBox = false;
    }

    @Override
    public void accept(ILayoutVisitor visitor) {
        visitor.visit(this);
    }

    public Vector2 getOverflowMax() {
        return mMaximumOverflow;
    }

    public Vector2 getOverflowMin() {
        return mMinimumOverflow;
    }
}
