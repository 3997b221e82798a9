package com.solviren.android.vector.labels;

import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.style.LabelStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the added boxes into point collidables and hands out a copy of each collidable for every position.
 */
public class PointCollisionBuilder {

    private PointCollidable mCurrCollidable;
    private AABB2 mCurrBox;

    private List<PointCollidable> mCollidables;

    private LabelStyle.CollisionMode mMode;
    private int mStartCollisionId;
    private int mPriority;
    private float mRepeatProximity;
    private Point2[] mPositions;
    private Vector2 mTranslate;
    private float mScale;

    private int mCldIndex;
    private int mPosIndex;

    /**
     * Use this constructor when the positions are at world coordinates.
     * @param mode collision mode
     * @param priority draw priority
     * @param numBoxes unused
     * @param positions list of point positions
     * @param startCollisionId where to start assigning collision IDs for the new collidables
     */
    public PointCollisionBuilder(LabelStyle.CollisionMode mode, int priority, int numBoxes, Point2[] positions, int startCollisionId, float repeatProximity) {
        this(mode, priority, numBoxes, positions, startCollisionId, repeatProximity, new Vector2(0, 0), 1);
    }

    /**
     * Use this constructor when the positions are at tile relative coordinates.
     * @param mode collision mode
     * @param priority draw priority
     * @param numBoxes unused
     * @param positions list of point positions
     * @param startCollisionId where to start assigning collision IDs for the new collidables
     * @param translate amount to add to positions when adding to collidables
     * @param scale amount to multiply positions when adding to collidables
     */
    public PointCollisionBuilder(LabelStyle.CollisionMode mode, int priority, int numBoxes, Point2[] positions,
                                 int startCollisionId, float repeatProximity, Vector2 translate, float scale) {
        mMode = mode;
        mPriority = priority;
        mPositions = positions;
        mStartCollisionId = startCollisionId;
        mRepeatProximity = repeatProximity;
        mTranslate = translate;
        mScale = scale;
        mCollidables = new ArrayList<PointCollidable>();
        rewind();
    }

    /**
     * Put the iterator back into the start state.
     */
    public void rewind() {
        mCldIndex = 0;
        mPosIndex = 0;
    }

    /**
     * Add a new box to the builder.
     * @param box the box to add to the builder
     * @param hitRadius extra movement room
     */
    public void addBox(AABB2 box, int hitRadius) {

        // In MULTI_COLLISION every box gets its own collidable; otherwise all boxes share the
        // first one. Each collidable reserves one ID per position, so with 3 positions and start
        // ID 10 the next collidable starts at 13.
        if (mMode == LabelStyle.CollisionMode.MULTI_COLLISION || mCurrCollidable == null) {
            mCurrCollidable = new PointCollidable(mStartCollisionId, mPriority, mRepeatProximity);
            mCollidables.add(mCurrCollidable);
            mStartCollisionId += mPositions.length;
        }

        // SINGLE_BOX grows the first box in place, and the collidable is rebuilt from the merged
        // box so that all of its bounds match it.
        if (mMode == LabelStyle.CollisionMode.SINGLE_BOX && mCurrBox != null) {
            mCurrBox.merge(box);
            mCurrCollidable = new PointCollidable(mCurrCollidable.getID(), mPriority, mRepeatProximity);
            mCollidables.set(mCollidables.size() - 1, mCurrCollidable);
        } else {
            mCurrBox = box;
        }
        if (hitRadius > 0) {
            mCurrCollidable.addScreenBox(mCurrBox, hitRadius);
        } else {
            mCurrCollidable.addScreenBox(mCurrBox);
        }
        // Adding a box changes the collidable count, so any iteration in progress starts over.
        rewind();
    }

    /**
     * Traverse the collidables.
     */
    public void advance() {
        // Iteration is collidable-major within a position: all collidables for position 0, then
        // all for position 1, and so on.
        mCldIndex++;
        if (mCldIndex >= mCollidables.size()) {
            mCldIndex = 0;
            mPosIndex++;
        }
    }

    /**
     * @return total number of collidables in the builder
     */
    public int getCollidableCount() {
        return mCollidables.size();
    }

    /**
     * Helper method for determining the current state of the iterator.
     * @return true if another collidable is available, otherwise false
     */
    public boolean hasNext() {
        // With no collidables or no positions this is false from the start, so nextCollidable
        // returns null at once.
        return mPosIndex < mPositions.length && mCldIndex < mCollidables.size();
    }

    /**
     * Create a new collidable adjusting the position to include the offset translate.
     * @return new collidable with the position adjusted based on the construction time mPositions+translate
     */
    public PointCollidable nextCollidable() {
        if (!hasNext()) {
            return null;
        }

        // Tile-relative to world: a position of (2, 3) with scale 4 and translate (100, 200)
        // becomes (108, 212).
        Point2 world = new Point2(mPositions[mPosIndex].x * mScale + mTranslate.x, mPositions[mPosIndex].y * mScale + mTranslate.y);

        // A copy is returned so the stored template keeps its base ID and position for the next
        // position.
        PointCollidable newCld = new PointCollidable(mCollidables.get(mCldIndex));
        newCld.setWorldPosition(world);
        // Offsets the base ID by the position index, which stays inside the block reserved in
        // addBox.
        newCld.setID(newCld.getID() + mPosIndex);
        advance();

        return newCld;
    }
}
