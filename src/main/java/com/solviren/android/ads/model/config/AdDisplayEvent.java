/*
 * Enumerates the two display events an AdConfig reports through getDisplayEvent.
 */
package com.solviren.android.ads.model.config;

public enum AdDisplayEvent {

    EN_ROUTE,
    DESTINATION
}
