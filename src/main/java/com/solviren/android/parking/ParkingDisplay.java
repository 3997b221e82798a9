package com.solviren.android.parking;

import android.net.Uri;
import android.os.Handler;

import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapFragment;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapUtils;
import com.solviren.android.maps.ParkingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class responsible for rendering real-time parking data on the map, including all render timing,
 * lifecycle, event checker etc. This entire classes operations will take place on the main (UI) thread.
 */
public class ParkingDisplay {

    // a private class to handle the scheduling of ParkingDisplay refresh
    private class Timer {

        private final long mDuration;
        private final Handler handler;
        private final Runnable mRunnable;
        private boolean active;

        Timer(final long duration) {
            mDuration = duration;
            handler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // Checked on every tick, so a stop that lands after the callback was posted
                    // still ends the chain of reposts.
                    if (active) {
                        notifyHandler();
                        // Reposts itself, so refreshes repeat every mDuration until stop() clears
                        // the active flag.
                        handler.postDelayed(this, mDuration);
                    }
                }
            };
        }

        private void cancel() {
            handler.removeCallbacks(mRunnable);
        }

        private void notifyHandler() {
            updateParkingDisplayIfRequired(mCurrentParkingLatLngExtent);
        }


        /**
         * Pushes the next tick a full period past the moment of a manual request; when the timer
         * is inactive, nothing happens.
         */
        synchronized void reset() {
            if (active) {
                cancel();
                start();
            }
        }

        synchronized void start() {
            // Start does not cancel first, so calling it twice in a row leaves two callback chains
            // posted.
            handler.postDelayed(mRunnable, mDuration);
            active = true;
        }

        synchronized void stop() {
            cancel();
            active = false;
        }

    }

    private static final String PARKING_FIELD_NAME = "features";

    // a definition for how long to wait time between refreshes of data for available parking
    private final static long DEFAULT_PARKING_REFRESH_DURATION_MS = TimeUnit.SECONDS.toMillis(30);

    /*
     * A convenience method for building a latitude longitude extent from the current map region. This will return
     * null if there is no parking data for the current map area
     *
     * @return builds a latitude longitude extent from the current map region
     */
    private LatLngExtent buildLatLngExtent() {
        // The extent spans the parking bounds that contain the map centre, not the visible
        // viewport.
        BoundingBox boundingBox = mParkingRenderChecker.getParkingBounds(MapUtils.toMapQuestLatLng(MapUtils.getCenterOfMap(mMapFragment.getMapboxMap())));
        if (boundingBox == null) {
            return null;
        }

        List<LatLng> latLngs = new ArrayList<LatLng>();
        latLngs.add(boundingBox.getUpperLeft());
        // Corners are added in the order upper-left, upper-right, lower-right, lower-left.
        latLngs.add(new LatLng(boundingBox.getUpperLeft().getLatitude(), boundingBox.getLowerRight().getLongitude()));
        latLngs.add(boundingBox.getLowerRight());
        latLngs.add(new LatLng(boundingBox.getLowerRight().getLatitude(), boundingBox.getUpperLeft().getLongitude()));
        return new LatLngExtent(latLngs);

    }

    // a convenience method for naively checking if a geojson object has any parking information
    private boolean hasParkingFeatures(String geoJson) {
        boolean parkingFeatures = false;
        // A parse failure or a missing "features" array counts as no parking, so false is
        // returned.
        try {
            JSONObject jsonObject = new JSONObject(geoJson);
            JSONArray jsonArray = jsonObject.getJSONArray(PARKING_FIELD_NAME);
            parkingFeatures = jsonArray.length() > 0;
        } catch (JSONException jsonException) {
            String error = "Problem unmarshalling GeoJson string " + jsonException.getMessage();

        }
        return parkingFeatures;
    }

    private void logParkingDisplayedEvent(String geoJson) {
        // The listener fires at most once, because it is cleared after the first render that has
        // features.
        if ((mParkingDisplayListener != null) && hasParkingFeatures(geoJson)) {
            mParkingDisplayListener.onParkingFirstRendered();
            mParkingDisplayListener = null;
        }
    }

    // a method for requesting and rendering parking data from the service
    private void requestParkingData(final LatLngExtent parkingLatLngExtent) {
        // Restarting the timer here keeps a region change and the next periodic refresh from
        // firing back to back.
        mTimer.reset();
        // Only the latest request may land, so a slow answer for an old extent cannot overwrite a
        // newer one.
        mParkingAvailabilityClient.cancelAnyInProgressRequest();
        mParkingAvailabilityClient.makeRequest(
                mParkingUri, parkingLatLngExtent,
                // if the read was successful and there is still an active map,
                // then go ahead and try to render it
                geoJson -> {
                    // The map may have gone away while the request was in flight.
                    if (mMapFragment.isMapAvailable()
                            && mMapRenderer.renderParking(mMapFragment.getMapboxMap(), geoJson)) {
                        logParkingDisplayedEvent(geoJson);
                    }
                },
                // if there was an error then let's go ahead and remove any parking observers and models
                // from the map, since the user shouldn't see any data that is not known
                errorResponse -> {
                    // The exception is only created and never thrown.
                    new ErrorLoggingException("Error getting parking availability data");
                    if (mMapFragment.isMapAvailable()) {
                        mMapRenderer.removeParking(mMapFragment.getMapboxMap());
                    }

                });

    }

    private void respondToRegionChanged() {
        LatLngExtent currentlatLngExtent = buildLatLngExtent();
        // A request is made only when the extent really changes, so small pans inside the same
        // parking bounds cost nothing.
        if ((currentlatLngExtent != null) && !currentlatLngExtent.equals(mCurrentParkingLatLngExtent)) {
            updateParkingDisplayIfRequired(currentlatLngExtent);
        }
        // Stored even when null, so that leaving a parking area and then returning to it counts as
        // a change.
        mCurrentParkingLatLngExtent = currentlatLngExtent;
    }

    private void respondToStyleChanged() {
        // A style reload wipes sources, so data for the current extent is requested again.
        if (mCurrentParkingLatLngExtent != null) {
            updateParkingDisplayIfRequired(mCurrentParkingLatLngExtent);
        }
    }

    private void updateParkingDisplayIfRequired(LatLngExtent latLngExtent) {
        if (latLngExtent != null) {
            requestParkingData(latLngExtent);
        }
    }

    private final MapFragment mMapFragment;

    private final ParkingRenderChecker mParkingRenderChecker;

    private final Uri mParkingUri;

    private final ParkingAvailabilityMapRenderer mMapRenderer;

    private final CancelSafeClientWrapper<LatLngExtent, String, BaseNetworkClient<LatLngExtent, String>> mParkingAvailabilityClient;

    // the extent for which parking data was last requested
    private LatLngExtent mCurrentParkingLatLngExtent;

    private ParkingManager.ParkingDisplayListener mParkingDisplayListener;

    // a class for handling the timing of updates to parking
    private final Timer mTimer;

    /**
     * Creates a new parking display responsible for rendering geo json on the map.
     * @param mapManager the map manager in use
     * @param mapFragment the map currently in use for the application
     * @param parkingRenderChecker an authority for whether parking geo json should be rendered
     * @param parkingUri a uri for reading in parking data
     * @param parkingAvailabilityClient the client to use for reading parking data
     * @param parkingMapRenderer the mapRenderer to use for render gl-based parking data
     * @param parkingDisplayListener a listener for parking display side effects
     */
    public ParkingDisplay(MapManager mapManager,
                          MapFragment mapFragment,
                          ParkingRenderChecker parkingRenderChecker,
                          Uri parkingUri,
                          CancelSafeClientWrapper<LatLngExtent, String, BaseNetworkClient<LatLngExtent, String>> parkingAvailabilityClient,
                          ParkingAvailabilityMapRenderer parkingMapRenderer,
                          ParkingManager.ParkingDisplayListener parkingDisplayListener) {

        // The listener is left out because it may be null.
        ParamUtil.validateParamsNotNull(mapManager, mapFragment, parkingRenderChecker, parkingUri,
                parkingAvailabilityClient, parkingMapRenderer);

        mMapFragment = mapFragment;
        mParkingRenderChecker = parkingRenderChecker;
        mParkingUri = parkingUri;
        mParkingAvailabilityClient = parkingAvailabilityClient;


        mMapRenderer = parkingMapRenderer;

        mParkingDisplayListener = parkingDisplayListener;

        mTimer = new Timer(DEFAULT_PARKING_REFRESH_DURATION_MS);
        mapManager.addOnMapStyleLoadedListener(() -> respondToStyleChanged());

        mapManager.addOnSignificantMapChangeListener(() -> respondToRegionChanged());

        // The size-change arguments are ignored; a resize triggers the same extent check as a
        // region change.
        mapManager.addOnSizeChangedListener((int w, int h) -> respondToRegionChanged());
    }

    /*
     * Starts the refresh timer and renders parking for the current map region
     */
    public void activate() {
        // The timer starts before the first request, so the request's reset() pushes the first
        // tick a full period away.
        mTimer.start();
        respondToRegionChanged();
    }

    /*
     * Public method for stopping the timer, cancelling any data request and removing parking from the map
     */
    public void destroy() {
        mTimer.stop();
        mParkingAvailabilityClient.cancelAnyInProgressRequest();
        if (mMapFragment.isMapAvailable()) {
            mMapRenderer.removeParking(mMapFragment.getMapboxMap());
        }
        // Clearing the listener stops any response still in flight from reporting a first render.
        mParkingDisplayListener = null;
    }
}
