/*
 * Maps tracking actions to the event-name strings reported for them, using a lookup table built
 * once when the class is initialized. The static block fills a local HashMap, wraps it read-only
 * and assigns it to EVENTS. After that, getEventName and hasDataForAction only read it. An action
 * with no entry gets a null name, and hasDataForAction lets callers tell that case apart before
 * reporting.
 */
package com.solviren.android.ace.tracking;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Common event names -- maps actions to the names of their tracking events.
 */
public class CommonEvents {

    /**
     * Each value is the exact string reported for its action, so editing a value changes what gets
     * reported for that action while the constant stays the same. The map is filled only in the
     * static block.
     */
    private static final Map<AceEventAction, String> EVENTS;

    static {
        // Filled as a mutable local map first. Putting the same action twice replaces the earlier
        // value without any error, so only the last string for a key takes effect.
        Map<AceEventAction, String> events = new HashMap<>();

        // Strings are written out per entry and not derived from the constant name; for example
        // GPS_FOLLOW_BUTTON_CLICK is reported as follow_me_recentered. Look an action up here
        // rather than inferring its string.
        events.put(AceEventAction.GPS_FOLLOW_BUTTON_CLICK, "follow_me_recentered");
        events.put(AceEventAction.COMPASS_NORTH, "compass_north");
        events.put(AceEventAction.NAVIGATION_START, "navigation_start");
        events.put(AceEventAction.NAVIGATION_PAUSE, "navigation_pause");
        events.put(AceEventAction.NAVIGATION_RESUME, "navigation_resume");
        events.put(AceEventAction.NAVIGATION_TRAFFIC_REROUTE, "navigation_traffic_reroute");
        events.put(AceEventAction.SEARCH_BAR_SUBMIT, "search_bar_submit");
        events.put(AceEventAction.SEARCH_BAR_INITIATED, "search_bar_initiated");
        events.put(AceEventAction.SEARCH_BAR_CANCELED, "search_bar_canceled");
        events.put(AceEventAction.LAYER_CATEGORY_SELECTED, "layer_category_selected");
        events.put(AceEventAction.LAYER_MENU_OPEN, "layer_menu_open");

        // directions edit
        events.put(AceEventAction.DF_SWITCH_TO_WALKING_MODE, "directions_edit_walking");
        // All of these DF_ strings start with directions_edit_ except DF_OPEN_DIRECTIONS_FORM,
        // which maps to directions_main_view.
        events.put(AceEventAction.DF_SWITCH_TO_DRIVING_MODE, "directions_edit_driving");
        events.put(AceEventAction.DF_REVERSE_DIRECTIONS, "directions_edit_reverse");
        events.put(AceEventAction.DF_REORDER_DIRECTIONS, "directions_edit_grippy_rearrange");
        events.put(AceEventAction.DF_ADD_STOP, "directions_edit_add_location");
        events.put(AceEventAction.DF_DESTROY_ROUTE, "directions_edit_destroy");
        events.put(AceEventAction.DF_EDIT_CANCEL, "directions_edit_cancel");
        events.put(AceEventAction.DF_REMOVE_STOP, "directions_edit_delete_location");
        events.put(AceEventAction.DF_EDIT_STOP, "directions_edit_route_stop");
        events.put(AceEventAction.DF_GET_DIRECTIONS, "directions_edit_go");
        events.put(AceEventAction.DF_OPEN_DIRECTIONS_FORM, "directions_main_view");

        events.put(AceEventAction.DIRECTIONS_EDIT_BUTTON, "directions_edit_button");
        // DIRECTIONS_DESTROY_ROUTE and DF_DESTROY_ROUTE are separate keys with different strings,
        // directions_destroy_route and directions_edit_destroy.
        events.put(AceEventAction.DIRECTIONS_DESTROY_ROUTE, "directions_destroy_route");

        events.put(AceEventAction.NAVIGATION_DIRECTIONS_LIST, "navigation_directions_list");
        events.put(AceEventAction.DIRECTIONS_ROUTE_LENGTH_RECOMMENDATION,
                "directions_route_length_recommendation");

        // route overview advisement
        events.put(AceEventAction.ROUTE_OVERVIEW_ADVISEMENT_PRESENTED,
                "route_overview_advisement_presented");
        events.put(AceEventAction.ROUTE_OVERVIEW_ADVISEMENT_ACCEPTED,
                "route_overview_advisement_accepted");
        events.put(AceEventAction.ROUTE_OVERVIEW_ADVISEMENT_DISMISSED,
                "route_overview_advisement_dismissed");
        // The overview screen and the paused overview screen are separate actions, each with its
        // own string.
        events.put(AceEventAction.ROUTE_OVERVIEW_SCREEN, "route_overview_screen");
        events.put(AceEventAction.ROUTE_PAUSED_OVERVIEW_SCREEN, "route_paused_overview_screen");

        // alternate routes
        events.put(AceEventAction.ALTERNATE_ROUTE_VIEWED, "alternate_route_viewed");

        // maneuver carousel
        events.put(AceEventAction.MANEUVER_CAROUSEL_SINGLE_PAGE_MOVE, "directions_maneuver_move");
        // The maneuver carousel constants report under a directions_maneuver_ prefix, not one
        // based on their constant names.
        events.put(AceEventAction.MANEUVER_CAROUSEL_LONG_PRESS, "directions_maneuver_long_press");

        // hint overlays
        events.put(AceEventAction.MENU_HINT_OVERLAY_SHOWN, "hint_main_menu");
        // The hint overlay strings name where the hint appears: MENU_HINT_OVERLAY_SHOWN maps to
        // hint_main_menu and LAYERS_HINT_OVERLAY_SHOWN to hint_layers_bar.
        events.put(AceEventAction.LAYERS_HINT_OVERLAY_SHOWN, "hint_layers_bar");

        // main menu homes and work
        events.put(AceEventAction.MAIN_MENU_ADD_HOME, "main_menu_add_home");
        events.put(AceEventAction.MAIN_MENU_ADD_WORK, "main_menu_add_work");
        // Starting an add and completing it are separate keys, so the add action and its
        // _SUCCESSFUL counterpart report different strings.
        events.put(AceEventAction.MAIN_MENU_ADD_HOME_SUCCESSFUL, "main_menu_add_home_successful");
        events.put(AceEventAction.MAIN_MENU_ADD_WORK_SUCCESSFUL, "main_menu_add_work_successful");
        events.put(AceEventAction.MAIN_MENU_GO_HOME, "main_menu_go_home");
        events.put(AceEventAction.MAIN_MENU_GO_TO_WORK, "main_menu_go_to_work");

        events.put(AceEventAction.MAIN_MENU_OPEN, "main_menu_open");
        events.put(AceEventAction.MAIN_MENU_CLOSE, "main_menu_close");

        events.put(AceEventAction.MAIN_MENU_MAP, "main_menu_map");
        events.put(AceEventAction.MAIN_MENU_DIRECTIONS, "main_menu_directions");
        events.put(AceEventAction.MAIN_MENU_SEARCH, "main_menu_search");
        events.put(AceEventAction.MAIN_MENU_SHARE_LOCATION, "main_menu_share_location");
        events.put(AceEventAction.MAIN_MENU_IAP, "main_menu_iap");
        events.put(AceEventAction.MAIN_MENU_SEND_FEEDBACK, "main_menu_send_feedback");
        events.put(AceEventAction.MAIN_MENU_SUPPORT_LINK, "main_menu_support_link");
        events.put(AceEventAction.MAIN_MENU_SETTINGS, "main_menu_settings");
        events.put(AceEventAction.MAIN_MENU_ABOUT, "main_menu_about");
        events.put(AceEventAction.MAIN_MENU_ACCOUNT, "main_menu_account");
        events.put(AceEventAction.MAIN_MENU_SHOW_ABOUT, "main_menu_show_about");

        // In this group most strings start with poi_ even where the constant starts with INFO_BAR_
        // or FAVORITE_; INFO_BAR_DETAILS_SHOWN keeps info_bar_details_shown.
        events.put(AceEventAction.INFO_BAR_WEBSITE, "poi_show_website");
        events.put(AceEventAction.INFO_BAR_PHONE, "poi_call_phone");
        events.put(AceEventAction.FAVORITE_ADDED, "poi_favorite_add");
        events.put(AceEventAction.FAVORITE_REMOVED, "poi_favorite_remove");
        events.put(AceEventAction.INFO_BAR_GO, "poi_go");
        events.put(AceEventAction.INFO_BAR_DETAILS_SHOWN, "info_bar_details_shown");
        events.put(AceEventAction.POI_SELECTED, "poi_pin_select");
        events.put(AceEventAction.POI_PIN_DROP, "poi_pin_drop");
        events.put(AceEventAction.POI_INFOSHEET_OPENED, "poi_show_info_sheet");
        events.put(AceEventAction.POI_CUSTOM_ACTION, "poi_custom_button");

        // The counterparts of LAYER_MENU_OPEN and LAYER_CATEGORY_SELECTED, listed further up, are
        // here. Each on and off toggle is its own key with its own string.
        events.put(AceEventAction.LAYER_MENU_CLOSE, "layer_menu_close");
        events.put(AceEventAction.LAYER_CLEAR, "layer_clear");
        events.put(AceEventAction.LAYER_TRAFFIC_ON, "layer_traffic_on");
        events.put(AceEventAction.LAYER_TRAFFIC_OFF, "layer_traffic_off");
        events.put(AceEventAction.LAYER_CATEGORY_DESELECTED, "layer_category_deselected");
        events.put(AceEventAction.LAYER_SATELLITE_ON, "layer_satellite_on");
        events.put(AceEventAction.LAYER_SATELLITE_OFF, "layer_satellite_off");

        // Sharing a POI and sharing the app each have initiated, success and canceled keys;
        // CANNOT_SHARE is a separate key with no POI or app split.
        events.put(AceEventAction.CANNOT_SHARE, "cannot_share");
        events.put(AceEventAction.SHARE_POI_INITIATED, "share_poi_initiated");
        events.put(AceEventAction.SHARE_POI_SUCCESS, "share_poi_success");
        events.put(AceEventAction.SHARE_POI_CANCELED, "share_poi_canceled");
        events.put(AceEventAction.SHARE_APP_INITIATED, "share_app_initiated");
        events.put(AceEventAction.SHARE_APP_SUCCESS, "share_app_success");
        events.put(AceEventAction.SHARE_APP_CANCELED, "share_app_canceled");

        events.put(AceEventAction.SEARCH_RECENTS_LIST, "search_recents_list");
        events.put(AceEventAction.SEARCH_FAVORITES_LIST, "search_favorites_list");
        events.put(AceEventAction.SEARCH_CONTACTS_LIST, "search_contacts_list");
        events.put(AceEventAction.SEARCH_LIST_ITEM_SELECTED, "search_list_item_selected");

        events.put(AceEventAction.SETTINGS_DISABLE_ADS, "settings_disable_ads");
        // The string uses the short form chg rather than the full word in the constant name.
        events.put(AceEventAction.SETTINGS_POS_ICON_CHANGE, "settings_pos_icon_chg");
        events.put(AceEventAction.SETTINGS_EDIT_HOME_ADDRESS, "settings_edit_home_address");
        events.put(AceEventAction.SETTINGS_EDIT_HOME_ADDRESS_SUCCESSFUL,
                "settings_edit_home_address_successful");
        events.put(AceEventAction.SETTINGS_EDIT_WORK_ADDRESS, "settings_edit_work_address");
        events.put(AceEventAction.SETTINGS_EDIT_WORK_ADDRESS_SUCCESSFUL,
                "settings_edit_work_address_successful");
        events.put(AceEventAction.SETTINGS_DISTANCE_UNIT_CHG, "settings_distance_unit_changed");
        events.put(AceEventAction.SETTINGS_WALKING_ALERT_CHG, "settings_walking_alert_changed");
        // This entry's string has no settings_ prefix, so a search for settings_ strings will not
        // find it.
        events.put(AceEventAction.SETTINGS_TRAFFIC_INFLUENCED_ROUTES,
                "traffic_influenced_routes_check");
        events.put(AceEventAction.SETTINGS_AUTOSTART_NAVIGATION, "settings_autostart_navigation");
        events.put(AceEventAction.SETTINGS_SATELLITE_LABELS, "settings_satellite_labels");
        events.put(AceEventAction.SETTINGS_TRAFFIC_COLLECTION, "settings_traffic_collection");
        events.put(AceEventAction.SETTINGS_AUTO_ROTATE_MAP, "settings_auto_rotate_map");
        events.put(AceEventAction.SETTINGS_TRACKING_TELL_ME_MORE, "settings_tracking_tell_me_more");
        events.put(AceEventAction.SETTINGS_CLEAR_SAVED_DATA, "settings_clear_saved_data");

        // Strings are sent exactly as written, letter case included; this one starts with
        // uppercase POI while the other poi_ strings are lowercase.
        events.put(AceEventAction.INFO_BAR_POS_ICON_CHANGE, "POI_user_icon_chg");
        events.put(AceEventAction.VOLUME_CHANGED, "navigation_volume_change");
        events.put(AceEventAction.VOLUME_SELECTOR_OPENED, "navigation_volume_open");
        events.put(AceEventAction.MAIN_MENU_GO_TO_ADDRESS, "main_menu_go_to_address");
        events.put(AceEventAction.MAIN_MENU_STOREFRONT, "main_menu_mlb_shop");
        // The remaining entries come from several different areas, so their strings follow no
        // shared prefix.
        events.put(AceEventAction.MANUAL_THEME_CHANGE, "user_theme_change");
        events.put(AceEventAction.INTERSTITIAL_CONFIRM_CLICKED, "interstitial_confirm_clicked");
        events.put(AceEventAction.INTERSTITIAL_NO_THANKS_CLICKED, "interstitial_no_thanks_clicked");
        events.put(AceEventAction.STOREFRONT_SELECTED_DETAILS, "mlb_team_shop_selected_team");
        events.put(AceEventAction.STOREFRONT_PURCHASE_CLICKED, "mlb_theme_details_buy_clicked");
        
        // Writes through EVENTS throw UnsupportedOperationException. The mutable local map goes
        // out of scope here, so no field holds a writable reference to the table.
        EVENTS = Collections.unmodifiableMap(events);
    }

    /**
     * Returns null for an action that has no entry and also for a null argument, because HashMap
     * accepts null lookups.
     */
    public static String getEventName(AceEventAction aceEventAction) {
        return EVENTS.get(aceEventAction);
    }

    /**
     * Returns true exactly when getEventName returns non-null, since every value put in the table
     * is a non-null literal.
     */
    public static boolean hasDataForAction(AceEventAction action) {
        return EVENTS.containsKey(action);
    }
}
