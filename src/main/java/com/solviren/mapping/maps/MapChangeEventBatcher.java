package com.solviren.mapping.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.mapping.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This class is responsible for managing the arrival of camera and size change events of the map and
 * batching them up into delayed map change events.  This way, rapidly changing data will not result
 * in a flood of events, only one after a short period without further changes.
 */
public class MapChangeEventBatcher {

    /**
     * A new event within this many milliseconds of the previous one pushes the notification back,
     * so listeners get one call after changes stop.
     */
    private static final int BATCHING_DELAY_IN_MILLIS = 250;

    private LatLngExtent mCurrentExtent;

    private double mCurrentZoom;

    private Set<MapChangeListener> mMapChangeListeners;

    private MapboxMap mMapboxMap;

    private MapView mMapView;

    private final Handler mMainThreadHandler;

    /**
     * Reads the extent and zoom stored by handleMapMove, so listeners get the values from the last
     * change in a burst.
     */
    private Runnable mNotifyListenersOfMapMove = new Runnable() {
        @Override
        public void run() {
            for (MapChangeListener listener : mMapChangeListeners) {
                listener.handleMapMove(mCurrentExtent, mCurrentZoom);
            }
        }
    };

    private Runnable mNotifyListenersOfMapResize = new Runnable() {
        @Override
        public void run() {
            // Refreshes the stored extent and zoom when the notification runs, since the size has
            // changed by then.
            mCurrentExtent = getMapExtentApproximate();
            mCurrentZoom = mMapboxMap.getCameraPosition().zoom;
            for (MapChangeListener listener : mMapChangeListeners) {
                listener.handleMapResize(mCurrentExtent);
            }
        }
    };

    /**
     * Upon a camera change, this will be called.  This is our trigger for
     * updating listeners.
     */
    private MapAreaChangeListener mCameraChangeListener = new MapAreaChangeListener();

    private MapView.OnSizeChangedListener mOnSizeChangedListener = new MapView.OnSizeChangedListener() {
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            handleMapResize();
        }
    };

    /**
     * Constructor.  Parameter map must be nonnull and must have a valid viewport, that is, have
     * nonzero map dimension values, or it will be unable to produce a sensical extent.
     */
    public MapChangeEventBatcher(MapboxMap map, MapView mapView) {
        // A copy-on-write set lets listeners be added or removed while a notification is running,
        // and a listener added twice is kept once.
        mMapChangeListeners = new CopyOnWriteArraySet<>();
        ParamUtil.validateParamNotNull(map);
        mMapboxMap = map;
        // The map view is not checked for null; a null view fails when the first listener
        // attaches.
        mMapView = mapView;
        mMainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Call from the UI thread.  It initializes map change related data and attaches
     * the callback hooks to the map.
     */
    private void attachToMap() {
        mCurrentExtent = getMapExtentApproximate();
        mCurrentZoom = mMapboxMap.getCameraPosition().zoom;
        mMapView.addOnCameraDidChangeListener(mCameraChangeListener);
        mMapView.addOnSizeChangedListener(mOnSizeChangedListener);
    }

    /**
     * Gets the map's approximate latlng bounds, determined by taking the four corner coordinates by
     * their pixel offset and converting that to a LatLng.
     */
    private LatLngExtent getMapExtentApproximate() {
        // A view with zero width or height gives four equal corners and so an extent of no area.
        int width = mMapView.getWidth();
        int height = mMapView.getHeight();
        List<LatLng> coordinates = new ArrayList<>();
        coordinates.add(mMapboxMap.getProjection().fromScreenLocation(
            new PointF(0, 0)));
        coordinates.add(mMapboxMap.getProjection().fromScreenLocation(
            new PointF(0, height)));
        coordinates.add(mMapboxMap.getProjection().fromScreenLocation(
            new PointF(width, 0)));
        coordinates.add(mMapboxMap.getProjection().fromScreenLocation(
            new PointF(width, height)));
        return new LatLngExtent(MapUtils.toMapquestLatLngs(coordinates));
    }

    private void handleMapMove() {
        // Differences below 0.0001 in both directions are treated as no move and are not reported.
        if (!mCurrentExtent.equalsWithTolerance(getMapExtentApproximate(), .0001f, .0001f)) {
            // Update information to reflect the new map current state.
            mCurrentExtent = getMapExtentApproximate();
            mCurrentZoom = mMapboxMap.getCameraPosition().zoom;
            // Notify listeners on the UI thread.
            mMainThreadHandler.removeCallbacks(mNotifyListenersOfMapMove);
            mMainThreadHandler.postDelayed(mNotifyListenersOfMapMove, BATCHING_DELAY_IN_MILLIS);
        }
    }

    private void handleMapResize() {
        mMainThreadHandler.removeCallbacks(mNotifyListenersOfMapResize);
        mMainThreadHandler.postDelayed(mNotifyListenersOfMapResize, BATCHING_DELAY_IN_MILLIS);
    }

    /**
     * Call from the UI thread.  It removes the callback hooks from the map.
     */
    private void removeFromMap() {
        mMapView.removeOnCameraDidChangeListener(mCameraChangeListener);
        mMapView.removeOnSizeChangedListener(mOnSizeChangedListener);
    }

    /**
     * Add a listener that will get notified about map change events.
     *
     * @param listener must be nonnull.
     */
    protected void addMapChangeListener(MapChangeListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mMapChangeListeners.add(listener);
        // Bootstrap ourselves to grab relevant data from the MapboxMap object.
        if (mMapChangeListeners.size() == 1) {
            attachToMap();
        }
    }

    /**
     * Removes any scheduled notification of {@linkplain #mNotifyListenersOfMapMove} or
     * {@linkplain #mNotifyListenersOfMapResize}; this is useful when clearing this object in order
     * to guarantee it does not leak anything.
     */
    protected void cancelScheduledNotifications() {
        mMainThreadHandler.removeCallbacks(mNotifyListenersOfMapMove);
        mMainThreadHandler.removeCallbacks(mNotifyListenersOfMapResize);

    }

    /**
     * Remove the listener.  If the listener is not present, nothing happens.
     *
     * @param listener must be nonnull
     */
    protected void removeMapChangeListener(MapChangeListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mMapChangeListeners.remove(listener);
        // Detaching when the set empties does not cancel a notification already posted;
        // cancelScheduledNotifications does that.
        if(mMapChangeListeners.isEmpty()) {
            removeFromMap();
        }
    }

    public interface MapChangeListener {

        void handleMapMove(LatLngExtent currentExtent, double currentZoom);

        void handleMapResize(LatLngExtent currentExtent);
    }

    /**
     * Fires off events for changes in the map's center or zoom.
     */
    private class MapAreaChangeListener implements com.mapbox.mapboxsdk.maps.MapView.OnCameraDidChangeListener {

        /**
         * The last observed camera center and zoom level.
         */
        private LatLng mLastObservedCenter = new LatLng();
        /**
         * Starts at 0 and the center at the default LatLng, so the first camera event almost
         * always counts as a change.
         */
        private double mLastZoomLevel;

        @Override
        public void onCameraDidChange(boolean didAnimate) {

            LatLng currentCenter = mMapboxMap.getCameraPosition().target;

            double cameraZoom = mMapboxMap.getCameraPosition().zoom;
            // Camera events that change neither the center nor the zoom, such as a bearing or tilt
            // change alone, are filtered out here.
            if (!currentCenter.equals(mLastObservedCenter) || cameraZoom != mLastZoomLevel) {
                mLastObservedCenter = currentCenter;
                mLastZoomLevel = cameraZoom;
                handleMapMove();
            }
        }
    }
}
