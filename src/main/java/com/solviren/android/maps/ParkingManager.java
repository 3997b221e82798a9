package com.solviren.android.maps;

import android.graphics.PointF;
import android.net.Uri;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.parking.ParkingAvailabilityMapRenderer;
import com.solviren.android.parking.ParkingDisplay;
import com.solviren.android.parking.ParkingRenderChecker;

import java.util.List;

public class ParkingManager {
    private static final String PARKING_TYPE_PROPERTY = "type";
    private static final String PARKING_LINE_TYPE = "parking-line";
    private static final String PARKING_MIDPOINT_TYPE = "parking-line-midpoint";
    private final MapFragment mMapFragment;
    private ParkingDisplay mParkingDisplay;
    private ParkingClickedListener mParkingClickedListener;

    public ParkingManager(MapFragment mapFragment) {
        ParamUtil.validateParamNotNull(mapFragment);
        mMapFragment = mapFragment;
    }

    /**
     * True only for features whose "type" property is a parking line or a line midpoint. Any error
     * during the check is logged and treated as not parking.
     */
    private boolean isParkingFeature(Feature feature) {
        boolean isParkingFeature = false;

        try {
            if (feature.hasProperty(PARKING_TYPE_PROPERTY)) {
                if (PARKING_MIDPOINT_TYPE.equals(feature.getStringProperty(PARKING_TYPE_PROPERTY))
                        || PARKING_LINE_TYPE.equals(feature.getStringProperty(PARKING_TYPE_PROPERTY))) {
                    isParkingFeature = true;
                }
            }
        } catch (Exception e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("encountered problem while checking feature", e));
        }

        return isParkingFeature;
    }

    private boolean isShowingParking() {
        return mParkingDisplay != null;
    }

    /**
     * Returns true when a parking feature lies under the tapped point, so the caller can consume
     * the tap. With no parking shown, it always returns false.
     */
    boolean handlePotentialParkingClick(LatLng position) {
        boolean consumedEvent = false;

        if (isShowingParking()) {
            // The geographic position is projected to screen pixels, because features are looked
            // up by screen point.
            PointF screen = mMapFragment.getMapboxMap().getProjection().toScreenLocation(position);
            List<Feature> features = mMapFragment.getMapboxMap().queryRenderedFeatures(screen, new String[]{});

            for (Feature currentFeature : features) {
                if (isParkingFeature(currentFeature)) {
                    if (mParkingClickedListener != null) {
                        mParkingClickedListener.onParkingClicked();
                    }

                    consumedEvent = true;
                    // Only the first parking feature counts, so the listener is notified at most
                    // once per tap.
                    break;
                }
            }
        }

        return consumedEvent;
    }

    /**
     * Shows available parking on the map.
     *
     * @param linkedMapManager              the map manager to mediate access to overlays
     * @param parkingRenderChecker          the checker that validates whether render action is required
     * @param rasterParkingUrl              the url of the raster parking representation
     * @param dataClient                    the data client with which it will fetch parking vector information
     * @param parkingDisplayRefreshInterval the refresh interval, which must be positive
     * @param parkingClickedListener        an optional listener to be notified when parking on the map is clicked
     * @param parkingDisplayListener        an optional listener to be notified when parking first renders
     */
    public void showAvailableParking(MapManager linkedMapManager,
                                     ParkingRenderChecker parkingRenderChecker,
                                     Uri rasterParkingUrl,
                                     CancelSafeClientWrapper<LatLngExtent, String, BaseNetworkClient<LatLngExtent, String>> dataClient,
                                     long parkingDisplayRefreshInterval,
                                     ParkingClickedListener parkingClickedListener,
                                     ParkingDisplayListener parkingDisplayListener) {
        ParamUtil.validateParamsNotNull(linkedMapManager, parkingRenderChecker, rasterParkingUrl, dataClient);
        // The interval must be strictly positive; zero or a negative value is rejected.
        ParamUtil.validateParamTrue("invalid refresh interval", parkingDisplayRefreshInterval > 0L);

        if (!mMapFragment.isMapAvailable()) {
            throw new IllegalStateException("map not ready to show parking");
        }

        // Only one parking display can be active at a time; call hideAvailableParking before
        // showing it again.
        if (isShowingParking()) {
            throw new IllegalStateException("already showing parking");
        }

        mParkingClickedListener = parkingClickedListener;

        mParkingDisplay = new ParkingDisplay(linkedMapManager,
                mMapFragment,
                parkingRenderChecker,
                rasterParkingUrl,
                dataClient,
                new ParkingAvailabilityMapRenderer(),
                parkingDisplayListener);

        // The display is stored before activation, so isShowingParking is already true while it
        // activates.
        mParkingDisplay.activate();
    }

    /**
     * Hides any parking content from the map if there is currently parking rendering.
     */
    public void hideAvailableParking() {
        if (isShowingParking()) {
            mParkingDisplay.destroy();
            // Clearing the reference marks parking as hidden and allows showAvailableParking to be
            // called again.
            mParkingDisplay = null;
            mParkingClickedListener = null;
        }
    }

    /**
     * Implement this to be notified when parking is rendered on a map.
     */
    public interface ParkingDisplayListener {
        void onParkingFirstRendered();
    }

    /**
     * Implement this to be notified when a parking representation on the map is clicked.
     */
    public interface ParkingClickedListener {
        void onParkingClicked();
    }
}
