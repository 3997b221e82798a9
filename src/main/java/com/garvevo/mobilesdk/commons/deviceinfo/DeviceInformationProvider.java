/*
 * Gathers device and app facts for the SDK. Screen metrics, manufacturer, model and OS release are
 * read once at construction and cached. Application version, carrier name, device ID and network
 * type are looked up again on every call. The constructor starts the NetworkMonitor listening
 * before anything else, and the device ID is delegated to a DeviceIDProvider built over the same
 * Context. That Context must be able to supply window and telephony services.
 */
package com.garvevo.mobilesdk.commons.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.monitors.NetworkMonitor;

public class DeviceInformationProvider {

    private static final String OS_NAME = "Android";
    /**
     * Reported as the source of getApplicationId, whose value is the package name taken from the
     * Context.
     */
    private static final String APPLICATION_ID_SOURCE = "os";

    private String deviceManufacturer;
    private String deviceModel;
    private String deviceOS;
    private int screenWidth;
    private int screenHeight;
    private float screenDensity;

    private Context context;
    private DeviceIDProvider deviceIdManager;
    private NetworkMonitor networkMonitor;

    public DeviceInformationProvider(Context context, NetworkMonitor networkMonitor) {
        this.context = context;
        this.deviceIdManager = new DeviceIDProvider(context);
        this.networkMonitor = networkMonitor;
        // Listening starts here, once per provider, so callers of getNetworkType need not start
        // the monitor themselves.
        networkMonitor.startListeningNetworkState();
        initDeviceProperties();
    }

    /**
     * Values are captured once, so a later rotation or display change is not reflected in the
     * cached width and height.
     */
    private void initDeviceProperties() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.screenDensity = metrics.density;
        this.deviceManufacturer = android.os.Build.MANUFACTURER;
        this.deviceModel = android.os.Build.MODEL;
        this.deviceOS = Build.VERSION.RELEASE;
    }

    public String getApplicationId() {
        return context.getPackageName();
    }

    public String getApplicationIdSource() {
        return APPLICATION_ID_SOURCE;
    }

    public String getApplicationVersion() {
        // Stays null when the package manager cannot find this app's own package, so callers must
        // accept a null version.
        String applicationVersion = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            applicationVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
        }
        return applicationVersion;
    }

    public String getCarrier() {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String canonicalCarrierName;
        String carrierName = telephonyManager.getNetworkOperatorName();
        // A null operator name is replaced by the marker NO_CARRIER; an empty name passes through
        // and yields an empty string.
        if (carrierName == null) {
            carrierName = "NO_CARRIER";
            SDKLogger.getInstance(DeviceInformationProvider.class).d("No carrier has found!");
        }
        // drop control characters from the operator name
        StringBuilder sb = new StringBuilder();
        // Keeps every character whose type is not CONTROL; for example "Op\nX" comes back as
        // "OpX".
        for (int i = 0; i < carrierName.length(); i++) {
            final char ch = carrierName.charAt(i);
            if (Character.getType(ch) != Character.CONTROL)
                sb.append(ch);
        }
        canonicalCarrierName = sb.toString();
        return canonicalCarrierName;
    }

    public DeviceID getDeviceId() {
        // Each call goes through DeviceIDProvider again, which may block the calling thread for up
        // to the one-second read timeout in GooglePlayAdvertisingIDStorage.
        return deviceIdManager.getDeviceId();
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getDeviceOSName() {
        return OS_NAME;
    }

    public String getNetworkType() {
        return networkMonitor.getNetworkType();
    }

    public float getScreenDensity() {
        return screenDensity;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }
}
