package com.solviren.android.ace.mapcontrol;

import android.graphics.PointF;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * A rectangle drawn over the map whose bounds reduce the part of the map that is usable. Bounds
 * are relative to the map's top left corner.
 */
public abstract class OnMapPlacement {

    protected MapInfoHolder mMapInfoHolder;

    public OnMapPlacement(MapInfoHolder mapInfoHolder) {
        ParamUtil.validateParamNotNull(mapInfoHolder);
        mMapInfoHolder = mapInfoHolder;
    }

    /**
     * Is this view currently shown on the map.
     */
    abstract boolean isShown();

    /**
     * If a view is hidden or off screen, there may be situations where it will become visible
     * without some sort of map interaction. Returning true here makes the view count as possibly
     * obstructing the map even while it is not shown.
     */
    abstract boolean couldBecomeVisibleWithoutMapInteraction();

    abstract boolean coversScreenPoint(PointF point);

    /**
     * Get the offset of the top left corner of the view relative to the map that contains it.
     * <p/>
     * If this is called when the view is not visible, the result is undefined.
     */
    abstract int getX();

    /**
     * Please see getX, reasoning is the same, just for Y.
     */
    abstract int getY();

    /**
     * The width of this view, if it is currently visible.
     * <p/>
     * If this is called when the view is not visible, the result is undefined.
     */
    abstract int getWidth();

    /**
     * The height of this view, if it is currently visible.
     * <p/>
     * If this is called when the view is not visible, the result is undefined.
     */
    abstract int getHeight();

    /**
     * The smallest padding, over all sides of the map, that keeps content clear of this placement.
     */
    PaddingInfo getBestPaddingInfo() {
        // Picks the side needing the least padding to clear this placement. For example, a
        // 100-wide view at x=20 on a 400-wide map gives left 120 and right 380, so left wins.
        return PlacementCalculationUtil.getSmallestPadding(
                this, mMapInfoHolder.getMapWidth(), mMapInfoHolder.getMapHeight());
    }

    /**
     * If the screen point is under this view.
     *
     * @param screenPoint A screen point to check for overlap.
     * @return True if in the area of the screen given by this view.
     */
    boolean isScreenPointUnderView(PointF screenPoint) {
        final float screenPointX = screenPoint.x;
        final float screenPointY = screenPoint.y;

        // Edges are inclusive on all four sides, so a point exactly on the right or bottom border
        // counts as covered.
        return screenPointX >= getX() && screenPointX <= getX() + getWidth()
                && screenPointY >= getY()
                && screenPointY <= getY() + getHeight();

    }

    static class PlacementCalculationUtil {

        static PaddingInfo getSmallestPadding(OnMapPlacement placement, int mapWidth, int mapHeight) {
            return PaddingInfo.min(
                    PaddingInfo.min(
                            getPaddingTop(placement, mapWidth, mapHeight),
                            getPaddingBottom(placement, mapWidth, mapHeight)),
                    PaddingInfo.min(
                            getPaddingLeft(placement, mapWidth, mapHeight),
                            getPaddingRight(placement, mapWidth, mapHeight))
            );
        }

        static PaddingInfo getPaddingLeft(OnMapPlacement placement, int mapWidth, int mapHeight) {
            // Left padding reaches the view's right edge. For example, x=20 and width 100 gives
            // 120.
            return new PaddingInfo(placement.getX() + placement.getWidth(), PaddingUtil.Side.LEFT);
        }

        static PaddingInfo getPaddingRight(OnMapPlacement placement, int mapWidth, int mapHeight) {
            // Right padding starts at the view's left edge. For example, a 400-wide map with x=20
            // gives 380.
            return new PaddingInfo(mapWidth - placement.getX(), PaddingUtil.Side.RIGHT);
        }

        static PaddingInfo getPaddingTop(OnMapPlacement placement, int mapWidth, int mapHeight) {
            return new PaddingInfo(placement.getY() + placement.getHeight(), PaddingUtil.Side.TOP);
        }

        static PaddingInfo getPaddingBottom(OnMapPlacement placement, int mapWidth, int mapHeight) {
            return new PaddingInfo(mapHeight - placement.getY(), PaddingUtil.Side.BOTTOM);
        }

    }

    /**
     * Small immutable holder for a padding amount and the side of the map it applies to.
     */
    static class PaddingInfo {

        private final int mPaddingInPixels;

        private final PaddingUtil.Side mSide;

        PaddingInfo(int paddingInPixels, PaddingUtil.Side side) {
            ParamUtil.validateParamsNotNull("side is required", side);
            // A negative value throws. That happens if a placement lies past the map's right or
            // bottom edge.
            ParamUtil.validateParamTrue("padding must be >=0 but is " + paddingInPixels,
                    paddingInPixels >= 0);
            this.mPaddingInPixels = paddingInPixels;
            this.mSide = side;
        }

        static PaddingInfo min(PaddingInfo a, PaddingInfo b) {
            // On a tie, a is returned. So getSmallestPadding prefers top over bottom, left over
            // right, and the top/bottom winner over the left/right winner.
            PaddingInfo min = a.mPaddingInPixels > b.mPaddingInPixels
                    ? b
                    : a;
            return min;
        }

        int getPaddingInPixels() {
            return mPaddingInPixels;
        }

        PaddingUtil.Side getSide() {
            return mSide;
        }

    }

}
