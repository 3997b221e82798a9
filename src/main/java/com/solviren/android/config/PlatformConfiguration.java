/*
 * Exposes one private SharedPreferences file as typed application settings: each getter reads a
 * fixed key with a hard-coded default, and each setter writes through one shared Editor and
 * commits at once. Several numeric settings are kept as strings and parsed on read, so their
 * getters and setters must agree on that form. The instance registers itself for preference-change
 * callbacks and relays each changed key to its own listener list through notifyListeners. Some
 * values are derived rather than stored: the search and log URLs are composed from stored parts,
 * and the property prefix and night mode depend on other settings.
 */
package com.solviren.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.maps.ACETileType;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.NightMode;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

/**
 * Handles loading and saving configuration information for the application.
 */
public class PlatformConfiguration implements IPlatformConfiguration,
		SharedPreferences.OnSharedPreferenceChangeListener {
	// Logging
	private static final String LOG_TAG = "mq.platform.platformconfiguration";

	// Search related properties
	private static final String DEFAULT_SEARCH_URL = "http://searchcontroller.web.solviren.com/search/v1/location?outFormat=json&clientid=%s";
	/**
	 * Returned by getClientId when no client id is stored, and then also substituted into the
	 * search URL template.
	 */
	private static final String DEFAULT_CLIENT_ID = "9013";

	// backing preference store
	protected SharedPreferences preferences;
	/**
	 * Created once in the constructor and reused by every setter; each setter puts its value and
	 * commits before returning, so no edit is left pending between calls.
	 */
	protected SharedPreferences.Editor editor;

	// listeners are notified when anything changes
	private List<IConfigurationChangeListener> changeListeners =
			new ArrayList<IConfigurationChangeListener>();

	/**
	 * Only read, through getProperty, with keys prefixed by getPrefix.
	 */
	protected Properties configProperties = new Properties();

	/**
	 * A null settingsName falls back to a fixed file name, so instances built with null share one
	 * preference file.
	 */
	public PlatformConfiguration(final Context ctx, final String settingsName) {
		preferences = ctx.getSharedPreferences(
				settingsName != null ? settingsName : "mq.platform.settings",
				Context.MODE_PRIVATE);
		// Registering here means any commit that changes a key in this file, from this class or
		// other code using the same file, reaches onSharedPreferenceChanged.
		preferences.registerOnSharedPreferenceChangeListener(this);
		editor = preferences.edit();
	}

	/**
	 * Returns the system's SharedPreferences object.
	 * 
	 * @return the system's SharedPreferences object
	 */
	public SharedPreferences getSharedPreferences() {
		return preferences;
	}

	/**
	 * Returns the client id we pass to web services to uniquely identify the caller.
	 * 
	 * @return the client id we pass to web services to uniquely identify the caller
	 */
	@Override
	public String getClientId() {
		return preferences.getString("mq.client.id", DEFAULT_CLIENT_ID);
	}

	/**
	 * Returns the URL of the local search web service.
	 * 
	 * @return the URL of the local search web service
	 */
	@Override
	public String getSearchUrl() {
		// The stored or default template is passed to String.format with the client id as its only
		// argument; a template without a format specifier comes back unchanged because extra
		// arguments are ignored.
		return String.format(preferences.getString("mq.search.url", DEFAULT_SEARCH_URL), getClientId());
	}

	/**
	 * Tells the configuration to update its cached values.
	 */
	@Override
	public void updateConfiguration() {
		// no op
	}

	/**
	 * Android invokes this after a commit changes a key, and the key is passed on unchanged to
	 * this class's listeners.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Log.d(LOG_TAG, "got pref change:" + key);
		notifyListeners(key);
	}

	/**
	 * Notifies listeners there's been a config change.
	 */
	private void notifyListeners(String ID) {
		// Iterating over a copy lets a listener register or unregister during its callback without
		// a ConcurrentModificationException on the live list.
		List<IConfigurationChangeListener> copy = new ArrayList<IConfigurationChangeListener>(
				changeListeners);
		for (IConfigurationChangeListener listener : copy) {
			// The list can hold a null entry, since registration does not reject null, so nulls
			// are skipped here.
			if (listener != null) {
				listener.onConfigurationChange(ID);
			}
		}
	}

	@Override
	public void registerConfigurationChangeListener(IConfigurationChangeListener listener) {
		// Duplicates are detected with equals, so registering the same listener twice still gives
		// one callback per change.
		if (!changeListeners.contains(listener)) {
			changeListeners.add(listener);
		}
	}

	@Override
	public void unRegisterConfigurationChangeListener(IConfigurationChangeListener listener) {
		// Removing a listener that was never registered leaves the list unchanged.
		changeListeners.remove(listener);
	}

	@Override
	public void removeAllConfigurationChangeListeners() {
		changeListeners.clear();
	}

	@Override
	public void setUID(String guid) {
		editor.putString("mq.unique.id", guid);
		// commit returns false when the write fails, and in that case listeners are not told about
		// a value that was not saved.
		if (editor.commit()) { // only notify if we succeeded in the commit
			notifyListeners("mq.unique.id");
		}
	}

	@Override
	public String getUID() {
		// The first call finds no id, generates a random UUID and persists it through setUID;
		// later calls return that same stored string.
		String guid = preferences.getString("mq.unique.id", null);
		if (guid == null) {
			guid = UUID.randomUUID().toString();
			setUID(guid);
		}
		return guid;
	}

	@Override
	public boolean useMockLocationService() {
		return preferences.getBoolean("DEV_USE_MOCK_LOCATION_SERVICE", false);
	}

	@Override
	public void setUseMockLocationService(boolean useMock) {
		// Comparing before writing skips the commit, and so the change callback, when the value is
		// already set; the same guard appears in several setters below.
		if (useMockLocationService() != useMock) {
			editor.putBoolean("DEV_USE_MOCK_LOCATION_SERVICE", useMock);
			editor.commit();
		}
	}

	@Override
	public boolean useSkyhookLocationService() {
		// Starts as true so that, if the stored value is not a boolean and getBoolean throws
		// ClassCastException, the method still answers true.
		boolean ret = true;
		try {
			ret = preferences.getBoolean("DEV_USE_SKYHOOK_LOCATION_SERVICE", true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setUseSkyhookLocationService(boolean useSkyhook) {
		if (useSkyhookLocationService() != useSkyhook) {
			editor.putBoolean("DEV_USE_SKYHOOK_LOCATION_SERVICE", useSkyhook);
			editor.commit();
		}
	}

	public String getSkyhookUser() {
		// Empty string when no user has been stored.
		return preferences.getString("SKYHOOK_USER", "");
	}

	public void setSkyhookUser(String uid) {
		editor.putString("SKYHOOK_USER", uid);
		editor.commit();
	}

	@Override
	public boolean isFollowing() {
		return preferences.getBoolean("mq.is.following.location", true);
	}

	@Override
	public void setFollowing(boolean isFollowing) {
		editor.putBoolean("mq.is.following.location", isFollowing);
		editor.commit();
	}

	@Override
	public boolean isRecording() {
		return preferences.getBoolean("STATE_IS_RECORDING", false);
	}

	@Override
	public void setRecording(boolean isRecording) {
		if (isRecording() != isRecording) {
			editor.putBoolean("STATE_IS_RECORDING", isRecording);
			editor.commit();
		}
	}

	@Override
	public long getRecordingTrackId() {
		// -1 means no track id is stored.
		return preferences.getLong("mq.recording.track.id", -1);
	}

	@Override
	public void setRecordingTrackId(long recordingTrackId) {
		if (getRecordingTrackId() != recordingTrackId) {
			// Zero or negative ids remove the key, so the getter then reports -1; for example,
			// setting 0 after 42 removes the key and getRecordingTrackId returns -1.
			if (recordingTrackId <= 0) {
				editor.remove("mq.recording.track.id");
			} else {
				editor.putLong("mq.recording.track.id", recordingTrackId);
			}

			editor.commit();
		}
	}

	@Override
	public int getSpeedUpFactor() {
		// Stored as a string, so a non-numeric stored value makes parseInt throw
		// NumberFormatException to the caller.
		String s = preferences.getString("DEV_MOCK_SPEED_UP_FACTOR", "1");
		return Integer.parseInt(s);
	}

	@Override
	public void setSpeedUpFactor(int factor) {
		// Written as a string to match the parsing done in getSpeedUpFactor.
		editor.putString("DEV_MOCK_SPEED_UP_FACTOR", "" + factor);
		editor.commit();
	}

	@Override
	public void setSimulateBadLocationUpdates(boolean simulate) {
		if (simulateBadLocationUpdates() != simulate) {
			editor.putBoolean("DEV_SIMULATION_BAD_LOCATION_UPDATES", simulate);
			editor.commit();
		}
	}

	@Override
	public boolean simulateBadLocationUpdates() {
		return preferences.getBoolean("DEV_SIMULATION_BAD_LOCATION_UPDATES", false);
	}

	@Override
	public void setBadLocationMaxDeviation(float maxDeviation) {
		// The float is saved with Float.toString and read back with Float.valueOf, which
		// round-trips the same value, so this equality test reliably detects no change.
		if (badLocationMaxDeviation() != maxDeviation) {
			editor.putString("DEV_SIMULATION_BAD_LOCATION_MAX_DEVIATION", Float.toString(maxDeviation));
			editor.commit();
		}
	}

	@Override
	public float badLocationMaxDeviation() {
		return Float.valueOf(preferences.getString("DEV_SIMULATION_BAD_LOCATION_MAX_DEVIATION", "0.05"));
	}

	/**
	 * Returns the center point of the last known view of the map.
	 * 
	 * @return the center point of the last known view of the map
	 */
	@Override
	public GeoPoint getCenterGeoPoint() {
		// Coordinates are kept as decimal-degree strings, defaulting to 0.0 when never saved.
		Double lat = Double.parseDouble(preferences.getString("STATE_CENTER_LAT", "0.0"));
		Double lng = Double.parseDouble(preferences.getString("STATE_CENTER_LNG", "0.0"));
		// A zero in either coordinate is treated as unset; for example latitude 0.0 with longitude
		// 10.5 gives null, so a center exactly on the equator or the zero meridian is not
		// restored.
		return (lat != 0) && (lng != 0)
				? new GeoPoint(GeoUtil.to1E6(lat), GeoUtil.to1E6(lng)) : null;
	}

	/**
	 * Returns the last known zoom level.
	 * 
	 * @return the last known zoom level
	 */
	@Override
	public int getZoomLevel() {
		// -1 means no zoom level has been saved.
		return preferences.getInt("STATE_ZOOM_LEVEL", -1);
	}

	/**
	 * Sets the center point of the map.
	 * 
	 * @param center
	 *            point to center the map on
	 */
	@Override
	public void setCenterGeoPoint(GeoPoint center) {
		// Converts the point's 1E6 integer coordinates back to degrees for the string form read by
		// getCenterGeoPoint; center must not be null.
		editor.putString("STATE_CENTER_LAT", "" + GeoUtil.from1E6(center.getLatitudeE6()));
		editor.putString("STATE_CENTER_LNG", "" + GeoUtil.from1E6(center.getLongitudeE6()));
		editor.commit();
	}

	/**
	 * Sets the zoom level of the map.
	 * 
	 * @param zoomLevel
	 *            the zoom level to store
	 */
	@Override
	public void setZoomLevel(int zoomLevel) {
		editor.putInt("STATE_ZOOM_LEVEL", zoomLevel);
		editor.commit();
	}

	@Override
	public int daysTileCanBeCached() {
		// Defaults to 90 days when no value is stored.
		return preferences.getInt("CACHE_DAYS_TILE_CAN_BE_CACHED", 90);
	}

	@Override
	public void setDaysTileCanBeCached(int days) {
		editor.putInt("CACHE_DAYS_TILE_CAN_BE_CACHED", days);
		editor.commit();
	}

	@Override
	public void setUseMockNetworkService(boolean useMock) {
		if (useMockNetworkService() != useMock) {
			editor.putBoolean("DEV_USE_MOCK_NETWORK_SERVICE", useMock);
			editor.commit();
		}
	}

	@Override
	public boolean useMockNetworkService() {
		return preferences.getBoolean("DEV_USE_MOCK_NETWORK_SERVICE", false);
	}

	@Override
	public int getMockNetworkDelay() {
		// This and the next two getters parse stored strings, with defaults of 5000, 0.5 and
		// 20000; their setters write strings for the same reason.
		return Integer.parseInt(preferences.getString("DEV_MOCK_NETWORK_SERVICE_DELAY", "5000"));
	}

	@Override
	public float getMockNetworkFailurePercentage() {
		return Float.parseFloat(preferences.getString("DEV_MOCK_NETWORK_SERVICE_FAILURE", "0.5"));
	}

	@Override
	public int getMockNetworkPeriod() {
		return Integer.parseInt(preferences.getString("DEV_MOCK_NETWORK_SERVICE_PERIOD", "20000"));
	}

	@Override
	public void setMockNetworkDelay(int delay) {
		editor.putString("DEV_MOCK_NETWORK_SERVICE_DELAY", "" + delay);
		editor.commit();
	}

	@Override
	public void setMockNetworkFailurePercentage(float failurePercentage) {
		editor.putString("DEV_MOCK_NETWORK_SERVICE_FAILURE", Float.toString(failurePercentage));
		editor.commit();
	}

	@Override
	public void setMockNetworkPeriod(int period) {
		editor.putString("DEV_MOCK_NETWORK_SERVICE_PERIOD", "" + period);
		editor.commit();
	}

	@Override
	public ACETileType getMapType() {
		// Null here means no map type was ever stored, which yields MAP without writing anything.
		String mt = preferences.getString("STATE_MAP_TYPE", null);
		if (mt != null) {
			try {
				// Uppercasing lets a stored name in any letter case match the enum constant's
				// name.
				return ACETileType.valueOf(mt.toUpperCase());
			} catch (Exception ex) {
				// An unrecognised name makes valueOf throw, and the stored value is then
				// overwritten with MAP so later reads succeed directly.
				setMapType(ACETileType.MAP);
			}
		}
		return ACETileType.MAP;
	}

	@Override
	public void setMapType(ACETileType tileType) {
		editor.putString("STATE_MAP_TYPE", tileType.toString());
		editor.commit();
	}

	@Override
	public String getMiddlewareURL() {
		return preferences.getString("MIDDLEWARE_BASE_URL", "http://android-dev1.web.solviren.com");
	}

	@Override
	public void setMiddlewareURL(String url) {
		editor.putString("MIDDLEWARE_BASE_URL", url);
		editor.commit();
	}

	@Override
	public String getLogPath() {
		return preferences.getString("MIDDLEWARE_LOG_PATH", "/v1/log");
	}

	@Override
	public void setLogPath(String path) {
		editor.putString("MIDDLEWARE_LOG_PATH", path);
		editor.commit();
	}

	@Override
	public String getLogURL() {
		// Plain concatenation with no separator added, so the log path should start with a slash,
		// as the default does.
		return getMiddlewareURL() + getLogPath();
	}

	@Override
	public ACEMapProvider getMapProvider() {
		String mp = preferences.getString("DEV_MAP_PROVIDER", ACEMapProvider.MAPQUEST.value());
		// Matching is case-insensitive against two provider values; any other stored string,
		// including an unknown one, resolves to the default provider.
		return mp.equalsIgnoreCase(ACEMapProvider.OSM.value())
				? ACEMapProvider.OSM
				: mp.equalsIgnoreCase(ACEMapProvider.TOMTOM.value())
						? ACEMapProvider.TOMTOM : ACEMapProvider.MAPQUEST;
	}

	@Override
	public void setMapProvider(ACEMapProvider provider) {
		// The comparison uses the resolved provider, so if the stored string is unrecognised and
		// the default provider is requested, nothing is written and the unknown string stays
		// stored.
		if (getMapProvider() != provider) {
			editor.putString("DEV_MAP_PROVIDER", provider.value());
			editor.commit();
		}
	}

	@Override
	public void setTrafficMinZoomLevel(int minZoom) {
		editor.putInt("TRAFFIC_MINIMUM_ZOOM_LEVEL", minZoom);
		editor.commit();
	}

	@Override
	public int getTrafficMinZoomLevel() {
		return preferences.getInt("TRAFFIC_MINIMUM_ZOOM_LEVEL", 5);
	}

	@Override
	public void setUseLabelsOnAerialTiles(boolean useLabelsOnAerialTiles) {
		editor.putBoolean("USE_LABELS_ON_AERIAL_TILES", useLabelsOnAerialTiles);
		editor.commit();

	}

	@Override
	public boolean useLabelsOnAerialTiles() {
		return preferences.getBoolean("USE_LABELS_ON_AERIAL_TILES", true);
	}

	@Override
	public boolean isMyLocationEnabled() {
		return preferences.getBoolean("STATE_IS_MY_LOCATION_ENABLED", true);
	}

	@Override
	public void setMyLocationEnabled(boolean enabled) {
		editor.putBoolean("STATE_IS_MY_LOCATION_ENABLED", enabled);
		editor.commit();
	}

	@Override
	public void setMultitouchRotation(boolean multitouchRotation) {
		editor.putBoolean("DEV_MULTITOUCH_ROTATION", multitouchRotation);
		editor.commit();
	}

	@Override
	public boolean isMultitouchRotation() {
		return preferences.getBoolean("DEV_MULTITOUCH_ROTATION", false);
	}

	@Override
	public void setAutoRotationRunning(boolean running) {
		if (isAutoRotationRunning() != running) {
			editor.putBoolean("AUTO_ROTATION_RUNNING", running);
			editor.commit();
		}
	}

	@Override
	public boolean isAutoRotationRunning() {
		return preferences.getBoolean("AUTO_ROTATION_RUNNING", false);
	}

	@Override
	public String getMockLocationServiceType() {
		return preferences.getString("DEV_USE_MOCK_LOCATION_SERVICE_TYPE", "gpx");
	}

	@Override
	public void setMockLocationServiceType(String type) {
		editor.putString("DEV_USE_MOCK_LOCATION_SERVICE_TYPE", type);
		editor.commit();
	}

	@Override
	public boolean getClearCache() {
		return preferences.getBoolean("CLEAR_TILE_CACHE", false);
	}

	@Override
	public void setClearCache(boolean clear) {
		editor.putBoolean("CLEAR_TILE_CACHE", clear);
		editor.commit();
	}

	@Override
	public String getMockLocationGPXFile() {
		return preferences.getString("DEV_MOCK_LOCATION_SERVICE_GPX_FILE", "");
	}

	@Override
	public void setMockLocationGPXFile(String file) {
		editor.putString("DEV_MOCK_LOCATION_SERVICE_GPX_FILE", file);
		editor.commit();
	}

	@Override
	public boolean generateRouteOnGPXLoad() {
		return preferences.getBoolean("DEV_GPX_GENERATE_ROUTE_ON_LOAD", false);
	}

	@Override
	public void setGenerateRouteOnGPXLoad(boolean flag) {
		editor.putBoolean("DEV_GPX_GENERATE_ROUTE_ON_LOAD", flag);
		editor.commit();
	}

	@Override
	public String getProperty(String key) {
		// The key is looked up with the provider prefix, for example "open.name" when the prefix
		// is "open."; a missing key returns null after a warning.
		String value = configProperties.getProperty(getPrefix() + key);
		if (value == null) {
			Log.w(LOG_TAG, "Could not find property for key: " + key);
		}
		return value;
	}

	@Override
	public void setShouldCrashesLogToServer(boolean shouldLogToServer) {
		editor.putBoolean("LOG_CRASH_TO_SERVER", shouldLogToServer);
		editor.commit();
	}

	@Override
	public boolean shouldLogCrashesToServer() {
		return preferences.getBoolean("LOG_CRASH_TO_SERVER", true);
	}

	@Override
	public String getPrefix() {
		// Yields "open." only when the resolved provider is the OSM constant and "" otherwise, so
		// switching providers switches which property set getProperty reads.
		return getMapProvider() == ACEMapProvider.OSM ? "open." : "";
	}

	@Override
	public void enableAutoRotation(boolean autoRotation) {
		if (isAutoRotationEnabled() != autoRotation) {
			editor.putBoolean("AUTO_ROTATION_ENABLED", autoRotation);
			editor.commit();
		}
	}

	@Override
	public boolean isAutoRotationEnabled() {
		return preferences.getBoolean("AUTO_ROTATION_ENABLED", true);
	}

	@Override
	public String getUnits() {
		Locale loc_settings = Locale.getDefault();
		String default_unit;
		// The default depends on the current default locale's country: "US" or "GB" give "m", any
		// other country, including an empty one, gives "k"; a stored value always takes
		// precedence.
		if (!"US".equalsIgnoreCase(loc_settings.getCountry().toString()) && 
			!"GB".equalsIgnoreCase(loc_settings.getCountry().toString())) {
			default_unit = "k";
		} else {
			default_unit = "m";
		}
		return preferences.getString("GENERAL_SETTINGS_UNITS", default_unit);
	}

	@Override
	public void allowRotationWhenever(boolean allowRotation) {
		editor.putBoolean("ALLOW_ROTATION_WHENEVER", allowRotation);
		editor.commit();
	}

	@Override
	public boolean isAllowRotationWhenever() {
		return preferences.getBoolean("ALLOW_ROTATION_WHENEVER", false);
	}

	@Override
	public boolean isFirstRun() {
		return preferences.getBoolean("STATE_FIRST_RUN", true);
	}

	@Override
	public void setFirstRun(boolean firstRun) {
		editor.putBoolean("STATE_FIRST_RUN", firstRun);
		editor.commit();
	}

	@Override
	public boolean isMultiLocationServiceOverlayEnabled() {
		return preferences.getBoolean("MULTI_LOC_SERVICE_OVERLAY_ENABLED", false);
	}

	@Override
	public void setMultiLocationServiceOverlayEnabled(boolean enabled) {
		editor.putBoolean("MULTI_LOC_SERVICE_OVERLAY_ENABLED", enabled);
		editor.commit();
	}

	@Override
	public boolean isDevMenuEnabled() {
		return preferences.getBoolean("STATE_IS_DEV_MENU_ENABLED", false);
	}

	@Override
	public void setDevMenuEnabled(boolean enabled) {
		editor.putBoolean("STATE_IS_DEV_MENU_ENABLED", enabled);
		editor.commit();
	}

	@Override
	public int getMultiLocationServiceMaxPoints() {
		// Reading from the raw map accepts whatever type is stored: an Integer from the setter, or
		// a numeric string, both become text here before parsing.
		Object storedMaxPoints = preferences.getAll().get("MULTI_LOC_SERVICE_MAX_POINTS");
		String maxPoints = storedMaxPoints != null ? storedMaxPoints.toString() : "0";
		int maxPointsi = 0;
		try {
			// An unparseable value leaves the result at 0; for example "25" gives 25, while "abc"
			// gives 0.
			maxPointsi = Integer.parseInt(maxPoints);
		} catch (Exception ex) {
			// don't care just let the default stand
		}
		return maxPointsi;
	}

	@Override
	public void setMultiLocationServiceMaxPoints(String maxPoints) {
		try {
			// Non-numeric or null input makes parseInt throw, and 0 is stored instead.
			editor.putInt("MULTI_LOC_SERVICE_MAX_POINTS", Integer.parseInt(maxPoints));
		} catch (Exception ex) {
			// can't parse that, just reset
			editor.putInt("MULTI_LOC_SERVICE_MAX_POINTS", 0);
		}
		editor.commit();
	}

	@Override
	public boolean isMultiLocationServiceRecordEnabled() {
		return preferences.getBoolean("MULTI_LOC_SERVICE_RECORD", true);
	}

	@Override
	public void setMultiLocationServiceRecordEnabled(boolean enabled) {
		editor.putBoolean("MULTI_LOC_SERVICE_RECORD", enabled);
		editor.commit();
	}

	@Override
	public NightMode getNightMode() {
		// The stored mode defaults to DISABLED's value when nothing is saved.
		String mode = preferences.getString("NIGHT_MODE", NightMode.DISABLED.value());
		// The stored string is never rewritten here, so toggling the dev menu alone changes the
		// result: with AUTOMATIC stored, this returns AUTOMATIC while the dev menu is on and
		// DISABLED while it is off.
		return isDevMenuEnabled()
				// developers can use every mode
				? (mode.equals(NightMode.ALWAYS_ON.value()) ? NightMode.ALWAYS_ON
						: (mode.equals(NightMode.AUTOMATIC.value()) ? NightMode.AUTOMATIC
								: (mode.equals(NightMode.AUTOMATIC_WITH_LIGHT_SENSOR.value()) ? NightMode.AUTOMATIC_WITH_LIGHT_SENSOR
										: NightMode.DISABLED)))
				// everyone else only gets always-on
				: ((mode.equals(NightMode.ALWAYS_ON.value()) ? NightMode.ALWAYS_ON
						: (mode.equals(NightMode.AUTOMATIC.value()) ? NightMode.DISABLED
						: NightMode.DISABLED)));
	}

	@Override
	public void setNightMode(NightMode nightMode) {
		editor.putString("NIGHT_MODE", nightMode.value());
		editor.commit();
	}

	@Override
	public float getNightModeLux() {
		int defaultLux = 10;
		// The raw map is read so that a stored Float, Integer or numeric string all work through
		// toString; for example an Integer 20 becomes "20" and then 20.0.
		Object storedLux = preferences.getAll().get("NIGHT_MODE_LUX");
		String lux = storedLux != null ? storedLux.toString() : defaultLux + "";
		float luxf = defaultLux;
		try {
			// A value that cannot be parsed keeps the default of 10.
			luxf = Float.parseFloat(lux);
		} catch (Exception ex) {
			// that's ok, just use the default
		}
		return luxf;
	}

	@Override
	public void setNightModeLux(float lux) {
		// Stored as a float, which getNightModeLux reads back through its string conversion.
		editor.putFloat("NIGHT_MODE_LUX", lux);
		editor.commit();
	}
}
