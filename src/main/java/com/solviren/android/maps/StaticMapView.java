package com.solviren.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * Non-interactive map view: night mode is never used, and touches only hide the soft keyboard
 * without being handled by the map.
 */
public class StaticMapView extends ACEMapView {

    private final static String LOG_TAG = "mq.android.maps.staticmapview";

    private Context context;

    public StaticMapView(Context context) {
        super(context);
        this.context = context;
    }

    public StaticMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Forces day styling regardless of the parent's night-mode setting.
     */
    @Override
    protected boolean useNightMode() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm =
            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returning false leaves the touch unconsumed, so the map never pans or zooms from it; the
        // keyboard is hidden first on every touch event.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        return false;
    }
}
