/*
 * Gathers the string keys, integer codes, sizes and limits for ACE code as static fields on a
 * subclass of PlatformConstants, so callers reach both sets through this one type. The class has
 * no methods and no instance state. String fields name settings, saved screen state, configuration
 * entries and map overlays. The int groups give request, dialog, contact-picker and notification
 * codes, each group in its own thousand range.
 */
package com.solviren.android.ace;

import android.graphics.Color;

import com.solviren.android.config.PlatformConstants;

/**
 * AceConstants is intended to provide a single place to have constants
 * used in ACE (and subclasses).
 *
 */
public class AceConstants extends PlatformConstants {

    // TODO: revisit preference names, might be too confusing
    public static final String SETTINGS_NAME = "mq.ace.settings";

    /**
     * Each key's text here is the same as its constant name, so the identifier in code is the
     * exact key text.
     */
    public static final String SEARCH_HITS = "SEARCH_HITS";
    public static final String CHECK_URL = "CHECK_URL";
    public static final String LAST_CHECK = "LAST_CHECK";
    public static final String BETWEEN_CHECKS = "BETWEEN_CHECKS";
    public static final String GPS_WARNING_NAV = "GPS_WARNING_NAV";
    public static final String GPS_WARNING_NAV_METERS = "GPS_WARNING_NAV_METERS";
    public static final String WALKING_ALERT_THRESHHOLD = "WALKING_ALERT_THRESHHOLD";
    public static final String GPS_OFF_NON_NAV = "GPS_OFF_NON_NAV";

    /**
     * Unlike its neighbours, this key's text differs from its constant name, so lookups use the
     * lowercase position_icon.
     */
    public static final String POSITION_KEY = "position_icon";

    public static final String USE_TRAFFIC_INFLUENCED_ROUTES = "USE_TRAFFIC_INFLUENCED_ROUTES";
    public static final String STATE_TRAFFIC_ON = "STATE_TRAFFIC_ON";
    public static final String SHOW_TRAFFIC_CAMERA = "SHOW_TRAFFIC_CAMERA";
    public static final String STATE_OSM_BUGS_ON = "STATE_OSM_BUGS_ON";

    /**
     * Fourteen values from 0 through 13, each one above the last, so they can act as zero-based
     * indices into a 14-slot sequence; a new value added as 14 keeps the run unbroken.
     */
    public static final int POSITION_BATTLESHIP = 0;
    public static final int POSITION_CAR = 1;
    public static final int POSITION_CAT = 2;
    public static final int POSITION_FOOTPRINT = 3;
    public static final int POSITION_HANDOG = 4;
    public static final int POSITION_HORSE = 5;
    public static final int POSITION_JET = 6;
    public static final int POSITION_RABBIT = 7;
    public static final int POSITION_ROBOT = 8;
    public static final int POSITION_TANK = 9;
    public static final int POSITION_TOPHAT = 10;
    public static final int POSITION_TORNADO = 11;
    public static final int POSITION_UFO = 12;
    public static final int POSITION_WAVINGMAN = 13;

    public static final String STATE_ROUTE_DATA = "STATE_ROUTE_DATA";
    public static final String STATE_ROUTE_LOCATIONS = "STATE_ROUTE_LOCATIONS";
    public static final String STATE_ROUTE_OPTIONS = "STATE_ROUTE_OPTIONS";
    public static final String STATE_DIR_FORM_TO_TEXT = "STATE_DIR_FORM_TO_TEXT";
    public static final String STATE_DIR_FORM_FROM_TEXT = "STATE_DIR_FORM_FROM_TEXT";
    public static final String STATE_SEARCH_DATA = "STATE_SEARCH_DATA";
    public static final String STATE_NAVIGATING = "STATE_NAVIGATING";

    /**
     * For the three IS_ keys the text drops the IS_, so STATE_IS_MAP_FORM_VISIBLE is stored under
     * STATE_MAP_FORM_VISIBLE; anything that matches keys must use the string, not the identifier.
     */
    public static final String STATE_IS_MAP_FORM_VISIBLE = "STATE_MAP_FORM_VISIBLE";
    public static final String STATE_MAP_FORM_TEXT = "STATE_MAP_FORM_TEXT";
    public static final String STATE_IS_DIR_FORM_VISIBLE = "STATE_DIR_FORM_VISIBLE";
    public static final String STATE_IS_DIR_RESULTS_VISIBLE = "STATE_DIR_RESULTS_VISIBLE";

    // Keys in the configuration
    public static final String CONFIG_REVERSE_GEOCODE_URL = "reversegeocode.url";
    public static final String CONFIG_GUIDANCE_URL = "guidance.url";
    public static final String CONFIG_SEARCH_URL = "search.url";
    /**
     * This key is separate from CHECK_URL above: check.url and CHECK_URL differ in case and
     * separator, so the two never name the same entry.
     */
    public static final String CONFIG_CHECK_URL = "check.url";
    public static final String CONFIG_DETAILS_URL = "details.url";
    public static final String CONFIG_SKOBBLER_URL = "skobbler.url";
    public static final String CONFIG_SKOBBLER_KEY = "skobbler.key";
    public static final String CONFIG_CLIENT_ID = "client.id";
    public static final String CONFIG_CURRENT_LOCATION_TIMEOUT = "currentlocation.timeout";

    /**
     * A fraction of 0.70, held as a double, unlike the whole-number sizes below.
     */
    public static final double FOCAL_POINT_LOCATION_AT_HEIGHT = .70;

    public static final String DIRECTIONS_VIEW = "directionsView";
    public static final String SEARCH_BAR_SEARCH = "searchbar";
    public static final String ADDLOCATION_VIEW = "addLocationView";
    public static final String SEARCH_ON_MAP_MOVE = "searchRefresh";
    public static final String BACKGROUND_SEARCH = "searchInBackground";
    public static final String FAVORITE_SEARCH_VIEW = "favoritesView";

    public static final String CAROUSEL_ACTIVATED = "carouselActivation";
    /**
     * The key texts CAROUSEL_OPEN_MAPS and CAROUSEL_ITEMS_ON differ from the constant names, so
     * lookups follow these strings.
     */
    public static final String CAROUSEL_OPEN = "CAROUSEL_OPEN_MAPS";
    public static final String CAROUSEL_ITEMS_SELECTED = "CAROUSEL_ITEMS_ON";
    /**
     * Key prefix for carousel item searches; the item index is appended.
     */
    public static final String CAROUSEL_ITEM_SEARCH = "CAROUSEL_SEARCH_";
    /**
     * This key starts with the CAROUSEL_ITEM_SEARCH prefix, but appending an int index gives keys
     * such as CAROUSEL_SEARCH_0 or CAROUSEL_SEARCH_-1, whose suffix is never HITS, so no item key
     * can equal this one.
     */
    public static final String CAROUSEL_SEARCH_HITS = "CAROUSEL_SEARCH_HITS";
    public static final String CAROUSEL_SEARCH_ON_MAP_MOVE = "carouselRefresh";
    public static final String CAROUSEL_OVERLAY = "carousel_";
    public static final String LEGAL_NAV_NORTH_UP_DISCLAIMER_ACCEPTED =  "LEGAL_NAV_NORTH_UP_DISCLAIMER_ACCEPTED";
    public static final String OPEN_DATA_WARNING_MESSAGE = "OPEN_DATA_WARNING_MESSAGE";
    public static final String KINDLE_FIRE_WARNING_MESSAGE = "KINDLE_FIRE_WARNING_MESSAGE";


    /**
     * The heights for map overlays
     */
    public static final int NAVBAR_HEIGHT = 106;
    public static final int SEARCH_HEIGHT = 54;
    public static final int DIRECTIONS_HEIGHT = 162;
    public static final int DIRECTIONS_START = 103;
    public static final int DIRECTIONS_END = 104;
    public static final int CAROUSEL_HEIGHT = 104;
    public static final int ADD_LOCATION = 102;
    public static final int MAP_INPUT = 101;

    /**
     * Both caps are 10 but are separate constants, so the search and carousel limits can change
     * independently.
     */
    public static final int MAX_SEARCH_PAPA_ICONS = 10;

    public static final int MAX_CAROUSEL_PAPA_ICONS = 10;

    /**
     * Codes are grouped by thousands: requests at 1001 to 1003, dialogs at 2001 to 2004, contact
     * picks at 3001 to 3004 and the notification at 4001. A code from one group therefore never
     * equals one from another.
     */
    public static final int VOICE_RECOGNITION_MAP_SEARCH = 1001;
    public static final int TEXT_TO_SPEECH_DOWNLOAD = 1003;
    public static final int TEXT_TO_SPEEECH_TEST = 1002;

    /**
     * The center offsets for dual mode
     */
    public static final int DUAL_PORTRAIT_CENTER_OFFSET = 200;
    /**
     * Portrait and landscape each have their own constant, so changing one offset leaves the other
     * at 200.
     */
    public static final int DUAL_LANDSCAPE_CENTER_OFFSET = 200;

    public static final int DIALOG_ALERT = 2001;
    public static final int DIALOG_LOADING = 2002;
    public static final int DIALOG_FINDING_LOCATION = 2003;
    public static final int DIALOG_SEARCHING = 2004;

    public static final int CONTACT_PICKER_RESULT_SEARCH = 3001;
    public static final int CONTACT_PICKER_RESULT_DIRECTIONS_START = 3002;
    public static final int CONTACT_PICKER_RESULT_DIRECTIONS_END = 3003;
    public static final int CONTACT_PICKER_RESULT_DIRECTIONS_ADD = 3004;

    /**
     * The ID of the notification in the notification pane.
     */
    public static final int NOTIFICATION_ID = 4001;

    /**
     * Declared as a double, so any product with the long MILLIS_IN_DAY is computed in double
     * arithmetic.
     */
    public static final double INTENT_FILE_EXPIRED = 24;
    /**
     * The product is worked out in int before widening to long: 1000*60*60*24 = 86,400,000, well
     * below the int limit of 2,147,483,647, so it does not overflow.
     */
    public static final long MILLIS_IN_DAY = 1000 * 60 * 60 * 24; //In Milliseconds

    public static final String OSM_BUGS_OVERLAY = "OSM_BUGS_OVERLAY";

    public static final String BUBBLE_OVERLAY = "BUBBLE_OVERLAY";
    public static final String MANEUVER_HALO_OVERLAY = "MANEUVER_HALO_OVERLAY";

    public static final String SEARCH_OVERLAY = "SEARCH_OVERLAY";

    /**
     * Route poi overlay (start, end, via)
     */
    public static final String ROUTE_POI_OVERLAY = "ROUTE_POI_OVERLAY";

    public static final String ROUTE_ARROW_OVERLAY_START = "ROUTE_ARROW_OVERLAY_START";
    public static final String ROUTE_ARROW_OVERLAY_END = "ROUTE_ARROW_OVERLAY_END";
    public static final String ROUTE_SHAPE_OVERLAY = "ROUTE_SHAPE_OVERLAY";

    /**
     * Color.rgb packs the components 0xa0, 0x59 and 0x9A with full alpha, giving the opaque ARGB
     * int 0xFFA0599A.
     */
    public static int DEFAULT_POI_BUBBLE_STROKE_COLOR = Color.rgb(0xa0, 0x59, 0x9A);

    public static final int GPS_ACCURACY_LIMIT = 100;


    public static final int MAX_FAVORITES_SIZE = 1000;
    public static final int MAX_AUTOSUGGEST_SIZE = 500;
    public static final String CLEAR_FAVORITES= "CLEAR_FAVORITES";
    public static final String ETA_OPTION_PREFERENCE = "ETA_OPTION_PREFERENCE";

    public static final String ITEMS_IN_CAROUSEL = "ITEMS_IN_CAROUSEL";


    /**
     * The file name and directory are kept as two strings, so a path is built by joining the
     * directory and the file name with a separator.
     */
    public static final String INTENT_FILE_NAME = "mqtmp.txt";
    public static final String INTENT_FILE_DIR = "mapquest";
}
