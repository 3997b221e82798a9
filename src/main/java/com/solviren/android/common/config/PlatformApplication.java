/*
 * Builds and owns the app-wide services: a configuration, a network monitor, a location status
 * provider, a location service, a lazily built distance formatter and a navigator. onCreate keeps
 * any configuration set beforehand through setConfig, or else creates one. It then registers
 * itself for configuration changes, picks a mock or real network monitor, registers the status
 * provider and builds the location service from the configuration. Later configuration changes
 * rebuild the location service or the distance formatter. onTerminate stops the services and
 * releases the listeners that onCreate registered.
 */
package com.solviren.android.common.config;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.service.location.status.LocationServicesStatusProvider;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.common.event.EventManager;
import com.solviren.android.common.navigation.INavigator;
import com.solviren.android.common.navigation.Navigator;
import com.solviren.android.common.network.INetworkMonitorService;
import com.solviren.android.common.network.NetworkMonitorService;
import com.solviren.android.common.network.mock.MockNetworkMonitorService;
import com.solviren.android.guidance.GuidanceManager;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.mock.MockLocationService;
import com.solviren.android.location.mock.RandomBadLocationStrategy;
import com.solviren.android.location.service.BaseLocationService;
import com.solviren.android.location.service.ILocationService;
import com.solviren.android.location.service.LocationService;

import java.util.ArrayList;
import java.util.List;

public class PlatformApplication extends Application implements
        LocationServicesStatusProvider.LocationServicesStatusListener, IConfigurationChangeListener
{

    private static final String LOG_TAG = "mq.android.config";

    /**
     * Every provider and listener below reads this field, so it must be set before any service is
     * built; onCreate fills it only when it is still null.
     */
    IPlatformConfiguration config;

    /**
     * Replaced wholesale by updateLocationService, and non-null from the end of onCreate on.
     */
    private ILocationService locationService;

    private LocationServicesStatusProvider mStatusProvider;

    /**
     * In the real branch of onCreate this same object is also registered as a broadcast receiver,
     * which is why it is cast to BroadcastReceiver when registered and unregistered.
     */
    private INetworkMonitorService networkService;

    /**
     * Left null until getDistanceFormatter first needs it, then rebuilt whenever the units setting
     * changes.
     */
    private DistanceFormatter mDistanceFormatter;

    /**
     * Null until getNavigator(true) or setNavigator supplies one.
     */
    private INavigator navigator;

    /**
     * Copies the mock service's following and my-location changes into the configuration reached
     * through App.app, not through the config field.
     */
    private MockLocationService.MockLocationListener mockLocationListener = new MockLocationService.MockLocationListener() {

        @Override
        public void onFollowingChanged(boolean following) {
            App.app.getConfig().setFollowing(following);
        }

        @Override
        public void onCurrentLocationEnabledChange(boolean myLocationEnabled) {
            App.app.getConfig().setMyLocationEnabled(myLocationEnabled);
        }
    };

    /**
     * Calling getGuidanceManager goes through getNavigator(true), so it creates a Navigator if
     * none exists yet.
     */
    private MockLocationService.ConfigProvider mockLocationServiceConfigProvider = new MockLocationService.ConfigProvider() {

        @Override
        public String getMockLocationServiceType() {
            return config.getMockLocationServiceType();
        }

        @Override
        public GuidanceManager getGuidanceManager() {
            return getNavigator(true).getGuidanceManager();
        }

        @Override
        public int getSpeedUpFactor() {
            return config.getSpeedUpFactor();
        }
    };

    /**
     * Delegates so the real service reads the device's GPS state at the moment it asks.
     */
    private LocationService.ConfigProvider locationServiceConfigProvider = new LocationService.ConfigProvider() {

        @Override
        public boolean isGpsEnabled() {
            return PlatformApplication.this.isGpsEnabled();
        }
    };

    /**
     * Stores the recording state in the configuration so that updateLocationService can resume the
     * same track on a replacement service.
     */
    private BaseLocationService.LocationRecordingListener locationRecordingListener = new BaseLocationService.LocationRecordingListener() {
        @Override
        public void onRecordingStart(long trackId) {
            config.setRecording(true);
            config.setRecordingTrackId(trackId);

        }

        @Override
        public void onRecordingStop() {
            config.setRecording(false);
            // -1 marks that no track is being recorded.
            config.setRecordingTrackId(-1);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        if (config == null) {
            config = new PlatformConfiguration(this, null);
        }

        // Registered before any service is built, so changes made during startup reach
        // onConfigurationChange.
        config.registerConfigurationChangeListener(this);

        // The returned value is not used here.
        config.getUID();

        // The mock monitor copies its delay, failure percentage and period from the configuration
        // once; it does not read them again here after later changes.
        if (config.useMockNetworkService()) {
            networkService = new MockNetworkMonitorService(this);

            ((MockNetworkMonitorService) networkService).setDelay(config.getMockNetworkDelay());
            ((MockNetworkMonitorService) networkService).setFailurePercentage(config
                    .getMockNetworkFailurePercentage());
            ((MockNetworkMonitorService) networkService).setPeriod(config.getMockNetworkPeriod());
            ((MockNetworkMonitorService) networkService).setApplication(this);

        }
        else {
            networkService = new NetworkMonitorService(this);

            // One filter covers both Wi-Fi network state and general connectivity broadcasts, so
            // either kind of change reaches the monitor.
            IntentFilter wifiFilter = new IntentFilter();
            wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            registerReceiver((BroadcastReceiver) networkService, wifiFilter);
        }

        initStatusProvider();
        selectAppropriateLocationService();
    }

    private void initStatusProvider() {
        mStatusProvider = new LocationServicesStatusProvider(this);
        mStatusProvider.register(this);
    }

    @Override
    public void onStatusChange() {
    }

    private void selectAppropriateLocationService() {
        updateLocationService();
    }

    private void unregisterStatusProvider() {
        mStatusProvider.unregister(this);
        mStatusProvider.destroy();
    }

    @Override
    public void onTerminate() {
        // Mirrors the registration condition in onCreate, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, as with the mock
        // monitor.
        if (!config.useMockNetworkService()) {
            unregisterReceiver((BroadcastReceiver) networkService);
        }

        unregisterStatusProvider();
        // After this, getNetworkService returns null, while locationService is stopped but keeps
        // its reference.
        networkService.stop();
        networkService = null;
        locationService.stop();
        EventManager.removeAllListeners();
        // The navigator may never have been created, so it is destroyed only if present.
        if (navigator != null) {
            navigator.destroy();
            navigator = null;
        }
    }

    /**
     * Removes every listener, this one included, then registers this again so mock-location and
     * unit changes are still handled.
     */
    public void cleanUpConfigListeners() {
        config.removeAllConfigurationChangeListeners();
        // re-register this class
        config.registerConfigurationChangeListener(this);
    }

    @Override
    public void onConfigurationChange(String key) {
        // Keys other than these two are ignored.
        if (key.equals("DEV_USE_MOCK_LOCATION_SERVICE")) {

            // Switching to the mock service turns off my-location first, so the flag is not left
            // on across the switch.
            if (config.useMockLocationService() && config.isMyLocationEnabled()) {
                config.setMyLocationEnabled(false);
            }

            updateLocationService();
        }
        else if (key.equals("GENERAL_SETTINGS_UNITS")) {
            // The formatter is rebuilt first so the navigator receives the new instance rather
            // than the old one.
            updateDistanceFormatter();
            updateDistanceFormatterInNavigator();
        }
    }

    public IPlatformConfiguration getConfig() {
        return config;
    }

    public void setConfig(IPlatformConfiguration config) {
        this.config = config;
    }

    public ILocationService getLocationService() {
        return locationService;
    }

    private void updateDistanceFormatter() {
        mDistanceFormatter = createNewDistanceFormatter();
    }

    private void updateDistanceFormatterInNavigator() {
        if (navigator != null) {
            navigator.setDistanceFormatter(mDistanceFormatter);
        }
    }

    public DistanceFormatter createNewDistanceFormatter() {
        return DistanceFormatter.Factory.createDistanceFormatter(config.getUnits());
    }

    /**
     * Swaps in a new mock or real location service while keeping the previous service's listeners
     * and any ongoing recording. For example, if two listeners were attached and track 42 was
     * recording, the new service gets both listeners and startRecording(42).
     */
    public void updateLocationService() {
        // listeners moved over from the previous service, if any
        List<LocationListener> savedListeners = null;
        if (locationService != null) {
            List<LocationListener> listeners = locationService.getListeners();
            // A null or empty list leaves savedListeners null, so nothing is added later.
            if (listeners != null && listeners.size() > 0) {
                savedListeners = new ArrayList<LocationListener>();
                for (LocationListener l : listeners) {
                    locationService.removeListener(l);
                    savedListeners.add(l);
                }
            }

            // The old service is stopped only after its listeners are detached, so they receive
            // nothing further from it.
            locationService.stop();
            locationService = null;
        }

        // now create the new service
        if (config.useMockLocationService()) {
            locationService = new MockLocationService(this, mockLocationServiceConfigProvider,
                    locationRecordingListener, mockLocationListener);
        }
        else {
            locationService = new LocationService(this, locationServiceConfigProvider,
                    locationRecordingListener);
        }

        // null when there was no previous service or it had no listeners
        if (savedListeners != null) {
            // need to add listeners into new service
            for (LocationListener l : savedListeners) {
                locationService.addListener(l);
            }
        }

        // Recording state comes from the configuration, which locationRecordingListener keeps
        // current.
        if (config.isRecording()) {
            locationService.startRecording(config.getRecordingTrackId());
        }

        // The strategy is set on each rebuilt service while the setting is on; when it is off, no
        // strategy is set.
        if (config.simulateBadLocationUpdates()) {
            RandomBadLocationStrategy strategy = new RandomBadLocationStrategy();
            strategy.setMaxDeviationDegrees(config.badLocationMaxDeviation());
            locationService.setStrategy(strategy);
        }
    }

    public INetworkMonitorService getNetworkService() {
        return networkService;
    }

    /**
     * Returns the platform specific distance formatter, which should be used to format all
     * distances.
     * 
     * @return the {@link DistanceFormatter} to use for rendering distances
     */
    public DistanceFormatter getDistanceFormatter() {
        // Built on first use, so a formatter is available even before any unit change.
        if (mDistanceFormatter == null) {
            mDistanceFormatter = createNewDistanceFormatter();
        }
        return mDistanceFormatter;
    }

    /**
     * Accessor for the singleton navigator
     * 
     * @param create whether to create the navigator if none exists yet
     * @return the singleton navigator, or null if none exists and create is false
     */
    public INavigator getNavigator(boolean create) {
        // With create false and no navigator, null is returned; a new navigator starts with the
        // shared distance formatter.
        if (navigator == null && create) {
            navigator = new Navigator(getDistanceFormatter());
        }
        return navigator;
    }

    /**
     * Replaces the navigator, destroying the current one if present
     * 
     * @param navigator the navigator to use
     */
    public void setNavigator(INavigator navigator) {
        // The old navigator is destroyed before the new one is stored, so passing null leaves no
        // navigator.
        if (this.navigator != null) {
            this.navigator.destroy();
        }
        this.navigator = navigator;
    }

    /**
     * Returns whether GPS is enabled on this device.
     * 
     * @return true if GPS is enabled for this device, false otherwise.
     */
    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        LocationProvider gps = locationManager.getProvider(LocationManager.GPS_PROVIDER);

        // A device with no GPS provider is treated as GPS enabled and returns true.
        if (gps == null) {
            // no provider specified by the device assume enabled
            return true;
        }

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Accessor for a flag as to whether this device is navigating
     * 
     * @return true if a navigator exists and is navigating, false otherwise
     */
    public boolean isNavigating() {
        // No navigator means not navigating, and asking here does not create one.
        if (navigator == null) {
            return false;
        }
        return navigator.isNavigating();
    }
}
