package com.solviren.android.maps;

import android.os.Handler;
import android.os.Looper;

import com.solviren.android.commoncore.model.MapExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import org.joda.time.DateTime;

/**
 * Distributes significant map change events to registered listeners.
 */
public class MapChangeDistributor {

    /**
     * A copy-on-write set ignores duplicate listeners, and a listener may add or remove listeners
     * while a notification is being delivered without disturbing that loop.
     */
    private final Collection<MapChangeListener> mMapChangeListeners = new CopyOnWriteArraySet<MapChangeListener>();

    /**
     * Maximum number of milliseconds that are allowed to elapse between the first map change that necessitated an
     * update and the execution of the
     * {@link com.solviren.android.maps.MapChangeDistributor.MapChangeListener#handleMapChanged()} method on
     * those registered listeners.
     */
    private final int mMaxWaitFromLastSignificantChangeMs;

    /**
     * Milliseconds to wait for further map changes before sending out a notification to listeners.
     */
    private final int mWaitTimeBeforeNotificationMs;

    /**
     * This is replaceable so that timing can be driven without the Android main looper. The public
     * constructor always uses MainThreadPostingScheduler.
     */
    private final Scheduler mScheduler;

    private final MapStateRetriever mMapStateRetriever;

    /**
     * This decides whether two map states differ enough to justify notifying listeners. Every
     * change check in onMapChanged goes through it.
     */
    private final MapSignificantChangeDeterminer mChangeDeterminer;

    /**
     * State of the map extent when map changes necessitated an update that was not sent to listeners yet. This value
     * will be null when an update to listeners is not already planned, therefore this value acts as effectively a flag
     * to kick off an update.
     */
    private MapStateInfo mMapInfoWhenLastDeterminedNeededUpdate;

    /**
     * The map state last notified to map change listeners.
     */
    private MapStateInfo mMapInfoWhenLastNotified;

    /**
     * The first time a change that necessitates an update to listeners was determined since the last update (or since
     * the beginning).
     */
    private DateTime mTimeFirstDeterminedNeededUpdate;

    /**
     * Listener used to receive notifications from this distributor when a significant map change occurs.
     */
    public interface MapChangeListener {
        /**
         * Invoked when a significant map change occurred.
         */
        void handleMapChanged();
    }

    /**
     * Determines whether a change from {@code before} to {@code after} can be considered significant enough to
     * notify registered {@link com.solviren.android.maps.MapChangeDistributor.MapChangeListener}s about.
     */
    public interface MapSignificantChangeDeterminer {
        boolean isSignificantChange(MapStateInfo before, MapStateInfo after);
    }

    /**
     * An immutable snapshot of the map extent and view size. Snapshots are compared by the change
     * determiner.
     */
    public static class MapStateInfo {
        public final MapExtent mapExtent;

        public final int mapWidthPixels;

        public final int mapHeightPixels;

        private MapStateInfo(MapExtent extent, int width, int height) {
            mapExtent = extent;
            mapWidthPixels = width;
            mapHeightPixels = height;
        }

        /**
         * Reads the extent, width and height in that order at the moment of the call. Two calls
         * can therefore produce different snapshots.
         */
        private static MapStateInfo from(MapStateRetriever retriever) {
            return new MapStateInfo(retriever.getMapExtentExact(),
                    retriever.getMapViewWidth(),
                    retriever.getMapViewHeight());
        }
    }

    /* package */ interface Scheduler {
        void scheduleDelayed(Runnable runnable, int delayMs);
        void cancel();
    }

    /* package */ interface MapStateRetriever {

        MapExtent getMapExtentExact();

        int getMapViewWidth();

        int getMapViewHeight();

        boolean isMapAvailable();
    }

    /**
     * This holds only the most recently scheduled runnable, so cancel() removes just that one.
     * Each call to scheduleDelayed replaces the runnable that a later cancel() will target.
     */
    private static class MainThreadPostingScheduler implements Scheduler {

        private final Handler mMainThreadHandler;

        private Runnable mRunnable;

        private MainThreadPostingScheduler() {
            // The handler is bound to the main looper, so scheduled notifications always run on
            // the main thread, whichever thread scheduled them.
            mMainThreadHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void scheduleDelayed(Runnable runnable, int delayMs) {
            mRunnable = runnable;
            mMainThreadHandler.postDelayed(runnable, delayMs);
        }

        @Override
        public void cancel() {
            mMainThreadHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * @param changeDeterminer                 Determines what changes are "significant".
     * @param mapStateRetriever                Used to obtain map extent-related information.
     * @param waitTimeBeforeNotificationMs     Milliseconds to wait for further map changes before notifying
     *                                         listeners.
     * @param maxWaitFromLastSignificantChange Maximum number of milliseconds between the first change needing an
     *                                         update and the notification of listeners.
     */
    public MapChangeDistributor(MapSignificantChangeDeterminer changeDeterminer, MapStateRetriever mapStateRetriever,
                                int waitTimeBeforeNotificationMs, int maxWaitFromLastSignificantChange) {

        // The public constructor puts the arguments in a different order than the package
        // constructor; the scheduler comes first and the retriever before the determiner.
        this(new MainThreadPostingScheduler(), mapStateRetriever, changeDeterminer,
                waitTimeBeforeNotificationMs, maxWaitFromLastSignificantChange);
    }

    /* package */ MapChangeDistributor(Scheduler scheduler, MapStateRetriever mapStateRetriever,
                       MapSignificantChangeDeterminer changeDeterminer,
                       int waitTimeBeforeNotificationMs, int maxWaitFromLastSignificantChange) {
        mScheduler = scheduler;
        mMapStateRetriever = mapStateRetriever;
        mChangeDeterminer = changeDeterminer;
        mWaitTimeBeforeNotificationMs = waitTimeBeforeNotificationMs;
        mMaxWaitFromLastSignificantChangeMs = maxWaitFromLastSignificantChange;
    }

    /**
     * Register a listener to be notified when significant map changes occur.
     *
     * @param listener listener to register
     */
    public void addListener(MapChangeListener listener) {
        // A null listener is rejected here, so the notification loop never meets a null.
        ParamUtil.validateParamNotNull(listener);
        mMapChangeListeners.add(listener);
    }

    /**
     * Called when a possibly significant change has occurred to the map.
     */
    /* package */ void onMapChanged() {
        // The state is captured once and used as the "after" side of whichever comparison applies
        // below.
        MapStateInfo currentStateInfo = MapStateInfo.from(mMapStateRetriever);
        // When an update is already pending, the comparison is against the state at the last
        // scheduling. Small steady drifts then keep pushing the notification back, up to the max
        // wait.
        if (mMapInfoWhenLastDeterminedNeededUpdate != null) {
            // a map change that necessitates an update was received recently
            if (mChangeDeterminer.isSignificantChange(mMapInfoWhenLastDeterminedNeededUpdate, currentStateInfo)) {
                scheduleMapChangedNotification();
            }
        } else {
            // no map changes that necessitate an update were received recently
            if (mMapInfoWhenLastNotified == null
                    || mChangeDeterminer.isSignificantChange(mMapInfoWhenLastNotified, currentStateInfo)) {
                scheduleMapChangedNotification();
            }
        }
    }

    /**
     * Cancelling and rescheduling debounces notifications. Each significant change restarts the
     * wait of mWaitTimeBeforeNotificationMs. The first-change time is kept, so notification is
     * still forced once the maximum wait since that first change has passed.
     */
    private void scheduleMapChangedNotification() {
        // replace any pending notification
        mScheduler.cancel();

        // This is only set when null, so it marks the start of the current batch. It is cleared
        // only by a notification that actually runs.
        if (mTimeFirstDeterminedNeededUpdate == null) {
            mTimeFirstDeterminedNeededUpdate = DateTime.now();
        }
        // A new snapshot is taken rather than reusing the one from onMapChanged, so the baseline
        // reflects the state at scheduling time.
        mMapInfoWhenLastDeterminedNeededUpdate = MapStateInfo.from(mMapStateRetriever);


        // notify right away once the maximum wait since the first change needing an update has passed,
        // otherwise wait for further changes
        if (mTimeFirstDeterminedNeededUpdate.plusMillis(mMaxWaitFromLastSignificantChangeMs).isBeforeNow()) {
            // This runs synchronously on the caller's thread, not through the scheduler.
            performListenerNotification();
        } else {
            mScheduler.scheduleDelayed(new Runnable() {
                @Override
                public void run() {
                    performListenerNotification();
                }
            }, mWaitTimeBeforeNotificationMs);
        }
    }

    private void performListenerNotification() {
        // When the map is unavailable, nothing is reset. The pending state and start time stay as
        // they are, so the next significant change finds the maximum wait already exceeded and
        // notifies immediately.
        if (mMapStateRetriever.isMapAvailable()) {
            mTimeFirstDeterminedNeededUpdate = null;
            mMapInfoWhenLastDeterminedNeededUpdate = null;

            // capture the current map extent info before notifying listeners
            mMapInfoWhenLastNotified = MapStateInfo.from(mMapStateRetriever);

            for (MapChangeListener listener : mMapChangeListeners) {
                listener.handleMapChanged();
            }
        }
    }

    /**
     * Unregisters a listener.
     *
     * @param listener listener to unregister
     */
    public void removeListener(MapChangeListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mMapChangeListeners.remove(listener);
    }
}
