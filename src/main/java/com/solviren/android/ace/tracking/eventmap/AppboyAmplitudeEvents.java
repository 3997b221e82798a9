/*
 * Builds a fixed, read-only table that maps tracked actions to qualifiers, each deciding whether
 * an event is forwarded and under which outgoing name. The table is built once during class
 * initialization and handed to the EventMap base through events(), while the single instance is
 * created lazily by the holder class on the first get(). Most actions are registered through
 * addSimpleEvent with a fixed name, four page-opened actions pass only when the event data marks
 * them as user initiated, and the compare-option action is accepted and named according to its
 * travel display group.
 */
package com.solviren.android.ace.tracking.eventmap;

import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines what {@link AceTrackingEvent}s should be sent down to Appboy and Amplitude and what their names should be.
 */
public class AppboyAmplitudeEvents extends EventMap {

    /**
     * Initialized when the class itself initializes, which happens before get() can return an
     * instance, so every caller sees the same fully built table.
     */
    private static final Map<AceEventAction, EventQualifier> EVENTS = AppboyAmplitudeEvents.buildEventMap();

    /**
     * Private so that the holder below is the only place an instance is created.
     */
    private AppboyAmplitudeEvents() {}

    @Override
    protected Map<AceEventAction, EventQualifier> events() {
        // Returns the same unmodifiable map on every call, so nothing reached through this method
        // can add or replace entries.
        return EVENTS;
    }

    /**
     * Holder idiom: the JVM initializes this nested class only on the first access to INSTANCE,
     * and its class-initialization locking makes that happen once even when several threads call
     * get() together.
     */
    private static class LazyHolder {
        private static final AppboyAmplitudeEvents INSTANCE = new AppboyAmplitudeEvents();
    }

    public static AppboyAmplitudeEvents get () {
        return LazyHolder.INSTANCE;
    }


    private static Map<AceEventAction, EventQualifier> buildEventMap() {
        // Registering the same action twice would replace the earlier entry, keeping only the last
        // one. Names are not unique, though: DF_DRIVE_CLICKED and DF_WALK_CLICKED both send
        // get_directions_clicked, so the outgoing name alone cannot tell which action fired.
        Map<AceEventAction, EventQualifier> events = new HashMap<>();

        addSimpleEvent(events, AceEventAction.DF_DRIVE_CLICKED, "get_directions_clicked");
        addSimpleEvent(events, AceEventAction.DF_WALK_CLICKED, "get_directions_clicked");
        addSimpleEvent(events, AceEventAction.NAVIGATION_START, "route_start_clicked");
        addSimpleEvent(events, AceEventAction.SEARCH_BOX_CLICKED, "search_box_clicked");
        addSimpleEvent(events, AceEventAction.DF_OPEN_DIRECTIONS_FORM, "directions_box_clicked");
        addSimpleEvent(events, AceEventAction.NAVIGATION_REACHED_FINAL_DESTINATION, "destination_reached");
        addSimpleEvent(events, AceEventAction.SEARCH_LIST_ITEM_SELECTED, "search_result_clicked");
        addSimpleEvent(events, AceEventAction.SEARCH_BAR_SUBMIT, "search_button_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_DRIVE_CLICK, "infosheet_go_clicked");
        addSimpleEvent(events, AceEventAction.INFO_BAR_WALK_CLICK, "infosheet_go_clicked");
        addSimpleEvent(events, AceEventAction.COMPARE_BUTTON_CLICK, "compare_button_clicked");
        addSimpleEvent(events, AceEventAction.COMPARE_BUTTON_SHOWN, "compare_button_shown");
        addSimpleEvent(events, AceEventAction.POI_INFOSHEET_OPENED, "infosheet_expanded");
        addSimpleEvent(events, AceEventAction.SUBMIT_ROUTE, "route_requested");
        addSimpleEvent(events, AceEventAction.SETTINGS_SHARE_INFO, "settings_share_addtl_info_toggled");
        addSimpleEvent(events, AceEventAction.NAVIGATION_REROUTE_DISCARDED, "reroute_discarded");
        addSimpleEvent(events, AceEventAction.SETTINGS_NIGHT_MODE_TOGGLED, "night_mode_toggled");
        addSimpleEvent(events, AceEventAction.SETTINGS_PERSPECTIVE_TOGGLED, "perspective_toggled");
        addSimpleEvent(events, AceEventAction.EGGO_CLICKED, "eggo_clicked");
        addSimpleEvent(events, AceEventAction.EGGO_CLEARED, "eggo_cleared");
        addSimpleEvent(events, AceEventAction.EGGO_PRESENTED, "eggo_presented");
        addSimpleEvent(events, AceEventAction.SETTINGS_SHOW_SPEED_LIMIT, "show_speed_limit_toggled");
        addSimpleEvent(events, AceEventAction.APP_ACTIVATED, "app_activated");
        addSimpleEvent(events, AceEventAction.MANEUVER_CAROUSEL_REPEAT_REQUESTED, "repeat_maneuver_tapped");
        addSimpleEvent(events, AceEventAction.INFO_SHEET_YELP_REVIEWS_CLICK, "infosheet_yelp_review_clicked");
        addSimpleEvent(events, AceEventAction.SPEED_LIMIT_CLICKED, "speed_limit_indicator_clicked");
        addSimpleEvent(events, AceEventAction.GPS_FOLLOW_BUTTON_INVALID_LOCATION,  "gps_follow_me_invalid_location");
        addSimpleEvent(events, AceEventAction.TRAFFIC_FLOW_TOGGLED, "traffic_flow_toggled");
        addSimpleEvent(events, AceEventAction.TRAFFIC_CAMERAS_TOGGLED, "traffic_cameras_toggled");
        addSimpleEvent(events, AceEventAction.TRAFFIC_INCIDENTS_TOGGLED, "traffic_incidents_toggled");
        addSimpleEvent(events, AceEventAction.ALL_TRAFFIC_TOGGLED, "all_traffic_toggled");
        addSimpleEvent(events, AceEventAction.LOG_IN_CLICKED, "log_in_clicked");
        addSimpleEvent(events, AceEventAction.LOG_IN_SUCCESS, "log_in_success");
        addSimpleEvent(events, AceEventAction.LOG_IN_FAIL, "log_in_fail");
        addSimpleEvent(events, AceEventAction.LOG_IN_CANCEL_CLICKED, "log_in_cancel_clicked");
        addSimpleEvent(events, AceEventAction.LOG_IN_SIGNUP_CLICKED, "register_link_clicked");
        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_CLICKED, "register_clicked");
        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_SUCCESS, "register_success");
        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_FAIL, "register_fail");
        addSimpleEvent(events, AceEventAction.CREATE_ACCOUNT_CANCEL_CLICKED, "register_cancel_clicked");
        addSimpleEvent(events, AceEventAction.DEEP_LINK_CLICKED, "deep_link_clicked");
        addSimpleEvent(events, AceEventAction.LOGIN_SHOWN_VIA_DEEP_LINK, "deep_link_log_in_page_presented");
        addSimpleEvent(events, AceEventAction.APP_CONNECT_TO_WEARABLE, "app_connect_to_watch");
        addSimpleEvent(events, AceEventAction.WEARABLE_APP_ACTIVATED, "watch_app_activated");
        addSimpleEvent(events, AceEventAction.WEARABLE_NAVIGATION_DISPLAYED, "navigation_displayed_on_watch");
        addSimpleEvent(events, AceEventAction.LAYER_CATEGORY_SELECTED, "layer_button_clicked");
        addSimpleEvent(events, AceEventAction.LAYER_CATEGORY_DESELECTED, "layer_button_clicked");
        addSimpleEvent(events, AceEventAction.DF_REVERSE_DIRECTIONS, "reverse_direction_toggled");
        addSimpleEvent(events, AceEventAction.DF_ADD_STOP, "add_stop_selected");
        addSimpleEvent(events, AceEventAction.DF_CLOSE, "directions_form_cleared");
        addSimpleEvent(events, AceEventAction.DF_BACK_PRESSED, "directions_form_back_clicked");
        addSimpleEvent(events, AceEventAction.NAVIGATION_DIRECTIONS_LIST, "directions_map_clicked");
        addSimpleEvent(events, AceEventAction.RFC_CANCEL_CLICKED, "rfc_form_cancel_clicked");
        // These four entries use a qualifier that also checks the event data, so a page opened
        // without the user-initiated flag produces no event.
        addUserInitiatedOnlyEvent(events, AceEventAction.AUDIO_PAGE_OPENED, "belt_voice_selected");
        addUserInitiatedOnlyEvent(events, AceEventAction.LAYERS_PAGE_OPENED, "belt_layers_icon_selected");
        addUserInitiatedOnlyEvent(events, AceEventAction.GOTO_PAGE_OPENED, "belt_go_to_selected");
        addUserInitiatedOnlyEvent(events, AceEventAction.TRAFFIC_PAGE_OPENED, "belt_traffic_selected");

        // Registered directly instead of through a helper because both its acceptance and its name
        // depend on the travel group carried in the event's extra data.
        events.put(AceEventAction.COMPARE_OPTION_CLICK, new CompareInfoEventQualifier());

        // The wrapper makes any later put throw UnsupportedOperationException, keeping the shared
        // table fixed after initialization.
        return Collections.unmodifiableMap(events);
    }

    /**
     * Wraps the fixed name in a qualifier that gates on the user-initiated flag, then stores it
     * under the given action.
     */
    private static void addUserInitiatedOnlyEvent(final Map<AceEventAction, EventQualifier> events, final AceEventAction trackingEvent, final String appboyEvent) {
        events.put(trackingEvent, new UserInitiatedOnlyEventQualifier(appboyEvent));
    }

    private static class UserInitiatedOnlyEventQualifier implements EventQualifier {

        /**
         * Set once in the constructor and returned for every event, whatever the event holds.
         */
        private String mEventName;

        public UserInitiatedOnlyEventQualifier(final String eventName) {
            mEventName = eventName;
        }

        @Override
        public boolean qualifies(final AceTrackingEvent aceTrackingEvent) {
            // Calling equals on the TRUE constant instead of on the looked-up value means an
            // absent or null value yields false instead of throwing, so only an explicit TRUE
            // qualifies.
            return EventData.BooleanValue.TRUE.equals(aceTrackingEvent.data().get(AceEventData.AceEventParam.USER_INITIATED));
        }

        @Override
        public String getEventName(final AceTrackingEvent aceTrackingEvent) {
            // The event is not consulted; the name was fixed when the qualifier was created.
            return mEventName;
        }
    }

    private static class CompareInfoEventQualifier implements EventQualifier {

        @Override
        public boolean qualifies(final AceTrackingEvent aceTrackingEvent) {
            // The cast throws ClassCastException if the TRAVEL_GROUP extra holds something other
            // than a TravelDisplayGroup.
            final TravelDisplayGroup travelDisplayGroup = (TravelDisplayGroup)aceTrackingEvent.extraData().get(AceTrackingEvent.ExtraData.TRAVEL_GROUP);
            // The null check must come first, because a switch on a null enum throws
            // NullPointerException.
            return travelDisplayGroup != null && isRecognizedDisplayGroup(travelDisplayGroup);
        }

        private boolean isRecognizedDisplayGroup(final TravelDisplayGroup travelDisplayGroup) {
            // Only the six groups listed pass; any other constant falls to the default and the
            // click is not sent.
            switch (travelDisplayGroup) {
                case RIDESHARE:
                case WALK:
                case DRIVE:
                case CARSHARE:
                case TRANSIT:
                case DRIVE_TO_TRAIN:
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public String getEventName(final AceTrackingEvent aceTrackingEvent) {
            // No null check here: a null group would make the switch below throw
            // NullPointerException, a case that qualifies rejects.
            final TravelDisplayGroup travelDisplayGroup = (TravelDisplayGroup)aceTrackingEvent.extraData().get(AceTrackingEvent.ExtraData.TRAVEL_GROUP);
            // The cases match isRecognizedDisplayGroup one for one, so for an event that qualified
            // the default is never reached; for example, WALK qualifies and yields
            // compare_walk_clicked. Adding a group in one switch but not the other would either
            // drop its events or send them with an empty name.
            switch (travelDisplayGroup) {
                case RIDESHARE:
                    return "compare_uber_clicked";
                case WALK:
                    return "compare_walk_clicked";
                case DRIVE:
                    return "compare_drive_clicked";
                case CARSHARE:
                    return "compare_car2go_clicked";
                case TRANSIT:
                    return "compare_transit_clicked";
                case DRIVE_TO_TRAIN:
                    return "compare_drive_to_train_clicked";
                default:
                    // Empty name for groups outside the recognized six.
                    return "";
            }
        }
    }

}
