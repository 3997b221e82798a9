package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.geometry.Vector2;

/**
 * Base class for the building blocks of label layout.
 * Can be derived from to provide specific layout functionality.
 *
 * ColumnNode, RowNode, QuadNode are possible implementations.
 */
public abstract class LayoutNode implements ILabelLayout {
    protected Vector2 mMin;
    protected Vector2 mMax;
    protected Vector2 mOffset;
    protected boolean mUseBox;

    /**
     * Width and height come from the extents only and ignore the offset.
     */
    public float getHeight() {
        return mMax.y - mMin.y;
    }

    public Vector2 getMax() {
        return mMax;
    }

    public Vector2 getMin() {
        return mMin;
    }

    public Vector2 getOffset() {
        return mOffset;
    }

    public float getWidth() {
        return mMax.x - mMin.x;
    }

    public boolean hasCollisionBox() {
        return mUseBox;
    }

    /**
     * These change the offset in place, so a Vector2 shared through setOffset moves for every
     * holder.
     */
    public void moveOffsetX(float delta) {
        mOffset.x += delta;
    }

    public void moveOffsetY(float delta) {
        mOffset.y += delta;
    }

    public void setCollisionBox(boolean enabled) {
        mUseBox = enabled;
    }

    public void setMax(Vector2 max) {
        mMax = max;
    }

    public void setMin(Vector2 min) {
        mMin = min;
    }

    public void setOffset(Vector2 offset) {
        mOffset = offset;
    }
}
