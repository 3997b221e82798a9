package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose position can be read and set as a fraction of its own size,
 * so that it can be animated through percentage-based properties.
 */
public class AnimatableFrameLayout extends FrameLayout {

    public AnimatableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimatableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatableFrameLayout(Context context) {
        super(context);
    }

    /**
     * Width and height stay 0 until the first layout pass, so a fraction cannot be turned into
     * pixels before then.
     */
    private boolean ready() {
        int currentHeight = getHeight();
        int currentWidth = getWidth();
        return (currentWidth != 0 && currentHeight != 0);
    }

    public float getPercentTranslationX() {
        // Divides by the current width; before layout the width is 0, giving Infinity or NaN.
        // Example: x 540 on a 1080-wide view gives 0.5.
        return getX() / getWidth();
    }

    public float getPercentTranslationY() {
        return getY() / getHeight();
    }

    public void setPercentTranslationX(float aXPercentage) {
        // Until the view has been measured, push it fully out of sight in the requested direction
        float current = ready() ? aXPercentage * getWidth() : (aXPercentage > 0 ? Float.MAX_VALUE : -Float.MAX_VALUE);
        setX(current);
    }

    /**
     * A percentage of exactly 0 before layout takes the negative branch, moving the view to
     * -Float.MAX_VALUE rather than 0.
     */
    public void setPercentTranslationY(float aYPercentage) {
        // Until the view has been measured, push it fully out of sight in the requested direction
        float current = ready() ? aYPercentage * getHeight() : (aYPercentage > 0 ? Float.MAX_VALUE : -Float.MAX_VALUE);
        setY(current);
    }
}
