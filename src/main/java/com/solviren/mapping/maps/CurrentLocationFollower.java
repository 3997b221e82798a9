package com.solviren.mapping.maps;

import android.location.Location;
import android.os.SystemClock;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Controls when/how the current location is rendered on the map; all the logic to decide whether
 * we're currently following the device around as its current location changes lives here.
 */
public class CurrentLocationFollower {

    /**
     * The duration of the animation for the first camera movement when we start following the
     * current location.
     */
    private static final long FIRST_ANIMATION_DURATION_MS = 2000L;

    /**
     * The maximum duration of any individual camera animation while following the current location.
     */
    private static final long MAX_ANIMATION_DURATION_MS = 1500L;

    /**
     * The initial zoom level to zoom to when we start following the current location.  Null
     * implies no zoom level.
     */
    private Float mInitialZoomLevelToZoomTo;

    /**
     * Time from SystemClock.elapsedRealtime(); 0 means no camera move has happened since following
     * started.
     */
    private long mLastLocationUpdateTimestamp;

    /**
     * The last location received: stored regardless of whether we're following the user's
     * location.
     */
    private Location mLastReceivedLocation;

    /**
     * When true, camera moves force bearing 0 and ignore the location's bearing.
     */
    private boolean mLockNorthUp;

    /**
     * Whether to actively try to follow the current location (as opposed to just receive its
     * updates).
     */
    private boolean mTryToFollow;

    /**
     * The angle of the camera, which tells where it's oriented relative to being looking straight down.
     */
    private double mFollowModeCameraAngle;

    private CurrentLocationMarker mCurrentLocationMarker;

    private MapboxMap mMapboxMap;

    /**
     * Constraints: parameters must be nonnull.
     */
    public CurrentLocationFollower(CurrentLocationMarker currentLocationMarker,
        MapboxMap mapboxMap) {
        ParamUtil.validateParamsNotNull(currentLocationMarker, mapboxMap);
        mCurrentLocationMarker = currentLocationMarker;
        mMapboxMap = mapboxMap;
    }

    /**
     * The first move after startFollowing, when the timestamp is still 0, treats the previous
     * update time as now.
     */
    private void moveCameraToCenterOnLocation(Location location) {
        long now = SystemClock.elapsedRealtime();
        long lastUpdateTimestamp =
            mLastLocationUpdateTimestamp == 0 ? now : mLastLocationUpdateTimestamp;
        mLastLocationUpdateTimestamp = now;

        // The animation lasts as long as the time since the previous location update, capped at a
        // maximum; the first movement after starting to follow uses a fixed duration.
        long duration;
        if (mInitialZoomLevelToZoomTo != null) {
            duration = FIRST_ANIMATION_DURATION_MS;
        } else {
            // Example: updates 900 ms apart give a 900 ms animation; 3000 ms apart is capped to
            // 1500 ms.
            duration = mLastLocationUpdateTimestamp - lastUpdateTimestamp;
            if (duration > MAX_ANIMATION_DURATION_MS) {
                duration = MAX_ANIMATION_DURATION_MS;
            } else if (duration < 0) {
                duration = 0L;
            }
        }

        CameraPosition.Builder cameraPositionBuilder =
            new CameraPosition.Builder(mMapboxMap.getCameraPosition());
        cameraPositionBuilder.target(new LatLng(location));
        if (mLockNorthUp) {
            cameraPositionBuilder.bearing(0d);
        } else {
            // Without a bearing the builder keeps the bearing of the current camera position,
            // which it was seeded from.
            if (location.hasBearing()) {
                cameraPositionBuilder.bearing(location.getBearing());
            }
        }
        cameraPositionBuilder.tilt(mFollowModeCameraAngle);
        if (mInitialZoomLevelToZoomTo != null) {
            cameraPositionBuilder.zoom(mInitialZoomLevelToZoomTo);
            // Cleared after one use so that only the first move zooms and uses the fixed 2000 ms
            // duration.
            mInitialZoomLevelToZoomTo = null;
        }
        // A zero duration moves the camera at once instead of animating.
        if (duration > 0) {
            mMapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()), (int) duration, false, null);
        } else {
            mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()));
        }
    }

    private void updateDisplayForLocation(Location location) {
        moveCameraToCenterOnLocation(location);
        mCurrentLocationMarker.displayAtLocation(location);
    }

    /**
     * Accepts a location change and acts accordingly; updates the location even if
     * {@link #mTryToFollow} is set to false.
     */
    public void onLocationChange(Location location) {
        ParamUtil.validateParamNotNull("cannot accept null location", location);
        // A repeat of the last location is skipped to avoid redundant camera moves; the location
        // is still stored when not following.
        if (mTryToFollow && !location.equals(mLastReceivedLocation)) {
            updateDisplayForLocation(location);
        }
        mLastReceivedLocation = location;
    }

    /**
     * @param angle New camera angle, which tells where it's oriented relative to being looking
     *              straight down.
     */
    public void setFollowingCameraAngle(double angle) {
        mFollowModeCameraAngle = angle;
        if (mTryToFollow && mLastReceivedLocation != null) {
            updateDisplayForLocation(mLastReceivedLocation);
        }
    }

    /**
     * Changes whether we're locking the map orientation to the north direction.
     *
     * @param value TRUE means the map will remain pointing north when the device location changes.
     */
    public void setLockNorthUp(boolean value) {
        mLockNorthUp = value;
        if (mTryToFollow && mLastReceivedLocation != null) {
            updateDisplayForLocation(mLastReceivedLocation);
        }
    }

    /**
     * Tells the current location to start following the device's location (rather than just track
     * its updates).
     *
     * @param initialZoomLevel The initial zoom level to zoom to upon starting to follow the current
     *                         location.
     */
    public void startFollowing(float initialZoomLevel) {
        // A repeated call while already following does nothing, so a new zoom level is ignored
        // until stopFollowing is called.
        if (!mTryToFollow) {
            mInitialZoomLevelToZoomTo = initialZoomLevel;
            // Resetting to 0 makes the next move treat its start as the first update.
            mLastLocationUpdateTimestamp = 0L;
            mTryToFollow = true;
            if (mLastReceivedLocation != null) {
                updateDisplayForLocation(mLastReceivedLocation);
            }
        }
    }

    /**
     * Stops following the device's location and hides the current location marker.  Once stopped,
     * the instance will just wait for location updates.
     */
    public void stopFollowing() {
        // Only the marker is hidden; the last received location keeps updating so following can
        // resume at once.
        mTryToFollow = false;
        mCurrentLocationMarker.hide();
    }


}
