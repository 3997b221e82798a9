/*
 * Lists every telemetry action the app can report, each fixed at a type (user or system action), a
 * level from LEVEL_1 to LEVEL_5 and a page-view flag, all read back through the Action interface.
 * ACEEventLogService uses these values and the constant names to route events: the page-view flag
 * decides whether an event goes to FlurryAgent, and the name becomes the FlurryAgent event name.
 * Renaming a constant therefore changes what is reported. Some names also select a tracker: BIZLOC
 * by prefix, and specific CITYSEARCH and navigation constants by identity.
 */
package com.solviren.android.ace.event;

import static com.solviren.android.eventlog.EventLog.EventLogLevel.LEVEL_1;
import static com.solviren.android.eventlog.EventLog.EventLogLevel.LEVEL_2;
import static com.solviren.android.eventlog.EventLog.EventLogLevel.LEVEL_3;
import static com.solviren.android.eventlog.EventLog.EventLogLevel.LEVEL_4;
import static com.solviren.android.eventlog.EventLog.EventLogLevel.LEVEL_5;
import static com.solviren.android.eventlog.EventLog.EventLogType.SYSTEM_ACTION;
import static com.solviren.android.eventlog.EventLog.EventLogType.USER_ACTION;

import com.solviren.android.eventlog.Action;
import com.solviren.android.eventlog.EventLog;

/**
 * Actions for telemetry
 */
public enum ACEAction implements Action {

    /**
     * The level 1 lifecycle entries are system actions with pageView false, so
     * ACEEventLogService.logEvent does not send them to FlurryAgent.logEvent.
     */
    APP_START(SYSTEM_ACTION, LEVEL_1, false),
    APP_STOP(SYSTEM_ACTION, LEVEL_1, false),
    APP_CRASH(SYSTEM_ACTION, LEVEL_1, false),
    /**
     * ACEEventLogService.logActivityEvent opens the FlurryAgent session on ACTIVITY_START and
     * closes it on ACTIVITY_STOP; PAUSE and RESUME match neither branch there.
     */
    ACTIVITY_START(SYSTEM_ACTION, LEVEL_2, false),
    ACTIVITY_STOP(SYSTEM_ACTION, LEVEL_2, false),
    ACTIVITY_PAUSE(SYSTEM_ACTION, LEVEL_2, false),
    ACTIVITY_RESUME(SYSTEM_ACTION, LEVEL_2, false),
    TTS_ACCEPT_DOWNLOAD(USER_ACTION, LEVEL_2, false),
    TTS_CANCEL_DOWNLOAD(USER_ACTION, LEVEL_2, false),
    /**
     * NAVIGATION_START and NAVIGATION_REROUTE, together with SUBMIT_ROUTE, trigger guidance
     * tracking, which reads a MAP_PROVIDER entry from the event's data map; NAVIGATION_PAUSE does
     * not.
     */
    NAVIGATION_START(USER_ACTION, LEVEL_2, true),
    NAVIGATION_PAUSE(USER_ACTION, LEVEL_2, true),
    NAVIGATION_REROUTE(SYSTEM_ACTION, LEVEL_2, true),

    /**
     * These four constants are matched one by one in ACEEventLogService.logEvent to start
     * Citysearch impression tracking, so a fifth CITYSEARCH constant would not be tracked unless
     * that check is extended.
     */
    CITYSEARCH_LISTING_PROFILE(USER_ACTION, LEVEL_4, false),
    CITYSEARCH_REVIEW(USER_ACTION, LEVEL_4, false),
    CITYSEARCH_MAP(USER_ACTION, LEVEL_4, false),
    CITYSEARCH_CALL(USER_ACTION, LEVEL_4, false),

    /**
     * Every constant whose name starts with BIZLOC goes to CarouselBrandedTracker through a prefix
     * test. A new constant with this prefix is tracked automatically, and renaming one away from
     * the prefix stops its tracking.
     */
    BIZLOC_CAROUSEL_IMPRESSION(USER_ACTION, LEVEL_4, false),
    BIZLOC_CAROUSEL_SELECT(USER_ACTION, LEVEL_4, false),
    BIZLOC_POI_IMPRESSION(USER_ACTION, LEVEL_4, false),
    BIZLOC_POI_SELECT(USER_ACTION, LEVEL_4, false),
    BIZLOC_POI_GO(USER_ACTION, LEVEL_4, false),
    BIZLOC_POI_DETAILS(USER_ACTION, LEVEL_4, false),
    BIZLOC_DETAILS_IMPRESSION(USER_ACTION, LEVEL_4, false),
    BIZLOC_DETAILS_PHONE(USER_ACTION, LEVEL_4, false),
    BIZLOC_DETAILS_WEBSITE(USER_ACTION, LEVEL_4, false),
    BIZLOC_DETAILS_DIRECTIONS(USER_ACTION, LEVEL_4, false),
    BIZLOC_DETAILS_MAP(USER_ACTION, LEVEL_4, false),
    BIZLOC_DETAILS_MERCHANTACTION(USER_ACTION, LEVEL_4, false),

// Level 3 search and maneuver
    SUBMIT_ROUTE(USER_ACTION, LEVEL_3, true),
    SUBMIT_SEARCH(USER_ACTION, LEVEL_3, true),
    ROUTE_FAILURE(USER_ACTION, LEVEL_3, true),
    SEARCH_FAILURE(USER_ACTION, LEVEL_3, true),
    DESTINATION_ARRIVED(USER_ACTION, LEVEL_3, true),
    /**
     * MAP_FORM_VOICE, CAROUSEL_DEACTIVATE and IGNORE_ROUTE_OPTIONS are the only level 3 entries
     * with pageView false, so they are the level 3 actions left out of FlurryAgent logging.
     */
    MAP_FORM_VOICE(USER_ACTION, LEVEL_3, false),
    FOLLOW_ME(USER_ACTION, LEVEL_3, true),
    FOLLOW_STOP(USER_ACTION, LEVEL_3, true),
    FIND_ME(USER_ACTION, LEVEL_3, true),
    AMBIGUITY_VIEW(USER_ACTION, LEVEL_3, true),
    GEODIFF_VIEW(USER_ACTION, LEVEL_3, true),
    CAROUSEL_ACTIVATE(USER_ACTION, LEVEL_3, true),
    CAROUSEL_DEACTIVATE(USER_ACTION, LEVEL_3, false),
    TOUCH_POINT_CREATED(USER_ACTION, LEVEL_3, true),
    CANNOT_ROUTE(USER_ACTION, LEVEL_3, true),
    IGNORE_ROUTE_OPTIONS(USER_ACTION, LEVEL_3, false),

    TRAFFIC_INFLUENCE_SHOWN(USER_ACTION, LEVEL_3, true),
    TRAFFIC_INFLUENCE_REVERT(USER_ACTION, LEVEL_3, true),

    NAV_MENU_MAP(USER_ACTION, LEVEL_3, true),
    NAV_MENU_LIST(USER_ACTION, LEVEL_3, true),
    // Level 4
    MENU_MAP(USER_ACTION, LEVEL_4, true),
    MENU_DIRECTIONS(USER_ACTION, LEVEL_4, true),
    MENU_FULL_MAP(USER_ACTION, LEVEL_4, true),
    MENU_CLEAR(USER_ACTION, LEVEL_4, true),
    MENU_FOLLOW_ME(USER_ACTION, LEVEL_4, true),
    MENU_FOLLOW_STOP(USER_ACTION, LEVEL_4, true),
    MENU_FIND_ME(USER_ACTION, LEVEL_4, true),
    MENU_TRAFFIC_ON(USER_ACTION, LEVEL_4, true),
    MENU_TRAFFIC_OFF(USER_ACTION, LEVEL_4, true),
    MENU_SATELLITE_VIEW(USER_ACTION, LEVEL_4, true),
    MENU_MAP_VIEW(USER_ACTION, LEVEL_4, true),
    MENU_SETTINGS(USER_ACTION, LEVEL_4, true),
    MENU_ABOUT(USER_ACTION, LEVEL_4, true),
    MENU_EXIT(USER_ACTION, LEVEL_4, true),
    /**
     * MENU_RECORD is the only menu entry with pageView false.
     */
    MENU_RECORD(USER_ACTION, LEVEL_4, false),
    MENU_OSM_BUGS_ON(USER_ACTION, LEVEL_4, true),
    MENU_OSM_BUGS_OFF(USER_ACTION, LEVEL_4, true),
    MENU_NIGHT_MODE(USER_ACTION, LEVEL_4, true),
    MENU_DAY_MODE(USER_ACTION, LEVEL_4, true),
    MENU_FAVORITES(USER_ACTION, LEVEL_4, true),

// Intent handling
    INTENT_GEO(USER_ACTION, LEVEL_3, true),
    INTENT_CONTENT(USER_ACTION, LEVEL_3, true),
    INTENT_GOOGLE_MAPS(USER_ACTION, LEVEL_3, true),
    INTENT_MQ_MOBWEB(USER_ACTION, LEVEL_3, true),
    INTENT_GOOGLE_NAV(USER_ACTION, LEVEL_3, true),
    INTENT_MAPQUEST(USER_ACTION, LEVEL_3, true),
    INTENT_MQ_LINK(USER_ACTION, LEVEL_3, true),
    INTENT_MQ_TINYURL(USER_ACTION, LEVEL_3, true),
    INTENT_UNHANDLED(USER_ACTION, LEVEL_3, true),

    SETTINGS_OPEN_DATA(USER_ACTION, LEVEL_4, true),
    SETTINGS_MQ_DATA(USER_ACTION, LEVEL_4, true),
    SETTINGS_POSITION_ICON_CHANGE(USER_ACTION, LEVEL_4, true),
    SETTINGS_TRAFFIC_INFLUENCED_ROUTES(USER_ACTION, LEVEL_4, true),    
    SETTINGS_SKYHOOK_LOCATION_SERVICE(USER_ACTION, LEVEL_4, true),

    OSM_AUTOSWITCH(SYSTEM_ACTION, LEVEL_3, true),

    MAP_CUSTOM_ZOOM_IN(USER_ACTION, LEVEL_4, false),
    /**
     * LEVEL_5 is the finest level used. Zooms are sent as page views, while MAP_DRAG and
     * POI_BUBBLE_OPEN are not.
     */
    MAP_ZOOM_IN(USER_ACTION, LEVEL_5, true),
    MAP_ZOOM_OUT(USER_ACTION, LEVEL_5, true),
    MAP_DRAG(USER_ACTION, LEVEL_5, false),
    POI_BUBBLE_OPEN(USER_ACTION, LEVEL_5, false),
    ADDRESS_BOOK_CONTACT(USER_ACTION, LEVEL_5, true),
    COMPASS_MAP_ROTATING(USER_ACTION, LEVEL_5, true),
    COMPASS_MAP_NORTH_UP(USER_ACTION, LEVEL_5, true),
    /**
     * This action is not reported under its own name. ACEEventLogService replaces the name with
     * the event data's toString plus _VIEW, so data that prints as SATELLITE becomes
     * SATELLITE_VIEW.
     */
    VIEW_MODE_CHANGE(USER_ACTION, LEVEL_5, true),

    /**
     * The only user action at LEVEL_1; the other LEVEL_1 entries are system lifecycle actions.
     */
    GPS_ENABLE_DIALOG(USER_ACTION, LEVEL_1, false),

    NEW_ROUTE_NAV(USER_ACTION, LEVEL_4, true),
    NEW_ROUTE_EDIT(USER_ACTION, LEVEL_4, true),
    EDIT_ROUTE_VIEW(USER_ACTION, LEVEL_4, true),
    DETAILS_VIEW(USER_ACTION, LEVEL_4, true),
    DETAILS_FAVORITES_ADD(USER_ACTION, LEVEL_4, true),
    DETAILS_FAVORITES_REMOVE(USER_ACTION, LEVEL_4, true),
    DETAILS_NEXT(USER_ACTION, LEVEL_4, true),
    DETAILS_PREV(USER_ACTION, LEVEL_4, true),
    FAVORITES_VIEW(USER_ACTION, LEVEL_4, true),
    FAVORITES_MAP(USER_ACTION, LEVEL_4, true),
    FAVORITES_GO(USER_ACTION, LEVEL_4, true),
    FAVORITES_DELETE(USER_ACTION, LEVEL_4, true),
    FAVORITES_ADD(USER_ACTION, LEVEL_4, true),
    FAVORITES_VOICE_NAVIGATION(USER_ACTION, LEVEL_4, true),

    SHORTCUT_FAVORITES_ADD(USER_ACTION, LEVEL_4, true),
    SHORTCUT_FAVORITES_SETUP(USER_ACTION, LEVEL_4, true),

    UPGRADE_NOW(USER_ACTION, LEVEL_4, true),
    UPGRADE_IGNORE(USER_ACTION, LEVEL_4, true);


    /**
     * Set once per constant by the constructor and returned unchanged by level(), type() and
     * isPageView().
     */
    private final EventLog.EventLogType type;
    private final EventLog.EventLogLevel level;
    private final boolean pageView;

    /**
     * Arguments run in the order type, level, pageView, as in every constant above; action_type
     * fills the type field.
     */
    ACEAction(EventLog.EventLogType action_type, EventLog.EventLogLevel level, boolean pageView) {
        this.type = action_type;
        this.level = level;
        this.pageView = pageView;

    }

    @Override
    public EventLog.EventLogLevel level() {
        return level;
    }

    @Override
    public EventLog.EventLogType type() {
        return type;
    }

    /**
     * ACEEventLogService.logEvent checks this flag only to decide whether the action reaches
     * FlurryAgent.logEvent; it does not gate navigation, Citysearch or carousel tracking.
     */
    @Override
    public boolean isPageView() {
        return pageView;
    }

}
