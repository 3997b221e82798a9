/*
 * Turns a RoutePoints set into one whose current-location placeholders are replaced by the
 * device's actual location, then hands the result to a listener. start copies the waypoints into
 * mLocations, which also serves as the in-progress flag. Already-normalized points complete at
 * once; otherwise one on-demand location request is made. On success every placeholder is
 * rewritten with the same location. On failure the user sees a message matching the reason, a
 * tracking event is published, and no result is delivered. clear runs at the end of every path.
 */
package com.solviren.android.ace.navigation;

import android.os.SystemClock;
import android.view.View;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RoutePoints;

import java.util.ArrayList;
import java.util.List;

/**
 * Normalizes route locations passed to {@link #start}. It acts on the {@link com.solviren.android.navigation.RoutePoints}
 * that it's passed, by doing required processing (determining the current location for any current location
 * placeholders) and then notifying the listener with the normalized points when it's done.
 */
public class RouteLocationNormalizer {

    private SnackbarHelper mSnackbarHelper;
    private SettingsHelper mSettingsHelper;
    private DialogHelper mDialogHelper;
    private OnDemandLocationRetriever mOnDemandLocationRetriever;
    /**
     * Working copy of the waypoints; non-null exactly while a normalization is in progress.
     */
    private List<RoutePoints.Waypoint> mLocations;
    /**
     * elapsedRealtime value at the last start, used only to report elapsed time in the in-progress
     * exception message.
     */
    private long mLastStartTime;
    /**
     * Receives the result. It is cleared together with mLocations, so a finished normalization
     * keeps no reference to it.
     */
    private NormalizedListener mNormalizationListener;

    public interface NormalizedListener {
        void onLocationsNormalized(RoutePoints points);
    }

    /**
     * All four collaborators are required; null is rejected by the validation.
     */
    public RouteLocationNormalizer(OnDemandLocationRetriever onDemandLocationRetriever, SnackbarHelper snackbarHelper,
                                   SettingsHelper settingsHelper, DialogHelper dialogHelper) {
        ParamUtil.validateParamsNotNull(onDemandLocationRetriever, snackbarHelper, settingsHelper, dialogHelper);
        mOnDemandLocationRetriever = onDemandLocationRetriever;
        mSnackbarHelper = snackbarHelper;
        mSettingsHelper = settingsHelper;
        mDialogHelper = dialogHelper;
    }

    /**
     * Milliseconds since the last start. elapsedRealtime is monotonic, so wall-clock changes do
     * not affect it.
     */
    private long getTimeSinceLastStart() {
        return SystemClock.elapsedRealtime() - mLastStartTime;
    }

    /**
     * Starts normalizing the given points. Results go to the given NormalizedListener. The normalizer clears
     * itself when done; call {@link #clear()} to abandon a normalization in progress.
     *
     * @throws java.lang.IllegalStateException if a normalization is already in progress.
     */
    public void start(RoutePoints routePoints, NormalizedListener normalizationListener) {
        ParamUtil.validateParamNotNull(routePoints);
        mNormalizationListener = normalizationListener;

        if (isInProgress()) {
            throw new IllegalStateException("normalization already in progress - time since last start:"
                    + getTimeSinceLastStart());
        }

        // Records the start time used by the error message of a later overlapping start.
        mLastStartTime = SystemClock.elapsedRealtime();
        // Copied so that placeholders can be replaced by index without changing the caller's
        // RoutePoints.
        mLocations = new ArrayList<>(routePoints.getWaypoints());

        // Already-normalized points complete synchronously, so the listener is called before start
        // returns.
        if (routePoints.areAddressesNormalized()) {
            onNormalizationComplete();
        } else {
            // One location request at the standard precision level serves every placeholder in the
            // list.
            mOnDemandLocationRetriever.requestLocation(LocationPrecisionValidator.getStandardLocationPrecision(),
                    new OnDemandLocationRetriever.Callbacks() {
                @Override
                public void onLocationObtained(Location currentLocation) {
                    // If clear was called while the request was pending, the location is dropped
                    // and the listener is not called.
                    if (isInProgress()) {
                        updateAllCurrentLocationHolders(currentLocation);
                    }
                }

                @Override
                public void onLocationObtainmentFailed(OnDemandLocationRetriever.LocationFailureReason reason) {
                    // Each reason shows its own message and publishes its own event. The switch
                    // has no default, so an unlisted reason shows nothing but still ends the
                    // normalization below.
                    switch (reason) {
                        case PERMISSION_DENIED_PROMPT_SHOWN: {
                            // The user already denied the permission request. Show a Snackbar with "Allow" option to allow
                            // the user to go to the settings page and enable 'Location'.
                            mSnackbarHelper
                                    .buildSnackbar(R.string.navigation_location_permission_denied_msg)
                                    .setAction(R.string.allow, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mSettingsHelper.openApplicationDetailSettings();
                                            // This event is published only when the user taps
                                            // Allow, after the settings page has been opened.
                                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_ALLOW_CLICKED)
                                                    .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.NOTIFICATION).build());
                                        }
                                    }).show();
                            // Published when the snackbar is shown. NOTIFICATION as the dialog
                            // type separates it from the popup case below.
                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_SHOWN)
                                    .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.NOTIFICATION).build());

                            break;
                        }
                        case PERMISSION_DENIED_PROMPT_NOT_SHOWN: {
                            // The user has chosen not to get prompted for location. Show a dialog with "Allow" option to allow
                            // the user to go to the settings page and enable 'Location'.
                            mDialogHelper
                                    .cancelConfirmDialog(R.string.navigation_location_access_dialog_title, R.string.navigation_location_permission_denied_msg2)
                                    .confirmText(R.string.allow_access)
                                    .cancelable(false)
                                    .show(new DialogHelper.ConfirmationDialogListener() {
                                        @Override
                                        public void onUserConfirm() {
                                            // Events on this path use POPUP as the dialog type; on
                                            // confirm the event is published before settings are
                                            // opened.
                                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_ALLOW_CLICKED)
                                                            .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.POPUP).build()
                                            );

                                            mSettingsHelper.openApplicationDetailSettings();
                                        }

                                        @Override
                                        public void onUserCancel() {
                                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_CANCEL_CLICKED)
                                                            .data(AceEventData.AceEventParam.DIALOG_TYPE, AceEventData.DialogType.POPUP)
                                                            .build()
                                            );
                                        }

                                        @Override
                                        public void onUserDismiss() { }
                                    });

                            break;
                        }
                        case NO_LOCATION_RECEIVED_FROM_DEVICE: {
                            // The device could not get a location. At this point we give up and tell the
                            // user that we are unable to fetch their location.
                            showNoLocationDialog();
                            // This case publishes a bare event with no dialog type.
                            EventPublicationService.publish(new TrackingEvent(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_NO_REASON_SHOWN));

                            break;
                        }
                        case GPS_LOCATION_SERVICES_OFF:
                        {
                            // Location services are turned off. Show a snackbar telling the user.
                            mSnackbarHelper
                                    .buildSnackbar(R.string.navigation_gps_disabled_msg)
                                    .show();
                            // Shares its action with the non-GPS case below; GPS_AVAILABLE set to
                            // true marks this one.
                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                    .data(AceEventData.AceEventParam.GPS_AVAILABLE, true));

                            break;
                        }
                        case NON_GPS_LOCATION_SERVICES_OFF:
                        {
                            // Non-GPS location services are turned off. Show a snackbar telling the user.
                            mSnackbarHelper
                                    .buildSnackbar(R.string.navigation_location_disabled_msg)
                                    .show();
                            // Same action as the GPS case above, with GPS_AVAILABLE set to false.
                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                    .data(AceEventData.AceEventParam.GPS_AVAILABLE, false));

                            break;
                        }
                    }

                    // Every failure abandons the normalization. The listener is dropped without
                    // being called, so a retry needs a new start call.
                    clear();
                }
            });
        }
    }

    /**
     * Builds fresh RoutePoints from the working copy, then clears the state so another start is
     * accepted. The clear happens even when no listener was given.
     */
    private void onNormalizationComplete() {
        if (mNormalizationListener != null) {
            mNormalizationListener.onLocationsNormalized(RoutePoints.of(mLocations));
        }
        clear();
    }

    private void showNoLocationDialog() {
        mDialogHelper.messageDialog(R.string.navigation_no_location_dialog_title, R.string.navigation_unable_to_fetch_location).show();
    }

    /**
     * mLocations alone decides whether a normalization is running.
     */
    private boolean isInProgress() {
        return mLocations != null;
    }

    /**
     * Abandons any pending normalization; when nothing is in progress it only nulls the two
     * fields.
     */
    public void clear() {
        mLocations = null;
        mNormalizationListener = null;
    }

    /**
     * Every placeholder receives the same location, wrapped with a new Address whose display point
     * is that location. Other waypoints keep their position and value. Example: [placeholder,
     * address A] becomes [exact waypoint at the current location, address A].
     */
    private void updateAllCurrentLocationHolders(Location currentLocation) {
        for (int i = 0; i < mLocations.size(); i++) {
            RoutePoints.Waypoint locationHolder = mLocations.get(i);
            if (locationHolder instanceof RoutePoints.CurrentLocationPlaceholder) {
                Address address = new Address();
                address.setDisplayGeoPoint(currentLocation);
                mLocations.set(i, RoutePoints.NormalizedWaypoint.Builder.forExact(currentLocation).data(address).build());
            }
        }
        // Called after the loop, so the listener sees the list with all placeholders replaced.
        onNormalizationComplete();
    }
}
