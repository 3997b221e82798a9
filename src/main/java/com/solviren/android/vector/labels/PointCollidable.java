/*
 * Collides a label by one or more boxes anchored to a world point. addScreenBox builds the boxes,
 * keeping each box's centre as an offset in a parallel list and growing the outer bounds.
 * updateCamera projects the world point each call, repositions the boxes and outer bounds from
 * their offsets and the scale factor, and rescales them by the change in scale since the last
 * call; doesCollide then tests repeats, the outer bounds and each box.
 */
package com.solviren.android.vector.labels;

import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.scene.CameraNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class for handling collision detection.
 */
public class PointCollidable extends Collidable {

    /**
     * The 2D orientation bb areas used for collisions.
     */
    private List<OBB2> mScreenBoxes;
    /**
     * The 2D vector offsets for each screenBox.
     */
    private List<Vector2> mScreenOffsets;
    /**
     * The outer bb (center offset from mWorldPosition).
     */
    private Vector2 mCenterOffset;
    /**
     * The world position to be transformed to screen space.
     */
    private Point2 mWorldPosition;
    /**
     * The last applied scale factor.
     */
    private float mScaleFactor;
    /**
     * Unique key to match against for repeats.
     */
    private int mUniqueKey;

    public PointCollidable(final int id, final int priority, final float repeatProximity) {
        this(id, priority, repeatProximity, new Point2());
    }

    public PointCollidable(final int id,
                           final int priority,
                           final float repeatProximity,
                           final Point2 position) {
        super(id, priority, repeatProximity);
        mWorldPosition = position;
        mUniqueKey = 0;
        mScaleFactor = 1.0f;
        mScreenBoxes = new ArrayList<OBB2>();
        mScreenOffsets = new ArrayList<Vector2>();
    }

    public PointCollidable(final PointCollidable source) {
        // Only id, priority and repeat distance reach the base constructor, so fading, status,
        // listener and label start at the base defaults, not the source's values.
        super(source.mId, source.mPriority, source.mRepeatProximity);
        mUniqueKey = source.mUniqueKey;
        mScaleFactor = source.mScaleFactor;

        // Bounds, centre, offset, position and boxes are copied, but the offset list still shares
        // its Vector2 objects with the source.
        mOuterBounds = new AABB2(source.mOuterBounds);
        mCenter = new Point2(source.mCenter);
        mCenterOffset = new Vector2(source.mCenterOffset);
        mWorldPosition = new Point2(source.mWorldPosition);
        mScreenBoxes = new ArrayList<OBB2>(source.mScreenBoxes.size());
        for (OBB2 obb : source.mScreenBoxes) {
            // Each box is rebuilt from its outer axis-aligned bounds rather than copied directly.
            mScreenBoxes.add(new OBB2(obb.getOuterAABB()));
        }
        mScreenOffsets = new ArrayList<Vector2>(source.mScreenOffsets.size());
        for (Vector2 vec : source.mScreenOffsets) {
            mScreenOffsets.add(vec);
        }
    }

    public void addScreenBox(final AABB2 box) {
        OBB2 obb = new OBB2(box);
        mScreenBoxes.add(obb);
        // One offset is added per box, keeping both lists the same length, which updateCamera
        // relies on when it walks them together.
        mScreenOffsets.add(obb.mCenter.asVector());
        if (mOuterBounds == null) {
            // The first box object itself becomes the outer bounds, so later merges and moves
            // change that object.
            mOuterBounds = box;
            mCenter = obb.mCenter;
        } else {
            mOuterBounds.merge(box);
            mCenter = mOuterBounds.getCenter();
        }
        // The outer centre is re-read as an offset after each add, since merging can move it.
        mCenterOffset = mCenter.asVector();
    }

    public void addScreenBox(final AABB2 box, final int key) {
        addScreenBox(box);
        // Only the last key set is kept; a key of zero leaves repeat checks off.
        mUniqueKey = key;
    }

    @Override
    public boolean doesCollide(final Collidable other) {
        if (checkRepeat(other)) {
            return true;
        }
        // The first box the other intersects ends the search with true.
        if (other.boundsIntersect(mOuterBounds)) {
            for (OBB2 obb : mScreenBoxes) {
                if (other.intersect(obb)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<OBB2> getBoxes() {
        return mScreenBoxes;
    }

    public boolean hasBoxes() {
        return (mScreenBoxes.size() > 0);
    }

    @Override
    public boolean hasKey(final int key) {
        return mUniqueKey == key;
    }

    @Override
    public boolean intersect(final OBB2 other) {
        for (OBB2 obb : mScreenBoxes) {
            if (obb.overlap(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRepeat(final Collidable other) {
        if (mUniqueKey != 0 && other.hasKey(mUniqueKey)) {
            return true;
        }
        return false;
    }

    public void setWorldPosition(final Point2 position) {
        mWorldPosition = position;
    }

    @Override
    public void updateCamera(final CameraNode cameraNode,
                             final float scaleFactor,
                             final float screenDensityRatio) {
        Point2 center = cameraNode.worldToScreen(mWorldPosition);
        float factor;
        // The factor is the ratio of new scale to last; going from 1 to 1.5 scales every box by
        // 1.5, and a second call at 1.5 gives 1 and scales nothing, so scaling never compounds.
        final boolean hasChanged = mScaleFactor != scaleFactor;
        if (hasChanged) {
            factor = (scaleFactor / mScaleFactor);
            mScaleFactor = scaleFactor;
        } else {
            factor = 1.0f;
        }
        Iterator<OBB2> iter1 = mScreenBoxes.iterator();
        Iterator<Vector2> iter2 = mScreenOffsets.iterator();
        while (iter1.hasNext() && iter2.hasNext()) {
            OBB2 obb = iter1.next();
            Vector2 offset = iter2.next();
            obb.moveTo(new Point2(center, offset, scaleFactor));
            if (hasChanged) {
                obb.scale(factor);
            }
        }
        // Outer bounds exist only once a box has been added, so an empty collidable just has its
        // point projected.
        if (mOuterBounds != null && mCenter != null) {
            mCenter = new Point2(center, mCenterOffset, scaleFactor);
            if (hasChanged) {
                mOuterBounds.moveAndScale(mCenter, factor);
            } else {
                mOuterBounds.moveTo(mCenter);
            }
        }
    }
}
