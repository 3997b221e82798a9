package com.solviren.android.ace;

import android.graphics.drawable.Drawable;

import com.solviren.android.ace.search.AddressMarker;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.MarkerHelper;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.VolleyErrorClassifier;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapMarker;
import com.solviren.android.maps.MarkerGroupController;

import java.util.Collections;
import java.util.List;

/**
 * A small class used to "drop a pin" on the map.
 */
public class PinDropManager {

    private final MarkerGroupController mMarkerGroupController;
    private final LatLngToAddressConverter mConverter;
    private final Drawable mDroppedPinIcon;
    private final Drawable mDroppedPinSelectedIcon;

    public PinDropManager(MapManager mapManager,
                          MarkerGroupController markerGroupController,
                          LatLngToAddressConverter latLngToAddressConverter
    ) {
        mMarkerGroupController = markerGroupController;
        mConverter = latLngToAddressConverter;

        mDroppedPinIcon = DeprecationUtil.getDrawable(mapManager.getContext(),
                R.drawable.poi_waypoint_unselected);
        UiUtil.updateBoundsToIntrinsicDimensions(mDroppedPinIcon);

        mDroppedPinSelectedIcon = DeprecationUtil.getDrawable(mapManager.getContext(),
                R.drawable.poi_waypoint_selected);
        UiUtil.updateBoundsToIntrinsicDimensions(mDroppedPinSelectedIcon);
    }

    /**
     * Drop the pin and replace any other pins
     *
     * @param location where the pin is dropped
     * @param userInitiated whether the user dropped the pin
     * @param updateHandler notified once the pin's address has been reverse geocoded
     * @return the dropped pin marker
     */
    public MapMarker dropPin(LatLng location, boolean userInitiated, DroppedPinUpdatedHandler updateHandler) {
        ParamUtil.validateParamsNotNull(location, updateHandler);


        // The marker first gets an address built from the coordinates alone, so it can be shown at
        // once. The geocoded address replaces it later, when the asynchronous lookup returns.
        Address reverseGeocodeAddress = mConverter.createAddressFromPosition(location);
        final AddressMarker marker = new AddressMarker(reverseGeocodeAddress);
        MarkerHelper.setMarkerIcons(marker, mDroppedPinIcon, mDroppedPinSelectedIcon);
        // The same key is passed to replaceMarkers below. Keep the two in step or old pins will
        // not be replaced.
        marker.setGroupKey("DROP_PIN_KEY");
        marker.setZIndex(MarkerIndex.DROP_PIN.value());

        List<MapMarker> mapMarkers = Collections.<MapMarker>singletonList(marker);
        // Replacing the whole group keeps at most one dropped pin on the map.
        mMarkerGroupController.replaceMarkers("DROP_PIN_KEY", mapMarkers);

        // region Ace event tracking
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.POI_PIN_DROP)
                .data(AceEventData.AceEventParam.USER_INITIATED, EventData.BooleanValue
                        .from(userInitiated)));
        // endregion

        mConverter.reverseGeocodeAddressFromPosition(location, new LatLngToAddressConverter
                .LatLngToAddressListener() {
            @Override
            public void onSuccess(Address address) {
                // This runs after the marker is returned and may already be on the map. The
                // handler is told so the caller can refresh what it shows.
                marker.setAddress(address);
                updateHandler.onPinMarkerAddressUpdated();
            }

            @Override
            public void onFailure(VolleyErrorClassifier.RequestFailureReason reason) {
                // no-op
            }
        });

        return marker;
    }

    /**
     * Interface to be set on the drop pin manager to receive updates when an address has been
     * reverse geocoded.
     */
    public interface DroppedPinUpdatedHandler {

        /**
         * Called when the dropped pins address has been updated with that of the new dropped
         * marker.
         */
        void  onPinMarkerAddressUpdated();
    }

}
