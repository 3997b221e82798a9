package com.solviren.android.ace.ui.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for switching tab content by one parent width, and the bounce with which a
 * map button appears.
 */
public final class AnimationUtil {

    private static final long SLIDE_DURATION_MILLIS = 300;
    private static final long BOUNCE_DURATION_MILLIS = 500;

    public static Animation inFromRightAnimation() {
        return slide(1.0f, 0.0f);
    }

    public static Animation outToLeftAnimation() {
        return slide(0.0f, -1.0f);
    }

    public static Animation inFromLeftAnimation() {
        return slide(-1.0f, 0.0f);
    }

    public static Animation outToRightAnimation() {
        return slide(0.0f, 1.0f);
    }

    /**
     * Scales a view with a bounce about the given pivot. With an anchor, the view grows out of the
     * anchor that sits on top of it: the vertical pivot is the anchor's centre.
     */
    public static Animation bounceScaleAnimation(float fromX, float toX, float fromY, float toY,
            float pivotX, float pivotY, View anchor) {
        float pivotYValue = anchor != null ? -anchor.getHeight() / 2f : pivotY;
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotYValue);
        animation.setDuration(BOUNCE_DURATION_MILLIS);
        animation.setInterpolator(new BounceInterpolator());
        return animation;
    }

    private static Animation slide(float fromXDelta, float toXDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromXDelta, Animation.RELATIVE_TO_PARENT, toXDelta,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(SLIDE_DURATION_MILLIS);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    private AnimationUtil() {
    }
}
