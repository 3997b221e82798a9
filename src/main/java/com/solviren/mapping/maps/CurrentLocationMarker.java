package com.solviren.mapping.maps;

import android.annotation.SuppressLint;
import android.location.Location;

import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Takes incoming location updates and renders the location in an appropriate place on the map.  It
 * also lets objects listen for when it's clicked.
 */
public class CurrentLocationMarker {

    /**
     * The location last passed to the component; null means the marker is hidden or has not been
     * shown.
     */
    private Location mLastLatLng;

    /**
     * The location waiting to be shown until the component finishes initializing; only the latest
     * is kept.
     */
    private Location mStoredLatLng;
    private LocationComponent mLocationComponent;

    private MapboxMap mMapboxMap;

    /**
     * Listeners that will be notified of marker clicks.
     */
    private Collection<CurrentLocationMarkerClickListener> mListeners = new ArrayList<>();

    /**
     * This map view is stored only to initialize the location component, which can only be done
     * once the style gets loaded.
     */
    private MapView mMapViewStoredWhileNotInitialized;

    /**
     * The location component is initialized lazily by {@link #scheduleInitLocationComponent()}.
     *
     * @param mapView Nonnull.
     */
    CurrentLocationMarker(MapView mapView) {
        ParamUtil.validateParamNotNull("MapView must be nonnull", mapView);
        mMapViewStoredWhileNotInitialized = mapView;
    }

    private void notifyOnClickListeners() {
        // Iterates over a copy so a listener can add or remove listeners while being notified.
        for (CurrentLocationMarkerClickListener listener : new ArrayList<>(mListeners)) {
            listener.onClicked();
        }
    }

    @SuppressLint("MissingPermission")
    private void scheduleInitLocationComponent() {
        // Clearing the stored view makes the init run only once even if displayAtLocation is
        // called several times before the style loads.
        if (mMapViewStoredWhileNotInitialized != null) {
            final MapView mapView = mMapViewStoredWhileNotInitialized;
            mMapViewStoredWhileNotInitialized = null;
            mapView.getMapAsync((MapboxMap map) -> {
                    map.getStyle((Style.OnStyleLoaded) style -> {
                        mMapboxMap = map;
                        mLocationComponent = mMapboxMap.getLocationComponent();
                        mLocationComponent.activateLocationComponent(
                            mapView.getContext(), style, null);
                            mLocationComponent.addOnLocationClickListener(CurrentLocationMarker.this::notifyOnClickListeners);
                        // Camera mode NONE: the location component does not move the camera.
                        mLocationComponent.setCameraMode(8);
                        // Shows the location that arrived while initialization was pending.
                        if (mStoredLatLng != null) {
                            displayAtLocation(mStoredLatLng);
                            mStoredLatLng = null;
                        }
                    });
                });
        }
    }

    /**
     * Adds an on-click listener for when the marker is clicked.
     *
     * @param listener Nonnull.
     */
    public void addOnClickListener(CurrentLocationMarkerClickListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mListeners.add(listener);
    }

    /**
     * Displays it at the given location.
     *
     * @param location Must be nonnull
     */
    public void displayAtLocation(Location location) {
        ParamUtil.validateParamNotNull("location must be nonnull", location);
        // Executes init if not already done.
        if (mLocationComponent == null) {
            mStoredLatLng = location;
            scheduleInitLocationComponent();
        } else {
            // The component is enabled again on the first display after construction or after
            // hide().
            if (mLastLatLng == null) {
                mLocationComponent.setLocationComponentEnabled(true);
            }
            if (!location.equals(mLastLatLng)) {
                mLocationComponent.forceLocationUpdate(location);
                mLastLatLng = location;
            }
        }
    }

    /**
     * Removes the location marker from rendering.
     */
    public void hide() {
        // Clearing this makes the next displayAtLocation enable the component and push the
        // location again, even if it has not changed.
        mLastLatLng = null;
        mStoredLatLng = null;
        if (mLocationComponent != null) {
            mLocationComponent.setLocationComponentEnabled(false);
        }
    }

    /**
     * Removes the on-click listener.  If the listener is not present, nothing happens.
     *
     * @param listener Nonnull.
     */
    public void removeOnClickListener(CurrentLocationMarkerClickListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mListeners.remove(listener);
    }

    /**
     * Listens for events in which the current location marker has been clicked.
     */
    public interface CurrentLocationMarkerClickListener {
        void onClicked();
    }
}
