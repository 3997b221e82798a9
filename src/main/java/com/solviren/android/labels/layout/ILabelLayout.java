/*
 * Common contract for layout nodes: a box given by min and max in the node's own coordinates, an
 * offset that places it in its parent, a collision-box flag, and visitor dispatch.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.geometry.Vector2;

public interface ILabelLayout {
    public void accept(ILayoutVisitor v);

    public void setOffset(Vector2 offset);

    public void moveOffsetX(float width);

    public void moveOffsetY(float height);

    public float getWidth();

    public float getHeight();

    public Vector2 getMin();

    public Vector2 getMax();

    public Vector2 getOffset();

    public void setCollisionBox(boolean creates_collision_box);

    public boolean hasCollisionBox();
}
