/*
 * Contract for the app's platform settings: map display, choice of mock or alternative location
 * and network services, logging, night mode, track recording, map viewport, and registration of
 * change listeners. PlatformApplication reads it to build its services and set distance units, and
 * registers as a listener. The keys it reacts to are DEV_USE_MOCK_LOCATION_SERVICE,
 * DEV_USE_SKYHOOK_LOCATION_SERVICE and GENERAL_SETTINGS_UNITS.
 */
package com.solviren.android.config;

import android.content.SharedPreferences;

import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.maps.ACETileType;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.NightMode;

public interface IPlatformConfiguration {
  /**
   * Same signature as SharedPreferences.OnSharedPreferenceChangeListener's callback.
   */
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key);

  public ACEMapProvider getMapProvider();

  public void setMapProvider(ACEMapProvider mapProvider);

  public ACETileType getMapType();

  public void setMapType(ACETileType mapType);

  public boolean useLabelsOnAerialTiles();

  public void setUseLabelsOnAerialTiles(boolean useLabelsOnAerialTiles);

  /**
   * PlatformApplication reads this in onCreate and again in onTerminate to decide whether a
   * broadcast receiver was registered, so the answer should not change between the two.
   */
  public boolean useMockNetworkService();

  public void setUseMockNetworkService(boolean useMockNetworkService);

  /**
   * Checked before useSkyhookLocationService, so when both are true the mock service is chosen.
   */
  public boolean useMockLocationService();

  public void setUseMockLocationService(boolean useMockLocationService);

  public boolean useSkyhookLocationService();

  public void setUseSkyhookLocationService(boolean useSkyhookLocationService);

  public String getMockLocationServiceType();

  public void setMockLocationServiceType(String type);

  public String getSearchUrl();

  public String getMiddlewareURL();
  
  public void setMiddlewareURL(String url);

  public boolean shouldLogCrashesToServer();

  /**
   * This and the delay and period values are copied into the mock network service only in
   * onCreate, so later changes do not reach a running service.
   */
  public float getMockNetworkFailurePercentage();

  public void setMockNetworkFailurePercentage(float percentage);

  public int getMockNetworkDelay();

  public void setMockNetworkDelay(int delay);

  public int getMockNetworkPeriod();

  public void setMockNetworkPeriod(int period);

  /**
   * PlatformApplication calls this once during startup and discards the result.
   */
  public String getUID();

  public void setUID(String uid);

  public String getClientId();

  /**
   * When isRecording is true, a rebuilt location service restarts recording with this track id.
   */
  public long getRecordingTrackId();

  public void setRecordingTrackId(long trackId);

  public boolean isRecording();

  public void setRecording(boolean recording);

  public void setFirstRun(boolean firstRun);

  public boolean isFirstRun();

  public void setShouldCrashesLogToServer(boolean shouldLogCrashesToServer);

  public void setLogPath(String logPath);

  public String getLogPath();

  public String getLogURL();

  public void setMultiLocationServiceOverlayEnabled(boolean multiLocationServiceOverlayEnabled);

  public boolean isMultiLocationServiceOverlayEnabled();

  public void setMultiLocationServiceRecordEnabled(boolean multiLocationServiceRecordEnabled);

  public boolean isMultiLocationServiceRecordEnabled();

  public void setMultiLocationServiceMaxPoints(String multiLocationServiceMaxPoints);

  public int getMultiLocationServiceMaxPoints();

  public void setMockLocationGPXFile(String mockLocationGPXFile);

  public void setNightMode(NightMode nightMode);

  public NightMode getNightMode();

  public void setClearCache(boolean b);

  public boolean getClearCache();

  public void setNightModeLux(float lux);

  public float getNightModeLux();

  public void setGenerateRouteOnGPXLoad(boolean generateRouteOnGPXLoad);

  public boolean generateRouteOnGPXLoad();

  public void setSimulateBadLocationUpdates(boolean simulateBadLocationUpdates);

  public boolean simulateBadLocationUpdates();

  public void setBadLocationMaxDeviation(float maxDeviation);

  /**
   * Passed as the maximum deviation in degrees to the random bad-location strategy when
   * simulateBadLocationUpdates is true.
   */
  public float badLocationMaxDeviation();

  public String getMockLocationGPXFile();

  public void setMultitouchRotation(boolean b);

  public boolean isMultitouchRotation();

  public void setTrafficMinZoomLevel(int zoomLevel);

  public int getTrafficMinZoomLevel();

  public void setDevMenuEnabled(boolean devMenuEnabled);

  public boolean isDevMenuEnabled();

  public void setDaysTileCanBeCached(int daysTileCanBeCached);

  public int daysTileCanBeCached();

  public void enableAutoRotation(boolean autoRotation);

  public boolean isAutoRotationEnabled();

  public String getProperty(String key);

  public void updateConfiguration();

  /**
   * PlatformApplication.cleanUpConfigListeners calls this, then registers itself again.
   */
  public void removeAllConfigurationChangeListeners();

  public void registerConfigurationChangeListener(IConfigurationChangeListener changeListener);

  public void unRegisterConfigurationChangeListener(IConfigurationChangeListener changeListener);

  /**
   * PlatformApplication maps "m" to miles and "k" to kilometers, ignoring case, and leaves other
   * values unapplied; it calls equalsIgnoreCase on the result, so null is not expected.
   */
  public String getUnits();

  public String getPrefix();

  public boolean isMyLocationEnabled();

  /**
   * Set to false when a change switches to the mock location service.
   */
  public void setMyLocationEnabled(boolean myLocationEnabled);

  public boolean isFollowing();

  public void setFollowing(boolean following);

  public GeoPoint getCenterGeoPoint();

  public void setCenterGeoPoint(GeoPoint center);

  public int getZoomLevel();

  public void setZoomLevel(int zoomLevel);

  public boolean isAutoRotationRunning();

  public void setAutoRotationRunning(boolean autoRotationRunning);

  public void allowRotationWhenever(boolean b);

  public boolean isAllowRotationWhenever();

  public int getSpeedUpFactor();

  public void setSpeedUpFactor(int speedUpFactor);
}
