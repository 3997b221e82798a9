/*
 * Wraps an Android View as an OnMapPlacement, so the visible-map logic can ask where it sits over
 * the map, whether it covers a screen point, and which side of the map to pad. Every geometry
 * getter first checks isShown and reports 0 while the view is hidden or placed outside the map. An
 * optional AlignmentChooser fixes the padding side; without one, the superclass picks the smallest
 * of the four side paddings.
 */
package com.solviren.android.ace.mapcontrol;

import android.graphics.PointF;
import android.view.View;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This is a view that is displayed on the map.
 * An onMapViewEntry can be queried for values
 */
public class OnMapViewEntry extends OnMapPlacement {

    private final View mView;

    /**
     * Returned unchanged by couldBecomeVisibleWithoutMapInteraction, so a hidden view can still be
     * counted as obstructing.
     */
    private final boolean mBecomesVisibleWithoutMapChange;

    /**
     * May be null, and then getBestPaddingInfo falls back to the superclass choice.
     */
    private final AlignmentChooser mAlignmentChooser;

    public OnMapViewEntry(MapInfoHolder mapInfoHolder, View view, boolean becomesVisibleWithoutMapChange) {
        this(mapInfoHolder, view, becomesVisibleWithoutMapChange, null);
    }

    @Override
    public boolean coversScreenPoint(PointF point) {
        return isScreenPointUnderView(point);
    }

    /**
     * The chooser is asked again on every call, so its preferred side may change between calls.
     */
    @Override
    public PaddingInfo getBestPaddingInfo() {
        if (mAlignmentChooser != null) {

            switch (mAlignmentChooser.getPreferredAlignmentSide()) {
                case LEFT:
                    return PlacementCalculationUtil.getPaddingLeft(this, mMapInfoHolder.getMapWidth(), mMapInfoHolder.getMapHeight());

                case TOP:
                    return PlacementCalculationUtil.getPaddingTop(this, mMapInfoHolder.getMapWidth(), mMapInfoHolder.getMapHeight());

                case RIGHT:
                    return PlacementCalculationUtil.getPaddingRight(this, mMapInfoHolder.getMapWidth(), mMapInfoHolder.getMapHeight());

                case BOTTOM:
                    return PlacementCalculationUtil.getPaddingBottom(this, mMapInfoHolder.getMapWidth(), mMapInfoHolder.getMapHeight());

            }

        }

        // Smallest of the four sides; e.g. a view at x=0, y=1700, 1080×220 on a 1080×1920 map
        // gives left 1080, right 1080, top 1920 and bottom 220, so BOTTOM 220 is chosen.
        return super.getBestPaddingInfo();
    }

    @Override
    public int getHeight() {
        // Reports 0 instead of the view's own size while isShown is false.
        return isShown()
                ? mView.getHeight()
                : 0;
    }

    @Override
    public int getWidth() {
        return isShown()
                ? mView.getWidth()
                : 0;
    }

    @Override
    public int getX() {
        // View.getX is a float, and the int cast drops the fractional part.
        return isShown()
                ? (int) mView.getX()
                : 0;
    }

    @Override
    public int getY() {
        return isShown()
                ? (int) mView.getY()
                : 0;
    }

    @Override
    public boolean isShown() {

        /**
         * Check that the view is visible, has a size and its top left corner lies within the map.
         */
        return mView.getVisibility() == View.VISIBLE
                && mView.getX() < mMapInfoHolder.getMapWidth()
                && mView.getY() < mMapInfoHolder.getMapHeight()
                && mView.getX() >= 0
                && mView.getY() >= 0
                && mView.getWidth() > 0
                && mView.getHeight() > 0
                ;

    }

    @Override
    public String toString() {
        // Uses the raw view values even while hidden, unlike the getters.
        return mView.getX() + "," + mView.getY() + " w:" + mView.getWidth() + " h:" + mView.getHeight() + " | " + mView.toString();
    }

    /**
     * The view must be non-null; the superclass constructor checks mapInfoHolder.
     */
    public OnMapViewEntry(MapInfoHolder mapInfoHolder, View view, boolean becomesVisibleWithoutMapChange, AlignmentChooser alignmentChooser) {
        super(mapInfoHolder);
        ParamUtil.validateParamNotNull(view);
        this.mView = view;
        this.mBecomesVisibleWithoutMapChange = becomesVisibleWithoutMapChange;
        this.mAlignmentChooser = alignmentChooser;
    }

    @Override
    public boolean couldBecomeVisibleWithoutMapInteraction() {
        return mBecomesVisibleWithoutMapChange;
    }

    /**
     * Implementations name the map side that this entry's padding is applied to.
     */
    public interface AlignmentChooser {

        PaddingUtil.Side getPreferredAlignmentSide();
    }
}
