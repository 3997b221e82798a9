package com.solviren.android.maps;

import android.os.Handler;
import android.os.Looper;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.MapExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.listener.MapPanOnMapChangeListener;
import com.solviren.android.maps.listener.TiltChangeListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Watches for map change events and batches rapid-fire events.
 * Informs listeners of map extent changes 250ms after the last of:
 * - a camera change that changed the map extent
 * - a map view size change
 * - a map tilt change
 */
@SuppressWarnings("PMD")
public class MapChangeEventBatcher
{
    // the camera center must move more than this many meters from the last recorded center before the extent is rechecked
    private static final int SUFFICIENT_LOCATION_CHANGE_THRESHOLD_METERS = 10;

    // delay before listeners are notified; changes within this delay are batched into a single notification
    private static final int BATCHING_DELAY_IN_MILLIS = 250;

    /**
     * Batched notifications are posted to the main thread, so listeners are always called there.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write iteration lets listeners be removed during delivery without disturbing the
     * loop.
     */
    private Set<MapChangeListener> mMapChangeListeners = new CopyOnWriteArraySet<MapChangeListener>();

    private LatLng mCurrentCenterLatLng;
    private MapExtent mCurrentExtent;

    private MapManager mMapManager;
    private Runnable mNotifyListenersOfMapChange = new Runnable() {
        @Override
        public void run()
        {
            // The availability check happens at delivery time, 250 ms after scheduling, because
            // the map may have gone away in the meantime.
            if (mMapManager.isMapAvailable()) {
                for (MapChangeListener listener : mMapChangeListeners) {
                    listener.handleMapExtentChanged();
                }
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException("cannot distribute batched changes - map not available"));
            }
        }
    };

    /**
     * @param mapManager MapManager instance to watch
     */
    public MapChangeEventBatcher(MapManager mapManager)
    {
        ParamUtil.validateParamNotNull(mapManager);
        mMapManager = mapManager;
    }

    /**
     * Adds a {@link com.solviren.android.maps.MapChangeEventBatcher.MapChangeListener} to this instance.
     *
     * @param listener MapChangeListener to add
     */
    protected void addMapChangeListener(MapChangeListener listener)
    {
        ParamUtil.validateParamNotNull(listener);
        mMapChangeListeners.add(listener);

        // Map listeners are attached only when the set goes from empty to one listener. Adding a
        // listener that is already present leaves the size unchanged and does not attach again.
        if (mMapChangeListeners.size() == 1) {
            attachToMap();
        }
    }

    /**
     * Cancels any scheduled notification.
     */
    protected void cancelScheduledNotifications()
    {
        mMainThreadHandler.removeCallbacks(mNotifyListenersOfMapChange);
    }

    /**
     * Removes a listener from this instance.
     *
     * @param listener the MapChangeListener to remove
     */
    protected void removeMapChangeListener(MapChangeListener listener)
    {
        ParamUtil.validateParamNotNull(listener);
        mMapChangeListeners.remove(listener);
        // Map listeners are detached once the last listener leaves. A pending notification that
        // was already posted is not cancelled here.
        if (mMapChangeListeners.isEmpty()) {
            removeFromMap();
        }
    }

    private void attachToMap()
    {
        // The baseline extent is taken at attach time. scheduleNotificationIfNeeded dereferences
        // it, so it must exist before the camera listener is registered.
        mCurrentExtent = getCurrentMapExtent();

        mMapManager.addOnMapPanZoomListener(mCameraChangeListener);
        mMapManager.getMapView().addOnSizeChangedListener(mOnSizeChangedListener);
        mMapManager.addOnTiltChangedListener(mTiltChangeListener);
    }

    private MapExtent getCurrentMapExtent()
    {
        return mMapManager.getMapExtentExact();
    }

    /**
     * This has a side effect: when it returns true, it moves the reference center to the given
     * location. The distance is therefore measured from the last accepted center, not from the
     * previous event. For example, a center recorded at 0 m followed by moves to 6 m and then 12 m
     * triggers only on the 12 m event.
     */
    private boolean isSufficientLocationChange(LatLng location)
    {
        if (mCurrentCenterLatLng == null
                || mCurrentCenterLatLng.arcDistanceMeters(location) > SUFFICIENT_LOCATION_CHANGE_THRESHOLD_METERS) {
            mCurrentCenterLatLng = new LatLng(location);
            return true;
        }
        return false;
    }

    private void removeFromMap()
    {
        mMapManager.removeOnMapPanZoomListener(mCameraChangeListener);
        mMapManager.getMapView().removeOnSizeChangedListener(mOnSizeChangedListener);
        mMapManager.removeOnTiltChangedListener(mTiltChangeListener);
    }

    private void scheduleNotification()
    {
        // batch up events, if this method is called multiple times
        // in quick succession (within BATCHING_DELAY_IN_MILLIS) the listeners
        // will only be informed once, as this logic always removes any pending
        // notifications before adding the new one
        mMainThreadHandler.removeCallbacks(mNotifyListenersOfMapChange);
        // Removing the pending callback first means a burst of events, each within 250 ms of the
        // next, produces one notification 250 ms after the last event.
        mMainThreadHandler.postDelayed(mNotifyListenersOfMapChange, BATCHING_DELAY_IN_MILLIS);
    }

    /**
     * Schedules a notification of the listeners if the extent of the map has changed
     * since the last recorded extent; otherwise the listeners will not be notified.
     */
    private void scheduleNotificationIfNeeded()
    {
        MapExtent newExtent = getCurrentMapExtent();
        // The extent is compared with a tolerance of 0.0001 on both axes. Smaller differences
        // neither update the baseline nor notify.
        if (!mCurrentExtent.equalsWithTolerance(newExtent, 0.0001f, 0.0001f)) {
            mCurrentExtent = newExtent;
            scheduleNotification();
        }
    }

    /**
     * Used to listen to camera change events for this instance.
     */
    private MapPanOnMapChangeListener mCameraChangeListener =
            new MapPanOnMapChangeListener() {
                @Override
                public void onMapChanged(LatLng mapCenter, boolean centerChanged)
                {
                    // isSufficientLocationChange is evaluated first so that its stored center
                    // updates even when centerChanged is true.
                    if (isSufficientLocationChange(mapCenter) || centerChanged) {
                        scheduleNotificationIfNeeded();
                    }
                }
            };

    /**
     * Used to listen for size changes in the MapView.
     */
    private MapView.OnSizeChangedListener mOnSizeChangedListener =
            new MapView.OnSizeChangedListener() {
                @Override
                public void onSizeChanged(int w, int h, int oldw, int oldh)
                {
                    // Size and tilt changes skip the extent comparison and always schedule a
                    // notification.
                    scheduleNotification();
                }
            };

    /**
     * Used to listen for tilt changes in the MapView.
     */
    private TiltChangeListener mTiltChangeListener = new TiltChangeListener(){
        @Override
        public void onTiltChanged(boolean usingPerspective)
        {
            scheduleNotification();
        }
    };

    public interface MapChangeListener
    {
        /**
         * Invoked when the map extent changes.
         */
        void handleMapExtentChanged();
    }
}
