/*
 * Static helpers that read android-namespace attributes from an AttributeSet, look up dimension
 * resources through a view, and change a view's padding, margins, gravity and size. The size
 * setters reuse the existing layout params and set them again on the view. The margin and gravity
 * setters only change params cast to FrameLayout.LayoutParams in place.
 */
package com.solviren.android.common.view;

import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Collection of utility methods for interacting with platform {@link View View} instances.
 */
public class ViewUtil {
    /**
     * Attributes are looked up only under this namespace, so only values written with the android:
     * prefix are found.
     */
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    /**
     * Private constructor, so no instances are made and only the static methods are used.
     */
    private ViewUtil() {
    }

    /**
     * Returns defaultValue for a null set, and also for a missing attribute on a non-null set.
     */
    public static int getAttributeIntValue(AttributeSet attributeSet, String attribute, int defaultValue) {
        return attributeSet != null ? attributeSet.getAttributeIntValue(ANDROID_NAMESPACE, attribute, defaultValue) : defaultValue;
    }

    public static int getAttributeResourceValue(AttributeSet attributeSet, String attribute, int defaultValue) {
        return attributeSet != null ? attributeSet.getAttributeResourceValue(ANDROID_NAMESPACE, attribute, defaultValue) : defaultValue;
    }

    /**
     * The offset variant truncates the converted value to an int. getDimensionPixelSize rounds
     * instead and keeps a nonzero value at one pixel or more.
     */
    public static int getDimensionPixelOffset(View view, int id) {
        return view.getResources().getDimensionPixelOffset(id);
    }

    public static int getDimensionPixelSize(View view, int id) {
        return view.getResources().getDimensionPixelSize(id);
    }

    public static Rect getPadding(View view) {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setBackgroundResource(View view, int resID) {
        // Note that padding is reset when calling #setBackgroundResource
        Rect padding = getPadding(view);
        view.setBackgroundResource(resID);
        // Puts back the four paddings saved before the background change.
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    public static void setBottomMargin(View view, int margin) {
        // Throws ClassCastException unless the view's params are FrameLayout.LayoutParams. The
        // params are changed in place without calling setLayoutParams.
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        frameParams.bottomMargin = margin;
    }

    public static void setGravity(FrameLayout view, int gravity) {
        // Sets both the view's foreground gravity and its gravity within its parent;
        // setLayoutGravity sets only the latter.
        view.setForegroundGravity(gravity);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
    }

    /**
     * Updates the height on the existing params, so margins and other layout settings are kept.
     */
    public static void setHeight(View view, int height) {
        // Throws NullPointerException if the view has no layout params yet; setWidthAndHeight
        // creates them in that case.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        // Passing the params back to the view, even the same object, makes it request a new
        // layout.
        view.setLayoutParams(layoutParams);
    }

    public static void setLayoutGravity(FrameLayout view, int gravity) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
    }

    public static void setPadding(View view, int padding) {
        // Applies the same value to all four sides.
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setPaddingBottom(View view, int bottom) {
        // Each single-side setter reads the other three paddings and passes them back unchanged.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    public static void setPaddingLeft(View view, int left) {
        view.setPadding(left, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, int right) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, int top) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTopMargin(View view, int margin) {
        // Follows the same cast and in-place rule as setBottomMargin.
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        frameParams.topMargin = margin;
    }

    /**
     * Updates the width on the existing params; every other layout setting is kept.
     */
    public static void setWidth(View view, int width) {
        // Like setHeight, fails with NullPointerException on a view that has no params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Both dimensions are replaced on the existing params; new LinearLayout params are used only
     * when the view has none yet.
     */
    public static void setWidthAndHeight(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Fresh params are LinearLayout.LayoutParams built with the given width and height.
            layoutParams = new LinearLayout.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }
}
