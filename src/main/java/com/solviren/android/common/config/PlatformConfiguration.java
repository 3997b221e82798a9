/*
 * Persists app and map settings in an Android SharedPreferences file and exposes them through
 * typed getters and setters. Every setter writes through one shared Editor and commits
 * synchronously. Each resulting preference change arrives at onSharedPreferenceChanged, which
 * forwards the key to every registered IConfigurationChangeListener. Getters read straight from
 * the preferences with a hard-coded default, and several numeric settings are stored as strings
 * and parsed on each read. Package name, version code and version name are captured once in the
 * constructor, and property lookups go through a key prefix derived from the stored map provider.
 */
package com.solviren.android.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garrobex.metrics.MetricsUtil;
import com.solviren.android.common.maps.NightMode;
import com.solviren.android.common.maps.TileType;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.vectorsdk.VectorSdk;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

/**
 * Implements the preference listener interface itself so it can relay raw preference changes to
 * its own listener list.
 */
public class PlatformConfiguration implements SharedPreferences.OnSharedPreferenceChangeListener, IPlatformConfiguration {

    /**
     * Default file name, used when the constructor is given a null file name.
     */
    private static final String SHARED_PREFS_NAME = "mq.platform.settings";
    private static final String SHARED_PREFS_KEY_IS_DEV_MENU_ENABLED = "STATE_IS_DEV_MENU_ENABLED";
    private static final String SHARED_PREFS_KEY_IS_RECORDING = "STATE_IS_RECORDING";
    private static final String SHARED_PREFS_KEY_IS_MY_LOCATION_ENABLED = "STATE_IS_MY_LOCATION_ENABLED";
    private static final String SHARED_PREFS_KEY_CURENT_ZOOM_LEVEL = "STATE_ZOOM_LEVEL";
    private static final String SHARED_PREFS_KEY_MAP_TYPE = "STATE_MAP_TYPE";
    private static final String SHARED_PREFS_KEY_CURENT_CENTER_LAT = "STATE_CENTER_LAT";
    private static final String SHARED_PREFS_KEY_CURENT_CENTER_LNG = "STATE_CENTER_LNG";
    /**
     * Holds the provider name as returned by MapProvider.getName().
     */
    private static final String SHARED_PREFS_MAP_PROVIDER = "DEV_MAP_PROVIDER";
    private static final String SHARED_PREFS_KEY_IS_FOLLOWING = "mq.is.following.location";
    private static final String SHARED_PREFS_KEY_IS_LOCKED_NORTH = "mq.is.locked.north";
    private static final String SHARED_PREFS_KEY_AUTO_ROTATION_ENABLED = "AUTO_ROTATION_ENABLED";
    private static final String SHARED_PREFS_KEY_AUTO_ROTATION_RUNNING = "AUTO_ROTATION_RUNNING";
    private static final String SHARED_PREFS_KEY_ALLOW_ROTATION_WHENEVER = "ALLOW_ROTATION_WHENEVER";
    private static final String SHARES_PREFS_KEY_GEO_CAMPAIGN_SESSION_ID = "GEO_CAMPAIGN_SESSION_ID";
    private static final String SHARES_PREFS_KEY_GEO_CAMPAIGN_SESSION_START_TIME = "GEO_CAMPAIGN_SESSION_START_TIME";
    private static final String SHARED_PREFS_KEY_USE_MOCK_LOCATION_SERVICE = "DEV_USE_MOCK_LOCATION_SERVICE";
    private static final String SHARED_PREFS_KEY_MOCK_LOCATION_SERVICE_TYPE = "DEV_USE_MOCK_LOCATION_SERVICE_TYPE";
    private static final String SHARED_PREFS_KEY_MOCK_LOCATION_SERVICE_GPX_FILE = "DEV_MOCK_LOCATION_SERVICE_GPX_FILE";

    private static final String SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE = "DEV_USE_MOCK_NETWORK_SERVICE";
    private static final String SHARED_PREFS_KEY_MULTITOUCH_ROTATION = "DEV_MULTITOUCH_ROTATION";
    private static final String SHARED_PREFS_KEY_GENERATE_ROUTE_ON_LOAD = "DEV_GPX_GENERATE_ROUTE_ON_LOAD";
    private static final String SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_DELAY = "DEV_MOCK_NETWORK_SERVICE_DELAY";
    private static final String SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_FAILURE = "DEV_MOCK_NETWORK_SERVICE_FAILURE";
    private static final String SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_PERIOD = "DEV_MOCK_NETWORK_SERVICE_PERIOD";
    private static final String SHARED_PREFS_KEY_SPEED_UP_FACTOR = "DEV_MOCK_SPEED_UP_FACTOR";
    private static final String SHARED_PREFS_KEY_SIMULATE_BAD_LOCATION_UPDATES = "DEV_SIMULATION_BAD_LOCATION_UPDATES";
    private static final String SHARED_PREFS_KEY_BAD_LOCATION_MAX_DEVIATION = "DEV_SIMULATION_BAD_LOCATION_MAX_DEVIATION";

    private static final String SHARED_PREFS_KEY_MIDDLEWARE_BASE_URL = "MIDDLEWARE_BASE_URL";

    private static final String SHARED_PREFS_KEY_MIDDLEWARE_LOG_PATH = "MIDDLEWARE_LOG_PATH";


    private static final String SHARED_PREFS_KEY_CLEAR_TILE_CACHE = "CLEAR_TILE_CACHE";
    private static final String SHARED_PREFS_KEY_CACHE_TILE_DAYS = "CACHE_DAYS_TILE_CAN_BE_CACHED";

    private static final String SHARED_PREFS_KEY_LOG_CRASH_TO_SERVER = "LOG_CRASH_TO_SERVER";

    private static final String SHARED_PREFS_KEY_USE_LABELS_ON_AERIAL_TILES = "USE_LABELS_ON_AERIAL_TILES";

    private static final String SHARED_PREFS_KEY_TRAFFIC_MIN_ZOOM_LEVEL = "TRAFFIC_MINIMUM_ZOOM_LEVEL";

    private static final String SHARED_PREFS_KEY_MULTI_LOC_SERVICE_OVERLAY_ENABLED = "MULTI_LOC_SERVICE_OVERLAY_ENABLED";

    private static final String SHARED_PREFS_KEY_MULTI_LOC_SERVICE_RECORD_ENABLED = "MULTI_LOC_SERVICE_RECORD";

    private static final String SHARED_PREFS_KEY_MULTI_LOC_SERVICE_MAX_POINTS = "MULTI_LOC_SERVICE_MAX_POINTS";

    /**
     * Returned by getRecordingTrackId when no track id is stored; setRecordingTrackId removes the
     * key for ids of zero or less, so this default reappears.
     */
    private static final long SHARED_PREFS_DEFAULT_TRACK_ID = -1;

    private static final String SHARED_PREFS_KEY_TRACK_ID = "mq.recording.track.id";

    private static final String SHARED_PREFS_KEY_CLIENT_ID = "mq.client.id";
    /**
     * Returned by getClientId when no client id is stored.
     */
    private static final String DEFAULT_CLIENT_ID = "9013";

    private static final String SHARED_PREFS_KEY_UID = "mq.unique.id";

    private static final String SHARED_PREFS_KEY_PERSISTENT_UNIQUE_ID = "mq.persistent.unique.id";

    /**
     * Base URL returned by getMiddlewareURL until setMiddlewareURL stores another.
     */
    private static final String DEFAULT_MIDDLEWARE_BASE_URL = "http://middleware-dev.example";
    private static final String DEFAULT_MIDDLEWARE_LOG_PATH = "/v1/log";
    private static final String SHARED_PREFS_NIGHT_MODE_KEY = "NIGHT_MODE";
    private static final String SHARED_PREFS_NIGHT_MODE_LUX_KEY = "NIGHT_MODE_LUX";

    /**
     * Key for preference used to remember if we have shown the user the sharing info message.
     */
    private static final String SHARED_PREFS_SHARING_INFO_MESSAGE_DISPLAYED = "SHARING_INFO_MESSAGE_DISPLAYED";
    /**
     * Key used to default location sharing on or off.
     */
    private static final String SHARED_PREFS_SHARING_INFO_ENABLED = "SHARING_INFO_ENABLED";
    /**
     * Key used to record if the user wants to share location data.
     */
    private static final String SHARED_PREFS_GPS_TRACKING_KEY = "GPS_TRACKING_KEY";


    /**
     * Stored unit codes: "m" for the miles default and "k" for kilometers, the only two values
     * setUnits accepts.
     */
    private static final String DEFAULT_UNITS_US = "m";
    private static final String DEFAULT_UNITS_METRIC = "k";
    private static final String SHARED_PREFS_KEY_UNITS = "GENERAL_SETTINGS_UNITS";
    private static final String SHARED_PREFS_KEY_FIRST_RUN = "STATE_FIRST_RUN";

    /**
     * Key/value table read by getProperty, which prepends the provider prefix to each key.
     */
    public Properties configProperties = new Properties();

    /**
     * Single editor shared by every setter; each setter commits right after its put, so no pending
     * edit is left for another method's commit to carry.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    /**
     * Listeners told about preference changes; duplicates are refused on registration and the list
     * is copied before each notification.
     */
    private List<IConfigurationChangeListener> mChangeListeners = new ArrayList<IConfigurationChangeListener>();
    private String mPkgName;
    /**
     * Version code and name stay 0 and null if the package lookup in the constructor fails.
     */
    private int mVerCode;
    private String mVerName;
    private String mAndroidId;

    /**
     * Opens the preferences file, registers this object for change callbacks and caches package
     * and version data.
     */
    public PlatformConfiguration(Context applicationContext, String preferencesFilename) {
        preferences = applicationContext.getSharedPreferences(
                (preferencesFilename == null) ? PlatformConfiguration.SHARED_PREFS_NAME : preferencesFilename,
                Context.MODE_PRIVATE);
        // Registering here makes every later commit through the editor reach notifyListeners via
        // onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        editor = preferences.edit();
        mPkgName = applicationContext.getPackageName();
        try {
            // Flags 0 requests plain package info; a NameNotFoundException leaves the version
            // fields at their defaults.
            PackageInfo pi = applicationContext.getPackageManager().getPackageInfo(mPkgName, 0);
            mVerCode = pi.versionCode;
            mVerName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore it
        }
        // Captured once here and compared against getDeviceId on every getDeviceIdType call.
        mAndroidId = MetricsUtil.a(applicationContext);
    }

    /**
     * Iterates over a copy so a listener that registers or unregisters listeners during its
     * callback does not disturb the loop; null entries are skipped because registration accepts
     * null.
     */
    private void notifyListeners(String key) {
        List<IConfigurationChangeListener> listeners = new ArrayList<IConfigurationChangeListener>(mChangeListeners);
        for (IConfigurationChangeListener l : listeners) {
            if (l != null) {
                l.onConfigurationChange(key);
            }
        }
    }

    @Override
    public void allowRotationWhenever(boolean allowRotationWhenever) {
        // Commits on every call, unlike the guarded setters such as enableAutoRotation.
        editor.putBoolean(SHARED_PREFS_KEY_ALLOW_ROTATION_WHENEVER, allowRotationWhenever);
        editor.commit();
    }

    @Override
    public float badLocationMaxDeviation() {
        // Stored as a string and parsed on each read, so unparsable stored text throws
        // NumberFormatException; the default is 0.05.
        return Float.valueOf(preferences.getString(SHARED_PREFS_KEY_BAD_LOCATION_MAX_DEVIATION, "0.05"));
    }

    @Override
    public int daysTileCanBeCached() {
        // Stored as an int, unlike most numeric settings here; 90 days when never set.
        return preferences.getInt(SHARED_PREFS_KEY_CACHE_TILE_DAYS, 90);
    }

    @Override
    public void enableAutoRotation(boolean enableAutoRotation) {
        // Skips the write when the stored flag already matches, so a no-op call commits nothing
        // and triggers no change callback.
        if (isAutoRotationEnabled() != enableAutoRotation) {
            editor.putBoolean(SHARED_PREFS_KEY_AUTO_ROTATION_ENABLED, enableAutoRotation);
            editor.commit();
        }
    }

    @Override
    public boolean generateRouteOnGPXLoad() {
        return preferences.getBoolean(SHARED_PREFS_KEY_GENERATE_ROUTE_ON_LOAD, false);
    }

    @Override
    public int getAppVersionCode() {
        return mVerCode;
    }

    @Override
    public String getAppVersionName() {
        return mVerName;
    }

    @Override
    public LatLng getCenterGeoPoint() {
        // Coordinates are stored as strings and parsed back as floats; a malformed stored value
        // throws NumberFormatException.
        Float lat = Float.parseFloat(preferences.getString(SHARED_PREFS_KEY_CURENT_CENTER_LAT, "0.0"));
        Float lng = Float.parseFloat(preferences.getString(SHARED_PREFS_KEY_CURENT_CENTER_LNG, "0.0"));
        // Zero in either coordinate counts as no saved center, so the 0.0 defaults yield null;
        // e.g. lat 0.0 with lng 12.5 also returns null.
        if (lat != 0 && lng != 0) {
            return new LatLng(lat, lng);
        }
        return null;
    }

    @Override
    public boolean getClearCache() {
        return preferences.getBoolean(SHARED_PREFS_KEY_CLEAR_TILE_CACHE, false);
    }

    @Override
    public String getClientId() {
        return preferences.getString(SHARED_PREFS_KEY_CLIENT_ID, DEFAULT_CLIENT_ID);
    }

    @Override
    public String getDeviceId() {
        return MetricsUtil.e();
    }

    @Override
    public String getDeviceIdType() {
        // Returns "androidId" when getDeviceId yields the same value captured in the constructor,
        // otherwise "ad".
        return mAndroidId.equals(getDeviceId()) ? "androidId" : "ad";
    }

    @Override
    public String getDeviceName() {
        // Joined with a pipe, e.g. manufacturer "Maker" and model "X1" give "Maker|X1".
        return android.os.Build.MANUFACTURER + "|" + android.os.Build.MODEL;
    }

    @Override
    public String getGeoCampaignSessionId() {
        // Null when no session id has been stored.
        String geoCampaignSessionId = preferences.getString(SHARES_PREFS_KEY_GEO_CAMPAIGN_SESSION_ID, null);
        return geoCampaignSessionId;
    }

    @Override
    public long getGeoCampaignSessionStartTime() {
        // 0 when no start time has been stored.
        long geoCampaignSessionStartTime =
                preferences.getLong(SHARES_PREFS_KEY_GEO_CAMPAIGN_SESSION_START_TIME, 0);
        return geoCampaignSessionStartTime;
    }

    @Override
    public String getLogPath() {
        return preferences.getString(SHARED_PREFS_KEY_MIDDLEWARE_LOG_PATH, DEFAULT_MIDDLEWARE_LOG_PATH);
    }

    @Override
    public String getLogURL() {
        // No separator is inserted, so the path must carry its own leading slash; with the default
        // path the result is the base URL followed by "/v1/log".
        return getMiddlewareURL() + getLogPath();
    }

    @Override
    public MapProvider getMapProvider() {
        // Name used when no provider has been stored.
        final String defaultName = "MAPQUEST";
        final String name = preferences.getString(SHARED_PREFS_MAP_PROVIDER, defaultName);
        DefaultMapProvider dmp = DefaultMapProvider.ofName(name);
        // ofName yields null for an unrecognized stored name, which leads to the fixed fallback
        // below, so this method never returns null.
        if (dmp == null) {
            // If it's not supported, assume TomTom is the valid map provider
            dmp = DefaultMapProvider.TOM_TOM;
        }
        return dmp;
    }

    @Override
    public MapProviderConfig getMapProviderConfig() {
        // Looks up the config for whichever provider getMapProvider currently resolves to, via the
        // VectorSdk singleton.
        VectorSdk vsdk = VectorSdk.getInstance();

        return vsdk.getMapProviderConfig(getMapProvider());
    }

    @Override
    public TileType getMapType() {
        String tileTypeString = preferences.getString(SHARED_PREFS_KEY_MAP_TYPE, null);
        // Null means never set; MAP is returned without writing anything.
        if (tileTypeString == null) {
            return TileType.MAP;
        }

        try {
            // Uppercasing with Locale.US keeps the enum match independent of the device locale;
            // e.g. a stored "map" becomes "MAP" and resolves to TileType.MAP.
            return TileType.valueOf(tileTypeString.toUpperCase(Locale.US));
        } catch (Exception e) {
            // unknown stored tile type: reset it to the default
            setMapType(TileType.MAP);
            return TileType.MAP;
        }
    }

    @Override
    public String getMiddlewareURL() {
        return preferences.getString(SHARED_PREFS_KEY_MIDDLEWARE_BASE_URL, DEFAULT_MIDDLEWARE_BASE_URL);
    }

    @Override
    public String getMockLocationGPXFile() {
        return preferences.getString(SHARED_PREFS_KEY_MOCK_LOCATION_SERVICE_GPX_FILE, "");
    }

    @Override
    public String getMockLocationServiceType() {
        return preferences.getString(SHARED_PREFS_KEY_MOCK_LOCATION_SERVICE_TYPE, "gpx");
    }

    @Override
    public int getMockNetworkDelay() {
        // Stored as a string, 5000 when unset; non-numeric stored text throws
        // NumberFormatException, as in the two getters below (defaults 0.5 and 20000).
        return Integer.parseInt(preferences.getString(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_DELAY, "5000"));
    }

    @Override
    public float getMockNetworkFailurePercentage() {
        return Float.parseFloat(preferences.getString(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_FAILURE, "0.5"));
    }

    @Override
    public int getMockNetworkPeriod() {
        return Integer.parseInt(preferences.getString(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_PERIOD, "20000"));
    }

    @Override
    public int getMultiLocationServiceMaxPoints() {

        String prop = preferences.getString(SHARED_PREFS_KEY_MULTI_LOC_SERVICE_MAX_POINTS, "0");

        int value = 0;
        // Unlike the other string-backed numbers, a bad stored value falls back to 0 instead of
        // throwing; e.g. "abc" yields 0.
        try {
            value = Integer.parseInt(prop);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    @Override
    public NightMode getNightMode() {
        // Stored as the enum's value() string, defaulting to DISABLED's value.
        String nightModePrefStr = preferences.getString(SHARED_PREFS_NIGHT_MODE_KEY, NightMode.DISABLED
                .value());
        NightMode nm = NightMode.DISABLED;
        // With the dev menu on, all three non-disabled modes are honored; any other stored string
        // yields DISABLED.
        if (isDevMenuEnabled()) {
            if (nightModePrefStr.equals(NightMode.ALWAYS_ON.value())) {
                nm = NightMode.ALWAYS_ON;
            } else if (nightModePrefStr.equals(NightMode.AUTOMATIC.value())) {
                nm = NightMode.AUTOMATIC;
            } else if (nightModePrefStr.equals(NightMode.AUTOMATIC_WITH_LIGHT_SENSOR.value())) {
                nm = NightMode.AUTOMATIC_WITH_LIGHT_SENSOR;
            }
        } else {
            // Without the dev menu only ALWAYS_ON survives; a stored AUTOMATIC or
            // AUTOMATIC_WITH_LIGHT_SENSOR reads as DISABLED, while the stored string itself is
            // kept.
            if (nightModePrefStr.equals(NightMode.ALWAYS_ON.value())) {
                nm = NightMode.ALWAYS_ON;
            } else if (nightModePrefStr.equals(NightMode.AUTOMATIC.value())) {
                // automatic modes are only available while the dev menu is enabled
                nm = NightMode.DISABLED;
            }
        }
        return nm;
    }

    @Override
    public float getNightModeLux() {
        // Default and parse-failure fallback are both 10 lux; e.g. a stored "abc" reads as 10.0.
        String strLux = preferences.getString(SHARED_PREFS_NIGHT_MODE_LUX_KEY, "" + 10);
        float lux = 10.0f;
        try {
            lux = Float.parseFloat(strLux);
        } catch (Exception e) {
            lux = 10.0f;
        }
        return lux;
    }

    @Override
    public String getOsVersion() {
        // Prefixes the SDK level with "a", e.g. API level 30 gives "a30".
        return "a" + String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    @Override
    public synchronized String getPersistentUniqueId() {
        if (!preferences.contains(SHARED_PREFS_KEY_PERSISTENT_UNIQUE_ID)) {
            // commit is synchronous, so the read below sees the value just written.
            editor.putString(SHARED_PREFS_KEY_PERSISTENT_UNIQUE_ID, UUID.randomUUID().toString()).commit();
        }
        String id = preferences.getString(SHARED_PREFS_KEY_PERSISTENT_UNIQUE_ID, null);
        return id;
    }

    @Override
    public String getPkgName() {
        return mPkgName;
    }

    @Override
    public String getPrefix() {
        // OSM moves property keys into the "open." namespace; every other provider uses keys as
        // given.
        return getMapProvider() == DefaultMapProvider.OSM ? "open." : "";
    }

    @Override
    public String getProperty(String key) {
        // e.g. key "foo" with the OSM provider looks up "open.foo"; returns null when the prefixed
        // key is absent.
        String prop = configProperties.getProperty(getPrefix() + key);
        if (prop == null) {
            new StringBuilder("Could not find property for key: ").append(key);
        }
        return prop;
    }

    @Override
    public boolean getPropertyAsBoolean(String key) {
        String val = getProperty(key);
        // Only a case-insensitive "true" counts; a missing key or any other text gives false.
        return (val != null && val.equalsIgnoreCase("true"));
    }

    @Override
    public long getRecordingTrackId() {
        return preferences.getLong(SHARED_PREFS_KEY_TRACK_ID, SHARED_PREFS_DEFAULT_TRACK_ID);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    @Override
    public int getSpeedUpFactor() {
        // Stored as a string, default 1; non-numeric stored text throws NumberFormatException.
        return Integer.parseInt(preferences.getString(SHARED_PREFS_KEY_SPEED_UP_FACTOR, "1"));
    }

    /**
     * Returns minimum zoom level at which traffic layer should be displayed.
     *
     * @return minimum zoom level
     */
    @Override
    public int getTrafficMinZoomLevel() {
        // Stored as an int; 5 when never set.
        return preferences.getInt(SHARED_PREFS_KEY_TRAFFIC_MIN_ZOOM_LEVEL, 5);
    }

    @Override
    public String getUID() {
        // Created lazily: the first call generates a random UUID and persists it through setUID,
        // so later calls return the same value.
        String uid = preferences.getString(SHARED_PREFS_KEY_UID, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            setUID(uid);
        }
        return uid;
    }

    @Override
    public String getUnits() {
        // US and GB default to miles, every other country to kilometers
        final Locale locale = Locale.getDefault();
        // An empty country code counts as neither country; e.g. Locale.GERMANY gives "DE" and "k",
        // Locale.UK gives "GB" and "m".
        String countryCode = locale.getCountry().toString();
        String defaultUnits =
                (!("US".equalsIgnoreCase(countryCode)) && !("GB".equalsIgnoreCase(countryCode))) ? DEFAULT_UNITS_METRIC
                        : DEFAULT_UNITS_US;
        // A stored choice overrides the locale-derived default.
        return preferences.getString(SHARED_PREFS_KEY_UNITS, defaultUnits);
    }

    @Override
    public int getZoomLevel() {
        // -1 when no zoom level has been saved.
        return preferences.getInt(SHARED_PREFS_KEY_CURENT_ZOOM_LEVEL, -1);
    }

    @Override
    public boolean isAllowRotationWhenever() {
        return preferences.getBoolean(SHARED_PREFS_KEY_ALLOW_ROTATION_WHENEVER, false);
    }

    @Override
    public boolean isAutoRotationEnabled() {
        // Defaults to true, so auto rotation is on until explicitly disabled.
        return preferences.getBoolean(SHARED_PREFS_KEY_AUTO_ROTATION_ENABLED, true);
    }

    @Override
    public boolean isAutoRotationRunning() {
        return preferences.getBoolean(SHARED_PREFS_KEY_AUTO_ROTATION_RUNNING, false);
    }

    @Override
    public boolean isDevMenuEnabled() {
        return preferences.getBoolean(SHARED_PREFS_KEY_IS_DEV_MENU_ENABLED, false);
    }

    @Override
    public boolean isFirstRun() {
        // True until setFirstRun(false) has been stored.
        return preferences.getBoolean(SHARED_PREFS_KEY_FIRST_RUN, true);
    }

    @Override
    public boolean isFollowing() {
        return preferences.getBoolean(SHARED_PREFS_KEY_IS_FOLLOWING, true);
    }

    @Override
    public boolean isLockedNorth() {
        // Disabling auto rotation forces this true regardless of the stored flag; e.g. auto
        // rotation off with a stored false still returns true.
        return !isAutoRotationEnabled() || preferences.getBoolean(SHARED_PREFS_KEY_IS_LOCKED_NORTH, false);
    }

    @Override
    public boolean isMultiLocationServiceOverlayEnabled() {
        return preferences.getBoolean(SHARED_PREFS_KEY_MULTI_LOC_SERVICE_OVERLAY_ENABLED, false);
    }

    @Override
    public boolean isMultiLocationServiceRecordEnabled() {
        return preferences.getBoolean(SHARED_PREFS_KEY_MULTI_LOC_SERVICE_RECORD_ENABLED, true);
    }

    @Override
    public boolean isMultitouchRotation() {
        return preferences.getBoolean(SHARED_PREFS_KEY_MULTITOUCH_ROTATION, false);
    }

    @Override
    public boolean isMyLocationEnabled() {
        return preferences.getBoolean(SHARED_PREFS_KEY_IS_MY_LOCATION_ENABLED, true);
    }

    @Override
    public boolean isRecording() {
        return preferences.getBoolean(SHARED_PREFS_KEY_IS_RECORDING, false);
    }

    @Override
    public boolean isSharingInfoEnabled() {
        return preferences.getBoolean(SHARED_PREFS_SHARING_INFO_ENABLED, false);
    }

    @Override
    public boolean isSharingInfoOptedIn() {
        // Opted in by default when nothing is stored.
        return preferences.getBoolean(SHARED_PREFS_GPS_TRACKING_KEY, true);
    }

    /**
     * Receives callbacks for keys changed in this preferences file, from this class's setters or
     * any other writer of the same file, and forwards the key to the listeners.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        new StringBuilder("Got preference change:").append(key);
        notifyListeners(key);
    }

    @Override
    public void registerConfigurationChangeListener(IConfigurationChangeListener l) {
        // contains uses equals, so registering an already present listener does nothing.
        if (!mChangeListeners.contains(l)) {
            mChangeListeners.add(l);
        }
    }

    @Override
    public void removeAllConfigurationChangeListeners() {
        mChangeListeners.clear();
    }

    @Override
    public void setAutoRotationRunning(boolean rotateNorth) {
        // Written only when different from the stored flag, avoiding a redundant commit and
        // callback.
        if (isAutoRotationRunning() != rotateNorth) {
            editor.putBoolean(SHARED_PREFS_KEY_AUTO_ROTATION_RUNNING, rotateNorth);
            editor.commit();
        }
    }

    @Override
    public void setBadLocationMaxDeviation(float badLocationMaxDeviation) {
        // Compares against the parsed stored value; e.g. stored "0.05" and argument 0.05f are
        // equal, so nothing is written.
        if (badLocationMaxDeviation() != badLocationMaxDeviation) {
            editor.putString(SHARED_PREFS_KEY_BAD_LOCATION_MAX_DEVIATION,
                    Float.toString(badLocationMaxDeviation));
            editor.commit();
        }
    }

    @Override
    public void setCenterGeoPoint(LatLng ll) {
        // Saved as decimal strings for getCenterGeoPoint to parse; a null ll throws
        // NullPointerException.
        editor.putString(SHARED_PREFS_KEY_CURENT_CENTER_LAT, "" + ll.lat);
        editor.putString(SHARED_PREFS_KEY_CURENT_CENTER_LNG, "" + ll.lng);
        editor.commit();
    }

    @Override
    public void setClearCache(boolean b) {
        editor.putBoolean(SHARED_PREFS_KEY_CLEAR_TILE_CACHE, b);
        editor.commit();
    }

    @Override
    public void setDaysTileCanBeCached(int days) {
        editor.putInt(SHARED_PREFS_KEY_CACHE_TILE_DAYS, days);
        editor.commit();
    }

    @Override
    public void setDevMenuEnabled(boolean enable) {
        editor.putBoolean(SHARED_PREFS_KEY_IS_DEV_MENU_ENABLED, enable);
        editor.commit();
    }

    @Override
    public void setFirstRun(boolean firstRun) {
        editor.putBoolean(SHARED_PREFS_KEY_FIRST_RUN, firstRun);
        editor.commit();
    }

    @Override
    public void setFollowing(boolean isFollowing) {
        editor.putBoolean(SHARED_PREFS_KEY_IS_FOLLOWING, isFollowing);
        editor.commit();
    }

    @Override
    public void setGenerateRouteOnGPXLoad(boolean yesno) {
        editor.putBoolean(SHARED_PREFS_KEY_GENERATE_ROUTE_ON_LOAD, yesno);
        editor.commit();
    }

    @Override
    public void setGeoCampaignSessionId(String sessionId) {
        editor.putString(SHARES_PREFS_KEY_GEO_CAMPAIGN_SESSION_ID, sessionId);
        editor.commit();
    }

    @Override
    public void setGeoCampaignSessionStartTime(long startTime) {
        editor.putLong(SHARES_PREFS_KEY_GEO_CAMPAIGN_SESSION_START_TIME, startTime);
        editor.commit();
    }

    @Override
    public void setLockedNorth(boolean locked) {
        editor.putBoolean(SHARED_PREFS_KEY_IS_LOCKED_NORTH, locked);
        editor.commit();
    }

    @Override
    public void setLogPath(String logPath) {
        editor.putString(SHARED_PREFS_KEY_MIDDLEWARE_LOG_PATH, logPath);
        editor.commit();
    }

    @Override
    public void setMapProvider(MapProvider provider) {
        // Reference comparison with the resolved provider skips redundant writes; the stored
        // getName() text is what getMapProvider later resolves through DefaultMapProvider.ofName.
        if (getMapProvider() != provider) {
            editor.putString(SHARED_PREFS_MAP_PROVIDER, provider.getName());
            editor.commit();
        }
    }

    @Override
    public void setMapType(TileType tileType) {
        // Stored via toString; getMapType uppercases before valueOf, so the name round-trips.
        editor.putString(SHARED_PREFS_KEY_MAP_TYPE, tileType.toString());
        editor.commit();
    }

    @Override
    public void setMiddlewareURL(String url) {
        editor.putString(SHARED_PREFS_KEY_MIDDLEWARE_BASE_URL, url);
        editor.commit();
    }

    @Override
    public void setMockLocationGPXFile(String gpxFile) {
        editor.putString(SHARED_PREFS_KEY_MOCK_LOCATION_SERVICE_GPX_FILE, gpxFile);
        editor.commit();
    }

    @Override
    public void setMockLocationServiceType(String stype) {
        editor.putString(SHARED_PREFS_KEY_MOCK_LOCATION_SERVICE_TYPE, stype);
        editor.commit();
    }

    @Override
    public void setMockNetworkDelay(int network_delay) {
        // Numbers are stored as strings to match the string-parsing getters.
        editor.putString(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_DELAY, "" + network_delay);
        editor.commit();
    }

    @Override
    public void setMockNetworkFailurePercentage(float failure_percentage) {
        editor.putString(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_FAILURE,
                Float.toString(failure_percentage));
        editor.commit();
    }

    @Override
    public void setMockNetworkPeriod(int period) {
        editor.putString(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE_PERIOD, "" + period);
        editor.commit();
    }

    @Override
    public void setMultiLocationServiceMaxPoints(String maxpts) {
        try {
            // Normalizes the input through parseInt, e.g. "007" is stored as "7" and "abc" as "0".
            int value = Integer.parseInt(maxpts);
            editor.putString(SHARED_PREFS_KEY_MULTI_LOC_SERVICE_MAX_POINTS, Integer.toString(value));
        } catch (Exception e) {
            editor.putString(SHARED_PREFS_KEY_MULTI_LOC_SERVICE_MAX_POINTS, "0");
        }
        editor.commit();
    }

    @Override
    public void setMultiLocationServiceOverlayEnabled(boolean enabled) {
        editor.putBoolean(SHARED_PREFS_KEY_MULTI_LOC_SERVICE_OVERLAY_ENABLED, enabled);
        editor.commit();
    }

    @Override
    public void setMultiLocationServiceRecordEnabled(boolean enabled) {
        editor.putBoolean(SHARED_PREFS_KEY_MULTI_LOC_SERVICE_RECORD_ENABLED, enabled);
        editor.commit();
    }

    @Override
    public void setMultitouchRotation(boolean enable) {
        editor.putBoolean(SHARED_PREFS_KEY_MULTITOUCH_ROTATION, enable);
        editor.commit();
    }

    @Override
    public void setMyLocationEnabled(boolean enable) {
        editor.putBoolean(SHARED_PREFS_KEY_IS_MY_LOCATION_ENABLED, enable);
        editor.commit();
    }

    @Override
    public void setNightMode(NightMode nightModeEnum) {
        // Stores value(), the same form getNightMode compares against.
        editor.putString(SHARED_PREFS_NIGHT_MODE_KEY, nightModeEnum.value());
        editor.commit();

    }

    @Override
    public void setNightModeLux(float lux) {
        editor.putString(SHARED_PREFS_NIGHT_MODE_LUX_KEY, Float.toString(lux));
        editor.commit();
    }

    @Override
    public void setRecording(boolean recording) {
        // Guarded write: commits only when the flag actually changes.
        if (isRecording() != recording) {
            editor.putBoolean(SHARED_PREFS_KEY_IS_RECORDING, recording);
            editor.commit();
        }
    }

    @Override
    public void setRecordingTrackId(long trackId) {
        if (getRecordingTrackId() != trackId) {
            // Ids of zero or less remove the key so the getter returns -1 again; e.g. stored 7,
            // set 0 removes it, and a later set -1 is then a no-op because the getter already
            // returns -1.
            if (trackId <= 0) {
                // remove key
                editor.remove(SHARED_PREFS_KEY_TRACK_ID);
            } else {
                editor.putLong(SHARED_PREFS_KEY_TRACK_ID, trackId);
            }
            editor.commit();
        }
    }

    @Override
    public void setSharingInfoEnabled(boolean enabled) {
        editor.putBoolean(SHARED_PREFS_SHARING_INFO_ENABLED, enabled);
        editor.commit();
    }

    @Override
    public void setSharingInfoOptedIn(boolean optedIn) {
        editor.putBoolean(SHARED_PREFS_GPS_TRACKING_KEY, optedIn);
        editor.commit();
    }

    @Override
    public void setShouldCrashesLogToServer(boolean log) {
        editor.putBoolean(SHARED_PREFS_KEY_LOG_CRASH_TO_SERVER, log);
        editor.commit();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.solviren.android.common.config.IPlatformConfiguration#
     * setSimulateBadLocationUpdates(boolean)
     */
    @Override
    public void setSimulateBadLocationUpdates(boolean simulate) {
        // Guarded like setRecording: commits only when the flag changes.
        if (simulateBadLocationUpdates() != simulate) {
            editor.putBoolean(SHARED_PREFS_KEY_SIMULATE_BAD_LOCATION_UPDATES, simulate);
            editor.commit();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.solviren.android.common.config.IPlatformConfiguration#setSpeedUpFactor(int)
     */
    @Override
    public void setSpeedUpFactor(int speedUpFactor) {
        editor.putString(SHARED_PREFS_KEY_SPEED_UP_FACTOR, "" + speedUpFactor);
        editor.commit();
    }

    @Override
    public void setTrafficMinZoomLevel(int level) {
        editor.putInt(SHARED_PREFS_KEY_TRAFFIC_MIN_ZOOM_LEVEL, level);
        editor.commit();
    }

    @Override
    public void setUID(String uid) {
        editor.putString(SHARED_PREFS_KEY_UID, uid);
        // Listeners are notified directly only when commit reports success, in addition to the
        // regular preference change callback.
        if (editor.commit()) {
            notifyListeners(SHARED_PREFS_KEY_UID);
        }
    }

    @Override
    public void setUnits(String units) {
        // Accepts only "m" or "k"; anything else throws IllegalArgumentException before any write,
        // and null throws NullPointerException.
        if (!(units.equals(DEFAULT_UNITS_US) || units.equals(DEFAULT_UNITS_METRIC))) {
            throw new IllegalArgumentException("units must be on of '" + DEFAULT_UNITS_US + "' or '"
                    + DEFAULT_UNITS_METRIC + "'");
        }
        editor.putString(SHARED_PREFS_KEY_UNITS, units);
        editor.commit();
    }

    @Override
    public void setUseLabelsOnAerialTiles(boolean use) {
        editor.putBoolean(SHARED_PREFS_KEY_USE_LABELS_ON_AERIAL_TILES, use);
        editor.commit();
    }

    @Override
    public void setUseMockLocationService(boolean use_mock) {
        // Written only when the flag changes; setUseMockNetworkService below follows the same
        // pattern.
        if (useMockLocationService() != use_mock) {
            editor.putBoolean(SHARED_PREFS_KEY_USE_MOCK_LOCATION_SERVICE, use_mock);
            editor.commit();
        }
    }

    @Override
    public void setUseMockNetworkService(boolean use_mock_network) {
        if (useMockNetworkService() != use_mock_network) {
            editor.putBoolean(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE, use_mock_network);
            editor.commit();
        }
    }

    @Override
    public void setWasSharingInfoMessageDisplayed(boolean displayed) {
        editor.putBoolean(SHARED_PREFS_SHARING_INFO_MESSAGE_DISPLAYED, displayed);
        editor.commit();
    }

    @Override
    public void setZoomLevel(int zoomLevel) {
        editor.putInt(SHARED_PREFS_KEY_CURENT_ZOOM_LEVEL, zoomLevel);
        editor.commit();
    }

    @Override
    public boolean shouldLogCrashesToServer() {
        // Defaults to true when never set.
        return preferences.getBoolean(SHARED_PREFS_KEY_LOG_CRASH_TO_SERVER, true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.solviren.android.common.config.IPlatformConfiguration#simulateBadLocationUpdates()
     */
    @Override
    public boolean simulateBadLocationUpdates() {
        return preferences.getBoolean(SHARED_PREFS_KEY_SIMULATE_BAD_LOCATION_UPDATES, false);
    }

    @Override
    public void unRegisterConfigurationChangeListener(IConfigurationChangeListener l) {
        // Removes the first equal entry; nothing happens if the listener was never registered.
        mChangeListeners.remove(l);
    }

    @Override
    public void updateConfiguration() {

    }

    @Override
    public boolean useLabelsOnAerialTiles() {
        // Defaults to true when never set.
        return preferences.getBoolean(SHARED_PREFS_KEY_USE_LABELS_ON_AERIAL_TILES, true);
    }

    @Override
    public boolean useMockLocationService() {
        return preferences.getBoolean(SHARED_PREFS_KEY_USE_MOCK_LOCATION_SERVICE, false);
    }

    @Override
    public boolean useMockNetworkService() {
        return preferences.getBoolean(SHARED_PREFS_KEY_USE_MOCK_NETWORK_SERVICE, false);
    }

    @Override
    public boolean wasSharingInfoMessageDisplayed() {
        return preferences.getBoolean(SHARED_PREFS_SHARING_INFO_MESSAGE_DISPLAYED, false);
    }
}
