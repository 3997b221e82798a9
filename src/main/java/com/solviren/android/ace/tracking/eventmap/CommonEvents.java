/*
 * Holds one shared, read-only table that links each listed AceEventAction to an EventQualifier,
 * each registered through addSimpleEvent with a fixed tracking name. buildEventMap fills the table
 * once, during static initialization of the class, and wraps it as unmodifiable. events() then
 * hands that same table out on every call. The only instance is reached through get(), which
 * creates it lazily through a nested holder class, and no caller can construct one directly.
 */
package com.solviren.android.ace.tracking.eventmap;

import com.solviren.android.ace.tracking.AceEventAction;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps {@link AceEventAction}s to their tracking event names.
 */
public class CommonEvents extends EventMap {

    /**
     * Returns the single instance held by LazyHolder. The holder class is initialized, and the
     * instance created, only on the first call here. The JVM runs class initialization once and
     * under a lock, so concurrent first calls still get one instance without explicit
     * synchronization.
     */
    public static CommonEvents get() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Private, so get() is the only way for outside code to obtain an instance; LazyHolder is the
     * only place in this class that creates one.
     */
    private CommonEvents() {
    }

    /**
     * Returns the same prebuilt map on every call instead of building a new one, so repeated
     * lookups cost only the map access. The map is unmodifiable, so a caller that tries to put or
     * remove entries gets UnsupportedOperationException and cannot change the table that every
     * other caller sees.
     */
    @Override
    protected Map<AceEventAction, EventQualifier> events() {
        return TRACKING_EVENT_NAMES_BY_EVENT;

    }

    /**
     * Assigned once, while CommonEvents is statically initialized. That initialization finishes
     * before get() can run, so the map is complete before any instance exists. Every instance
     * reads this one static map.
     */
    private static final Map<AceEventAction, EventQualifier> TRACKING_EVENT_NAMES_BY_EVENT = buildEventMap();

    /**
     * Nested holder whose only job is to delay creating INSTANCE until get() first reads it.
     * Loading or initializing CommonEvents by itself does not create the instance.
     */
    private static class LazyHolder {
        final static private CommonEvents INSTANCE = new CommonEvents();
    }

    /**
     * Fills a local HashMap with one addSimpleEvent call per action, then returns a read-only
     * wrapper around it. The order of the calls does not matter for lookups, because HashMap keeps
     * no insertion order. An action that is not listed here has no entry, so calling get on the
     * returned map for that action yields null.
     */
    private static Map<AceEventAction, EventQualifier> buildEventMap() {
        final Map<AceEventAction, EventQualifier> map = new HashMap<>();

        // Each call pairs an action with the exact string that tracking records. The string is
        // what gets recorded, not the constant's name, so editing a string here changes the
        // reported event name while the action stays the same.
        addSimpleEvent(map, AceEventAction.GPS_FOLLOW_BUTTON_CLICK, "follow_me_recentered");
        addSimpleEvent(map, AceEventAction.COMPASS_NORTH, "compass_north");
        addSimpleEvent(map, AceEventAction.NAVIGATION_START, "navigation_start");
        addSimpleEvent(map, AceEventAction.NAVIGATION_PAUSE, "navigation_pause");
        addSimpleEvent(map, AceEventAction.NAVIGATION_RESUME, "navigation_resume");
        addSimpleEvent(map, AceEventAction.NAVIGATION_TRAFFIC_REROUTE, "navigation_traffic_reroute");
        addSimpleEvent(map, AceEventAction.SEARCH_BAR_SUBMIT, "search_bar_submit");

        // A tracking name need not echo its constant: SEARCH_BOX_CLICKED is reported as
        // search_bar_initiated, not as a name built from the constant.
        addSimpleEvent(map, AceEventAction.SEARCH_BOX_CLICKED, "search_bar_initiated");
        addSimpleEvent(map, AceEventAction.SEARCH_BAR_CANCELED, "search_bar_canceled");

        addSimpleEvent(map, AceEventAction.LAYER_CATEGORY_SELECTED, "layer_category_selected");
        addSimpleEvent(map, AceEventAction.DF_REVERSE_DIRECTIONS, "directions_edit_reverse");
        addSimpleEvent(map, AceEventAction.DF_REORDER_DIRECTIONS, "directions_edit_grippy_rearrange");
        addSimpleEvent(map, AceEventAction.DF_ADD_STOP, "directions_edit_add_location");
        addSimpleEvent(map, AceEventAction.DF_DESTROY_ROUTE, "directions_edit_destroy");
        addSimpleEvent(map, AceEventAction.DF_EDIT_CANCEL, "directions_edit_cancel");
        addSimpleEvent(map, AceEventAction.DF_REMOVE_STOP, "directions_edit_delete_location");
        addSimpleEvent(map, AceEventAction.DF_EDIT_STOP, "directions_edit_route_stop");

        addSimpleEvent(map, AceEventAction.DF_OPEN_DIRECTIONS_FORM, "directions_main_view");
        // Two actions can share one name. DF_WALK_CLICKED and DF_DRIVE_CLICKED both report
        // get_directions_clicked, so the recorded name alone cannot tell which one fired, and a
        // reverse lookup from name to action would find two candidates.
        addSimpleEvent(map, AceEventAction.DF_WALK_CLICKED, "get_directions_clicked");
        addSimpleEvent(map, AceEventAction.DF_DRIVE_CLICKED, "get_directions_clicked");
        addSimpleEvent(map, AceEventAction.DIRECTIONS_EDIT_BUTTON, "directions_edit_button");
        addSimpleEvent(map, AceEventAction.DIRECTIONS_DESTROY_ROUTE, "directions_destroy_route");
        addSimpleEvent(map, AceEventAction.NAVIGATION_DIRECTIONS_LIST, "navigation_directions_list");
        addSimpleEvent(map, AceEventAction.DIRECTIONS_ROUTE_LENGTH_RECOMMENDATION, "directions_route_length_recommendation");

        addSimpleEvent(map, AceEventAction.ROUTE_OVERVIEW_ADVISEMENT_PRESENTED, "route_overview_advisement_presented");
        addSimpleEvent(map, AceEventAction.ROUTE_OVERVIEW_ADVISEMENT_ACCEPTED, "route_overview_advisement_accepted");
        addSimpleEvent(map, AceEventAction.ROUTE_OVERVIEW_ADVISEMENT_DISMISSED, "route_overview_advisement_dismissed");


        addSimpleEvent(map, AceEventAction.ROUTE_OVERVIEW_SCREEN, "route_overview_screen");
        addSimpleEvent(map, AceEventAction.ROUTE_PAUSED_OVERVIEW_SCREEN, "route_paused_overview_screen");

        addSimpleEvent(map, AceEventAction.ALTERNATE_ROUTE_VIEWED, "alternate_route_viewed");

        addSimpleEvent(map, AceEventAction.MANEUVER_CAROUSEL_SINGLE_PAGE_MOVE, "directions_maneuver_move");
        addSimpleEvent(map, AceEventAction.MANEUVER_CAROUSEL_LONG_PRESS, "directions_maneuver_long_press");

        addSimpleEvent(map, AceEventAction.MENU_HINT_OVERLAY_SHOWN, "hint_main_menu");
        addSimpleEvent(map, AceEventAction.LAYERS_HINT_OVERLAY_SHOWN, "hint_layers_bar");
        addSimpleEvent(map, AceEventAction.LAYERS_PAGE_OPENED, "layers_page_opened");
        addSimpleEvent(map, AceEventAction.LAYERS_PAGE_CLOSED, "layers_page_closed");
        addSimpleEvent(map, AceEventAction.GOTO_PAGE_OPENED, "goto_page_opened");
        addSimpleEvent(map, AceEventAction.GOTO_PAGE_CLOSED, "goto_page_closed");
        addSimpleEvent(map, AceEventAction.TRAFFIC_PAGE_OPENED, "traffic_page_opened");
        addSimpleEvent(map, AceEventAction.TRAFFIC_PAGE_CLOSED, "traffic_page_closed");
        addSimpleEvent(map, AceEventAction.AUDIO_PAGE_OPENED, "audio_page_opened");
        addSimpleEvent(map, AceEventAction.AUDIO_PAGE_CLOSED, "audio_page_closed");

        addSimpleEvent(map, AceEventAction.ADD_HOME, "add_home");
        addSimpleEvent(map, AceEventAction.ADD_WORK, "add_work");
        addSimpleEvent(map, AceEventAction.ADD_HOME_SUCCESSFUL, "add_home_successful");
        addSimpleEvent(map, AceEventAction.ADD_WORK_SUCCESSFUL, "add_work_successful");
        addSimpleEvent(map, AceEventAction.GO_HOME, "go_home");
        addSimpleEvent(map, AceEventAction.GO_TO_WORK, "go_to_work");

        // Main menu options
        addSimpleEvent(map, AceEventAction.MAIN_MENU_OPEN, "main_menu_open");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_CLOSE, "main_menu_close");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_MAP, "main_menu_map");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_DIRECTIONS, "main_menu_directions");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_SEARCH, "main_menu_search");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_SHARE_LOCATION, "main_menu_share_location");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_IAP, "main_menu_iap");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_SEND_FEEDBACK, "main_menu_send_feedback");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_SUPPORT_LINK, "main_menu_support_link");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_SETTINGS, "main_menu_settings");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_ABOUT, "main_menu_about");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_ACCOUNT, "main_menu_account");
        addSimpleEvent(map, AceEventAction.MAIN_MENU_SHOW_ABOUT, "main_menu_show_about");

        addSimpleEvent(map, AceEventAction.INFO_BAR_WEBSITE, "poi_show_website");
        addSimpleEvent(map, AceEventAction.INFO_BAR_PHONE, "poi_call_phone");
        // The info bar follows the same sharing pattern as the directions form:
        // INFO_BAR_DRIVE_CLICK and INFO_BAR_WALK_CLICK both map to infosheet_go_clicked and are
        // indistinguishable once reported.
        addSimpleEvent(map, AceEventAction.INFO_BAR_DRIVE_CLICK, "infosheet_go_clicked");
        addSimpleEvent(map, AceEventAction.INFO_BAR_WALK_CLICK, "infosheet_go_clicked");
        addSimpleEvent(map, AceEventAction.FAVORITE_ADDED, "poi_favorite_add");
        addSimpleEvent(map, AceEventAction.FAVORITE_REMOVED, "poi_favorite_remove");
        addSimpleEvent(map, AceEventAction.INFO_BAR_ROUTE_TO_POI, "poi_go");
        addSimpleEvent(map, AceEventAction.INFO_BAR_DETAILS_SHOWN, "info_bar_details_shown");
        addSimpleEvent(map, AceEventAction.POI_SELECTED, "poi_pin_select");
        addSimpleEvent(map, AceEventAction.POI_PIN_DROP, "poi_pin_drop");
        addSimpleEvent(map, AceEventAction.POI_INFOSHEET_OPENED, "poi_show_info_sheet");
        addSimpleEvent(map, AceEventAction.POI_CUSTOM_ACTION, "poi_custom_button");

        addSimpleEvent(map, AceEventAction.LAYER_CLEAR, "layer_clear");
        addSimpleEvent(map, AceEventAction.TRAFFIC_FLOW_TOGGLED, "traffic_flow_toggled");
        addSimpleEvent(map, AceEventAction.TRAFFIC_CAMERAS_TOGGLED, "traffic_cameras_toggled");
        addSimpleEvent(map, AceEventAction.TRAFFIC_INCIDENTS_TOGGLED, "traffic_incidents_toggled");
        addSimpleEvent(map, AceEventAction.ALL_TRAFFIC_TOGGLED, "all_traffic_toggled");
        addSimpleEvent(map, AceEventAction.LAYER_CATEGORY_DESELECTED, "layer_category_deselected");

        addSimpleEvent(map, AceEventAction.LAYER_SATELLITE_ON, "layer_satellite_on");
        addSimpleEvent(map, AceEventAction.LAYER_SATELLITE_OFF, "layer_satellite_off");

        addSimpleEvent(map, AceEventAction.CANNOT_SHARE, "cannot_share");
        addSimpleEvent(map, AceEventAction.SHARE_POI_INITIATED, "share_poi_initiated");
        addSimpleEvent(map, AceEventAction.SHARE_POI_SUCCESS, "share_poi_success");
        addSimpleEvent(map, AceEventAction.SHARE_POI_CANCELED, "share_poi_canceled");

        addSimpleEvent(map, AceEventAction.SHARE_APP_INITIATED, "share_app_initiated");
        addSimpleEvent(map, AceEventAction.SHARE_APP_SUCCESS, "share_app_success");
        addSimpleEvent(map, AceEventAction.SHARE_APP_CANCELED, "share_app_canceled");

        addSimpleEvent(map, AceEventAction.SEARCH_RECENTS_LIST, "search_recents_list");
        addSimpleEvent(map, AceEventAction.SEARCH_FAVORITES_LIST, "search_favorites_list");
        addSimpleEvent(map, AceEventAction.SEARCH_CONTACTS_LIST, "search_contacts_list");
        addSimpleEvent(map, AceEventAction.SEARCH_LIST_ITEM_SELECTED, "search_list_item_selected");

        addSimpleEvent(map, AceEventAction.SETTINGS_DISABLE_ADS, "settings_disable_ads");
        addSimpleEvent(map, AceEventAction.SETTINGS_POS_ICON_CHANGE, "settings_pos_icon_chg");
        addSimpleEvent(map, AceEventAction.SETTINGS_EDIT_HOME_ADDRESS, "settings_edit_home_address");
        addSimpleEvent(map, AceEventAction.SETTINGS_EDIT_HOME_ADDRESS_SUCCESSFUL, "settings_edit_home_address_successful");
        addSimpleEvent(map, AceEventAction.SETTINGS_EDIT_WORK_ADDRESS, "settings_edit_work_address");
        addSimpleEvent(map, AceEventAction.SETTINGS_EDIT_WORK_ADDRESS_SUCCESSFUL, "settings_edit_work_address_successful");
        addSimpleEvent(map, AceEventAction.SETTINGS_DISTANCE_UNIT_CHG, "settings_distance_unit_changed");
        addSimpleEvent(map, AceEventAction.SETTINGS_NIGHT_MODE_TOGGLED, "night_mode_toggled");
        addSimpleEvent(map, AceEventAction.SETTINGS_TRAFFIC_INFLUENCED_ROUTES, "traffic_influenced_routes_check");
        addSimpleEvent(map, AceEventAction.SETTINGS_AUTOSTART_NAVIGATION, "settings_autostart_navigation");
        addSimpleEvent(map, AceEventAction.SETTINGS_SATELLITE_LABELS, "settings_satellite_labels");
        // SETTINGS_SHARE_INFO is reported as settings_traffic_collection, a string that shares no
        // words with the constant, so a search of tracking data by constant name will not find
        // this event.
        addSimpleEvent(map, AceEventAction.SETTINGS_SHARE_INFO, "settings_traffic_collection");
        addSimpleEvent(map, AceEventAction.SETTINGS_AUTO_ROTATE_MAP, "settings_auto_rotate_map");
        addSimpleEvent(map, AceEventAction.SETTINGS_TRACKING_TELL_ME_MORE, "settings_tracking_tell_me_more");
        addSimpleEvent(map, AceEventAction.SETTINGS_CLEAR_SAVED_DATA, "settings_clear_saved_data");


        // Names are case-sensitive strings that are used as written. This one starts with
        // uppercase POI_, unlike the lowercase poi_ names registered above, and any consumer
        // matching on it must use that exact case.
        addSimpleEvent(map, AceEventAction.INFO_BAR_POS_ICON_CHANGE, "POI_user_icon_chg");
        addSimpleEvent(map, AceEventAction.VOLUME_CHANGED, "navigation_volume_change");
        addSimpleEvent(map, AceEventAction.VOLUME_SELECTOR_OPENED, "navigation_volume_open");

        addSimpleEvent(map, AceEventAction.MAIN_MENU_GO_TO_ADDRESS, "main_menu_go_to_address");
        // MAIN_MENU_STOREFRONT, and the STOREFRONT_ actions further down, are reported under names
        // that do not contain the word storefront, so those events must be found by these strings
        // rather than by the constants.
        addSimpleEvent(map, AceEventAction.MAIN_MENU_STOREFRONT, "main_menu_mlb_shop");

        addSimpleEvent(map, AceEventAction.MANUAL_THEME_CHANGE, "user_theme_change");

        addSimpleEvent(map, AceEventAction.INTERSTITIAL_CONFIRM_CLICKED, "interstitial_confirm_clicked");
        addSimpleEvent(map, AceEventAction.INTERSTITIAL_NO_THANKS_CLICKED, "interstitial_no_thanks_clicked");
        addSimpleEvent(map, AceEventAction.STOREFRONT_SELECTED_DETAILS, "mlb_team_shop_selected_team");
        addSimpleEvent(map, AceEventAction.STOREFRONT_PURCHASE_CLICKED, "mlb_theme_details_buy_clicked");

        // Wraps rather than copies: the returned map reads through to the local HashMap. Its
        // contents stay fixed because no other reference to that HashMap outlives this method.
        return Collections.unmodifiableMap(map);
    }
}
