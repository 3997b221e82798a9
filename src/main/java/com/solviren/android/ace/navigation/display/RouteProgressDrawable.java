/*
 * Paints route progress as a horizontal strip whose colours follow the congestion sections of a
 * DisplayInfo. Each draw builds a one-pixel-high ARGB bitmap as wide as the bounds and colours it
 * in fillInTraffic. A BitmapDrawable then stretches that bitmap into the bounds, shrunk by the two
 * inset dimensions. Pixels left of the completed percentage keep the default colour, and sections
 * follow from there in list order, scaled by the route's total distance.
 */
package com.solviren.android.ace.navigation.display;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.navigation.display.EtaCongestionUtil.CongestionDisplayInfo;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.solviren.android.common.util.ContainerUtil;

public class RouteProgressDrawable
        extends Drawable {

    /**
     * Input for the strip: total route distance, ordered congestion sections and a colour resource
     * id, which fillInTraffic resolves through Resources.getColor.
     */
    public static class DisplayInfo {

        private final int mDefaultColor;

        private final List<CongestionDisplayInfo> mCongestionInfo;

        private final double mDistanceInMeters;

        public DisplayInfo(double distanceInMeters,
                           List<CongestionDisplayInfo> congestionInfo,
                           int defaultColor) {
            ParamUtil.validateParamNotNull(congestionInfo);
            mDistanceInMeters = distanceInMeters;
            mCongestionInfo = congestionInfo;
            mDefaultColor = defaultColor;
        }

        /**
         * The congestion list comes back as a raw List and is narrowed by the caller.
         */
        static List getCongestionInfo(DisplayInfo info) {
            return info.mCongestionInfo;
        }

        static int getDefaultColor(DisplayInfo info) {
            return info.mDefaultColor;
        }

        static double getDistanceInMeters(DisplayInfo info) {
            return info.mDistanceInMeters;
        }

    }

    private BitmapDrawable mDelegate;

    private final Resources mResources;

    /**
     * A percentage, not a fraction: 25 starts the first section a quarter of the way across.
     */
    private final float mPercentComplete;

    private final int mTopBottomInset;

    private final int mLeftRightInset;

    private final DisplayInfo mDisplayInfo;

    public RouteProgressDrawable(Resources resources, float percentComplete, DisplayInfo displayInfo) {
        ParamUtil.validateParamNotNull(displayInfo);

        mResources = resources;
        mDisplayInfo = displayInfo;
        mPercentComplete = percentComplete;
        mTopBottomInset = resources.getDimensionPixelSize(R.dimen.progress_bar_top_bottom_inset);
        mLeftRightInset = resources.getDimensionPixelSize(R.dimen.progress_bar_left_right_inset);
    }

    /**
     * Bitmap.createBitmap rejects a width of zero, so the bounds need a positive width before draw
     * runs.
     */
    private Bitmap computeTrafficBitmap() {
        int width = getBounds().width();

        int[] pixels = new int[width];
        fillInTraffic(width, pixels);

        return Bitmap.createBitmap(pixels, width, 1, Bitmap.Config.ARGB_8888);

    }

    private void fillInTraffic(int width, int[] pixels) {
        // Worked case: width 200 and 1000 m give 0.2 px per meter, and 25 percent gives offset 50.
        // A 500 m section then fills pixels 50 to 150, and a following 400 m section wants 80
        // pixels but is cut to the 50 left, ending at 200.
        double pixelsPerMeter = width / DisplayInfo.getDistanceInMeters(mDisplayInfo);
        int offset = (int) (mPercentComplete * width / 100.0f);

        // Fill all pixels with the default color
        Arrays.fill(pixels,
                0,
                width,
                mResources.getColor(DisplayInfo.getDefaultColor(mDisplayInfo)));

        // Fill in the rest of the pixels with the traffic color
        for (CongestionDisplayInfo info : (Collection<CongestionDisplayInfo>) ContainerUtil.asCollection(
                DisplayInfo.getCongestionInfo(mDisplayInfo))) {
            // Each section starts where the previous one ended and is capped at the pixels left,
            // so sections beyond the right edge get zero width.
            int endFillIndex = offset + Math.min((int) (info.getLengthInMeters() * pixelsPerMeter), width - offset);
            endFillIndex = Math.min(endFillIndex, width);

            Arrays.fill(pixels, offset, endFillIndex, mResources.getColor(info.getColorRes()));
            offset = endFillIndex;
        }

        if (offset < width) {
            Arrays.fill(pixels,
                    offset,
                    width,
                    mResources.getColor(DisplayInfo.getDefaultColor(mDisplayInfo)));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Rebuilt on every draw from the current bounds, so a size change shows on the next draw.
        mDelegate = new BitmapDrawable(mResources, computeTrafficBitmap());

        Rect bounds = getBounds();
        mDelegate.setBounds(bounds.left + mLeftRightInset,
                bounds.top + mTopBottomInset,
                bounds.right - mLeftRightInset,
                bounds.bottom - mTopBottomInset);
        mDelegate.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // No-op
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // No-op
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
