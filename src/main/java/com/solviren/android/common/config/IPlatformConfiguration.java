package com.solviren.android.common.config;

import android.content.SharedPreferences;

import com.solviren.android.common.maps.NightMode;
import com.solviren.android.common.maps.TileType;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;

/**
 * Platform settings and device information shared across the app, with change listeners that can
 * be registered.
 */
public interface IPlatformConfiguration {
    String getPrefix();

    LatLng getCenterGeoPoint();

    /**
     * Becomes the centre point returned by getCenterGeoPoint.
     */
    void setCenterGeoPoint(LatLng parseCoordinates);

    int getZoomLevel();

    void setZoomLevel(int z);

    TileType getMapType();

    void setMapType(TileType mapType);

    NightMode getNightMode();

    void setNightMode(NightMode nightMode);

    MapProvider getMapProvider();

    void setMapProvider(final MapProvider mapProvider);

    /**
     * Lowest zoom level at which traffic is drawn.
     */
    int getTrafficMinZoomLevel();

    void setTrafficMinZoomLevel(int trafficMinZoomLevel);

    boolean useLabelsOnAerialTiles();

    void setUseLabelsOnAerialTiles(boolean useLabelsOnAerialTiles);

    void setClearCache(boolean state);

    // true if cache has to be cleared
    boolean getClearCache();

    // time in days that offline tile client will keep cached tiles from offline download
    int daysTileCanBeCached();

    /**
     * Number of days downloaded offline tiles are kept.
     */
    void setDaysTileCanBeCached(int days);

    /**
     * When true, network calls go through a mock service whose delay, failure percentage and
     * period are set below.
     */
    boolean useMockNetworkService();

    void setUseMockNetworkService(boolean useMockNetworkService);

    long getGeoCampaignSessionStartTime();

    void setGeoCampaignSessionStartTime(long geoCampaignSessionStartTime);

    String getGeoCampaignSessionId();

    void setGeoCampaignSessionId(String geoCampaignSessionId);

    int getMockNetworkDelay();

    void setMockNetworkDelay(int mockNetworkDelay);

    float getMockNetworkFailurePercentage();

    /**
     * Share of mock network calls that should fail.
     */
    void setMockNetworkFailurePercentage(float mockNetworkFailurePercentage);

    int getMockNetworkPeriod();

    void setMockNetworkPeriod(int mockNetworkPeriod);

    /**
     * Returns the named property read as a boolean.
     */
    boolean getPropertyAsBoolean(String string);

    String getProperty(String string);

    boolean isDevMenuEnabled();

    void setDevMenuEnabled(boolean enabled);

    int getAppVersionCode();

    String getAppVersionName();

    String getDeviceId();

    String getPkgName();

    String getDeviceIdType();

    String getLogPath();

    void setLogPath(String logPath);

    // true when crashes should be logged to the server
    boolean shouldLogCrashesToServer();

    // sets whether crashes should be logged to the server
    void setShouldCrashesLogToServer(boolean shouldLog);

    String getOsVersion();

    String getDeviceName();

    String getMockLocationServiceType();

    void setMockLocationServiceType(String mockLocationServiceType);

    boolean useMockLocationService();

    void setUseMockLocationService(boolean useMockLocationService);

    /**
     * Listeners are told about configuration changes until they are unregistered or all of them
     * are removed.
     */
    void registerConfigurationChangeListener(IConfigurationChangeListener listener);

    void unRegisterConfigurationChangeListener(IConfigurationChangeListener listener);

    void removeAllConfigurationChangeListeners();

    void updateConfiguration();

    boolean isSharingInfoEnabled();

    void setSharingInfoEnabled(boolean enable);

    boolean isSharingInfoOptedIn();

    void setSharingInfoOptedIn(boolean optedIn);

    boolean isFirstRun();

    void setFirstRun(boolean firstRun);

    boolean isMyLocationEnabled();

    void setMyLocationEnabled(boolean enabled);

    float getNightModeLux();

    void setNightModeLux(float nightModeLux);

    /**
     * Handles a change to a shared preference, identified by its key.
     */
    void onSharedPreferenceChanged(SharedPreferences prefs, String key);

    // Bad Location Filter Values

    boolean simulateBadLocationUpdates();

    void setSimulateBadLocationUpdates(boolean set);

    /**
     * Largest deviation a location update may show before it is treated as bad.
     */
    float badLocationMaxDeviation();

    void setBadLocationMaxDeviation(float value);

    int getMultiLocationServiceMaxPoints();

    /**
     * Takes the value as a string, while the getter returns an int.
     */
    void setMultiLocationServiceMaxPoints(String value);

    boolean isMultiLocationServiceRecordEnabled();

    void setMultiLocationServiceRecordEnabled(boolean value);

    boolean isMultiLocationServiceOverlayEnabled();

    void setMultiLocationServiceOverlayEnabled(boolean value);

    //If we should use multitouch rotation in the MapView
    boolean isMultitouchRotation();

    void setMultitouchRotation(boolean usesMultitouchRotation);

    //record settings
    boolean isRecording();

    void setRecording(boolean isRecording);

    /**
     * Identifies the track being recorded while isRecording is true.
     */
    long getRecordingTrackId();

    void setRecordingTrackId(long recordingTrackId);

    // For handling auto-rotation in the Follow mode
    boolean isAutoRotationEnabled();

    void enableAutoRotation(boolean enable);

    /**
     * Tells whether auto-rotation is running right now, as opposed to only being enabled.
     */
    boolean isAutoRotationRunning();

    void setAutoRotationRunning(boolean autoRotationRunning);

    // For storing if the MapView is locked north or not.
    boolean isLockedNorth();

    void setLockedNorth(boolean lockedNorth);
    
    boolean isFollowing();

    void setFollowing(boolean following);

    // Returns true if rotation of the MapView is allowed at any time.
    public boolean isAllowRotationWhenever();

    void allowRotationWhenever(boolean allowed);

	// For storing whether the daily sharing your info message was displayed.
	boolean wasSharingInfoMessageDisplayed();
	
	void setWasSharingInfoMessageDisplayed(boolean displayed);

	// For Unit storage
	void setUnits(String units);

	String getUnits();

    public String getClientId();

    MapProviderConfig getMapProviderConfig();
	
    /**
     * Unique id kept across sessions, separate from the UID below.
     */
    String getPersistentUniqueId();
    //Legacy UID
    String getUID();
    public void setUID(String uid);

    // For mock location playback from a GPX file
    public String getMockLocationGPXFile();
    public void setMockLocationGPXFile(String mockLocationGPXFile);

    public void setGenerateRouteOnGPXLoad(boolean generateRouteOnGPXLoad);
    public boolean generateRouteOnGPXLoad();

    /**
     * Gets the speed up factor used when simulating location updates.
     *
     * @return int representing the factor to use
     */
    int getSpeedUpFactor();

    /**
     * Sets the speed up factor used when simulating location updates.
     *
     * @param speedUpFactor the new factor
     */
    void setSpeedUpFactor(int speedUpFactor);

    /**
     * @return The URL to the middleware server.
     */
    public String getMiddlewareURL();
    public void setMiddlewareURL(String middlewareURL);

    /**
     * @return The URL to the Log server.
     */
    public String getLogURL();
}
