/*
 * Keeps a map's geographic extent and reports it, with the current camera zoom, to one
 * MapExtentChangeListener. A subclass supplies the extent through buildExtent. The helpers
 * convertPadding and convertRectToExtent let it turn a padded screen rectangle into corner
 * coordinates. activate builds the extent, subscribes to the change batcher and starts an optional
 * Handler-based timer that re-sends the extent every interval; deactivate undoes both. A direct
 * notifyHandler call also restarts the timer, so a periodic report follows only after a full quiet
 * interval.
 */
package com.solviren.mapping.maps;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.mapping.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MapTracker implements MapChangeEventBatcher.MapChangeListener {

    /**
     * Stays null until activate runs, so getCurrentExtent and both notify paths report null before
     * then.
     */
    protected LatLngExtent mExtent;
    protected MapboxMap mMapboxMap;
    protected MapChangeEventBatcher mMapChangeEventBatcher;
    protected MapView mMapView;
    /**
     * Null when the constructor gets no interval; every timer call is guarded by a null check for
     * that case.
     */
    private final Timer mTimer;
    private MapExtentChangeListener mMapExtentChangeListener;

    /**
     * mapboxMap and the listener are checked for null up front. A null interval turns off periodic
     * notification entirely.
     */
    public MapTracker(MapboxMap mapboxMap, MapView mapView, MapExtentChangeListener mapExtentChangeListener,
            Long notificationIntervalInMilliseconds) {
        ParamUtil.validateParamsNotNull(mapboxMap, mapExtentChangeListener);
        mMapboxMap = mapboxMap;
        mMapView = mapView;
        mMapExtentChangeListener = mapExtentChangeListener;
        mMapChangeEventBatcher = new MapChangeEventBatcher(mMapboxMap, mMapView);
        mTimer = (notificationIntervalInMilliseconds != null) ?
                new Timer(notificationIntervalInMilliseconds) :
                null;
    }

    abstract protected LatLngExtent buildExtent();

    private LatLng getScreenLatLng(float x, float y) {
        return MapUtils.toMapquestLatLng(mMapboxMap.getProjection().fromScreenLocation(new PointF(x, y)));
    }

    /**
     * The extent is built before subscribing, so a change callback never sees a null extent after
     * activation.
     */
    public LatLngExtent activate() {

        mExtent = buildExtent();

        mMapChangeEventBatcher.addMapChangeListener(this);
        if (mTimer != null) {
            mTimer.start();
        }
        return mExtent;
    }

    /**
     * Converts density-independent pixels to physical pixels, truncating: 10 dips at density 1.5
     * give 15, and 5 dips at 2.625 give 13 (13.125 cut down).
     */
    protected int convertPadding(int dips) {
        float density = mMapView.getResources().getDisplayMetrics().density;
        return (int) (dips * density);
    }

    /**
     * Projects each corner of the screen rectangle to a coordinate and builds the extent from all
     * four, since under rotation or tilt the corners do not line up with latitude and longitude.
     */
    protected LatLngExtent convertRectToExtent(Rect rect) {
        List<LatLng> screenLatLngs = new ArrayList<>(4);
        screenLatLngs.add(getScreenLatLng(rect.left, rect.top));
        screenLatLngs.add(getScreenLatLng(rect.left, rect.bottom));
        screenLatLngs.add(getScreenLatLng(rect.right, rect.top));
        screenLatLngs.add(getScreenLatLng(rect.right, rect.bottom));
        return new LatLngExtent(screenLatLngs);
    }

    public void deactivate() {
        mMapChangeEventBatcher.removeMapChangeListener(this);
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    public LatLngExtent getCurrentExtent() {
        return mExtent;
    }

    /**
     * Sends the stored extent at once, then restarts the timer so the next periodic send comes a
     * full interval later rather than soon after this one.
     */
    public void notifyHandler() {
        double zoom = mMapboxMap.getCameraPosition().zoom;
        mMapExtentChangeListener.onMapExtentChanged(mExtent, zoom);
        if (mTimer != null) {
            mTimer.reset();
        }
    }

    public interface MapExtentChangeListener {
        void onMapExtentChanged(LatLngExtent extent, double zoom);
    }

    /**
     * Repeats the notification on the Handler's thread every mDuration milliseconds while active;
     * start schedules, stop cancels, reset postpones.
     */
    class Timer {

        private final Runnable mRunnable;
        private final Handler handler;
        private final long mDuration;
        private boolean active;

        Timer(long duration) {
            mDuration = duration;
            // The no-argument Handler binds to the constructing thread's Looper, so MapTracker
            // must be built on a thread that has one, and the runnable runs there.
            handler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // Re-posts itself after each run, so the chain continues until stop clears
                    // active and removes the pending post.
                    if (active) {
                        notifyHandler();
                        handler.postDelayed(this, mDuration);
                    }
                }
            };
        }

        private void cancel() {
            handler.removeCallbacks(mRunnable);
        }

        /**
         * Unlike the outer notifyHandler, this does not reset the timer, which would cancel and
         * re-post while the runnable is about to post again itself.
         */
        private void notifyHandler() {
            double zoom = mMapboxMap.getCameraPosition().zoom;
            mMapExtentChangeListener.onMapExtentChanged(mExtent, zoom);
        }

        /**
         * Does nothing when stopped, so a notification after deactivate never restarts the timer.
         */
        synchronized void reset() {
            if (active) {
                cancel();
                start();
            }
        }


        synchronized void start() {
            handler.postDelayed(mRunnable, mDuration);
            active = true;
        }

        synchronized void stop() {
            cancel();
            active = false;
        }
    }

}
