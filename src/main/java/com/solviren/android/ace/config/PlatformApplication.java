/*
 * Android creates this Application before other components, and onCreate wires the shared objects
 * together. It builds a PlatformConfiguration unless one was injected earlier through setConfig,
 * registers itself for configuration changes, registers with the location status provider and
 * picks a LocationService. When the units setting changes, it rebuilds the distance formatter and
 * hands it to the NavigationManager. onTerminate stops the location service and unregisters the
 * status provider.
 */
package com.solviren.android.ace.config;

import android.support.multidex.MultiDexApplication;

import com.solviren.android.common.config.IConfigurationChangeListener;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.location.service.LocationServiceSelector;
import com.solviren.android.location.status.LocationServicesStatusProvider;

/**
 * Base application class. Holds common object instances such as the config and the location
 * service, and provides access.
 */
public class PlatformApplication extends MultiDexApplication
        implements IConfigurationChangeListener,
                   LocationServicesStatusProvider.LocationServicesStatusListener {

    private LocationServicesStatusProvider mStatusProvider;
    private IPlatformConfiguration mConfig;
    private DistanceFormatter mDistanceFormatter;

    /**
     * The underlying LocationService which services LocationInfo to the app.
     */
    private LocationService mLocationService;

    @Override
    public void onCreate() {
        super.onCreate();

        L.d("PlatformApplication.create()");

        // Only builds a default when mConfig is still null, so a configuration set through
        // setConfig before onCreate is kept.
        if (this.mConfig == null) {
            this.mConfig = new PlatformConfiguration(this);
        }
        this.mConfig.registerConfigurationChangeListener(this);

        // The returned value is discarded; only the call itself happens here.
        mConfig.getUid();
        initStatusProvider();
        mLocationService = LocationServiceSelector.getLocationService(this);
    }

    private void initStatusProvider() {
        this.mStatusProvider = new LocationServicesStatusProvider(this);
        this.mStatusProvider.register(this);
    }

    /**
     * Status changes are received but deliberately ignored here.
     */
    @Override
    public void onStatusChange() {
    }

    /**
     * Deregister all configuration change listeners from the configuration object and then
     * re-register this application.
     */
    public void cleanUpConfigListeners() {
        // Order matters: clearing first and then re-adding leaves this application as the only
        // listener.
        mConfig.removeAllConfigurationChangeListeners();
        mConfig.registerConfigurationChangeListener(this);
    }

    public LocationService getLocationService() {
        return this.mLocationService;
    }

    public IPlatformConfiguration getConfig() {
        return mConfig;
    }

    public void setConfig(IPlatformConfiguration config) {
        mConfig = config;
    }

    @Override
    public void onTerminate() {
        unregisterStatusProvider();
        // Android calls onTerminate only in emulated processes, so on devices this cleanup does
        // not run.
        mLocationService.stop();
        super.onTerminate();
    }

    private void unregisterStatusProvider() {
        this.mStatusProvider.unregister(this);
        this.mStatusProvider.destroy();
    }

    @Override
    public void onConfigurationChange(String key) {
        L.d("onConfigurationChange(): " + key);
        // The key must match the string the configuration reports for the units setting exactly,
        // or formatters are never rebuilt.
        if (key.equals("GENERAL_SETTINGS_UNITS")) {
            // Rebuilding first ensures the navigator receives the formatter for the new units
            // rather than the previous one.
            updateDistanceFormatter();
            updateDistanceFormatterInNavigator();
        }
    }

    public DistanceFormatter getDistanceFormatter() {
        // Built lazily on first request from the current units, then reused until a units change
        // replaces it.
        if (mDistanceFormatter == null) {
            mDistanceFormatter = createNewDistanceFormatter();
        }
        return mDistanceFormatter;
    }

    private void updateDistanceFormatter() {
        mDistanceFormatter = createNewDistanceFormatter();
    }

    /**
     * Protected so subclasses can supply a different formatter.
     */
    protected DistanceFormatter createNewDistanceFormatter() {
        return DistanceFormatter.Factory.createDistanceFormatter(mConfig.getUnits());
    }

    private void updateDistanceFormatterInNavigator() {
        getNavigationManager().setDistanceFormatter(mDistanceFormatter);
    }

    protected NavigationManager getNavigationManager() {
        return NavigationManager.get(this);
    }
}
