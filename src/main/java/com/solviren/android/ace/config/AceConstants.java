/*
 * Holds the preference key strings that AceConfiguration reads and writes in its settings file,
 * plus a few request codes and numeric constants. The string values, not the constant names, are
 * what is stored on disk, so changing a value leaves settings saved under the old key unread;
 * package-private keys are reachable only from this package.
 */
package com.solviren.android.ace.config;

public class AceConstants {

    /**
     * Prompt acknowledgement version string = version string
     */
    static final String BEFORE_USE_PROMPT_ACKNOWLEDGED_VERSION_PREFIX = "PROMPT_ACKNOWLEDGED_FOR_";

    /**
     * Prompt acknowledgement "acknowledge" text prompt text shown at time of acknowledgement = prompt text
     */
    static final String BEFORE_USE_PROMPT_ACKNOWLEDGED_TEXT_PREFIX = "PROMPT_ACKNOWLEDGED_TEXT_FOR_";

    /**
     * Prompt acknowledgement "acknowledge" button text shown at time of acknowledgement = button text
     */
    static final String BEFORE_USE_PROMPT_ACKNOWLEDGEMENT_BUTTON_TEXT_PREFIX = "PROMPT_BUTTON_FOR_ACKNOWLEDGEMENT_OF_";

    public static final String FIRST_LAUNCH = "FIRST_LAUNCH";

    /**
     * Session ID key, replaced by generateNewSessionId, unlike the install ID key below, which is
     * created once and then kept.
     */
    public static final String UNIQUE_ID_KEY = "mq.unique.id";

    public static final String PERSISTENT_UNIQUE_ID_KEY = "mq.persistent.unique.id";

    public static final String DECLINED_NOTIFICATION_PERMISSION_PROMPT = "DECLINED_NOTIFICATION_PERMISSION_PROMPT";

    public static final String SHOULD_ALWAYS_SHOW_SPEED = "SHOULD_ALWAYS_SHOW_SPEED";

    public static final String SHOW_SPEED_AND_SPEED_LIMIT = "SHOW_SPEED_AND_SPEED_LIMIT";

    public static final String SHOW_POIS_ON_MAP = "SHOW_POIS_ON_MAP";

    /**
     * Name of the private SharedPreferences file AceConfiguration opens; changing it switches to a
     * file without the earlier values.
     */
    public static final String SETTINGS_NAME = "mq.ace.settings";

    public static final String UNITS_KEY = "GENERAL_SETTINGS_UNITS";

    public static final String DEV_MODE_ENABLED = "DEV_MODE_ENABLED";

    public static final String DEV_LOGGING_ENABLED = "DEV_LOGGING_ENABLED";

    public static final String DEV_MAP_INFO_ENABLED = "DEV_MAP_INFO_ENABLED";

    public static final String DEV_MQ_NOTIFICATIONS_ENABLED = "DEV_MQ_NOTIFICATIONS_ENABLED";

    public static final String VOICE_SPEECH_PITCH = "VOICE_SPEECH_PITCH";

    public static final String VOICE_SPEECH_RATE = "VOICE_SPEECH_RATE";

    public static final String VOICE_VOLUME_LEVEL = "VOICE_VOLUME_LEVEL";

    public static final String POSITION_ICON_KEY = "my_position_icon";

    public static final String ROUTE_OPTION_SORT_ORDER = "ROUTE_OPTION_SORT_ORDER";

    /**
     * Holds the walking threshold as a decimal string, not an int, so it must be read with
     * getString.
     */
    public static final String WALKING_ALERT_THRESHHOLD = "WALKING_ALERT_THRESHHOLD";

    public static final String TRAFFIC_FLOW_ON = "trafficFlowOn";

    public static final String TRAFFIC_INCIDENTS_ON = "trafficIncidentsOn";

    public static final String SHOW_TRAFFIC_CAMERA = "SHOW_TRAFFIC_CAMERA";

    public static final String IS_FOLLOWING_LOCATION = "mq.is.following.location";

    public static final String USE_TRAFFIC_INFLUENCED_ROUTES = "USE_TRAFFIC_INFLUENCED_ROUTES";

    public static final String SATELLITE_LAYER_ON = "satelliteLayerOn";

    /**
     * Prefix only; AceConfiguration appends an avoid label, e.g. "STATE_AVOIDSToll Road".
     */
    public static final String STATE_AVOIDS = "STATE_AVOIDS";

    public static final String FIRST_RFC_FRAGMENT_OPEN = "FIRST_RFC_FRAGMENT_OPEN";

    public static final String STATE_IS_LOCKED_NORTH = "mq.is.locked.north";

    public static final String PERSPECTIVE_VIEW_IN_NAV = "PERSPECTIVE_VIEW_IN_NAV";

    public static final String PERSPECTIVE_EGGO_IN_NAV = "PERSPECTIVE_EGGO_IN_NAV";

    public static final String BT_HFP_ENABLED_PREF_KEY = "btHfpEnabled";

    public static final String NIGHT_MODE = "NIGHT_MODE";

    /**
     * The stored text differs from the constant name; the opt-in flag lives under this value.
     */
    static final String SHARING_INFO_OPTED_IN = "GPS_TRACKING_KEY";

    /**
     * Also stored under a value that differs from the constant name.
     */
    static final String SHARING_INFO_MESSAGE_RESPONDED_TO = "SHARING_INFO_MESSAGE_DISPLAYED";

    /**
     * Together with the request codes further down, these take distinct values from 1101 to 1104.
     */
    public static final int GRANT_CONTACTS_PERMISSION_REQ_CODE = 1103;

    public static final int LOCATION_SETTINGS_REQ_CODE = 1104;

    static final String EU_PROMPT_ACCEPTED = "EU_PROMPT_ACCEPTED";

    static final String EU_PROMPT_ACCEPTED_TEXT = "EU_PROMPT_ACCEPTED_TEXT";

    static final String IN_PRIVATE_MODE = "IN_PRIVATE_MODE";

    static final String LOCKOUT_DAAS_PROMPT_ACCEPTED = "LOCKOUT_DAAS_PROMPT_ACCEPTED";

    static final String DAAS_PROMPT_ACCEPTED_TEXT = "DAAS_PROMPT_ACCEPTED_TEXT";

    static final String PRIVATE_MODE_ANALYTICS = "PRIVATE_MODE_ANALYTICS_ALLOWED";

    static final String PRIVATE_MODE_CRASH_REPORTING = "PRIVATE_MODE_CRASH_REPORTING_ALLOWED";

    static final String SHARING_INFO_ENABLED = "SHARING_INFO_ENABLED";
    /**
     * The stored key differs from the constant name.
     */
    static final String WIRELESS_REGISTRY_ENABLED = "WIRELESS_REGISTRY";

    static final String EXISTING_ADDRESSES_PUBLISHED = "EXISTING_ADDRESSES_PUBLISHED";

    static final String CHECK_LAST_TIME = "LAST_CHECK";

    public static final double DF_MAX_WALKING_DISTANCE = 200;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, evaluated in int arithmetic, which stays below
     * Integer.MAX_VALUE before widening to long.
     */
    public static final long MILLIS_IN_DAY = 24*60*60*1000;

    public static final int SEARCH_DEFAULT_RESULT_LIMIT = 50;

    public static final String ALLOW_APP_RATING_LINK = "ALLOW_APP_RATING_LINK";

    public static final int FAVORITE_FORM_APP_SHORTCUT_REQ_CODE = 1101;
    public static final int FAVORITE_FORM_REQ_CODE = 1102;
}
