package com.solviren.android.ace.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.solviren.android.ace.R;
import com.solviren.android.guidance.model.Conditionsahead;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.ListUtils;

public class RouteProgressDrawable extends Drawable {

    private final float mPercentComplete;
    private final List<Conditionsahead.CongestionInfo> mCongestionInfo;
    private final double mRouteDistance;
    private final Resources mResources;
    private final int mTopBottomInset;
    private final int mLeftRightInset;
    private BitmapDrawable mDelegate;

    /**
     * Constructor for this class.
     *
     * @param resources         Resources for retrieving different resources.
     * @param totalDistance     Total distance of the route.
     * @param percentComplete   Percentage to fill in the colored indicator, this should be in the range 0 to 100.
     * @param congestionInfo Congestion information that will determine the color of the progress bar.
     */
    public RouteProgressDrawable(Resources resources,
                                 double totalDistance,
                                 float percentComplete,
                                 List<Conditionsahead.CongestionInfo> congestionInfo) {
        mResources = resources;
        mRouteDistance = totalDistance;
        mCongestionInfo = congestionInfo;
        mPercentComplete = percentComplete;
        mTopBottomInset = mResources.getDimensionPixelSize(R.dimen.progress_bar_top_bottom_inset);
        mLeftRightInset = mResources.getDimensionPixelSize(R.dimen.progress_bar_left_right_inset);
    }

    /**
     * Builds a one-pixel-high strip that is then stretched over the inset bounds when drawn.
     */
    private Bitmap computeTrafficBitmap() {
        final int width = getBounds().width();
        final int[] pixels = new int[width];

        fillInTraffic(width, pixels);

        return Bitmap.createBitmap(pixels, width, 1, Bitmap.Config.ARGB_8888);
    }

    private void fillInTraffic(int width, int[] pixels) {
        // Example: 500 px over a 10000 m route gives 0.05 px per metre. A zero distance gives
        // infinity, and the cast then clamps each region to the end.
        final double pixelsPerMeter = (double) width / mRouteDistance;
        // Example: 500 px at 40 % complete starts the traffic colouring at pixel 200; the part
        // already driven keeps the NO_SPEEDS colour.
        final int progressPixelEnd = (int) (width * mPercentComplete / 100);
        int pixelIndex = progressPixelEnd;

        Arrays.fill(pixels, 0, width, getColor(Conditionsahead.CongestionInfo.Severity.NO_SPEEDS));

        // A null list is treated as empty.
        final List<Conditionsahead.CongestionInfo> congestionInfo = ListUtils.emptyIfNull(mCongestionInfo);

        // congestion regions follow each other, starting at the current progress
        for (final Conditionsahead.CongestionInfo congestion : congestionInfo) {
            final double length = congestion.getLength();
            final int lengthInPixels = (int) (length * pixelsPerMeter);
            // Regions that run past the right edge are clipped at the width.
            int endOfRegion = pixelIndex + Math.min(lengthInPixels, width - pixelIndex);

            Arrays.fill(pixels, pixelIndex, endOfRegion, getColor(congestion.getSeverity()));

            pixelIndex = endOfRegion;
        }

        // in case the congestion doesn't go all the way to the end,
        // fill in the end with the default color.
        if (pixelIndex < width) {
            Arrays.fill(pixels, pixelIndex, width, getColor(Conditionsahead.CongestionInfo.Severity.NO_SPEEDS));
        }
    }

    /**
     * Determine the color from the severity.
     *
     * @param severity Severity for the given congestion info.
     */
    private int getColor(Conditionsahead.CongestionInfo.Severity severity) {
        // Every severity without its own case, including NO_SPEEDS, uses the free flow colour.
        int colorRes = R.color.eta_free_flow;

        switch (severity) {
            case SLOW:
                colorRes = R.color.eta_moderate_traffic;
                break;

            case STOP_AND_GO:
                colorRes = R.color.eta_heavy_traffic;
                break;

            case CLOSED:
                colorRes = R.color.eta_closed_road;
                break;
            default:
                break;
        }

        return mResources.getColor(colorRes);
    }

    @Override
    public void draw(Canvas canvas) {
        // The bitmap is rebuilt on every draw, so it always follows the current bounds width.
        mDelegate = new BitmapDrawable(mResources, computeTrafficBitmap());

        final Rect bounds = getBounds();

        mDelegate.setBounds(bounds.left + mLeftRightInset,
                            bounds.top + mTopBottomInset,
                            bounds.right - mLeftRightInset,
                            bounds.bottom - mTopBottomInset);
        mDelegate.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // Reports opaque even though the insets leave areas outside the strip undrawn.
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }
}
