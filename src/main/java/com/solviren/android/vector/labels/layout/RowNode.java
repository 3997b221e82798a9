/*
 * Lays child layouts side by side along x, shifting each added child so its left edge starts at 0
 * or after the row's right edge plus the spacing; getOffset then repositions the whole row by an
 * optional alignment.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.style.TextProperties;

/**
 * Arranges its children in a horizontal row.
 */
public class RowNode extends CompositeNode {
    /**
     * Null means no alignment, in which case getOffset returns the parent class's offset
     * unchanged.
     */
    private TextProperties.HorizontalAlignment mAlignment;
    private float mSpacing = 0f;

    public RowNode() {

    }

    public RowNode(float spacing) {
        mSpacing = spacing;
    }

    public RowNode(TextProperties.HorizontalAlignment alignment, float spacing) {
        mAlignment = alignment;
        mSpacing = spacing;
    }

    @Override
    public void addChild(ILabelLayout child) {
        // Example: with mMax.x = 10, spacing 2 and a child whose min x is -1, the child moves by
        // 13, so its left edge lands at 12. The first child is only moved so that its min x is 0.
        if (mChildren.size() > 0) {
            child.moveOffsetX(mMax.x + mSpacing - child.getMin().x);
        } else {
            child.moveOffsetX(-child.getMin().x);
        }

        super.addChild(child);
    }

    @Override
    public Vector2 getOffset() {
        final Vector2 offset;
        if (mAlignment == null) {
            offset = super.getOffset();
        } else {
            switch (mAlignment) {
                case RIGHT:
                    offset = new Vector2(mOffset.x - mMin.x, mOffset.y);
                    break;
                case LEFT:
                    offset = new Vector2(mOffset.x - mMax.x, mOffset.y);
                    break;
                default:
                    // Any other alignment centers the row by moving the offset back by half its
                    // width.
                    offset = new Vector2(mOffset.x - (getWidth() * 0.5f), mOffset.y);
            }
        }

        return offset;
    }

    public void setAlignment(TextProperties.HorizontalAlignment alignment) {
        mAlignment = alignment;
    }
}
