/*
 * Takes a one-time snapshot of device hardware and settings into an ObDeviceFeatures map when
 * constructed. The constructor runs each check in turn against the application context. Each check
 * queries the package manager, a system service, a setting or Google Play services and writes one
 * Status per Feature through setFeature. Hardware-only features such as sensors and telephony get
 * AVAILABLE or UNAVAILABLE, while switchable ones get ON, OFF or UNAVAILABLE. Features skipped on
 * older API levels, or never written, read back as UNKNOWN, and later changes to device state are
 * not reflected in the snapshot.
 */
package com.solviren.observer.common.hardware;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.solviren.observer.common.model.ObDeviceFeatures;
import com.solviren.observer.common.util.ParamUtil;
import com.solviren.observer.common.util.PermissionsUtil;

/**
 * This class is used to read the state of various device features. The state is read once, when
 * the instance is created.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ObDeviceFeaturesReader {

    private static final String LOG_TAG = "ObDeviceFeaturesReader";
    /**
     * Filled entirely during construction and handed out as is by getFeatures, so every caller
     * shares and can modify this one instance.
     */
    private ObDeviceFeatures mFeatures;

    /**
     * Rejects a null context through ParamUtil before any check runs; the context is used only
     * inside the constructor and never stored.
     */
    public ObDeviceFeaturesReader(Context context) {
        ParamUtil.validateParamNotNull(context);
        mFeatures = new ObDeviceFeatures();

        // The checks receive the application context rather than the caller's, so every system
        // service below is looked up from it.
        context = context.getApplicationContext();

        checkLocation(context);
        checkSensors(context);
        checkBluetooth(context);
        checkWifi(context);
        checkTelephony(context);
        checkNfc(context);
        checkAirplaneMode(context);
        checkGooglePlayServices(context);

        // isDeviceIdleMode exists only from API 23, so on older devices IDLE is never written and
        // reads as UNKNOWN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkIdle(context);
        }
        // isPowerSaveMode and isDefaultNetworkActive need API 21, so on older devices POWER_SAVE,
        // NETWORK and METERED_NETWORK stay UNKNOWN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkPowerSaveMode(context);
            checkNetwork(context);
        }
    }

    private void checkLocation(Context context) {
        checkGps(context);
        checkNetworkLocation(context);
    }

    /**
     * There are three outcomes. No GPS hardware feature gives UNAVAILABLE. Hardware with the GPS
     * provider enabled gives ON. Hardware with the provider disabled, or with no LocationManager,
     * gives OFF.
     */
    private void checkGps(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean hasGps = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);

        if (!hasGps) {
            setFeature(ObDeviceFeatures.Feature.GPS, ObDeviceFeatures.Status.UNAVAILABLE);
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                setFeature(ObDeviceFeatures.Feature.GPS, ObDeviceFeatures.Status.ON);
            } else {
                setFeature(ObDeviceFeatures.Feature.GPS, ObDeviceFeatures.Status.OFF);
            }
        }
    }

    /**
     * Makes the same three-way decision as checkGps, applied to the network location feature and
     * provider.
     */
    private void checkNetworkLocation(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean hasNetwork = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK);

        if (!hasNetwork) {
            setFeature(ObDeviceFeatures.Feature.NETWORK_LOCATION, ObDeviceFeatures.Status.UNAVAILABLE);
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                setFeature(ObDeviceFeatures.Feature.NETWORK_LOCATION, ObDeviceFeatures.Status.ON);
            } else {
                setFeature(ObDeviceFeatures.Feature.NETWORK_LOCATION, ObDeviceFeatures.Status.OFF);
            }
        }
    }

    /**
     * Permission is checked before the adapter is touched. A missing Bluetooth permission
     * therefore reports UNAVAILABLE rather than OFF, the same as when ObBluetoothAdapter reports
     * itself unavailable.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth(Context context) {
        ParamUtil.validateParamNotNull(context);
        if (!PermissionsUtil.hasBluetoothPermission(context)) {
            setFeature(ObDeviceFeatures.Feature.BLUETOOTH, ObDeviceFeatures.Status.UNAVAILABLE);
        } else {
            ObBluetoothAdapter btAdapter = new ObBluetoothAdapter();
            if (btAdapter.isUnavailable()) {
                setFeature(ObDeviceFeatures.Feature.BLUETOOTH, ObDeviceFeatures.Status.UNAVAILABLE);
            } else {
                try {
                    if (btAdapter.isEnabled()) {
                        setFeature(ObDeviceFeatures.Feature.BLUETOOTH, ObDeviceFeatures.Status.ON);
                    } else {
                        setFeature(ObDeviceFeatures.Feature.BLUETOOTH, ObDeviceFeatures.Status.OFF);
                    }
                } catch (SecurityException e) {
                    // A SecurityException from isEnabled is logged and mapped to OFF, not
                    // UNAVAILABLE, because the adapter itself was found.
                    Log.w(LOG_TAG, "Knox BT Security Exception:", e);
                    setFeature(ObDeviceFeatures.Feature.BLUETOOTH, ObDeviceFeatures.Status.OFF);
                }
            }

        }
    }

    private void checkWifi(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean hasWifi = pm.hasSystemFeature(PackageManager.FEATURE_WIFI);
        // A missing Wi-Fi permission or no Wi-Fi hardware feature yields UNAVAILABLE; ON or OFF is
        // reported only when both are present.
        if (!PermissionsUtil.hasWiFiPermission(context) || !hasWifi) {
            setFeature(ObDeviceFeatures.Feature.WIFI, ObDeviceFeatures.Status.UNAVAILABLE);
        } else {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A null WifiManager is reported as OFF, the same as Wi-Fi being switched off.
            if (wm == null || wm.isWifiEnabled() == false) {
                setFeature(ObDeviceFeatures.Feature.WIFI, ObDeviceFeatures.Status.OFF);
            } else {
                setFeature(ObDeviceFeatures.Feature.WIFI, ObDeviceFeatures.Status.ON);
            }
        }
    }

    private void checkTelephony(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean hasTelephony = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        setFeature(ObDeviceFeatures.Feature.TELEPHONY,
                hasTelephony ? ObDeviceFeatures.Status.AVAILABLE : ObDeviceFeatures.Status.UNAVAILABLE);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or network permission yields UNAVAILABLE, and
        // METERED_NETWORK is then left unset.
        if (manager == null || !PermissionsUtil.hasNetworkPermission(context)) {
            setFeature(ObDeviceFeatures.Feature.NETWORK, ObDeviceFeatures.Status.UNAVAILABLE);
        } else {
            // ON reflects whether the system's default network is currently active, not merely
            // whether one exists.
            if (manager.isDefaultNetworkActive()) {
                setFeature(ObDeviceFeatures.Feature.NETWORK, ObDeviceFeatures.Status.ON);
            } else {
                setFeature(ObDeviceFeatures.Feature.NETWORK, ObDeviceFeatures.Status.OFF);
            }
            // METERED_NETWORK is written only when the active network is metered. An unmetered
            // network leaves it unset, so getFeatureStatus returns UNKNOWN rather than OFF.
            if (manager.isActiveNetworkMetered()) {
                setFeature(ObDeviceFeatures.Feature.METERED_NETWORK, ObDeviceFeatures.Status.ON);
            }
        }
    }

    /**
     * A null adapter from getDefaultAdapter yields UNAVAILABLE. Any exception from the lookup or
     * from isEnabled is logged at debug level and also yields UNAVAILABLE.
     */
    private void checkNfc(Context context) {
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            if (nfcAdapter == null) {
                setFeature(ObDeviceFeatures.Feature.NFC, ObDeviceFeatures.Status.UNAVAILABLE);
            } else {
                if (nfcAdapter.isEnabled()) {
                    setFeature(ObDeviceFeatures.Feature.NFC, ObDeviceFeatures.Status.ON);
                } else {
                    setFeature(ObDeviceFeatures.Feature.NFC, ObDeviceFeatures.Status.OFF);
                }
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "Failure in NfcAdapter.getDefaultAdapter(), setting to UNAVAILABLE", e);
            setFeature(ObDeviceFeatures.Feature.NFC, ObDeviceFeatures.Status.UNAVAILABLE);
        }
    }

    private void checkAirplaneMode(Context context) {
        // Reads the setting with a default of 0, so a missing value counts as OFF, and any
        // non-zero value, such as 1, gives ON.
        boolean airplaneMode = (Settings.System.getInt(
                context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0);

        setFeature(ObDeviceFeatures.Feature.AIRPLANE_MODE,
                airplaneMode ? ObDeviceFeatures.Status.ON : ObDeviceFeatures.Status.OFF);
    }

    /**
     * Sensors report only presence, as AVAILABLE or UNAVAILABLE, and never ON or OFF.
     */
    private void checkSensors(Context context) {
        setFeatureAvailability(context, ObDeviceFeatures.Feature.ACCELEROMETER,
                PackageManager.FEATURE_SENSOR_ACCELEROMETER);
        setFeatureAvailability(context, ObDeviceFeatures.Feature.GYROSCOPE,
                PackageManager.FEATURE_SENSOR_GYROSCOPE);
        setFeatureAvailability(context, ObDeviceFeatures.Feature.LIGHT_SENSOR,
                PackageManager.FEATURE_SENSOR_LIGHT);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkIdle(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager is reported as OFF, the same as a device that is not in idle mode.
        setFeature(ObDeviceFeatures.Feature.IDLE, manager != null && manager.isDeviceIdleMode() ?
                ObDeviceFeatures.Status.ON : ObDeviceFeatures.Status.OFF);

    }

    /**
     * Follows the same rule as checkIdle: ON only when a PowerManager exists and reports power
     * save mode, otherwise OFF.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void checkPowerSaveMode(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        setFeature(ObDeviceFeatures.Feature.POWER_SAVE, manager != null && manager.isPowerSaveMode() ?
                ObDeviceFeatures.Status.ON : ObDeviceFeatures.Status.OFF);
    }

    /**
     * Maps the Play services result code to a Status. SUCCESS gives AVAILABLE and SERVICE_DISABLED
     * gives OFF. Every other code, including an update that is required or in progress, gives
     * UNAVAILABLE.
     */
    private void checkGooglePlayServices(Context context) {
        try {
            switch (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)) {
                case ConnectionResult.SUCCESS:
                    setFeature(ObDeviceFeatures.Feature.GOOGLE_PLAY_SERVICES, ObDeviceFeatures.Status.AVAILABLE);
                    break;
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.SERVICE_UPDATING:
                    setFeature(ObDeviceFeatures.Feature.GOOGLE_PLAY_SERVICES, ObDeviceFeatures.Status.UNAVAILABLE);
                    break;
                case ConnectionResult.SERVICE_DISABLED:
                    setFeature(ObDeviceFeatures.Feature.GOOGLE_PLAY_SERVICES, ObDeviceFeatures.Status.OFF);
                    break;
                default:
                    setFeature(ObDeviceFeatures.Feature.GOOGLE_PLAY_SERVICES, ObDeviceFeatures.Status.UNAVAILABLE);
                    break;
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the availability check is reported as UNAVAILABLE,
            // like any unusable result code.
            setFeature(ObDeviceFeatures.Feature.GOOGLE_PLAY_SERVICES, ObDeviceFeatures.Status.UNAVAILABLE);
        }
    }

    /**
     * Shared by the sensor checks: a PackageManager feature string that is present maps to
     * AVAILABLE, and one that is absent maps to UNAVAILABLE.
     */
    private void setFeatureAvailability(Context context, ObDeviceFeatures.Feature setting, String androidFeature) {
        PackageManager pm = context.getPackageManager();
        boolean hasFeature = pm.hasSystemFeature(androidFeature);

        setFeature(setting, hasFeature ? ObDeviceFeatures.Status.AVAILABLE :
                ObDeviceFeatures.Status.UNAVAILABLE);
    }

    /**
     * Single write point into the snapshot. A second write for the same Feature would replace the
     * first, but each check path here writes each of its features at most once.
     */
    private void setFeature(ObDeviceFeatures.Feature setting, ObDeviceFeatures.Status status) {
        this.mFeatures.setFeatureStatus(setting, status);
    }

    /**
     * Returns the held instance itself, so every caller sees the same snapshot taken at
     * construction.
     */
    public ObDeviceFeatures getFeatures() {
        return this.mFeatures;
    }
}
