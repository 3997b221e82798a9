/*
 * Replaces current-location placeholders in a route's waypoint list with a real position before a
 * route request is sent. start() copies the list and, when placeholders exist, asks for a one-off
 * device fix. A placeholder among the destinations triggers reverse geocoding so that stop gets a
 * full address; otherwise each placeholder just receives the position as its display point. A
 * non-null location list marks a run in progress, so one instance handles one run at a time and
 * clear() ends it. On success the listener gets the list; a location failure instead shows a
 * dialog or snackbar, publishes a tracking event and ends the run without notifying.
 */
package com.solviren.android.ace.route;

import android.os.SystemClock;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solviren.android.ace.R;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.CurrentLocationHelper;
import com.solviren.android.common.util.VolleyErrorClassifier;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Utility class for parsing through a list of addresses and "normalizing" current location placeholder addresses, if any, by updating them with current geo point data
 * prior to route requests being issued.
 */
public class RouteLocationNormalizer {

    private SnackbarHelper mSnackbarHelper;
    private DialogHelper mDialogHelper;
    private SettingsHelper mSettingsHelper;
    /**
     * Working copy of the list being normalized. It is non-null exactly while a run is in
     * progress, and the async callbacks check it so they can drop results from a run that was
     * cleared or replaced.
     */
    private List<Address> mLocations;
    private NormalizedListener mNormalizationListener;
    private OnDemandLocationRetriever mOnDemandLocationRetriever;
    /**
     * Elapsed-realtime milliseconds at the last start(); reported in the exception when start() is
     * called during a run.
     */
    private long mLastStartTime;
    private final CurrentLocationHelper mCurrentLocationDetector;
    private LatLngToAddressConverter mAddressConverter;

    /**
     * @param currentLocationDetector         helper class for detecting potential current location placeholders.
     * @param onDemandLocationRetriever       retrieves the current location on demand.
     * @param snackbarHelper                  shows snackbars to the user when an error occurs
     * @param latLngToAddressConverter        for performing reverse geocoding
     * @param settingsHelper                  opens the application settings
     * @param dialogHelper                    shows dialogs to the user when an error occurs
     */
    public RouteLocationNormalizer(CurrentLocationHelper currentLocationDetector, OnDemandLocationRetriever onDemandLocationRetriever,
                                   SnackbarHelper snackbarHelper, LatLngToAddressConverter latLngToAddressConverter, SettingsHelper settingsHelper, DialogHelper dialogHelper) {
        // Every collaborator except the current-location helper is checked for null here.
        ParamUtil.validateParamsNotNull(onDemandLocationRetriever, snackbarHelper, settingsHelper, latLngToAddressConverter, dialogHelper);
        mCurrentLocationDetector = currentLocationDetector;
        mOnDemandLocationRetriever = onDemandLocationRetriever;
        mSnackbarHelper = snackbarHelper;
        mAddressConverter = latLngToAddressConverter;
        mSettingsHelper = settingsHelper;
        mDialogHelper = dialogHelper;
    }

    /**
     * Normalized list listener reporting back the original location list with current location holders swapped with the current GeoPoint position.
     */
    public interface NormalizedListener {
        void onLocationsNormalized(List<Address> locations);
    }

    /**
     * Looks only at entries after index 0, the stops after the origin. For example, [placeholder,
     * X] yields nothing when X is a real address, so a placeholder origin takes the plain
     * display-point path. [A, placeholder] yields one entry and leads to reverse geocoding. Lists
     * shorter than two entries give an empty result.
     */
    private Collection<Address> allCurrentLocationRouteDestinationPlaceholders() {
        if (mLocations == null || mLocations.size() < 2) {
            return Collections.emptyList();
        }

        List<Address> destinations = mLocations.subList(1, mLocations.size());
        Predicate<Address> currentLocationPredicate = new Predicate<Address>() {
            @Override
            public boolean evaluate(Address address) {
                return mCurrentLocationDetector.isCurrentLocationPlaceholder(address);
            }
        };

        return CollectionUtils.select(destinations, currentLocationPredicate);
    }

    private long getTimeSinceLastStart() {
        return SystemClock.elapsedRealtime() - mLastStartTime;
    }

    private boolean isInProgress() {
        return mLocations != null;
    }

    /**
     * Hands the listener the working list itself, then clears state; the listener keeps its
     * reference even though the field is nulled afterwards.
     */
    private void onNormalizationComplete() {
        if (mNormalizationListener != null) {
            mNormalizationListener.onLocationsNormalized(mLocations);
        }

        clear();
    }

    /**
     * Drops a name or user-input string that only carries the current-location label, so the
     * updated address no longer reads as a placeholder by its text.
     */
    private void removeCurrentLocationInputString(Address address) {
        if (address.hasName() && mCurrentLocationDetector.isCurrentLocationText(address.getData().getName())) {
            address.getData().setName(null);
        }
        if (mCurrentLocationDetector.isCurrentLocationText(address.getUserInput())) {
            address.setUserInput(null);
        }
    }

    /**
     * Finds the entry by equality and overwrites the last matching position; does nothing once the
     * run has been cleared.
     */
    private void replaceAddressInList(Address toReplace, Address newAddress) {
        if (mLocations != null) {
            int destinationIndex = mLocations.lastIndexOf(toReplace);
            mLocations.set(destinationIndex, newAddress);
        }
    }

    private void showNoLocationDialog() {
        mDialogHelper.messageDialog(R.string.navigation_no_location_dialog_title, R.string.navigation_unable_to_fetch_location)
                .show();
    }

    /**
     * Captures the list reference so the callbacks can compare identity with the field. After
     * clear() or a new start() the field no longer matches, and the response is ignored.
     */
    private void tryToSetReverseGeocodedAddress(final Location location, LatLngToAddressConverter converter) {
        final List<Address> runLocations = mLocations;
        converter.reverseGeocodeAddressFromPosition(location, new LatLngToAddressConverter.LatLngToAddressListener() {
            @Override
            public void onFailure(VolleyErrorClassifier.RequestFailureReason requestFailureReason) {
                // When geocoding fails, the raw position is written into the placeholders instead,
                // so the run still completes.
                if (mLocations == runLocations) {
                    updateCurrentLocationHolders(location);
                }
            }

            @Override
            public void onSuccess(Address address) {
                if (mLocations != runLocations) {
                    return;
                }

                // Every current-location entry, origin included, is replaced with its own copy of
                // the geocoded address.
                for (Address currentLocation : mCurrentLocationDetector.currentLocations(mLocations)) {
                    replaceAddressInList(currentLocation, new Address(address));
                }

                onNormalizationComplete();
            }
        });
    }

    /**
     * Modifies the Address objects in place; because start() copies the list only shallowly, these
     * are the same objects the caller passed in.
     */
    private void updateCurrentLocationHolders(Location currentLocation) {
        for (Address address : mCurrentLocationDetector.currentLocations(mLocations)) {
            address.setDisplayGeoPoint(currentLocation);
            removeCurrentLocationInputString(address);
        }
        onNormalizationComplete();
    }

    /**
     * Also ends a pending run: callbacks that arrive afterwards find the run inactive and return
     * without effect.
     */
    public void clear() {
        mLocations = null;
        mNormalizationListener = null;
    }

    /**
     * Starts the current location normalization process.
     *
     * @param locations                     a list of locations to normalize. If any current location placeholders are found there, they will be replaced
     *                                      with actual GeoPoints.
     * @param normalizationCompletedListener the listener to report back the location list with current location placeholders
     *                                      swapped with a valid GeoPoint.
     * @throws IllegalStateException    if a process is already in progress.
     */
    public void start(List<Address> locations, NormalizedListener normalizationCompletedListener) {
        // The listener may be null; a run then completes without reporting.
        ParamUtil.validateParamNotNull(locations);
        if (isInProgress()) {
            throw new IllegalStateException("normalization already in progress - time since last start:" + getTimeSinceLastStart());
        }
        mNormalizationListener = normalizationCompletedListener;

        mLastStartTime = SystemClock.elapsedRealtime();
        // A new ArrayList, so replacements in the working list leave the caller's list unchanged,
        // although the two lists share their elements.
        mLocations = new ArrayList<>(locations);

        // With no placeholder anywhere, completion happens synchronously inside start() and no
        // location request is made.
        if (mCurrentLocationDetector.currentLocations(mLocations).isEmpty() &&
                allCurrentLocationRouteDestinationPlaceholders().isEmpty()) {
            onNormalizationComplete();
            return;
        }

        mOnDemandLocationRetriever.requestLocation(LocationPrecisionValidator.getStandardLocationPrecision(), new OnDemandLocationRetriever.Callbacks() {
            @Override
            public void onLocationObtained(Location location) {
                // The run may have been cleared while waiting for the fix; the location is then
                // discarded.
                if (isInProgress()) {
                    if (!allCurrentLocationRouteDestinationPlaceholders().isEmpty()) {
                        //route destination is the current location, so we need to do address reverse geocoding
                        tryToSetReverseGeocodedAddress(location, mAddressConverter);
                    } else {
                        updateCurrentLocationHolders(location);
                    }
                }
            }

            @Override
            public void onLocationObtainmentFailed(OnDemandLocationRetriever.LocationFailureReason reason) {
                // Each reason gets its own user message and tracking event; GPS and non-GPS
                // service outages differ only in their message and in the GPS_AVAILABLE value
                // reported.
                switch (reason) {
                    case NO_LOCATION_RECEIVED_FROM_DEVICE:
                        showNoLocationDialog();
                        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_NO_REASON_SHOWN));
                        break;
                    case GPS_LOCATION_SERVICES_OFF: {
                        mSnackbarHelper.buildSnackbar(R.string.navigation_gps_disabled_msg).show();
                        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                                                .data(AceEventData.AceEventParam.GPS_AVAILABLE, EventData.BooleanValue.from(true)).build());
                        break;
                    }
                    case NON_GPS_LOCATION_SERVICES_OFF: {
                        mSnackbarHelper.buildSnackbar(R.string.navigation_location_disabled_msg).show();
                        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                                                .data(AceEventData.AceEventParam.GPS_AVAILABLE, EventData.BooleanValue.from(false)).build());
                        break;
                    }
                    // Shows a dialog marked non-cancelable; confirming opens the app's settings
                    // page so the user can grant location access, and both buttons are tracked.
                    case PERMISSION_DENIED_PROMPT_NOT_SHOWN:
                        mDialogHelper.cancelConfirmDialog(R.string.navigation_location_access_dialog_title, R.string.navigation_location_permission_denied_msg2)
                                .confirmText(R.string.allow_access)
                                .cancelable(false)
                                .show(new DialogHelper.ConfirmationDialogListener() {
                                    @Override
                                    public void onUserCancel() {
                                        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_CANCEL_CLICKED)
                                                                .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.POPUP).build());
                                    }

                                    @Override
                                    public void onUserConfirm() {
                                        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_ALLOW_CLICKED)
                                                                .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.POPUP).build());
                                        mSettingsHelper.openApplicationDetailSettings();
                                    }

                                    @Override
                                    public void onUserDismiss() {

                                    }
                                });

                        break;
                    // Uses a snackbar with an allow action instead of a dialog; the click opens
                    // settings and is tracked separately from the snackbar being shown.
                    case PERMISSION_DENIED_PROMPT_SHOWN:
                        Snackbar snackbar = mSnackbarHelper.buildSnackbar(R.string.navigation_location_permission_denied_msg);
                        snackbar.setAction(R.string.allow, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSettingsHelper.openApplicationDetailSettings();
                                EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_ALLOW_CLICKED)
                                                        .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.NOTIFICATION).build());
                            }
                        });
                        snackbar.show();
                        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_SHOWN)
                                                .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.NOTIFICATION).build());
                        break;
                }

                // Every failure reason ends the run without calling the listener, so a new start()
                // is possible afterwards.
                clear();
            }
        });

    }
}
