/*
 * Base for per-provider checks that turn a PackageManager feature, a LocationManager provider and
 * an optional airplane-mode radio name into yes/no answers. Only the constructor arguments are
 * kept; every query reads system services or settings afresh. isAccessible() chains four checks:
 * the airplane-mode rule, provider presence, user permission and the user-enabled state. The
 * permission check uses the KitKat 'Location Mode' value or the older allowed-providers list,
 * depending on API level, and subclasses supply only the mapping of the mode value.
 */
package com.solviren.android.ace.service.location.status;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.util.ApiUtil;

import java.util.List;

/**
 * Base class for checking the status of positioning providers.
 */
public abstract class LocationServiceStatus implements ILocationServiceStatus {

    private final Context mContext;
    private final String mFeatureName;
    private final String mProviderName;
    /**
     * Radio name to look up in the airplane-mode radios list; null means this provider is never
     * affected by airplane mode.
     */
    private final String mRadioName;
    private final AirplaneModeStatus mAirplaneModeStatus;

    /**
     * Do not permit direct instantiations, since this is meant as a base-class.
     * 
     * @param featureName   Identifies locaiton service with a feature PackageManager
     * @param providerName  LocationManager provider name
     * @param radioName     Corresponds to {@link android.provider.Settings.Global.RADIO_CELL}[
     * and RADIO_WIFI] or {@link android.provider.Settings.System.RADIO_CELL}[ and RADIO_WIFI], but
     *                      note that GPS does not have a corresponding radio.
     */
    public LocationServiceStatus(Context context, String featureName, String providerName,
                          String radioName) {
        mContext = context;
        mFeatureName = featureName;
        mProviderName = providerName;
        mRadioName = radioName;
        // Built from the same Context and used for both the airplane-mode flag and the
        // forbidden-radios list.
        mAirplaneModeStatus = new AirplaneModeStatus(getContext());
    }

    private final String allLocationProviders() {
        // Builds the fallback allowed-providers string, naming gps, network and passive in the
        // comma-separated form that the setting itself uses.
        final String result = arrayToCsv(LocationManager.GPS_PROVIDER,
                                         LocationManager.NETWORK_PROVIDER,
                                         LocationManager.PASSIVE_PROVIDER);
        return result;
    }

    /**
     * Joins the values with commas and no spaces, adding a separator only once the builder holds
     * text. For example, ("a", "b") gives "a,b", and no arguments give an empty string.
     */
    private String arrayToCsv(String... strings) {
        StringBuilder result = new StringBuilder();
        for (String string : strings) {
            if (result.length() > 0) {
                result.append(',');
            }
            result.append(string);
        }
        return result.toString();
    }

    private LocationManager getLocationManager() {
        return (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private int getLocationPermissionMode() {
        ContentResolver contentResolver = getContext().getContentResolver();
        // A missing LOCATION_MODE setting is read as high accuracy, which both subclass mappings
        // treat as permitting their provider.
        final int defaultValue = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        final int result =
                Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE, defaultValue);
        return result;
    }

    private PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    @SuppressWarnings("deprecation")
    private String getPermittedLocationProvidersDeprecated() {
        String result;
        String secureBase = Settings.Secure.LOCATION_PROVIDERS_ALLOWED;
        ContentResolver contentResolver = getContext().getContentResolver();
        // Used when the setting is missing: treat every provider as allowed.
        final String defaultValue = allLocationProviders();
        result = Settings.Secure.getString(contentResolver, secureBase);
        if (result == null) {
            result = defaultValue;
        }
        return result;
    }

    private String getRadiosForbiddenInAirplaneMode() {
        String result = mAirplaneModeStatus.getRadiosForbiddenInAirplaneMode();
        return result;
    }

    private boolean hasLocationProvider(String providerName) {
        LocationManager locationManager = getLocationManager();
        List<String> availableProviders = locationManager.getAllProviders();
        // Checks against every provider, enabled or not, so a provider the user switched off still
        // counts as present.
        boolean result = availableProviders.contains(providerName);
        return result;
    }

    private boolean hasSystemFeature(String featureName) {
        boolean result;
        PackageManager packageManager = getPackageManager();
        result = packageManager.hasSystemFeature(featureName);
        return result;
    }

    private boolean isAirplaneMode() {
        boolean result = mAirplaneModeStatus.isAirplaneMode();
        return result;
    }

    /**
     * Checks the provider against the (deprecated) list of allowed location providers.
     * 
     * Note: Airplane mode affects the state, and issues corresponding broadcast
     * events. See {@link Settings.Global.AIRPLANE_MODE_RADIOS} and
     * {@link android.net.wifi.WifiManager.EXTRA_WIFI_STATE}[
     * {@link android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION}] for more.
     *
     * @param providerName LocationManager provider name
     * @return true if the provider is in the allowed list.
     */

    @SuppressWarnings("deprecation")
    private boolean isLocationProviderPermittedDeprecated(String providerName) {
        boolean result;
        String providersAllowed = getPermittedLocationProvidersDeprecated();
        // Plain substring test on the comma-separated list; for example, "gps,network" contains
        // "network", so the network provider passes.
        result = providersAllowed.contains(providerName);
        return result;
    }

    private boolean isLocationProviderUserEnabled(String providerName) {
        LocationManager locationManager = getLocationManager();
        boolean result = locationManager.isProviderEnabled(providerName);
        return result;
    }

    private boolean isPermittedOrNotInAirplaneMode() {
        // True when airplane mode is off, or when it is on but this provider's radio is not among
        // those it switches off.
        boolean result = !isAirplaneMode() || isPermittedInAirplaneMode();
        return result;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * @return whether the KitKat 'Location Mode' setting permits using this
     *         service.
     */
    abstract protected boolean isUserPermittedKitKatPlus(int kitKatLocationMode);

    /**
     * @return matching PackageManager system feature.
     */
    protected String getFeatureName() {
        return mFeatureName;
    }

    /**
     * @return Matching LocationManager provider.
     */
    protected String getProviderName() {
        return mProviderName;
    }

    /**
     * @return matching Settings radio name. May be null.
     */
    protected String getRadioName() {
        return mRadioName;
    }

    /**
     * May not be accessible if loation settings are disabled.
     */
    @Override
    public boolean isAccessible() {
        // Short-circuit order means the permission and enabled checks run only after the
        // airplane-mode rule and provider presence pass; all four must hold.
        boolean result =
                isPermittedOrNotInAirplaneMode() && isProviderAvailable()
                        && isUserPermitted() && isUserEnabled();
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isHardwareAvailable() {
        return hasSystemFeature(getFeatureName());
    }

    /**
     * Non-gps location services are disabled by default when airplane mode is on, but it is possible
     * for the user to "re-enable one or more radios using a separate 'Airplane mode radios'
     * setting."
     *
     * @return whether the user has allowed location providers to function in airplane
     * mode (from 'Airplane mode radios' setting).
     */
    @Override
    public boolean isPermittedInAirplaneMode() {
        // A null radio name, as GPS passes, always succeeds; otherwise the radio must be absent
        // from the forbidden list. This check runs whether or not airplane mode is on, and
        // isPermittedOrNotInAirplaneMode pairs it with the flag.
        return getRadioName() == null || !getRadiosForbiddenInAirplaneMode().contains(getRadioName());
    }

    @Override
    public boolean isProviderAvailable() {
        boolean result;
        String providerName = getProviderName();
        result =
                hasLocationProvider(providerName);
        return result;
    }

    /**
     * @return true if the LocationManager reports this provider as enabled.
     */
    @Override
    public boolean isUserEnabled() {
        // WiFiLocationServiceStatus overrides this with the WiFi radio's own enabled state.
        boolean result = isLocationProviderUserEnabled(getProviderName());
        return result;
    }



    /**
     * Answers whether the provider service is permitted to obtain location
     * service. Below level 19 this consults
     * {@link Secure.LOCATION_PROVIDERS_ALLOWED}, which is deprecated. From
     * KitKat on, the 'Location Mode' setting is used.
     *
     * @return if user has disabled this service on the system. Works for KitKat
     * or not..
     */
    @Override
    public boolean isUserPermitted() {
        boolean result;
        // From API 19 the 'Location Mode' value goes to the subclass mapping; below that, the
        // provider must appear in LOCATION_PROVIDERS_ALLOWED.
        if (ApiUtil.hasKitKat()) {
            result = isUserPermittedKitKatPlus(getLocationPermissionMode());
        } else {
            result = isUserPermittedDeprecated();
        }
        return result;
    }

    /**
     * @return if user has disabled this service on the system according to the
     *         backwards-compatible (deprecated-api) check.
     */
    protected boolean isUserPermittedDeprecated() {
        boolean result;
        String providerName = getProviderName();
        // Also serves as the fallback that the subclass mappings use for unrecognised mode values.
        result = isLocationProviderPermittedDeprecated(providerName);
        return result;
    }

    /**
     * Report version-compat status info to logs using log.d.
     */
    public void printDiagnostics() {
        // Cursory check of device compatibilities.
        // This is what we can get when it comes to compat-from-the-factory:
        final String reportFormat =
                "getProviderName()=%s getRadioName()=%s" + " RELEASE=%s getApiLevel()=%s"
                        + " BRAND=%s MODEL=%s DEVICE=%s"
                        + " isHardwareAvailable()=%s isProviderAvailable()=%s isAirplaneMode()=%s "
                        + "isPermittedInAirplaneMode()=%s isUserPermitted()=%s isUserEnabled()=%s"
                        + " isAccessible()=%s";

        String release = android.os.Build.VERSION.RELEASE;
        int apiLevel = ApiUtil.getLevel();
        String brand = android.os.Build.BRAND;
        String model = android.os.Build.MODEL;
        String device = android.os.Build.DEVICE;

        // Every is...() check runs again here, so the log shows live state at the time of the
        // call; the argument order must match the placeholders in reportFormat.
        final String message =
                String.format(reportFormat, getProviderName(), getRadioName(), release, apiLevel,
                              brand, model, device, isHardwareAvailable(), isProviderAvailable(),
                              isAirplaneMode(), isPermittedInAirplaneMode(), isUserPermitted(),
                              isUserEnabled(), isAccessible());
        L.d(message);
    }

}
