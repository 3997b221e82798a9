/*
 * Shows the device's current position as a map marker and keeps the map camera and an accuracy
 * halo in step with it. The constructor sets the icon and group key and subscribes to the map
 * view's follow-state changes. enable() adds the marker and subscribes the inner listener to the
 * location service. Each fix then flows through that listener into updateMyLocation, which moves
 * the marker, rewrites title and snippet, redraws the halo pair, recentres the camera in follow
 * mode and notifies the map view's listeners. disable() undoes enable and clears the halos;
 * updateHalo and disable share the two lazily created halo fields.
 */
package com.solviren.android.vector;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;

import java.util.ArrayList;
import java.util.List;

public class CurrentLocationMarker extends Marker implements LocationListener, MapView.OnFollowingChangeListener {

    /**
     * Forwards only location changes to the outer marker; GPS acquisition and loss events are
     * ignored here.
     */
    private class LocationServiceListener implements LocationListener {

        final CurrentLocationMarker marker;

        LocationServiceListener(CurrentLocationMarker m) {
            marker = m;
        }

        @Override
        public void onGpsSignalAcquisition() {
        }

        @Override
        public void onGpsSignalLoss() {
        }

        @Override
        public void onLocationChange(Location location) {
            marker.onLocationChanged(location);
        }
    }

    private static final String ACCURACY_HALO_INNER = "ACCURACY_HALO_INNER";
    private static final String ACCURACY_HALO_OUTER = "ACCURACY_HALO_OUTER";
    public static final String GROUP_KEY = "MY_LOCATION_MARKER";
    private static final String INNER_HALO_COLOR = "#51214D66";
    /**
     * Compared with location.getAccuracy(), which the snippet labels in metres; at or below this
     * value no halo is shown and any existing one is removed.
     */
    private static final float MIN_ACCURACY = 8;
    private static final String OUTER_HALO_COLOR = "#51214DCC";

    private final LocationService mLocationService;
    protected boolean mAnimateUpdates;
    protected boolean mFollowMode = true;
    public MapView mMapView;
    private CircleOverlay mInnerHalo;
    private CircleOverlay mOuterHalo;
    private boolean mEnabled = false;
    /**
     * One fixed instance, so the removeListener call in unregisterLocationListener matches the
     * object that registerLocationListener added.
     */
    private final LocationListener mLocationListener = new LocationServiceListener(this);

    public CurrentLocationMarker(LocationService locationService, MapView mapView) {
        super(null, mapView.getContext().getString(R.string.current_location_marker_title),
                mapView.getContext().getString(R.string.current_location_marker_snippet));
        mLocationService = locationService;
        mMapView = mapView;
        setAnchor(0.5f, 0.5f);
        setIcon(mMapView.getResources().getDrawable(R.drawable.location_marker_purple));
        setGroupKey(GROUP_KEY);
        // The map view reports follow-state changes through onFollowingChange, which copies the
        // new value into mFollowMode.
        mMapView.addOnFollowingChangeListener(this);
    }

    /**
     * Rotates by marker bearing minus camera heading: bearing 90 with heading 30 draws the icon
     * turned 60 degrees. save and restore keep the translate and rotate from affecting later
     * drawing on the same canvas.
     */
    private void drawMarker(Canvas canvas, android.graphics.drawable.Drawable icon) {
        canvas.save();
        canvas.translate(
                getScreenPosition().x,
                getScreenPosition().y);
        canvas.rotate(getBearingDegrees() - mMapView.getController().getCameraPosition().getHeading());
        icon.draw(canvas);
        canvas.restore();
    }

    /**
     * Unsubscribes before removing the marker group and both halo overlays by id. Nulling the halo
     * fields makes the next updateHalo create and add new overlays rather than update removed
     * ones.
     */
    public void disable() {
        unregisterLocationListener();
        mEnabled = false;
        mMapView.removeMarkersByGroup(GROUP_KEY);
        mMapView.removeOverlay(ACCURACY_HALO_INNER);
        mMapView.removeOverlay(ACCURACY_HALO_OUTER);
        mInnerHalo = null;
        mOuterHalo = null;
        mMapView.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        drawMarker(canvas, mIcon);
    }

    @Override
    public void drawSelected(Canvas canvas) {
        drawMarker(canvas, mSelectedIcon);
    }

    /**
     * Every enable turns follow mode back on. The marker is added and mEnabled set even when the
     * result is false.
     */
    public boolean enable() {
        L.d("MyLocation.enable()");

        mEnabled = true;

        mFollowMode = true;
        mMapView.addMarker(this);
        return registerLocationListener();
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isFollowing() {
        return mFollowMode;
    }

    /**
     * The new value is taken from the map view; the log line only fires when follow mode was on
     * before this change.
     */
    @Override
    public void onFollowingChange(boolean following) {
        if (isFollowing()) {
            L.d("Disabling follow me due to map touch event.");
        }
        setFollowing(following);
    }

    @Override
    public void onGpsSignalAcquisition() {
    }

    @Override
    public void onGpsSignalLoss() {
    }

    /**
     * Same path as onLocationChanged; the inner listener reaches this marker through
     * onLocationChanged.
     */
    @Override
    public void onLocationChange(Location location) {
        updateMyLocation(location);
    }

    protected void onLocationChanged(Location location) {
        updateMyLocation(location);
    }

    /**
     * Returns false only when no location service was given.
     */
    protected boolean registerLocationListener() {
        if (mLocationService == null) {
            return false;
        }
        mLocationService.addListener(mLocationListener);
        return true;
    }

    public void setAnimation(boolean enable) {
        mAnimateUpdates = enable;
    }

    public void setFollowing(boolean enable) {
        mFollowMode = enable;
    }

    protected void unregisterLocationListener() {
        if (mLocationService != null) {
            mLocationService.removeListener(mLocationListener);
        }
    }

    /**
     * Accuracy 20 puts both halos at radius 20 around the fix. If either halo field is null, both
     * are rebuilt and added to the map; otherwise both are updated in place. Accuracy of 8 or less
     * removes existing halos and nulls the fields.
     */
    protected void updateHalo(LatLng position, float accuracy) {
        if (accuracy > MIN_ACCURACY) {
            boolean update_existing = true;
            //create it if does not exist
            if (mInnerHalo == null || mOuterHalo == null) {
                mInnerHalo = new CircleOverlay(ACCURACY_HALO_INNER);
                mOuterHalo = new CircleOverlay(ACCURACY_HALO_OUTER);
                update_existing = false;
            }
            // A single point serves as the circle centre for both halos.
            List<LatLng> pointsList = new ArrayList<LatLng>();
            pointsList.add(position);

            mInnerHalo.setPoints(pointsList);
            mInnerHalo.setRadius(accuracy);
            mInnerHalo.setFill(true);
            mInnerHalo.setColor(INNER_HALO_COLOR);

            mOuterHalo.setPoints(pointsList);
            mOuterHalo.setRadius(accuracy);
            // Inner halo is filled and the outer one is an unfilled 0.8-wide ring, both with the
            // same radius.
            mOuterHalo.setFill(false);
            mOuterHalo.setWidth(0.8f);
            mOuterHalo.setColor(OUTER_HALO_COLOR);
            if (update_existing) {
                mMapView.getMap().updateOverlay(mInnerHalo);
                mMapView.getMap().updateOverlay(mOuterHalo);
            } else {
                mMapView.addOverlay(mInnerHalo);
                mMapView.addOverlay(mOuterHalo);
            }
        } else if (mOuterHalo != null && mInnerHalo != null) {
            mMapView.removeOverlay(ACCURACY_HALO_INNER);
            mMapView.removeOverlay(ACCURACY_HALO_OUTER);
            mOuterHalo = null;
            mInnerHalo = null;
        }
    }

    protected void updateMyLocation(Location location) {

        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());

        // Title and snippet are rewritten on every fix, so they always show the follow state and
        // accuracy of the latest location.
        setLatLng(point);
        setTitle("Following: " + mFollowMode);
        setSnippet("Accuracy: " + location.getAccuracy() + " m");

        updateHalo(point, location.getAccuracy());


        if (mFollowMode) {
            // Copies the current camera so its other settings are kept, then replaces only the
            // centre and the heading, the latter with the fix's bearing.
            CameraPosition cameraPosition = new CameraPosition(mMapView.getController().getCameraPosition());
            cameraPosition.setCenter(point);
            cameraPosition.setHeading(location.getBearingDegrees());
            if (mAnimateUpdates) {
                // Smooth move with a duration argument of 100 when animation is on; otherwise the
                // camera jumps.
                mMapView.getController().animateCamera(cameraPosition, MapQuest3DSurfaceView.AnimationType.MOVE, 100);
            } else {
                mMapView.getController().moveCamera(cameraPosition);
            }
        }
        // Listeners are notified on every fix, whether or not follow mode or a halo applied.
        mMapView.notifyCurrentLocationChangeListeners(location);
    }
}
