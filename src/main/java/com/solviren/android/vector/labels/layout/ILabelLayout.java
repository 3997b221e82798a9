/*
 * Common contract for layout nodes and decorators: bounds relative to an offset, offset changes, a
 * collision box flag and visitor acceptance.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.geometry.Vector2;

/**
 * Specifies the contract that label layouts must fulfill.
 */
public interface ILabelLayout {
    float getHeight();
    Vector2 getMax();
    Vector2 getMin();
    Vector2 getOffset();
    float getWidth();
    boolean hasCollisionBox();
    void accept(ILayoutVisitor visitor);
    void moveOffsetX(float delta);
    void moveOffsetY(float delta);
    void setCollisionBox(boolean enabled);
    void setOffset(Vector2 offset);
}
