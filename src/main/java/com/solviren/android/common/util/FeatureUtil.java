package com.solviren.android.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.solviren.android.common.util.ApiUtil;

public class FeatureUtil {

    /**
     * Each feature is checked under two system feature names; a match on either counts.
     */
    private static final String AMAZON_FEATURE_HOME_OBFUSCATED = "com.amazon.software.hafnium";
    private static final String AMAZON_FEATURE_HOME = "com.amazon.software.home";
    private static final String AMAZON_FEATURE_MOTION_GESTURES_OBFUSCATED = "com.amazon.titanium";
    private static final String AMAZON_FEATURE_MOTION_GESTURES = "com.amazon.software.motiongestures";

    private FeatureUtil() {
    }

    /**
     * Determines whether an activity may be put into full user rotation mode (Jelly Bean MR2 and later).
     */
    public static boolean hasActivityFullUserRotationSupport() {
        // Both rotation checks depend only on the API level, not on the device.
        return ApiUtil.hasJellyBeanMr2();
    }

    /**
     * Determines whether an activity may be put into user portrait rotation mode (Jelly Bean MR2 and later).
     */
    public static boolean hasActivityUserPortraitRotationSupport() {
        return ApiUtil.hasJellyBeanMr2();
    }

    private static boolean hasEitherFeature(Context context, String checkFeature, String checkFeatureObfuscated) {
        return hasFeature(context, checkFeature) || hasFeature(context, checkFeatureObfuscated);
    }

    private static boolean hasFeature(Context context, String feature) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(feature);
    }

    /**
     * Returns true if this device has the Amazon home feature and false otherwise.
     */
    public static boolean hasHome(Context context) {
        return hasEitherFeature(context, AMAZON_FEATURE_HOME, AMAZON_FEATURE_HOME_OBFUSCATED);
    }

    /**
     * Returns true if this device has the Amazon motion gestures feature and false otherwise.
     */
    public static boolean hasMotionGestures(Context context) {
        return hasEitherFeature(context, AMAZON_FEATURE_MOTION_GESTURES, AMAZON_FEATURE_MOTION_GESTURES_OBFUSCATED);
    }
}
