/*
 * Maps each tracked app action to the event name reported to the Amplitude analytics service, plus
 * the rule that decides whether a given occurrence gets reported. The whole table is built once,
 * in buildEventMap, when the class is first initialized, and is then held read-only in EVENTS. The
 * EventMap superclass reads the table through events(). Most entries go through the inherited
 * addSimpleEvent helper. A handful use the private UserInitiatedOnlyEventQualifier, which reports
 * an event only when its data marks it as user initiated. Callers reach the single instance
 * through get(), which the nested holder class creates on first use.
 */
package com.solviren.android.ace.tracking.eventmap;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton table of action-to-name mappings for one analytics backend. The shared EventMap base
 * does the lookup work, and this subclass only supplies the map through events().
 */
public class AmplitudeEvents extends EventMap {

    /**
     * Stores a qualifier that always reports serverEventName but lets an event through only when
     * it is flagged as user initiated. The put goes straight into the map being built, so adding
     * the same action again replaces its earlier qualifier rather than keeping both.
     */
    private static void addUserInitiatedOnlyEvent(Map<AceEventAction, EventQualifier> eventMap, AceEventAction aceEventAction, String serverEventName) {
        eventMap.put(aceEventAction, new UserInitiatedOnlyEventQualifier(serverEventName));
    }

    /**
     * Builds the complete action-to-qualifier table in one pass and returns it wrapped read-only.
     * It reads no static fields of this class, so it is safe to call from the EVENTS initializer.
     * Any AceEventAction that no line here mentions simply has no entry in the result.
     */
    private static Map<AceEventAction, EventQualifier> buildEventMap() {
        // A plain, local HashMap used only while the table is filled in. No reference to it leaves
        // this method except through the unmodifiable wrapper, so nothing else can change it after
        // construction.
        final HashMap<AceEventAction, EventQualifier> eventMap = new HashMap<AceEventAction, EventQualifier>();
        // Each call passes the map under construction, the action and its server name to the
        // inherited addSimpleEvent helper. Keys must be distinct actions, but server names may
        // repeat. For example, DF_DRIVE_CLICKED and DF_WALK_CLICKED both yield
        // "get_directions_clicked", so that name alone does not show which mode was chosen.
        addSimpleEvent(eventMap, AceEventAction.DF_DRIVE_CLICKED, "get_directions_clicked");
        addSimpleEvent(eventMap, AceEventAction.DF_WALK_CLICKED, "get_directions_clicked");
        addSimpleEvent(eventMap, AceEventAction.ALTERNATE_ROUTE_VIEWED, "alternate_route_tab_clicked");
        addSimpleEvent(eventMap, AceEventAction.DIRECTIONS_EDIT_BUTTON, "route_edit_clicked");
        addSimpleEvent(eventMap, AceEventAction.NAVIGATION_START_CLICKED, "route_start_clicked");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_MESSAGE_SHOWN, "start_nav_non_current_location_dialog_shown");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_START_CLICKED, "start_nav_non_current_location_here_to_start_clicked");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_DEST_CLICKED, "start_nav_non_current_location_here_to_dest_clicked");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_VIEW_LIST_CLICKED, "start_nav_non_current_location_view_list_clicked");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_DISMISSED, "start_nav_non_current_location_dialog_dismissed");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NO_GPS_HARDWARE_MESSAGE_SHOWN, "start_nav_no_gps_hardware_shown");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NO_GPS_PERMISSION_MESSAGE_SHOWN, "start_nav_no_gps_permission_shown");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_GPS_DISABLED_MESSAGE_SHOWN, "start_nav_no_location_services_shown");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_NO_GPS_SIGNAL_MESSAGE_SHOWN, "start_nav_location_error_no_reason_shown");
        addSimpleEvent(eventMap, AceEventAction.START_NAVIGATION_ERROR_SHOWN, "start_navigation_error_shown");
        addSimpleEvent(eventMap, AceEventAction.GET_DIRECTIONS_ERROR_SHOWN, "get_directions_error_shown");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_BOX_CLICKED, "search_box_clicked");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_FORM_CLEARED, "search_form_cleared");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_LIST_BACK_CLICKED, "search_list_view_back_clicked");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_LIST_VIEW_CLICKED, "search_list_view_clicked");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_RESULTS_CLEARED, "search_results_cleared");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_AHEAD_LIMIT_EXCEEDED, "search_ahead_limit_exceeded");
        addSimpleEvent(eventMap, AceEventAction.DF_OPEN_DIRECTIONS_FORM, "directions_box_clicked");
        addSimpleEvent(eventMap, AceEventAction.DF_EDIT_STOP, "edit_stop_selected");
        // These two arrival actions report under different names, "destination_reached" and
        // "route_destination_reached_report". Queries on the server side have to use the reported
        // strings, not the constant names.
        addSimpleEvent(eventMap, AceEventAction.NAVIGATION_REACHED_FINAL_DESTINATION, "destination_reached");
        addSimpleEvent(eventMap, AceEventAction.NAVIGATION_REACHED_DESTINATION_TEST_ALGORITHM, "route_destination_reached_report");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_LIST_ITEM_SELECTED, "search_result_clicked");
        // The server name often differs in wording from the action constant. SEARCH_BAR_SUBMIT is
        // reported as "search_button_clicked", so renaming a constant leaves the reported name
        // untouched, and changing a string here changes what the server receives.
        addSimpleEvent(eventMap, AceEventAction.SEARCH_BAR_SUBMIT, "search_button_clicked");
        // The drive and walk actions on the info bar both collapse to "infosheet_go_clicked", just
        // as the directions-form pair above does.
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_DRIVE_CLICK, "infosheet_go_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_WALK_CLICK, "infosheet_go_clicked");
        addSimpleEvent(eventMap, AceEventAction.POI_INFOSHEET_OPENED, "infosheet_expanded");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_WEBSITE, "infosheet_website_link_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_PHONE, "infosheet_phone_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_ADD_FAVORITE_CLICK, "infosheet_favorite_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_SHARE_CLICK, "infosheet_share_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_SHEET_VIEW_MENU, "infosheet_grubhub_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_SHEET_MAKE_RESERVATIONS, "infosheet_opentable_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_SHEET_CHECK_AVAILABILITY, "infosheet_check_availability_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_SHEET_REQUEST_QUOTE, "infosheet_request_quote_clicked");
        addSimpleEvent(eventMap, AceEventAction.SUBMIT_ROUTE, "route_requested");
        addSimpleEvent(eventMap, AceEventAction.NAVIGATION_REROUTE_DISCARDED, "reroute_discarded");
        addSimpleEvent(eventMap, AceEventAction.NIGHT_MODE_CHOOSER_MODE_SELECTED, "night_mode_toggled");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PERSPECTIVE_TOGGLED, "perspective_toggled");
        addSimpleEvent(eventMap, AceEventAction.EGGO_CLICKED, "eggo_clicked");
        addSimpleEvent(eventMap, AceEventAction.EGGO_CLEARED, "eggo_cleared");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_SHOW_POIS_ON_MAP, "show_pois_on_map_toggled");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_SHOW_SPEED_LIMIT, "show_speed_limit_toggled");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_ALWAYS_SHOW_SPEED, "always_show_speed_toggled");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_ICON_CHOOSER_SELECTED, "settings_theme_selected");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_ADD_EDIT_HOME_ADDRESS, "settings_add_edit_home_address_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_ADD_EDIT_WORK_ADDRESS, "settings_add_edit_work_address_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_UNIT_CHOOSER_SELECTED, "settings_unit_chooser_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_NIGHT_MODE_CHOOSER_SELECTED, "settings_night_mode_chooser_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_ADJUST_AUDIO_SELECTED, "settings_audio_clicked");
        addSimpleEvent(eventMap, AceEventAction.ICON_CHOOSER_POSITION_ICON_SELECTED, "position_icon_changed");
        // The up and back exits from the icon chooser share the name "icon_chooser_exit_pressed".
        // Reports count them together, and the name cannot separate them.
        addSimpleEvent(eventMap, AceEventAction.ICON_CHOOSER_UP_PRESSED, "icon_chooser_exit_pressed");
        addSimpleEvent(eventMap, AceEventAction.ICON_CHOOSER_BACK_PRESSED, "icon_chooser_exit_pressed");
        addSimpleEvent(eventMap, AceEventAction.MANEUVER_CAROUSEL_REPEAT_REQUESTED, "repeat_maneuver_tapped");
        addSimpleEvent(eventMap, AceEventAction.INFO_SHEET_YELP_REVIEWS_CLICK, "infosheet_yelp_review_clicked");
        addSimpleEvent(eventMap, AceEventAction.SPEED_LIMIT_CLICKED, "speed_limit_indicator_clicked");
        addSimpleEvent(eventMap, AceEventAction.GPS_FOLLOW_BUTTON_INVALID_LOCATION, "gps_follow_me_invalid_location");
        addSimpleEvent(eventMap, AceEventAction.TRAFFIC_FLOW_TOGGLED, "traffic_flow_toggled");
        addSimpleEvent(eventMap, AceEventAction.TRAFFIC_CAMERAS_TOGGLED, "traffic_cameras_toggled");
        addSimpleEvent(eventMap, AceEventAction.TRAFFIC_INCIDENTS_TOGGLED, "traffic_incidents_toggled");
        addSimpleEvent(eventMap, AceEventAction.ALL_TRAFFIC_TOGGLED, "all_traffic_toggled");
        addSimpleEvent(eventMap, AceEventAction.LOG_IN_CLICKED, "log_in_clicked");
        addSimpleEvent(eventMap, AceEventAction.LOG_IN_CANCEL_CLICKED, "log_in_cancel_clicked");
        addSimpleEvent(eventMap, AceEventAction.LOG_IN_SIGNUP_CLICKED, "register_link_clicked");
        addSimpleEvent(eventMap, AceEventAction.LOG_IN_FORGOT_PASSWORD_CLICKED, "forgot_password_link_clicked");
        addSimpleEvent(eventMap, AceEventAction.CREATE_ACCOUNT_CLICKED, "register_clicked");
        addSimpleEvent(eventMap, AceEventAction.CREATE_ACCOUNT_CANCEL_CLICKED, "register_cancel_clicked");
        addSimpleEvent(eventMap, AceEventAction.DEEP_LINK_OPENED, "deep_link_opened");
        addSimpleEvent(eventMap, AceEventAction.DEEP_LINK_IGNORED, "deep_link_ignored");
        addSimpleEvent(eventMap, AceEventAction.DEEP_LINK_HANDLED, "deep_link_clicked");
        addSimpleEvent(eventMap, AceEventAction.LAYER_CATEGORY_SELECTED, "layer_button_clicked");
        addSimpleEvent(eventMap, AceEventAction.LAYER_CATEGORY_DESELECTED, "layer_remove_clicked");
        addSimpleEvent(eventMap, AceEventAction.DF_REVERSE_DIRECTIONS, "reverse_direction_toggled");
        addSimpleEvent(eventMap, AceEventAction.DF_ADD_STOP, "add_stop_selected");
        addSimpleEvent(eventMap, AceEventAction.DF_CLOSE, "directions_form_cleared");
        addSimpleEvent(eventMap, AceEventAction.DF_BACK_PRESSED, "directions_form_back_clicked");
        addSimpleEvent(eventMap, AceEventAction.NAVIGATION_DIRECTIONS_LIST, "directions_map_clicked");
        addSimpleEvent(eventMap, AceEventAction.ROUTE_OVERVIEW_CLEAR_ROUTE_CLICKED, "route_cleared");
        addSimpleEvent(eventMap, AceEventAction.RFC_CANCEL_CLICKED, "rfc_form_cancel_clicked");
        addSimpleEvent(eventMap, AceEventAction.ETA_VIEW_EXIT_NAVIGATION_PRESSED, "exit_navigation_pressed");
        addSimpleEvent(eventMap, AceEventAction.ETA_VIEW_EXIT_NAVIGATION_CANCELED, "exit_navigation_cancelled");
        // The pause action is reported as "navigation_back_pressed", so a search for "pause" in
        // the reported names finds nothing. The string here is what links the two.
        addSimpleEvent(eventMap, AceEventAction.NAVIGATION_PAUSE, "navigation_back_pressed");
        addSimpleEvent(eventMap, AceEventAction.NAVIGATION_RESUME, "navigation_resume_pressed");
        addSimpleEvent(eventMap, AceEventAction.VOICE_TROUBLESHOOT_CLICKED, "voice_troubleshoot_clicked");
        addSimpleEvent(eventMap, AceEventAction.NONSPECIFIC_ADDRESS_WARNING_USE_DESTINATION_CLICKED, "nonspecific_address_warning_use_destination_clicked");
        addSimpleEvent(eventMap, AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SEARCH_AGAIN_CLICKED, "nonspecific_address_warning_search_again_clicked");
        addSimpleEvent(eventMap, AceEventAction.PROBLEM_LOADING_MAP_DIALOG_SHOWN, "problem_loading_map_dialog_shown");
        addSimpleEvent(eventMap, AceEventAction.APP_ACTIVATED, "app_activated");
        addSimpleEvent(eventMap, AceEventAction.APP_CONNECT_TO_WEARABLE, "app_connect_to_watch");
        addSimpleEvent(eventMap, AceEventAction.WEARABLE_APP_ACTIVATED, "watch_app_activated");
        addSimpleEvent(eventMap, AceEventAction.WEARABLE_NAVIGATION_DISPLAYED, "navigation_displayed_on_watch");
        addSimpleEvent(eventMap, AceEventAction.CREATE_ACCOUNT_SUCCESS, "register_success");
        addSimpleEvent(eventMap, AceEventAction.CREATE_ACCOUNT_FAIL, "register_fail");
        addSimpleEvent(eventMap, AceEventAction.DEEP_LINK_ERROR, "deep_link_error");
        addSimpleEvent(eventMap, AceEventAction.EGGO_PRESENTED, "eggo_presented");
        addSimpleEvent(eventMap, AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SHOWN, "nonspecific_address_warning_presented");
        addSimpleEvent(eventMap, AceEventAction.BAD_LOCATION_EGGO_PRESENTED, "bad_location_eggo_presented");
        addSimpleEvent(eventMap, AceEventAction.ENABLE_GPS_DIALOG_SHOWN, "enable_gps_dialog_shown");
        addSimpleEvent(eventMap, AceEventAction.ENABLE_GPS_DIALOG_ENABLE_GPS_CLICKED, "enable_gps_dialog_enable_gps_clicked");
        addSimpleEvent(eventMap, AceEventAction.ENABLE_GPS_DIALOG_USE_LIMITED_CLICKED, "enable_gps_dialog_use_limited_clicked");
        addSimpleEvent(eventMap, AceEventAction.ENABLE_GPS_DIALOG_DISMISSED, "enable_gps_dialog_dismissed");
        addSimpleEvent(eventMap, AceEventAction.ETA_VIEW_EXIT_NAVIGATION_ACCEPTED, "exit_navigation_accepted");
        addSimpleEvent(eventMap, AceEventAction.LOG_IN_SUCCESS, "log_in_success");
        addSimpleEvent(eventMap, AceEventAction.LOG_IN_FAIL, "log_in_fail");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_RESULTS_PRESENTED, "search_results_presented");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_TERM_PASTED, "search_term_pasted");
        addSimpleEvent(eventMap, AceEventAction.SHARE_POI_SUCCESS, "share_poi_success");
        // The error and report entries from here on record outcomes rather than taps, such as
        // failures, completed sessions and accuracy reports. They use the same simple mapping as
        // the click events.
        addSimpleEvent(eventMap, AceEventAction.SERVICE_ERROR_ENCOUNTERED, "service_error_encountered");
        addSimpleEvent(eventMap, AceEventAction.REROUTE_REQUESTED, "reroute_requested");
        addSimpleEvent(eventMap, AceEventAction.ROUTE_COMPLETED_ETA_VS_ACTUAL, "eta_accuracy_report");
        addSimpleEvent(eventMap, AceEventAction.SPEED_SESSION_COMPLETED, "speed_session_report");
        addSimpleEvent(eventMap, AceEventAction.UNKNOWN_SPEED_PRESENTED, "unknown_speed_presented");
        addSimpleEvent(eventMap, AceEventAction.WALK_UNAVAILABLE_MESSAGE_SHOWN, "walk_unavailable_message_shown");
        addSimpleEvent(eventMap, AceEventAction.NEED_LOCATION_SERVICES_DIALOG_SHOWN, "need_location_services_dialog_shown");
        addSimpleEvent(eventMap, AceEventAction.NEED_LOCATION_SERVICES_DIALOG_ENABLE_CLICKED, "need_location_services_dialog_enable_clicked");
        addSimpleEvent(eventMap, AceEventAction.NEED_LOCATION_SERVICES_DIALOG_CANCEL_CLICKED, "need_location_services_dialog_cancel_clicked");
        addSimpleEvent(eventMap, AceEventAction.FINDING_LOCATION_SPINNER_SHOWN, "finding_location_spinner_shown");
        addSimpleEvent(eventMap, AceEventAction.FINDING_LOCATION_SPINNER_DISMISSED, "finding_location_spinner_dismissed");
        addSimpleEvent(eventMap, AceEventAction.ZOOM_TO_CURRENT_LOCATION_SELECTED, "zoom_to_current_location_selected");
        addSimpleEvent(eventMap, AceEventAction.FIND_ME_ERROR_NO_REASON_SHOWN, "find_me_error_no_reason_shown");
        addSimpleEvent(eventMap, AceEventAction.FIND_ME_ERROR_LOCATION_SERVICES_OFF_SHOWN, "find_me_error_location_services_off_shown");
        addSimpleEvent(eventMap, AceEventAction.FIND_ME_ERROR_PERMISSION_DENIED_SHOWN, "find_me_error_permission_denied_shown");
        addSimpleEvent(eventMap, AceEventAction.FIND_ME_ERROR_PERMISSION_DENIED_ALLOW_CLICKED, "find_me_error_permission_denied_allow_clicked");
        addSimpleEvent(eventMap, AceEventAction.CURRENT_LOC_SEARCH_ERROR_NO_REASON_SHOWN, "current_loc_search_error_no_reason_shown");
        addSimpleEvent(eventMap, AceEventAction.CURRENT_LOC_SEARCH_ERROR_LOCATION_SERVICES_OFF_SHOWN, "current_loc_search_error_location_services_off_shown");
        addSimpleEvent(eventMap, AceEventAction.CURRENT_LOC_SEARCH_ERROR_PERMISSION_DENIED_SHOWN, "current_loc_search_error_permission_denied_shown");
        addSimpleEvent(eventMap, AceEventAction.CURRENT_LOC_SEARCH_ERROR_PERMISSION_DENIED_ALLOW_CLICKED, "current_loc_search_error_permission_denied_allow_clicked");
        addSimpleEvent(eventMap, AceEventAction.CURRENT_LOC_SEARCH_ERROR_GEOCODING_OFFLINE_SHOWN, "current_loc_search_error_no_address_offline_shown");
        addSimpleEvent(eventMap, AceEventAction.CURRENT_LOC_SEARCH_ERROR_GEOCODING_FAIL_SHOWN, "current_loc_search_error_no_address_failure_shown");
        addSimpleEvent(eventMap, AceEventAction.SHARE_LOC_ERROR_NO_REASON_SHOWN, "share_loc_error_no_reason_shown");
        addSimpleEvent(eventMap, AceEventAction.SHARE_LOC_ERROR_LOCATION_SERVICE_OFF_SHOWN, "share_loc_error_location_service_off_shown");
        addSimpleEvent(eventMap, AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_SHOWN, "share_loc_error_permission_denied_shown");
        addSimpleEvent(eventMap, AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_ALLOW_CLICKED, "share_loc_error_permission_denied_allow_clicked");
        addSimpleEvent(eventMap, AceEventAction.SHARE_LINK_GENERATION_FAIL, "share_link_generation_failed");
        addSimpleEvent(eventMap, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_NO_REASON_SHOWN, "get_directions_location_error_no_reason_shown");
        addSimpleEvent(eventMap, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_LOCATION_SERVICES_OFF_SHOWN, "get_directions_location_error_location_sercvices_off_shown");
        addSimpleEvent(eventMap, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_SHOWN, "get_directions_location_error_permission_denied_shown");
        addSimpleEvent(eventMap, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_ALLOW_CLICKED, "get_directions_location_error_permission_denied_allow_clicked");
        addSimpleEvent(eventMap, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_CANCEL_CLICKED, "get_directions_location_error_permission_denied_cancel_clicked");
        addSimpleEvent(eventMap, AceEventAction.TRAFFIC_CONGESTION_STATE_CHANGE, "traffic_congestion_state_change");
        addSimpleEvent(eventMap, AceEventAction.NO_GPS_DEVICE_DIALOG_SHOWN, "no_gps_device_dialog_shown");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CONFIRM, "new_route_prompt_confirm_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CANCEL, "new_route_prompt_canceled");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_NEW_CLICKED, "add_stop_prompt_new_route_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_ADD_CLICKED, "add_stop_prompt_add_stop_clicked");
        addSimpleEvent(eventMap, AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_CANCELED, "add_stop_prompt_canceled");
        addSimpleEvent(eventMap, AceEventAction.ADVERTISEMENT_ACTUALLY_SHOWN, "advertisement_actually_shown");
        addSimpleEvent(eventMap, AceEventAction.ADVERTISEMENT_ACTUALLY_NOT_SHOWN, "advertisement_actually_not_shown");
        addSimpleEvent(eventMap, AceEventAction.ADVERTISEMENT_CLOSED, "advertisement_closed");
        addSimpleEvent(eventMap, AceEventAction.ADVERTISEMENT_CLICKED, "advertisement_clicked");
        addSimpleEvent(eventMap, AceEventAction.RECENTS_TAB_CLICKED, "recents_selected");
        addSimpleEvent(eventMap, AceEventAction.FAVORITES_TAB_CLICKED, "favorites_selected");
        addSimpleEvent(eventMap, AceEventAction.CONTACTS_TAB_CLICKED, "contacts_selected");
        addSimpleEvent(eventMap, AceEventAction.REALTIME_PARKING_FIRST_SHOWN, "street_parking_first_shown");
        addSimpleEvent(eventMap, AceEventAction.REALTIME_STREET_PARKING_CLICKED, "street_parking_clicked");
        addSimpleEvent(eventMap, AceEventAction.DEEP_LINK_SUSPENDED, "deep_link_suspended");
        addSimpleEvent(eventMap, AceEventAction.ABOUT_LEGAL_VIEW_ATTRIBUTIONS, "view_attributions_clicked");
        addSimpleEvent(eventMap, AceEventAction.ABOUT_LEGAL_VIEW_PRIVACY_POLICY, "view_privacy_policy_clicked");
        addSimpleEvent(eventMap, AceEventAction.ABOUT_LEGAL_VIEW_TERMS_AND_CONDITIONS, "view_terms_and_conditions_clicked");
        addSimpleEvent(eventMap, AceEventAction.ABOUT_LEGAL_VIEW_ABOUT_OUR_ADS, "view_about_our_ads_clicked");
        addSimpleEvent(eventMap, AceEventAction.ABOUT_LEGAL_EXITED, "about_legal_exit_pressed");
        addSimpleEvent(eventMap, AceEventAction.BEFORE_USE_PROMPT_SHOWN, "before_use_prompt_shown");
        addSimpleEvent(eventMap, AceEventAction.BEFORE_USE_PROMPT_NEUTRAL_BUTTON_CLICKED, "before_use_neutral_button_clicked");
        addSimpleEvent(eventMap, AceEventAction.BEFORE_USE_PROMPT_POSITIVE_BUTTON_CLICKED, "before_use_positive_button_clicked");
        addSimpleEvent(eventMap, AceEventAction.BEFORE_USE_PROMPT_NEGATIVE_BUTTON_CLICKED, "before_use_negative_button_clicked");
        addSimpleEvent(eventMap, AceEventAction.MAIN_MENU_OPEN, "hamburger_clicked");
        addSimpleEvent(eventMap, AceEventAction.HAMBURGER_LINK_CLICKED, "hamburger_link_clicked");
        addSimpleEvent(eventMap, AceEventAction.FINISHED_SPEAKING_MESSAGE, "message_spoken");
        addSimpleEvent(eventMap, AceEventAction.ERROR_SPEAKING_MESSAGE, "error_speaking");
        addSimpleEvent(eventMap, AceEventAction.MANEUVER_CAROUSEL_SINGLE_PAGE_MOVE, "maneuver_display_changed");
        addSimpleEvent(eventMap, AceEventAction.MYMAP_SHOW_LISTVIEW_SELECTED, "mymap_listview_selected");
        addSimpleEvent(eventMap, AceEventAction.MYMAP_SHOW_MAPVIEW_SELECTED, "mymap_mapview_selected");
        addSimpleEvent(eventMap, AceEventAction.INDIVIDUAL_MYMAP_SHOWN, "mymap_individual_mymap_shown");
        addSimpleEvent(eventMap, AceEventAction.INDIVIDUAL_MYMAP_ERROR_LOADING_SHOWN, "mymap_individual_mymap_error");
        addSimpleEvent(eventMap, AceEventAction.INDIVIDUAL_MYMAP_CLOSED, "mymap_individual_mymap_closed");
        addSimpleEvent(eventMap, AceEventAction.MYMAP_POI_SELECTED, "mymap_poi_selected");
        addSimpleEvent(eventMap, AceEventAction.MYMAP_ROUTE_SELECTED, "mymap_route_selected");
        addSimpleEvent(eventMap, AceEventAction.MYMAP_ROUTE_GO_CLICKED, "mymap_route_go_selected");
        addSimpleEvent(eventMap, AceEventAction.FULL_PAGE_WEB_AD_LOAD_START, "full_page_ad_load_start");
        addSimpleEvent(eventMap, AceEventAction.FULL_PAGE_WEB_AD_LOAD_FINISH, "full_page_ad_load_finish");
        addSimpleEvent(eventMap, AceEventAction.FULL_PAGE_WEB_AD_LOAD_ERROR, "full_page_ad_load_error");
        addSimpleEvent(eventMap, AceEventAction.FULL_PAGE_WEB_AD_CLICKED, "full_page_ad_clicked");
        addSimpleEvent(eventMap, AceEventAction.FULL_PAGE_WEB_AD_CLOSED_BY_USER, "full_page_ad_closed_by_user");
        addSimpleEvent(eventMap, AceEventAction.DETAILS_REQUEST_FAIL, "details_request_failed");
        addSimpleEvent(eventMap, AceEventAction.POI_PIN_DROP, "pin_dropped");
        addSimpleEvent(eventMap, AceEventAction.REVERSE_GEOCODE_FAIL, "reverse_geocode_failed");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_FAIL, "search_failed");
        addSimpleEvent(eventMap, AceEventAction.TINY_URL_RESOLVER_FAIL, "tiny_url_resolver_failed");
        addSimpleEvent(eventMap, AceEventAction.SEARCH_AHEAD_FAIL, "search_ahead_failed");


        // Private-mode settings: the toggles and the turn-off, cancel and dismiss outcomes of the
        // analytics and crash-reporting prompts. Each outcome has its own action, so each one gets
        // its own server name.
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE, "settings_private_mode_toggle_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_LEARN_MORE_CLICKED, "settings_private_mode_learn_more_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS, "settings_analytics_toggle_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_TURN_OFF_CLICKED, "analytics_prompt_turn_off_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_CANCEL_CLICKED, "analytics_prompt_cancel_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_DIALOG_DISMISSED, "analytics_prompt_dismissed");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING, "settings_crash_reporting_toggle_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_TURN_OFF_CLICKED, "crash_reporting_prompt_turn_off_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_CANCEL_CLICKED, "crash_reporting_prompt_cancel_clicked");
        addSimpleEvent(eventMap, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_DIALOG_DISMISSED, "crash_reporting_prompt_dismissed");


        // Click-to-call ad events. The three request lines report generic names starting with
        // "ad_request_" without the click_to_call prefix, so on the server they read as plain ad
        // requests.
        addSimpleEvent(eventMap, AceEventAction.CLICK_TO_CALL_AD_SHOWN, "click_to_call_ad_shown");
        addSimpleEvent(eventMap, AceEventAction.CLICK_TO_CALL_AD_CLICKED, "click_to_call_ad_clicked");
        addSimpleEvent(eventMap, AceEventAction.CLICK_TO_CALL_AD_REQUEST_MADE, "ad_request_made");
        addSimpleEvent(eventMap, AceEventAction.CLICK_TO_CALL_AD_REQUEST_FAILED, "ad_request_failed");
        addSimpleEvent(eventMap, AceEventAction.CLICK_TO_CALL_AD_REQUEST_RETURNED_NO_RESULTS, "ad_request_returned_no_results");

        // Reported as its own event, so it can be counted separately from the ordinary
        // "app_activated" entry above.
        addSimpleEvent(eventMap, AceEventAction.APP_START_AFTER_CRASH, "app_start_after_crash");


        // Entries for the feature-overrides screen are mapped the same way as user-facing screens.
        // Nothing here filters them out.
        addSimpleEvent(eventMap, AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_OPENED, "feature_overrides_page_opened");
        addSimpleEvent(eventMap, AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_CLOSED, "feature_overrides_page_closed");

        // These five entries, unlike every addSimpleEvent entry above, pass their events through a
        // qualifier that requires USER_INITIATED to be TRUE. For example, a POI_SELECTED event
        // whose data lacks that flag, or sets it to anything else, is not qualified, while one
        // with the flag set is reported as "pin_selected".
        addUserInitiatedOnlyEvent(eventMap, AceEventAction.POI_SELECTED, "pin_selected");
        addUserInitiatedOnlyEvent(eventMap, AceEventAction.AUDIO_PAGE_OPENED, "belt_voice_selected");
        addUserInitiatedOnlyEvent(eventMap, AceEventAction.LAYERS_PAGE_OPENED, "belt_layers_icon_selected");
        addUserInitiatedOnlyEvent(eventMap, AceEventAction.GOTO_PAGE_OPENED, "belt_go_to_selected");
        addUserInitiatedOnlyEvent(eventMap, AceEventAction.TRAFFIC_PAGE_OPENED, "belt_traffic_selected");

        // Wrapping the map makes every caller of events() see a read-only view, so a put through
        // it throws UnsupportedOperationException. Because the wrapped HashMap never escapes, the
        // table stays fixed after class initialization.
        return Collections.unmodifiableMap(eventMap);
    }


    /**
     * Built during class initialization of AmplitudeEvents, which the JVM runs once and
     * thread-safely. Calling get() first initializes this class, so EVENTS is filled in before
     * LazyHolder creates INSTANCE.
     */
    private static final Map<AceEventAction, EventQualifier> EVENTS = buildEventMap();

    /**
     * Initialization-on-demand holder. INSTANCE is created only when LazyHolder is first touched,
     * which happens inside get(), and the JVM's class-initialization locking makes that creation
     * happen once across threads without explicit synchronization.
     */
    private static class LazyHolder {
        private static final AmplitudeEvents INSTANCE = new AmplitudeEvents();
    }

    /**
     * Returns the one shared instance and creates it on the first call. Every call returns the
     * same object, so state kept in the EventMap base is shared by all callers.
     */
    public static AmplitudeEvents get() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Hands the shared base class the static read-only table. Every instance would return the same
     * map, and since only one instance exists, the lookup data never differs between callers.
     */
    @Override
    protected Map<AceEventAction, EventQualifier> events() {
        // Returns the prebuilt map directly, with no copying or rebuilding per call, so repeated
        // lookups cost nothing beyond the map access.
        return EVENTS;
    }

    /**
     * Private so that LazyHolder holds the only instance. The constructor does no work, because
     * the table lives in the static EVENTS field rather than in instance state.
     */
    private AmplitudeEvents() {
        // singleton, no construct for you.
    }

    /**
     * Qualifier with a fixed server name that accepts an event only when the event's own data says
     * a user triggered it. It lets the same action be reported for taps but skipped when the app
     * raises it programmatically.
     */
    private static class UserInitiatedOnlyEventQualifier implements EventQualifier {
        /**
         * Set once in the constructor and never reassigned, so each qualifier keeps reporting the
         * name it was created with.
         */
        private String mEventName;

        public UserInitiatedOnlyEventQualifier(String eventName) {
            mEventName = eventName;
        }

        /**
         * Ignores the event and always returns the name given at construction. Two occurrences of
         * an action therefore report the same string whatever their data holds.
         */
        @Override
        public String getEventName(AceTrackingEvent event) {
            return mEventName;
        }

        /**
         * Decides per event whether it should be reported, looking only at the USER_INITIATED
         * entry in the event's data.
         */
        @Override
        public boolean qualifies(AceTrackingEvent event) {
            // The comparison is called on the TRUE constant, so a missing flag that looks up as
            // null makes equals return false instead of throwing. An event with USER_INITIATED set
            // to TRUE qualifies. An event with no flag, or any other value, is dropped.
            return EventData.BooleanValue.TRUE.equals(event.data().get(AceEventData.AceEventParam.USER_INITIATED));
        }
    }

}
