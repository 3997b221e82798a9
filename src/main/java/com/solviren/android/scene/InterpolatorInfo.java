/*
 * Immutable result of interpolating along the route shape: the inclusive end index reached, the
 * leftover distance and the interpolated point.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.Point2;

class InterpolatorInfo
{
    final int mInclusiveEndIndex;
    final float mRemainderDistance;
    final Point2 mPosition;

    public InterpolatorInfo(int endIndex, float remainder, Point2 position)
    {
        mInclusiveEndIndex = endIndex;
        mRemainderDistance = remainder;
        mPosition = position;
    }
}
