/*
 * Collides a label by an oriented box: updateCamera projects the 3D world box to a 2D screen box
 * and sets the outer bounds and centre from it, and doesCollide tests repeats by key and distance,
 * then the outer bounds, then box overlap. updateCamera must run on both collidables before
 * doesCollide, since bounds and centre are set only there.
 */
package com.solviren.android.vector.labels;

import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.geometry.Vector3;
import com.solviren.android.vector.scene.CameraNode;

/**
 * A class for handling Orientation Bounding Box collision detection.
 */
public class OBBCollidable extends Collidable {

    /**
     * Area used for collisions.
     */
    private OBB2 mScreenBox;

    /**
     * Unique key to match against for repeats.
     */
    private int mUniqueKey;

    /**
     * The collisions box in the rotated world.
     */
    private OBB2 mWorldBox;

    public OBBCollidable(final int id,
                         final int priority,
                         final float repeatProximity,
                         final int uniqueKey) {
        this(id, priority, repeatProximity, uniqueKey, new OBB2());
    }

    public OBBCollidable(final int id,
                         final int priority,
                         final float repeatProximity,
                         final int key,
                         final OBB2 box) {
        super(id, priority, repeatProximity);
        mUniqueKey = key;
        mWorldBox = box;
        mScreenBox = new OBB2();
    }

    @Override
    public boolean doesCollide(final Collidable other) {
        if (checkRepeat(other)) {
            return true;
        }
        // The cheap axis-aligned test runs first, so the oriented overlap is tried only when the
        // outer boxes meet.
        if (other.boundsIntersect(mOuterBounds) && other.intersect(mScreenBox)) {
            return true;
        }
        return false;
    }

    public OBB2 getScreenBox() {
        return mScreenBox;
    }

    public int getUniqueKey() {
        return mUniqueKey;
    }

    public OBB2 getWorldBox() {
        return mWorldBox;
    }

    @Override
    public boolean hasKey(final int key) {
        return mUniqueKey == key;
    }

    @Override
    public boolean intersect(final OBB2 other) {
        return mScreenBox.overlap(other);
    }

    @Override
    public boolean isRepeat(final Collidable other) {
        // A key of zero turns the repeat check off for this collidable.
        if (mUniqueKey != 0 && other.hasKey(mUniqueKey)) {
            return true;
        }
        return false;
    }

    public void setWorldBox(final OBB2 box) {
        mWorldBox = box;
    }


    @Override
    public void updateCamera(final CameraNode cameraNode, final float scaleFactor, final float screenDensityRatio) {
        final Vector3 lookTo = cameraNode.getViewPlaneNormal();

        Vector3 dir = new Vector3(mWorldBox.mBasis0);
        // Flips an axis whose dot with the view-plane normal is zero or negative, so both
        // directions used below point along it.
        if (dir.dot(lookTo) <= 0.0f) {
            dir.scale(-1.0f);
        }

        Vector3 dir2 = new Vector3(mWorldBox.mBasis1);
        if (dir2.dot(lookTo) <= 0.0f) {
            dir2.scale(-1.0f);
        }

        mScreenBox.mCenter = cameraNode.worldToScreen(mWorldBox.mCenter);
        Point2 p1 = new Point2(mWorldBox.mCenter);
        p1.offset(dir, mWorldBox.mExtent0);
        Point2 screenP1 = cameraNode.worldToScreen(p1);

        // The screen axes are the normalized direction from the projected centre to the projected
        // face point and its counterclockwise right-angle turn; (1, 0) gives (0, 1). If the two
        // projected points coincide, both axes and so both extents are zero.
        mScreenBox.mBasis0 = new Vector2(mScreenBox.mCenter, screenP1, true);
        mScreenBox.mBasis1 = new Vector2(-mScreenBox.mBasis0.y, mScreenBox.mBasis0.x);

        // p1 now becomes the corner of the world box
        p1.offset(dir2, mWorldBox.mExtent1);
        Point2 screenP2 = cameraNode.worldToScreen(p1);
        Vector2 diff = new Vector2(mScreenBox.mCenter, screenP2);
        // Half-extents come from projecting the centre-to-corner screen offset onto each axis;
        // offset (10, 4), axes (1, 0) and (0, 1), and ratio 2 give 18 and 7.2, the 0.9 factor
        // shrinking each by a tenth.
        mScreenBox.mExtent0 = Math.abs(diff.dot(mScreenBox.mBasis0)) * screenDensityRatio * 0.9f;
        mScreenBox.mExtent1 = Math.abs(diff.dot(mScreenBox.mBasis1)) * screenDensityRatio * 0.9f;

        mOuterBounds = mScreenBox.getOuterAABB();
        // The centre is the screen box's own point object, not a separate one.
        mCenter = mScreenBox.mCenter;

    }
}
