/*
 * Publishes PIN_SELECTED tracking events for three kinds of selection: the current-location
 * marker, a general map marker, and a point of interest on the map. Each method builds a
 * TrackingEvent.Builder carrying cluster size, the current map zoom formatted with one shared
 * pattern and a user-initiated flag, adds data for its kind of pin, then hands the builder to
 * EventPublicationService. The class is stateless and exposes only static methods.
 */
package com.solviren.android.ace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.markers.Marker;

public class MarkerSelectTrackingHelper {

    /**
     * Pattern used for the zoom value in all three events, so they report zoom with the same
     * formatting.
     */
    private static final String ZOOM_LEVEL_FORMAT = "0.##";

    public static void logCurrentLocationMarkerSelected(@NonNull MapManager mapManager,
                                                        boolean userInitiated) {
        ParamUtil.validateParamNotNull(mapManager);
        // A current-location selection is always one pin, so the cluster size is fixed at 1 and
        // the pin type is set directly; the flag is passed as a plain boolean here, unlike
        // logPomSelected.
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.PIN_SELECTED)
                .data(AceEventParam.TOTAL_NUMBER_PINS_IN_CLUSTER, 1)
                .data(AceEventParam.ZOOM_LEVEL,
                        EventData.CustomValue.fromDouble(mapManager.getZoom(),
                                ZOOM_LEVEL_FORMAT)
                )
                .data(AceEventParam.USER_INITIATED, userInitiated)
                .data(AceEventParam.PIN_TYPE, AceEventData.PinType.CURRENT_LOCATION));
    }

    public static void logGeneralMarkerSelected(@NonNull MapManager mapManager,
                                                @NonNull Marker marker,
                                                boolean userInitiated) {
        ParamUtil.validateParamsNotNull(mapManager, marker);
        // No pin type is set here; addMarker derives the marker-specific data from the marker
        // itself.
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.PIN_SELECTED)
                .data(AceEventParam.TOTAL_NUMBER_PINS_IN_CLUSTER, 1)
                .data(AceEventParam.ZOOM_LEVEL,
                        EventData.CustomValue.fromDouble(mapManager.getZoom(),
                                ZOOM_LEVEL_FORMAT)
                )
                .data(AceEventParam.USER_INITIATED, userInitiated);

        AceTrackingEventBuilderUtils.addMarker(builder, marker);
        EventPublicationService.publish(builder);
    }

    public static void logPomSelected(@NonNull MapManager mapManager,
                                      @Nullable Address address,
                                      int totalPinsInCluster) {
        // Only the map manager is checked; a null address is passed on to addAddress as is.
        ParamUtil.validateParamsNotNull(mapManager);
        // The cluster size comes from the caller and the user-initiated flag is always true for
        // this kind of selection.
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.PIN_SELECTED)
                .data(AceEventParam.TOTAL_NUMBER_PINS_IN_CLUSTER,
                        EventData.CustomValue.fromInt(totalPinsInCluster))
                .data(AceEventParam.ZOOM_LEVEL,
                        EventData.CustomValue.fromDouble(mapManager.getZoom(), ZOOM_LEVEL_FORMAT))
                .data(AceEventParam.USER_INITIATED, EventData.BooleanValue.from(true))
                .data(AceEventParam.PIN_TYPE, AceEventData.PinType.POI_ON_MAP);

        AceTrackingEventBuilderUtils.addAddress(builder, address);
        EventPublicationService.publish(builder);
    }
}
