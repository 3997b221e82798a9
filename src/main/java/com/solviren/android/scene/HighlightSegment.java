package com.solviren.android.scene;

import com.solviren.android.geometry.Point2;

/**
 * Part of the shape drawn with one style list: an optional leading point, shape points from
 * mStartIndex to mInclusiveEndIndex, and an optional trailing point.
 */
final class HighlightSegment
{
    final Point2 mStartPoint;
    final int mStartIndex;
    private final int mInclusiveEndIndex;
    final Point2 mEndPoint;

    /**
     * @param startPoint the starting point for this HighlightSegment. This point will be prepended to the current element's points.
     * @param startIndex the index in the original point array where this {@link HighlightSegment} starts.
     * @param endIndex this is considered an <em>inclusive</em> "end index" so that this {@link HighlightSegment} <u><b>will include a copy of the point located at this index!</b></u>
     * @param endPoint the ending point for this HighlightSegment. This point will be appended to the current element's points.
     */
    public HighlightSegment(Point2 startPoint,
                            int startIndex,
                            int endIndex,
                            Point2 endPoint)

    {
        mStartPoint = startPoint;
        mStartIndex = startIndex;
        mInclusiveEndIndex = endIndex;
        mEndPoint = endPoint;
    }

    public final boolean areIndicesValid()
    {
        // A negative end index or an end before the start means no shape points are copied, only
        // the end points.
        return mStartIndex >= 0 && mInclusiveEndIndex >= 0 && mInclusiveEndIndex >= mStartIndex;
    }

    public final int getLength()
    {
        return areIndicesValid() ? mInclusiveEndIndex - mStartIndex + 1 : 0;
    }

    /**
     * Array size for buildCenterLine. For example, indices 3..5 plus both end points gives 3 + 2 =
     * 5.
     */
    public final int getLengthWithEndPoints()
    {
        final int lengthFromIndices = getLength();

        final int lengthOfStartPoint = isStartPointValid() ? 1 : 0;
        final int lengthOfEndPoint = isEndPointValid() ? 1 : 0;

        return lengthFromIndices + lengthOfStartPoint + lengthOfEndPoint;
    }

    public final boolean isEndPointValid()
    {
        return mEndPoint != null;
    }

    public final boolean isStartPointValid()
    {
        return mStartPoint != null;
    }
}
