/*
 * Holds the string constants shared by the wearable messaging code: message paths that all extend
 * one prefix, plus argument keys and broadcast filter names.
 */
package com.solviren.android.common.wearable;

/**
 * Message paths and keys used for wearable communication.
 */
public class WearableConstants {
    public static final String PATH_PREFIX = "/mq-wearable";
    /**
     * Each path is PATH_PREFIX plus a segment, so WEARABLE_MESSAGE_LAUNCH_APP is
     * "/mq-wearable/launch-app". Changing the prefix changes every path at once.
     */
    public static final String WEARABLE_MESSAGE_APP_ACTIVATED = PATH_PREFIX + "/app-activated";
    public static final String WEARABLE_MESSAGE_START_NAVIGATION = PATH_PREFIX + "/start-navigation";
    public static final String WEARABLE_MESSAGE_STOP_NAVIGATION = PATH_PREFIX + "/stop-navigation";
    public static final String WEARABLE_MESSAGE_DESTINATION_REACHED = PATH_PREFIX + "/destination-reached";
    public static final String WEARABLE_MESSAGE_NAVIGATION_DATA = PATH_PREFIX + "/navigation-data";
    public static final String WEARABLE_NAVIGATION_DISPLAYED = PATH_PREFIX + "/navigation-displayed";
    public static final String WEARABLE_MESSAGE_LAUNCH_APP = PATH_PREFIX + "/launch-app";

    /**
     * These keys, and the filter and type names below, are plain strings without PATH_PREFIX.
     */
    public static final String DISTANCE_MESSAGE_ARG = "distance_message";
    public static final String MANEUVER_MESSAGE_ARG = "maneuver_message";
    public static final String MANEUVER_TURN_TYPE_ARG = "maneuver_turn_type";

    public static final String MANEUVER_BROADCAST_FILTER = "maneuver_update";
    public static final String MESSAGE_TYPE = "message-type";
    public static final String WEARABLE_DESTINATION_BROADCAST_FILTER = "destination_broadcast_filter";
    public static final String WEARABLE_DESTINATION_MESSAGE_TYPE = "destination-message-type";
}
