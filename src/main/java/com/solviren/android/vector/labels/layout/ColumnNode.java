/*
 * Stacks child layouts downward by moving each child's Y offset so its top sits one spacing below
 * the column's current bottom, then reports an offset shifted for the chosen vertical alignment.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.style.TextProperties;

/**
 * Stacks children vertically.
 */
public class ColumnNode extends CompositeNode {
    private float mSpacing;
    private TextProperties.VerticalAlignment mAlignment;

    public ColumnNode() {}

    public ColumnNode(float spacing) {
        mSpacing = spacing;
    }

    public ColumnNode(TextProperties.VerticalAlignment alignment, float spacing) {
        mAlignment = alignment;
        mSpacing = spacing;
    }

    @Override
    public void addChild(ILabelLayout layout) {
        // Example, for a child whose offset starts at 0: with mMax.y 10, spacing 2 and a child min
        // y of -4, the child moves by 16, so its top lands at 12. The first child only has its top
        // moved to 0. The move comes before super.addChild so the bounds grow from the shifted
        // offset.
        if (mChildren.size() > 0)
            layout.moveOffsetY(mMax.y + mSpacing - layout.getMin().y);
        else
            layout.moveOffsetY(-layout.getMin().y);

        super.addChild(layout);
    }

    @Override
    public Vector2 getOffset() {
        Vector2 offset;
        // With no alignment the plain offset is used; BOTTOM subtracts mMin.y, TOP subtracts
        // mMax.y and any other value shifts by half the height.
        if (mAlignment == null) {
            offset = super.getOffset();
        } else {
            switch(mAlignment) {
                case BOTTOM:
                    offset = new Vector2(mOffset.x, mOffset.y - mMin.y);
                    break;
                case TOP:
                    offset = new Vector2(mOffset.x, mOffset.y - mMax.y);
                    break;
                default:
                    offset = new Vector2(mOffset.x, mOffset.y - getHeight() * 0.5f);
                    break;
            }
        }
        return offset;
    }

    /**
     * Sets the vertical alignment for this column.
     */
    public void setAlignment(TextProperties.VerticalAlignment alignment) {
        mAlignment = alignment;
    }
}
