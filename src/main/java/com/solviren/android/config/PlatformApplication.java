/*
 * Application subclass that owns the app-wide objects: configuration, location service, network
 * monitor, navigator and distance formatter, all reached through its getters. onCreate chooses a
 * supported locale, creates a PlatformConfiguration unless one was set earlier, registers itself
 * for change notifications and builds the network and location services from the configuration
 * flags. A change to either location-service key rebuilds the location service and carries its
 * listeners over; a units change reconfigures the formatter. The navigator and formatter are
 * created lazily with the chosen locale, and onTerminate stops the services and destroys the
 * navigator.
 */
package com.solviren.android.config;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.solviren.android.location.ILocationService;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.LocationService;
import com.solviren.android.location.mock.MockLocationService;
import com.solviren.android.location.mock.RandomBadLocationStrategy;
import com.solviren.android.location.skyhook.SkyhookLocationService;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.navigation.INavigator;
import com.solviren.android.navigation.Navigator;
import com.solviren.android.network.INetworkMonitorService;
import com.solviren.android.network.NetworkMonitorService;
import com.solviren.android.network.mock.MockNetworkMonitorService;
import com.solviren.android.util.DistanceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlatformApplication extends Application implements IConfigurationChangeListener {

  private static final String LOG_TAG = "mq.android.config";
  /**
   * Entries use Locale.toString form, language_COUNTRY, which isLocaleSupported compares against.
   */
  private static List<String> supportedLocales = (List<String>) new ArrayList<String>();
  static {
    supportedLocales.add("en_US");
    supportedLocales.add("en_CA");
    supportedLocales.add("en_GB");
    supportedLocales.add("fr_CA");
    supportedLocales.add("fr_FR");
    supportedLocales.add("es_ES");
    supportedLocales.add("de_DE");
  }

  /**
   * Set only in onCreate; updateLocale rebuilds the formatter for this value and does not change
   * it.
   */
  private Locale currentLocale;
  private IPlatformConfiguration config;
  private ILocationService locationService;
  private INetworkMonitorService networkService;
  private INavigator navigator;
  private DistanceFormatter distanceFormatter;

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(LOG_TAG, "PlatformApplication.create()");

    setLocale();

    // A configuration passed to setConfig before onCreate is kept.
    if (config == null) {
      config = new PlatformConfiguration(this, null);
    }

    config.registerConfigurationChangeListener(this);

    config.getUID();

    if (config.useMockNetworkService()) {
      // The mock's settings are copied from the configuration once, here.
      networkService = new MockNetworkMonitorService(this);
      ((MockNetworkMonitorService) networkService).setDelay(config.getMockNetworkDelay());
      ((MockNetworkMonitorService) networkService).setFailurePercentage(config.getMockNetworkFailurePercentage());
      ((MockNetworkMonitorService) networkService).setPeriod(config.getMockNetworkPeriod());
      ((MockNetworkMonitorService) networkService).setApplication(this);
    }
    else {
      networkService = new NetworkMonitorService(this);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
      intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      // The service is cast to BroadcastReceiver for registration; onTerminate unregisters it only
      // in this non-mock case.
      registerReceiver((BroadcastReceiver) networkService, intentFilter);
    }

    updateLocationService();

  }

  public void cleanUpConfigListeners() {
    config.removeAllConfigurationChangeListeners();
    config.registerConfigurationChangeListener(this);
  }

  /**
   * Swaps in a new location service and carries over its listeners, recording and strategy. For
   * example, an old service with two listeners has both detached, is stopped, and both are
   * attached to the new instance.
   */
  public void updateLocationService() {

    List<LocationListener> listeners = null;

    if (locationService != null) {
      List<LocationListener> tmp = locationService.getListeners();
      if (tmp != null && tmp.size() > 0) {
        Log.d(LOG_TAG, "Found listeners: " + tmp.size());
        listeners = new ArrayList<LocationListener>();
        // Each listener is detached from the old service and kept in a separate list, so it
        // survives the stop and can be re-attached below.
        for (LocationListener listener : tmp) {
          locationService.removeListener(listener);
          listeners.add(listener);
        }
      }

      locationService.stop();
      locationService = null;
    }

    Log.d(LOG_TAG, "config.useSkyhookLocationService(): " + config.useSkyhookLocationService());

    // Mock wins over the alternative service; if neither flag is set, the default LocationService
    // is used.
    if (config.useMockLocationService()) {
      locationService = new MockLocationService(this);
    }
    else if (config.useSkyhookLocationService()) {
      locationService = new SkyhookLocationService(this);
    }
    else {
      locationService = new LocationService(this);
    }

    if (listeners != null) {
      Log.d(LOG_TAG, "Listeners to add: " + listeners.size());
    }
    else {
      Log.d(LOG_TAG, "No listeners to add");
    }

    if (listeners != null) {
      for (LocationListener listener : listeners) {
        Log.d(LOG_TAG, "Adding location listener: " + listener.getClass().getName());
        locationService.addListener(listener);
      }
    }

    // A new instance does not know about an ongoing recording, so recording restarts with the
    // saved track id.
    if (config.isRecording()) {
      locationService.startRecording(config.getRecordingTrackId());
    }
    // The strategy is set on the new instance only when the flag is on; otherwise the service runs
    // without one.
    if (config.simulateBadLocationUpdates()) {
      RandomBadLocationStrategy s = new RandomBadLocationStrategy();
      s.setMaxDeviationDegrees(config.badLocationMaxDeviation());
      locationService.setStrategy(s);
    }

  }

  public ILocationService getLocationService() {
    return locationService;
  }

  public INetworkMonitorService getNetworkService() {
    return networkService;

  }

  public IPlatformConfiguration getConfig() {
    return config;
  }

  public void setConfig(IPlatformConfiguration config) {
    this.config = config;
  }

  @Override
  public void onTerminate() {
    // The same flag as in onCreate decides whether the receiver was registered.
    if (!config.useMockNetworkService()) {
      unregisterReceiver((BroadcastReceiver) networkService);
    }
    networkService.stop();
    networkService = null;

    locationService.stop();
    EventManager.removeAllListeners();

    if (navigator != null) {
      navigator.destroy();
      navigator = null;
    }
  }

  public boolean isGpsEnabled() {
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

    // A device with no GPS provider reports true, so a missing provider is not treated as GPS
    // being switched off.
    if (manager.getProvider(LocationManager.GPS_PROVIDER) == null) {
      return true;
    }
    else {
      return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
  }

  public void onConfigurationChange(String key) {
    // key must not be null, since equals is called on it.
    if (key.equals("DEV_USE_MOCK_LOCATION_SERVICE")
        || key.equals("DEV_USE_SKYHOOK_LOCATION_SERVICE")) {

      boolean mock = config.useMockLocationService();
      // My-location is turned off before switching to the mock service, and this change itself
      // goes through the configuration.
      if (mock) {
        if (config.isMyLocationEnabled()) {
          config.setMyLocationEnabled(false);
        }
      }
      updateLocationService();
    }
    else if(key.equals("GENERAL_SETTINGS_UNITS")) {
      // Reapply the configured units to the distance formatter.
      DistanceFormatter df = getDistanceFormatter();
      // getDistanceFormatter creates and configures the formatter if it is absent, so this only
      // matters when one already exists.
      configureDistanceFormatter(df);
    }
  }

  /**
   * Rebuilds the DistanceFormatter for the current locale and passes it on to the navigator.
   */
  public void updateLocale() {
    distanceFormatter = new DistanceFormatter(currentLocale);
    configureDistanceFormatter(distanceFormatter);
    if (navigator != null) {
      navigator.changeLocale(distanceFormatter, currentLocale);
    }
  }

  public DistanceFormatter getDistanceFormatter() {
    if (distanceFormatter == null) {
      distanceFormatter = new DistanceFormatter(currentLocale);
      configureDistanceFormatter(distanceFormatter);
    }
    return distanceFormatter;
  }

  /**
   * Any value other than "m" or "k" leaves the formatter's units unchanged.
   */
  private void configureDistanceFormatter(DistanceFormatter df) {
    String units = config.getUnits();
    if(units.equalsIgnoreCase("m")) {
      df.setUnits(RouteOptions.Units.MILES);
    } else if (units.equalsIgnoreCase("k")) {
      df.setUnits(RouteOptions.Units.KILOMETERS);
    }
  }

  /**
   * @return the navigator, created first if it is missing and creation is requested.
   */
  public INavigator getNavigator(boolean create) {
    // With create false this can return null.
    if (navigator == null && create) {
      navigator = new Navigator(getDistanceFormatter(), currentLocale);
    }
    return navigator;
  }
  
  public void setNavigator(INavigator navigator) {
    // The replaced navigator is destroyed first; passing null just destroys the current one.
    if ( this.navigator != null ) {
      this.navigator.destroy();
    }
    this.navigator = navigator;
  }

  public boolean isNavigating() {
    return navigator == null ? false : navigator.isNavigating();
  }

  public Locale getLocale() {
    return currentLocale;
  }

  private void setLocale() {
    currentLocale = getBestSupportedLocale();
    Log.d(LOG_TAG, "Setting Locale: " + currentLocale.toString());
  }

  /**
   * Gets best supported locale based on default.
   * 
   * @return Locale best supported locale
   */
  private Locale getBestSupportedLocale() {
    Locale defaultLocale = Locale.getDefault();
    Log.d(LOG_TAG, "Default locale: " + defaultLocale.toString());
    Locale myLocale = defaultLocale;
    // Fallback goes by language: fr_BE becomes fr_FR, es_MX becomes es_ES, and pt_BR or en_AU
    // becomes en_US; en_CA stays as is.
    if (!isLocaleSupported(myLocale)) {
      if (myLocale.getLanguage().equalsIgnoreCase("fr")) {
        myLocale = new Locale("fr", "FR");
      }
      else if (myLocale.getLanguage().equalsIgnoreCase("es")) {
        myLocale = new Locale("es", "ES");
      }
      else if (myLocale.getLanguage().equalsIgnoreCase("de")) {
        myLocale = new Locale("de", "DE");
      }
      else {
        myLocale = new Locale("en", "US");
      }
    }

    return myLocale;
  }

  private boolean isLocaleSupported(Locale locale) {
    // An exact string match, so a locale whose toString has a variant or script part falls back by
    // language.
    return supportedLocales.contains(locale.toString());
  }
}
