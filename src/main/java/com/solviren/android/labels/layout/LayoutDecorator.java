/*
 * Base for wrappers that attach data to a layout node. Every geometry, offset and collision-box
 * call is forwarded to the wrapped node, so a decorator has no box of its own, and setting its
 * collision flag sets the wrapped node's flag. Subclasses supply accept.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.geometry.Vector2;

public abstract class LayoutDecorator implements ILabelLayout {
    ILabelLayout m_node;

    public LayoutDecorator(ILabelLayout node) {
        m_node = node;
    }

    public float getHeight() {
        return m_node.getHeight();
    }

    public Vector2 getMax() {
        return m_node.getMax();
    }

    public Vector2 getMin() {
        return m_node.getMin();
    }

    public Vector2 getOffset() {
        return m_node.getOffset();
    }

    public float getWidth() {
        return m_node.getWidth();
    }

    public boolean hasCollisionBox() {
        return m_node.hasCollisionBox();
    }

    public void moveOffsetX(float x) {
        m_node.moveOffsetX(x);
    }

    public void moveOffsetY(float y) {
        m_node.moveOffsetY(y);
    }

    public void setCollisionBox(boolean creates_collision_box) {
        m_node.setCollisionBox(creates_collision_box);
    }

    public void setOffset(Vector2 offset) {
        m_node.setOffset(offset);
    }
}
