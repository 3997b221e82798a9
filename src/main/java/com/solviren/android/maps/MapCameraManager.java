package com.solviren.android.maps;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.listener.TiltChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Manages the state of the Map Camera.
 */
public class MapCameraManager {

    public static final float MAX_PERSPECTIVE_TILT_DEGREES = 60f;
    public static final double TOP_DOWN_TILT_DEGREES = 0.0;
    public static final int DEFAULT_MAX_ZOOM = 20;

    /**
     * Wraps MapboxMap camera calls, keeping a perspective (tilted) mode flag and telling listeners
     * when it flips.
     */
    private final com.mapbox.mapboxsdk.maps.MapView mMapView;
    private final MapboxMap mMapboxMap;
    private final List<TiltChangeListener> mTiltChangeListeners = new ArrayList<>();
    private boolean mInPerspectiveMode;
    /**
     * The tilt used while in perspective mode; it stays in the range (0, 60].
     */
    private float mPerspectiveTiltDegrees = MAX_PERSPECTIVE_TILT_DEGREES;
    private int mMaxZoom = DEFAULT_MAX_ZOOM;

    /**
     * Fails fast if the map or map view isn't ready. Any non-zero starting tilt counts as
     * perspective mode.
     */
    MapCameraManager(MapManager mapManager) {
        ParamUtil.validateParamsNotNull(mapManager);
        MapboxMap mapboxMap = mapManager.getMapboxMap();
        if (mapboxMap == null) {
            throw new IllegalStateException("MapboxMap should not be null");
        }
        MapView mapView = mapManager.getMapView();
        if (mapView == null) {
            throw new IllegalStateException("MapView should not be null");
        }
        mMapboxMap = mapboxMap;
        // The SDK max zoom is set to the default here as well, so it matches mMaxZoom from the
        // start.
        mMapboxMap.setMaxZoomPreference(DEFAULT_MAX_ZOOM);
        mMapView = mapView;
        mInPerspectiveMode = mMapboxMap.getCameraPosition().tilt != 0;
    }

    /**
     * Add a tilt change listener that will be notified when the tilt state of the map changes.
     * @param tiltChangeListener that will be notified when the tilt state of the map changes.
     */
    void addOnTiltChangedListener(TiltChangeListener tiltChangeListener) {
        ParamUtil.validateParamNotNull(tiltChangeListener);
        mTiltChangeListeners.add(tiltChangeListener);
    }

    /**
     * Applies the moves, tilts and zooms of the camera in the manner you would like these to be animated.
     * @param cameraUpdate contains the moves, tilts and zooms you would like to be animated on the map.
     * @param durationMs duration of the camera animation (on the map).
     * @param callback optional callback for reacting to the change requests.
     */
    public void animate(CameraUpdate cameraUpdate, int durationMs, CameraCallback callback) {
        ParamUtil.validateParamsNotNull(cameraUpdate);
        ParamUtil.validateParamTrue(durationMs >= 0);
        // A null callback is swapped for a no-op, so process() can call it without checking.
        callback = (callback != null) ? callback : EmptyCallback.INSTANCE;
        handleIncomingCameraRequest(cameraUpdate, durationMs, callback);
    }

    /**
     * Applies the moves, tilts and zooms of the camera in the manner you would like these to be animated.
     * @param cameraMovement prebuilt camera movement that contains the code logic for moving the camera on the map.
     * @param durationMs duration of the camera animation (on the map)
     * @param callback optional callback for reacting to the change requests.
     */
    public void animate(TrackingCameraMovement cameraMovement, int durationMs, CameraCallback callback) {
        ParamUtil.validateParamsNotNull(cameraMovement);
        ParamUtil.validateParamTrue(durationMs >= 0);
        callback = (callback != null) ? callback : EmptyCallback.INSTANCE;
        // The movement is built with the current perspective tilt, so tracking keeps the tilt the
        // user chose.
        handleIncomingCameraRequest(cameraMovement.getCameraUpdate(mPerspectiveTiltDegrees), durationMs, callback);
    }

    public void bestFitToPoints(Collection<LatLng> points, int[] padding, boolean fitCenter, boolean tilt,
    int durationMs, CameraCallback callback) {
        ParamUtil.validateParamsNotNull(points, padding);
        // Padding is read as left, top, right, bottom, in that order.
        ParamUtil.validateParamTrue("must have at least 2 lat lngs to best fit", points.size() >= 2);
        ParamUtil.validateParamTrue("best fit padding must have left, top, right & bottom", padding.length == 4);
        Collection<LatLng> pointsWithCenterIncluded = (fitCenter) ? findBestFitForCenter(points) : points;
        // With tilt, the bounds are fitted top-down (bearing 0) and the current mode's tilt is
        // kept.
        CameraUpdate cameraUpdate = (tilt) ?
                CameraUpdateFactory.newLatLngBounds(toLatLngBounds(pointsWithCenterIncluded), TOP_DOWN_TILT_DEGREES, getTiltDegrees(mInPerspectiveMode),
                        padding[0], padding[1], padding[2], padding[3]) :
                CameraUpdateFactory.newLatLngBounds(toLatLngBounds(pointsWithCenterIncluded), padding[0], padding[1], padding[2], padding[3]);
        animate(cameraUpdate, durationMs, callback);
    }

    /**
     * Fits the camera to the point, its mirror across the current center and the current center, with the
     * given padding on all sides.
     * @param point target point we would like to fit into the visible bounding box
     * @param bufferPx amount of padding on all sides of the visible bounding box
     * @return true if the point was within the screen bounds and the camera was moved, otherwise false.
     */
    public boolean fitMarkerZoomOutOnly(LatLng point, int bufferPx, int durationMs, CameraCallback callback) {
        ParamUtil.validateParamsNotNull(point);
        ParamUtil.validateParamTrue(durationMs >= 0);
        PointF pointInPx = mMapboxMap.getProjection().toScreenLocation(MapUtils.toMapBoxLatLng(point));
        // Moves the camera only when the point is already inside the buffered screen area.
        if (pointWithinScreenBounds(pointInPx, bufferPx)) {
            PointF centerInPx = mMapboxMap.getProjection().toScreenLocation(mMapboxMap.getCameraPosition().target);
            // Mirroring the point across the center keeps the center in place. For example, center
            // (100,100) and point (130,80) give mirror (70,120).
            float dx = centerInPx.x - pointInPx.x;
            float dy = centerInPx.y - pointInPx.y;
            PointF mirrorPx = new PointF(centerInPx.x + dx, centerInPx.y + dy);
            com.mapbox.mapboxsdk.geometry.LatLng mirrorMapBox = mMapboxMap.getProjection().fromScreenLocation(mirrorPx);
            List<com.mapbox.mapboxsdk.geometry.LatLng> ptsToFit = new ArrayList<>();
            ptsToFit.add(mirrorMapBox);
            ptsToFit.add(mMapboxMap.getCameraPosition().target);
            ptsToFit.add(MapUtils.toMapBoxLatLng(point));
            LatLngBounds bounds = new LatLngBounds.Builder().includes(ptsToFit).build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, bufferPx);
            animate(cameraUpdate, durationMs, callback);
            return true;
        }
        return false;
    }

    public double getBearing() {
        return mMapboxMap.getCameraPosition().bearing;
    }

    /**
     * Tilt in degrees used while in perspective mode.
     */
    public float getPerspectiveTiltDegrees() {
        return mPerspectiveTiltDegrees;
    }

    public double getZoom() {
        return mMapboxMap.getCameraPosition().zoom;
    }

    /**
     * The tilt (perspective mode) of the camera.
     * @return true if the camera is tilted
     * (defaults to MAX_PERSPECTIVE_TILT_DEGREES, but can be changed by {@link com.solviren.android.maps.MapCameraManager#setPerspectiveTiltDegrees(float)})
     *
     */
    public boolean isInPerspective() {
        return mInPerspectiveMode;
    }

    void removeOnTiltChangedListener(TiltChangeListener tiltChangeListener) {
        ParamUtil.validateParamNotNull(tiltChangeListener);
        mTiltChangeListeners.remove(tiltChangeListener);
    }

    /**
     * Set the maximum zoom which will be used.  If no max is set, it will default
     * to the DEFAULT_MAX_ZOOM.
     * @param maxZoom max zoom number (must be between 0 & 25.5)
     */
    public void setMaxZoom(int maxZoom) {
        // A value of 0 is rejected even though the javadoc allows it.
        ParamUtil.validateParamTrue(maxZoom > 0 && maxZoom < 25.5f);
        mMaxZoom = maxZoom;
        mMapboxMap.setMaxZoomPreference(mMaxZoom);
    }

    /**
     * Updates the padding being used on the current camera.
     * @param left amount of left padding in pixels.
     * @param top amount of top padding in pixels.
     * @param right amount of right padding in pixels.
     * @param bottom amount of bottom padding in pixels.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.paddingTo(left, top, right, bottom);
        // Duration 0 makes this an immediate moveCamera instead of an animation.
        animate(cameraUpdate, 0, null);
    }

    /**
     * Sets the padding and the zoom while keeping the current center of the map as the camera target.
     * @param paddingLeft amount (in pixels) of new padding to the left.
     * @param paddingTop amount (in pixels) of new padding to the top.
     * @param paddingRight amount (in pixels) of new padding to the right.
     * @param paddingBottom amount (in pixels) of new padding to the bottom.
     * @param zoom zoom that should be used as the goal while changing the padding.
     */
    public void setPaddingZoomMaintainingCameraCenter(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(MapUtils.getCenterOfMap(mMapboxMap))
                .padding(paddingLeft, paddingTop, paddingRight, paddingBottom).zoom(zoom).build());
        animate(cameraUpdate, 0, null);
    }

    /**
     * Sets the tilt used in perspective mode.  When in perspective mode the camera snaps to this new degreesMax.
     * @param degreesMax tilt in degrees.  Value must be greater than 0 and at most 60. (Defaults to 60f)
     */
    public void setPerspectiveTiltDegrees(float degreesMax) {
        ParamUtil.validateParamTrue(degreesMax > 0 && degreesMax <= MAX_PERSPECTIVE_TILT_DEGREES );
        mPerspectiveTiltDegrees = degreesMax;
        // When not in perspective mode, only the stored value changes. It takes effect on the next
        // switch to perspective.
        if (mInPerspectiveMode) {
            animate(CameraUpdateFactory.tiltTo(getTiltDegrees(mInPerspectiveMode)), 0, null);
        }
    }

    /**
     * Set the zoom keeping the focus point stationary.
     * @param zoom zoom level (between 0 & 25.5 is valid).
     * @param focusPoint point we wish to retain on screen when zooming.
     * @param durationMs length of the animation to the new zoom.
     * @param callback optional callback that will notify when the move & zoom have finished or been interrupted.
     */
    public void zoomWithFocus(float zoom, LatLng focusPoint, int durationMs, CameraCallback callback) {
        ParamUtil.validateParamTrue(0f <= zoom && zoom <= 25.5);
        ParamUtil.validateParamsNotNull(focusPoint);
        ParamUtil.validateParamTrue(durationMs >= 0);

        PointF zoomFocusInPixels = mMapboxMap.getProjection().toScreenLocation(MapUtils.toMapBoxLatLng(focusPoint));
        // zoomBy takes a relative amount, so the absolute target is turned into a difference from
        // the current zoom.
        double zoomDiff = zoom - getZoom();
        // The focus pixel coordinates are cut to ints by the casts.
        CameraUpdate camera = CameraUpdateFactory.zoomBy(zoomDiff, new Point((int)zoomFocusInPixels.x, (int)zoomFocusInPixels.y));
        animate(camera, durationMs, callback);
    }


    /**
     * Adds points to a collection of points so that when we best fit the map
     * the current camera target stays in the middle of the screen.
     *
     * @param points collection of points to extend (2 additional points for centering purposes).
     * @return modified collection of points to be best fit applied to.
     */
    private Collection<LatLng> findBestFitForCenter(Collection<LatLng> points) {
        return findBestFitForCenter(points, MapUtils.toMapQuestLatLng(mMapboxMap.getCameraPosition().target));
    }

    /**
     * Builds a collection of points so that when finding the best fit, the
     * provided center will be centered in between these new points.
     *
     * @param points collection of points which we will attempt to center the camera for when used for best fit.
     * @param centerPoint center point we want to center those points around for best fit.
     * @return the bounding corner points plus, if valid, the two virtual points mirrored around the center
     */
    private Collection<LatLng> findBestFitForCenter(Collection<LatLng> points, LatLng centerPoint) {
        ParamUtil.validateParamNotNull("Center point cannot be null.", centerPoint);
        float centerLat = centerPoint.getLatitude();
        float centerLng = centerPoint.getLongitude();
        // An empty collection leaves every bound at 0,0, though the public caller requires at
        // least 2 points.
        float minLat = 0,
                maxLat = 0,
                minLng = 0,
                maxLng = 0;
        if(points.size() > 0) {
            LatLng firstPoint = new ArrayList<>(points).get(0);
            minLat = firstPoint.getLatitude();
            maxLat = minLat;
            minLng = firstPoint.getLongitude();
            maxLng = minLng;
            for(LatLng point : points) {
                // The else-if only works because min and max start at the first point, so one
                // value cannot be both a new max and a new min.
                if(point.getLatitude() > maxLat){
                    maxLat = point.getLatitude();
                } else if(point.getLatitude() < minLat) {
                    minLat = point.getLatitude();
                }
                if(point.getLongitude() < minLng) {
                    minLng = point.getLongitude();
                } else if (point.getLongitude() > maxLng) {
                    maxLng = point.getLongitude();
                }
            }
        }
        LatLng minPt = new LatLng(minLat, minLng);
        LatLng maxPt = new LatLng(maxLat, maxLng);
        float latOffset = MapUtils.getMaxOffsetFromCenterPoint(centerLat, minLat, maxLat);
        float lngOffset = MapUtils.getMaxOffsetFromCenterPoint(centerLng, minLng, maxLng);
        List<LatLng> newPoints = new ArrayList<>();
        // Virtual points that fall outside valid lat/lng ranges are left out and logged; the
        // bounding corners are still returned.
        if(latOffset <= 90 && latOffset >= -90 && lngOffset >= -180 && lngOffset <= 180) {
            newPoints.add(new LatLng(latOffset, centerLng));
            newPoints.add(new LatLng(centerLat, lngOffset));
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("Best fit virtual point values are not valid"),
                    "lat offset: " + latOffset + "   lng offset: " + lngOffset);
        }
        newPoints.add(minPt);
        newPoints.add(maxPt);
        return newPoints;
    }

    private Handler getUiHandler() {
        // Both branches give a handler on the main looper when called from the main thread.
        // Otherwise the main looper is used.
        return isMainThread() ? new Handler(Looper.myLooper()) : new Handler(Looper.getMainLooper());
    }

    /**
     * Keeps the control of the move on the main thread.
     * @param cameraUpdate update which will be applied to the camera.
     * @param durationMs duration of the camera movement.
     * @param callback0 callback that will notify of when the move & zoom have finished or been interrupted.
     */
    private void handleIncomingCameraRequest(final CameraUpdate cameraUpdate, final int durationMs,
                                             final CameraCallback callback0) {
        // Camera changes on MapboxMap have to run on the main thread, so calls from other threads
        // are posted there.
        if (isMainThread()) {
            process(cameraUpdate, durationMs, callback0);
        }
        else {
            getUiHandler().post(new Runnable() {
                @Override
                public void run() {
                    process(cameraUpdate, durationMs, callback0);
                }
            });
    }
    }

    private boolean isChangeToNonPerspective(CameraUpdate cameraUpdate) {
        CameraPosition camera = cameraUpdate.getCameraPosition(mMapboxMap);
        // Uses exact float equality on tilt, so only exactly 0 counts as a switch to top-down.
        return (camera != null && camera.tilt == TOP_DOWN_TILT_DEGREES) ? true : false;
    }

    private boolean isChangeToPerspective(CameraUpdate cameraUpdate) {
        CameraPosition camera = cameraUpdate.getCameraPosition(mMapboxMap);
        // Only a tilt exactly equal to the perspective tilt turns perspective mode on; any other
        // tilt is later forced back to match the flag.
        return (camera != null && camera.tilt == mPerspectiveTiltDegrees) ? true : false;
    }

    private boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper()) ? true : false;
    }

    private void notifyTiltListeners() {
        // Iterates over a copy so a listener can add or remove listeners during the callback
        // without a ConcurrentModificationException.
        List<TiltChangeListener> copyOfListeners = new ArrayList<>(mTiltChangeListeners);
        for (TiltChangeListener tiltChangeListener : copyOfListeners) {
            tiltChangeListener.onTiltChanged(mInPerspectiveMode);
        }
    }

    private boolean pointWithinScreenBounds(PointF point, int bufferPInDp) {
        // The buffer and bounds are worked out in pixels, matching the point from toScreenLocation.
        float widthInPx = mMapView.getWidth();
        float heightInPx = mMapView.getHeight();
        return point.x > bufferPInDp && point.x < widthInPx - bufferPInDp &&
                point.y > bufferPInDp && point.y < heightInPx - bufferPInDp;
    }

    /**
     * Actual camera move applied to the map (on the UI thread).
     * @param cameraUpdate camera update that will be applied to the mapbox map.
     * @param durationMs duration of the camera movement.
     * @param callback0 callback that will notify of when the move & zoom have finished or been interrupted.
     */
    private void process(CameraUpdate cameraUpdate, int durationMs, final CameraCallback callback0) {
        // The flag is updated before the move starts so sanitizeTilt and the callbacks see the new
        // state. Listeners are told only once the move ends.
        final boolean wasInPerspectiveMode = mInPerspectiveMode;
        if (isChangeToNonPerspective(cameraUpdate)) {
            mInPerspectiveMode = false;
        }
        else if (isChangeToPerspective(cameraUpdate)) {
            mInPerspectiveMode = true;
        }
        // let's make sure that the tilt is consistent with the perspectiveMode state flag
        cameraUpdate = sanitizeTilt(cameraUpdate);
        // apply the tilt change right away when the perspective mode changed
        if (wasInPerspectiveMode != mInPerspectiveMode) {
            CameraUpdate cameraUpdate0 = CameraUpdateFactory.tiltTo(getTiltDegrees(mInPerspectiveMode));
            // This nested animate runs at once on the main thread, before the main update is
            // applied.
            animate(cameraUpdate0, /*durationMs*/ 0, /*callback0*/ null);
        }
        CameraPosition cameraPosition = cameraUpdate.getCameraPosition(mMapboxMap);
        // A no-op update finishes at once. Listeners are still notified on this path when the
        // mode flag changed.
        if (mMapboxMap.getCameraPosition().equals(cameraPosition)) {
            callback0.onCameraChangeFinished();
            if (wasInPerspectiveMode != mInPerspectiveMode) {
                notifyTiltListeners();
            }
            return;
        }
        MapboxMap.CancelableCallback callback1 = new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {
                callback0.onCameraChangeInterrupted();
                if (wasInPerspectiveMode != MapCameraManager.this.isInPerspective()) {
                    notifyTiltListeners();
                }
            }

            @Override
            public void onFinish() {
                callback0.onCameraChangeFinished();
                if (wasInPerspectiveMode != MapCameraManager.this.isInPerspective()) {
                    notifyTiltListeners();
                }
            }
        };
        // A duration of 0 jumps the camera. Any positive duration eases it without the default
        // interpolator.
        if (durationMs > 0) {
            mMapboxMap.easeCamera(cameraUpdate, durationMs, false, callback1);
        }
        else {
            mMapboxMap.moveCamera(cameraUpdate, callback1);
        }
    }

    /**
     * If the {@link com.solviren.android.maps.MapCameraManager#mInPerspectiveMode} flag does not agree
     * with the tilt of the camera update, this modifies using {@link MapCameraManager#getTiltDegrees(boolean)}.
     * @param cameraUpdate0 camera update which may have tilt that does not match the state of the flag.
     */
    private CameraUpdate sanitizeTilt(CameraUpdate cameraUpdate0) {
        CameraPosition cameraPosition = cameraUpdate0.getCameraPosition(mMapboxMap);
        // Updates that don't resolve to a full position, such as paddingTo, are passed through
        // unchanged.
        if (cameraPosition == null) {
            return cameraUpdate0;
        }
        boolean perspectiveFlagAndCameraPositionMismatch = (mInPerspectiveMode && cameraPosition.tilt != mPerspectiveTiltDegrees) ||
                (!mInPerspectiveMode && cameraPosition.tilt != TOP_DOWN_TILT_DEGREES);
        if (perspectiveFlagAndCameraPositionMismatch) {
            double tilt0 = getTiltDegrees(mInPerspectiveMode);
            // Rebuilds the full position with the corrected tilt and keeps target, zoom and
            // bearing.
            cameraUpdate0 = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder(cameraPosition).tilt(tilt0).build());
        }
        return cameraUpdate0;
    }

    private double getTiltDegrees(boolean inPerspectiveMode) {
        return (inPerspectiveMode) ? mPerspectiveTiltDegrees : TOP_DOWN_TILT_DEGREES;
    }

    private LatLngBounds toLatLngBounds(Collection<LatLng> points) {
        return new LatLngBounds.Builder().includes(MapUtils.toMapBoxLatLngs(points)).build();
    }

    public static interface CameraCallback {

        public void onCameraChangeFinished();
        public void onCameraChangeInterrupted();

    }

    /**
     * No-op callback used when the caller passes null.
     */
    private enum EmptyCallback implements CameraCallback {

        INSTANCE;

        @Override
        public void onCameraChangeFinished() {
            // do nothing
        }

        @Override
        public void onCameraChangeInterrupted() {
            // do nothing
        }

    }
}
