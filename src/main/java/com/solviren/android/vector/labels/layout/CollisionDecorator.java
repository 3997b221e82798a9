/*
 * Wraps a layout and carries the priority, key and repeat proximity that its collidable takes; a
 * visitor gets an enter call for the decorator, then the wrapped node, then a leave call.
 */
package com.solviren.android.vector.labels.layout;

/**
 * Applies collision box attributes to a layout.
 */
public class CollisionDecorator extends LayoutDecorator {
    private int mPriority;
    private int mUniqueKey;
    private float mRepeatProximity;

    public CollisionDecorator(ILabelLayout node, int priority, int uniqueKey, float repeatProximity) {
        super(node);
        mPriority = priority;
        mUniqueKey = uniqueKey;
        mRepeatProximity = repeatProximity;
    }

    @Override
    public void accept(ILayoutVisitor visitor) {
        // Entering before the wrapped node and leaving after it lets a visitor apply these
        // collision settings to everything beneath it.
        visitor.visitEnter(this);
        mNode.accept(visitor);
        visitor.visitLeave(this);
    }

    public int getPriority() {
        return mPriority;
    }

    public float getRepeatProximity() {
        return mRepeatProximity;
    }

    /**
     * @return An id to be associated with the final collidable.
     */
    public int getUniqueKey() {
        return mUniqueKey;
    }
}
