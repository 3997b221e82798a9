/*
 * Holds one route link's shape index, id, length, speed and speed limit. All of them are final
 * fields set in the constructor and read through getters, so an instance never changes after it is
 * created.
 */
package com.solviren.android.guidance;

import com.solviren.android.common.model.AbstractModel;

public class LinkInfo extends AbstractModel {

    private final int mShapeIndex;

    private final long mGefId;

    private final float mLength;

    private final float mSpeed;

    private final int mSpeedLimit;

    public LinkInfo(int shapeIndex, long gefId, float length, float speed, int speedLimit) {
        this.mShapeIndex = shapeIndex;
        this.mGefId = gefId;
        this.mLength = length;
        this.mSpeed = speed;
        this.mSpeedLimit = speedLimit;
    }

    public long getGefId() {
        return mGefId;
    }

    public float getLength() {
        return mLength;
    }

    public int getShapeIndex() {
        return mShapeIndex;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getSpeedLimit() {
        return mSpeedLimit;
    }
}
