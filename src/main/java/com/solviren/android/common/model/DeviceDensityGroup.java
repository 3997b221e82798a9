package com.solviren.android.common.model;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen density buckets of Android resources, each with its resource qualifier ("hdpi" ...).
 */
public enum DeviceDensityGroup {

    LDPI("ldpi", DisplayMetrics.DENSITY_LOW),
    MDPI("mdpi", DisplayMetrics.DENSITY_MEDIUM),
    HDPI("hdpi", DisplayMetrics.DENSITY_HIGH),
    XHDPI("xhdpi", DisplayMetrics.DENSITY_XHIGH),
    XXHDPI("xxhdpi", DisplayMetrics.DENSITY_XXHIGH),
    XXXHDPI("xxxhdpi", DisplayMetrics.DENSITY_XXXHIGH);

    private final String mQualifier;
    private final int mMaxDensityDpi;

    DeviceDensityGroup(String qualifier, int maxDensityDpi) {
        mQualifier = qualifier;
        mMaxDensityDpi = maxDensityDpi;
    }

    public String getQualifier() {
        return mQualifier;
    }

    /**
     * @return the smallest bucket whose density is at least the screen's, the densest bucket above
     *         all of them
     */
    public static DeviceDensityGroup forResources(Resources resources) {
        int densityDpi = resources.getDisplayMetrics().densityDpi;
        for (DeviceDensityGroup group : values()) {
            if (densityDpi <= group.mMaxDensityDpi) {
                return group;
            }
        }
        return XXXHDPI;
    }
}
