/*
 * Route progress bar that paints traffic conditions behind its progress. Each updateTraffic call
 * builds a new RouteProgressDrawable from the route length, the current progress and the
 * congestion list, and sets it as the background.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.solviren.android.guidance.model.Conditionsahead;

import java.util.List;

public class RouteProgressBar extends SeekBar {

    public RouteProgressBar(Context context) {
        this(context, null);
    }

    public RouteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Progress is read when this is called, so call it again after progress changes to shift the
     * congestion regions.
     */
    public void updateTraffic(double length, List<Conditionsahead.CongestionInfo> trafficInfo) {
        final float progress = getProgress();
        final RouteProgressDrawable drawable = new RouteProgressDrawable(getResources(), length, progress, trafficInfo);
        setBackgroundDrawable(drawable);
    }

    /**
     * Returning true without calling super consumes every touch, so the user cannot drag the
     * thumb.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
