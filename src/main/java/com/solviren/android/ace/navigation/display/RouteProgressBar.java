/*
 * A seek bar that shows route progress but ignores touches: onTouchEvent reports every event as
 * handled without calling super, so the thumb cannot be dragged. updateTraffic replaces the
 * background with a RouteProgressDrawable built from the current progress.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Shows route progress with a traffic drawable as its background.
 * <p/>
 * Ignores all touch events.
 */
public class RouteProgressBar extends AppCompatSeekBar {

    public RouteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RouteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteProgressBar(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super consumes the event, so no touch can move the thumb.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void updateTraffic(RouteProgressDrawable.DisplayInfo displayInfo) {
        ParamUtil.validateParamNotNull(displayInfo);
        // Progress is read at call time, so set progress before calling this. A later setProgress
        // does not rebuild the background.
        int progress = getProgress();
        setBackgroundDrawable(new RouteProgressDrawable(getResources(), progress, displayInfo));
    }
}
