/*
 * Fetches and draws traffic flow and incident data for the current map view and keeps it up to
 * date. Each layer has a requested flag, and it counts as active only at zoom 8 or above.
 * setFlowActive and setIncidentsActive compare the effective state before and after, then clear or
 * force-fetch the layer when it changes. While either flag is set, a five-minute Handler timer
 * runs together with listeners for style loads, batched pans and zooms, and size changes.
 * Responses are drawn only if the layer is still active, and the requested extent is kept so a
 * nearly unchanged view is not fetched again.
 */
package com.solviren.android.ace.traffic;

import android.os.Handler;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.traffic.flow.FlowClient;
import com.solviren.android.ace.traffic.flow.FlowDisplayer;
import com.solviren.android.ace.traffic.flow.FlowRequestPerformer;
import com.solviren.android.ace.traffic.incidents.Incident;
import com.solviren.android.ace.traffic.incidents.IncidentDisplayer;
import com.solviren.android.ace.traffic.incidents.IncidentRequestPerformer;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TrafficDisplayRefresher implements MapManager.MapStyleLoadedListener,
                                                MapManager.MapSignificantMoveListener,
                                                MapManager.OnSizeChangedListener {

    private static final int MIN_ZOOM_FOR_FLOW = 8;

    private static final int MIN_ZOOM_FOR_INCIDENTS = 8;

    /**
     * A forced refresh on this interval picks up changed traffic even when the map has not moved.
     */
    private static final long TRAFFIC_REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    private static final int MIN_DELAY_REFRESH_ON_CHANGE_MS = (int) TimeUnit.SECONDS.toMillis(1);

    private static final int MAX_DELAY_REFRESH_ON_MOVE_MS = (int) TimeUnit.SECONDS.toMillis(3);

    private final MapManager mMapManager;

    private final Timer mTimer;

    private final TrafficRequestPerformer<FlowClient.FlowInfo, JSONObject> mFlowRequester;

    private final TrafficRequestPerformer<LatLngExtent, Collection<Incident>> mIncidentsRequester;

    private final TrafficDataDisplayer<JSONObject> mFlowDisplayer;

    private final TrafficDataDisplayer<Collection<Incident>> mIncidentsDisplayer;

    /**
     * Bounds of the flow currently drawn, or null when none is drawn. They are compared with the
     * current bounds to skip unforced refetches.
     */
    private LatLngExtent mExtentForDisplayedFlow;

    private LatLngExtent mExtentForDisplayedIncidents;

    /**
     * Requested state of the flow layer. The layer is effectively active only when this is true
     * and the zoom is at least MIN_ZOOM_FOR_FLOW.
     */
    private boolean mFlowActive;

    private boolean mIncidentsActive;

    public TrafficDisplayRefresher(EndpointProvider endpointProvider, MapManager mapManager) {
        ParamUtil.validateParamsNotNull(mapManager);
        mTimer = new Timer(TRAFFIC_REFRESH_INTERVAL_MS);
        mMapManager = mapManager;
        mFlowRequester = new FlowRequestPerformer(endpointProvider);
        mFlowDisplayer = new FlowDisplayer(mMapManager.getGeoJsonRenderer());
        mIncidentsRequester = new IncidentRequestPerformer(endpointProvider);
        mIncidentsDisplayer = new IncidentDisplayer(mMapManager.getMapMarkerController());
    }

    private void clearFlow() {
        mFlowRequester.cancelCheck();
        mFlowDisplayer.clearData();
        mExtentForDisplayedFlow = null;
    }

    private void clearIncidents() {
        mIncidentsRequester.cancelCheck();
        mIncidentsDisplayer.clearData();
        mExtentForDisplayedIncidents = null;
    }

    /**
     * Two extents are close when equalsWithTolerance holds at 0.001, or at the looser 0.1 when the
     * displayed extent contains the new one. So zooming in slightly within the drawn data skips a
     * fetch, while zooming out by the same amount does not.
     */
    private boolean extentsClose(LatLngExtent bounds1, LatLngExtent bounds2) {
        return bounds1.equalsWithTolerance(bounds2, 0.001f) ||
                (bounds1.contains(bounds2) && bounds1.equalsWithTolerance(bounds2, 0.1f));
    }

    private boolean isFlowActive() {
        return mFlowActive && mMapManager.getZoom() >= MIN_ZOOM_FOR_FLOW;
    }

    private boolean isIncidentsActive() {
        return mIncidentsActive && mMapManager.getZoom() >= MIN_ZOOM_FOR_INCIDENTS;
    }

    /**
     * Restarts the timer first, so the next timed refresh comes a full interval after this one,
     * whatever triggered it. Inactive layers are cleared rather than left stale, for example after
     * zooming out below level 8.
     */
    private void refreshTrafficData(boolean force) {
        mTimer.reset();
        if (isFlowActive()) {
            requestAndDisplayFlow(force);
        } else {
            clearFlow();
        }
        if (isIncidentsActive()) {
            requestAndDisplayIncidents(force);
        } else {
            clearIncidents();
        }
    }

    private void requestAndDisplayFlow(boolean force) {
        // The bounds are captured here and stored only when the response arrives. The remembered
        // extent therefore matches the view the data was requested for, not wherever the map is by
        // then.
        final LatLngExtent mapBounds = mMapManager.getMapExtentApproximate();
        if (!force && mExtentForDisplayedFlow != null && extentsClose(mExtentForDisplayedFlow, mapBounds)) {
            return;
        }
        MapManager.MapCorners mapCorners = mMapManager.getMapCorners();
        // Equal bottom corners mean the view has no width, so no flow request is made.
        if (mapCorners.getBottomLeft().equals(mapCorners.getBottomRight())) {
            return;
        }
        FlowClient.FlowInfo requestParams = new FlowClient.FlowInfo(mapCorners.getBottomLeft(),
                mapCorners.getBottomRight(), mMapManager.getMapViewWidth(),
                mMapManager.getMapViewHeight(), mMapManager.getCenter());
        mFlowRequester.requestUpdatedInfo(requestParams, jsonObject -> {
            // A response that arrives after the map became unavailable, or after the layer was
            // turned off or zoomed out, is dropped and leaves the display as clearData left it.
            if (mMapManager.isMapAvailable() && isFlowActive()) {
                mExtentForDisplayedFlow = mapBounds;
                mFlowDisplayer.displayData(jsonObject);
            }
        });
    }

    private void requestAndDisplayIncidents(boolean force) {
        final LatLngExtent mapBounds = mMapManager.getMapExtentApproximate();
        if (!force && mExtentForDisplayedIncidents != null && extentsClose(mExtentForDisplayedIncidents, mapBounds)) {
            return;
        }
        mIncidentsRequester.requestUpdatedInfo(mapBounds, incidents -> {
            if (mMapManager.isMapAvailable() && isIncidentsActive()) {
                mExtentForDisplayedIncidents = mapBounds;
                mIncidentsDisplayer.displayData(incidents);
            }
        });
    }

    private boolean someTrafficActive() {
        return mFlowActive || mIncidentsActive;
    }

    private void updateStatusIfNeeded() {
        // The timer and the three listeners start and stop together, so an active timer means the
        // listeners are registered. Each branch runs only on a change, so repeated calls never
        // register twice.
        if (Timer.isActive(mTimer) && !someTrafficActive()) {
            mTimer.stop();
            mMapManager.removeOnMapStyleLoadedListener(this);
            mMapManager.removeBatchedMapChangeListener(this);
            mMapManager.removeOnSizeChangedListener(this);
        } else if (someTrafficActive() && !Timer.isActive(mTimer)) {
            mTimer.start();
            mMapManager.addOnMapStyleLoadedListener(this);
            mMapManager.addBatchedMapChangeListener(this, MIN_DELAY_REFRESH_ON_CHANGE_MS,
                    MAX_DELAY_REFRESH_ON_MOVE_MS);
            mMapManager.addOnSizeChangedListener(this);
        }
    }

    public void destroy() {
        mFlowRequester.cancelCheck();
        mIncidentsRequester.cancelCheck();
        // The pending timer callback is removed, and the timer and listeners are stopped if running.
        Timer.cancelTimer(mTimer);
        // The active flag is still checked here because cancelTimer only removes the pending
        // callback and leaves the flag set.
        if (Timer.isActive(mTimer)) {
            mTimer.stop();
            mMapManager.removeOnMapStyleLoadedListener(this);
            mMapManager.removeBatchedMapChangeListener(this);
            mMapManager.removeOnSizeChangedListener(this);
        }
    }

    @Override
    public void onMapPanZoomSignificantChange() {
        refreshTrafficData(false);
    }

    @Override
    public void onMapStyleFinishedLoading() {
        if (isFlowActive()) {
            mFlowDisplayer.handleMapStyleChange();
        }
        if (isIncidentsActive()) {
            mIncidentsDisplayer.handleMapStyleChange();
        }
    }

    @Override
    public void onSizeChanged(int w, int h) {
        refreshTrafficData(false);
    }

    public void setFlowActive(boolean active) {
        // The action depends on the effective state, zoom included, before and after the change.
        // Example: at zoom 6, setFlowActive(true) neither clears nor fetches but still starts the
        // timer and listeners. A later zoom to 8 then draws flow through
        // onMapPanZoomSignificantChange, because no extent is stored yet.
        boolean previouslyActive = isFlowActive();
        mFlowActive = active;
        if (previouslyActive && !isFlowActive()) {
            clearFlow();
        } else if (!previouslyActive && isFlowActive()) {
            // The fetch is forced because a newly active layer has nothing drawn to compare
            // against.
            requestAndDisplayFlow(true);
        }
        updateStatusIfNeeded();
    }

    public void setIncidentsActive(boolean active) {
        boolean previouslyActive = isIncidentsActive();
        mIncidentsActive = active;
        if (previouslyActive && !isIncidentsActive()) {
            clearIncidents();
        } else if (!previouslyActive && isIncidentsActive()) {
            requestAndDisplayIncidents(true);
        }
        updateStatusIfNeeded();
    }

    /**
     * A repeating timer built on a Handler created in the constructor, so its callbacks run on the
     * looper of the thread that built the refresher.
     */
    private class Timer {

        private final long mDuration;

        private final Handler handler;

        private final Runnable mRunnable;

        private boolean active;

        Timer(long duration) {
            mDuration = duration;
            handler = new Handler();

            // Refreshes the traffic data and reschedules itself while the timer is active
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // A stopped timer neither refreshes nor reschedules.
                    if (isActive(Timer.this)) {
                        tick(Timer.this);
                        getHandler(Timer.this).postDelayed(this, getDuration(Timer.this));
                    }
                }
            };
        }

        static boolean isActive(Timer timer) {
            return timer.active;
        }

        static Handler getHandler(Timer timer) {
            return timer.handler;
        }

        static long getDuration(Timer timer) {
            return timer.mDuration;
        }

        private void cancel() {
            handler.removeCallbacks(mRunnable);
        }

        static void cancelTimer(Timer timer) {
            timer.cancel();
        }

        static void tick(Timer timer) {
            timer.notifyHandler();
        }

        private void notifyHandler() {
            // Timed refreshes are forced, and they are skipped entirely while the map is
            // unavailable.
            if (getMapManager(TrafficDisplayRefresher.this).isMapAvailable()) {
                refreshTrafficFromTimer(TrafficDisplayRefresher.this, true);
            }
        }

        /**
         * A stopped timer stays stopped. An active one has its pending callback removed and is
         * rescheduled a full duration from now.
         */
        synchronized void reset() {
            if (active) {
                this.cancel();
                start();
            }
        }

        /**
         * start does not remove an already pending callback, so it is called only on a stopped
         * timer (from updateStatusIfNeeded) or after cancel (in reset).
         */
        synchronized void start() {
            this.handler.postDelayed(this.mRunnable, this.mDuration);
            this.active = true;
        }

        synchronized void stop() {
            this.cancel();
            this.active = false;
        }

    }

    static MapManager getMapManager(TrafficDisplayRefresher trafficDisplayRefresher) {
        return trafficDisplayRefresher.mMapManager;
    }

    static void refreshTrafficFromTimer(TrafficDisplayRefresher trafficDisplayRefresher, boolean force) {
        trafficDisplayRefresher.refreshTrafficData(force);
    }

}
