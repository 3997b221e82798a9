/*
 * Obtains one location that passes a caller-supplied LocationPrecisionValidator and reports it, or
 * a LocationFailureReason, through Callbacks. requestLocation first tries the service's last known
 * location. If that fails the check and permission is missing, it requests permission. If
 * permission is already held, it fails at once when location services are on, and otherwise
 * prompts the user to enable them. Live updates start only after a permission grant or a return
 * from the settings screen: a loading dialog is shown, a 7-second Timer is armed, and the first
 * acceptable update cancels both. The host must forward its return from settings to
 * onUserReturnFromLocationSettings and call onDestroy on teardown.
 */
package com.solviren.android.ace.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.dialog.LoadingDialog;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Wrapper class to abstract the process of obtaining a location on demand. Performs the necessary
 * permission checks, as well as location services checks. Permission, settings, and user events are
 * communicated via {@link Callbacks}.
 */
public class OnDemandLocationRetriever {

    /**
     * Seconds to wait for an acceptable live update before reporting
     * NO_LOCATION_RECEIVED_FROM_DEVICE.
     */
    private static final int TIME_OUT_DURATION_IN_SECS = 7;

    private Activity mActivity;

    private Callbacks mCallbacks;

    private DialogHelper mDialogHelper;

    /**
     * Tag of the visible loading dialog, or null when none is shown. It prevents showing or
     * dismissing the dialog twice.
     */
    private String mLoadingDialogTag;

    /**
     * Listener for the current live-update attempt. It is kept so that cancel, timeout and
     * onDestroy can remove it from the service.
     */
    private LocationListener mLocationListener;

    private LocationPrecisionValidator mLocationPrecisionValidator;

    private LocationProviderChecker mLocationProviderChecker;

    private LocationService mLocationService;

    private PermissionUtil mPermissionUtil;

    /**
     * Timer for the current timeout. It is replaced on each listenForLocationUpdates call and
     * cancelled on success, user cancel or onDestroy.
     */
    private Timer mTimer;

    public OnDemandLocationRetriever(Activity activity,
                                     LocationService locationService,
                                     DialogHelper dialogHelper,
                                     LocationProviderChecker locationProviderChecker,
                                     PermissionUtil permissionUtil) {
        // Callbacks and validator are not taken here. requestLocation sets them on each call, and
        // it must run before any other path uses them.
        ParamUtil.validateParamsNotNull(activity, locationService, dialogHelper, locationProviderChecker, permissionUtil);
        mActivity = activity;
        mLocationService = locationService;
        mDialogHelper = dialogHelper;
        mLocationProviderChecker = locationProviderChecker;
        mPermissionUtil = permissionUtil;
    }

    /**
     * Reached only after the cached location has failed the precision check.
     */
    private void checkAndPromptForLocationPermission() {
        if (mPermissionUtil.hasLocationPermission()) {
            if (hasLocationServicesEnabled()) {
                // The location we got isn't good enough, so instead of checking with the native services again,
                // just bail
                mCallbacks.onLocationObtainmentFailed(LocationFailureReason.NO_LOCATION_RECEIVED_FROM_DEVICE);
            } else {
                promptToEnableLocationServices();
            }
        } else {
            // The rationale flag is read before the request is made and captured by the listener,
            // which uses it to choose between the two denial reasons.
            mPermissionUtil.checkLocationPermission(
                    getLocationPermissionListener(ActivityCompat.shouldShowRequestPermissionRationale(
                            mActivity, Manifest.permission.ACCESS_FINE_LOCATION)));
        }
    }

    private DialogHelper.ConfirmationDialogListener getGpsDialogListener() {
        return new DialogHelper.ConfirmationDialogListener() {

            // Cancel and dismiss both end the request as USER_CANCELLED, but only cancel publishes
            // a tracking event.
            @Override
            public void onUserCancel() {
                mCallbacks.onLocationObtainmentFailed(LocationFailureReason.USER_CANCELLED);
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NEED_LOCATION_SERVICES_DIALOG_CANCEL_CLICKED)
                        .data(AceEventData.AceEventParam.GPS_AVAILABLE, mLocationProviderChecker.hasGpsHardware()));
            }

            // Confirm reports nothing to the callbacks. The request stays open until the host
            // calls onUserReturnFromLocationSettings after the settings screen returns.
            @Override
            public void onUserConfirm() {
                // 1104 is the request code for returning from the location settings screen
                mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1104);
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NEED_LOCATION_SERVICES_DIALOG_ENABLE_CLICKED)
                        .data(AceEventData.AceEventParam.GPS_AVAILABLE, mLocationProviderChecker.hasGpsHardware()));
            }

            @Override
            public void onUserDismiss() {
                mCallbacks.onLocationObtainmentFailed(LocationFailureReason.USER_CANCELLED);
            }
        };
    }

    private PermissionUtil.PermissionListener getLocationPermissionListener(final boolean wasSystemPermissionDialogShown) {
        return new PermissionUtil.PermissionListener() {

            @Override
            public void onDenied() {
                if (wasSystemPermissionDialogShown) {
                    mCallbacks.onLocationObtainmentFailed(LocationFailureReason.PERMISSION_DENIED_PROMPT_SHOWN);
                } else {
                    mCallbacks.onLocationObtainmentFailed(LocationFailureReason.PERMISSION_DENIED_PROMPT_NOT_SHOWN);
                }
            }

            @Override
            public void onGranted() {
                // After a grant, services are checked again before listening, because permission
                // and enabled providers are separate conditions.
                if (hasLocationServicesEnabled()) {
                    listenForLocationUpdates();
                } else {
                    promptToEnableLocationServices();
                }
            }
        };
    }

    /**
     * Delegates to the validator passed to requestLocation, so it must be called between
     * requestLocation and onDestroy.
     */
    private boolean hasAcceptableLocation(Location lastLocation) {
        return mLocationPrecisionValidator.isPreciseLocation(lastLocation);
    }

    private boolean hasLocationServicesEnabled() {
        // Either enabled provider counts, GPS or the network provider.
        return mLocationProviderChecker.hasGpsEnabled() || mLocationProviderChecker.hasNetworkProviderEnabled();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialogTag != null) {
            // Clearing the tag after dismissal lets success, timeout and user cancel all call this
            // without dismissing twice.
            mDialogHelper.dismissDialog(mLoadingDialogTag);
            mLoadingDialogTag = null;
        }
    }

    private void listenForLocationUpdates() {
        // The dialog comes first so that its cancel listener can later stop the timer and listener
        // created below.
        showLoadingDialog();
        mTimer = new Timer();
        mLocationListener = new LocationListener() {

            @Override
            public void onLocationChange(Location location) {
                if (hasAcceptableLocation(location)) {
                    // Cancelling the timer stops the pending timeout task so it does not also
                    // report a failure. Updates that fail the check are ignored and the wait
                    // continues.
                    mTimer.cancel();
                    hideLoadingDialog();
                    mLocationService.removeListener(this);
                    mCallbacks.onLocationObtained(location);
                }
            }

            @Override
            public void onGpsSignalAcquisition() {
                // Do nothing
            }

            @Override
            public void onGpsSignalLoss() {
                // Do nothing
            }
        };

        // The timeout is armed before the listener is registered, with 7 seconds becoming 7000 ms.
        // The task receives this listener so it removes the same one.
        mTimer.schedule(new LocationTimerTask(mLocationListener), TimeUnit.SECONDS.toMillis(TIME_OUT_DURATION_IN_SECS));
        mLocationService.addListener(mLocationListener);
    }

    private void onLocationServicesDisabled() {
        // Which "services off" reason is reported depends on GPS hardware, matching the dialog
        // wording chosen in promptToEnableLocationServices.
        if (mLocationProviderChecker.hasGpsHardware()) {
            mCallbacks.onLocationObtainmentFailed(LocationFailureReason.GPS_LOCATION_SERVICES_OFF);
        } else {
            mCallbacks.onLocationObtainmentFailed(LocationFailureReason.NON_GPS_LOCATION_SERVICES_OFF);
        }
    }

    private void promptToEnableLocationServices() {
        // The generic title and message are the default and are replaced by the GPS-specific ones
        // when the device has GPS hardware.
        int messageResource = R.string.location_disabled_message;
        int titleResource = R.string.no_location_title;
        boolean hasGpsHardware = mLocationProviderChecker.hasGpsHardware();
        if (hasGpsHardware) {
            titleResource = R.string.gps_turned_off;
            messageResource = R.string.enable_gps_message;
        }

        mDialogHelper
                .cancelConfirmDialog(titleResource, messageResource)
                .confirmText(R.string.enable_location_settings)
                .show(getGpsDialogListener());
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NEED_LOCATION_SERVICES_DIALOG_SHOWN)
                .data(AceEventData.AceEventParam.GPS_AVAILABLE, hasGpsHardware));
    }

    private void showLoadingDialog() {
        // Only one loading dialog is shown at a time, and the shown event is published only when a
        // new one actually appears.
        if (mLoadingDialogTag == null) {
            mLoadingDialogTag = mDialogHelper
                    .loadingDialog(R.string.finding_current_location_dialog_message)
                    .show(new LoadingDialog.CancelListener() {

                        @Override
                        public void onCanceled() {
                            // User cancel tears down the same pieces as success and timeout
                            // (dialog, timer and listener), then reports USER_CANCELLED. The null
                            // checks cover fields that have not yet been set.
                            hideLoadingDialog();
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            if (mLocationListener != null) {
                                mLocationService.removeListener(mLocationListener);
                            }
                            mCallbacks.onLocationObtainmentFailed(LocationFailureReason.USER_CANCELLED);
                            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FINDING_LOCATION_SPINNER_DISMISSED));
                        }
                    });
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FINDING_LOCATION_SPINNER_SHOWN));
        }
    }

    public void onDestroy() {
        // Drops the activity and validator references and stops any timer and listener. The
        // callbacks and the dialog tag are left as they are.
        mActivity = null;
        mLocationPrecisionValidator = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mLocationListener != null) {
            mLocationService.removeListener(mLocationListener);
        }
    }

    public void onUserReturnFromLocationSettings() {
        // mCallbacks is only ever set by requestLocation, so null means that method was never
        // called on this instance.
        if (mCallbacks == null) {
            // No location request is in progress
            return;
        }
        // Back from settings, it listens if either provider is now on, and otherwise fails with a
        // reason based on GPS hardware.
        if (hasLocationServicesEnabled()) {
            listenForLocationUpdates();
        } else {
            onLocationServicesDisabled();
        }
    }

    public void requestLocation(LocationPrecisionValidator locationPrecisionValidator, Callbacks callbacks) {
        // Both are stored in shared fields, so a second call replaces the callbacks of any request
        // still in progress.
        ParamUtil.validateParamsNotNull(callbacks, locationPrecisionValidator);
        mCallbacks = callbacks;
        mLocationPrecisionValidator = locationPrecisionValidator;
        Location cachedLocation = mLocationService.getLastKnownLocation();
        // A cached location that passes the validator is reported at once, with no dialog,
        // permission check or listener.
        if (hasAcceptableLocation(cachedLocation)) {
            mCallbacks.onLocationObtained(cachedLocation);
        } else {
            checkAndPromptForLocationPermission();
        }
    }

    public interface Callbacks {
        void onLocationObtained(Location location);

        void onLocationObtainmentFailed(LocationFailureReason reason);
    }

    public enum LocationFailureReason {
        PERMISSION_DENIED_PROMPT_SHOWN,
        PERMISSION_DENIED_PROMPT_NOT_SHOWN,
        GPS_LOCATION_SERVICES_OFF,
        NON_GPS_LOCATION_SERVICES_OFF,
        USER_CANCELLED,
        NO_LOCATION_RECEIVED_FROM_DEVICE
    }

    /**
     * Runs on the Timer's own thread, so it posts its work to the main looper, where the dialog,
     * the service listener and the callbacks are handled.
     */
    class LocationTimerTask extends TimerTask {
        private LocationListener mLocationListener;

        LocationTimerTask(LocationListener locationListener) {
            mLocationListener = locationListener;
        }

        @Override
        public void run() {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Removes the listener this task was created with, which is the one registered
                    // in the same listenForLocationUpdates call.
                    mLocationService.removeListener(mLocationListener);
                    hideLoadingDialog();
                    mCallbacks.onLocationObtainmentFailed(LocationFailureReason.NO_LOCATION_RECEIVED_FROM_DEVICE);
                }
            });
        }
    }
}
