/*
 * Decides whether one location provider can be used right now. It combines the airplane-mode
 * state, whether the provider exists, the user's location setting and whether the provider is
 * enabled. Subclasses fix the feature, provider and radio names through the constructor and map
 * the system location mode to a yes/no in isUserPermittedKitKatPlus. Every query reads system
 * services or settings afresh; the only stored state is the constructor's values and an
 * AirplaneModeStatus built from the same context.
 */
package com.solviren.android.location.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

/**
 * Current status of a location service (e.g. the gps).
 */
public abstract class LocationServiceStatus implements ILocationServiceStatus {

    private final AirplaneModeStatus mAirplaneModeStatus;
    private final Context mContext;
    private final String mFeatureName;
    private final String mProviderName;
    /**
     * May be null, as the GPS subclass passes; null means airplane mode never blocks this
     * provider.
     */
    private final String mRadioName;


    /**
     * @param context Android context
     * @param featureName one of the following
     * <ul>
     * <li>{@link android.content.pm.PackageManager#FEATURE_LOCATION}</li>
     * <li>{@link android.content.pm.PackageManager#FEATURE_LOCATION_GPS}</li>
     * <li>{@link android.content.pm.PackageManager#FEATURE_LOCATION_NETWORK}</li>
     * </ul>
     * @param providerName one of the following
     * <ul>
     * <li>{@link android.location.LocationManager#GPS_PROVIDER}</li>
     * <li>{@link android.location.LocationManager#NETWORK_PROVIDER}</li>
     * </ul>
     * @param radioName one of the following
     * <ul>
     * <li>{@link Settings.Global#RADIO_CELL}</li>
     * <li>{@link Settings.Global#RADIO_WIFI}</li>
     * </ul>
     */
    public LocationServiceStatus(Context context, String featureName, String providerName, String radioName) {
        mContext = context;
        mFeatureName = featureName;
        mProviderName = providerName;
        mRadioName = radioName;
        // The AirplaneModeStatus reads the airplane-mode settings through the same context as this
        // object.
        mAirplaneModeStatus = new AirplaneModeStatus(context);
    }


    /**
     * Builds "gps,network,passive", the fallback list used when the allowed-providers setting is
     * absent.
     */
    private String allLocationProviders() {
        return arrayToCsv(
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER);
    }

    /**
     * A comma goes only before the second and later items. With no arguments the result is an
     * empty string.
     */
    private String arrayToCsv(String... ss) {
        StringBuilder sb = new StringBuilder();
        for (String s : ss) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }


    private LocationManager getLocationManager() {
        return (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @TargetApi(value = 19)
    private int getLocationPermissionMode() {
        // When LOCATION_MODE is absent the default is HIGH_ACCURACY, which both the GPS and
        // network subclasses treat as permitted.
        return Settings.Secure.getInt(getContext().getContentResolver(),
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY /* all location types enabled */);
    }

    private PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    /**
     * Get the list of location providers that the user has turned on.
     *
     * @return comma separated provider names, or all providers if the setting is not present
     */
    private String getPermittedLocationProvidersDeprecated() {
        String allLocationProvidersPermitted = Settings.Secure.getString(
                getContext().getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        // An absent setting yields the full provider list, so every provider counts as permitted.
        return allLocationProvidersPermitted != null ? allLocationProvidersPermitted : allLocationProviders();
    }

    private String getRadiosForbiddenInAirplaneMode() {
        return mAirplaneModeStatus.getRadiosForbiddenInAirplaneMode();
    }

    private boolean hasLocationProvider(String providerName) {
        // getAllProviders lists providers whether or not they are enabled, so this tests only
        // existence; enablement is checked in isUserEnabled.
        return getLocationManager().getAllProviders().contains(providerName);
    }

    private boolean hasSystemFeature(String featureName) {
        return getPackageManager().hasSystemFeature(featureName);
    }

    private boolean isAirplaneMode() {
        return mAirplaneModeStatus.isAirplaneMode();
    }

    private boolean isLocationProviderPermittedDeprecated(String providerName) {
        // This is a plain substring test on the comma list. For example, "gps,network" contains
        // "network", so the network provider is permitted.
        return getPermittedLocationProvidersDeprecated().contains(providerName);
    }

    private boolean isLocationProviderUserEnabled(String providerName) {
        return getLocationManager().isProviderEnabled(providerName);
    }

    private boolean isPermittedOrNotInAirplaneMode() {
        // Passes when airplane mode is off. When airplane mode is on, it passes only if this
        // provider's radio is not in the forbidden list.
        return !isAirplaneMode() || isPermittedInAirplaneMode();
    }


    @Override
    public boolean isAccessible() {
        // Short-circuits in this order, so the airplane check runs first. isHardwareAvailable is
        // not part of the result.
        return isPermittedOrNotInAirplaneMode()
                && isProviderAvailable()
                && isUserPermitted()
                && isUserEnabled();
    }


    @Override
    public boolean isHardwareAvailable() {
        return hasSystemFeature(getFeatureName());
    }


    @Override
    public boolean isPermittedInAirplaneMode() {
        // This checks the forbidden list whether or not airplane mode is on. For example, with
        // radios "cell,bluetooth,wifi" and radio "wifi" the result is false; a null radio returns
        // true without reading settings.
        return getRadioName() == null || !getRadiosForbiddenInAirplaneMode().contains(getRadioName());
    }

    @Override
    public boolean isProviderAvailable() {
        return hasLocationProvider(getProviderName());
    }

    @Override
    public boolean isUserEnabled() {
        return isLocationProviderUserEnabled(getProviderName());
    }

    @Override
    public boolean isUserPermitted() {
        // On KitKat and later the LOCATION_MODE value goes to the subclass's mapping. Earlier
        // devices use the allowed-providers list.
        return ApiUtil.hasKitKat()
                ? isUserPermittedKitKatPlus(getLocationPermissionMode())
                : isUserPermittedDeprecated();
    }

    /**
     * Also the fallback that both subclass mappings use for an unrecognised location mode.
     */
    protected boolean isUserPermittedDeprecated() {
        return isLocationProviderPermittedDeprecated(getProviderName());
    }

    /**
     * @return true if the given location mode permits this provider
     */
    @TargetApi(value = 19)
    protected abstract boolean isUserPermittedKitKatPlus(int locationPermissionMode);

    public void printDiagnostics() {
        new StringBuilder()
                .append("getProviderName()=").append(getProviderName())
                .append(" getRadioName()=").append(getRadioName())
                .append(" RELEASE=").append(Build.VERSION.RELEASE)
                .append(" getApiLevel()=").append(ApiUtil.getLevel())
                .append(" BRAND=").append(Build.BRAND)
                .append(" MODEL=").append(Build.MODEL)
                .append(" DEVICE=").append(Build.DEVICE)
                .append(" isHardwareAvailable()=").append(isHardwareAvailable())
                .append(" isProviderAvailable()=").append(isProviderAvailable())
                .append(" isAirplaneMode()=").append(isAirplaneMode())
                .append(" isPermittedInAirplaneMode()=").append(isPermittedInAirplaneMode())
                .append(" isUserPermitted()=").append(isUserPermitted())
                .append(" isUserEnabled()=").append(isUserEnabled())
                .append(" isAccessible()=").append(isAccessible())
        ;
    }


    // simple getters below ////////////////////////////////////////////////////////

    public Context getContext() {
        return mContext;
    }

    protected String getFeatureName() {
        return mFeatureName;
    }

    protected String getProviderName() {
        return mProviderName;
    }

    protected String getRadioName() {
        return mRadioName;
    }

}
