package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;

/** A scene node whose children are drawn only when its axis-aligned bounding box is visible. */
public class AABBNode extends SceneNode {

    protected AABB3 mBoundingBox = new AABB3();

    @Override
    public void draw(SceneState sceneState) {
        // Children are culled together: anything not OUTSIDE (inside or partially intersecting)
        // draws every child, so the box must cover all children's extents.
        if(sceneState.mViewVolume.intersect(mBoundingBox) != IntersectType.OUTSIDE) {
            // Recursively call draw on children
            for(SceneNode n : mChildren) {
                n.draw(sceneState);
            }
        }
    }

    /**
     * Grows the box to enclose o; it never shrinks, so removed children leave the bounds larger.
     */
    public void merge(AABB3 o) {
        mBoundingBox.merge(o);
    }
}
