/*
 * Lists the options on the settings page, each paired with the tracking action to publish when it
 * is clicked. Callers read getEventAction and shouldLogEventOnClick to decide whether to publish
 * and what.
 */
package com.solviren.android.ace.settings;

import com.solviren.android.ace.tracking.AceEventAction;

/**
 * Enum for each available option from the settings page.
 */
public enum SettingActionType {
    MANAGE_SUBSCRIPTIONS(AceEventAction.SETTINGS_MANAGE_SUBSCRIPTIONS_CLICKED),
    GO_ADS_FREE(AceEventAction.SETTINGS_GO_ADS_FREE_CLICKED),
    RESTORE_SUBSCRIPTIONS(AceEventAction.SETTINGS_RESTORE_SUBSCRIPTIONS_CLICKED),

    ICON_AND_THEME_CHOOSER(AceEventAction.SETTINGS_ICON_CHOOSER_SELECTED),
    ADD_EDIT_HOME_ADDRESS(AceEventAction.SETTINGS_ADD_EDIT_HOME_ADDRESS),
    ADD_EDIT_WORK_ADDRESS(AceEventAction.SETTINGS_ADD_EDIT_WORK_ADDRESS),
    PRIVATE_MODE_CHECK(AceEventAction.SETTINGS_PRIVATE_MODE),
    PRIVATE_MODE_ANALYTICS_CHECK(AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS),
    PRIVATE_MODE_CRASH_REPORTING_CHECK(AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING),
    DISTANCE_UNIT_CHOOSER(AceEventAction.SETTINGS_UNIT_CHOOSER_SELECTED),
    AUDIO_SETTINGS(AceEventAction.SETTINGS_ADJUST_AUDIO_SELECTED),
    NIGHT_MODE_CHOOSER(AceEventAction.SETTINGS_NIGHT_MODE_CHOOSER_SELECTED),
    PERSPECTIVE_VIEW_IN_NAV_CHECK(AceEventAction.SETTINGS_PERSPECTIVE_TOGGLED),
    SHOW_POIS_ON_MAP_CHECK(AceEventAction.SETTINGS_SHOW_POIS_ON_MAP),
    SHOW_SPEED_AND_LIMIT_CHECK(AceEventAction.SETTINGS_SHOW_SPEED_LIMIT),
    ALWAYS_SHOW_SPEED_CHECK(AceEventAction.SETTINGS_ALWAYS_SHOW_SPEED),
    TRAFFIC_INFLUENCED_ROUTES_CHECK(AceEventAction.SETTINGS_TRAFFIC_INFLUENCED_ROUTES),
    CLEAR_SAVED_DATA_CHOOSER(AceEventAction.SETTINGS_CLEAR_SAVED_DATA_PAGE_OPENED),
    AUTO_ROTATE_MAP_CHECK(AceEventAction.SETTINGS_AUTO_ROTATE_MAP),
    AUTOSTART_NAVIGATION(AceEventAction.SETTINGS_AUTOSTART_NAVIGATION),
    SHARE_INFO(AceEventAction.SETTINGS_SHARE_INFO),
    TELL_ME_MORE(AceEventAction.SETTINGS_TRACKING_TELL_ME_MORE),
    WALKING_ALERT_DISTANCE_CHOOSER(AceEventAction.SETTINGS_WALKING_ALERT_CHG);

    /**
     * Both fields are set only by the constructors. The one-argument constructor sets the action
     * and turns click logging on; the no-argument one leaves the action null and logging off.
     */
    private AceEventAction mEventLogAction;
    private boolean mLogEventOnClick;

    private SettingActionType(AceEventAction logAction) {
        mEventLogAction = logAction;
        mLogEventOnClick = true;
    }

    private SettingActionType() {
        mEventLogAction = null;
        mLogEventOnClick = false;
    }

    /**
     * Null only for a constant built with the no-argument constructor. Every constant listed here
     * passes an action.
     */
    public AceEventAction getEventAction() {
        return mEventLogAction;
    }

    /**
     * True for every constant listed here, since each one is built with an event action.
     */
    public boolean shouldLogEventOnClick() {
        return mLogEventOnClick;
    }
}
