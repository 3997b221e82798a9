package com.solviren.android.ace.tracking;

import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.TrackingEvent;

/**
 * Holder for the enum types that tracking events use as parameter keys, extra data and parameter
 * values. It only groups types and is never instantiated.
 */
public final class AceEventData {


    /**
     * Values for the BAD_LOCATION_REASON parameter. INACCURATE_AND_OUTDATED is its own constant,
     * so a location failing both checks reports one value rather than two.
     */
    public enum InvalidLocationReason implements EventData.SimplyNamedParamValue {
        NO_LOCATION,
        INACCURATE,
        OUTDATED,
        INACCURATE_AND_OUTDATED
    }

    /**
     * Where a route request came from, sent with ROUTE_REQUEST_SOURCE. UNKNOWN covers callers that
     * cannot name a source, so that every request still reports some value.
     */
    public enum RouteRequestSource implements EventData.SimplyNamedParamValue {
        DIRECTIONS_FORM,
        POI_GO_BUTTON,
        DEEP_LINK,
        SHORTCUT_ITEM,
        UTILITY_BELT,
        SESSION_ID_REFRESH,
        MENU,
        ROUTE_OVERVIEW_CHANGE,
        //when user retries from navigation error while routing
        ERROR_MESSAGE_RETRY,
        /**
         * Keep UNKNOWN as the fallback. New sources should get their own constant rather than
         * reuse it.
         */
        UNKNOWN
    }

    /**
     * Tells apart a message shown as an in-app popup from one posted as a notification, sent with
     * DIALOG_TYPE.
     */
    public enum DialogType implements EventData.SimplyNamedParamValue {
        POPUP,
        NOTIFICATION
    }

    /**
     * Which SDK part failed to start. It pairs with RouteErrorType.SDK_INITIALIZATION_ERROR and
     * SDK_INITIALIZATION_ERROR_SOURCE.
     */
    public enum SdkInitializationErrorSource implements EventData.SimplyNamedParamValue {
        NATIVE,
        ROUTING,
        NAVIGATION
    }

    /**
     * Stage at which routing failed, sent with ROUTE_ERROR_TYPE. SDK_INITIALIZATION_ERROR is
     * refined by SdkInitializationErrorSource.
     */
    public enum RouteErrorType implements EventData.SimplyNamedParamValue {
        SDK_INITIALIZATION_ERROR,
        ROUTING_LAT_LNGS_ERROR,
        ROUTE_REQUEST_ERROR,
        ROUTE_RESPONSE_UNSUITABLE,
        INVALID_ROUTE
    }

    public enum DirectionsViewType implements EventData.SimplyNamedParamValue {
        LIST,
        MAP
    }

    /**
     * PHONE_CALL marks speech routed as during a call, as opposed to normal media output. It is
     * sent with SPEECH_MECHANISM.
     */
    public enum SpeechMechanism implements EventData.SimplyNamedParamValue {
        NORMAL,
        PHONE_CALL
    }

    /**
     * Reasons speech output failed, sent with SPEAKING_ERROR_REASON. UNKNOWN is the fallback when
     * no listed cause applies.
     */
    public enum SpeakErrorReason implements EventData.SimplyNamedParamValue {
        NO_AUDIO_MANAGER_SERVICE,
        SCO_AUDIO_STATE_ERROR,
        COULD_NOT_REQUEST_FOCUS,
        TEXT_TO_SPEECH_NOT_INITIALIZED,
        TEXT_TO_SPEECH_NOT_AVAILABLE,
        ERROR_DURING_SYNTHESIS,
        UNKNOWN
    }

    /**
     * Kind of link that opened the app, sent with DEEP_LINK_TYPE. UNKNOWN covers links matching
     * none of the listed forms.
     */
    public enum DeepLinkType implements EventData.SimplyNamedParamValue {
        GEO,
        GOOGLE_MAPS,
        MAPQUEST,
        MQ_LINK,
        MQ_TINYURL,
        MQ_PLACEPAGE_URL,
        SAVED,
        LAYER,
        UNKNOWN
    }

    /**
     * Actions a deep link can request. They are grouped by the blank lines and comments below into
     * map-appearance, UI and business actions. A single link can carry several, logged as a list
     * under DEEP_LINK_ACTIONS.
     */
    public enum DeepLinkAction implements EventData.SimplyNamedParamValue {
        //ambiance actions
        CENTER_ON_LATLNG,
        SET_ZOOM,
        SET_MAP_TYPE_SATELLITE,
        SET_MAP_TYPE_STREET,

        //ui actions
        SHOW_TRAFFIC_PANEL,
        ENABLE_TRAFFIC,
        SHOW_LAYERS_BAR,
        SHOW_GOTO_PANEL,
        PROMPT_TO_ADD_HOME,
        PROMPT_TO_ADD_WORK,
        SHOW_DIRECTIONS_FORM,
        TEXT_SEARCH,
        DISPLAY_PIN,

        //biz action
        ROUTE_TO_HOME,
        ROUTE_TO_WORK,
        ROUTE_GIVEN_START_AND_END,
        ROUTE_FROM_CURRENT_LOCATION,
        LOGIN,
        CREATE_ACCOUNT,
        SHARE_CURRENT_LOCATION,
        GAS_PRICES,
        SHOW_MYMAP
    }

    /**
     * Ad load failure categories, sent with GOOGLE_AD_FAILED_REASON. The raw code goes in
     * GOOGLE_AD_FAILED_CODE and the text in GOOGLE_AD_FAILED_DETAILS.
     */
    public enum GoogleAdFailedToLoadReason implements EventData.SimplyNamedParamValue {
        GOOGLE_ERROR,
        INVALID_REQUEST,
        NETWORK_ERROR,
        NO_AD_AVAILABLE,
        OTHER,
    }

    public enum AdLocation implements EventData.SimplyNamedParamValue {
        LAYERS_PANEL,
        ON_MAP_SEARCH
    }

    /**
     * Only one service type exists so far. New constants add new values to SERVICE_TYPE.
     */
    public enum ServiceType implements EventData.SimplyNamedParamValue {
        GUIDANCE

    }

    public enum InterstitialType implements EventData.SimplyNamedParamValue {
        URGENTLY
    }

    /**
     * Request failure categories, sent with REQUEST_ERROR_TYPE. RESPONSE_ERROR is separate from
     * the request-side kinds.
     */
    public enum RequestErrorType implements EventData.SimplyNamedParamValue {
        NETWORK_ERROR,
        AUTHENTICATION_FAILURE,
        BAD_REQUEST,
        SERVER_ERROR,
        OTHER_REQUEST_ERROR,
        RESPONSE_ERROR
    }

    /**
     * USER_ENTERED marks a search the user typed. MAP_UPDATE marks one re-run because the map
     * changed.
     */
    public enum OnMapSearchReason implements EventData.SimplyNamedParamValue {
        USER_ENTERED,
        MAP_UPDATE

    }

    public enum ResultsListType implements EventData.SimplyNamedParamValue {
        DIRECTIONS_DISAMBIGUATION,
        FAVORITES_DISAMBIGUATION,
        MAP_RESULTS
    }

    /**
     * Guidance volume steps, with OFF as the lowest.
     */
    public enum VolumeType implements EventData.SimplyNamedParamValue {
        LOUD,
        MEDIUM,
        LOW,
        OFF
    }

    public enum LayerSelectedFrom implements EventData.SimplyNamedParamValue {
        LAYERS_BAR,
        SEARCH_BAR

    }

    public enum InfoSheetShowMethodType implements EventData.SimplyNamedParamValue {
        CLICK,
        SWIPE,
        DETAILS_LINK,
        AUTOMATIC

    }

    public enum CloseMethodType implements EventData.SimplyNamedParamValue {
        UP_BUTTON,
        CLOSE_BUTTON,
        BACK_BUTTON
    }

    public enum SearchListItemType implements EventData.SimplyNamedParamValue {
        HOME,
        WORK,
        FAVORITE,
        CONTACT,
        RECENT,
        SEARCH_AHEAD
    }

    /**
     * SYSTEM_DEFAULT is distinct from AUTOMATIC and is reported as its own value.
     */
    public enum NightModeType implements EventData.SimplyNamedParamValue {
        AUTOMATIC,
        ON,
        OFF,
        SYSTEM_DEFAULT
    }

    public enum RoutingType implements EventData.SimplyNamedParamValue {
        WALKING,
        CYCLING,
        DRIVING
    }

    public enum ManeuverCarouselJumpType implements EventData.SimplyNamedParamValue {
        BEGINNING,
        END
    }

    /**
     * How specific a tracked address is, from BUSINESS down to COUNTRY. LAT_LNG_ONLY is for
     * coordinates with no address, and UNKNOWN is for anything else.
     */
    public enum AddressType implements EventData.SimplyNamedParamValue {
        BUSINESS,
        STREET_ADDRESS,
        NEIGHBORHOOD,
        POSTAL_CODE,
        LOCALITY,
        COUNTY,
        REGION,
        COUNTRY,
        LAT_LNG_ONLY,
        UNKNOWN
    }



    public enum FavoriteType implements EventData.SimplyNamedParamValue {
        NAMED,
        HOME,
        WORK
    }

    /**
     * Kind of map pin involved in an event, sent with PIN_TYPE. UNKNOWN is the fallback.
     */
    public enum PinType implements EventData.SimplyNamedParamValue {
        CURRENT_LOCATION,
        TRAFFIC_CONSTRUCTION,
        TRAFFIC_INCIDENT,
        SEARCH_RESULT,
        INDIVIDUAL,
        LAYER_RESULT,
        POI_ON_MAP,
        DROPPED_PIN,
        ROUTE_WAYPOINT,
        //from MyMaps
        MYMAP_POI,
        UNKNOWN
    }

    public enum RerouteReason implements EventData.SimplyNamedParamValue {
        TRAFFIC,
        OFF_ROUTE
    }

    /**
     * LINK and BACK_BUTTON separate leaving through an on-screen link from leaving with the system
     * back key. RegistrationCancelType uses the same split.
     */
    public enum LoginCancelType implements EventData.SimplyNamedParamValue {
        LINK,
        BACK_BUTTON
    }

    public enum RegistrationCancelType implements EventData.SimplyNamedParamValue {
        LINK,
        BACK_BUTTON
    }

    /**
     * Unlike the other enums, these constants are lower case, so name() yields "yes", "no" and
     * "unknown". Renaming them to upper case changes those strings.
     */
    public enum ContainsInfo implements EventData.SimplyNamedParamValue {
        yes,
        no,
        unknown
    }

    /**
     * Traffic level per alternative route, used by the ROUTE_n_OVERALL_TRAFFIC_LEVEL parameters.
     */
    public enum OverallTrafficLevel implements EventData.SimplyNamedParamValue {
        LIGHT,
        MODERATE,
        HEAVY,
        UNKNOWN
    }

    /**
     * Registration failures. The first four are form checks, the *_AUTH_ERROR values come from
     * authentication, and OFFLINE covers no connectivity.
     */
    public enum RegistrationErrorType implements EventData.SimplyNamedParamValue {
        EMAIL_MALFORMED,
        PASSWORD_EMPTY,
        CONFIRM_PASSWORD_EMPTY,
        PASSWORD_MISMATCH,
        EMAIL_AUTH_ERROR,
        PASSWORD_AUTH_ERROR,
        UNKNOWN_AUTH_ERROR,
        OFFLINE,
        OTHER_ERROR
    }

    /**
     * Login failures, sent with LOGIN_ERROR. ACCOUNT_NOT_VERIFIED is separate from a credentials
     * failure.
     */
    public enum LoginErrorType implements EventData.SimplyNamedParamValue {
        EMAIL_MALFORMED,
        PASSWORD_EMPTY,
        AUTHENTICATION_ERROR,
        ACCOUNT_NOT_VERIFIED,
        OFFLINE,
        OTHER_ERROR
    }

    public enum LoginMethod implements EventData.SimplyNamedParamValue {
        FACEBOOK,
        AOL,
        EMAIL,
    }

    public enum HamburgerMenuLinkName implements EventData.SimplyNamedParamValue {
        LOG_IN,
        LOG_OUT,
        MAP,
        GET_DIRECTIONS,
        FIND_PLACES,
        SETTINGS,
        ROADSIDE_ASSISTANCE,
        RATE_THIS_APP,
        SEND_FEEDBACK,
        SHARE_MY_LOCATION,
        SHARE_THIS_APP,
        HELP_AND_SUPPORT,
        ABOUT_AND_LEGAL
    }

    /**
     * Whether congestion data shaped the route, sent with CONGESTION_STATE. It separates data that
     * was missing from data that was present but invalid.
     */
    public enum CongestionState implements EventData.SimplyNamedParamValue {
        USING_CONGESTION,
        NO_CONGESTION_DATA,
        INVALID_CONGESTION_DATA,
        UNKNOWN
    }

    public enum UnitOfMeasure implements EventData.SimplyNamedParamValue {
        METRIC,
        IMPERIAL
    }

    /**
     * Extra data attached to an event in addition to its parameters. These implement
     * TrackingEvent.ExtraData rather than SimplyNamedParamValue, so they are not parameter values.
     */
    public enum AceExtraData implements TrackingEvent.ExtraData {
        LAYER_ITEMS_SHOWN, // DRS
        LAYER_ITEM, // DRS
        RESULTS_LIST,
        ADDRESS,
        ROUTE_STOPS_LIST,
        MARKER, // DRS
        RESULTS_LIST_INFO, // DRS
        RESULTS_LIST_PREVIOUSLY_DISPLAYED_INFO, // DRS
        RESULTS_LIST_ALL_INFO, // DRS
        RESULTS_LIST_ALL_PREVIOUSLY_DISPLAYED_INFO, // DRS
        SEARCH_QUERY_LOCATION,
        ADAPTERS_LIST
    }

    /**
     * Purchase failure categories, sent with PURCHASE_ERROR_CLASSIFICATION. The two PENDING_*
     * values describe purchases that are not finished yet rather than ones that failed.
     */
    public enum PurchaseErrorClassification implements EventData.SimplyNamedParamValue {
        USER_CANCELLED,
        OFFLINE,
        NEED_RESTORE,

        // permissions issue that prevents us from displaying the dialog
        DEVICE_PERMISSION,

        OTHER,
        PENDING_AUTOMATIC_RETRY,

        /**
         * The last constant of this enum carries no trailing comma, unlike
         * GoogleAdFailedToLoadReason.OTHER and LoginMethod.EMAIL. Either form is valid Java.
         */
        PENDING_PAYMENT_COMPLETION
    }

    public enum PurchaseSource implements EventData.SimplyNamedParamValue {
        HOMEPAGE_EGGO,
        MAIN_MENU,
        SETTINGS_PAGE,
        ONBOARDING_PAGE
    }

    public enum SubscriptionName implements EventData.SimplyNamedParamValue {
        ADS_FREE
    }

    /**
     * Ad placements, sent with AD_PLACEMENT.
     */
    public enum AdPlacementId implements EventData.SimplyNamedParamValue {
        APP_OPEN,
        DIRECTIONS_PAGE_INITIAL,
        GET_DIRECTIONS_REWARDED,
        BOTTOM_MAP,
        BOTTOM_INFOBAR,
        ROUTE_END_INTERSTITIAL,
        BOTTOM_MAP_LARGE_BANNER
    }

    /**
     * Keys for event parameters. The comments on each constant name the value type expected, such
     * as simple string, integer, boolean, double, date, date range, list or lat/lng. A value of
     * another type may not be read as intended by whatever consumes that key.
     */
    public enum AceEventParam implements TrackingEvent.EventParam {

        PIN_TYPE,

        FAVORITE_TYPE,

        ADDRESS_TYPE,

        BUSINESS_CATEGORY,

        MANEUVER_CAROUSEL_JUMP_TO_TYPE,

        ROUTING_TYPE,

        AVOIDS_SET,

        ROUTE_REQUEST_SOURCE,

        NIGHT_MODE_TYPE,

        SEARCH_LIST_RESULT_TYPE,

        INFOSHEET_SHOW_METHOD,

        LAYER_CATEGORY_SELECTED_FROM,

        RESULT_LIST_TYPE,

        SEARCH_REASON,

        INTERSTITIAL_TYPE,

        PUSH_NOTIFICATION_SOURCE,
        TRANSPORTATION_MODE,
        SERVICE_TYPE,

        LOGIN_METHOD,

        LOGIN_ERROR,

        LOGIN_CANCEL,

        CREATE_ACCOUNT_ERROR,

        CLOSE_METHOD,

        DEEP_LINK_TYPE,

        HAMBURGER_LINK_NAME,

        DIRECTIONS_VIEW_TYPE_GOING_TO,

        CONGESTION_STATE,

        /**
         * Used to track if ad is house or sponsored for user
         */
        ADVERTISEMENT_TYPE,
        DIALOG_TYPE,

        UNIT_OF_MEASURE,

        SPEECH_MECHANISM,

        SPEAKING_ERROR_REASON,

        AD_PLACEMENT,

        GOOGLE_AD_FAILED_REASON,

        REQUEST_ERROR_TYPE,

        ROUTE_ERROR_TYPE,

        SDK_INITIALIZATION_ERROR_SOURCE,




        /********* Routing **********/
        ROUTE_1_OVERALL_TRAFFIC_LEVEL,
        ROUTE_2_OVERALL_TRAFFIC_LEVEL,
        ROUTE_3_OVERALL_TRAFFIC_LEVEL,

        ROUTE_1_CONTAINS_TOLL_ROAD,
        ROUTE_2_CONTAINS_TOLL_ROAD,
        ROUTE_3_CONTAINS_TOLL_ROAD,

        ROUTE_1_CONTAINS_TRANSPONDER_TOLL,
        ROUTE_2_CONTAINS_TRANSPONDER_TOLL,
        ROUTE_3_CONTAINS_TRANSPONDER_TOLL,

        ROUTE_1_CONTAINS_FERRY,
        ROUTE_2_CONTAINS_FERRY,
        ROUTE_3_CONTAINS_FERRY,

        ROUTE_1_CONTAINS_UNPAVED,
        ROUTE_2_CONTAINS_UNPAVED,
        ROUTE_3_CONTAINS_UNPAVED,

        ROUTE_1_CONTAINS_COUNTRY_CROSSING,
        ROUTE_2_CONTAINS_COUNTRY_CROSSING,
        ROUTE_3_CONTAINS_COUNTRY_CROSSING,

        ROUTE_1_CONTAINS_SEASONALLY_CLOSED_ROAD,
        ROUTE_2_CONTAINS_SEASONALLY_CLOSED_ROAD,
        ROUTE_3_CONTAINS_SEASONALLY_CLOSED_ROAD,

        ROUTE_1_CONTAINS_CLOSED_ROAD,
        ROUTE_2_CONTAINS_CLOSED_ROAD,
        ROUTE_3_CONTAINS_CLOSED_ROAD,

        ROUTE_1_CONTAINS_NOTABLE_HOV_LANE,
        ROUTE_2_CONTAINS_NOTABLE_HOV_LANE,
        ROUTE_3_CONTAINS_NOTABLE_HOV_LANE,
        /********* Routing **********/

        SUBSCRIPTION,
        PURCHASE_SOURCE,
        PURCHASE_ERROR_CLASSIFICATION,


        /**
         * From here to NOT_HANDLED_INTENT the params are mostly boolean flags, per their comments.
         */
        VOICE_ENABLED,

        /**
         * Boolean tracking param using {@link SimpleBooleanParamValue}. Tracks whether a particular
         * setting is enabled or not.
         */
        SETTING_IS_ENABLED,

        INFOSHEET_CONTAINS_DETAILS,

        /**
         * Boolean tracking param. True if opting for transportation BT by actual user choice (or alternate app choice).
         * False if following internal AA choice
         */
        USER_INITIATED,
        SHOW_POIS_ON_MAP,

        /**
         * Boolean tracking param. True if SPEED AND SPEED LIMITS should be shown on the map during navigation
         */
        SHOW_SPEED_AND_SPEED_LIMIT,

        /**
         * Boolean Tracking Param. True if user have settings for SPEED VISUALIZATION ALWAYS ON
         */
        ALWAYS_SHOW_SPEED,
        PERSPECTIVE_VIEW_IN_NAV,
        HAS_LOCATION_MEASUREMENT,

        /**
         * Boolean that is true when the app uses a two-pane UI to accommodate as wide or square
         * screen on an Android device.
         */
        DISPLAY_IN_WIDE_DEVICE_MODE,

        BLUETOOTH_ENABLED,

        DAAS_OPTED_IN,

        EMAIL_OPTED_IN,

        LAYER_SPONSORED,

        LAYER_ENABLED,

        IS_FROM_ORIENTATION_CHANGE,
        USE_TRAFFIC_INFLUENCED_ROUTES,
        IS_TRAFFIC_FLOW_ENABLED,
        IS_SATELLITE_LAYER_ENABLED,
        INEXACT_ADDRESS_EGGO_WAS_SHOWN,

        /**boolean if {@link com.solviren.android.common.location.DestinationReachedManager} marks the destination reached via the more accurate
         * NAV GPS_LISTENER*/
        ROUTE_DESTINATION_REACHED_VIA_NEW_ALGORITHM,

        /**boolean if {@link com.solviren.android.common.location.DestinationReachedManager} marks the destination reached via the OLD accurate
         * NAV GPS_LISTENER*/
        ROUTE_DESTINATION_REACHED_VIA_OLD_ALGORITHM,

        /**boolean set to true if {@link android.location.LocationManager#getProviders(android.location.Criteria,
         * boolean)} of GPS_LISTENER is enabled
         */
        GPS_AVAILABLE,

        /**
         * A boolean that tells the tracker that the deep link was partially handled in core. The deeplink was
         * deemed unknown and GUI will switch the URI around to make it appear like a more shadoo URI. It will be given
         * back to the core without changes/shadoo to act upon
         */
        DEEP_LINK_PARTIALLY_APPLIED,

        /** boolean that denotes if the navigation screen's follow locked to north setting changed*/
        NAVIGATION_FOLLOW_LOCKED_NORTH_SETTING_CHANGED,

        /** boolean that denotes the new value of nav's follow locked to north setting
         * Event should fire simultaneously with {@link this#NAVIGATION_FOLLOW_LOCKED_NORTH_SETTING_CHANGED}
         */
        NAVIGATION_FOLLOW_LOCKED_NORTH,
        IN_PRIVATE_MODE,
        MATCHED_TO_ROAD_NETWORK,
        WAS_DETERMINED_TO_BE_OFF_ROUTE,
        IS_FOLLOWING_USER_LOCATION,

        AD_SDK_INIT_COMPLETE,
        AD_HAS_ICON,
        AD_HAS_RATING,
        AD_IS_VIDEO,

        SHOULD_LAUNCH_DIRECTLY,
        PURCHASE_FOUND_ON_RESTORE,

        NOT_HANDLED_INTENT,

        /**
         * A {@link SimpleStringParamValue} tracking param.
         */
        INTENT,

        /**
         * A {@link SimpleStringParamValue} tracking param holding the key for the category currently active.
         * Should be null if no layer category is active.
         */
        LAYER_CATEGORY,

        /**
         * A {@link SimpleStringParamValue} tracking param holding the key for the layer currently active.
         * Should be null if no layer is active.
         */
        LAYER_KEY,

        /**
         * A {@link SimpleStringParamValue} tracking param holding a user-readable position icon name that is
         * currently active. The value should come from the name of a {@link DefaultPositionIcons}.
         */
        POSITION_ICON_NAME,

        /**
         * A {@link SimpleStringParamValue} tracking param indicating which method was used from the share activity.
         */
        SHARE_METHOD,

        /**
         * A {@link SimpleStringParamValue} tracking param indicating which address is selected for go to.
         */
        GO_TO_ADDRESS_NAME,

        /**
         * A {@link SimpleStringParamValue} tracking param indicating which app element (favorites, gogo panel, voice search) a go to request was initiated from.
         */
        GO_TO_SOURCE,

        /**
         * A {@link SimpleStringParamValue} tracking param indicating the name of the theme selected.
         */
        THEME_NAME,

        /**
         * A {@link SimpleStringParamValue} tracking param indicating the means of route: current location, favorites, user specified, or logged in user home
         */
        ROUTE_MEANS,


        /**
         * A {@link SimpleStringParamValue} tracking param with the search query from the app search bar.
         */
        SEARCH_TERM,

        /**
         * A {@link com.solviren.android.common.tracking.SimpleIntegerParamValue} tracking param tied to the SEARCH_TERM param. Provides the number of characters in the search term.
         */
        SEARCH_TERM_LENGTH,


        /**
         * A {@link SimpleBooleanParamValue} tracking param indicating whether a search result from
         * we were able to find was selected.
         */
        SEARCH_RESULT_SELECTED,


        /**
         * A {@link SimpleStringParamValue} tracking param that gives the search category query gives back to STable.
         */
        SEARCH_CATEGORY,


        /**
         * A {@link SimpleIntegerParamValue} tracking param that gives the index of the result
         * selected.
         */
        SEARCH_RESULT_INDEX,


        /**
         * A {@link SimpleStringParamValue} tracking param that gives the search term that was
         * used to search ahead.
         */
        SEARCH_AHEAD_EXPRESSION,


        /**
         * A {@link SimpleStringParamValue} tracking param that gives the text that was searched
         * ahead against.
         */
        SEARCH_AHEAD_TEXT,


        /**
         * A {@link SimpleIntegerParamValue} tracking param that gives the number of results
         * that we have to return when searching ahead.
         */
        SEARCH_NUMBER_OF_RESULTS,

        /**
         * A string address of the next stop in a multi-stop route.
         */
        NEXT_DESTINATION_ADDRESS,

        /**
         * A {@link SimpleStringParamValue} tracking param set if one exists to the
         * name of the selected POI, if there is one for the result we are tracking.
         */
        POI_NAME,

        /**
         * A {@link SimpleStringParamValue} tracking param set to the single line address
         * of a result.
         */
        SINGLE_LINE_ADDRESS,

        /**
         * Identifier of the tracked result, reported next to POI_NAME and SINGLE_LINE_ADDRESS.
         */
        MQ_ID,

        /**
         * A {@link SimpleDoubleParamValue} tracking param holding the latitude of an address that we track.
         */
        ADDRESS_LATITUDE,

        /**
         * A {@link SimpleDoubleParamValue} tracking param holding the longitude of an address that we track.
         */
        ADDRESS_LONGITUDE,

        /**
         * Campaign identifier for a push notification, paired with PUSH_NOTIFICATION_SOURCE.
         */
        PUSH_NOTIFICATION_CAMPAIGN_ID,


        /**
         * A {@link RerouteReason} tracking param, which gives the reason that a reroute occurred.
         */
        REROUTE_REASON,

        SERVICE_URL,


        /**
         * A {@link SimpleStringParamValue} tracking param indicating the system APIs error catch
         * that was triggered.
         */
        SERVICE_ERROR_REASON,

        /**
         * A {@link SimpleStringParamValue} tracking param indicating the system APIs error catch
         * with more details about the error, exception class name, etc.
         */
        SERVICE_ERROR_DETAILS,

        EGGO_TEXT,
        EGGO_ACTION_TEXT,
        /**
         * A {@link SimpleBooleanParamValue} tracking param that returns whether the eggo was clicked by the user
         * or dismissed.
         */
        EGGO_TEXT_CLICKED,

        WATCH_DEVICE_TYPE,
        WATCH_VERSION,



        /**
         * The raw URI of a deep link. DEEP_LINK_TYPE and DEEP_LINK_ACTIONS describe it, and this
         * keeps the source text.
         */
        DEEP_LINK_URI,

        AUDIO_OUTPUT_DEVICE_NAME,

        BAD_LOCATION_REASON,

        /**
         * The URL and JSON body of a failed request, reported alongside REQUEST_ERROR_TYPE and
         * RESPONSE_HTTP_CODE.
         */
        REQUESTED_URL,
        REQUESTED_JSON,

        RESPONSE_CLIENT_ERROR_REASON,
        REQUEST_NETWORK_ERROR_REASON,
        OTHER_ERROR_REASON,
        RESPONSE_HTTP_CODE,

        HERE_ROUTE_ERROR_REASON,

        /********* Voice recognition  **********/

        PROMPT_TEXT_SHOWN,
        BUTTON_TEXT_SHOWN,
        PROMPT_LOGICAL_ID,
        /********* Voice recognition  **********/

        TEXT_SPOKEN,
        MANEUVER_DESCRIPTION,
        UPCOMING_MANEUVER_DESCRIPTION,

        /**
         * {@link com.solviren.android.common.tracking.SimpleStringParamValue}
         * Google Ad Service's unit ID
         */
        GOOGLE_AD_UNIT_ID,
        /**
         * {@link com.solviren.android.common.tracking.SimpleStringParamValue}
         * google ad failed reason code for failing to load an ad.
         */
        GOOGLE_AD_FAILED_DETAILS,


        /**
         * {@link SimpleStringParamValue} tracks the ad's placement id.
         */
        FULL_PAGE_AD_ID,

        /**
         * {@link TrackingEvent.EventParam}
         * The ad SDK's response id for the ad we got back. Useful for getting details from the
         * platform's servers about the ad we got as an impression.
         */
        AD_RESPONSE_ID,

        /**
         * {@link TrackingEvent.EventParam}
         * The error domain (in Android this is a class) for the ad request failure.
         */
        AD_ERROR_DOMAIN,

        /**
         * {@link TrackingEvent.EventParam}
         * The description of the error domain for the ad request.
         */
        AD_ERROR_DESCRIPTION,

        /**
         * {@link TrackingEvent.EventParam}
         * The ad SDK headline.
         */
        AD_HEADLINE,

        /**
         * {@link TrackingEvent.EventParam}
         * The ad SDK ad body text.
         */
        AD_BODY,

        /**
         * {@link TrackingEvent.EventParam}
         * The ad SDK's "call to action" text.
         */
        AD_ACTION,

        /**
         * {@link TrackingEvent.EventParam}
         * The ad SDK's store for app ads.
         */
        AD_STORE,

        /**
         * {@link TrackingEvent.EventParam}
         * The ad SDK's price for app ads.
         */
        AD_PRICE,

        /**
         * {@link TrackingEvent.EventParam}
         * The ad SDK's advertiser.
         */
        AD_ADVERTISER,


        /**
         * A {@link SimpleStringParamValue} describing errors that occur during In App purchases.
         *
         * Usually, in case of an error, will be a string representation of a BillingResponse code.
         */
        PURCHASE_ERROR_REASON,

        /**
         * A {@link SimpleStringParamValue} describing errors that occur during In App purchases.
         *
         * For example, during Google Play purchases this is a {@link IabResult#getMessage()}
         */
        PURCHASE_ERROR_DESCRIPTION,

        /**
         * A {@link SimpleStringParamValue} indicating additional details on the exception if available
         */
        PURCHASE_ERROR_EXTRA_DETAIL,


        // Used for mapping stats tracking

        // North west and south east lat lng bounds of a map view
        BOUNDING_BOX,

        // Error string for a crash
        CRASH_STACK_TRACE,

        // Identifier to find the service ticket for a crash
        CRASH_ID,

        /**
         * Free-text descriptions that go with ROUTE_ERROR_TYPE and rerouting failures.
         */
        ROUTE_ERROR_DESCRIPTION,

        REROUTE_ERROR_DESCRIPTION,

        SDK_INITIALIZATION_ERROR_REASON,

        SPEECH_DEFAULT_ENGINE_NAME,

        /**
         * Time taken to get a location fix.
         */
        LOCATION_ACQUISITION_TIME,


        /* Location params */
        // The last known atomic lat lng coordinates, not in bounding box form.
        CURRENT_LATITUDE,
        CURRENT_LONGITUDE,
        CURRENT_HORIZONTAL_ACCURACY,
        CURRENT_BEARING_DEGREES,
        /**
         * Speed is in miles per hour, while LOCATION_ACCURACY_IN_METERS and
         * OFF_ROUTE_DISTANCE_METERS use metres. The unit is part of each name and must match the
         * value sent.
         */
        CURRENT_SPEED_MPH,

        /* Speech params */
        SPEECH_RATE,
        SPEECH_PITCH,

        /* Location / Nav reference params */
        HERE_BEARING_DEGREES,

        /**
         * WAYPOINT_INDEX and STOP_NUMBER are distinct keys. Whether each counts from zero or one
         * is set by the callers, so keep them consistent.
         */
        WAYPOINT_INDEX,

        STOP_NUMBER,

        NUMBER_OF_STOPS_IN_ROUTE,

        NUMBER_OF_NONSPECIFIC_STOPS_IN_ROUTE,
        NUMBER_DESTINATIONS_REMAINING_IN_ROUTE,

        GUIDANCE_VOLUME,

        NUMBER_OF_RESULTS,

        ROUTE_NUMBER_SELECTED,

        TOTAL_ROUTES_DISPLAYED,

        NUMBER_TIMES_UNKNOWN_SPEED_SHOWN,

        /**
         * Durations whose names end in _IN_SECONDS are whole-second numbers. ROUTE_TIME_ELAPSED
         * and ROUTE_TIME_REMAINING carry the same ideas as DateRange values.
         */
        TIME_SPENT_NAVIGATING_ROUTE_IN_SECONDS,
        ROUTE_ACTUAL_LENGTH_IN_SECONDS,
        ROUTE_TIME_ELAPSED_IN_SECONDS,
        ROUTE_TIME_REMAINING_IN_SECONDS,
        NUMBER_MY_MAPS_FETCHED,
        VOICE_VOLUME_LEVEL,

        /**
         * the number of minutes old a location is
         */
        LOCATION_AGE_IN_MINUTES, // DRS

        TOTAL_NUMBER_PINS_IN_CLUSTER,
        MANEUVER_INDEX,

        GOOGLE_AD_WIDTH_DP,
        GOOGLE_AD_HEIGHT_DP,

        GOOGLE_AD_FAILED_CODE,

        ROUTE_TIME_IN_SECONDS,

        TIME_SAVINGS_IN_SECONDS,

        TRY_NUMBER,

        NUMBER_OFF_ROUTE_REROUTES,
        NUMBER_TRAFFIC_REROUTES,

        /**
         * A {@link SimpleIntegerParamValue} tracking param holding the error code from the Ad Server
         */
        AD_ERROR_CODE,

        REV_CAT_ERROR_CODE,

        /**
         * A {@link com.solviren.android.common.tracking.SimpleDoubleParamValue} tracking param holding the route distance in miles.
         */
        ROUTE_DISTANCE_IN_MILES,

        /**
         * The number of miles a user has traveled since entering navigation. Snapped road
         * network locations are used instead of raw locations.
         */
        ROUTE_DISTANCE_TRAVELED_IN_MILES,

        ROUTE_DISTANCE_REMAINING_IN_MILES,
        DISTANCE_TO_NEXT_MANEUVER_IN_MILES,

        /**
         * Positive when the trip ran long. For example, a 1800 second estimate and a 2100 second
         * trip give 300.
         */
        ACTUAL_MINUS_EXPECTED_ROUTE_DURATION_SECONDS,

        ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, // DRS
        LOCATION_ACCURACY_IN_METERS, // DRS

        /**
         * The amount of time in seconds that unknown speed has been shown.
         */
        TOTAL_TIME_UNKNOWN_SPEED_SHOWN_IN_SECONDS, // DRS


        /**
         * Percent values for speed display, volume, trip length versus ETA and route completion.
         * For example, 30 minutes of a 60 minute trip completed would be 50.
         */
        PERCENT_DURATION_UNKNOWN_SPEED_SHOWN, // DRS
        PERCENT_DURATION_SPEED_SHOWN, // DRS
        PERCENT_VISIBLE_TIME_UNKNOWN_SPEED_SHOWN, // DRS
        PERCENT_MASTER_MEDIA_VOLUME, // DRS
        PERCENT_TRIP_DURATION_VS_ETA, // DRS
        ZOOM_LEVEL, // DRS
        OFF_ROUTE_DISTANCE_METERS, // DRS
        PERCENT_ROUTE_COMPLETE, // DRS
        /**
         * Distances of up to three alternative routes, matching the numbered routing groups above.
         */
        ROUTE_1_DISTANCE_IN_MILES,
        ROUTE_2_DISTANCE_IN_MILES,
        ROUTE_3_DISTANCE_IN_MILES,
        /**
         * Load and startup timings are measured in seconds.
         */
        AD_LOAD_TIME_SEC,
        AD_SDK_INIT_TIME_SEC,
        AD_SDK_INIT_METHOD_TIME_SEC,
        SPLASH_LOAD_TIME_SEC,

        /**
         * A {@link com.solviren.android.common.location.LatLng} trakcing param
         * describing the starting position of a route.
         */
        ROUTE_ORIGIN_LAT_LNG,

        /**
         * A {@link com.solviren.android.common.location.LatLng} tracking param describing the
         * starting position of a route.
         */
        ROUTE_NAVIGATION_STARTED_LAT_LNG,

        /**
         * A {@link com.solviren.android.common.location.LatLng} tracking param
         * describing the destination.
         */
        ROUTE_DESTINATION_LAT_LNG,

        /**
         * A {@link com.solviren.android.common.location.LatLng} tracking param
         * describing the last known location indicated by
         * {@link com.solviren.android.common.location.DestinationReachedManager}.
         */
        ROUTE_DESTINATION_REACHED_CURRENTLOCATION_LAT_LNG,

        /**
         * A {@link com.solviren.android.common.location.LatLng} tracking param
         * describing the last known location used by the mapviews.
         */
        ROUTE_DESTINATION_REACHED_DISPLAY_LAT_LNG,

        /**
         * A {@link com.solviren.android.common.location.LatLng} tracking param
         * describing the last known location being monitored by the routing engine.
         */
        ROUTE_DESTINATION_REACHED_ROUTING_LAT_LNG,

        /**
         * A {@link java.util.Date} that stores the date the route was generated.
         */
        ROUTE_GENERATED_ON,

        /**
         * {@link Date} tracking param.
         * A date holding the time the route was
         * started. Tracks user attempting to start
         * a trip, not the actual time a valid location update
         * started the navigation timer.
         */
        NAVIGATION_STARTED_ON,

        /**
         * A {@link java.util.Date} to indicate when the client-side destination reached code has triggered DR.
         */
        DESTINATION_REACHED_ON,

        /**
         * {@link DateRange} tracking param
         * A date range that holds a difference
         * between when the route is started and
         * when the destination is reached.
         */
        ROUTE_TIME_TOTAL_EXPECTED,

        /**
         * {@link DateRange} tracking param
         * A date range that holds a difference
         * between when the route is started and
         * now.
         */
        ROUTE_TIME_ELAPSED,

        /**
         * {@link DateRange} tracking param
         * A date range that holds a difference
         * between now and when the destination
         * is reached.
         */
        ROUTE_TIME_REMAINING,

        /**
         * A {@link DateRange} tracking the time until the next maneuver.
         */
        TIME_TO_NEXT_MANEUVER,

        /**
         * A {@link RoutePreview} tracking param. For front and current steps.
         *
         */
        ROUTE_NEXT_STEPS_PREVIEW,

        /**
         * A {@link com.solviren.android.common.tracking.ListParamValue} tracking param. For logging contents of a deep link
         */
        DEEP_LINK_ACTIONS,

        /**
         * A {@link com.solviren.android.common.tracking.ListParamValue} tracking param. For logging categories of ads
         */
        AD_CONTEXT_CATEGORIES,

        /**
         * A {@link com.solviren.android.common.tracking.ListParamValue} tracking param. For logging the
         * search terms searched by an ad SDK
         */
        AD_CONTEXT_TERMS,

        /**
         * A {@link com.solviren.android.common.tracking.ListParamValue} tracking param. For logging the vendor ids that happened for an ad request
         */
        SOURCE_VENDOR_IDS,


        /**
         * A {@link com.solviren.android.common.tracking.ListParamValue} tracking param. For logging statistics of all marker types in a cluster
         */
        TYPES_IN_CLUSTER,

        /**
         * A {@link com.solviren.android.common.tracking.ListParamValue} tracking param.
         * For logging the available speech engines. Tracks installed engines on the system.
         */
        AVAILABLE_SPEECH_ENGINES,

        /**
         * A {@link com.solviren.android.common.tracking.SimpleStringParamValue} tracking param.
         * For logging a general application state.
         */
        APP_STATE,

        // Keys the callers set that had no constant here
        ADDRESS_NAME,
        AUDIO_OUTPUT_DEVICE_TYPE,
        IN_LANDSCAPE_MODE,
        PRIVACY_DASHBOARD_FREEFORM_ERROR_REASON,
        PRODUCT_NAME,
        REQUEST_SOURCE,
        RESPONSE_API_ERROR_REASON,
        WALKING_ALERT_THRESHOLD,
    }

    /**
     * The screen the user was on, as reported by the most recently started activity that provides
     * one.
     */
    public enum TrackingAppState implements EventData.SimplyNamedParamValue {
        UNKNOWN, SETTINGS
    }

    /**
     * The service a push notification came from.
     */
    public enum PushNotificationSource implements EventData.SimplyNamedParamValue {
        APPBOY
    }

    /**
     * Private so the holder cannot be instantiated. Only its nested enums are used.
     */
    private AceEventData() {
    }

}
