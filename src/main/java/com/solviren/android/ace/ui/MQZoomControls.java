package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.maps.MapController;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;

/**
 * Zoom in/out buttons that fade to 20% opacity when hidden instead of changing visibility.
 */
public class MQZoomControls extends LinearLayout {

    private final MQZoomButton zoomIn;
    private final MQZoomButton zoomOut;
    /**
     * Holds the target of the last fade, not the View's visibility, which stays VISIBLE; only
     * alpha changes.
     */
    private int fadeVisibility = View.VISIBLE;


    @SuppressWarnings("unused")
    public MQZoomControls(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mq_zoom_controls, this, true);

        zoomIn = (MQZoomButton) findViewById(R.id.zoomIn);
        zoomOut = (MQZoomButton) findViewById(R.id.zoomOut);
    }

    /**
     * Each click first triggers MAP_TOUCH, then zooms. This replaces any listener set earlier.
     */
    public void hookUpTouchEvents(final MapController mapController) {
        setOnZoomInClickListener(new OnClickListener() {
            public void onClick(View v) {
                EventManager.trigger(new Event(EventType.MAP_TOUCH));
                mapController.zoomIn();
            }
        });
        setOnZoomOutClickListener(new OnClickListener() {
            public void onClick(View v) {
                EventManager.trigger(new Event(EventType.MAP_TOUCH));
                mapController.zoomOut();
            }
        });

    }

    /**
     * Sets the listener to be called when the "zoom in" button is clicked.
     *
     * @param listener
     *            Listener to be called.
     */
    public void setOnZoomInClickListener(OnClickListener listener) {
        zoomIn.setOnClickListener(listener);
    }

    /**
     * Sets the listener to be called when the "zoom out" button is clicked.
     *
     * @param listener
     *            Listener to be called.
     */
    public void setOnZoomOutClickListener(OnClickListener listener) {
        zoomOut.setOnClickListener(listener);
    }

    /**
     * Sets how fast the buttons must be pressed in order to continously zoom.
     *
     * @param speed
     *            The new speed in ms.
     */
    public void setZoomSpeed(long speed) {

        zoomIn.setZoomSpeed(speed);
        zoomOut.setZoomSpeed(speed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume all touch events so they don't get dispatched to the view
        // beneath this view.
        return true;
    }

    /**
     * Fades in only after a hide, starting at 0.2 to match where hide ended. Repeated calls do
     * nothing.
     */
    public void show() {
        if (fadeVisibility == GONE) {
            fade(VISIBLE, 0.2f, 1.0f);
        }
    }

    public void hide() {
        if (fadeVisibility == VISIBLE) {
            fade(GONE, 1.0f, 0.2f);
        }
    }

    /**
     * fillAfter keeps the end alpha after the 500 ms animation; without it the view snaps back to
     * full opacity.
     */
    private void fade(int visibility, float startAlpha, float endAlpha) {
        fadeVisibility = visibility;
        AlphaAnimation anim = new AlphaAnimation(startAlpha, endAlpha);
        anim.setDuration(500);
        anim.setFillAfter(true);
        startAnimation(anim);
    }

}
