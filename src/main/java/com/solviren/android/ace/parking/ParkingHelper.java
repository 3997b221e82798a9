/*
 * Fetches the parking configuration on each init call. On success, it turns on the map's
 * available-parking layer once the map is ready, using bounds from that configuration and the
 * availability service address from the endpoint provider. The config performer is created once in
 * the constructor and shared by init and clearParkingOnDestroy, so the teardown call cancels
 * through the same performer that init started. On failure an error is logged and the layer is not
 * shown. Two callbacks passed to the parking manager publish the street-parking-clicked and
 * first-shown tracking events.
 */
package com.solviren.android.ace.parking;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.parking.availability.ParkingAvailabilityClient;
import com.solviren.android.ace.parking.config.ParkingBoundsConfig;
import com.solviren.android.ace.parking.config.ParkingConfigPerformer;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

import java.util.concurrent.TimeUnit;

/**
 * This class abstracts the logic to get the parking config,
 * centralizing the steps required to gracefully do it.
 */

public class ParkingHelper {
    /**
     * Passed to the parking manager as the refresh duration; one minute is 60,000 ms.
     */
    private static final long DEFAULT_PARKING_REFRESH_DURATION_MS = TimeUnit.MINUTES.toMillis(1);
    private final EndpointProvider mEndpointProvider;

    private final ParkingConfigPerformer mParkingConfigPerformer;


    public ParkingHelper(EndpointProvider endpointProvider) {
        ParamUtil.validateParamNotNull(endpointProvider);
        mEndpointProvider = endpointProvider;
        mParkingConfigPerformer = new ParkingConfigPerformer(endpointProvider);
    }

    /**
     * Clears parking, dropping all requests & clearing the map layer from the given MapManager
     *
     * @param manager MapManager to clear parking
     */
    public void clearParkingOnDestroy(MapManager manager) {
        ParamUtil.validateParamNotNull(manager);

        // The pending config request is cancelled before the layer is hidden. Hiding runs
        // immediately, unlike showing, which is deferred until the map is ready.
        mParkingConfigPerformer.cancelGetParkingConfig();
        manager.getParkingManager().hideAvailableParking();
    }


    /**
     * Initializes Parking support
     *
     * @param mapManager to initialize parking support against. Must not be null.
     * @return this instance of Parking Helper
     */
    public ParkingHelper init(MapManager mapManager) {
        ParamUtil.validateParamNotNull(mapManager);

        mParkingConfigPerformer.getParkingConfig(new ParkingConfigPerformer.ParkingConfigCallbacks() {
            @Override
            public void onFailure() {
                ErrorConditionLogger.logException(new ErrorLoggingException("Error getting parking config"));
            }

            @Override
            public void onSuccess(final ParkingBoundsConfig parkingBoundsConfig) {
                // Showing waits for runWhenMapReady, so a config that arrives before the map is
                // ready is still applied. The bounds are passed as a method reference, so the
                // parking manager reads them from this config object each time it calls it. The
                // availability client is wrapped in CancelSafeClientWrapper.
                mapManager.runWhenMapReady(() -> mapManager.getParkingManager()
                        .showAvailableParking(mapManager,
                                parkingBoundsConfig::getBounds,
                                mEndpointProvider.getUri(ServiceUris.Property.PARKING_AVAILABILITY_SERVICE_URL),
                                new CancelSafeClientWrapper<>(new ParkingAvailabilityClient()),
                                DEFAULT_PARKING_REFRESH_DURATION_MS,
                                () -> EventPublicationService.publish(new AceTrackingEvent(AceEventAction.REALTIME_STREET_PARKING_CLICKED)),
                                () -> EventPublicationService.publish(new AceTrackingEvent(AceEventAction.REALTIME_PARKING_FIRST_SHOWN))));
            }
        });

        // Returning this lets construction and init be chained in one expression.
        return this;
    }
}
