/*
 * Keeps child layouts in insertion order, visits them in that order between enter and leave calls,
 * and grows its bounds to cover each child placed at its offset.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.geometry.Vector2;

import java.util.LinkedList;
import java.util.List;

/**
 * Accepts multiple children of layout type ILabelLayout.
 */
public class CompositeNode extends LayoutNode {
    protected List<ILabelLayout> mChildren;

    public CompositeNode() {
        this(new Vector2(0, 0));
    }

    public CompositeNode(Vector2 offset) {
        mOffset = offset;
        // Bounds start inverted at the float extremes so that the first child sets them outright;
        // until a child is added, width and height are negative.
        mMin = new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);
        mMax = new Vector2(-Float.MAX_VALUE, -Float.MAX_VALUE);
        mChildren = new LinkedList<ILabelLayout>();
        mUseBox = false;
    }

    @Override
    public void accept(ILayoutVisitor visitor) {
        visitor.visitEnter(this);
        for (ILabelLayout child : mChildren)
            child.accept(visitor);
        visitor.visitLeave(this);
    }

    public void addChild(ILabelLayout child) {
        mChildren.add(child);

        // Each child is measured at the offset it has now, so moving a child after it is added
        // does not change these bounds.
        Vector2 offset = child.getOffset();
        mMin.x = Math.min(mMin.x, offset.x + child.getMin().x);
        mMin.y = Math.min(mMin.y, offset.y + child.getMin().y);
        mMax.x = Math.max(mMax.x, offset.x + child.getMax().x);
        mMax.y = Math.max(mMax.y, offset.y + child.getMax().y);
    }

    public boolean empty() {
        return mChildren == null || mChildren.size() <= 0;
    }
}
