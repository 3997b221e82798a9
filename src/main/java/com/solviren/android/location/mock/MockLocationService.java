/*
 * Location service that feeds simulated positions through BaseLocationService instead of through a
 * real provider. The simulation runs while at least one listener is registered. Adding the first
 * listener calls start(), which builds a TripSimulator from the configured GuidanceManager and the
 * last known location, then runs a GuidanceRunner on the thread pool. Removing the last listener
 * calls stop(). Runners report back through locationChanged on the main thread. There, null means
 * loading has finished and fires a stored event, while other values get a random accuracy before
 * reaching the base class. The runner tasks read mConfigProvider and mSimulator, and a
 * LocationRunner writes mLoadedEvent, directly on this object.
 */
package com.solviren.android.location.mock;

import android.content.Context;
import android.os.AsyncTask;

import com.solviren.android.common.event.Event;
import com.solviren.android.common.event.EventManager;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.BaseLocationService;
import com.solviren.android.location.service.BaseLocationService$LocationRecordingListener;

import java.util.List;
import java.util.Random;

public class MockLocationService extends BaseLocationService {
    /**
     * Shared by all instances; a LocationRunner reads it when its task starts, so it must be
     * filled before such a task runs.
     */
    public static List<LatLng> sPointsToSimulate = null;

    private MockLocationService$MockLocationListener mListener;

    private boolean mDoneLoading = false;

    private MockLocationService$FixedPositionRunner mFixedRunner = null;

    private MockLocationService$GuidanceRunner mGuidanceRunner = null;

    private MockLocationService$LocationRunner mLocationRunner = null;

    /**
     * Package-visible so that the runner tasks can read the speed-up factor and the guidance
     * manager.
     */
    MockLocationService$ConfigProvider mConfigProvider;

    TripSimulator mSimulator;

    /**
     * Written by a LocationRunner on its worker thread, then fired and cleared in locationChanged
     * on the main thread.
     */
    Event mLoadedEvent;

    public MockLocationService(final Context context, MockLocationService$ConfigProvider configProvider,
            BaseLocationService$LocationRecordingListener recordingListener,
            MockLocationService$MockLocationListener mockListener, Location location) {
        super(context, recordingListener);
        mConfigProvider = configProvider;
        mListener = mockListener;
        mLastLocation = location;
    }

    @Override
    public boolean addListener(LocationListener locationListener) {
        boolean listenerWasAdded = super.addListener(locationListener);

        // Only the step from zero to one listener starts the simulation; a rejected listener or
        // any later one leaves the running simulation as it is.
        if (listenerWasAdded && mLocationListeners.size() == 1) {
            start();
        }

        return listenerWasAdded;
    }

    public void destroy() {
        if (mLocationRunner != null) {
            // cancel(true) interrupts the worker threads. The runner fields are kept, so start()
            // can still call stop() on an old GuidanceRunner.
            mLocationRunner.cancel(true);
        }
        if (mGuidanceRunner != null) {
            mGuidanceRunner.cancel(true);
        }
        if (mFixedRunner != null) {
            mFixedRunner.cancel(true);
        }
    }

    @Override
    protected void locationChanged(Location location) {
        // Locking this service serializes event dispatch and forwarding with any other code
        // synchronized on the same object.
        synchronized (MockLocationService.this) {

            if (location == null) {
                // triggered when we finish loading the gpx
                // we are done loading the gpx file
                if (mLoadedEvent != null) {
                    EventManager.trigger(mLoadedEvent);
                    // Cleared after firing so that a repeated null update does not trigger the
                    // same event twice.
                    mLoadedEvent = null;
                }
            } else {

                if (!mDoneLoading) {
                    mDoneLoading = true;
                }
                // A latitude or longitude of exactly 0 drops the position, so such points never
                // reach listeners.
                if (location == null || (location.getLatitude() == 0 || location.getLongitude() == 0)) {
                    return;
                }

                // Replaces whatever accuracy the runner set with a random whole number from 0 to
                // 19, so listeners never see the 6 or 10 the runners assign.
                location.setAccuracy(new Random().nextInt(20));

                super.locationChanged(location);

            }
        }

    }

    @Override
    public void removeListener(LocationListener locationListener) {
        super.removeListener(locationListener);

        // Removing the last listener ends the simulation; each removal that leaves the set empty
        // calls stop() again.
        if (mLocationListeners.size() == 0) {
            stop();
        }
    }

    @Override
    protected void serviceStartListening() {
        // The simulation is started by addListener, not by a location backend.
    }

    @Override
    protected void serviceStopListening() {
    }

    public void start() {
        // A previous guidance task is flagged so its loop ends after its current step. A new
        // simulator is made on each start, beginning at mLastLocation.
        if (mGuidanceRunner != null) {
            mGuidanceRunner.stop();
        }
        mSimulator = TripSimulator.makeSimulator(mConfigProvider.getGuidanceManager(), mLastLocation);
        mGuidanceRunner = new MockLocationService$GuidanceRunner(MockLocationService.this);
        // The thread-pool executor lets this task run alongside other AsyncTasks rather than
        // queueing behind them on the serial default executor.
        mGuidanceRunner.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);

        if (mListener != null) {
            mListener.onFollowingChanged(true);
            mListener.onCurrentLocationEnabledChange(true);
        }
    }

    @Override
    public void stop() {
        // The fixed-position task is flagged and dropped before destroy() cancels the tasks and
        // the base class stops.
        if (mFixedRunner != null) {
            mFixedRunner.stop();
            mFixedRunner = null;
        }

        destroy();
        super.stop();
    }

}
