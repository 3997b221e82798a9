/*
 * Holds the string keys, configuration property names and default values shared across the
 * platform, plus a few numeric settings that are used directly as values. Most uppercase constants
 * have a value identical to their own name, the `CONFIG_` group uses lowercase dotted names, and a
 * few keys use an `mq.` prefix. Code that reads or writes a setting must use the same key string,
 * so changing a value here changes the key for every user of that constant.
 */
package com.solviren.android.config;

/**
 * Generic constants for the platform.
 */
public class PlatformConstants {
  
  public static final String LOCALE_KEY = "GENERAL_LOCALE";
  /**
   * Written in language_COUNTRY form with an underscore, not a hyphen.
   */
  public static final String LOCALE_DEFAULT = "en_US";
  
  /**
   * The default unit is meters; `UNITS_KEY` names the setting that can override it.
   */
  public static final String UNITS_DEFAULT = "m";
  public static final String UNITS_KEY = "GENERAL_SETTINGS_UNITS";
  /**
   * Multiply a distance in meters by this factor to get yards; for example, 100 m × 1.0936 =
   * 109.36 yd.
   */
  public static final double UNITS_METERS_TO_YARDS = 1.0936;

  /**
   * The overlay keys below each hold text identical to their constant name.
   */
  public static final String TRAFFIC_INCIDENT_OVERLAY = "TRAFFIC_INCIDENT_OVERLAY";
  public static final String TRAFFIC_CAMERA_OVERLAY = "TRAFFIC_CAMERA_OVERLAY";
  public static final String TRAFFIC_FLOW_OVERLAY = "TRAFFIC_FLOW_OVERLAY";
  public static final String MY_LOCATION_OVERLAY = "MY_LOCATION_OVERLAY";
  public static final String USE_LABELS_ON_AERIAL_TILES = "USE_LABELS_ON_AERIAL_TILES";
  
   public static final String STATE_MAP_TYPE = "STATE_MAP_TYPE";
  
  /**
   * This is a dotted name rather than an uppercase key, so it follows a different naming scheme
   * from the setting keys around it.
   */
  public static final String SETTINGS_NAME = "mq.platform.settings";
  
  /**
   * These configuration property names use lowercase dotted text, unlike the uppercase state and
   * setting keys.
   */
  public static final String CONFIG_API_KEY = "api.key";
  public static final String CONFIG_MIDDLEWARE_URL = "middleware.url";
  public static final String CONFIG_PLATFORM_API_KEY = "platform.api.key";
  public static final String CONFIG_TRAFFIC_URL = "traffic.url";
  public static final String CONFIG_TERMS_AND_CONDITIONS_URL = "terms.and.conditions.url";
  public static final String CONFIG_PRIVACY_POLICY_URL = "privacy.policy.url";
  public static final String CONFIG_ATTRIBUTIONS_URL = "attributions.url";
  
  /**
   * These are property names for the guidance and citysearch tracking endpoints and their
   * identifiers.
   */
  public static final String CONFIG_GUIDANCE_TRACKING_APPID = "guidance.tracking.appid";
  public static final String CONFIG_GUIDANCE_TRACKING_URL = "guidance.tracking.url";
  public static final String CONFIG_CITYSEARCH_TRACKING_URL = "citysearch.tracking.url";
  public static final String CONFIG_CITYSEARCH_PUBLISHER = "citysearch.publisher";
  public static final String CONFIG_CITYSEARCH_MOBILE_TYPE = "citysearch.mobile.type";

  /**
   * Key for the unique id of this installation.
   */
  public static final String UNIQUE_ID_KEY = "mq.unique.id";
  
  /**
   * Key for the client ID identifying the application.
   */
  public static final String CLIENT_ID_KEY = "mq.client.id";

  /**
   * Key for the search service url.
   */
  public static final String SEARCH_URL_KEY = "mq.search.url";

  /**
   * These keys save the map center as separate longitude and latitude entries, along with the zoom
   * level.
   */
  public static final String STATE_CENTER_LNG = "STATE_CENTER_LNG";
  public static final String STATE_CENTER_LAT = "STATE_CENTER_LAT";
  public static final String STATE_ZOOM_LEVEL = "STATE_ZOOM_LEVEL";
  
  

  /**
   * The minimum finger size in dips.
   */
  public static final int MIN_FINGER_SIZE_IN_DIPS = 10;

  public static final String MIDDLEWARE_BASE_URL = "MIDDLEWARE_BASE_URL";
  public static final String MIDDLEWARE_LOG_PATH = "MIDDLEWARE_LOG_PATH";
  /**
   * The stored text here is an `mq.` dotted name, unlike the constant's uppercase neighbours, so
   * the constant name and its key differ.
   */
  public static final String STATE_IS_FOLLOWING = "mq.is.following.location";
  public static final String STATE_IS_DEV_MENU_ENABLED = "STATE_IS_DEV_MENU_ENABLED";
  public static final String STATE_IS_MY_LOCATION_ENABLED = "STATE_IS_MY_LOCATION_ENABLED";
  public static final String STATE_IS_RECORDING = "STATE_IS_RECORDING";
  public static final String STATE_RECORDING_TRACK_ID = "mq.recording.track.id";
  
  /**
   * This is a zoom value used directly, not a key for looking one up.
   */
  public static final int MY_LOCATION_AUTO_ZOOM_LEVEL = 14;
  public static final String CACHE_DAYS_TILE_CAN_BE_CACHED = "CACHE_DAYS_TILE_CAN_BE_CACHED";

  
  /**
   * These keys cover night mode, its light-level threshold and sun state.
   */
  public static final String NIGHT_MODE = "NIGHT_MODE";
  public static final String NIGHT_MODE_LUX = "NIGHT_MODE_LUX";
  public static final String SUN_STATE = "SUN_STATE";
  
  public static final String CLEAR_TILE_CACHE = "CLEAR_TILE_CACHE";
  
  /**
   * Keys with the `DEV_` prefix hold developer options for mock services, simulation and map
   * source.
   */
  public static final String DEV_GPX_GENERATE_ROUTE_ON_LOAD = "DEV_GPX_GENERATE_ROUTE_ON_LOAD";
  
  /**
   * The tile source to use for map tiles.
   */
  public static final String DEV_MAP_PROVIDER = "DEV_MAP_PROVIDER";
  public static final String DEV_USE_MOCK_LOCATION_SERVICE = "DEV_USE_MOCK_LOCATION_SERVICE";
  public static final String DEV_USE_MOCK_LOCATION_SERVICE_TYPE = "DEV_USE_MOCK_LOCATION_SERVICE_TYPE";
  public static final String DEV_MOCK_LOCATION_SERVICE_GPX_FILE = "DEV_MOCK_LOCATION_SERVICE_GPX_FILE";
  public static final String DEV_USE_SKYHOOK_LOCATION_SERVICE = "DEV_USE_SKYHOOK_LOCATION_SERVICE";
  
  public static final String LOG_CRASH_TO_SERVER = "LOG_CRASH_TO_SERVER";
  
  public static final String TRAFFIC_MINIMUM_ZOOM_LEVEL = "TRAFFIC_MINIMUM_ZOOM_LEVEL";
  
  /**
   * Signals that input suggestions should be cleared.
   */
  public static final String CLEAR_INPUT_SUGGESTIONS = "CLEAR_INPUT_SUGGESTIONS";
  public static final String SKYHOOK_USER = "SKYHOOK_USER";
  
  public static final String STATE_FIRST_RUN = "STATE_FIRST_RUN";
  
  /**
   * These keys cover the multi-location-service overlay, recording, and the point limit.
   */
  public static final String MULTI_LOC_SERVICE_OVERLAY_ENABLED = "MULTI_LOC_SERVICE_OVERLAY_ENABLED";
  public static final String MULTI_LOC_SERVICE_RECORD = "MULTI_LOC_SERVICE_RECORD";
  public static final String MULTI_LOC_SERVICE_MAX_POINTS = "MULTI_LOC_SERVICE_MAX_POINTS";
  
  public static final String DEV_USE_MOCK_NETWORK_SERVICE = "DEV_USE_MOCK_NETWORK_SERVICE";
  public static final String DEV_MOCK_NETWORK_SERVICE_DELAY = "DEV_MOCK_NETWORK_SERVICE_DELAY";
  public static final String DEV_MOCK_NETWORK_SERVICE_PERIOD = "DEV_MOCK_NETWORK_SERVICE_PERIOD";
  public static final String DEV_MOCK_NETWORK_SERVICE_FAILURE = "DEV_MOCK_NETWORK_SERVICE_FAILURE";
  
  public static final String DEV_MOCK_SPEED_UP_FACTOR = "DEV_MOCK_SPEED_UP_FACTOR";
  
  public static final String DEV_SIMULATION_BAD_LOCATION_UPDATES = "DEV_SIMULATION_BAD_LOCATION_UPDATES";
  public static final String DEV_SIMULATION_BAD_LOCATION_MAX_DEVIATION = "DEV_SIMULATION_BAD_LOCATION_MAX_DEVIATION";
  
  public static final String ALLOW_ROTATION_WHENEVER = "ALLOW_ROTATION_WHENEVER";
  public static final String AUTO_ROTATION_ENABLED = "AUTO_ROTATION_ENABLED";
  public static final String AUTO_ROTATION_RUNNING = "AUTO_ROTATION_RUNNING";
  /**
   * The stored text carries a `DEV_` prefix that the constant name lacks.
   */
  public static final String MULTITOUCH_ROTATION = "DEV_MULTITOUCH_ROTATION";
  

}
