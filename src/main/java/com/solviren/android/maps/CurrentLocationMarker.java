/*
 * Shows the device's own position on the map as a MarkerData and reacts to location updates.
 * enable registers a private inner listener with the LocationService, and disable removes it and
 * redraws the map; that inner listener forwards fixes only to the protected onLocationChanged
 * hook, which does nothing here. The marker's own onLocationChange instead runs updateMyLocation,
 * which rewrites the title and snippet, calls the empty updateHalo hook and recenters the map
 * while follow mode is on. Text and resources come from the MapManager passed at construction.
 */
package com.solviren.android.maps;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.maps.display.IconOverlay;
import com.solviren.android.maps.models.CurrentLocationView;

/**
 * Represents a MarkerData view which shows the current location of the device on the map.
 */
public class CurrentLocationMarker
        implements MarkerData,
        com.solviren.android.location.LocationListener {

    public static final String GROUP_KEY = "MY_LOCATION_MARKER";
    private static final String INNER_HALO_COLOR = "#51214D66";
    private static final String OUTER_HALO_COLOR = "#51214DCC";
    private static final String ACCURACY_HALO_OUTER = "ACCURACY_HALO_OUTER";
    private static final String ACCURACY_HALO_INNER = "ACCURACY_HALO_INNER";
    private static final float MIN_ACCURACY = 8.0f;
    protected final CurrentLocationView mCurrentLocationView;
    protected MapManager mMapManager;
    private Address mAddress;
    /**
     * Location of this marker.
     */
    protected LatLng mLatLng;
    private String mTitle;
    protected String mSnippet;
    private IconOverlay mInnerHalo;
    private IconOverlay mOuterHalo;
    private boolean mSelected;
    /**
     * Set by enable and cleared by disable; it stays true even when enable could not register
     * because no service was given.
     */
    private boolean mEnabled = false;
    private final LocationService mLocationService;
    /**
     * A single listener instance, so removeListener gets the same object that addListener
     * received.
     */
    private final LocationListener mLocationListener = new LocationServiceListener();
    /**
     * Starts on and is turned back on by every enable call; while on, each updateMyLocation
     * recenters the map.
     */
    protected boolean mFollowMode = true;
    protected boolean mAnimateUpdates;

    /**
     * @param locationService monitors GPS locations detected by the device.
     * @param mapManager      Map navigation context.
     * @param view            Defines a style for the current location marker as well as any behavior to take
     *                        place on click. Should not be shared with other markers.
     */
    public CurrentLocationMarker(LocationService locationService, MapManager mapManager, CurrentLocationView view) {
        // The location service may be null; only the map manager and view are required, and a null
        // service just makes registration report false.
        ParamUtil.validateParamsNotNull(mapManager, view);
        mLocationService = locationService;
        mMapManager = mapManager;
        mCurrentLocationView = view;
        mCurrentLocationView.setDrawable(ContextCompat.a(mapManager.getContext(), R.drawable.location_marker_purple));

        mCurrentLocationView.setMapManager(mapManager);
        mMapManager.initCurrentLocationMarker(this);

        // Resource lookups go through mMapManager, so they must come after its assignment above.
        mTitle = getResources().getString(R.string.current_location_title);
        mSnippet = getResources().getString(R.string.current_location_snippet);
    }

    /**
     * Returns false without doing anything when no service was supplied; otherwise it adds the
     * inner listener and returns true.
     */
    protected boolean registerLocationListener() {
        if (mLocationService == null) {
            return false;
        } else {
            mLocationService.addListener(mLocationListener);
            return true;
        }
    }

    public void unregisterLocationListener() {
        if (mLocationService != null) {
            mLocationService.removeListener(mLocationListener);
        }
    }

    /**
     * Allows us to check if we have subscribed to the LocationService.
     *
     * @return true if we have subscribed to the location service.
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Stops listening for locations and redraws the map.
     */
    public void disable() {
        unregisterLocationListener();
        mEnabled = false;
        mMapManager.invalidateMapView();
    }

    /**
     * Sets the enabled flag and follow mode before trying to register; the return value reports
     * only whether a listener was added.
     */
    public boolean enable() {
        mEnabled = true;
        mFollowMode = true;
        return registerLocationListener();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    @Override
    public String getGroupKey() {
        return GROUP_KEY;
    }

    @Override
    public Address getAddress() {
        return mAddress;
    }

    @Override
    public void setAddress(Address address) {
        mAddress = address;
    }

    @Override
    public boolean showDetailsLink() {
        return false;
    }

    @Override
    public LatLng getLatLng() {
        return mLatLng;
    }

    @Override
    public void setSelected(boolean isSelected) {
        mSelected = isSelected;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * This path runs when the marker itself is called as a listener, as opposed to the inner
     * listener added by enable.
     */
    @Override
    public void onLocationChange(Location location) {
        updateMyLocation(location);
    }

    @Override
    public void onGpsSignalLoss() {
        // no-op
    }

    @Override
    public void onGpsSignalAcquisition() {
        // no-op
    }

    protected void updateMyLocation(Location location) {
        // The follow flag is passed as a format argument, so the title string resource decides how
        // true or false is shown.
        mTitle = getResources().getString(R.string.current_location_following_title, mFollowMode);
        // The accuracy is formatted into the snippet; a null location fails here.
        mSnippet = getResources().getString(R.string.current_location_accuracy_snippet, location.getAccuracy());

        // The same LatLng drives both the halo and the recentering, so they always agree on
        // position.
        LatLng latLng = new LatLng(location);
        updateHalo(latLng, location.getAccuracy());

        if (mFollowMode) {
            // Whether the camera move is animated depends on setAnimation; it is false until that
            // is called.
            mMapManager.setCenter(latLng, mAnimateUpdates);
        }
    }

    /**
     * Empty by default; subclasses can draw an accuracy ring from the position and the accuracy
     * value.
     */
    protected void updateHalo(LatLng location, float accuracy) {
    }

    public boolean isFollowing() {
        return mFollowMode;
    }

    public void setFollowing(boolean following) {
        mFollowMode = following;
    }

    public void setAnimation(boolean animate) {
        mAnimateUpdates = animate;
    }

    /**
     * Gets the height of the MarkerData View.
     *
     * @return The height of the MarkerData View.
     */
    public int getHeight() {
        return (mCurrentLocationView.getDrawableHeight());
    }

    /**
     * Updates the MarkerData view of this MarkerData.
     */
    public void updateView() {
        mCurrentLocationView.update();
    }

    /**
     * Sets the click listener for the CurrentLocationView.
     */
    public void setCurrentLocationClickHandler(CurrentLocationView.CurrentLocationClickListener handler) {
        mCurrentLocationView.setClickListener(handler);
    }

    public boolean animateUpdates() {
        return mAnimateUpdates;
    }

    /**
     * All string lookups use the map manager's resources rather than a context held here.
     */
    private Resources getResources() {
        return mMapManager.getResources();
    }

    protected void setCameraPosition(LatLng center, float zoom, float bearing, float tilt, int duration) {
        mMapManager.setCameraPosition(center, zoom, bearing, tilt, duration);
    }

    protected void setCameraPositionOffset(LatLng center, float zoom, float offx, float offy, int duration, float angle) {
        mMapManager.setCameraPositionWithOffset(center, zoom, offx, offy, duration, angle);
    }

    /**
     * Receives every fix delivered to the inner listener registered by enable.
     */
    protected void onLocationChanged(Location location) {
        // Sub-classes may override.
    }

    /**
     * Keeps the service callbacks apart from the marker's own LocationListener methods, so fixes
     * arriving through enable reach onLocationChanged while GPS signal events are ignored.
     */
    private class LocationServiceListener
            implements LocationListener {

        @Override
        public void onLocationChange(Location location) {
            onLocationChanged(location);
        }

        @Override
        public void onGpsSignalLoss() {
            // no-op
        }

        @Override
        public void onGpsSignalAcquisition() {
            // no-op
        }
    }

}
