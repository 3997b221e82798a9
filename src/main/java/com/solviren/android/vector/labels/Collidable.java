package com.solviren.android.vector.labels;

import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.scene.CameraNode;

/**
 * A class for handling all the collision information for a point or label.
 */
public abstract class Collidable {

    /**
     * The maximum integer value allowable for wrapped game time.
     */
    public static int MAX_CLOCK_TIME = 0x1000000;

    /**
     * mRepeatProximity2 is always kept as the square of mRepeatProximity, so checkRepeat can
     * compare squared distances without a square root.
     */
    protected float mRepeatProximity;
    protected float mRepeatProximity2;

    protected int mPriority;
    protected int mId;

    protected AABB2 mOuterBounds;
    protected Point2 mCenter;

    private int mStartTime;
    private boolean mDoFading;
    private int mFadeDuration;

    private ICollisionListener mListener;
    private boolean mHasStatusUpdate;
    private boolean mStatus;

    public String mLabel;

    public Collidable() {
        this(-1, 0, 0);
    }

    // Constructor
    public Collidable(final int id, final int priority, final float repeatProximity) {
        this(id, priority, repeatProximity, false);
    }

    public Collidable(final int id, final int priority,
                      final float repeatProximity, final boolean doInitialFading) {
        mId = id;
        mPriority = priority;
        mRepeatProximity = repeatProximity;
        // Must be recomputed together with mRepeatProximity, as setRepeatProximity does.
        mRepeatProximity2 = mRepeatProximity * mRepeatProximity;
        mStatus = false;
        mStartTime = 0;
        mDoFading = doInitialFading;
        mHasStatusUpdate = false;

        mLabel = new String("test");
    }


    /**
     * Returns the result of mod'ing a simulation time value by the max allowed time value. This
     * insures that times are compared in the same range.
     *
     * @param time simulation time to be clamped.
     * @return The wrapped time.
     */
    public static int getWrappedTime(int time) {
        // Java's % keeps the sign of the dividend, so a negative time is shifted up into 0 to
        // MAX_CLOCK_TIME - 1: -1 becomes 0xFFFFFF.
        int result = time % MAX_CLOCK_TIME;
        if (result < 0) {
            result += MAX_CLOCK_TIME;
        }
        return result;
    }

    public static int getWrappedTime(long time) {
        // Reducing in long first keeps the cast to int from overflowing; the result still needs
        // the sign fix below.
        final int timei = (int) (time % (long) MAX_CLOCK_TIME);
        return getWrappedTime(timei);
    }

    /**
     * Set the notification listener.
     *
     * @param listener listener to handle notifications of status changes.
     */
    public void bindListener(final ICollisionListener listener) {
        mListener = listener;
    }

    // Returns true if the set's collidability boundaries intersects the other's.
    // The default boundaries are their outer bounding boxes.
    public boolean boundsIntersect(AABB2 other) {
        if (mOuterBounds != null && other != null) {
            return mOuterBounds.intersect(other);
        }
        return false;
    }

    // Performs a repeat check (if configured)
    // e.g. Is the collidable part of the same collision set and does it
    //      overlap the other close enough for the repeat zone.
    public boolean checkRepeat(final Collidable other) {
        if (isRepeat(other)) {
            // Needs mCenter set on both sides, which happens only once bounds or the camera have
            // been updated.
            Vector2 test = new Vector2(mCenter, other.mCenter);
            // A repeat too far away does not count as a collision.
            if (test.normSquared() < mRepeatProximity2) {
                return true;
            }
        }
        return false;
    }

    public void clearStatusUpdate() {
        mHasStatusUpdate = false;
    }

    public boolean doFading() {
        return mDoFading;
    }

    /**
     * Checks whether this collidable collides with another collidable.
     *
     * @param other The other collidable.
     * @return True if the two collidables collide, otherwise false.
     */
    public abstract boolean doesCollide(final Collidable other);

    public int getID() {
        return mId;
    }

    public AABB2 getOuterBounds() {
        return mOuterBounds;
    }

    public int getPriority() {
        return mPriority;
    }

    public float getRepeatProximity() {
        return mRepeatProximity;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public boolean getStatus() {
        return mStatus;
    }

    /**
     * Returns true if the collidable has the specified key.
     *
     * @param key A unique key for the collidable.
     * @return True if the collidable has the specified key.
     */
    public abstract boolean hasKey(final int key);

    public boolean hasStatusUpdate() {
        return mHasStatusUpdate;
    }

    /**
     * Checks if the collidable intersects an oriented bounding box.
     *
     * @param obb An oriented bounding box.
     * @return True if the collidable intersects the specified oriented bounding box, false otherwise.
     */
    public abstract boolean intersect(final OBB2 obb);

    public boolean isFading(final int currentTime) {
        // The difference is wrapped, so a clock that has wrapped past a start time near the top
        // of the range still gives the true elapsed time.
        return mDoFading && (getWrappedTime(currentTime - mStartTime) <= mFadeDuration);
    }

    /**
     * Checks if the other collidable is a repeat in the same collision set.
     *
     * @param other The other collidable.
     * @return True if the other collidable is a repeat, otherwise false.
     */
    public abstract boolean isRepeat(final Collidable other);

    public void setFade(final int currentTime, final int fadeTime) {
        mFadeDuration = fadeTime;
        if (mDoFading) {
            // If a fade is already running, keep its progress and set the start so that the same
            // remaining time is left.
            final int elapsedTime = getWrappedTime(currentTime - mStartTime);
            // With fadeTime 100, elapsed 30 gives remaining 70, so the start becomes currentTime -
            // 70.
            final int clippedElapsed = Math.min(elapsedTime, fadeTime);
            final int clippedRemaining = fadeTime - clippedElapsed;
            mStartTime = getWrappedTime(currentTime - clippedRemaining);
        } else {
            // A collidable that was not fading gets a start a whole fade ago, so isFading sees the
            // fade as already finished until it is changed again.
            mStartTime = getWrappedTime(currentTime - fadeTime);
            mDoFading = true;
        }
    }

    public void setID(final int id) {
        mId = id;
    }

    public void setInitialFade(final boolean doFading) {
        mDoFading = doFading;
    }

    public void setLabel(final String label) {
        mLabel = label;
    }

    public void setPriority(final int priority) {
        mPriority = priority;
    }

    public void setRepeatProximity(final float repeatProximity) {
        mRepeatProximity = repeatProximity;
        mRepeatProximity2 = mRepeatProximity * mRepeatProximity;
    }

    public void setStatus(final boolean status) {
        // Only a real change sets the update flag and notifies the listener; setting the same
        // value again does nothing.
        if (status != mStatus) {
            mStatus = status;
            mHasStatusUpdate = true;
            if (mListener != null) {
                mListener.notifyUpdate();
            }
        }
    }

    /**
     * Update the collidable with the current camera transform.
     *
     * @param cameraNode         The camera.
     * @param scaleFactor        The scale factor.
     * @param screenDensityRatio The screen density ratio.
     */
    public abstract void updateCamera(final CameraNode cameraNode,
                                      final float scaleFactor,
                                      final float screenDensityRatio);
}
