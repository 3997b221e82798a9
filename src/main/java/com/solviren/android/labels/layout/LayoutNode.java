/*
 * Base for leaf and group nodes, holding the box, the offset and the collision flag. The getters
 * return the stored vectors themselves, and the move methods change the offset vector in place. A
 * vector shared between nodes, or one a caller keeps, therefore moves along with it.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.geometry.Vector2;

public abstract class LayoutNode implements ILabelLayout {
    protected Vector2 m_min;
    protected Vector2 m_max;
    protected Vector2 m_offset;
    protected boolean m_useBox;

    /**
     * Width and height measure the box extent only; the offset does not change them.
     */
    public float getHeight() {
        return m_max.y - m_min.y;
    }

    public Vector2 getMax() {
        return m_max;
    }

    public Vector2 getMin() {
        return m_min;
    }

    public Vector2 getOffset() {
        return m_offset;
    }

    public float getWidth() {
        return m_max.x - m_min.x;
    }

    public boolean hasCollisionBox() {
        return m_useBox;
    }

    public void moveOffsetX(float x) {
        m_offset.x += x;
    }

    public void moveOffsetY(float y) {
        m_offset.y += y;
    }

    public void setCollisionBox(boolean useBox) {
        m_useBox = useBox;
    }

    public void setMax(Vector2 max) {
        m_max = max;
    }

    public void setMin(Vector2 min) {
        m_min = min;
    }

    public void setOffset(Vector2 offset) {
        m_offset = offset;
    }
}
