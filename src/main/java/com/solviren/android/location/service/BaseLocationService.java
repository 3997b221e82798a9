package com.solviren.android.location.service;

import android.content.Context;

import com.solviren.android.common.util.LocationUtil;
import com.solviren.android.commoncore.PermissionChecker;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.track.ITrackRecorder;
import com.solviren.android.location.track.TrackRecorderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements a minimal interface for managing listener state and propagating location changes.
 * Subclasses are required to implement {@link #serviceStartListening()} and
 * {@link #serviceStopListening()} methods that will be responsible for managing its location
 * backend.
 */
public abstract class BaseLocationService implements LocationService {

    /**
     * Bearing is averaged over the last 3 fixes. This same count also limits how many over-limit
     * fixes in a row are tolerated.
     */
    private static final int MAX_BEARING_WINDOW_SIZE = 3;

    private static final int MAX_SPEED_WINDOW_SIZE = 3;

    /**
     * Fixes with accuracy worse than 100 m count as bad for GPS stability.
     */
    private static final float MAX_USABLE_ACCURACY_METERS = 100.0f;

    protected static final long UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1);

    protected static final float UPDATE_SMALLEST_DISPLACEMENT_IN_METERS = 0.f;

    private int mBadLocationCount;

    private final List<Float> mBearingWindow = new ArrayList<>();

    private int mGoodLocationCount;

    private boolean mGpsStable;

    private boolean mIsListening;

    /**
     * This is a copy-on-write list, so listeners can be added or removed while a dispatch loop is
     * iterating over it.
     */
    protected final List<LocationListener> mLocationListeners = new CopyOnWriteArrayList<>();

    protected Location mLastLocation;

    private int mRejectCount;

    private final PermissionChecker mPermissionChecker;

    private final List<Float> mSpeedWindow = new ArrayList<>();

    private boolean mSuspended;

    private Context mContext;

    private BaseLocationService$LocationRecordingListener mRecordingListener;

    private ITrackRecorder mTrackRecorder;

    public BaseLocationService(Context context) {
        ParamUtil.validateParamNotNull(context);
        // The application context is kept so that the service does not hold onto an Activity.
        mPermissionChecker = PermissionChecker.forContext(context.getApplicationContext());
        mContext = context.getApplicationContext();
    }

    public BaseLocationService(Context context,
            BaseLocationService$LocationRecordingListener recordingListener) {
        this(context);
        mRecordingListener = recordingListener;
    }

    private Location filterLocation(Location location) {
        if (mLastLocation != null) {
            // Speed and bearing are derived from the previous kept fix before the speed check
            // below reads them.
            LocationUtil.setVectorFrom(mLastLocation, location);
        }

        // With a stable GPS signal, an implausibly high speed marks this location as beyond the
        // movement limits.
        if (mGpsStable
                && location.getSpeed() >= 75.0f) {
            // The 75 m/s limit is only enforced once stability has been established.
            location.mBeyondMovementLimits = true;
            mRejectCount++;
        }

        // Keep it as the last location unless it is beyond the limits and not enough of those
        // have been seen in a row yet.
        if (!location.mBeyondMovementLimits || mRejectCount >= MAX_BEARING_WINDOW_SIZE) {
            // With the limit of 3, the third over-limit fix in a row is accepted as the new
            // baseline, so a real jump is not rejected forever.
            mLastLocation = location;
            mRejectCount = 0;
        }

        return location;
    }

    private boolean shouldBeListening() {
        // All three conditions must hold. Losing the permission or the last listener stops the
        // backend.
        return !mSuspended
            && !mLocationListeners.isEmpty()
            && mPermissionChecker.hasLocationPermission();
    }

    private void startListening() {
        if (!mIsListening) {
            // The flag is set before the backend call, so repeated start requests trigger only one
            // start.
            mIsListening = true;
            serviceStartListening();
        }
    }

    private void stopListening() {
        if (mIsListening) {
            mIsListening = false;
            serviceStopListening();
        }
    }

    private void updateBearingWindow(Location location) {
        mBearingWindow.add(location.getBearingDegrees());
        if (mBearingWindow.size() > MAX_BEARING_WINDOW_SIZE) {
            // This trims from the front so that only the newest 3 entries remain. For example,
            // [a,b,c,d] becomes [b,c,d].
            mBearingWindow.subList(0, mBearingWindow.size() - MAX_BEARING_WINDOW_SIZE).clear();
        }
    }

    private void updateListeningState() {
        if (shouldBeListening()) {
            startListening();
        } else {
            stopListening();
        }
    }

    private void updateSpeedWindow(Location location) {
        mSpeedWindow.add(location.getSpeed());
        if (mSpeedWindow.size() > MAX_SPEED_WINDOW_SIZE) {
            mSpeedWindow.subList(0, mSpeedWindow.size() - MAX_SPEED_WINDOW_SIZE).clear();
        }
    }

    // This marks GPS updates as good or bad on a sliding scale according to accuracy.
    private void updateStability(Location location) {
        // A zero or negative accuracy means it is unknown, so it leaves the stability counters
        // unchanged.
        if (location.getAccuracy() > 0.0) {
            if (location.getAccuracy() <= MAX_USABLE_ACCURACY_METERS) {
                mBadLocationCount = 0;
                // It takes 3 good fixes in a row to become stable and 3 bad ones in a row to
                // become unstable. A single outlier never flips the state.
                if (++mGoodLocationCount >= MAX_SPEED_WINDOW_SIZE) {
                    mGpsStable = true;
                }
            } else {
                mGoodLocationCount = 0;
                if (++mBadLocationCount >= MAX_SPEED_WINDOW_SIZE) {
                    mGpsStable = false;
                }
            }
        }
    }

    /**
     * Adds a listener to the service, and starts the backend's location updates, if it has not
     * done so already.
     * @param locationListener to add to the service.
     */
    @Override
    public boolean addListener(LocationListener locationListener) {
        // A listener that is already registered is ignored, so it never gets duplicate callbacks.
        if (mLocationListeners.contains(locationListener)) {
            return false;
        } else {
            mLocationListeners.add(locationListener);
            updateListeningState();
            return true;
        }
    }

    @Override
    public List<LocationListener> getListeners() {
        return mLocationListeners;
    }

    /**
     * Invoke this method when receiving a location change from your backend.
     * @param location from the backend.
     */
    protected void locationChanged(
            @SuppressWarnings({"TypeMayBeWeakened", "NullableProblems"}) Location location) {
        // Null fixes are dropped and are not passed on to listeners.
        if (location != null) {
            String tag = location.mName;
            if (tag != null) {
                String.format("Location tag: %s", tag);
            }

            // Check the accuracy of our baseline location, and mark it as stable or not.
            updateStability(location);

            // Perform some post-processing to ensure our locations are consistent with
            // the type of movement we're seeing.
            location = filterLocation(location);

            // Update the bearing averages
            updateBearingWindow(location);

            // Grab the latest average for our bearing
            location.setBearingDegrees(LocationUtil.averageBearing(mBearingWindow));

            // Update the speed averages
            updateSpeedWindow(location);

            // Grab the latest average for our speed
            location.mSmoothSpeed = LocationUtil.averageSpeed(mSpeedWindow);

            // Now save this as our last location, unless the filter rejected it
            if (!location.mBeyondMovementLimits) {
                mLastLocation = location;
            }

            // Update our listeners
            for (LocationListener locationListener : mLocationListeners) {
                locationListener.onLocationChange(location);
            }
        }
    }

    /**
     * Invoke this when movement constraints have changed such that the service should restart
     * listening for location.
     * <p/>
     * For example, permission constraints have been updated.
     */
    @Override
    public void recheckListeningStatus() {
        updateListeningState();
    }

    /**
     * Remove a listener from the service and stops GPS listening, if there are no listeners left.
     * @param locationListener to remove.
     */
    @Override
    public void removeListener(LocationListener locationListener) {
        mLocationListeners.remove(locationListener);
        updateListeningState();
    }

    /**
     * Restore location updating with the provider if possible. Only has effect if service has
     * been previously suspended.
     */
    @Override
    public void restore() {
        // Calling this without a prior suspend does nothing.
        if (mSuspended) {
            mSuspended = false;
            updateListeningState();
        }
    }

    /**
     * Suspend location updating from the provider, preserving listeners and
     * app specific stored data.
     */
    @Override
    public void suspend() {
        if (!mSuspended) {
            mSuspended = true;
            updateListeningState();
        }
    }

    /**
     * Get the last known location in the service.
     * @return not guaranteed to give the same information as the {@link BaseLocationService} won't
     * make location service calls --- it simply returns the location from the last backend
     * callback.
     */
    @Override
    public Location getLastKnownLocation() {
        return mLastLocation;
    }

    /**
     * Starts recording the locations of this service into a track.
     * @return id of the track being recorded
     */
    public long startRecording(long organizationalId) {
        // The recorder is made once and reused for later recordings.
        if (mTrackRecorder == null) {
            mTrackRecorder = TrackRecorderFactory.getRecorder(TrackRecorderFactory.DB_RECORDER,
                    mContext);
        }
        mTrackRecorder.startRecording(organizationalId);
        addListener(mTrackRecorder);
        long recordingTrackId = mTrackRecorder.getRecordingTrackId();
        if (mRecordingListener != null) {
            mRecordingListener.onRecordingStart(recordingTrackId);
        }
        return recordingTrackId;
    }

    /**
     * Stops recording the track if one is being recorded.
     */
    public void stopRecording() {
        if (mTrackRecorder != null) {
            mTrackRecorder.stopRecording();
            removeListener(mTrackRecorder);
            if (mRecordingListener != null) {
                mRecordingListener.onRecordingStop();
            }
        }
    }

    /**
     * Drops every listener, which stops the backend.
     */
    public void stop() {
        mLocationListeners.clear();
        updateListeningState();
    }

    /**
     * Override this and handle the initialization of location service notifications.
     */
    protected abstract void serviceStartListening();

    /**
     * Override this and handle the destruction / de-registration of your services.
     */
    protected abstract void serviceStopListening();
}
