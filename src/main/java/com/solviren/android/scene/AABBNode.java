package com.solviren.android.scene;

import com.solviren.android.geometry.AABB3;
import com.solviren.android.geometry.IntersectType;

public class AABBNode extends SceneNode {
    protected AABB3 m_bbox = new AABB3();
    private static final String LOG_TAG = "mq.scene.AABBNode";

    /**
     * Culls the whole subtree: when the box is outside the view volume, no child is drawn,
     * whatever its own bounds are.
     */
    @Override
    public void draw( SceneState state ) {
        // only draw node if it lies fully or partially within the view volume
        if(state.m_viewVolume.intersect(m_bbox) != IntersectType.OUTSIDE) {
            // recursively draw all children
            for(SceneNode child : m_children) {
                child.draw(state);
            }
        }
    }

    /**
     * Merge the provided 3D bounding box into the existing one.
     * @param bb The bounding box to merge
     */
    public void merge(AABB3 bb) {
        // The box only grows, so it must cover every child for the culling in draw to hold.
        m_bbox.merge(bb);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

}
