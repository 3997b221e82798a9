package com.solviren.android.ace.mapcontrol;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.solviren.android.ace.LocationSource;
import com.solviren.android.ace.traffic.flow.MapPoint;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.common.util.LocationUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.LatLngUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapCameraManager;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MovableMarkerDisplayer;
import com.solviren.android.maps.TrackingCameraMovement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Responsible for dealing with the camera and the moving location marker.  Responsibilities:
 * <ul>
 * <li>Panning, rotating, and zooming of the camera in general.</li>
 * <li>Follow mode behavior.</li>
 * <li>North up.</li>
 * <li>Displaying the current location marker with the location source.</li>
 * <li>Moving to center in different use cases.</li>
 * </ul>
 */
public class CameraAndLocationMarkerManager implements LocationSource.LocationCallback {

    public enum FollowType {
        NORTH_UP,
        MATCH_BEARING
    }

    public interface FollowListener {
        /**
         * Called once we are moving with the camera and not just beginning the initial
         * transition.
         */
        void onStartFollowing();

        void onStopFollowing();
    }

    /**
     * Time duration for map animation.
     */
    public static final int ANIMATION_DURATION_MILLI_SECONDS = 250;

    /**
     * Perspective tilt used when no compensation is needed.
     */
    private static final float NORMAL_PERSPECTIVE_TILT_DEGREES = 60;

    /**
     * Need a lower tilt so that the location marker appears lower on the screen than it
     * normally would otherwise to accommodate our directions panel in following mode.
     */
    private static final float COMPENSATED_PERSPECTIVE_TILT_DEGREES = 55;

    /**
     * Duration of camera moves such as centering and best fit.
     */
    private static final int CAMERA_ANIMATION_DURATION = 1000;

    /**
     * Duration of zoom animations.
     */
    private static final int ZOOM_ANIMATION_DURATION_MILLI_SECONDS = 250;

    /**
     * This is the longest panning animation duration when moving between locations of different
     * latitudes and longitudes during following mode.
     */
    private static final int MAX_FOLLOW_ANIMATION_DURATION_MILLI_SECONDS =
            (int) TimeUnit.SECONDS.toMillis(2);

    /**
     * We won't repeat same movements if the delta is less than this.
     */
    private static final float FOLLOWING_UPDATE_IGNORED_CHANGE_LNG = 0.000001f,
            FOLLOWING_UPDATE_IGNORED_CHANGE_LAT = 0.000001f,
            FOLLOWING_UPDATE_IGNORED_CHANGE_BEARING = 0.000001f;

    private final MapCameraManager mMapCameraManager;

    /**
     * Is non-null if we are trying to follow with the camera.
     * <p>
     * If no suitable location is available the map holds onto the type of following it wants
     * to do and waits until it can do the actual following.
     * </p>
     */
    private FollowType mFollowTypeIfTryingToFollow = null;

    /**
     * Zoom to use once following actually starts, if any.
     */
    private Float mZoomForWhenStartFollowing = null;

    /**
     * True if we are actually following with the camera, i.e. centered on the most recent
     * suitable location.
     */
    private boolean mActuallyFollowing = false;
    /**
     * Used to prevent unnecessary animations if the camera is being sent the update to follow
     * nearly the same location again.
     */
    private Location mLastLocationFollowed = null;

    /**
     * Needed to inform the animation time and to help improve smoothness.
     */
    private long mTimestampOfLastLocationFollowed = 0;

    private int mCameraTopPaddingForFollowingMode = 0;

    /**
     * Minimum gesture distance in pixels that breaks follow mode.
     */
    private int mBreakFollowModeTolerancePx = 0;

    private final MovableMarkerDisplayer mLocationMarkerDisplayer;

    private final LocationSource mLocationSource;

    private final List<FollowListener> mFollowListeners = new ArrayList<FollowListener>();

    /**
     * Is turned on if we are currently using perspective (3d) mode.
     */
    private boolean mInPerspective;

    private final LocationPrecisionValidator mLocationPrecisionCriteria;

    public CameraAndLocationMarkerManager(
            MovableMarkerDisplayer locationMarkerDisplayHandler,
            LocationSource locationSource,
            MapCameraManager mapCameraManager,
            LocationPrecisionValidator locationPrecisionValidator,
            MapManager mapManager) {
        ParamUtil.validateParamsNotNull(locationMarkerDisplayHandler, mapCameraManager, locationPrecisionValidator, mapManager);
        mLocationMarkerDisplayer = locationMarkerDisplayHandler;
        mLocationSource = locationSource;
        mLocationSource.register(this);
        mMapCameraManager = mapCameraManager;
        mInPerspective = mapCameraManager.isInPerspective();
        mLocationPrecisionCriteria = locationPrecisionValidator;
        setupBreakingFollowModeDetection(mapManager);
    }

    public void addFollowListener(FollowListener followListener) {
        ParamUtil.validateParamsNotNull(followListener);
        // Duplicates are ignored so each listener is notified once per event.
        if (!mFollowListeners.contains(followListener)) {
            mFollowListeners.add(followListener);
        }
    }

    public void animateBestFitNorthUp(Collection<LatLng> latLngsToBestFit, int[] paddings, boolean ignoreInvisiblePoints, MapCameraManager.CameraCallback cameraCallback) {
        final int duration = CAMERA_ANIMATION_DURATION;
        bestFitNorthUp(latLngsToBestFit, paddings, ignoreInvisiblePoints, duration, cameraCallback);
    }

    /**
     * Does nothing if in follow mode.
     */
    public void animateNorthUp(MapCameraManager.CameraCallback cameraCallback) {
        if (!isTryingToFollow()) {
            mMapCameraManager.animate(new TrackingCameraMovement.Builder().northUp().build(), ANIMATION_DURATION_MILLI_SECONDS, cameraCallback);
        }
    }

    public void animateToCenter(LatLng location, MapCameraManager.CameraCallback cameraCallback) {
        ParamUtil.validateParamNotNull("Need a valid location", location);
        stopFollowing();
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().latLng(location).build(), CAMERA_ANIMATION_DURATION, cameraCallback);
    }

    public void animateToCenterAndZoom(LatLng location, float zoomLevel, MapCameraManager.CameraCallback cameraCallback) {
        stopFollowing();
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().latLng(location).zoom(zoomLevel).build(), CAMERA_ANIMATION_DURATION, cameraCallback);
    }

    public void animateToPerspective(MapCameraManager.CameraCallback cameraCallback) {
        changeZoomPerspectiveAndBearing(null, true, cameraCallback);
    }

    public void animateToTopDown(MapCameraManager.CameraCallback cameraCallback) {
        changeZoomPerspectiveAndBearing(null, false, cameraCallback);
    }

    /**
     * Animates the map to the given zoom level and stops following if that level is zero.
     *
     * @param zoomLevel the zoom level that the camera should zoom to.
     */
    public void animateZoom(final float zoomLevel, final MapCameraManager.CameraCallback cameraCallback) {
        // Zero is allowed here, unlike setZoom; reaching zoom 0 also ends following once the
        // animation finishes.
        ParamUtil.validateParamTrue("zoom not valid: " + zoomLevel, zoomLevel >= 0F);
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().zoom(zoomLevel).build(), ZOOM_ANIMATION_DURATION_MILLI_SECONDS, new MapCameraManager.CameraCallback() {
            @Override
            public void onCameraChangeFinished() {
                if (zoomLevel == 0) {
                    stopFollowing();
                }
                if (cameraCallback != null) {
                    cameraCallback.onCameraChangeFinished();
                }
            }

            @Override
            public void onCameraChangeInterrupted() {
                if (cameraCallback != null) {
                    cameraCallback.onCameraChangeInterrupted();
                }
            }
        });
    }

    public void animateZoomWithFocus(LatLng latLng, float zoomLevel, MapCameraManager.CameraCallback cameraCallback) {
        stopFollowing();
        mMapCameraManager.zoomWithFocus(zoomLevel, latLng, CAMERA_ANIMATION_DURATION, cameraCallback);
    }

    public void changePaddingForFollowMode(int cameraTopPadding) {
        if (mActuallyFollowing && mCameraTopPaddingForFollowingMode != cameraTopPadding) {
            // Read the intended zoom before the padding changes, because the padding decides
            // whether compensation is applied; reading it afterwards would add or drop a level.
            final float zoomToUse = getIntendedZoomLevelIfCurrentlyFollowing();
            mCameraTopPaddingForFollowingMode = cameraTopPadding;
            mMapCameraManager.setPadding(0, mCameraTopPaddingForFollowingMode, 0, 0);
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
            setZoom(getActualZoomLevelToUseWhileFollowing(zoomToUse), null);
            mLocationMarkerDisplayer.displayFixed(getMarkerPadding(), mLastLocationFollowed);
        } else {
            mCameraTopPaddingForFollowingMode = cameraTopPadding;
        }
    }

    public void fitPointZoomOutOnly(LatLng location, int padding, MapCameraManager.CameraCallback cameraCallback) {
        ParamUtil.validateParamNotNull(location);

        // We need to remember the state in case we just wanted to zoom out and
        // didn't need to take action.
        final FollowType followTypeOnBeginning = mFollowTypeIfTryingToFollow;
        final Float zoomForWhenStartFollowingOnBeginning = mZoomForWhenStartFollowing;

        stopFollowing();
        final boolean actionTaken = mMapCameraManager.fitMarkerZoomOutOnly(location, padding, 0, cameraCallback);

        // If we did not take action (i.e. we were already zoomed in enough) and were previously following
        // we need to restore that state and keep following.
        if (!actionTaken && followTypeOnBeginning != null) {
            startOrContinueFollowing(followTypeOnBeginning, zoomForWhenStartFollowingOnBeginning, null);
        }
    }

    /**
     * Restarts a new follow mode but does not run the initial, slow action if already following.
     */
    public void followWithFollowModeType(FollowType followType) {
        startOrContinueFollowing(followType, null, null);
    }

    public float getIntendedZoomLevel() {
        return mActuallyFollowing ? getIntendedZoomLevelIfCurrentlyFollowing() : getZoom();
    }

    public float getZoom() {
        return (float) mMapCameraManager.getZoom();
    }

    public void initializeCameraAndMarkerState(final FollowType followType, final float startFollowingZoom, final boolean startPerspectiveFollowing, MapLocationStore preferencesAccessHandler) {
        ParamUtil.validateParamNotNull(preferencesAccessHandler);

        final LatLng center = preferencesAccessHandler.getCenterFromSharedPreferences();
        final float zoomLevelForStart = preferencesAccessHandler.getZoomLevelFromSharedPreferences();
        final TrackingCameraMovement.Builder cameraBuilder = new TrackingCameraMovement.Builder()
                .latLng(center)
                .zoom(zoomLevelForStart)
                .northUp()
                .perspective(startPerspectiveFollowing);
        mMapCameraManager.animate(cameraBuilder.build(), 0, null);

        mFollowTypeIfTryingToFollow = followType;
        mZoomForWhenStartFollowing = startFollowingZoom;

        final Location currentLocation = mLocationSource.getLastKnownLocation();
        // If following is wanted but no suitable fix exists yet, only the perspective flag is
        // stored; the camera is already in that perspective from the move above.
        if (isTryingToFollow() && isCurrentLocationSuitable(currentLocation)) {
            followLocation(currentLocation, startFollowingZoom, startPerspectiveFollowing);
        } else {
            mInPerspective = startPerspectiveFollowing;
        }
    }

    public boolean isInPerspective() {
        return mMapCameraManager.isInPerspective();
    }

    public boolean isNorthUp() {
        return LocationUtil.isNorthUp((float) mMapCameraManager.getBearing());
    }

    @Override
    public void onNewLocationReceived() {
        final Location currentLocation = mLocationSource.getLastKnownLocation();
        if (isCurrentLocationSuitable(currentLocation)) {
            if (isTryingToFollow()) {
                // Always update (and let the animation code handle whether we really need to take any action):
                followLocation(currentLocation, null, null);
            } else {
                // Not following, so just show the marker at the location.
                mLocationMarkerDisplayer.displayMarkerAt(currentLocation);
            }
        } else {
            // An unsuitable fix ends actual following but keeps the follow type, so following
            // resumes at the next suitable fix.
            if (mActuallyFollowing) {
                stopActuallyFollowing();
                notifyListenersOfActualFollowEnd();
            }
            mLocationMarkerDisplayer.disable();
        }
    }

    public void removeFollowListener(FollowListener followListener) {
        ParamUtil.validateParamNotNull(followListener);
        mFollowListeners.remove(followListener);
    }

    public void setBestFitNorthUp(Collection<LatLng> latLngsToBestFit, int[] paddings, boolean ignoreInvisiblePoints, MapCameraManager.CameraCallback cameraCallback) {
        final int duration = 0;
        bestFitNorthUp(latLngsToBestFit, paddings, ignoreInvisiblePoints, duration, cameraCallback);
    }

    public void setCenter(LatLng location, MapCameraManager.CameraCallback cameraCallback) {
        ParamUtil.validateParamNotNull("Need a valid location", location);
        stopFollowing();
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().latLng(location).build(), 0, cameraCallback);
    }

    public void setCenterAndZoom(LatLng location, float zoomLevel, MapCameraManager.CameraCallback cameraCallback) {
        ParamUtil.validateParamsNotNull(location);
        stopFollowing();
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().latLng(location).zoom(zoomLevel).build(), 0, cameraCallback);
    }

    public void setFollowModeBreakMinimumInPixels(int breakFollowModeTolerance) {
        ParamUtil.validateParamTrue(breakFollowModeTolerance >= 0);
        mBreakFollowModeTolerancePx = breakFollowModeTolerance;
    }

    public void setZoom(float zoomLevel, MapCameraManager.CameraCallback cameraCallback) {
        ParamUtil.validateParamTrue("zoom not valid: " + zoomLevel, zoomLevel > 0F);
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().zoom(zoomLevel).build(), 0, cameraCallback);
    }

    /**
     * Starts following with the given type, zoom and perspective.
     *
     * @return if actually following.
     */
    public boolean startFollowing(FollowType followType, float zoomForWhenStartFollowing, Boolean inPerspectiveMode) {
        return startOrContinueFollowing(followType, zoomForWhenStartFollowing, inPerspectiveMode);
    }

    public void stopFollowing() {
        if (isTryingToFollow()) {
            // Important to remember first.
            final boolean wasActuallyFollowing = mActuallyFollowing;

            stopActuallyFollowing();
            mFollowTypeIfTryingToFollow = null;
            mZoomForWhenStartFollowing = null;
            // With follow state cleared, this shows the marker as a plain marker, or disables it
            // when the current location is unsuitable.
            onNewLocationReceived();

            // Notifies about being actually stopped.
            if (wasActuallyFollowing) {
                notifyListenersOfActualFollowEnd();
            }
        }
    }

    private void bestFitNorthUp(Collection<LatLng> latLngsToBestFit, int[] paddings, boolean includeOnlyVisibleMarkers, int duration, MapCameraManager.CameraCallback cameraCallback) {
        ParamUtil.validateParamNotNull("latLngs to best fit are required", latLngsToBestFit);
        // At least two points and exactly four paddings are required; following is stopped before
        // the camera fits.
        ParamUtil.validateParamTrue("must have at least 2 lat lngs to best fit", latLngsToBestFit.size() >= 2);
        ParamUtil.validateParamNotNull("padding required", paddings);
        ParamUtil.validateParamTrue("padding must be valid format", paddings.length == 4);
        stopFollowing();
        mMapCameraManager.bestFitToPoints(latLngsToBestFit, paddings, includeOnlyVisibleMarkers, true, duration, cameraCallback);
    }

    private void changeZoomPerspectiveAndBearing(Float newMinimumZoom, Boolean newPerspectiveStatus, MapCameraManager.CameraCallback cameraCallback) {
        // The newMinimumZoom can only raise the zoom, never lower it.
        float minimumZoomWhenCompleted = getIntendedZoomLevel();
        if (newMinimumZoom != null) {
            minimumZoomWhenCompleted = Math.max(newMinimumZoom, minimumZoomWhenCompleted);
        }

        if (newPerspectiveStatus != null) {
            mInPerspective = newPerspectiveStatus;
            // Also important to change the perspective view.
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
        }

        final float zoomLevelToUse;
        if (mActuallyFollowing) {
            zoomLevelToUse = getActualZoomLevelToUseWhileFollowing(minimumZoomWhenCompleted);
        } else {
            zoomLevelToUse = minimumZoomWhenCompleted;
        }

        final TrackingCameraMovement.Builder cameraBuilder = new TrackingCameraMovement.Builder()
                .perspective(mInPerspective)
                .zoom(zoomLevelToUse);
        // mLastLocationFollowed is non-null whenever mActuallyFollowing is true, because both are
        // set in updateCameraForFollowing and cleared together in stopActuallyFollowing.
        if (shouldFollowWithNorthUp()) {
            cameraBuilder.northUp();
        } else if (mActuallyFollowing) {
            // Also important to match the bearing of the device.
            cameraBuilder.bearing(mLastLocationFollowed.getBearingDegrees());
        }
        mMapCameraManager.animate(cameraBuilder.build(), 0, cameraCallback);
    }

    /**
     * @return the zoom level to actually use while following, one level higher when compensating.
     */
    private float getActualZoomLevelToUseWhileFollowing(float minimumZoomDesired) {
        // It's important that this code is the exact reciprocal of getIntendedZoomLevelIfCurrentlyFollowing().
        return mActuallyFollowing && needToCompensateWhenFollowingInCurrentState() ? minimumZoomDesired + 1 : minimumZoomDesired;
    }

    /**
     * @return the current zoom level without the compensation applied while following.
     */
    private float getIntendedZoomLevelIfCurrentlyFollowing() {
        // It's important that this code is the exact reciprocal of getActualZoomLevelToUseWhileFollowing().
        return needToCompensateWhenFollowingInCurrentState() ? getZoom() - 1 : getZoom();
    }

    private int[] getMarkerPadding() {
        return new int[] {
                0, // Left.
                mCameraTopPaddingForFollowingMode, // Top
                0, // Right
                0 // Bottom
        };
    }

    private boolean isCurrentLocationSuitable(Location location) {
        return mLocationPrecisionCriteria.isPreciseLocation(location);
    }

    /**
     * Moves the camera and marker to follow the given location.
     *
     * @param currentLocation        the most recently sent out location from the location source.
     * @param desiredZoomLevel       if a value is specified it will be used if it is greater than the current
     *                               zoom.
     * @param perspectiveStatusToUse non-null if the perspective should be changed.
     */
    private void followLocation(Location currentLocation, Float desiredZoomLevel, Boolean perspectiveStatusToUse) {
        // We need to remember this before updating it.
        final boolean startedFollowing;
        // startedFollowing must be captured before the flag is set, because later steps treat a
        // first fix differently from updates.
        if (!mActuallyFollowing) {
            startedFollowing = true;
            mActuallyFollowing = true;
        } else {
            startedFollowing = false;
        }

        // Best to do state changes first.
        if (startedFollowing) {
            // On the first fix the zoom stored by startOrContinueFollowing is used and then
            // cleared, so it applies only once.
            if (desiredZoomLevel == null) {
                desiredZoomLevel = mZoomForWhenStartFollowing;
            }
            mZoomForWhenStartFollowing = null;
        }

        // On the first fix the camera zoom is not yet compensated, so the raw zoom is the
        // baseline; later fixes strip the compensation first.
        final float minimumZoomWhenCompleted = startedFollowing ? getZoom() : getIntendedZoomLevelIfCurrentlyFollowing();
        final float zoomToUseWithNormalCameraBehavior;
        if (desiredZoomLevel != null) {
            // The desired zoom only ever zooms in: Math.max keeps the current zoom when it is
            // already higher.
            zoomToUseWithNormalCameraBehavior = Math.max(desiredZoomLevel, minimumZoomWhenCompleted);
        } else {
            zoomToUseWithNormalCameraBehavior = minimumZoomWhenCompleted;
        }

        final boolean needToChangePerspectiveOnly = perspectiveStatusToUse != null && perspectiveStatusToUse != mInPerspective;
        if (needToChangePerspectiveOnly) {
            mInPerspective = perspectiveStatusToUse;
        }

        // Make sure we are outputting correctly for the entire action here.
        if (needToChangePerspectiveOnly || startedFollowing) {
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
        }

        if (startedFollowing) {
            mMapCameraManager.setPadding(0, mCameraTopPaddingForFollowingMode, 0, 0);
        }

        final float actualZoomLevelToUse = getActualZoomLevelToUseWhileFollowing(zoomToUseWithNormalCameraBehavior);
        final boolean needToChangeZoom = actualZoomLevelToUse != getZoom();

        // Small moves within 0.000001 degrees of latitude, longitude and bearing are skipped
        // unless following just started, the perspective changed or the zoom differs. This avoids
        // restarting the animation with the same target.
        if (startedFollowing || !LatLngUtil.latLngBearingEqualsWithTolerance(currentLocation, mLastLocationFollowed, FOLLOWING_UPDATE_IGNORED_CHANGE_LNG, FOLLOWING_UPDATE_IGNORED_CHANGE_LAT, FOLLOWING_UPDATE_IGNORED_CHANGE_BEARING) || needToChangePerspectiveOnly || needToChangeZoom) {
            updateCameraForFollowing(startedFollowing, currentLocation, actualZoomLevelToUse);
            mLocationMarkerDisplayer.displayFixed(getMarkerPadding(), currentLocation);
        }
    }

    private boolean needToCompensateWhenFollowingInCurrentState() {
        return mCameraTopPaddingForFollowingMode != 0 && mInPerspective;
    }

    private void notifyListenersOfActualFollowEnd() {
        // The list is copied so listeners can add or remove themselves during notification without
        // a ConcurrentModificationException.
        for (FollowListener followListener : new ArrayList<FollowListener>(mFollowListeners)) {
            followListener.onStopFollowing();
        }
    }

    private void notifyListenersOfActualFollowStart() {
        for (FollowListener followListener : new ArrayList<FollowListener>(mFollowListeners)) {
            followListener.onStartFollowing();
        }
    }

    private void setMaxZoomForCurrentCompensationState() {
        // The limit is 21 rather than 20 only while the extra compensating zoom level is applied,
        // so the usual maximum stays reachable from the user's point of view.
        if (mActuallyFollowing && needToCompensateWhenFollowingInCurrentState()) {
            // In a compensating state we allow for one further zoom to simulate what the
            // zoom level would be in non-compensating 3D.
            mMapCameraManager.setMaxZoom(21);
        } else {
            mMapCameraManager.setMaxZoom(MapCameraManager.DEFAULT_MAX_ZOOM);
        }
    }

    private void setPerspectiveTiltForCurrentCompensationState() {
        // The lower tilt puts the marker lower on screen while the top padding is in use.
        if (mActuallyFollowing && needToCompensateWhenFollowingInCurrentState()) {
            mMapCameraManager.setPerspectiveTiltDegrees(COMPENSATED_PERSPECTIVE_TILT_DEGREES);
        } else {
            mMapCameraManager.setPerspectiveTiltDegrees(NORMAL_PERSPECTIVE_TILT_DEGREES);
        }
    }

    /**
     * Allows for detection of when a user "swipes" the map to break automatic following.
     */
    private void setupBreakingFollowModeDetection(MapManager mapManager) {
        // Tells whether touch events should be left to other detectors instead of being consumed here.
        final AtomicBoolean allowOtherDetectorsToHandle = new AtomicBoolean(false);
        final GestureDetector followModeGestureDetector = new GestureDetector(mapManager.getContext(), new GestureDetector.OnGestureListener() {

            // Our general goal here is to consume any events that we know couldn't do something else
            // like short tap, long tap, fling, and marker tap, etc as well as any movements that are
            // larger than the tolerance.

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                allowOtherDetectorsToHandle.set(true);

                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    final MapPoint firstPoint = new MapPoint(e1.getX(), e1.getY());

                    // Only movement longer than the pixel tolerance breaks following; a tolerance
                    // of zero breaks on any movement.
                    if (firstPoint.distanceFrom(e2.getX(), e2.getY()) > mBreakFollowModeTolerancePx) {
                        stopFollowing();
                        allowOtherDetectorsToHandle.set(true);
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // Shouldn't be stopping following in this case.
                allowOtherDetectorsToHandle.set(true);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 != null && e2 != null) {
                    final MapPoint firstPoint = new MapPoint(e1.getX(), e1.getY());

                    if (firstPoint.distanceFrom(e2.getX(), e2.getY()) > mBreakFollowModeTolerancePx) {
                        stopFollowing();
                        allowOtherDetectorsToHandle.set(true);
                    }
                }

                // Detectors on our map layers will detect this event and continue any ongoing dragging.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
                allowOtherDetectorsToHandle.set(true);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                allowOtherDetectorsToHandle.set(true);

                return false;
            }
        });

        mapManager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Assume for now that we won't be the reason for the consumption.
                allowOtherDetectorsToHandle.set(!isTryingToFollow());

                // Will self-determine whether any of the follow modes were actually broken or just started.
                followModeGestureDetector.onTouchEvent(event);

                return !allowOtherDetectorsToHandle.get();
            }
        });
    }

    private boolean shouldFollowWithNorthUp() {
        return FollowType.NORTH_UP.equals(mFollowTypeIfTryingToFollow);
    }

    /**
     * Starts following, or updates the zoom, perspective and bearing if already trying to follow.
     *
     * @param followType             the type of following to use.
     * @param zoomLevelDesired       if a value is specified it will be used if it is greater than the current
     *                               zoom.
     * @param perspectiveStatusToUse non-null if the perspective should be changed.
     * @return whether currently actually following in the map.
     */
    private boolean startOrContinueFollowing(FollowType followType, Float zoomLevelDesired, Boolean perspectiveStatusToUse) {
        final boolean alreadyTryingToFollow = isTryingToFollow();
        mFollowTypeIfTryingToFollow = followType;
        // A null zoom keeps any zoom still waiting from an earlier call instead of clearing it.
        mZoomForWhenStartFollowing = zoomLevelDesired != null ? zoomLevelDesired : mZoomForWhenStartFollowing;

        // Only a new follow looks for a starting fix. Without a suitable one, following stays
        // pending, with mFollowTypeIfTryingToFollow set and mActuallyFollowing false, until
        // onNewLocationReceived supplies one.
        if (!alreadyTryingToFollow) {
            // Need to let the camera know and start receiving updates.
            final Location startingLocation = mLocationSource.getLastKnownLocation();
            if (isCurrentLocationSuitable(startingLocation)) {
                followLocation(startingLocation, zoomLevelDesired, perspectiveStatusToUse);
            } else {
                changeZoomPerspectiveAndBearing(zoomLevelDesired, perspectiveStatusToUse, null);
            }
        } else {
            // Already getting updates.  Really just update the status.
            changeZoomPerspectiveAndBearing(zoomLevelDesired, perspectiveStatusToUse, null);
        }

        // This can be false even though following was requested, when no suitable location is
        // available yet.
        return mActuallyFollowing;
    }

    private void stopActuallyFollowing() {
        if (mActuallyFollowing) {
            // Revert our zoom back so the compensated zoom used while following is not kept.
            final float zoomToSet = getIntendedZoomLevelIfCurrentlyFollowing();
            mMapCameraManager.setPaddingZoomMaintainingCameraCenter(0, 0, 0, 0, zoomToSet);
            mActuallyFollowing = false;
            mLastLocationFollowed = null;
            mTimestampOfLastLocationFollowed = 0;

            // Revert what we stored on start.
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
        }
    }

    /**
     * Handles the actual following mode behavior.
     *
     * @param startingToFollow true if we are just starting to follow; listeners are then notified once the
     *                         camera has moved.
     */
    private void updateCameraForFollowing(final boolean startingToFollow, Location newLocation, float zoomLevelToSet) {
        final long currentTime = SystemClock.elapsedRealtime();
        // The field holds the previous timestamp, not an elapsed time; zero means nothing has been
        // followed since the last stop, so the first move jumps there without animation.
        final long elapsedTime = mTimestampOfLastLocationFollowed;
        mTimestampOfLastLocationFollowed = currentTime;
        mLastLocationFollowed = newLocation;

        final float animationDuration;
        if (elapsedTime == 0) {
            animationDuration = 0l;
        } else {
            // Example: fixes 1000 ms apart give an 1100 ms animation, so the camera is still
            // moving when the next fix arrives and the motion looks continuous; the 2000 ms cap
            // applies once fixes are more than about 1818 ms apart.
            final long deltaLast = currentTime - elapsedTime;
            // Add 10% to the time since the last location.
            animationDuration = Math.min(deltaLast * 1.1f, MAX_FOLLOW_ANIMATION_DURATION_MILLI_SECONDS);
        }

        final TrackingCameraMovement.Builder cameraBuilder = new TrackingCameraMovement.Builder()
                .latLng(newLocation)
                .perspective(mInPerspective)
                .zoom(zoomLevelToSet);
        if (FollowType.NORTH_UP.equals(mFollowTypeIfTryingToFollow)) {
            cameraBuilder.northUp();
        } else {
            cameraBuilder.bearing(newLocation.getBearingDegrees());
        }
        mMapCameraManager.animate(cameraBuilder.build(), (int) animationDuration, new MapCameraManager.CameraCallback() {
            @Override
            public void onCameraChangeFinished() {
                if (startingToFollow) {
                    notifyListenersOfActualFollowStart();
                }
            }

            @Override
            public void onCameraChangeInterrupted() {
                // If the first move is interrupted, listeners are still told that following
                // started, unless following has ended by then.
                if (startingToFollow && mActuallyFollowing) {
                    notifyListenersOfActualFollowStart();
                }
            }
        });
    }

    public boolean isActuallyFollowing() {
        return mActuallyFollowing;
    }

    public boolean isTryingToFollow() {
        return mFollowTypeIfTryingToFollow != null;
    }
}
