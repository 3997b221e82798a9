/*
 * Lists the ad interaction kinds an AdTrackerEvent can carry, from pin display to details-page
 * button clicks.
 */
package com.solviren.android.geofencing.ads;

public enum AdTrackerEvent$AdTrackerEventType {
        PIN_DISPLAYED,
        PIN_CLICKED,
        INFO_SHEET_DISPLAYED,
        CUSTOM_BUTTON_CLICKED,
        FAVORITE_BUTTON_CLICKED,
        ROUTE_TO_POI_CHOSEN,
        PHONE_NUMBER_CLICKED,
        SHARE_BUTTON_CLICKED,
        WEBSITE_LINK_CLICKED
    }
