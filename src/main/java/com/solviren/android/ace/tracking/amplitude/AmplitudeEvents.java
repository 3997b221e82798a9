/*
 * Translates app tracking actions into outgoing event names for the Amplitude analytics service. A
 * single static, read-only table is built once when the class initialises, and pairs each
 * AceEventAction with an EventQualifier. Most entries come from the inherited addSimpleEvent
 * helper. A few accept an event only when its USER_INITIATED flag is TRUE, and one long-press
 * action picks its name from the event data. The table reaches the EventMap base class through the
 * events() override, and callers reach the single instance through get().
 */
package com.solviren.android.ace.tracking.amplitude;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventMap;
import com.solviren.android.common.tracking.TrackingEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the events we track and their EventQualifier, if necessary, mapping them to an Amplitude event name.
 */
public class AmplitudeEvents extends EventMap {

    /**
     * Built once by buildEventMap during class initialisation and shared by every caller through
     * events(). The stored map is an unmodifiable view, so any put on it throws
     * UnsupportedOperationException. Every entry therefore has to be added inside buildEventMap,
     * before the map is wrapped.
     */
    private static final Map<TrackingEvent.EventAction, EventMap.EventQualifier> EVENTS = buildEventMap();

    /**
     * Registers an action whose qualifier accepts an event only when the event's USER_INITIATED
     * data equals BooleanValue.TRUE. The name passed here is returned unchanged for every event
     * the qualifier is asked about. Because events is a HashMap keyed by action, calling this for
     * an action that is already present replaces the earlier qualifier, whichever helper added it.
     */
    private static void addUserInitiatedOnlyEvent(Map<TrackingEvent.EventAction, EventQualifier> events,
            AceEventAction eventAction, String eventActionName) {
        events.put(eventAction, new UserInitiatedOnlyEventQualifier(eventActionName));
    }

    /**
     * Fills a HashMap in one pass and returns it wrapped read-only. Keys are the action constants,
     * so the order of the calls below has no effect on lookup, but a key registered twice keeps
     * only its last qualifier. Names may repeat across keys. For example, both destination-reached
     * actions yield destination_reached, so the name alone cannot tell those two actions apart.
     */
    private static Map<TrackingEvent.EventAction, EventMap.EventQualifier> buildEventMap() {
        // This map is local to the method. Once it is wrapped and returned, no other reference to
        // it remains, so the table cannot change after class initialisation.
        Map<TrackingEvent.EventAction, EventQualifier> events = new HashMap<>();
        // If a TrackingEvent should be tracked with Amplitude, add the TrackingEvent name to its proper
        // category here
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_SCREEN_SHOWN, "route_overview_screen_shown");

        // Directions Form Analytics
        addSimpleEvent(events, AceEventAction.DF_ROUTE_BUTTON_CLICKED, "get_directions_clicked");

        // Route Overview analytics
        addSimpleEvent(events, AceEventAction.ALTERNATE_ROUTE_VIEWED, "alternate_route_tab_clicked");
        addSimpleEvent(events, AceEventAction.DIRECTIONS_EDIT_BUTTON, "route_edit_clicked");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_CLICKED, "route_start_clicked");
        // Each outcome of the non-current-location dialog gets its own name: shown, here-to-start,
        // here-to-destination, view list and dismissed. Appearances and each button choice can
        // therefore be counted separately under the shared start_nav_non_current_location_ prefix.
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_MESSAGE_SHOWN,
                "start_nav_non_current_location_dialog_shown");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_START_CLICKED,
                "start_nav_non_current_location_here_to_start_clicked");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_DEST_CLICKED,
                "start_nav_non_current_location_here_to_dest_clicked");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_VIEW_LIST_CLICKED,
                "start_nav_non_current_location_view_list_clicked");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_DISMISSED,
                "start_nav_non_current_location_dialog_dismissed");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NO_GPS_HARDWARE_MESSAGE_SHOWN,
                "start_nav_no_gps_hardware_shown");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NO_GPS_PERMISSION_MESSAGE_SHOWN,
                "start_nav_no_gps_permission_shown");
        // The action wording and the sent wording differ here. GPS_DISABLED is sent as
        // start_nav_no_location_services_shown, and NO_GPS_SIGNAL below is sent as
        // start_nav_location_error_no_reason_shown. Searching the sent names by the action's
        // wording will miss these two.
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_GPS_DISABLED_MESSAGE_SHOWN,
                "start_nav_no_location_services_shown");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NO_GPS_SIGNAL_MESSAGE_SHOWN,
                "start_nav_location_error_no_reason_shown");
        // The enable-notification dialog follows the same four-part pattern as the other dialogs:
        // shown, enable, cancel and dismissed each map to a distinct name.
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_SHOWN,
                "start_nav_enable_notification_shown");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_ENABLE_CLICKED,
                "start_nav_enable_notification_enable_clicked");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_CANCEL_CLICKED,
                "start_nav_enable_notification_cancel_clicked");
        addSimpleEvent(events, AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_DISMISSED,
                "start_nav_enable_notification_dismissed");

        // These two routing error dialogs are plain one-to-one mappings. They differ from the
        // start-navigation block only in the prefix they are sent with.
        addSimpleEvent(events, AceEventAction.GET_DIRECTIONS_ERROR_SHOWN, "get_directions_error_shown");
        addSimpleEvent(events, AceEventAction.POINTS_NOT_SUITABLE_FOR_ROUTING_ERROR_SHOWN,
                "route_points_not_suitable_error_shown");
        // Navigation analytics
        addSimpleEvent(events, AceEventAction.NAVIGATION_STARTED, "navigation_started");
        // Back and exit paths stay distinct. The back button yields navigation_back_button_pressed
        // and the ETA view's exit button yields exit_navigation_pressed. The exit dialog's two
        // outcomes map to cancelled and accepted, so abandoned and completed exits can be told
        // apart.
        addSimpleEvent(events, AceEventAction.NAVIGATION_BACK_PRESSED, "navigation_back_button_pressed");
        addSimpleEvent(events, AceEventAction.NAVIGATION_EDIT_PRESSED, "navigation_edit_clicked");
        addSimpleEvent(events, AceEventAction.ETA_VIEW_EXIT_NAVIGATION_PRESSED, "exit_navigation_pressed");
        addSimpleEvent(events, AceEventAction.EXIT_NAVIGATION_DIALOG_CANCELED, "exit_navigation_cancelled");
        addSimpleEvent(events, AceEventAction.EXIT_NAVIGATION_DIALOG_ACCEPTED, "exit_navigation_accepted");

        // Search Analytics
        addSimpleEvent(events, AceEventAction.SEARCH_BOX_CLICKED, "search_box_clicked");
        // SEARCH_FORM_CLEARED and SEARCH_RESULTS_CLEARED keep separate names. This differs from
        // several pairs further down that collapse onto one shared name.
        addSimpleEvent(events, AceEventAction.SEARCH_FORM_CLEARED, "search_form_cleared");
        addSimpleEvent(events, AceEventAction.SEARCH_LIST_BACK_CLICKED, "search_list_view_back_clicked");
        addSimpleEvent(events, AceEventAction.SEARCH_LIST_VIEW_CLICKED, "search_list_view_clicked");
        addSimpleEvent(events, AceEventAction.SEARCH_RESULTS_CLEARED, "search_results_cleared");
        addSimpleEvent(events, AceEventAction.SEARCH_AHEAD_LIMIT_EXCEEDED, "search_ahead_limit_exceeded");

        // We commingle several event actions for tracking along with data that distinguishes
        // the actions.
        addSimpleEvent(events, AceEventAction.DF_OPEN_DIRECTIONS_FORM, "directions_box_clicked");
        // DF_EDIT_STOP is registered here, while DF_ADD_STOP is registered much further down as
        // add_stop_selected. Both end up in the same table, so grouping within this method only
        // helps reading.
        addSimpleEvent(events, AceEventAction.DF_EDIT_STOP, "edit_stop_selected");
        // Traced: an event for NAVIGATION_REACHED_INTERMEDIATE_DESTINATION and one for
        // NAVIGATION_REACHED_FINAL_DESTINATION both resolve to destination_reached. Changing
        // either string splits a name that the two actions currently share.
        addSimpleEvent(events, AceEventAction.NAVIGATION_REACHED_INTERMEDIATE_DESTINATION, "destination_reached");
        addSimpleEvent(events, AceEventAction.NAVIGATION_REACHED_FINAL_DESTINATION, "destination_reached");
        addSimpleEvent(events, AceEventAction.NAVIGATION_TERMINATED_BEFORE_FINAL_DESTINATION,
                "navigation_terminated_early");

        addSimpleEvent(events, AceEventAction.SEARCH_LIST_ITEM_SELECTED, "search_result_clicked");
        addSimpleEvent(events, AceEventAction.SEARCH_BAR_SUBMIT, "search_button_clicked");
        // The drive, bike and walk go buttons all resolve to infosheet_go_clicked, so the travel
        // mode is not carried in the name. Renaming one of the three separates it from the other
        // two.
        addSimpleEvent(events, AceEventAction.INFO_BAR_DRIVE_CLICK, "infosheet_go_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_BIKE_CLICK, "infosheet_go_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_WALK_CLICK, "infosheet_go_clicked");

        // In the info sheet entries, several action names do not match the sent strings, for
        // example INFO_SHEET_VIEW_MENU and INFO_SHEET_MAKE_RESERVATIONS. Look entries up by action
        // constant rather than by the outgoing text.
        addSimpleEvent(events, AceEventAction.POI_INFOSHEET_OPENED, "infosheet_expanded");
        addSimpleEvent(events, AceEventAction.INFO_BAR_WEBSITE, "infosheet_website_link_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_REMOVE_CLICK, "infosheet_remove_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_PHONE, "infosheet_phone_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_ADD_FAVORITE_CLICK, "infosheet_favorite_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_SHARE_CLICK, "infosheet_share_clicked");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_VIEW_MENU, "infosheet_grubhub_clicked");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_MAKE_RESERVATIONS, "infosheet_opentable_clicked");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_CHECK_AVAILABILITY, "infosheet_check_availability_clicked");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_ORDER_ONLINE_CLICK, "infosheet_request_order_online_clicked");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_SPONSORED_ACTION, "infosheet_sponsored_action_clicked");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_REQUEST_QUOTE, "infosheet_request_quote_clicked");

        // SUBMIT_ROUTE is sent as route_requested rather than under a submit-style name.
        addSimpleEvent(events, AceEventAction.SUBMIT_ROUTE, "route_requested");
        // The traffic checks produce separate names for a failed check, an available reroute, a
        // failed reroute check and an applied reroute, one name per action.
        addSimpleEvent(events, AceEventAction.NAVIGATION_TRAFFIC_CHECK_FAILED, "traffic_check_failed");
        addSimpleEvent(events, AceEventAction.NAVIGATION_TRAFFIC_REROUTE_AVAILABLE, "traffic_reroute_available");
        addSimpleEvent(events, AceEventAction.NAVIGATION_TRAFFIC_REROUTE_CHECK_FAILED,
                "traffic_reroute_check_failed");
        addSimpleEvent(events, AceEventAction.NAVIGATION_TRAFFIC_REROUTE_APPLIED, "traffic_reroute_applied");
        // In the off-route reroute lifecycle, the start maps to the generic reroute_requested,
        // while each outcome carries an off_route_ prefix. OUTDATED is sent as discarded and
        // NOT_NEEDED as ignored.
        addSimpleEvent(events, AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_START, "reroute_requested");
        addSimpleEvent(events, AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_FAILED, "off_route_reroute_failed");
        addSimpleEvent(events, AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_OUTDATED, "off_route_reroute_discarded");
        addSimpleEvent(events, AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_NOT_NEEDED, "off_route_reroute_ignored");
        addSimpleEvent(events, AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_APPLIED, "off_route_reroute_applied");
        // For on-route reroutes, only the failed and applied outcomes are registered in this
        // table.
        addSimpleEvent(events, AceEventAction.NAVIGATION_ON_ROUTE_REROUTE_FAILED, "on_route_reroute_failed");
        addSimpleEvent(events, AceEventAction.NAVIGATION_ON_ROUTE_REROUTE_APPLIED, "on_route_reroute_applied");
        addSimpleEvent(events, AceEventAction.START_FOLLOWING, "start_following");
        addSimpleEvent(events, AceEventAction.STOP_FOLLOWING, "stop_following");
        addSimpleEvent(events, AceEventAction.NAVIGATION_NEW_MANEUVER, "on_new_maneuver");
        addSimpleEvent(events, AceEventAction.NAVIGATION_POTENTIAL_OFF_ROUTE_LOC_RECEIVED,
                "potential_off_route_loc_received");
        // NIGHT_MODE_CHOOSER_MODE_SELECTED maps to night_mode_toggled.
        // SETTINGS_NIGHT_MODE_CHOOSER_SELECTED, registered below, maps to
        // settings_night_mode_chooser_clicked. They are separate keys with separate names.
        addSimpleEvent(events, AceEventAction.NIGHT_MODE_CHOOSER_MODE_SELECTED, "night_mode_toggled");
        addSimpleEvent(events, AceEventAction.SETTINGS_PERSPECTIVE_TOGGLED, "perspective_toggled");
        addSimpleEvent(events, AceEventAction.EGGO_CLICKED, "eggo_clicked");
        addSimpleEvent(events, AceEventAction.EGGO_CLEARED, "eggo_cleared");
        addSimpleEvent(events, AceEventAction.SETTINGS_SHOW_POIS_ON_MAP, "show_pois_on_map_toggled");
        addSimpleEvent(events, AceEventAction.SETTINGS_SHOW_SPEED_LIMIT, "show_speed_limit_toggled");
        addSimpleEvent(events, AceEventAction.SETTINGS_ALWAYS_SHOW_SPEED, "always_show_speed_toggled");
        // SETTINGS_ICON_CHOOSER_SELECTED is sent as settings_theme_selected, not under an
        // icon-based name.
        addSimpleEvent(events, AceEventAction.SETTINGS_ICON_CHOOSER_SELECTED, "settings_theme_selected");
        addSimpleEvent(events, AceEventAction.SETTINGS_ADD_EDIT_HOME_ADDRESS,
                "settings_add_edit_home_address_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_ADD_EDIT_WORK_ADDRESS,
                "settings_add_edit_work_address_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_UNIT_CHOOSER_SELECTED, "settings_unit_chooser_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_NIGHT_MODE_CHOOSER_SELECTED,
                "settings_night_mode_chooser_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_ADJUST_AUDIO_SELECTED, "settings_audio_clicked");
        addSimpleEvent(events, AceEventAction.ICON_CHOOSER_POSITION_ICON_SELECTED, "position_icon_changed");
        // The up and back actions in the icon chooser both yield icon_chooser_exit_pressed, so the
        // two ways of leaving are merged into one name.
        addSimpleEvent(events, AceEventAction.ICON_CHOOSER_UP_PRESSED, "icon_chooser_exit_pressed");
        addSimpleEvent(events, AceEventAction.ICON_CHOOSER_BACK_PRESSED, "icon_chooser_exit_pressed");
        addSimpleEvent(events, AceEventAction.MANEUVER_CAROUSEL_REPEAT_REQUESTED, "repeat_maneuver_tapped");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_YELP_REVIEWS_CLICK, "infosheet_yelp_review_clicked");
        addSimpleEvent(events, AceEventAction.SPEED_LIMIT_CLICKED, "speed_limit_indicator_clicked");
        addSimpleEvent(events, AceEventAction.GPS_FOLLOW_BUTTON_INVALID_LOCATION, "gps_follow_me_invalid_location");
        addSimpleEvent(events, AceEventAction.TRAFFIC_FLOW_TOGGLED, "traffic_flow_toggled");
        addSimpleEvent(events, AceEventAction.TRAFFIC_INCIDENTS_TOGGLED, "traffic_incidents_toggled");
        addSimpleEvent(events, AceEventAction.ALL_TRAFFIC_TOGGLED, "all_traffic_toggled");
        // LOG_IN_SIGNUP_CLICKED and CREATE_ACCOUNT_CLICKED use register_ names. This matches
        // register_success and register_fail, which are added later for the result of account
        // creation.
        addSimpleEvent(events, AceEventAction.LOG_IN_CLICKED, "log_in_clicked");
        addSimpleEvent(events, AceEventAction.LOG_IN_CANCEL_CLICKED, "log_in_cancel_clicked");
        addSimpleEvent(events, AceEventAction.LOG_IN_SIGNUP_CLICKED, "register_link_clicked");
        addSimpleEvent(events, AceEventAction.LOG_IN_FORGOT_PASSWORD_CLICKED, "forgot_password_link_clicked");
        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_CLICKED, "register_clicked");
        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_CANCEL_CLICKED, "register_cancel_clicked");
        // DEEP_LINK_HANDLED is sent as deep_link_clicked. The opened, ignored, handled, error and
        // suspended deep-link actions are spread through this method but all land in the one
        // table.
        addSimpleEvent(events, AceEventAction.DEEP_LINK_OPENED, "deep_link_opened");
        addSimpleEvent(events, AceEventAction.DEEP_LINK_IGNORED, "deep_link_ignored");
        addSimpleEvent(events, AceEventAction.DEEP_LINK_HANDLED, "deep_link_clicked");
        addSimpleEvent(events, AceEventAction.LAYER_CATEGORY_SELECTED, "layer_button_clicked");
        addSimpleEvent(events, AceEventAction.LAYER_CATEGORY_DESELECTED, "layer_remove_clicked");
        addSimpleEvent(events, AceEventAction.DF_REVERSE_DIRECTIONS, "reverse_direction_toggled");
        addSimpleEvent(events, AceEventAction.DF_ADD_STOP, "add_stop_selected");
        addSimpleEvent(events, AceEventAction.DF_CLOSE, "directions_form_cleared");
        addSimpleEvent(events, AceEventAction.DF_BACK_PRESSED, "directions_form_back_clicked");
        // The directions-list button from navigation and the one from route overview share
        // directions_map_clicked, so changing that string affects both screens. The list's back
        // and maneuver actions keep separate nav_ and overview_ prefixes.
        addSimpleEvent(events, AceEventAction.NAVIGATION_DIRECTIONS_LIST_BUTTON_CLICKED, "directions_map_clicked");
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_DIRECTIONS_LIST_BUTTON_CLICKED,
                "directions_map_clicked");
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_DIRECTIONS_LIST_BACK_PRESSED,
                "overview_directions_list_back_pressed");
        addSimpleEvent(events, AceEventAction.NAVIGATION_DIRECTIONS_LIST_MANEUVER_CLICKED,
                "nav_directions_list_maneuver_clicked");
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_DIRECTIONS_LIST_MANEUVER_CLICKED,
                "overview_directions_list_maneuver_clicked");
        addSimpleEvent(events, AceEventAction.NAVIGATION_DIRECTIONS_LIST_BACK_PRESSED,
                "nav_directions_list_back_pressed");
        // Clicking clear and pressing back from route overview both resolve to route_cleared.
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_CLEAR_ROUTE_CLICKED, "route_cleared");
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_CLEAR_ROUTE_BACK_PRESSED, "route_cleared");
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_LOAD_ROUTE_CANCELED, "fetch_route_canceled");
        addSimpleEvent(events, AceEventAction.ROUTE_OVERVIEW_START_NAV_CANCELED, "start_nav_canceled");
        addSimpleEvent(events, AceEventAction.RFC_CANCEL_CLICKED, "rfc_form_cancel_clicked");
        addSimpleEvent(events, AceEventAction.VOICE_TROUBLESHOOT_CLICKED, "voice_troubleshoot_clicked");
        addSimpleEvent(events, AceEventAction.NONSPECIFIC_ADDRESS_WARNING_USE_DESTINATION_CLICKED,
                "nonspecific_address_warning_use_destination_clicked");
        addSimpleEvent(events, AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SEARCH_AGAIN_CLICKED,
                "nonspecific_address_warning_search_again_clicked");
        addSimpleEvent(events, AceEventAction.PROBLEM_LOADING_MAP_DIALOG_SHOWN, "problem_loading_map_dialog_shown");

        // Wearable actions are sent with watch wording. For example, APP_CONNECT_TO_WEARABLE
        // becomes app_connect_to_watch and WEARABLE_APP_ACTIVATED becomes watch_app_activated.
        addSimpleEvent(events, AceEventAction.APP_ACTIVATED, "app_activated");
        addSimpleEvent(events, AceEventAction.APP_CONNECT_TO_WEARABLE, "app_connect_to_watch");
        addSimpleEvent(events, AceEventAction.WEARABLE_APP_ACTIVATED, "watch_app_activated");
        addSimpleEvent(events, AceEventAction.WEARABLE_NAVIGATION_DISPLAYED, "navigation_displayed_on_watch");

        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_SUCCESS, "register_success");
        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_FAIL, "register_fail");
        addSimpleEvent(events, AceEventAction.DEEP_LINK_ERROR, "deep_link_error");
        addSimpleEvent(events, AceEventAction.EGGO_PRESENTED, "eggo_presented");
        addSimpleEvent(events, AceEventAction.NONSPECIFIC_ADDRESS_WARNING_SHOWN,
                "nonspecific_address_warning_presented");
        addSimpleEvent(events, AceEventAction.BAD_LOCATION_EGGO_PRESENTED, "bad_location_eggo_presented");
        addSimpleEvent(events, AceEventAction.SUBSCRIPTION_EGGO_PRESENTED, "subscription_eggo_presented");
        addSimpleEvent(events, AceEventAction.SUBSCRIPTION_EGGO_CLICKED, "subscription_eggo_clicked");
        addSimpleEvent(events, AceEventAction.ENABLE_GPS_DIALOG_SHOWN, "enable_gps_dialog_shown");
        addSimpleEvent(events, AceEventAction.ENABLE_GPS_DIALOG_ENABLE_GPS_CLICKED,
                "enable_gps_dialog_enable_gps_clicked");
        addSimpleEvent(events, AceEventAction.ENABLE_GPS_DIALOG_USE_LIMITED_CLICKED,
                "enable_gps_dialog_use_limited_clicked");
        addSimpleEvent(events, AceEventAction.ENABLE_GPS_DIALOG_DISMISSED, "enable_gps_dialog_dismissed");
        addSimpleEvent(events, AceEventAction.LOG_IN_SUCCESS, "log_in_success");
        addSimpleEvent(events, AceEventAction.LOG_IN_FAIL, "log_in_fail");
        addSimpleEvent(events, AceEventAction.SEARCH_RESULTS_PRESENTED, "search_results_presented");
        addSimpleEvent(events, AceEventAction.SEARCH_TERM_PASTED, "search_term_pasted");
        addSimpleEvent(events, AceEventAction.SHARE_POI_SUCCESS, "share_poi_success");
        // Two report-style actions map to report names: ROUTE_COMPLETED_ETA_VS_ACTUAL becomes
        // eta_accuracy_report and SPEED_SESSION_COMPLETED becomes speed_session_report.
        addSimpleEvent(events, AceEventAction.ROUTE_COMPLETED_ETA_VS_ACTUAL, "eta_accuracy_report");
        addSimpleEvent(events, AceEventAction.SPEED_SESSION_COMPLETED, "speed_session_report");
        addSimpleEvent(events, AceEventAction.UNKNOWN_SPEED_PRESENTED, "unknown_speed_presented");
        addSimpleEvent(events, AceEventAction.NEED_LOCATION_SERVICES_DIALOG_SHOWN,
                "need_location_services_dialog_shown");
        addSimpleEvent(events, AceEventAction.NEED_LOCATION_SERVICES_DIALOG_ENABLE_CLICKED,
                "need_location_services_dialog_enable_clicked");
        addSimpleEvent(events, AceEventAction.NEED_LOCATION_SERVICES_DIALOG_CANCEL_CLICKED,
                "need_location_services_dialog_cancel_clicked");
        addSimpleEvent(events, AceEventAction.FINDING_LOCATION_SPINNER_SHOWN, "finding_location_spinner_shown");
        addSimpleEvent(events, AceEventAction.FINDING_LOCATION_SPINNER_DISMISSED,
                "finding_location_spinner_dismissed");
        addSimpleEvent(events, AceEventAction.ZOOM_TO_CURRENT_LOCATION_SELECTED,
                "zoom_to_current_location_selected");
        // Location errors are kept per entry point. The find_me_, current_loc_search_, share_loc_
        // and get_directions_location_ families each have no-reason, services-off,
        // permission-denied and allow-clicked entries. A new failure reason therefore needs an
        // entry in every family that can show it.
        addSimpleEvent(events, AceEventAction.FIND_ME_ERROR_NO_REASON_SHOWN, "find_me_error_no_reason_shown");
        addSimpleEvent(events, AceEventAction.FIND_ME_ERROR_LOCATION_SERVICES_OFF_SHOWN,
                "find_me_error_location_services_off_shown");
        addSimpleEvent(events, AceEventAction.FIND_ME_ERROR_PERMISSION_DENIED_SHOWN,
                "find_me_error_permission_denied_shown");
        addSimpleEvent(events, AceEventAction.FIND_ME_ERROR_PERMISSION_DENIED_ALLOW_CLICKED,
                "find_me_error_permission_denied_allow_clicked");
        addSimpleEvent(events, AceEventAction.CURRENT_LOC_SEARCH_ERROR_NO_REASON_SHOWN,
                "current_loc_search_error_no_reason_shown");
        addSimpleEvent(events, AceEventAction.CURRENT_LOC_SEARCH_ERROR_LOCATION_SERVICES_OFF_SHOWN,
                "current_loc_search_error_location_services_off_shown");
        addSimpleEvent(events, AceEventAction.CURRENT_LOC_SEARCH_ERROR_PERMISSION_DENIED_SHOWN,
                "current_loc_search_error_permission_denied_shown");
        addSimpleEvent(events, AceEventAction.CURRENT_LOC_SEARCH_ERROR_PERMISSION_DENIED_ALLOW_CLICKED,
                "current_loc_search_error_permission_denied_allow_clicked");
        // Geocoding failures from the current-location search are sent with no_address_offline and
        // no_address_failure wording, not the action's GEOCODING wording.
        addSimpleEvent(events, AceEventAction.CURRENT_LOC_SEARCH_ERROR_GEOCODING_OFFLINE_SHOWN,
                "current_loc_search_error_no_address_offline_shown");
        addSimpleEvent(events, AceEventAction.CURRENT_LOC_SEARCH_ERROR_GEOCODING_FAIL_SHOWN,
                "current_loc_search_error_no_address_failure_shown");

        addSimpleEvent(events, AceEventAction.SHARE_LOC_ERROR_NO_REASON_SHOWN, "share_loc_error_no_reason_shown");
        addSimpleEvent(events, AceEventAction.SHARE_LOC_ERROR_LOCATION_SERVICE_OFF_SHOWN,
                "share_loc_error_location_service_off_shown");
        addSimpleEvent(events, AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_SHOWN,
                "share_loc_error_permission_denied_shown");
        addSimpleEvent(events, AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_ALLOW_CLICKED,
                "share_loc_error_permission_denied_allow_clicked");
        addSimpleEvent(events, AceEventAction.SHARE_LINK_GENERATION_FAIL, "share_link_generation_failed");

        addSimpleEvent(events, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_NO_REASON_SHOWN,
                "get_directions_location_error_no_reason_shown");
        addSimpleEvent(events, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_LOCATION_SERVICES_OFF_SHOWN,
                "get_directions_location_error_location_sercvices_off_shown");
        addSimpleEvent(events, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_SHOWN,
                "get_directions_location_error_permission_denied_shown");
        addSimpleEvent(events, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_ALLOW_CLICKED,
                "get_directions_location_error_permission_denied_allow_clicked");
        addSimpleEvent(events, AceEventAction.GET_DIRECTIONS_LOCATION_ERROR_PERMISSION_DENIED_CANCEL_CLICKED,
                "get_directions_location_error_permission_denied_cancel_clicked");

        addSimpleEvent(events, AceEventAction.NO_GPS_DEVICE_DIALOG_SHOWN, "no_gps_device_dialog_shown");
        addSimpleEvent(events, AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_SHOWN,
                "on_launch_gps_permission_dialog_shown");
        addSimpleEvent(events, AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_OK_CLICKED,
                "on_launch_gps_permission_dialog_ok_clicked");
        addSimpleEvent(events, AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_CANCEL_CLICKED,
                "on_launch_gps_permission_dialog_cancel_clicked");

        // These are the info bar prompts shown when a route already exists. The discard-existing
        // confirm and cancel map to new_route_prompt_ names, and the three add-or-new outcomes map
        // to add_stop_prompt_ names.
        addSimpleEvent(events, AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CONFIRM,
                "new_route_prompt_confirm_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CANCEL,
                "new_route_prompt_canceled");
        addSimpleEvent(events, AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_NEW_CLICKED,
                "add_stop_prompt_new_route_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_ADD_CLICKED,
                "add_stop_prompt_add_stop_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_CANCELED,
                "add_stop_prompt_canceled");
        // The three list tabs map to short _selected names that leave out the word tab.
        addSimpleEvent(events, AceEventAction.RECENTS_TAB_CLICKED, "recents_selected");
        addSimpleEvent(events, AceEventAction.FAVORITES_TAB_CLICKED, "favorites_selected");
        addSimpleEvent(events, AceEventAction.CONTACTS_TAB_CLICKED, "contacts_selected");

        addSimpleEvent(events, AceEventAction.DEEP_LINK_SUSPENDED, "deep_link_suspended");

        // Each legal page link and the exit from the about-legal screen get their own name. The
        // before-use prompt's shown event and its three buttons follow.
        addSimpleEvent(events, AceEventAction.ABOUT_LEGAL_VIEW_ATTRIBUTIONS, "view_attributions_clicked");
        addSimpleEvent(events, AceEventAction.ABOUT_LEGAL_VIEW_PRIVACY_POLICY, "view_privacy_policy_clicked");
        addSimpleEvent(events, AceEventAction.ABOUT_LEGAL_VIEW_TERMS_AND_CONDITIONS,
                "view_terms_and_conditions_clicked");
        addSimpleEvent(events, AceEventAction.ABOUT_LEGAL_VIEW_ABOUT_OUR_ADS, "view_about_our_ads_clicked");
        addSimpleEvent(events, AceEventAction.ABOUT_LEGAL_EXITED, "about_legal_exit_pressed");
        addSimpleEvent(events, AceEventAction.BEFORE_USE_PROMPT_SHOWN, "before_use_prompt_shown");
        addSimpleEvent(events, AceEventAction.BEFORE_USE_PROMPT_NEUTRAL_BUTTON_CLICKED,
                "before_use_neutral_button_clicked");
        addSimpleEvent(events, AceEventAction.BEFORE_USE_PROMPT_POSITIVE_BUTTON_CLICKED,
                "before_use_positive_button_clicked");
        addSimpleEvent(events, AceEventAction.BEFORE_USE_PROMPT_NEGATIVE_BUTTON_CLICKED,
                "before_use_negative_button_clicked");

        // MAIN_MENU_OPEN is sent as hamburger_clicked, next to hamburger_link_clicked for links
        // chosen inside that menu.
        addSimpleEvent(events, AceEventAction.MAIN_MENU_OPEN, "hamburger_clicked");
        addSimpleEvent(events, AceEventAction.HAMBURGER_LINK_CLICKED, "hamburger_link_clicked");

        // Speech completion and speech failure are the two outcomes registered for spoken
        // messages.
        addSimpleEvent(events, AceEventAction.FINISHED_SPEAKING_MESSAGE, "message_spoken");
        addSimpleEvent(events, AceEventAction.ERROR_SPEAKING_MESSAGE, "error_speaking");

        // A single page move is a plain mapping. The long press below needs its own qualifier
        // because one action maps to two names.
        addSimpleEvent(events, AceEventAction.MANEUVER_CAROUSEL_SINGLE_PAGE_MOVE, "maneuver_display_changed");
        // This anonymous qualifier reads the event's MANEUVER_CAROUSEL_JUMP_TO_TYPE entry twice:
        // once to decide whether to accept the event and once to pick its name.
        events.put(AceEventAction.MANEUVER_CAROUSEL_LONG_PRESS, new EventQualifier() {
            @Override
            public boolean qualifies(TrackingEvent event) {
                // instanceof is false for null, so an event with no jump type, or with a value of
                // some other type, is rejected here.
                return (event.data()
                        .get(AceEventData.AceEventParam.MANEUVER_CAROUSEL_JUMP_TO_TYPE) instanceof AceEventData.ManeuverCarouselJumpType);
            }

            @Override
            public String getEventName(TrackingEvent event) {
                // Calling equals on the BEGINNING constant means a missing value cannot throw
                // here; it falls through to the else branch. Example: BEGINNING gives
                // maneuver_jump_to_start_long_press.
                if (AceEventData.ManeuverCarouselJumpType.BEGINNING
                        .equals(event.data().get(AceEventData.AceEventParam.MANEUVER_CAROUSEL_JUMP_TO_TYPE))) {
                    return "maneuver_jump_to_start_long_press";
                } else {
                    // Reached for every value other than BEGINNING. That includes null, if this
                    // method is asked about an event that qualifies would have rejected.
                    return "maneuvers_jump_to_end_long_press";
                }
            }
        });
        // The my-map entries cover switching between list and map views, opening, failing and
        // closing an individual map, and selecting a POI, a route or its go button.
        addSimpleEvent(events, AceEventAction.MYMAP_SHOW_LISTVIEW_SELECTED, "mymap_listview_selected");
        addSimpleEvent(events, AceEventAction.MYMAP_SHOW_MAPVIEW_SELECTED, "mymap_mapview_selected");
        addSimpleEvent(events, AceEventAction.INDIVIDUAL_MYMAP_SHOWN, "mymap_individual_mymap_shown");
        addSimpleEvent(events, AceEventAction.INDIVIDUAL_MYMAP_ERROR_LOADING_SHOWN, "mymap_individual_mymap_error");
        addSimpleEvent(events, AceEventAction.INDIVIDUAL_MYMAP_CLOSED, "mymap_individual_mymap_closed");
        addSimpleEvent(events, AceEventAction.MYMAP_POI_SELECTED, "mymap_poi_selected");
        addSimpleEvent(events, AceEventAction.MYMAP_ROUTE_SELECTED, "mymap_route_selected");
        addSimpleEvent(events, AceEventAction.MYMAP_ROUTE_GO_CLICKED, "mymap_route_go_selected");

        // The full-page web ad lifecycle covers load start, load finish, load error, click and
        // user close, each with its own full_page_ad_ name.
        addSimpleEvent(events, AceEventAction.FULL_PAGE_WEB_AD_LOAD_START, "full_page_ad_load_start");
        addSimpleEvent(events, AceEventAction.FULL_PAGE_WEB_AD_LOAD_FINISH, "full_page_ad_load_finish");
        addSimpleEvent(events, AceEventAction.FULL_PAGE_WEB_AD_LOAD_ERROR, "full_page_ad_load_error");
        addSimpleEvent(events, AceEventAction.FULL_PAGE_WEB_AD_CLICKED, "full_page_ad_clicked");
        addSimpleEvent(events, AceEventAction.FULL_PAGE_WEB_AD_CLOSED_BY_USER, "full_page_ad_closed_by_user");

        // errors
        addSimpleEvent(events, AceEventAction.DETAILS_REQUEST_FAIL, "details_request_failed");
        // POI_PIN_DROP sits among the failure entries but maps to pin_dropped.
        addSimpleEvent(events, AceEventAction.POI_PIN_DROP, "pin_dropped");
        addSimpleEvent(events, AceEventAction.REVERSE_GEOCODE_FAIL, "reverse_geocode_failed");
        addSimpleEvent(events, AceEventAction.SEARCH_FAIL, "search_failed");
        addSimpleEvent(events, AceEventAction.TINY_URL_RESOLVER_FAIL, "tiny_url_resolver_failed");
        addSimpleEvent(events, AceEventAction.SEARCH_AHEAD_FAIL, "search_ahead_failed");

        // Each privacy toggle has its own confirmation prompt, whose outcomes (turn off, cancel,
        // dismissed) get distinct names. The toggles themselves use settings_..._toggle_clicked
        // names.
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE, "settings_private_mode_toggle_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_LEARN_MORE_CLICKED,
                "settings_private_mode_learn_more_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS, "settings_analytics_toggle_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_TURN_OFF_CLICKED,
                "analytics_prompt_turn_off_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_CANCEL_CLICKED,
                "analytics_prompt_cancel_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_DIALOG_DISMISSED,
                "analytics_prompt_dismissed");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING,
                "settings_crash_reporting_toggle_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_TURN_OFF_CLICKED,
                "crash_reporting_prompt_turn_off_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_CANCEL_CLICKED,
                "crash_reporting_prompt_cancel_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_DIALOG_DISMISSED,
                "crash_reporting_prompt_dismissed");

        // Each ad lifecycle step is sent under its own name with a shared prefix: load, load
        // failure, not shown, shown, impression, click and full-screen dismissal.
        addSimpleEvent(events, AceEventAction.AD_LOADED, "google_ad_loaded");
        addSimpleEvent(events, AceEventAction.AD_FAILED_TO_LOAD, "google_ad_failed_to_load");
        addSimpleEvent(events, AceEventAction.AD_NOT_SHOWN, "google_ad_not_shown");
        addSimpleEvent(events, AceEventAction.AD_SHOWN, "google_ad_shown");
        addSimpleEvent(events, AceEventAction.AD_IMPRESSION_RECORDED, "google_ad_impression_recorded");
        addSimpleEvent(events, AceEventAction.AD_CLICK_RECORDED, "google_ad_click_recorded");
        addSimpleEvent(events, AceEventAction.FULL_SCREEN_AD_DISMISSED, "google_ad_fullscreen_dismissed");

        addSimpleEvent(events, AceEventAction.VIDEO_DELAY_PROMPT_SHOWN, "video_delay_prompt_shown");
        addSimpleEvent(events, AceEventAction.SPLASH_SCREEN_DISMISSED, "splash_screen_dismissed");

        // The subscription and purchase entries cover the settings buttons, the results of restore
        // and purchase, and the onboarding choices, including the error shown when purchasing is
        // unavailable.
        addSimpleEvent(events, AceEventAction.SETTINGS_MANAGE_SUBSCRIPTIONS_CLICKED,
                "settings_manage_subscription_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_GO_ADS_FREE_CLICKED, "settings_go_ad_free_clicked");
        addSimpleEvent(events, AceEventAction.SETTINGS_RESTORE_SUBSCRIPTIONS_CLICKED,
                "settings_restore_purchases_clicked");
        addSimpleEvent(events, AceEventAction.RESTORE_COMPLETED, "restore_purchases_completed");
        addSimpleEvent(events, AceEventAction.RESTORE_FAILED, "restore_purchases_failed");
        addSimpleEvent(events, AceEventAction.PURCHASE_SUCCEEDED, "purchase_succeeded");
        addSimpleEvent(events, AceEventAction.PURCHASE_FAILED, "purchase_failed");
        addSimpleEvent(events, AceEventAction.ONBOARDING_CONTINUE_CLICKED, "onboarding_continue_clicked");
        addSimpleEvent(events, AceEventAction.ONBOARDING_GO_ADS_FREE_CLICKED, "onboarding_go_ads_free_clicked");
        addSimpleEvent(events, AceEventAction.ONBOARDING_UNABLE_TO_PURCHASE_ERROR_SHOWN,
                "onboarding_unable_to_purchase_error_shown");

        // Startup health entries: a launch that follows a crash, and a failed navigation SDK
        // initialisation.
        addSimpleEvent(events, AceEventAction.APP_START_AFTER_CRASH, "app_start_after_crash");
        addSimpleEvent(events, AceEventAction.NAVIGATION_SDK_INITIALIZATION_FAILED, "navigation_initialization_failed");

        // Opening and closing the debug feature-overrides page are registered like any other
        // action.
        addSimpleEvent(events, AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_OPENED, "feature_overrides_page_opened");
        addSimpleEvent(events, AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_CLOSED, "feature_overrides_page_closed");

        // User-initiated-only events
        addUserInitiatedOnlyEvent(events, AceEventAction.PIN_SELECTED, "pin_selected");
        // These page-opening actions, and PIN_SELECTED above, are accepted only when the event
        // data sets USER_INITIATED to TRUE. An open whose flag is missing or FALSE is rejected by
        // the qualifier.
        addUserInitiatedOnlyEvent(events, AceEventAction.AUDIO_PAGE_OPENED, "belt_voice_selected");
        addUserInitiatedOnlyEvent(events, AceEventAction.LAYERS_PAGE_OPENED, "belt_layers_icon_selected");
        addUserInitiatedOnlyEvent(events, AceEventAction.GOTO_PAGE_OPENED, "belt_go_to_selected");
        addUserInitiatedOnlyEvent(events, AceEventAction.TRAFFIC_PAGE_OPENED, "belt_traffic_selected");


        // Wrapping in unmodifiableMap blocks writes through the returned reference. Since the
        // HashMap itself never leaves this method, the table is fixed from this point on.
        return Collections.unmodifiableMap(events);
    }

    /**
     * Returns the one instance, which is created the first time LazyHolder is used. JVM
     * class-initialisation rules make that creation happen exactly once, even when several threads
     * make the first call together.
     */
    public static AmplitudeEvents get() {
        return LazyHolder.getInstance();
    }

    /**
     * Private so that the holder's instance is the only one. Any instance would share EVENTS
     * anyway, since that field is static.
     */
    private AmplitudeEvents() {
    }

    /**
     * Gives the base class the shared static table. Every call returns the same unmodifiable map,
     * so any put made through it throws UnsupportedOperationException.
     */
    @Override
    protected Map<TrackingEvent.EventAction, EventQualifier> events() {
        return EVENTS;
    }

    /**
     * Initialization-on-demand holder. Its field is built only when getInstance first runs,
     * separately from EVENTS, which is built when AmplitudeEvents itself initialises.
     */
    private static class LazyHolder {

        private static final AmplitudeEvents INSTANCE = new AmplitudeEvents();

        static AmplitudeEvents getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A qualifier that lets an event through only when it is flagged as user-initiated, and gives
     * every event it is asked about the same fixed name.
     */
    private static class UserInitiatedOnlyEventQualifier implements EventQualifier {

        /**
         * Set once in the constructor and never reassigned afterwards; it holds the outgoing name.
         */
        private String mEventName;

        /**
         * @param userInitatedOnlyEventQualifier - The name of this event for Amplitude use cases.
         */
        public UserInitiatedOnlyEventQualifier(String userInitatedOnlyEventQualifier) {
            // The parameter is stored exactly as given and becomes the outgoing name for this
            // action.
            mEventName = userInitatedOnlyEventQualifier;
        }

        @Override
        public boolean qualifies(TrackingEvent event) {
            // Calling equals on the TRUE constant means a missing USER_INITIATED entry yields
            // false rather than an exception. Example: data with USER_INITIATED set to TRUE
            // qualifies, while FALSE or no entry does not.
            return EventData.BooleanValue.TRUE.equals(event.data().get(AceEventData.AceEventParam.USER_INITIATED));
        }

        @Override
        public String getEventName(TrackingEvent event) {
            // The event is ignored, because the name is fixed per action at registration. This
            // differs from the long-press qualifier, whose name depends on the event data.
            return mEventName;
        }
    }
}
