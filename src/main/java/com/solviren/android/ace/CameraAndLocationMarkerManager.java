/*
 * Keeps the map camera and a movable location marker in step with a location source, switching
 * between a free camera and a follow mode that tracks each precise fix. Following has two levels:
 * trying to follow (a follow type is set) and actually following (a precise fix has been applied
 * to the camera). startOrContinueFollowing, followLocation and onNewLocationReceived move between
 * these levels, and stopFollowing and stopActuallyFollowing unwind them. While actually following
 * in perspective with a non-zero top padding, the camera runs one zoom level above the intended
 * zoom, with a raised max zoom and lower tilt. A touch listener on the map ends following when a
 * scroll or fling passes a pixel tolerance, and listeners hear when actual following starts and
 * ends.
 */
package com.solviren.android.ace;

import static com.solviren.android.commoncore.util.ParamUtil.validateParamNotNull;
import static com.solviren.android.commoncore.util.ParamUtil.validateParamTrue;
import static com.solviren.android.commoncore.util.ParamUtil.validateParamsNotNull;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.common.util.LocationUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.LatLngUtil;
import com.solviren.android.maps.MapCameraManager;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MovableMarkerDisplayer;
import com.solviren.android.maps.TrackingCameraMovement;
import com.solviren.android.maps.models.MapPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class handles logic related to the Camera and Location Marker.
 */
public class CameraAndLocationMarkerManager {

    /**
     * Duration used by animateNorthUp, in milliseconds.
     */
    public static final int ANIMATION_DURATION_MILLI_SECONDS = 250;
    private static final int CAMERA_ANIMATION_DURATION = 1000;
    private static final float COMPENSATED_PERSPECTIVE_TILT_DEGREES = 55f;
    /**
     * Changes between consecutive followed fixes smaller than these tolerances do not trigger a
     * camera or marker update.
     */
    private static final float FOLLOWING_UPDATE_IGNORED_CHANGE_BEARING = 0.000001f;
    private static final float FOLLOWING_UPDATE_IGNORED_CHANGE_LAT = 0.000001f;
    private static final float FOLLOWING_UPDATE_IGNORED_CHANGE_LNG = 0.000001f;
    private static final float NORMAL_PERSPECTIVE_TILT_DEGREES = 60f;
    private static final int ZOOM_ANIMATION_DURATION_MILLI_SECONDS = 250;
    /**
     * Upper bound on a single follow animation: 2000 ms.
     */
    private static final int MAX_FOLLOW_ANIMATION_DURATION_MILLI_SECONDS =
            (int) TimeUnit.SECONDS.toMillis(2);
    /**
     * Non-null means trying to follow, and its value picks north-up versus matching the fix
     * bearing; isTryingToFollow reads only this field.
     */
    private FollowType mFollowTypeIfTryingToFollow = null;
    /**
     * Zoom to use when the first precise fix arrives; followLocation sets it back to null on its
     * first-time path, and stopFollowing clears it too.
     */
    private Float mZoomForWhenStartFollowing = null;
    private MovableMarkerDisplayer mLocationMarkerDisplayer;
    private LocationSource mLocationSource;
    private MapCameraManager mMapCameraManager;
    /**
     * Cached perspective state, read by the compensation rule; seeded from the camera in the
     * constructor and updated on every perspective change made here.
     */
    private boolean mInPerspective;
    /**
     * Becomes true only once a precise fix has been applied to the camera; stopActuallyFollowing
     * is the only place that clears it.
     */
    private boolean mActuallyFollowing = false;
    /**
     * Supplies the bearing for later zoom changes and the base for the tolerance check; it is set
     * on each camera update while following and is null otherwise.
     */
    private Location mLastLocationFollowed = null;
    /**
     * The time in system SystemClock.elapsedRealtime() of when the last location was followed, or
     * 0 if last location was not yet followed.
     */
    private long mTimestampOfLastLocationFollowed = 0;
    /**
     * Top padding in pixels applied to both camera and marker while actually following; non-zero
     * together with perspective turns on zoom compensation.
     */
    private int mCameraTopPaddingForFollowingMode = 0;
    /**
     * A scroll or fling must move farther than this from its starting point to break follow mode.
     */
    private int mBreakFollowModeTolerancePx = 0;
    private LocationPrecisionValidator mLocationPrecisionCriteria;
    /**
     * Listeners without duplicates; notifications iterate over a copy, so a listener may add or
     * remove listeners from inside its callback.
     */
    private List<FollowListener> mFollowListeners = new ArrayList<>();

    CameraAndLocationMarkerManager(MovableMarkerDisplayer markerDisplayer,
            LocationSource locationSource, MapCameraManager cameraManager,
            LocationPrecisionValidator locationPrecisionCriteria, MapManager mapManager) {
        validateParamsNotNull(markerDisplayer, cameraManager, locationPrecisionCriteria,
                mapManager);
        mLocationMarkerDisplayer = markerDisplayer;
        mLocationSource = locationSource;
        mMapCameraManager = cameraManager;
        // Reads perspective from the camera so the compensation rule starts from the camera's real
        // state.
        mInPerspective = mMapCameraManager.isInPerspective();
        mLocationPrecisionCriteria = locationPrecisionCriteria;
        // Installs the touch listener that can end follow mode; mapManager is used only for this.
        setupBreakingFollowModeDetection(mapManager);
    }

    /**
     * Changes zoom, maintaining camera center point, using intended zoom level so it works while
     * following. Can also change perspective.
     *
     * @param intendedZoom can be null to not change zoom.  Makes sure result is not less than this.
     * @param perspectiveOnOff can be null to not changePerspective.
     * @param cameraCallback To do after animation concludes
     */
    private void changeZoomPerspectiveAndBearing(Float intendedZoom, Boolean perspectiveOnOff,
                                                 final MapCameraManager.CameraCallback cameraCallback) {

        // Starts from the intended zoom, meaning the camera zoom minus any compensation, so the
        // extra level is not added twice; a caller's zoom can only raise it. Example: compensated
        // following at camera zoom 16 gives intended 15; a request of 14 keeps 15, and adding
        // compensation back gives 16.
        float newIntendedZoom = getIntendedZoomLevel();
        if (intendedZoom != null) {
            newIntendedZoom = Math.max(intendedZoom, newIntendedZoom);
        }
        // Max zoom and tilt have to follow the new perspective before the actual zoom is worked
        // out, because compensation depends on mInPerspective.
        if (perspectiveOnOff != null) {
            mInPerspective = perspectiveOnOff;
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
        }

        float actualZoomToUse = mActuallyFollowing ?
                getActualZoomLevelToUseWhileFollowing(newIntendedZoom) : newIntendedZoom;

        TrackingCameraMovement.Builder cameraMovementBuilder = new TrackingCameraMovement.Builder()
                .perspective(mInPerspective).zoom(actualZoomToUse);
        // North up wins whenever the follow type is NORTH_UP, even before a fix has been followed;
        // if not, the last fix's bearing is used only while actually following, and otherwise the
        // bearing is left alone.
        if (shouldFollowWithNorthUp()) {
            cameraMovementBuilder.northUp();
        } else if (mActuallyFollowing) {
            cameraMovementBuilder.bearing(mLastLocationFollowed.getBearingDegrees());
        }

        mMapCameraManager.animate(cameraMovementBuilder.build(), 0, cameraCallback);
    }

    private void followLocation(Location location, Float intendedZoomCompensationMinimum,
                                Boolean enablePerspective) {

        // Switching into the actually-following state before any zoom is computed means
        // getActualZoomLevelToUseWhileFollowing already applies compensation on this first call.
        boolean firstTimeFollowing = false;
        if (!mActuallyFollowing) {
            firstTimeFollowing = true;
            mActuallyFollowing = true;
        }

        // On the first follow the caller's minimum takes priority, with the stored start zoom as
        // the fallback; the stored value is cleared either way so it applies only once.
        if (firstTimeFollowing) {
            //decide what start zoom we will use
            if (intendedZoomCompensationMinimum == null) {
                intendedZoomCompensationMinimum = mZoomForWhenStartFollowing;
            }
            mZoomForWhenStartFollowing = null;
        }

        float useZoomIntended;
        // On the first follow the camera is not yet compensated, so its raw zoom counts as the
        // intended zoom; on later calls the compensation is stripped first.
        if (firstTimeFollowing) {
            useZoomIntended = getZoom();
        } else {
            useZoomIntended = getIntendedZoomLevelIfCurrentlyFollowing();
        }
        // The minimum only ever raises the zoom. Example: camera at 12 with minimum 15 gives 15,
        // and with compensation on the camera gets 16.
        if (intendedZoomCompensationMinimum != null) {
            useZoomIntended = Math.max(intendedZoomCompensationMinimum, useZoomIntended);
        }

        boolean stateChanged = enablePerspective != null && enablePerspective != mInPerspective;
        if (stateChanged) {
            mInPerspective = enablePerspective;
        }

        // Max zoom and tilt are refreshed on the first follow because mActuallyFollowing has just
        // turned true, and on a perspective change because compensation may have flipped.
        if (stateChanged || firstTimeFollowing) {
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
        }

        if (firstTimeFollowing) {
            // Padding is applied here only on entry; changePaddingForFollowMode handles changes
            // later on.
            mMapCameraManager.setPadding(0, mCameraTopPaddingForFollowingMode, 0, 0);
        }

        float actualUseZoom = getActualZoomLevelToUseWhileFollowing(useZoomIntended);

        boolean zoomChanged = actualUseZoom != getZoom();

        // There is no previous fix on the first follow; after that, movement or turning within the
        // three tolerances counts as unchanged.
        boolean locationChanged = !firstTimeFollowing && !LatLngUtil.latLngBearingEqualsWithTolerance(location,
                mLastLocationFollowed, FOLLOWING_UPDATE_IGNORED_CHANGE_LAT,
                FOLLOWING_UPDATE_IGNORED_CHANGE_LNG, FOLLOWING_UPDATE_IGNORED_CHANGE_BEARING);

        // When nothing relevant changed, jitter-level fixes cause no animation and no marker
        // redraw.
        boolean needToUpdate = firstTimeFollowing || locationChanged || stateChanged || zoomChanged;
        if (needToUpdate) {
            updateCameraForFollowing(firstTimeFollowing, location, actualUseZoom);
            // The marker is drawn with the same top padding as the camera so that it stays on the
            // camera's followed point.
            mLocationMarkerDisplayer.displayFixed(getMarkerPadding(), location);
        }

    }

    /**
     * Adds one zoom level while actually following with compensation active. Example: intended 15
     * becomes 16.
     */
    private float getActualZoomLevelToUseWhileFollowing(float useZoomIntended) {
        float result = useZoomIntended;
        if (mActuallyFollowing && needToCompensateWhenFollowingInCurrentState()) {
            result++;
        }
        return result;
    }

    /**
     * The inverse of the compensation: subtracts one when padding and perspective call for it,
     * without checking mActuallyFollowing, so callers use it only while actually following.
     */
    private float getIntendedZoomLevelIfCurrentlyFollowing() {
        float useZoomIntended = getZoom();
        if (needToCompensateWhenFollowingInCurrentState()) {
            useZoomIntended--;
        }
        return useZoomIntended;
    }

    /**
     * Padding in the same order as the setPadding call, with only the top set.
     */
    private int[] getMarkerPadding() {
        return new int[]{0, mCameraTopPaddingForFollowingMode, 0, 0};
    }

    private boolean isCurrentLocationSuitable(Location location) {
        return mLocationPrecisionCriteria.isPreciseLocation(location);
    }

    /**
     * When the padding pushes the camera center point to the bottom of the view, following
     * gets weird.  Because of this design choice, we compensate by increasing zoom level
     * by 1 when that padding is used to keep location in the center.
     * @return true if this is the case in current compensation state
     */
    private boolean needToCompensateWhenFollowingInCurrentState() {
        // Both a non-zero top padding and perspective are required; either one alone gives no
        // compensation.
        return mCameraTopPaddingForFollowingMode != 0 && mInPerspective;
    }

    private void notifyListenersOfActualFollowEnd() {
        // Iterating a copy means a listener that unregisters itself during the callback does not
        // disturb the loop.
        List<FollowListener> copy = new ArrayList<>(mFollowListeners);
        for (FollowListener followListener : copy) {
            followListener.onStopFollowing();
        }
    }

    private void notifyListenersOfActualFollowStart() {
        List<FollowListener> copy = new ArrayList<>(mFollowListeners);
        for (FollowListener followListener : copy) {
            followListener.onStartFollowing();
        }
    }

    /**
     * Raises max zoom to 21 while compensating so the extra level is not clipped; every other
     * state gets the camera manager's default.
     */
    private void setMaxZoomForCurrentCompensationState() {
        if (mActuallyFollowing && needToCompensateWhenFollowingInCurrentState()) {
            mMapCameraManager.setMaxZoom(21);
        } else {
            mMapCameraManager.setMaxZoom(MapCameraManager.DEFAULT_MAX_ZOOM);
        }
    }

    /**
     * The compensated state uses a 55 degree tilt, and every other state uses 60 degrees.
     */
    private void setPerspectiveTiltForCurrentCompensationState() {
        if (mActuallyFollowing && needToCompensateWhenFollowingInCurrentState()) {
            mMapCameraManager.setPerspectiveTiltDegrees(COMPENSATED_PERSPECTIVE_TILT_DEGREES);
        } else {
            mMapCameraManager.setPerspectiveTiltDegrees(NORMAL_PERSPECTIVE_TILT_DEGREES);
        }
    }

    private void setupBreakingFollowModeDetection(MapManager mapManager) {
        // Decides, for each touch event, whether the event passes on to the map or is consumed
        // here.
        final AtomicBoolean allowOtherDetectorsToHandle = new AtomicBoolean(false);

        final GestureDetector detector = new GestureDetector(mapManager.getContext(),
                new GestureDetector.OnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // A down event is always passed on, so taps and presses still reach the
                        // map.
                        allowOtherDetectorsToHandle.set(true);
                        return false;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                           float velocityY) {
                        // Distance is measured from the gesture's first event to the current one,
                        // so a slow drag adds up until it passes the tolerance.
                        if (e1 != null && e2 != null) {
                            MapPoint point1 = new MapPoint(e1.getX(), e1.getY());
                            double distanceFrom = point1.distanceFrom(e2.getX(), e2.getY());
                            // Past the tolerance, following ends and this event passes on; short
                            // of it, the flag stays false and the event is swallowed, so small
                            // drags do not pan a followed map.
                            if (distanceFrom > mBreakFollowModeTolerancePx) {
                                stopFollowing();
                                allowOtherDetectorsToHandle.set(true);
                            }
                        }
                        return false;
                    }

                    @Override public void onLongPress(MotionEvent e) {
                        allowOtherDetectorsToHandle.set(true);
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                            float distanceY) {
                        if (e1 != null && e2 != null) {
                            MapPoint point1 = new MapPoint(e1.getX(), e1.getY());
                            double distanceFrom = point1.distanceFrom(e2.getX(), e2.getY());
                            if (distanceFrom > mBreakFollowModeTolerancePx) {
                                stopFollowing();
                                allowOtherDetectorsToHandle.set(true);
                            }
                        }
                        return false;
                    }

                    @Override public void onShowPress(MotionEvent e) {
                        allowOtherDetectorsToHandle.set(true);
                    }

                    @Override public boolean onSingleTapUp(MotionEvent e) {
                        allowOtherDetectorsToHandle.set(true);
                        return false;
                    }
                });
        mapManager.setOnTouchListener((view, event) -> {
            // The flag is reset on every event: when not trying to follow, every event passes;
            // when trying, events are consumed unless a gesture callback above lets them through.
            allowOtherDetectorsToHandle.set(!isTryingToFollow());
            detector.onTouchEvent(event);
            // Returning true consumes the event, so the result is the inverse of the flag.
            return !allowOtherDetectorsToHandle.get();
        });
    }

    private boolean shouldFollowWithNorthUp() {
        return FollowType.NORTH_UP.equals(mFollowTypeIfTryingToFollow);
    }

    private boolean startOrContinueFollowing(FollowType followType, Float intendedZoom,
                                             Boolean enablePerspective) {

        // Captured before the follow type is overwritten, because this check decides whether a fix
        // is looked up right away.
        boolean wasTrying = isTryingToFollow();

        mFollowTypeIfTryingToFollow = followType;
        // A null zoom keeps any previously stored start zoom.
        mZoomForWhenStartFollowing = (intendedZoom == null) ?
                mZoomForWhenStartFollowing : intendedZoom;

        // A newly started follow uses the last known fix at once if it is precise; otherwise only
        // zoom, perspective and bearing change, and following begins with the next precise fix in
        // onNewLocationReceived.
        if (!wasTrying) {
            Location location = mLocationSource.getLastKnownLocation();
            if (isCurrentLocationSuitable(location)) {
                followLocation(location, intendedZoom, enablePerspective);
            } else {
                changeZoomPerspectiveAndBearing(intendedZoom, enablePerspective, null);
            }
        } else {
            changeZoomPerspectiveAndBearing(intendedZoom, enablePerspective, null);
        }

        // Tells the caller whether the camera is now actually following, as opposed to only
        // waiting for a fix.
        return mActuallyFollowing;
    }

    private void stopActuallyFollowing() {
        if (mActuallyFollowing) {
            // The intended zoom is read while the compensation state still applies, then the
            // padding is removed with the camera center kept and the compensation stripped.
            float zoomIntended = getIntendedZoomLevelIfCurrentlyFollowing();
            mMapCameraManager.setPaddingZoomMaintainingCameraCenter(0, 0, 0, 0, zoomIntended);
            // The flag is cleared before max zoom and tilt are reset so that both return to their
            // non-compensated values; listeners are not notified here, callers do that.
            mActuallyFollowing = false;
            mLastLocationFollowed = null;
            mTimestampOfLastLocationFollowed = 0;
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
        }
    }

    private void updateCameraForFollowing(final boolean firstTimeFollowing, Location location,
                                          float zoom) {
        long oldTimestamp = mTimestampOfLastLocationFollowed;
        // we use current time to decide how fast to animate
        mTimestampOfLastLocationFollowed = SystemClock.elapsedRealtime();
        mLastLocationFollowed = location;

        // The first follow jumps with 0 ms; after that the animation lasts 1.1 times the gap
        // between fixes, capped at 2000 ms. Example: fixes 1000 ms apart give 1100 ms, and 3000 ms
        // apart give 2000 ms.
        float duration = oldTimestamp == 0 ? 0 :
                Math.min(
                        (mTimestampOfLastLocationFollowed - oldTimestamp) * 1.1f,
                        MAX_FOLLOW_ANIMATION_DURATION_MILLI_SECONDS);
        TrackingCameraMovement.Builder cameraMovementBuilder =
                new TrackingCameraMovement.Builder().latLng(location).perspective(mInPerspective)
                .zoom(zoom);
        // MATCH_BEARING turns the camera to each fix's bearing, and NORTH_UP keeps it fixed.
        if (FollowType.NORTH_UP.equals(mFollowTypeIfTryingToFollow)) {
            cameraMovementBuilder.northUp();
        } else {
            cameraMovementBuilder.bearing(location.getBearingDegrees());
        }

        mMapCameraManager.animate(cameraMovementBuilder.build(), (int) duration,
                new MapCameraManager.CameraCallback() {
                    @Override public void onCameraChangeFinished() {
                        // The start notification fires once, after the first follow animation
                        // ends.
                        if (firstTimeFollowing) {
                            notifyListenersOfActualFollowStart();
                        }
                    }

                    @Override public void onCameraChangeInterrupted() {
                        // An interrupted first animation still counts as a start, but only if
                        // following was not dropped in the meantime.
                        if (firstTimeFollowing && mActuallyFollowing) {
                            notifyListenersOfActualFollowStart();
                        }
                    }
                });
    }

    /**
     * Supplies the last known fix; it is polled on start, on init and on each
     * onNewLocationReceived call.
     */
    public interface LocationSource {
        Location getLastKnownLocation();
    }

    /**
     * Picks the camera bearing while following: fixed north or the fix's own bearing.
     */
    public enum FollowType { NORTH_UP, MATCH_BEARING }

    public interface FollowListener {
        /**
         * Called when we've actually started following. (Will not be called if user cancels before
         * getting lock on location.)
         */
        void onStartFollowing();

        /**
         * Called when actually stopping following. Since following can start and end without a
         * lock on location, this is not guaranteed to be called if {@link #onStartFollowing()} was
         * not called. If user stops following, but tap button again and start following again, it
         * will be called twice.
         */
        void onStopFollowing();
    }

    public void addFollowListener(FollowListener followListener) {
        // A listener already registered is not added a second time.
        validateParamsNotNull(followListener);
        if (!mFollowListeners.contains(followListener)) {
            mFollowListeners.add(followListener);
        }
    }

    public void animateBestFitNorthUp(
            List<LatLng> unpaddedPointsToFit,
            int unpaddedPaddingPixels,
            boolean allowPan,
            MapCameraManager.CameraCallback cameraCallback) {
        validateParamNotNull("latLngs to best fit are required", unpaddedPointsToFit);
        // Follow mode is ended first so later fixes do not move the camera off the fitted points.
        stopFollowing();
        // The same padding is used on all four sides.
        mMapCameraManager.bestFitToPoints(unpaddedPointsToFit, new int[]{unpaddedPaddingPixels, unpaddedPaddingPixels, unpaddedPaddingPixels, unpaddedPaddingPixels}, allowPan,
                true, CAMERA_ANIMATION_DURATION, cameraCallback);
    }

    public void animateNorthUp(MapCameraManager.CameraCallback cameraCallback) {
        // Does nothing while trying to follow, since the follow logic sets the bearing itself.
        if (!isTryingToFollow()) {
            mMapCameraManager.animate(
                    new TrackingCameraMovement.Builder().northUp().build(),
                    ANIMATION_DURATION_MILLI_SECONDS, cameraCallback);
        }
    }

    public void animateToCenter(
            LatLng point,
            MapCameraManager.CameraCallback cameraCallback) {
        validateParamNotNull("Need a valid location", point);
        // An explicit move ends follow mode before animating.
        stopFollowing();
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().latLng(point).build(),
                CAMERA_ANIMATION_DURATION, cameraCallback);
    }

    /**
     * Centers on geo point, and changes zoom level, at same time.
     */
    public void animateToCenterAndZoom(LatLng point, float zoom,
                                       MapCameraManager.CameraCallback cameraCallback) {
        stopFollowing();
        mMapCameraManager.animate(
                new TrackingCameraMovement.Builder().latLng(point).zoom(zoom).build(),
                CAMERA_ANIMATION_DURATION, cameraCallback);
    }

    public void animateToExtentNorthUp(LatLngExtent extent, int unpaddedZoomLayoutPaddingPx,
            MapCameraManager.CameraCallback cameraCallback) {
        validateParamsNotNull(extent);
        List<LatLng> points = new ArrayList<>();
        // The extent's opposite corners, max and min, are enough for the best fit to cover it;
        // panning is disabled.
        points.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
        points.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
        animateBestFitNorthUp(points, unpaddedZoomLayoutPaddingPx, false, cameraCallback);
    }

    public void animateToPerspective(MapCameraManager.CameraCallback cameraCallback) {
        // Passes no zoom, so the intended zoom is kept while perspective is switched on and
        // compensation is recomputed.
        changeZoomPerspectiveAndBearing(null, true, cameraCallback);
    }

    public void animateToTopDown(MapCameraManager.CameraCallback cameraCallback) {
        changeZoomPerspectiveAndBearing(null, false, cameraCallback);
    }

    public void animateZoom(final float zoomDiff,
            final MapCameraManager.CameraCallback cameraCallback) {
        // Negative values are rejected; the value is passed to the builder's zoom.
        validateParamTrue("zoom not valid: " + zoomDiff, zoomDiff >= 0);
        mMapCameraManager.animate(
                new TrackingCameraMovement.Builder().zoom(zoomDiff).build(),
                ZOOM_ANIMATION_DURATION_MILLI_SECONDS,
                new MapCameraManager.CameraCallback() {
                    @Override public void onCameraChangeFinished() {
                        // if we are at the minimum, zoom out of range, so stop follow
                        if (zoomDiff == 0) {
                            stopFollowing();
                        }
                        if (cameraCallback != null) {
                            cameraCallback.onCameraChangeFinished();
                        }
                    }

                    @Override public void onCameraChangeInterrupted() {
                        if (cameraCallback != null) {
                            cameraCallback.onCameraChangeInterrupted();
                        }
                    }
                });
    }

    public void changePaddingForFollowMode(int paddingAmountForFollowMode) {
        // Only a real change while actually following moves the camera; in every other case the
        // value is just stored and applied at the next first follow.
        if (mActuallyFollowing && mCameraTopPaddingForFollowingMode != paddingAmountForFollowMode) {
            // Read before the padding changes, because compensation depends on the old padding.
            // Example: padding 0 to 120 in perspective at camera zoom 15 gives intended 15, then
            // actual 16.
            float zoomIntended = getIntendedZoomLevelIfCurrentlyFollowing();
            mCameraTopPaddingForFollowingMode = paddingAmountForFollowMode;
            mMapCameraManager.setPadding(0, paddingAmountForFollowMode, 0, 0);
            setMaxZoomForCurrentCompensationState();
            setPerspectiveTiltForCurrentCompensationState();
            float actualZoomToUse = getActualZoomLevelToUseWhileFollowing(zoomIntended);
            setZoom(actualZoomToUse, null);
            // Redraws the marker with the new top padding at the last followed fix.
            mLocationMarkerDisplayer.displayFixed(getMarkerPadding(), mLastLocationFollowed);
        } else {
            mCameraTopPaddingForFollowingMode = paddingAmountForFollowMode;
        }
    }

    public void fitMarkerZoomOutOnly(
            LatLng point,
            int paddingPx,
            MapCameraManager.CameraCallback cameraCallback) {
        // Saved before stopFollowing clears them so that following can be resumed afterwards.
        FollowType followType = mFollowTypeIfTryingToFollow;
        Float zoom = mZoomForWhenStartFollowing;

        stopFollowing();
        boolean stoppedActuallyFollowing =
                mMapCameraManager.fitMarkerZoomOutOnly(point, paddingPx, 0, cameraCallback);

        // Following resumes with the saved type and zoom only if the camera manager returns false
        // and a follow type was set before.
        if (!stoppedActuallyFollowing && followType != null) {
            startOrContinueFollowing(followType, zoom, null);
        }
    }

    public void followWithFollowModeType(FollowType followType) {
        // Passes no zoom or perspective, so the stored start zoom and the current perspective are
        // kept.
        startOrContinueFollowing(followType, null, null);
    }

    /**
     * @return the zoom level that will be used while following. Will be same as returned by
     *     getZoom() if not currently actually following.
     */
    public float getIntendedZoomLevel() {
        // Strips the compensation while actually following, so callers see the zoom the user
        // chose.
        return mActuallyFollowing ? getIntendedZoomLevelIfCurrentlyFollowing() : getZoom();
    }

    public float getZoom() {
        return (float) mMapCameraManager.getZoom();
    }

    public void initializeCameraAndMarkerState(FollowType followTypeToTryIfTherIsALocationLock,
            float zoomForWhenStartFollowing, boolean startWithPerspective,
            MapLocationStore mapLocationStore) {
        validateParamNotNull(mapLocationStore);

        // jump, north up, to the last stored position - not following.
        LatLng point = mapLocationStore.getCenterFromSharedPreferences();
        // Jumps with no animation, north up, to the stored center and zoom before any follow
        // decision.
        float zoom = mapLocationStore.getZoomLevelFromSharedPreferences();
        TrackingCameraMovement.Builder builder = new TrackingCameraMovement.Builder().latLng(point)
                .zoom(zoom).northUp().perspective(startWithPerspective);
        mMapCameraManager.animate(builder.build(), 0, null);

        // A null follow type leaves this object not trying to follow, so the check below fails and
        // only perspective is recorded.
        mFollowTypeIfTryingToFollow = followTypeToTryIfTherIsALocationLock;
        mZoomForWhenStartFollowing = zoomForWhenStartFollowing;
        Location location = mLocationSource.getLastKnownLocation();
        if (isTryingToFollow() && isCurrentLocationSuitable(location)) {
            // A precise fix starts following at once with the given zoom as the minimum and the
            // given perspective.
            followLocation(location, zoomForWhenStartFollowing, startWithPerspective);
        } else {
            // Without following, the perspective is only recorded here, since the jump above
            // already applied it to the camera.
            mInPerspective = startWithPerspective;
        }
    }

    public boolean isActuallyFollowing() {
        return mActuallyFollowing;
    }

    public boolean isInPerspective() {
        return mMapCameraManager.isInPerspective();
    }

    public boolean isNorthUp() {
        // Bearing is read from the camera, not from the follow type.
        return LocationUtil.isNorthUp((float) mMapCameraManager.getBearing());
    }

    public boolean isTryingToFollow() {
        return mFollowTypeIfTryingToFollow != null;
    }

    public void onNewLocationReceived() {
        Location currentLocation = mLocationSource.getLastKnownLocation();
        // With a precise fix the camera follows when trying to follow; otherwise only the marker
        // moves.
        if (isCurrentLocationSuitable(currentLocation)) {
            if (isTryingToFollow()) {
                followLocation(currentLocation, null, null);
            } else {
                mLocationMarkerDisplayer.displayMarkerAt(currentLocation);
            }
        } else {
            // An imprecise fix drops actual following but keeps the follow type, so the next
            // precise fix takes the first-time path again and restarts it.
            if (mActuallyFollowing) { // stop movement and rotation to center (and keep zoom)
                stopActuallyFollowing();
                notifyListenersOfActualFollowEnd();
            }
            // The marker is disabled whenever the fix is not precise.
            mLocationMarkerDisplayer.disable();
        }
    }

    public void removeFollowListener(FollowListener followListener) {
        validateParamNotNull(followListener);
        mFollowListeners.remove(followListener);
    }

    public void setCenter(LatLng point, MapCameraManager.CameraCallback cameraCallback) {
        validateParamNotNull("Need a valid location", point);
        // Ends follow mode, then jumps with no animation.
        stopFollowing();
        mMapCameraManager.animate(new TrackingCameraMovement.Builder().latLng(point).build(), 0,
                cameraCallback);
    }

    /**
     * Centers on geo point, and changes zoom level, at same time.
     */
    public void setCenterAndZoom(LatLng point, float zoom,
                                 MapCameraManager.CameraCallback cameraCallback) {
        // Ends follow mode, then jumps to the point and zoom with no animation.
        stopFollowing();
        mMapCameraManager.animate(
                new TrackingCameraMovement.Builder().latLng(point).zoom(zoom).build(),
                0, cameraCallback);
    }

    public void setFollowModeBreakMinimumInPixels(int pixelsPanToBreakFollow) {
        // Rejects negative tolerances; 0 breaks follow mode on any movement.
        validateParamTrue(pixelsPanToBreakFollow >= 0);
        mBreakFollowModeTolerancePx = pixelsPanToBreakFollow;
    }

    public void setZoom(float zoom, MapCameraManager.CameraCallback cameraCallback) {
        // Zoom must be positive; follow mode is not stopped here.
        validateParamTrue("zoom not valid: " + zoom, zoom > 0);
        mMapCameraManager.animate(
                new TrackingCameraMovement.Builder().zoom(zoom).build(), 0, cameraCallback);
    }

    /**
     * Tries to follow this location. If it does not have a suitable location fix currently, will
     * try to follow by tracking later. Also updates previous following parameters, if different
     * values are passed in. Will follow next listener callback on location.
     */
    public boolean startFollowing(FollowType followType, float zoomForWhenStartFollowing,
                                  Boolean enablePerspective) {
        // The primitive zoom is boxed, so through this entry point the stored start zoom is always
        // replaced.
        return startOrContinueFollowing(followType, zoomForWhenStartFollowing, enablePerspective);
    }

    /**
     * Stops following, and stays in last place. Immediate.
     */
    public void stopFollowing() {
        // Does nothing when not trying to follow, so repeated calls are harmless.
        if (isTryingToFollow()) {
            boolean wasActuallyFollowing = mActuallyFollowing;
            stopActuallyFollowing();
            // Follow state is cleared before onNewLocationReceived so that call places a plain
            // marker, or disables it, instead of following again.
            mFollowTypeIfTryingToFollow = null;
            mZoomForWhenStartFollowing = null;
            // We might have been trying to follow before we actually became accurate. If no
            // longer in this state, stop marker from following. Also will start marker otherwise
            // just waiting for signal accuracy.
            onNewLocationReceived();
            // The end notification fires only if a fix had actually been followed, after the
            // camera and marker have settled.
            if (wasActuallyFollowing) {
                notifyListenersOfActualFollowEnd();
            }
        }
    }
}
