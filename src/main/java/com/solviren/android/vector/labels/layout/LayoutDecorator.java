/*
 * Forwards every layout query and change to the wrapped node, so a decorator reports the same
 * bounds and offset as what it wraps, and changing either one changes the node itself; subclasses
 * add their own data and accept.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.geometry.Vector2;

/**
 * Base class for layout decorations; forwards the layout calls to the wrapped node.
 */
public abstract class LayoutDecorator implements ILabelLayout {
    /**
     * Package-private so subclasses can hand the node to visitors; it is set once, in the
     * constructor.
     */
    ILabelLayout mNode;

    public LayoutDecorator(ILabelLayout node) {
        mNode = node;
    }

    public float getHeight() {
        return mNode.getHeight();
    }

    public Vector2 getMax() {
        return mNode.getMax();
    }

    public Vector2 getMin() {
        return mNode.getMin();
    }

    public Vector2 getOffset() {
        return mNode.getOffset();
    }

    public float getWidth() {
        return mNode.getWidth();
    }

    public boolean hasCollisionBox() {
        return mNode.hasCollisionBox();
    }

    public void moveOffsetX(float delta) {
        mNode.moveOffsetX(delta);
    }

    public void moveOffsetY(float delta) {
        mNode.moveOffsetY(delta);
    }

    public void setCollisionBox(boolean enabled) {
        mNode.setCollisionBox(enabled);
    }

    public void setOffset(Vector2 offset) {
        mNode.setOffset(offset);
    }

}
