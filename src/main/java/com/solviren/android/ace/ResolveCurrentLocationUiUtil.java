/*
 * Gets one location fix through OnDemandLocationRetriever, reverse geocodes it into an Address,
 * and reports the outcome to a GeocodeCurrentLocationCallback. A failure in either stage shows a
 * snackbar, publishes a tracking event and then calls onFailure; success in both calls onSuccess
 * with the fix and its address. Permission-denied snackbars carry an Allow action that opens the
 * app's settings page and records the click.
 */
package com.solviren.android.ace;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Utility for acquiring and reverse geocoding the user's current location
 * and providing or delegating appropriate messaging.
 */

public class ResolveCurrentLocationUiUtil {

    /**
     * Package-private entry point that forwards to the private messaging switch.
     */
    static void handleLocationFailure(@NonNull SnackbarHelper snackbarHelper,
                                      @NonNull SettingsHelper settingsHelper,
                                      @NonNull OnDemandLocationRetriever.LocationFailureReason reason) {
        showFindMeLocationFailureMessaging(snackbarHelper, settingsHelper, reason);
    }

    static void handleReverseGeocodeFailure(@NonNull SnackbarHelper snackbarHelper,
                                            @NonNull VolleyErrorClassifier.RequestFailureReason reason) {
        showFindMeReverseGeocodeFailureMessaging(snackbarHelper, reason);
    }

    /*
     * Handles acquiring the user's current location and reverse geocoding it into an address for display
     */
    public static void resolveCurrentLocation(@NonNull final SnackbarHelper snackbarHelper,
                                              @NonNull final SettingsHelper settingsHelper,
                                              @NonNull OnDemandLocationRetriever locationRetriever,
                                              @NonNull final LatLngToAddressConverter converter,
                                              @NonNull final GeocodeCurrentLocationCallback callback) {
        // All five arguments are checked before any request starts, so no partial work begins on
        // bad input.
        ParamUtil.validateParamsNotNull(snackbarHelper, settingsHelper, locationRetriever, converter, callback);
        // The precision threshold is shared with MainActivity, so a fix good enough there is good
        // enough here.
        locationRetriever.requestLocation(
                MainActivity.MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW,
                new OnDemandLocationRetriever.Callbacks() {
                    @Override
                    public void onLocationObtained(@NonNull final Location currentLocation) {

                        // The fix is held in a final parameter so the geocoder's success handler
                        // can return it together with the address.
                        converter.reverseGeocodeAddressFromPosition(
                                currentLocation,
                                new LatLngToAddressConverter.LatLngToAddressListener() {
                                    @Override
                                    public void onFailure(@NonNull VolleyErrorClassifier.RequestFailureReason reason) {
                                        // Messaging runs before onFailure, so the snackbar is
                                        // already up when the caller reacts.
                                        handleReverseGeocodeFailure(snackbarHelper, reason);
                                        callback.onFailure();
                                    }

                                    @Override
                                    public void onSuccess(@NonNull Address currentLocationAddress) {
                                        callback.onSuccess(currentLocation, currentLocationAddress);
                                    }
                                });
                    }

                    @Override
                    public void onLocationObtainmentFailed(@NonNull OnDemandLocationRetriever.LocationFailureReason reason) {
                        // Location failures stop here; the geocoder is never called without a fix.
                        handleLocationFailure(snackbarHelper, settingsHelper, reason);
                        callback.onFailure();
                    }
                });
    }

    private static void showFindMeLocationFailureMessaging(@NonNull SnackbarHelper snackbarHelper,
                                                           @NonNull SettingsHelper settingsHelper,
                                                           @NonNull OnDemandLocationRetriever.LocationFailureReason reason) {
        // Both permission-denied reasons share one message and one shown event; only the
        // permission case gets an Allow action, the others show a plain snackbar.
        switch (reason) {
            case PERMISSION_DENIED_PROMPT_SHOWN:
            case PERMISSION_DENIED_PROMPT_NOT_SHOWN:
                showLocationPermissionDeniedSnackbar(snackbarHelper,
                        settingsHelper,
                        R.string.find_me_location_permission_denied_msg,
                        AceEventAction.CURRENT_LOC_SEARCH_ERROR_PERMISSION_DENIED_ALLOW_CLICKED);
                EventPublicationService.publish(new TrackingEvent(
                        AceEventAction.CURRENT_LOC_SEARCH_ERROR_PERMISSION_DENIED_SHOWN));
                break;
            case GPS_LOCATION_SERVICES_OFF:
                snackbarHelper.buildSnackbar(R.string.find_me_gps_disabled_msg).show();
                // Both services-off cases publish the same action and differ only in the
                // GPS_AVAILABLE flag: true for GPS off, false for non-GPS services off.
                EventPublicationService.publish(new TrackingEvent.Builder(
                        AceEventAction.CURRENT_LOC_SEARCH_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                        .data(AceEventParam.GPS_AVAILABLE, true));
                break;
            case NON_GPS_LOCATION_SERVICES_OFF:
                snackbarHelper.buildSnackbar(R.string.find_me_location_disabled_msg).show();
                EventPublicationService.publish(new TrackingEvent.Builder(
                        AceEventAction.CURRENT_LOC_SEARCH_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                        .data(AceEventParam.GPS_AVAILABLE, false));
                break;
            case NO_LOCATION_RECEIVED_FROM_DEVICE:
                snackbarHelper.buildSnackbar(R.string.find_me_unable_to_fetch_location).show();
                EventPublicationService.publish(new TrackingEvent(
                        AceEventAction.CURRENT_LOC_SEARCH_ERROR_NO_REASON_SHOWN));
                break;
        }
    }

    private static void showFindMeReverseGeocodeFailureMessaging(@NonNull SnackbarHelper snackbarHelper,
                                                                 @NonNull VolleyErrorClassifier.RequestFailureReason reason) {
        // Only OFFLINE gets its own message and event; every other request failure reason falls to
        // the generic service-error branch.
        switch (reason) {
            case OFFLINE:
                snackbarHelper.buildSnackbar(R.string.reverse_geocode_fail_offline).show();
                EventPublicationService.publish(new TrackingEvent(
                        AceEventAction.CURRENT_LOC_SEARCH_ERROR_GEOCODING_OFFLINE_SHOWN));
                break;
            default:
                snackbarHelper.buildSnackbar(R.string.reverse_geocode_fail_service_error).show();
                EventPublicationService.publish(new TrackingEvent(
                        AceEventAction.CURRENT_LOC_SEARCH_ERROR_GEOCODING_FAIL_SHOWN));
        }
    }

    /**
     * Public so other screens can reuse it with their own message and tracking action; the
     * tracking event is published only when Allow is tapped, after the settings page is opened.
     */
    public static void showLocationPermissionDeniedSnackbar(@NonNull final SnackbarHelper snackbarHelper,
                                                            @NonNull final SettingsHelper settingsHelper,
                                                            int messageResId,
                                                            @NonNull final AceEventAction eventAction) {
        ParamUtil.validateParamsNotNull(snackbarHelper, eventAction);
        final Snackbar snackbar = snackbarHelper.buildSnackbar(messageResId);
        snackbar.setAction(R.string.allow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsHelper.openApplicationDetailSettings();
                EventPublicationService.publish(new TrackingEvent(eventAction));
            }
        });
        snackbar.show();
    }

    /**
     * Exactly one of the two methods is called per resolveCurrentLocation run, after any failure
     * snackbar has been shown.
     */
    public interface GeocodeCurrentLocationCallback {
        public void onSuccess(@NonNull Location currentLocation,
                              @NonNull Address currentLocationAddress);

        public void onFailure();
    }
}
