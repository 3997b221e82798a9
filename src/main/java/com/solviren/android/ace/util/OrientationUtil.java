package com.solviren.android.ace.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Determines whether the device should be treated as wide, either from its width in dp or from its
 * width-to-height ratio.
 */
public class OrientationUtil {

    /**
     * For example, a 700 dp height needs at least 1225 dp of width to count as wide by ratio.
     */
    private static final float WIDTH_TO_HEIGHT_RATIO_FOR_WIDE_DEVICE = 1.75f;
    private Resources mResources;

    private OrientationUtil(Resources resources) {
        mResources = resources;
    }

    public static OrientationUtil forActivity(Activity activity) {
        ParamUtil.validateParamNotNull(activity);
        return new OrientationUtil(activity.getResources());
    }

    public static OrientationUtil forFragment(Fragment fragment) {
        ParamUtil.validateParamNotNull(fragment);
        return new OrientationUtil(fragment.getResources());
    }

    public static OrientationUtil forView(View view) {
        ParamUtil.validateParamNotNull(view);
        return new OrientationUtil(view.getResources());
    }

    /**
     * Wide when the width meets the resource minimum or the ratio rule; both read the current
     * configuration on each call, so rotation is reflected.
     */
    public boolean displayInWideDeviceMode() {
        Configuration configuration = mResources.getConfiguration();
        int widthInDp = configuration.screenWidthDp;
        // if width is at least height * WIDTH_TO_HEIGHT_RATIO_FOR_WIDE_DEVICE, then panel is wide
        boolean isWideByRatio = widthInDp >= configuration.screenHeightDp * WIDTH_TO_HEIGHT_RATIO_FOR_WIDE_DEVICE;
        // or if it's at least a set minimum
        return widthInDp >= mResources.getInteger(R.integer.side_by_side_minimum_width_dp) || isWideByRatio;
    }

    /**
     * Returned in dp from the configuration, not in pixels.
     */
    public int getAvailableHeight() {
        return mResources.getConfiguration().screenHeightDp;
    }
}
