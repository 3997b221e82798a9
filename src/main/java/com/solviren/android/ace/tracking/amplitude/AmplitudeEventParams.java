/*
 * Translates tracking event parameters into the string names used as Amplitude event property
 * keys, through a single enum instance that can be handed over wherever an
 * AmplitudeTracker.ParamNameMap is expected. A private static map is filled once when the enum
 * class initializes and is then wrapped read-only. getNameFor is a plain lookup into that map. The
 * map is never modified after class initialization, so lookups need no locking. Parameters that
 * were never added give null rather than an exception, and some distinct parameters share the same
 * key string.
 */
package com.solviren.android.ace.tracking.amplitude;

import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.AmplitudeTracker;
import com.solviren.android.common.tracking.TrackingEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps {@link AceEventData}'s Event Parameters to String keys that will be used with Amplitude.
 */
public enum AmplitudeEventParams implements AmplitudeTracker.ParamNameMap {
    /**
     * Sole constant, which makes the enum a singleton. Java creates enum constants before the
     * remaining static fields run their initializers, so any constructor or instance initializer
     * added here would see PARAMS as null.
     */
    INSTANCE;

    /**
     * Built exactly once, during class initialization, by initializeParams and never reassigned.
     * The unmodifiable wrapper makes any put or remove through it throw
     * UnsupportedOperationException, so every entry has to be added inside initializeParams.
     */
    private static final Map<TrackingEvent.EventParam, String> PARAMS = initializeParams();

    /**
     * Fills a mutable HashMap with one entry per mapped parameter and returns a read-only view of
     * it. Keys are matched by the parameters' equals and hashCode. If the same parameter were put
     * twice, the later put would silently replace the earlier string. Values need not be unique,
     * and several parameters below do share a key.
     */
    private static Map<TrackingEvent.EventParam, String> initializeParams() {
        // Local working map. Only the unmodifiable view of it is returned, so once the method
        // returns nothing else holds a reference through which the entries could change.
        final Map<TrackingEvent.EventParam, String> params = new HashMap<TrackingEvent.EventParam, String>();
        // Key strings often differ from the constant names; for example,
        // getNameFor(AceEventParam.PROMPT_LOGICAL_ID) returns prompt_id. Editing a string here
        // changes the property name produced for that parameter wherever getNameFor is used.
        params.put(AceEventData.AceEventParam.PROMPT_LOGICAL_ID, "prompt_id");
        params.put(AceEventData.AceEventParam.PROMPT_TEXT_SHOWN, "prompt_text_shown");
        params.put(AceEventData.AceEventParam.BUTTON_TEXT_SHOWN, "button_text_shown");
        params.put(AceEventData.AceEventParam.STOP_NUMBER, "stop_number");
        params.put(AceEventData.AceEventParam.NUMBER_OF_RESULTS, "number_of_results");
        // NEXT_DESTINATION_ADDRESS is shortened to the bare key destination.
        params.put(AceEventData.AceEventParam.NEXT_DESTINATION_ADDRESS, "destination");
        params.put(AceEventData.AceEventParam.NUMBER_OF_STOPS_IN_ROUTE, "number_of_stops");
        params.put(AceEventData.AceEventParam.NUMBER_OF_NONSPECIFIC_STOPS_IN_ROUTE, "number_of_nonspecific_stops");
        // The constant's WAS_SHOWN wording is shortened, so INEXACT_ADDRESS_EGGO_WAS_SHOWN becomes
        // inexact_address_eggo_shown.
        params.put(AceEventData.AceEventParam.INEXACT_ADDRESS_EGGO_WAS_SHOWN, "inexact_address_eggo_shown");
        params.put(AceEventData.AceEventParam.BAD_LOCATION_REASON, "bad_location_reason");
        // Location age gets a key prefixed with bad_, matching BAD_LOCATION_REASON on the line
        // above, even though the constant itself carries no such prefix.
        params.put(AceEventData.AceEventParam.LOCATION_AGE_IN_MINUTES, "bad_location_age_in_minutes");
        params.put(AceEventData.AceEventParam.ROUTE_TIME_IN_SECONDS, "route_time_in_seconds");
        params.put(AceEventData.AceEventParam.ROUTE_TIME_TOTAL_EXPECTED, "total_expected_route_duration");
        params.put(AceEventData.AceEventParam.ROUTE_TIME_ELAPSED, "elapsed_route_duration");
        params.put(AceEventData.AceEventParam.ROUTE_TIME_REMAINING, "remaining_route_duration");
        // The IN_SECONDS variants of elapsed and remaining time get the short keys time_elapsed
        // and time_remaining. These are separate from elapsed_route_duration and
        // remaining_route_duration, which belong to ROUTE_TIME_ELAPSED and ROUTE_TIME_REMAINING,
        // so the four never collide.
        params.put(AceEventData.AceEventParam.ROUTE_TIME_ELAPSED_IN_SECONDS, "time_elapsed");
        params.put(AceEventData.AceEventParam.ROUTE_TIME_REMAINING_IN_SECONDS, "time_remaining");
        params.put(AceEventData.AceEventParam.ROUTE_NUMBER_SELECTED, "route_number_selected");
        params.put(AceEventData.AceEventParam.ROUTE_DISTANCE_IN_MILES, "route_distance_in_miles");
        params.put(AceEventData.AceEventParam.ROUTE_DISTANCE_REMAINING_IN_MILES, "route_distance_remaining_miles");
        params.put(AceEventData.AceEventParam.ROUTE_DISTANCE_TRAVELED_IN_MILES, "route_distance_traveled_miles");
        params.put(AceEventData.AceEventParam.PERCENT_ROUTE_COMPLETE, "route_distance_percent_complete");
        params.put(AceEventData.AceEventParam.DISTANCE_TO_NEXT_MANEUVER_IN_MILES, "distance_to_next_maneuver_miles");
        params.put(AceEventData.AceEventParam.TIME_TO_NEXT_MANEUVER, "time_to_next_maneuver");
        // Routing type is named transit_mode here. It is distinct from TRANSPORTATION_MODE further
        // down, which keeps its own transportation_mode key.
        params.put(AceEventData.AceEventParam.ROUTING_TYPE, "transit_mode");
        // This key is camelCase, unlike the snake_case keys around it. The string is returned
        // verbatim, so anything reading the property must match this exact spelling.
        params.put(AceEventData.AceEventParam.ROUTE_REQUEST_SOURCE, "requestSource");
        params.put(AceEventData.AceEventParam.TRY_NUMBER, "try_number");
        params.put(AceEventData.AceEventParam.NUMBER_OFF_ROUTE_REROUTES, "total_off_route_reroutes");
        params.put(AceEventData.AceEventParam.NUMBER_TRAFFIC_REROUTES, "total_traffic_reroutes");
        params.put(AceEventData.AceEventParam.NUMBER_DESTINATIONS_REMAINING_IN_ROUTE, "num_destinations_remaining");
        params.put(AceEventData.AceEventParam.TIME_SAVINGS_IN_SECONDS, "time_savings_seconds");
        // Settings flags are renamed rather than copied. PERSPECTIVE_VIEW_IN_NAV becomes
        // perspective_enabled, DIRECTIONS_VIEW_TYPE_GOING_TO becomes view_option, and
        // UNIT_OF_MEASURE a few lines down becomes units.
        params.put(AceEventData.AceEventParam.PERSPECTIVE_VIEW_IN_NAV, "perspective_enabled");
        params.put(AceEventData.AceEventParam.DIRECTIONS_VIEW_TYPE_GOING_TO, "view_option");
        params.put(AceEventData.AceEventParam.VOICE_ENABLED, "voice_enabled");
        params.put(AceEventData.AceEventParam.GUIDANCE_VOLUME, "voice_volume");
        params.put(AceEventData.AceEventParam.AVOIDS_SET, "avoids_set");
        params.put(AceEventData.AceEventParam.UNIT_OF_MEASURE, "units");
        params.put(AceEventData.AceEventParam.SHOW_SPEED_AND_SPEED_LIMIT, "speed_warnings_enabled");
        params.put(AceEventData.AceEventParam.ALWAYS_SHOW_SPEED, "speed_always_enabled");
        params.put(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, "search_list_result_type");
        params.put(AceEventData.AceEventParam.SEARCH_TERM, "search_term");
        params.put(AceEventData.AceEventParam.SEARCH_TERM_LENGTH, "search_term_length");
        params.put(AceEventData.AceEventParam.SEARCH_RESULT_INDEX, "search_result_index");
        params.put(AceEventData.AceEventParam.SEARCH_RESULT_SELECTED, "search_result_selected");
        // SEARCH_AHEAD_EXPRESSION is sent as test_variant, a key with no wording in common with
        // the constant.
        params.put(AceEventData.AceEventParam.SEARCH_AHEAD_EXPRESSION, "test_variant");
        params.put(AceEventData.AceEventParam.SEARCH_AHEAD_TEXT, "search_ahead_text");
        // Shares number_of_results with NUMBER_OF_RESULTS near the top. Both parameters therefore
        // come out under one property name, and the key alone cannot tell which of the two was
        // set.
        params.put(AceEventData.AceEventParam.SEARCH_NUMBER_OF_RESULTS, "number_of_results");
        params.put(AceEventData.AceEventParam.TRANSPORTATION_MODE, "transportation_mode");
        // The generic is_enabled key carries no setting name, so the setting it refers to has to
        // come from the event itself.
        params.put(AceEventData.AceEventParam.SETTING_IS_ENABLED, "is_enabled");
        params.put(AceEventData.AceEventParam.INFOSHEET_SHOW_METHOD, "open_method");
        params.put(AceEventData.AceEventParam.DISPLAY_IN_WIDE_DEVICE_MODE, "landscape_or_wide_device");
        params.put(AceEventData.AceEventParam.BLUETOOTH_ENABLED, "bluetooth_enabled");
        params.put(AceEventData.AceEventParam.IS_FOLLOWING_USER_LOCATION, "following");
        params.put(AceEventData.AceEventParam.CURRENT_LATITUDE, "latitude");
        params.put(AceEventData.AceEventParam.CURRENT_LONGITUDE, "longitude");
        params.put(AceEventData.AceEventParam.CURRENT_HORIZONTAL_ACCURACY, "horizontal_accuracy");
        params.put(AceEventData.AceEventParam.CURRENT_BEARING_DEGREES, "bearing_degrees");
        params.put(AceEventData.AceEventParam.CURRENT_SPEED_MPH, "speed_mph");
        params.put(AceEventData.AceEventParam.SPEECH_RATE, "speech_rate");
        params.put(AceEventData.AceEventParam.SPEECH_PITCH, "speech_pitch");
        params.put(AceEventData.AceEventParam.APP_STATE, "app_state");
        params.put(AceEventData.AceEventParam.NIGHT_MODE_TYPE, "night_mode_type");
        params.put(AceEventData.AceEventParam.USE_TRAFFIC_INFLUENCED_ROUTES, "use_traffic_influenced_routes");
        params.put(AceEventData.AceEventParam.IS_TRAFFIC_FLOW_ENABLED, "traffic_flow_enabled");
        params.put(AceEventData.AceEventParam.IS_SATELLITE_LAYER_ENABLED, "satellite_layer_enabled");
        params.put(AceEventData.AceEventParam.VOICE_VOLUME_LEVEL, "voice_volume_level");
        params.put(AceEventData.AceEventParam.EGGO_TEXT, "eggo_text");
        params.put(AceEventData.AceEventParam.EGGO_ACTION_TEXT, "eggo_button_text");
        params.put(AceEventData.AceEventParam.EGGO_TEXT_CLICKED, "clicked_text");
        params.put(AceEventData.AceEventParam.LOGIN_METHOD, "login_method");
        params.put(AceEventData.AceEventParam.LOGIN_ERROR, "login_error");
        params.put(AceEventData.AceEventParam.HAMBURGER_LINK_NAME, "link_name");
        params.put(AceEventData.AceEventParam.CREATE_ACCOUNT_ERROR, "registration_error");
        params.put(AceEventData.AceEventParam.CLOSE_METHOD, "close_method");
        params.put(AceEventData.AceEventParam.DAAS_OPTED_IN, "daas_opted_in");
        params.put(AceEventData.AceEventParam.EMAIL_OPTED_IN, "email_opted_in");
        // DEEP_LINK_TYPE reuses link_name, the same key as HAMBURGER_LINK_NAME a few lines above,
        // so both parameters produce one property name.
        params.put(AceEventData.AceEventParam.DEEP_LINK_TYPE, "link_name");
        params.put(AceEventData.AceEventParam.DEEP_LINK_URI, "deep_link_uri");
        params.put(AceEventData.AceEventParam.DEEP_LINK_PARTIALLY_APPLIED,
                "partially_applied");
        params.put(AceEventData.AceEventParam.DEEP_LINK_ACTIONS,
                "deep_link_actions");
        params.put(AceEventData.AceEventParam.LOCATION_ACQUISITION_TIME, "acquisition_time");
        params.put(AceEventData.AceEventParam.LAYER_SPONSORED, "is_sponsored_layer");
        params.put(AceEventData.AceEventParam.LAYER_CATEGORY, "layer_name");
        params.put(AceEventData.AceEventParam.LAYER_ENABLED, "layer_enabled");
        params.put(AceEventData.AceEventParam.WAYPOINT_INDEX, "waypoint_index");
        params.put(AceEventData.AceEventParam.SHARE_METHOD, "share_method");
        params.put(AceEventData.AceEventParam.POI_NAME, "poi_name");
        params.put(AceEventData.AceEventParam.SINGLE_LINE_ADDRESS, "address_line");
        params.put(AceEventData.AceEventParam.PERCENT_MASTER_MEDIA_VOLUME, "master_media_volume_percent");
        params.put(AceEventData.AceEventParam.AUDIO_OUTPUT_DEVICE_NAME, "audio_output_device_name");
        params.put(AceEventData.AceEventParam.TOTAL_ROUTES_DISPLAYED, "total_routes_displayed");
        params.put(AceEventData.AceEventParam.DIALOG_TYPE, "dialog_type");
        params.put(AceEventData.AceEventParam.PIN_TYPE, "pin_type");
        params.put(AceEventData.AceEventParam.ADDRESS_TYPE, "address_type");
        params.put(AceEventData.AceEventParam.BUSINESS_CATEGORY, "business_category");
        params.put(AceEventData.AceEventParam.SOURCE_VENDOR_IDS, "source_vendor_ids");
        params.put(AceEventData.AceEventParam.AVAILABLE_SPEECH_ENGINES, "available_speech_engines");
        params.put(AceEventData.AceEventParam.MQ_ID, "mqid");
        params.put(AceEventData.AceEventParam.ZOOM_LEVEL, "zoom_level");
        params.put(AceEventData.AceEventParam.TOTAL_NUMBER_PINS_IN_CLUSTER, "num_pins_in_cluster");
        // error_reason is shared with PURCHASE_ERROR_REASON further down. The other error
        // parameters in this block each keep a distinct key, such as error_type, route_error_type
        // or network_error_reason.
        params.put(AceEventData.AceEventParam.SPEAKING_ERROR_REASON, "error_reason");
        params.put(AceEventData.AceEventParam.REQUEST_ERROR_TYPE, "error_type");
        params.put(AceEventData.AceEventParam.ROUTE_ERROR_TYPE, "route_error_type");
        params.put(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_SOURCE, "sdk_init_error_source");
        params.put(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_REASON, "sdk_init_error_reason");
        params.put(AceEventData.AceEventParam.RESPONSE_CLIENT_ERROR_REASON, "response_error_client_reason");
        params.put(AceEventData.AceEventParam.REQUEST_NETWORK_ERROR_REASON, "network_error_reason");
        params.put(AceEventData.AceEventParam.OTHER_ERROR_REASON, "other_error_reason");
        params.put(AceEventData.AceEventParam.RESPONSE_HTTP_CODE, "http_response_code");
        // The requested URL and JSON go out under the bare keys request and json.
        params.put(AceEventData.AceEventParam.REQUESTED_URL, "request");
        params.put(AceEventData.AceEventParam.REQUESTED_JSON, "json");
        params.put(AceEventData.AceEventParam.HERE_ROUTE_ERROR_REASON, "here_route_error_reason");
        params.put(AceEventData.AceEventParam.TEXT_SPOKEN, "text_spoken");
        params.put(AceEventData.AceEventParam.SPEECH_MECHANISM, "speech_mechanism");
        params.put(AceEventData.AceEventParam.USER_INITIATED, "user_initiated");
        params.put(AceEventData.AceEventParam.MANEUVER_INDEX, "maneuver_index");
        params.put(AceEventData.AceEventParam.MANEUVER_DESCRIPTION, "maneuver_description");
        params.put(AceEventData.AceEventParam.UPCOMING_MANEUVER_DESCRIPTION, "subsequent_maneuver_description");
        params.put(AceEventData.AceEventParam.FULL_PAGE_AD_ID, "full_page_ad_id");
        params.put(AceEventData.AceEventParam.AD_PLACEMENT, "ad_placement");
        params.put(AceEventData.AceEventParam.AD_LOAD_TIME_SEC, "ad_load_time_sec");
        params.put(AceEventData.AceEventParam.AD_SDK_INIT_COMPLETE, "ad_sdk_initialized");
        params.put(AceEventData.AceEventParam.AD_SDK_INIT_TIME_SEC, "ad_sdk_init_time_sec");
        params.put(AceEventData.AceEventParam.AD_SDK_INIT_METHOD_TIME_SEC, "ad_sdk_init_method_exec_time_sec");
        params.put(AceEventData.AceEventParam.AD_RESPONSE_ID, "ad_response_id");
        params.put(AceEventData.AceEventParam.AD_ERROR_DOMAIN, "ad_error_domain");
        params.put(AceEventData.AceEventParam.AD_ERROR_CODE, "ad_error_code");
        // REV_CAT_ERROR_CODE uses the unprefixed error_code, which is separate from ad_error_code
        // on the line above, so the two codes never collide.
        params.put(AceEventData.AceEventParam.REV_CAT_ERROR_CODE, "error_code");
        params.put(AceEventData.AceEventParam.AD_ERROR_DESCRIPTION, "ad_error_description");
        params.put(AceEventData.AceEventParam.AD_HEADLINE, "ad_headline");
        params.put(AceEventData.AceEventParam.AD_BODY, "ad_body");
        params.put(AceEventData.AceEventParam.AD_ACTION, "ad_action");
        params.put(AceEventData.AceEventParam.AD_STORE, "ad_store");
        params.put(AceEventData.AceEventParam.AD_PRICE, "ad_price");
        params.put(AceEventData.AceEventParam.AD_ADVERTISER, "ad_advertiser");
        // Purchase errors use unprefixed keys. error_reason is the same string as
        // SPEAKING_ERROR_REASON's key, while error_description and error_extra_detail are used
        // only here.
        params.put(AceEventData.AceEventParam.PURCHASE_ERROR_REASON, "error_reason");
        params.put(AceEventData.AceEventParam.PURCHASE_ERROR_DESCRIPTION, "error_description");
        params.put(AceEventData.AceEventParam.PURCHASE_ERROR_EXTRA_DETAIL, "error_extra_detail");
        params.put(AceEventData.AceEventParam.AD_HAS_ICON, "ad_has_icon");
        params.put(AceEventData.AceEventParam.AD_HAS_RATING, "ad_has_star_rating");
        params.put(AceEventData.AceEventParam.AD_IS_VIDEO, "ad_is_video");
        params.put(AceEventData.AceEventParam.AD_CONTEXT_CATEGORIES, "ad_categories");
        params.put(AceEventData.AceEventParam.AD_CONTEXT_TERMS, "ad_terms");
        params.put(AceEventData.AceEventParam.BOUNDING_BOX, "bounding_box");
        params.put(AceEventData.AceEventParam.GOOGLE_AD_UNIT_ID, "google_ad_unit_id");
        params.put(AceEventData.AceEventParam.GOOGLE_AD_WIDTH_DP, "google_ad_width_dp");
        params.put(AceEventData.AceEventParam.GOOGLE_AD_HEIGHT_DP, "google_ad_height_dp");
        params.put(AceEventData.AceEventParam.GOOGLE_AD_FAILED_CODE, "google_ad_failed_code");
        params.put(AceEventData.AceEventParam.GOOGLE_AD_FAILED_REASON, "google_ad_failed_reason");
        params.put(AceEventData.AceEventParam.GOOGLE_AD_FAILED_DETAILS, "google_ad_failed_details");
        // IS_FROM_ORIENTATION_CHANGE is reported under is_from_screen_width_change.
        params.put(AceEventData.AceEventParam.IS_FROM_ORIENTATION_CHANGE, "is_from_screen_width_change");
        params.put(AceEventData.AceEventParam.RESULT_LIST_TYPE, "result_list_type");
        params.put(AceEventData.AceEventParam.GPS_AVAILABLE, "gps_available");
        params.put(AceEventData.AceEventParam.ROUTE_NEXT_STEPS_PREVIEW, "route_maneuvers_preview");
        // Per-route attributes come in sets of three, numbered 1 to 3, and each key is built from
        // the route number and the attribute; for example, ROUTE_2_CONTAINS_FERRY maps to
        // route_2_contains_ferry. No key exists for any route number above 3.
        params.put(AceEventData.AceEventParam.ROUTE_1_OVERALL_TRAFFIC_LEVEL, "route_1_overall_traffic_level");
        params.put(AceEventData.AceEventParam.ROUTE_2_OVERALL_TRAFFIC_LEVEL, "route_2_overall_traffic_level");
        params.put(AceEventData.AceEventParam.ROUTE_3_OVERALL_TRAFFIC_LEVEL, "route_3_overall_traffic_level");
        params.put(AceEventData.AceEventParam.ROUTE_1_DISTANCE_IN_MILES, "route_1_distance_in_miles");
        params.put(AceEventData.AceEventParam.ROUTE_2_DISTANCE_IN_MILES, "route_2_distance_in_miles");
        params.put(AceEventData.AceEventParam.ROUTE_3_DISTANCE_IN_MILES, "route_3_distance_in_miles");
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_TOLL_ROAD, "route_1_contains_toll_road");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_TOLL_ROAD, "route_2_contains_toll_road");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_TOLL_ROAD, "route_3_contains_toll_road");
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_TRANSPONDER_TOLL, "route_1_contains_transponder_toll");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_TRANSPONDER_TOLL, "route_2_contains_transponder_toll");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_TRANSPONDER_TOLL, "route_3_contains_transponder_toll");
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_FERRY, "route_1_contains_ferry");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_FERRY, "route_2_contains_ferry");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_FERRY, "route_3_contains_ferry");
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_UNPAVED, "route_1_contains_unpaved");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_UNPAVED, "route_2_contains_unpaved");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_UNPAVED, "route_3_contains_unpaved");
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_COUNTRY_CROSSING, "route_1_contains_country_crossing");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_COUNTRY_CROSSING, "route_2_contains_country_crossing");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_COUNTRY_CROSSING, "route_3_contains_country_crossing");
        // Long names are wrapped over two lines but follow the same route_N_ pattern as the
        // surrounding entries.
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_SEASONALLY_CLOSED_ROAD,
                "route_1_contains_seasonally_closed_road");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_SEASONALLY_CLOSED_ROAD,
                "route_2_contains_seasonally_closed_road");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_SEASONALLY_CLOSED_ROAD,
                "route_3_contains_seasonally_closed_road");
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_CLOSED_ROAD, "route_1_contains_closed_road");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_CLOSED_ROAD, "route_2_contains_closed_road");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_CLOSED_ROAD, "route_3_contains_closed_road");
        params.put(AceEventData.AceEventParam.ROUTE_1_CONTAINS_NOTABLE_HOV_LANE, "route_1_contains_notable_hov_lane");
        params.put(AceEventData.AceEventParam.ROUTE_2_CONTAINS_NOTABLE_HOV_LANE, "route_2_contains_notable_hov_lane");
        params.put(AceEventData.AceEventParam.ROUTE_3_CONTAINS_NOTABLE_HOV_LANE, "route_3_contains_notable_hov_lane");
        params.put(AceEventData.AceEventParam.SUBSCRIPTION, "subscription");
        params.put(AceEventData.AceEventParam.PURCHASE_SOURCE, "purchase_source");
        // The classification key error_classification joins the other unprefixed purchase error
        // keys above.
        params.put(AceEventData.AceEventParam.PURCHASE_ERROR_CLASSIFICATION, "error_classification");
        params.put(AceEventData.AceEventParam.IN_PRIVATE_MODE, "in_private_mode");
        params.put(AceEventData.AceEventParam.SHOW_POIS_ON_MAP, "show_pois_on_map");
        // Time spent navigating maps to elapsed_time_in_seconds, which is different from
        // time_elapsed, used for ROUTE_TIME_ELAPSED_IN_SECONDS earlier.
        params.put(AceEventData.AceEventParam.TIME_SPENT_NAVIGATING_ROUTE_IN_SECONDS, "elapsed_time_in_seconds");
        params.put(AceEventData.AceEventParam.SPEECH_DEFAULT_ENGINE_NAME, "default_speech_engine_name");
        // SPLASH_LOAD_TIME_SEC drops its prefix and becomes load_time_sec.
        // PURCHASE_FOUND_ON_RESTORE likewise shortens to purchase_found.
        params.put(AceEventData.AceEventParam.SPLASH_LOAD_TIME_SEC, "load_time_sec");
        params.put(AceEventData.AceEventParam.SHOULD_LAUNCH_DIRECTLY, "launch_directly");
        params.put(AceEventData.AceEventParam.PURCHASE_FOUND_ON_RESTORE, "purchase_found");
        params.put(AceEventData.AceEventParam.OFF_ROUTE_DISTANCE_METERS, "off_route_distance_meters");
        // Boolean-style constants are renamed. MATCHED_TO_ROAD_NETWORK becomes on_road_network,
        // and WAS_DETERMINED_TO_BE_OFF_ROUTE becomes off_route.
        params.put(AceEventData.AceEventParam.MATCHED_TO_ROAD_NETWORK, "on_road_network");
        params.put(AceEventData.AceEventParam.WAS_DETERMINED_TO_BE_OFF_ROUTE, "off_route");
        params.put(AceEventData.AceEventParam.HERE_BEARING_DEGREES, "here_bearing_degrees");
        params.put(AceEventData.AceEventParam.ROUTE_ERROR_DESCRIPTION, "route_error_description");
        params.put(AceEventData.AceEventParam.REROUTE_ERROR_DESCRIPTION, "reroute_error_description");
        params.put(AceEventData.AceEventParam.CRASH_STACK_TRACE, "crash_stack_trace");
        params.put(AceEventData.AceEventParam.CRASH_ID, "crash_id");
        params.put(AceEventData.AceEventParam.ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, "initial_estimated_route_duration_seconds");
        params.put(AceEventData.AceEventParam.ROUTE_ACTUAL_LENGTH_IN_SECONDS, "actual_route_duration_seconds");
        // Only the property name is defined here. The difference itself, like every other value,
        // is supplied by whoever builds the event, since this map stores names and nothing else.
        params.put(AceEventData.AceEventParam.ACTUAL_MINUS_EXPECTED_ROUTE_DURATION_SECONDS, "actual_minus_expected_route_duration_seconds");
        params.put(AceEventData.AceEventParam.NAVIGATION_STARTED_ON, "navigation_started_on");
        params.put(AceEventData.AceEventParam.DESTINATION_REACHED_ON, "destination_reached_on");
        params.put(AceEventData.AceEventParam.ROUTE_GENERATED_ON, "route_generated_on");
        params.put(AceEventData.AceEventParam.ROUTE_NAVIGATION_STARTED_LAT_LNG, "route_navigation_started_lat_lng");
        params.put(AceEventData.AceEventParam.ROUTE_ORIGIN_LAT_LNG, "route_origin_lat_lng");
        params.put(AceEventData.AceEventParam.ROUTE_DESTINATION_LAT_LNG, "route_destination_lat_lng");
        params.put(AceEventData.AceEventParam.ROUTE_MEANS, "route_means");
        params.put(AceEventData.AceEventParam.PERCENT_TRIP_DURATION_VS_ETA, "percent_trip_duration_vs_eta");
        params.put(AceEventData.AceEventParam.NUMBER_TIMES_UNKNOWN_SPEED_SHOWN, "times_unknown_shown");
        params.put(AceEventData.AceEventParam.TOTAL_TIME_UNKNOWN_SPEED_SHOWN_IN_SECONDS, "duration_unknown_shown_seconds");
        params.put(AceEventData.AceEventParam.PERCENT_DURATION_UNKNOWN_SPEED_SHOWN, "percent_of_trip_unknown_shown");
        params.put(AceEventData.AceEventParam.PERCENT_DURATION_SPEED_SHOWN, "percent_of_trip_speed_shown");
        params.put(AceEventData.AceEventParam.PERCENT_VISIBLE_TIME_UNKNOWN_SPEED_SHOWN, "percent_visible_time_unknown_shown");
        params.put(AceEventData.AceEventParam.HAS_LOCATION_MEASUREMENT, "has_location_measurement");
        params.put(AceEventData.AceEventParam.LOCATION_ACCURACY_IN_METERS, "location_measurement_accuracy");
        // Watch fields get a device_ prefix instead of watch_, so watch type and version arrive as
        // device_type and device_system_version.
        params.put(AceEventData.AceEventParam.WATCH_DEVICE_TYPE, "device_type");
        params.put(AceEventData.AceEventParam.WATCH_VERSION, "device_system_version");
        // Returns a read-only view holding one entry per distinct parameter put above. Any lookup
        // for a parameter not listed finds no entry.
        return Collections.unmodifiableMap(params);
    }

    /**
     * Implements the ParamNameMap lookup. It only reads, and because the map never changes, the
     * same argument always gives the same result.
     */
    @Override
    public String getNameFor(TrackingEvent.EventParam param) {
        // HashMap.get returns null for any parameter without an entry, including a null argument,
        // so callers receive null rather than an exception. For example,
        // getNameFor(AceEventParam.ROUTING_TYPE) returns transit_mode, while a parameter never put
        // above returns null.
        return PARAMS.get(param);
    }
}
